/*
 * Shows the user's messages in one list filtered by three tabs (types 1, 2 and 3), opens a detail
 * dialog for a tapped row, and lets the user check rows in an edit mode and confirm their removal.
 * Loading and deleting both go through prepareData, with a MessageLoadTask or a MessageDeleteTask.
 * Redrawing goes through the static updateList, which rebuilds the adapter over the current
 * messages. messageType, messages, adapter and currentMessage are the shared state, and the public
 * static accessors and nested listeners reach them from other classes. findView must run first,
 * since it wires the views, loads the first tab and registers the refresh receiver that onDestroy
 * unregisters.
 */
package alrinor.goodstar.activity.message;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.text.Html;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.DeleteCancelListener;
import unnamed.DeleteConfirmListener;
import unnamed.MessageDeleteTask;
import unnamed.MessageLoadTask;
import unnamed.MessageRefreshReceiver;

import alrinor.goodstar.R;
import alrinor.goodstar.Alrinor;
import alrinor.goodstar.AlrinorApplication;
import alrinor.goodstar.AlrinorPreferences;
import alrinor.goodstar.common.BasicActivity;
import alrinor.goodstar.common.Logger;
import alrinor.goodstar.common.RequestHead;
import alrinor.goodstar.dataclass.Message;
import alrinor.goodstar.dataclass.Messages;
import alrinor.goodstar.util.AppUtil;
import alrinor.goodstar.view.MyTabButton;
import alrinor.goodstar.view.ShareDialog;

