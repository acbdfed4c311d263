/*
 * Builds one message row from the message_item layout and restyles it for each message bound to
 * it. Unread rows get the unread icon, bold content and black text, while read rows lose the icon
 * and turn gray. Taps on the root go to the given click listener and check box changes go to the
 * given checked listener. The delete button gets its own MessageItemClickListener, carrying the
 * message id. setCheckBoxVisibility chooses between the check box and the delete button for edit
 * and normal mode.
 */
package alrinor.goodstar.activity.message;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.MessageItemClickListener;

import alrinor.goodstar.R;
import alrinor.goodstar.dataclass.Message;

public class MessageItemLayout extends LinearLayout {

	private LinearLayout rootLayout;
	private TextView contentView;
	private TextView titleView;
	private TextView timeView;
	private ImageView unreadIcon;
	private ImageButton deleteButton;

	private CheckBox checkBox;

	private Context context;
	private Message message;
	private View.OnClickListener clickListener;
	private CompoundButton.OnCheckedChangeListener checkedListener;

	/**
	 * checkedListener receives the check box changes, not delete clicks.
	 */
	public MessageItemLayout(Context context, Message obj,
			View.OnClickListener clickListener, CompoundButton.OnCheckedChangeListener checkedListener) {
		// The listeners are stored before bindViews attaches them, and the views are looked up
		// before bindData styles them.
		super(context);

		this.context = context;
		message = obj;
		this.clickListener = clickListener;
		this.checkedListener = checkedListener;

		LayoutInflater lif = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		rootLayout = (LinearLayout) lif
				.inflate(R.layout.message_item, null);
		rootLayout.setFocusable(false);
		bindViews();

		// The layout was inflated without a parent, so its size is set here to fill this row in
		// both directions.
		addView(rootLayout, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));

		bindData();
	}

	private void bindViews() {
		contentView = (TextView) rootLayout
				.findViewById(R.id.message_item_content);
		titleView = (TextView) rootLayout
				.findViewById(R.id.message_item_title);
		unreadIcon = (ImageView) rootLayout
				.findViewById(R.id.message_item_imageread);
		timeView = (TextView) rootLayout.findViewById(R.id.message_item_time);
		deleteButton = (ImageButton) rootLayout.findViewById(R.id.message_delete);
		checkBox = (CheckBox) rootLayout.findViewById(R.id.message_checkbox);

		deleteButton.setFocusable(false);
		rootLayout.setOnClickListener(clickListener);
		checkBox.setOnCheckedChangeListener(checkedListener);
	}

	private void bindData() {

		if (!message.isRead()) {
			// 未读
			unreadIcon.setVisibility(View.VISIBLE);
			unreadIcon.setImageResource(R.drawable.new_msg_editbox);

			Typeface tf = Typeface.create("宋体",Typeface.BOLD);// typeface
			contentView.setTypeface(tf);
			
			contentView.setTextColor(Color.BLACK);
			titleView.setTextColor(Color.BLACK);
			timeView.setTextColor(Color.BLACK);
		} else {
			// 已读
			
			unreadIcon.setVisibility(View.GONE);

			Typeface tpface = Typeface.create("宋体",Typeface.NORMAL);// typeface
			contentView.setTypeface(tpface);
			contentView.setTextColor(Color.GRAY);
			titleView.setTextColor(Color.GRAY);
			timeView.setTextColor(Color.GRAY);
		}
		
		deleteButton.setFocusable(false);

		// set data
		String title = message.getTitle();
		// The title is shortened by Message.getPart and then parsed as HTML; the content is
		// shortened but shown as plain text.
		titleView.setText(Html.fromHtml(Message.getPart(title)));
		contentView.setText(Message.getPart(message.getContent()));
		timeView.setText(message.getUpdatetime());

		// Each bind re-tags the delete button with the current message id and gives it a new
		// listener, so a recycled row acts on the message it now shows.
		deleteButton.setTag(R.id.tag_first,message.get_id());
		deleteButton.setOnClickListener(new MessageItemClickListener(this));

	}

	/**
	 * Called by the adapter for recycled rows; it redoes all styling and text for the new message.
	 */
	public void refreshValue(Message obj) {
		this.message = obj;

		bindData();
	}
	
	public static LinearLayout getRootLayout(MessageItemLayout me) {
		return me.rootLayout;
	}


	/**
	 * The tag is set before the check state, so a listener fired by the change reads the message
	 * this row now shows.
	 */
	public void setChecked(boolean b) {
		checkBox.setTag(message);
		checkBox.setChecked(b);
	}

	/**
	 * Edit mode shows the check box, and the delete button becomes INVISIBLE rather than GONE, so
	 * the row keeps the same layout in both modes.
	 */
	public void setCheckBoxVisibility(boolean b) {
		if (b) {
			checkBox.setVisibility(View.VISIBLE);
			deleteButton.setVisibility(View.INVISIBLE);
		} else {
			checkBox.setVisibility(View.INVISIBLE);
			deleteButton.setVisibility(View.VISIBLE);
		}
	}
}
