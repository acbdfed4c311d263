/*
 * Presents an application update prompt built from a server reply and manages downloading the new
 * package. The caller constructs it, calls init with the update info and a callback, then calls
 * show. Pressing update hands the ClientUpdate to the callback, which may call updateApp to start
 * a DownloadTask. The task shows the progress area, downloads through
 * FileDownloader_DirectDownload on a background thread and sends percentages to the progress bar.
 * It then either dismisses the dialog and installs the package, or posts an error message to the
 * handler. A forced update changes the button labels, hides the reminder checkbox and makes the
 * dialog uncancelable.
 */
package alrinor.goodstar.view;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.UpdateDialogDismissListener;
import unnamed.UpdateMessageHandler;

import alrinor.goodstar.R;
import alrinor.goodstar.AlrinorPreferences;
import alrinor.goodstar.common.Logger;
import alrinor.goodstar.common.NewReturnHead;
import alrinor.goodstar.receiver.UpdateReceiver;
import alrinor.goodstar.util.AppUtil;
import alrinor.goodstar.util.FileDownloader_DirectDownload;

public class UpdateAlertDialog implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener {

	private Context context;

	/**
	 * Set in init from isForce. Only Y in either case turns it on; any other value, including
	 * null, leaves it false.
	 */
	boolean forceUpdate;
	private NewReturnHead updateInfo;
	private Dialog dialog;
	private TextView versionTextView;
	private Button updateButton;
	private Button cancelButton;
	private CheckBox remindCheckBox;
	private LayoutInflater inflater;
	private UpdateAlertDialog.UpdateCallback updateCallback;

	private RelativeLayout progressLayout;
	ProgressBar progressBar;
	TextView progressText;
	private UpdateAlertDialog.DownloadTask downloadTask;
	private int progress;
	/**
	 * Created inside the background task and read by downloadFinish and the cancel branch, so it
	 * is null until a download has started.
	 */
	FileDownloader_DirectDownload downloader;
	/**
	 * Receives the error messages that downloadApk posts from the background thread.
	 */
	Handler handler = new UpdateMessageHandler(this);

	/**
	 * These static accessors let the helper classes read and write private state.
	 */
	public static int setProgress(UpdateAlertDialog dialog, int progress) {
		dialog.progress = progress;
		return progress;
	}

	public static UpdateAlertDialog.DownloadTask getDownloadTask(UpdateAlertDialog dialog) {
		return dialog.downloadTask;
	}

	public static FileDownloader_DirectDownload getDownloader(UpdateAlertDialog dialog) {
		return dialog.downloader;
	}

	public static int getProgress(UpdateAlertDialog dialog) {
		return dialog.progress;
	}

	public static Context getContext(UpdateAlertDialog dialog) {
		return dialog.context;
	}

	public UpdateAlertDialog(Context context) {
		this.context = context;

		dialog = new Dialog(context, R.style.dialog);

		inflater = LayoutInflater.from(context);
	}

	public void init(NewReturnHead updateInfo, UpdateAlertDialog.UpdateCallback updateCallback) {
		// With null info the method returns before the content view is set, leaving every view
		// field null.
		if (updateInfo == null) {
			return;
		}
		this.updateInfo = updateInfo;
		this.updateCallback = updateCallback;

		forceUpdate = "Y".equalsIgnoreCase(updateInfo.clientUpdate.isForce);

		dialog.setContentView(R.layout.update_alertdialog_layout);

		ImageView iconImageView = (ImageView) dialog
				.findViewById(R.id.iv_update_icon);
		TextView titleTextView = (TextView) dialog
				.findViewById(R.id.tv_update_title);
		iconImageView.setImageResource(android.R.drawable.ic_dialog_alert);
		titleTextView.setText(forceUpdate ? getString(R.string.app_need_to_update_title)
				: getString(R.string.app_update_title));

		versionTextView = (TextView) dialog
				.findViewById(R.id.tv_update_version);

		TextView contentTextView = (TextView) dialog
				.findViewById(R.id.tv_update_content);
		if (updateInfo.clientUpdate.remark == null
				|| "".equals(updateInfo.clientUpdate.remark)) {
			contentTextView.setText("新版本修改了部分显示界面。");
		} else {
			// Both the plain and the full-width colon-semicolon pairs become line breaks, so a:;b
			// shows as two lines.
			String remark = updateInfo.clientUpdate.remark.replace(":;", "\n")
					.replace("：；", "\n");
			contentTextView.setText(remark);
		}

		updateButton = (Button) dialog.findViewById(R.id.btn_update);
		cancelButton = (Button) dialog.findViewById(R.id.btn_cancel);
		updateButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);

