/*
 * Builds the share form from intent extras and posts on a background thread through ShareSendTask.
 * It reports the outcome through the Runnables from newSentTask and newFailedTask. A subclass
 * overrides the protected factory methods for the text watcher, the confirm listeners and the
 * result tasks. The static getters give helper classes the form's views, and picLayout's
 * visibility at send time alone decides whether the picture goes along.
 */
package com.weibo.net;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

import unnamed.ClearShareTextClickListener;
import unnamed.HideShareViewClickListener;
import unnamed.ShareSendTask;
import unnamed.ShareActivityTextWatcher;
import unnamed.ShowErrorToastTask;
import unnamed.ShowToastTask;

import alrinor.goodstar.R;

/**
 * The share screen: a text of at most 140 characters and an optional picture, posted through the
 * Weibo API with the token it already holds.
 */
public class ShareActivity extends Activity implements View.OnClickListener {

	private EditText contentEdit;
	private TextView lengthText;
	private Button sendButton;
	private View picLayout;
	private String picPath;
	private ProgressDialog progress;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.share_mblog_view);
		contentEdit = (EditText) findViewById(R.id.share_content);
		lengthText = (TextView) findViewById(R.id.share_word_counter);
		sendButton = (Button) findViewById(R.id.btnSend);
		picLayout = findViewById(R.id.flPic);
		// The watcher is added before setText, so the initial text from the intent also reaches
		// it.
		contentEdit.addTextChangedListener(newTextWatcher());
		contentEdit.setText(getIntent().getStringExtra("com.weibo.android.content"));
		picPath = getIntent().getStringExtra("com.weibo.android.pic.uri");
		// A picture shows only when the path names an existing file; otherwise its layout is
		// hidden and send leaves it out.
		if (picPath != null && new File(picPath).isFile()) {
			((ImageView) findViewById(R.id.share_image)).setImageBitmap(BitmapFactory.decodeFile(picPath));
		} else {
			picLayout.setVisibility(View.GONE);
		}
		sendButton.setOnClickListener(this);
		findViewById(R.id.btnClose).setOnClickListener(this);
		findViewById(R.id.ll_text_limit_unit).setOnClickListener(this);
		findViewById(R.id.ivDelPic).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnClose:
			finish();
			break;
		case R.id.btnSend:
			send();
			break;
		case R.id.ll_text_limit_unit:
			confirm("清空内容？", newClearTextListener());
			break;
		case R.id.ivDelPic:
			confirm("删除图片？", newHidePictureListener());
			break;
		}
	}

	private void confirm(String question, DialogInterface.OnClickListener yes) {
		// A null negative listener just closes the dialog; only the positive button runs yes.
		new AlertDialog.Builder(this).setTitle("提示").setMessage(question)
				.setPositiveButton("确定", yes).setNegativeButton("取消", null).show();
	}

	/**
	 * Posts the text, and the picture while it is shown, on a worker thread.
	 */
	protected void send() {
		// Text and picture path are read on the UI thread before the worker starts, so later edits
		// do not change this post.
		final String text = contentEdit.getText().toString();
		final String pic = picLayout.getVisibility() == View.VISIBLE ? picPath : null;
		// Kept in progress so that dismissProgress can close it when the result comes.
		progress = ProgressDialog.show(this, null, "发送中…");
		new Thread(new ShareSendTask(this, text, pic)).start();
	}

	protected TextWatcher newTextWatcher() {
		return new ShareActivityTextWatcher(this);
	}

	protected DialogInterface.OnClickListener newClearTextListener() {
		return new ClearShareTextClickListener(this);
	}

	protected DialogInterface.OnClickListener newHidePictureListener() {
		return new HideShareViewClickListener(this);
	}

	public Runnable newSentTask() {
		// Closes the progress before handing back the toast task for the caller to run.
		dismissProgress();
		return new ShowToastTask(this);
	}

	public Runnable newFailedTask(WeiboException e) {
		dismissProgress();
		return new ShowErrorToastTask(this, e);
	}

	protected void dismissProgress() {
		// progress is null until the first send, so dismissing before any send does nothing.
		if (progress != null) {
			progress.dismiss();
		}
	}

	public static EditText getContentEdit(ShareActivity activity) {
		return activity.contentEdit;
	}

	public static TextView getLengthText(ShareActivity activity) {
		return activity.lengthText;
	}

	public static Button getSendButton(ShareActivity activity) {
		return activity.sendButton;
	}

	public static View getPicLayout(ShareActivity activity) {
		return activity.picLayout;
	}
}
