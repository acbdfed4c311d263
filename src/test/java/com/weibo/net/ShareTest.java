/*
 * Opens ShareDialog in a new host activity, clicks one of its buttons and reads the intent that
 * click starts: SMS, mail chooser or MyShareActivity with a picture. The last test drives
 * MyShareActivity itself: the word counter and send button react to the text length, and sending
 * with no access token goes through WeiboDialog's sign-in page. Once the token arrives the post is
 * sent, a success toast shows and the token is stored in the database.
 */
package com.weibo.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import alrinor.goodstar.R;
import alrinor.goodstar.dataclass.AccessInfo;
import alrinor.goodstar.view.ShareDialog;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

	/**
	 * A new host on each call means getNextStartedActivity returns only the intent from this
	 * click.
	 */
	private Intent shareBy(ShareDialog.ShareType type, String text, int button) {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		ShareDialog dialog = new ShareDialog(host, type, text);
		dialog.show();
		dialog.findViewById(button).performClick();
		return shadowOf(host).getNextStartedActivity();
	}

	@Test
	public void messageGoesBySmsAndMailWithItsText() {
		Intent sms = shareBy(ShareDialog.ShareType.ShareMessage, "明日降温", R.id.btnShareSms);
		// SMS goes as ACTION_SENDTO to a bare smsto: address. startsWith allows text added after
		// the message.
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("smsto:", sms.getDataString());
		assertTrue(sms.getStringExtra("sms_body").startsWith("明日降温"));

		Intent mail = shareBy(ShareDialog.ShareType.ShareMessage, "明日降温", R.id.btnShareMail);
		// Mail is wrapped in a chooser; the send intent it offers sits in EXTRA_INTENT.
		assertEquals(Intent.ACTION_CHOOSER, mail.getAction());
		Intent send = mail.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("明日降温"));
	}

	@Test
	public void appGoesToWeiboWithItsPicture() {
		// With null text, the app share still carries non-empty content and the path of a picture
		// file that exists.
		Intent weibo = shareBy(ShareDialog.ShareType.ShareApp, null, R.id.btnShareWeibo);
		assertEquals(MyShareActivity.class.getName(), weibo.getComponent().getClassName());
		assertTrue(weibo.getStringExtra("com.weibo.android.content").length() > 0);
		assertTrue(new File(weibo.getStringExtra("com.weibo.android.pic.uri")).isFile());
	}

	@Test
	public void counterTurnsRedPast140AndSignedInPostIsSentWithTheTokenStored() throws Exception {
		// Clearing the token makes the later send go through sign-in.
		Weibo.getInstance().setAccessToken(null);
		Intent intent = new Intent().putExtra("com.weibo.android.content", "好看");
		MyShareActivity activity = Robolectric.buildActivity(MyShareActivity.class, intent).setup().get();
		EditText content = (EditText) activity.findViewById(R.id.share_content);
		TextView counter = (TextView) activity.findViewById(R.id.share_word_counter);
		Button send = (Button) activity.findViewById(R.id.btnSend);
		// The two-character starting text leaves 140 - 2 = 138.
		assertEquals("138", counter.getText().toString());

		// new char[141] gives 141 NUL characters; replace turns them into 141 copies of one
		// character, one over the limit.
		content.setText(new String(new char[141]).replace('\0', '字'));
		assertEquals(Color.RED, counter.getCurrentTextColor());
		assertFalse(send.isEnabled());
		content.setText("今天这套很好看");
		assertTrue(send.isEnabled());

		send.performClick();
		// no token yet: the sign-in dialog loads the sign-in page, which redirects with a token
		WeiboDialog signIn = (WeiboDialog) ShadowDialog.getLatestDialog();
		WebView page = (WebView) WeiboDialog.getWebView(signIn);
		// The shadow WebView never starts the page on its own, so the client's onPageStarted is
		// called by hand with the URL last loaded.
		shadowOf(page).getWebViewClient().onPageStarted(page, shadowOf(page).getLastLoadedUrl(), null);
		// Waits at most 100 rounds of 20 ms, idling the main looper each time, until a toast
		// appears.
		for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(activity.getString(R.string.send_sucess), ShadowToast.getTextOfLatestToast());
		AccessInfo stored = new AccessInfo();
		// Read back from the database: the stored token must equal the one the Weibo instance now
		// holds.
		stored.findFromDB(activity);
		assertEquals(Weibo.getInstance().getAccessToken().getToken(), stored.getAccessToken());
	}
}
