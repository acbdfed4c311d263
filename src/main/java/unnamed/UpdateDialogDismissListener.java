package unnamed;

import android.content.DialogInterface;
import android.os.AsyncTask;

import alrinor.goodstar.view.UpdateAlertDialog;

/**
 * 当UpdateDialog消失时的监听器
 * 
 *
 */
public class UpdateDialogDismissListener implements DialogInterface.OnDismissListener {
	final UpdateAlertDialog dialog;
	public UpdateDialogDismissListener(final UpdateAlertDialog dialog) {
		this.dialog = dialog;
	}
	/**
	 * Dismissing during a running download cancels the task and sets the downloader's cancel flag,
	 * once the task has made its downloader. Finished or absent tasks are left alone.
	 */
	public void onDismiss(DialogInterface dialogInterface) {
		if (UpdateAlertDialog.getDownloadTask(dialog)!= null && UpdateAlertDialog.getDownloadTask(dialog).getStatus() == AsyncTask.Status.RUNNING) {
			UpdateAlertDialog.getDownloadTask(dialog).cancel(true);
			if (UpdateAlertDialog.getDownloader(dialog) != null)
				UpdateAlertDialog.getDownloader(dialog).isCanceled = true;
		}
	}
}
