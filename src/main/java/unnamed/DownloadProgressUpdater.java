/*
 * Turns downloaded sizes into a whole-number percentage of the downloader's file size. It stores
 * that percentage on the task's dialog, then publishes the stored value through the task.
 */
package unnamed;

import alrinor.goodstar.util.FileDownloader_DirectDownload;
import alrinor.goodstar.view.UpdateAlertDialog;
import alrinor.goodstar.view.UpdateAlertDialog.DownloadTask;

/**
 * 实现下载进度刷新的监听器
 * 
 */
public class DownloadProgressUpdater implements FileDownloader_DirectDownload.DownloadProgressListener {
	final UpdateAlertDialog.DownloadTask task;
	public DownloadProgressUpdater(final UpdateAlertDialog.DownloadTask task) {
		this.task = task;
	}
	public void onDownloadSize(int downloadedSize) {
		// Float division keeps the fraction until the int cast truncates it. For example, 250 of a
		// fileSize of 1000 gives 0.25 * 100 = 25. A fileSize of 0 gives Infinity, which casts to
		// Integer.MAX_VALUE.
		UpdateAlertDialog.setProgress(task.dialog,(int) (
				(float) downloadedSize
				/ UpdateAlertDialog.getDownloader(task.dialog).fileSize
				* 100));
		UpdateAlertDialog.DownloadTask.publishDownloadProgress(task, new Integer[] { UpdateAlertDialog.getProgress(task.dialog) });
	}
}