		remindCheckBox = (CheckBox) dialog
				.findViewById(R.id.cb_update_reminder);
		remindCheckBox.setOnCheckedChangeListener(this);
		
		progressLayout = (RelativeLayout) dialog.findViewById(R.id.download_layout);
		progressBar = (ProgressBar) dialog.findViewById(R.id.pb_upadte_apk);
		progressText =(TextView) dialog.findViewById(R.id.tv_update_apk);

		if (forceUpdate) {
			updateButton.setText(R.string.dialog_update);
			cancelButton.setText(R.string.dialog_exit);

			remindCheckBox.setVisibility(View.GONE);
			versionTextView.setText(getString(R.string.app_update_remark)
					+ updateInfo.clientUpdate.versionId
					+ getString(R.string.app_update_remark_again));
		} else {
			updateButton.setText(R.string.dialog_update_now);
			cancelButton.setText(R.string.dialog_update_next_time);

			remindCheckBox.setVisibility(View.VISIBLE);
			versionTextView.setText(getString(R.string.app_update_remark)
					+ updateInfo.clientUpdate.versionId);
			// The dismiss listener is attached only for an optional update.
			dialog.setOnDismissListener(new UpdateDialogDismissListener(this));
		}
		
		// A forced update turns off both back-key cancelling and outside touches, so the dialog
		// closes only through its buttons.
		dialog.setCancelable(!forceUpdate);
		dialog.setCanceledOnTouchOutside(!forceUpdate);

