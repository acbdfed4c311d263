/*
 * Adds sign-in on top of ShareActivity. onCreate loads any stored token into the Weibo singleton,
 * and send asks for authorization while the singleton holds none. saveTokenAndSend stores a new
 * token under the current user id and calls send again. The factory overrides swap in this app's
 * listeners and result tasks, and the static getters expose the base screen's views to those
 * helper classes.
 */
package com.weibo.net;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import unnamed.ShareClearTextListener;
import unnamed.ShareErrorNotifier;
import unnamed.ShareHideClickListener;
import unnamed.ShareProgressDismissRunnable;
import unnamed.ShareTextWatcher;
import unnamed.ShowToastTask;
import unnamed.WeiboAuthListener;

import alrinor.goodstar.AlrinorApplication;
import alrinor.goodstar.R;
import alrinor.goodstar.dataclass.AccessInfo;

/**
 * The app's Weibo share screen: like ShareActivity, but it first signs the user in when no token is
 * stored, and keeps the token in alrinor_sina_weibo_user.
 */
public class MyShareActivity extends ShareActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// super builds the views first; the stored token is read afterwards, so send already finds
		// it.
		super.onCreate(savedInstanceState);
		AccessInfo stored = new AccessInfo();
		stored.findFromDB(this);
		if (stored.getAccessToken() != null) {
			Weibo.getInstance().setAccessToken(new AccessToken(stored.getAccessToken(), stored.getAccessSecret()));
		}
	}

	@Override
	protected void send() {
		if (Weibo.getInstance().getAccessToken() == null) {
			// Without a token this call posts nothing; the consumer key comes from string
			// resources.
			Weibo.getInstance().authorize(this, getString(R.string.app_sina_consumer_key), new WeiboAuthListener(this));
		} else {
			super.send();
		}
	}

	@Override
	protected TextWatcher newTextWatcher() {
		return new ShareTextWatcher(this);
	}

	@Override
	protected DialogInterface.OnClickListener newClearTextListener() {
		return new ShareClearTextListener(this);
	}

	@Override
	protected DialogInterface.OnClickListener newHidePictureListener() {
		return new ShareHideClickListener(this);
	}

	@Override
	public Runnable newSentTask() {
		// runOnUiThread runs at once on the UI thread and posts otherwise, so the dismissal also
		// works when this is called from the sending thread.
		runOnUiThread(new ShareProgressDismissRunnable(this));
		return new ShowToastTask(this);
	}

	@Override
	public Runnable newFailedTask(WeiboException e) {
		// Unlike the base, no dismissProgress happens here; dismissProgressFor lets other classes
		// do it.
		return new ShareErrorNotifier(this, e);
	}

	/**
	 * After signing in: stores the token for the next share, then sends.
	 */
	public static void saveTokenAndSend(MyShareActivity activity, Context context, String token, String secret) {
		// The row is created when findFromDB found no token, and updated otherwise.
		AccessInfo info = new AccessInfo(String.valueOf(AlrinorApplication.getUserID(context)), token, secret);
		AccessInfo stored = new AccessInfo();
		stored.findFromDB(context);
		if (stored.getAccessToken() == null) {
			info.createToDB(context);
		} else {
			info.updateToDB(context);
		}
		// send takes the posting path only if the Weibo singleton holds a token by now; otherwise
		// it asks for sign-in again.
		activity.send();
	}

	public static String getConsumerSecret(MyShareActivity activity) {
		return activity.getString(R.string.app_sina_consumer_secret);
	}

	public static View getPicLayout(MyShareActivity activity) {
		return ShareActivity.getPicLayout(activity);
	}

	public static void dismissProgressFor(MyShareActivity activity) {
		activity.dismissProgress();
	}

	public static EditText getContentEdit(MyShareActivity activity) {
		return ShareActivity.getContentEdit(activity);
	}

	public static TextView getLengthText(MyShareActivity activity) {
		return ShareActivity.getLengthText(activity);
	}

	public static Button getSendButton(MyShareActivity activity) {
		return ShareActivity.getSendButton(activity);
	}
}
