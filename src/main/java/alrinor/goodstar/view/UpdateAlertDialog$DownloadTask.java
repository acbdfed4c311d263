package alrinor.goodstar.view;

import android.os.AsyncTask;

public class UpdateAlertDialog$DownloadTask extends AsyncTask<String, Integer, Boolean> {
  public final UpdateAlertDialog dialog;
  
  public UpdateAlertDialog$DownloadTask(UpdateAlertDialog dialog) {
    this.dialog = dialog;
  }
  
  public static void publishDownloadProgress(UpdateAlertDialog$DownloadTask task, Integer... values) {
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
    int val = values[0];
    this.dialog.progressBar.setProgress(val);
    this.dialog.progressText.setText(val + "%");
  }
  
  @Override
  protected void onPreExecute() {
    super.onPreExecute();
    this.dialog.showDownloadProgress();
  }
  
  private void downloadApk(String downloadUrl) {
    try {
      java.io.File folder = new java.io.File(
        android.os.Environment.getExternalStorageDirectory(), "/alrinor_app/download");
      if (!folder.exists()) {
        folder.mkdirs();
      }
      this.dialog.downloader = new alrinor.goodstar.util.FileDownloader_DirectDownload();
      UpdateAlertDialog.getDownloader(this.dialog).directDownload(
        downloadUrl, new unnamed.DownloadProgressUpdater(this), folder, ".apk");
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