public class MessageActivity extends BasicActivity implements
		View.OnClickListener, View.OnCreateContextMenuListener {

	/**
	 * Intent action the refresh receiver is registered for in findView; broadcasts with it are
	 * delivered to MessageRefreshReceiver while this screen is registered.
	 */
	public static final String MESSAGE_RECEIVED_ACTION = "alrinor.goodstar.msg.received";

	/**
	 * Selected tab: 1 for the all tab, 2 for notices, 3 for reminders; it is 0 only until findView
	 * selects the first tab.
	 */
	private int messageType = 0;

	private Messages messages = new Messages();

	private MessageAdapter adapter;

	private MyTabButton  allTab, reminderTab, noticeTab;
	
	private LinearLayout emptyLayout;
	public ListView listView;
	public RelativeLayout msg;

	private Button editButton, doneButton;

	/**
	 * Message tapped most recently; set by the row click and read by dialog 102 and the share
	 * listener, so it stays null until the first tap.
	 */
	Message currentMessage;

	/**
	 * Created with the activity, registered in findView and unregistered in onDestroy.
	 */
	private BroadcastReceiver receiver = new MessageRefreshReceiver(this);

	@Override
	protected void setlayout() {
		setContentView(R.layout.messages_main);
	}

	@Override
	protected void getIntentParams() {

	}

	@Override
	protected void findView() {
		findViewById(R.id.bottom_left).setOnClickListener(this);
		editButton = (Button) findViewById(R.id.edit);
		doneButton = (Button) findViewById(R.id.done);
		editButton.setOnClickListener(this);
		doneButton.setOnClickListener(this);
		msg = (RelativeLayout) findViewById(R.id.msg_layout);
		emptyLayout = (LinearLayout) findViewById(R.id.messages_emptylayout);
		listView = (ListView) findViewById(R.id.list);

		listView.setItemsCanFocus(false);
		listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		allTab = (MyTabButton) findViewById(R.id.message_tab1);
		noticeTab = (MyTabButton) findViewById(R.id.message_tab2);
		reminderTab = (MyTabButton) findViewById(R.id.message_tab3);

		allTab.setOnClickListener(this);
		noticeTab.setOnClickListener(this);
		reminderTab.setOnClickListener(this);

		// The all tab starts checked, and manual false makes selectType load regardless of the
		// current messageType.
		allTab.setChecked(true);
		selectType(1, false);

		// The receiver is registered only here, so onDestroy has exactly one registration to undo.
		IntentFilter filter = new IntentFilter(MESSAGE_RECEIVED_ACTION);
		registerReceiver(receiver, filter);
	}

	@Override
	public void prepareData() {
		prepareData(false, new MessageLoadTask(this));
	}
	
	/**
	 * Uses the same prepareData path as loading, with a MessageDeleteTask in place of the load
	 * task.
	 */
	public void deleteData(){
		prepareData(false, new MessageDeleteTask(this));
	}

	@Override
	protected void setPageCode() {
		// Page code 21 goes into the shared request head as the string "21", next to the action
		// code that each tab click sets.
		this.pagecode = 21;
		RequestHead.getRequestHead().operation.pageCode = pagecode + "";

	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {

	}

	/**
	 * Shows or hides (with GONE) whichever of the edit and done buttons is currently visible; when
	 * neither is visible there is nothing to act on, so passing true cannot bring back a hidden
	 * button.
	 */
	@Override
	protected void setRightVisible(boolean visible) {

		int visibility = visible ? View.VISIBLE : View.GONE;

		if (getVisibleRightButton() != null) {
			getVisibleRightButton().setVisibility(visibility);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.edit:
			showEditMode();
			break;
		case R.id.done:
			// With no checked rows a toast says nothing is selected; otherwise dialog 103 asks for
			// confirmation before anything is removed.
			if (adapter.getCheckedItemsId().size() == 0) {
				showToastMsg("当前没有选中消息");
			} else {
				showDialog(103);
			}
			break;
		case R.id.bottom_left:
			finish();
			break;
		// Each tab stores its own action code before switching; tapping the tab already shown
		// still changes the code but reloads nothing, because selectType ignores a manual repeat.
		case R.id.message_tab1:
			RequestHead.getRequestHead().operation.actionCode="5";
			selectType(1, true);
			break;
		case R.id.message_tab3:
			RequestHead.getRequestHead().operation.actionCode="7";
			selectType(3, true);
			break;
		case R.id.message_tab2:
			RequestHead.getRequestHead().operation.actionCode="6";
			selectType(2, true);
			break;
		// The row's tag is its list position, set by the adapter in getView; it indexes messages,
		// so the list must still match what the adapter shows.
		case R.id.message_item_linear:
			int position = (Integer) v.getTag();
			currentMessage = messages.getList().get(position);
			showDialog(102);

			markAsRead(v);

			break;
		}

	}

	/**
	 * Only an unread message changes: it is flagged read and saved, and the stored total read with
	 * type 0 is lowered by one (5 becomes 4, for example) before the rows redraw with read
	 * styling.
	 */
	private void markAsRead(View v) {
		if (!currentMessage.isRead()) {
			currentMessage.setRead(true);
			currentMessage.updateToDB(getApplicationContext());
			int total = AlrinorPreferences.getNewMsgNumber(getApplicationContext(), 0);
			total--;
			AlrinorPreferences.updateTotalMsgNumber(getApplicationContext(),total,AlrinorApplication.getUserID(getApplicationContext()));
			
			if (adapter != null)
				adapter.refresh();
		}
	}

	/**
	 * A tab tap (manual true) reloads only when it changes the type, so tapping tab 2 while on 2
	 * does nothing, whereas refreshListView on 2 reloads. The list view's tag records the type,
	 * and the tab's new-message counter is cleared after the load starts.
	 */
	private void selectType(int type, boolean manual) {
		if (!manual || messageType != type) {
			messageType = type;
			listView.setTag(Integer.valueOf(type));

			prepareData();
			clearNewTag(type);
		}
	}

	/**
	 * Replaces any earlier content of emptyLayout with a single inflated empty_item holding the
	 * text, and detaches the adapter so the list shows no rows.
	 */
	private void showEmptyMessage(String value) {
		View v = getLayoutInflater().inflate(R.layout.empty_item, null);
		TextView tv = (TextView) v
				.findViewById(R.id.empty_item_Text);
		tv.setText(value);

		v.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		emptyLayout.setVisibility(View.VISIBLE);
		emptyLayout.removeAllViews();
		emptyLayout.addView(v);

		listView.setAdapter(null);
		setRightVisible(false);
	}

	/**
	 * An empty list gets a per-tab empty text and no right button. Otherwise a new adapter is
	 * built each time, so rows checked in the previous adapter are lost, and the screen returns to
	 * normal mode with the edit button shown.
	 */
	private void showMessageList() {

		listView.setVisibility(View.VISIBLE);
		setRightVisible(true);
		if (messages.getList().size() <= 0) {

			// Default text, kept only if messageType is none of 1, 2 or 3.
			String value = "您暂时还没有消息哦！";
			switch (messageType) {
			case 1:
				value = "当前无任何消息！";
				break;
			case 3:
				value = "您暂时还没有提醒消息哦！";
				break;
			case 2:
				value = "您暂时还没有通知消息哦！";
				break;
			}
			Logger.d("Test", "messages.getList().size()="
					+ messages.getList().size());
			showEmptyMessage(value);
			setRightBtnDismiss();
		} else {
			emptyLayout.setVisibility(View.INVISIBLE);
			adapter = new MessageAdapter(this, messages.getList(), this);
			listView.setAdapter(adapter);
			setRightShowEditBtn();
			showNormalMode();
		}

	}

	/**
	 * Shares the activity's lock with refreshListView, so a tab refresh and a list reload from two
	 * callers do not interleave.
	 */
	public synchronized void refreshTabAndListView() {
		refreshTab();
		refreshListView();
	}
	
	/**
	 * A badge is set only for a positive count, so a zero count leaves whatever badge the tab
	 * already shows; badges are cleared in clearNewTag. postInvalidate lets the redraw be
	 * requested from any thread.
	 */
	public void refreshTab() {
		
			int noticeCount = AlrinorPreferences.getNewMsgNumber(getApplicationContext(),2);
			if (noticeCount > 0) {
				noticeTab.setNumber(noticeCount);
				noticeTab.postInvalidate();
			}
			
			int allCount = AlrinorPreferences.getNewMsgNumber(getApplicationContext(),1);
			if (allCount > 0) {
				allTab.setNumber(allCount);
				allTab.postInvalidate();
			}
			
			int reminderCount = AlrinorPreferences.getNewMsgNumber(getApplicationContext(),3);
			if (reminderCount > 0) {
				reminderTab.setNumber(reminderCount);
				reminderTab.postInvalidate();
			}
		
	}

	/**
	 * Reloads the tab shown now; manual false bypasses the same-type check in selectType.
	 */
	public synchronized void refreshListView() {
		selectType(messageType, false);
	}

	/**
	 * Resets both the stored counter for the type and that tab's badge; any other type value does
	 * nothing.
	 */
	public void clearNewTag(int type) {
		switch (type) {
		case 1:
			AlrinorPreferences.clearNewMsgNumber(getApplicationContext(),
					1);
			allTab.clearNewTag();
			break;
		case 2:
			AlrinorPreferences.clearNewMsgNumber(getApplicationContext(),
					2);
			noticeTab.clearNewTag();
			break;
		case 3:
			AlrinorPreferences.clearNewMsgNumber(getApplicationContext(),
					3);
			reminderTab.clearNewTag();
			break;
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		Logger.d("MessageActivity", "onResume");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (receiver != null) {
			unregisterReceiver(receiver);
		}
		Logger.d("MessageActivity", "onDestroy");
	}

	/**
	 * Reassigned on every onCreateDialog call and attached to the dialog's buttons in
	 * onPrepareDialog.
	 */
	private View.OnClickListener shareListener, closeListener;

	/**
	 * Managed dialogs are created once per id and then kept, while onPrepareDialog runs before
	 * every showing, so dialog 102 is built empty here and filled later. Any other id returns
	 * null.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {

		closeListener = new MessageActivity.CloseBtnListener(this);
		shareListener = new MessageActivity.ShareBtnListener(this);

		Dialog dialog = null;
		String s;

		switch (id) {
		case 102:
			// A recreated screen restores an open dialog before any row is tapped; with no message
			// to show, none is made.
			if (currentMessage == null)
				break;
			dialog = new Dialog(this, R.style.Theme_Customized_Dialog);
			dialog.setContentView(R.layout.share_dialog);
			dialog.setCanceledOnTouchOutside(true);
			dialog.setOnDismissListener(null);
			break;
		case 103:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setIcon(android.R.drawable.ic_dialog_alert);
			builder.setTitle("删除消息");
			s = this.getResources().getString(R.string.deletemessage);
			builder.setMessage(s);
			// The confirm and cancel buttons each get a listener that holds this activity.
			builder.setPositiveButton("确定", new DeleteConfirmListener(this));
			builder.setNegativeButton("取消", new DeleteCancelListener(this));
			dialog = builder.create();
			dialog.setCanceledOnTouchOutside(true);
			break;

		}
		return dialog;
	}

	/**
	 * Runs each time a dialog is shown. For dialog 102, currentMessage must be non-null here,
	 * because its fields are read without a check.
	 */
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
		switch (id) {
		case 102:
			if (AppUtil.initMachineInfo(this)) {
				Window window = dialog.getWindow();
				WindowManager.LayoutParams lp = window.getAttributes();
				// When AppUtil.initMachineInfo returns true, the dialog is widened to 90% of the
				// window width (a 720 px window gives 648 px) and centred.
				lp.width = (int) (0.9 * Alrinor.getWindowWidthInPx(this));
				lp.gravity = Gravity.CENTER;
				window.setAttributes(lp);
			}
			TextView time = (TextView) dialog
					.findViewById(R.id.message_dialog_time);
			TextView title = (TextView) dialog
					.findViewById(R.id.message_dialog_title);
			TextView content = (TextView) dialog
					.findViewById(R.id.message_dialog_content);
			Button shareBtn = (Button) dialog
					.findViewById(R.id.share_dialog_share);
			Button closeBtn = (Button) dialog
					.findViewById(R.id.share_dialog_close);

			// The fields are refilled on every showing, so reopening the dialog for another row
			// shows that row. The title is parsed as HTML, while the content is set as plain text.
			time.setText(currentMessage.getUpdatetime());
			title.setText(Html.fromHtml(currentMessage.getTitle()));
			content.setText(currentMessage.getContent());

			closeBtn.setOnClickListener(closeListener);
			shareBtn.setOnClickListener(shareListener);
			break;

		}

	}

	/**
	 * The edit button is returned if both are visible; the result is null when neither is.
	 */
	private Button getVisibleRightButton() {
		if (editButton.getVisibility() == View.VISIBLE) {
			return editButton;
		}

		if (doneButton.getVisibility() == View.VISIBLE) {
			return doneButton;
		}

		return null;
	}

	/**
	 * The edit button becomes INVISIBLE and keeps its space, while the done button becomes GONE; a
	 * button that is already hidden is left unchanged.
	 */
	public void setRightBtnDismiss() {
		if (editButton.getVisibility() == View.VISIBLE)
			editButton.setVisibility(View.INVISIBLE);

		if (doneButton.getVisibility() == View.VISIBLE)
			doneButton.setVisibility(View.GONE);
	}

	public void setRightShowEditBtn() {
		editButton.setVisibility(View.VISIBLE);
		doneButton.setVisibility(View.GONE);
	}

	/**
	 * Affects only the button currently visible, so the other keeps its enabled state.
	 */
	public void enableBtn(boolean b) {
		if (getVisibleRightButton() != null)
			getVisibleRightButton().setEnabled(b);
	}

	/**
	 * 刷新消息列表界面
	 */
	public static void updateList(MessageActivity messagesActivity) {
		messagesActivity.showMessageList();
	}

	/**
	 * These static accessors expose private state to classes that hold only a MessageActivity
	 * reference.
	 */
	public static int getMessageType(MessageActivity messagesActivity) {
		return messagesActivity.messageType;
	}

	public static Messages getMessages(MessageActivity messagesActivity) {
		return messagesActivity.messages;
	}

	public static MessageAdapter getAdapter(MessageActivity messagesActivity) {
		return messagesActivity.adapter;
	}

	public static void exitEditMode(MessageActivity messagesActivity) {
		messagesActivity.showNormalMode();
	}

	/**
	 * Normal mode shows the edit button and tells the adapter, which also drops every checked row;
	 * before any adapter exists, only the buttons change.
	 */
	private void showNormalMode() {

		doneButton.setVisibility(View.GONE);
		editButton.setVisibility(View.VISIBLE);
		if (adapter != null)
		adapter.setMode(MessageAdapter.NORMAL_MODE);
	}

	private void showEditMode() {

		doneButton.setVisibility(View.VISIBLE);
		editButton.setVisibility(View.GONE);
		if (adapter != null)
		adapter.setMode(MessageAdapter.EDIT_MODE);
	}

	/**
	 * A cancelled touch while in edit mode returns to normal mode and is consumed, so the views
	 * never receive it.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		Logger.d("back", "dispatchTouchEvent ev.getAction()=" + ev.getAction());
		if (ev.getAction() == MotionEvent.ACTION_CANCEL) {
			if(adapter != null && adapter.getMode()==MessageAdapter.EDIT_MODE){
				showNormalMode();
				return true;
			}
		} 
		return super.dispatchTouchEvent(ev);

	}

	/**
	 * Back is matched by key code alone, so the first back event in edit mode (the key-down)
	 * leaves edit mode and is consumed instead of closing the screen.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		Logger.w("back", "dispatchKeyEvent ev.getAction()=" + event.getKeyCode());
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if (adapter != null) {
				if (adapter.getMode()== MessageAdapter.EDIT_MODE) {
					showNormalMode();
					return true;
				}
			}
		}

		return super.dispatchKeyEvent(event);
	}

	/**
	 * Opens a share dialog owned by this activity for the current message's content; the share
	 * listener checks currentMessage for null before calling this.
	 */
	final void shareCurrentMessage() {
		Dialog dialog = new ShareDialog(this, ShareDialog.ShareType.ShareMessage, currentMessage.getContent());
		dialog.setOwnerActivity(this);
		dialog.show();
	}

	/**
	 * Closes dialog 102 and leaves currentMessage unchanged.
	 */
	public static class CloseBtnListener implements android.view.View.OnClickListener {
		final MessageActivity activity;

		public CloseBtnListener(final MessageActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(final View view) {
			activity.dismissDialog(102);
		}
	}

	/**
	 * Dismisses the message dialog before opening the share dialog, and does nothing while no
	 * message has been tapped.
	 */
	public static class ShareBtnListener implements android.view.View.OnClickListener {
		final MessageActivity activity;

		public ShareBtnListener(final MessageActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(final View view) {
			if (activity.currentMessage != null) {
				activity.dismissDialog(102);
				activity.shareCurrentMessage();
			}
		}
	}
}
