/*
 * Click handler for the feedback submit button: it checks the typed text, hides the keyboard and
 * hands off to the activity's submitFeedBack.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import alrinor.goodstar.activity.setting.UserFeedBackActivity;
import alrinor.goodstar.common.RequestHead;

public class FeedBackSubmitListener implements View.OnClickListener {
	final UserFeedBackActivity activity;

	public FeedBackSubmitListener(UserFeedBackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Set before the check, so the shared request head changes even when the submission is
		// rejected.
		RequestHead.getRequestHead().operation.actionCode = "2";
		String strContent = UserFeedBackActivity.getContentEdit(activity).getText().toString();
		// Whitespace-only text counts as empty: a long toast shows and nothing is submitted.
		if ((("".equals(strContent.trim())) || (strContent.trim().length() == 0))) {
			Toast.makeText(activity, "对不起！您还未输入内容，不能提交！",
					Toast.LENGTH_LONG).show();
			return;
		}
		// Skipped when the activity has no input method manager.
		if (UserFeedBackActivity.getInputMethodManager(activity) != null)
			UserFeedBackActivity.getInputMethodManager(activity).hideSoftInputFromWindow(
					UserFeedBackActivity.getContentEdit(activity).getWindowToken(), 0);
		activity.submitFeedBack();
	}
}
