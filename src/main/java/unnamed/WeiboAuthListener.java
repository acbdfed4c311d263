/*
 * Handles the outcome of the Weibo authorization dialog for MyShareActivity. On completion it
 * builds an access token from the returned token and the activity's consumer secret, sets its
 * expiry string, and installs it on the shared Weibo instance. It then hands the token and secret
 * to saveTokenAndSend. The error, cancel and exception callbacks each show a long toast.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.weibo.net.AccessToken;
import com.weibo.net.DialogError;
import com.weibo.net.MyShareActivity;
import com.weibo.net.Weibo;
import com.weibo.net.WeiboDialogListener;
import com.weibo.net.WeiboException;

public class WeiboAuthListener implements WeiboDialogListener {

	final MyShareActivity activity;
	
	public WeiboAuthListener(MyShareActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onComplete(Bundle values) {
		String token = values.getString("access_token");
		String expires_in = values.getString("expires_in");
		Log.d("weibo", "expires_in: " + expires_in);
		AccessToken accessToken = new AccessToken(token, MyShareActivity.getConsumerSecret(activity));
		accessToken.setExpiresIn(expires_in);
		// The token must be installed before the call below, because that call's secret argument
		// is read back through Weibo.getInstance().getAccessToken().
		Weibo.getInstance().setAccessToken(accessToken);

		MyShareActivity
				.saveTokenAndSend(activity, activity, token,
						Weibo.getInstance()
				.getAccessToken().getSecret());


	}

	@Override
	public void onError(DialogError e) {
		Toast.makeText(
				activity.getApplicationContext(),
				"Auth error : " + e.getMessage(), Toast.LENGTH_LONG).show();
	}

	@Override
	public void onCancel() {
		Toast.makeText(activity.getApplicationContext(), "Auth cancel",
				Toast.LENGTH_LONG).show();
	}

	@Override
	public void onWeiboException(WeiboException e) {
		Toast.makeText(
				activity.getApplicationContext(),
				"Auth exception : " + e.getMessage(), Toast.LENGTH_LONG).show();
	}
}
