package com.weibo.net;

import android.os.Bundle;

/**
 * Stand-in for the Weibo SDK's callback of the sign-in dialog.
 */
public interface WeiboDialogListener {

	public void onComplete(Bundle values);

	public void onWeiboException(WeiboException e);

	public void onError(DialogError e);

	public void onCancel();
}
