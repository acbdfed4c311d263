/*
 * Adapts a list of messages to reusable MessageItemLayout rows and tracks which rows are checked
 * in edit mode, keyed by message id. Each row gets its position as a tag, the activity's click
 * listener, and this adapter as its check listener. setMode turns the check boxes on or off and
 * clears the selection.
 */
package alrinor.goodstar.activity.message;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;

import java.util.HashMap;
import java.util.List;

import alrinor.goodstar.R;
import alrinor.goodstar.dataclass.Message;

public class MessageAdapter extends BaseAdapter
implements CompoundButton.OnCheckedChangeListener
{	
	/**
	 * Points at the most recently constructed adapter; each constructor call replaces it.
	 */
	public static MessageAdapter adapter;
	public Context mContext;//上下文对象   
	public List<Message> messages;
	
	private View.OnClickListener clickListener; 
	/**
	 * Maps each checked message id to that message's read flag at the moment it was checked.
	 */
	private HashMap<Integer, Boolean> checkedItems;

	public MessageAdapter(Context context,List<Message> messages,View.OnClickListener clickListener){
		this.mContext = context;
		this.messages = messages;
		adapter = this;
		this.clickListener = clickListener;
		this.checkedItems = new HashMap<Integer, Boolean>();;
	}
	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, boxed, rather than the message.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return messages.get(position).get_id();
	}

	@Override
	public View getView(int position, View contentView, ViewGroup data) {
		MessageItemLayout layout;
		final Message obj = messages.get(position);

		if (contentView == null) {
			layout = new MessageItemLayout(mContext, obj, clickListener,this);
			
		} else {
			layout = (MessageItemLayout) contentView;
		}

		layout.setTag(position);
		// The row is rebound before setChecked, because setChecked tags the check box with the
		// row's current message.
		layout.refreshValue(obj);
		layout.findViewById(R.id.message_item_linear).setTag(position);
		// The checked state comes from the map by message id, so a recycled row does not carry
		// over the check of the row it last showed.
		layout.setChecked(checkedItems.containsKey(obj.get_id()));
		layout.setCheckBoxVisibility(mode == EDIT_MODE ? true : false);
		return layout;
	}


	
	public void refresh() {
		notifyDataSetChanged();
	}
	public void deleteByPosition(int position) {
		messages.remove(position);
		refresh();
	}
	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
		Message message = (Message) compoundButton.getTag();
		if (b) {
			checkedItems.put(message.get_id(),message.isRead());
		} else {
			checkedItems.remove(message.get_id());
		}
	}
	
	public HashMap<Integer, Boolean> getCheckedItemsId() {
		return checkedItems;
	}

	public static final int NORMAL_MODE = 0;
	public static final int EDIT_MODE = 1;

	private int mode = NORMAL_MODE;

	/**
	 * Every mode change, in either direction, drops the whole selection.
	 */
	public void setMode(int mode) {

		this.mode = mode;
		notifyDataSetChanged();
		if (checkedItems != null) {
			checkedItems.clear();
		}
	}

	public int getMode() {
		return mode;
	}

}
