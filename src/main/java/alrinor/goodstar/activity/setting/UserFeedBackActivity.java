/*
 * Feedback form that collects content, phone and email and sends them through a FeedBackSubmitTask
 * started from submitFeedBack. Static getters taking the activity let other classes reach the
 * private task, handler, content field and input manager, and showMessage shows a short toast
 * through it.
 */
package alrinor.goodstar.activity.setting;

import android.os.Handler;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import unnamed.FeedBackHandler;
import unnamed.FeedBackSubmitListener;
import unnamed.FeedBackSubmitTask;

import alrinor.goodstar.R;
import alrinor.goodstar.common.BasicActivity;
import alrinor.goodstar.common.RequestHead;
import alrinor.goodstar.dataclass.UserFeedback;

/**
 * 用户反馈页
 */
public class UserFeedBackActivity extends BasicActivity {

	private EditText contentEdit;

	private EditText phoneEdit;

	private EditText emailEdit;

	private InputMethodManager inputMethodManager;

	/**
	 * 获取提交异步任务句柄
	 * 
	 * @return
	 */
	public static FeedBackSubmitTask getSubmitTask(UserFeedBackActivity activity) {
		return activity.submitTask;
	}

	/**
	 * 显示消息
	 */
	public static void showMessage(UserFeedBackActivity activity, String message) {
		activity.showToast(message);
	}

	/**
	 * 获取FeedBackHandler
	 * 
	 * @return
	 */
	public static Handler getHandler(UserFeedBackActivity activity) {
		return activity.handler;
	}

	/**
	 * 获取反馈编辑框
	 * 
	 * @return
	 */
	public static EditText getContentEdit(UserFeedBackActivity activity) {
		return activity.contentEdit;
	}

	/**
	 * 获取输入法管理器
	 * 
	 * @return
	 */
	public static InputMethodManager getInputMethodManager(UserFeedBackActivity activity) {
		return activity.inputMethodManager;
	}

	/**
	 * Written as text into the shared request head by setPageCode.
	 */
	private int pageCode = 25;

	/** 提交信息异步任务 */
	private FeedBackSubmitTask submitTask;

	/**
	 * 与主线程通信的 Handler
	 */
	private Handler handler = new FeedBackHandler(this);

	private void showToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Reads the three fields as they are at call time, replaces submitTask with a new task and
	 * runs it; any exception is printed and dropped.
	 */
	public void submitFeedBack() {
		try {
			UserFeedback userFeedback = new UserFeedback();
			userFeedback.content = contentEdit.getText().toString();
			userFeedback.phone = phoneEdit.getText().toString();
			userFeedback.email = emailEdit.getText().toString();
			submitTask = new FeedBackSubmitTask(this, this, userFeedback);
			submitTask.execute();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onBackPressed() {
		// 当用点点击返回按钮退出时关闭键盘
		if (null != inputMethodManager) {
			inputMethodManager.hideSoftInputFromWindow(contentEdit.getWindowToken(), 0);
		}
		// Finishes directly instead of calling super.onBackPressed.
		finish();
	}

	@Override
	protected void setlayout() {
		this.setContentView(R.layout.user_feedback_activity);
	}

	@Override
	protected void findView() {
		contentEdit = (EditText) findViewById(R.id.feed_back_content_et);
		phoneEdit = (EditText) findViewById(R.id.feed_back_phone_et);
		emailEdit = (EditText) findViewById(R.id.feed_back_email_et);
		// Fetched here, so the back handler skips hiding the keyboard if findView has not run.
		inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// The submit button is handled by a FeedBackSubmitListener that receives this activity.
		findViewById(R.id.feed_back_submit_btn).setOnClickListener(new FeedBackSubmitListener(this));
	}

	@Override
	protected void getIntentParams() {
	}

	@Override
	protected void prepareData() {

	}

	@Override
	protected void setPageCode() {
		 // Sets the page code on the request head returned by getRequestHead, here the string
		 // "25".
		 RequestHead.getRequestHead().operation.pageCode = ""+pageCode;
	}
}