		// 设置提示框的类型
		dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
	}

	public void show() {
		Logger.d(UpdateReceiver.TAG, "显示对话框");
		if (dialog != null)
			dialog.show();
	}

	public String getString(int resId) {
		return context.getString(resId);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The checkbox means do not remind again, so the preference is stored as the inverse of
		// the checked state.
		AlrinorPreferences.setShownUpdateDialog(context, !isChecked);
		Logger.d("Test", isChecked ? "不再提示已选中" : "不再提示未选中");
	}

	public Dialog getDialog() {
		return dialog;
	}


	public void updateApp() {
		// A null or empty download URL is only logged; no task starts and the dialog stays as it
		// is.
		if (updateInfo.clientUpdate.downloadUrl == null
				|| "".equals(updateInfo.clientUpdate.downloadUrl)) {
			Logger.e("update", "升级失败！APK下载地址为空");
		} else {
			// The task is kept in a field so the cancel button can stop it while it runs.
			downloadTask = new UpdateAlertDialog.DownloadTask(this);
			downloadTask.execute(updateInfo.clientUpdate.downloadUrl);
		}
	}

	final void showDownloadProgress() {
		// 设置下载进度组件可见
		progressLayout.setVisibility(View.VISIBLE);
		// Disabling update during a download means further taps do nothing until downloadErr
		// enables the button again.
		enableUpdateBtn(false);
		if(!forceUpdate){
			cancelButton.setText("取消");
		}
	}
	public void downloadFinish() {
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
		// Called from downloadApk inside doInBackground after the downloader reports isFinished;
		// it installs the file held in downloader.saveFile.
		AppUtil.installApk(context, downloader.saveFile);
	}
	public void downloadErr(){
		progressLayout.setVisibility(View.GONE);
		enableUpdateBtn(true);
	}
	public void enableUpdateBtn(boolean state) {
		updateButton.setEnabled(state);
	}
	@Override
	public void onClick(View v) {
		int id = v.getId();
		// The cast holds because only updateButton and cancelButton register this listener.
		Button button = (Button) v;
		Logger.d("update", button.getText().toString());

		// 强制更新时，取消按钮为“退出应用”
		if (forceUpdate) {
			if (id == R.id.btn_cancel)
				AppUtil.exit(context);
		} else {
			if (id == R.id.btn_cancel) {
				dialog.dismiss();
				// A running download is stopped in two ways: cancel(true) on the task and the
				// downloader's isCanceled flag. The task reference is then dropped.
				if(downloadTask!=null && downloadTask.getStatus() == AsyncTask.Status.RUNNING){
					downloadTask.cancel(true);
					if(downloader!=null)
						downloader.isCanceled=true;
					downloadTask = null;
				}
			}
		}

		// 确定按钮
		if (id == R.id.btn_update) {
			if (updateCallback != null) {
				updateCallback.update(updateInfo.clientUpdate);
			}
		}
	}

	public static class DownloadTask extends AsyncTask<String, Integer, Boolean> {
	  public final UpdateAlertDialog dialog;

	  public DownloadTask(UpdateAlertDialog dialog) {
	    this.dialog = dialog;
	  }

	  /**
	   * Lets helpers outside the task, such as the progress updater passed to directDownload,
	   * reach the protected publishProgress.
	   */
	  public static void publishDownloadProgress(UpdateAlertDialog.DownloadTask task, Integer... values) {
	    task.publishProgress(values);
	  }

	  @Override
	  protected Boolean doInBackground(String... param) {
	    android.util.Log.d("Test", "apkupdate Url=" + param[0]);
	    this.downloadApk(param[0]);
	    return null;
	  }

	  @Override
	  protected void onProgressUpdate(Integer... values) {
	    // Only the first value is used, shown on the bar and as text such as 42%.
	    int val = values[0];
	    this.dialog.progressBar.setProgress(val);
	    this.dialog.progressText.setText(val + "%");
	  }

	  @Override
	  protected void onPreExecute() {
	    super.onPreExecute();
	    // onPreExecute runs before the background work starts, so the progress area is visible and
	    // the update button disabled before downloading begins.
	    this.dialog.showDownloadProgress();
	  }

	  private void downloadApk(String downloadUrl) {
	    try {
	      // Downloads go into alrinor_app/download on external storage; mkdirs also creates
	      // missing parent folders, and its result is not checked.
	      java.io.File folder = new java.io.File(
	        android.os.Environment.getExternalStorageDirectory(), "/alrinor_app/download");
	      if (!folder.exists()) {
	        folder.mkdirs();
	      }
	      this.dialog.downloader = new FileDownloader_DirectDownload();
	      UpdateAlertDialog.getDownloader(this.dialog).directDownload(
	        downloadUrl, new unnamed.DownloadProgressUpdater(this), folder, ".apk");
	      // isFinished alone decides success. Otherwise a message with what set to 1 and an error
	      // text goes to the handler, and any exception ends in the same kind of message with a
	      // different text.
	      if (UpdateAlertDialog.getDownloader(this.dialog).isFinished) {
	        this.publishProgress(Integer.valueOf(100));
	        this.dialog.downloadFinish();
	      }else{
	        android.os.Message msg = this.dialog.handler.obtainMessage();
	        msg.what = 1;
	        msg.obj = "未完成更新！";
	        this.dialog.handler.sendMessage(msg);
	      }
	    } catch (Exception e) {
	      e.printStackTrace();
	      android.os.Message msg = this.dialog.handler.obtainMessage();
	      msg.what = 1;
	      msg.obj = "下载错误···请重试！";
	      this.dialog.handler.sendMessage(msg);
	    }
	  }
	}

	public static interface UpdateCallback {
	  public void update(NewReturnHead.ClientUpdate clientUpdate);
	}
}
