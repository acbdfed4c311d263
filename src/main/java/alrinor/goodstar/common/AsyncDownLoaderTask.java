/*
 * Registers a string key with AsyncTaskManager, then runs a task for it. In the background the key
 * is wrapped in a Task and handed to the progress callback. The Task is then passed to the result
 * callback on the UI thread.
 */
package alrinor.goodstar.common;

import android.os.AsyncTask;

public class AsyncDownLoaderTask extends AsyncTask<String, Integer, AsyncTaskManager.Task> {

	private AsyncTaskManager.IProgressCallback progressCallback;
	private AsyncTaskManager.IResultCallback resultCallback;

	@Override
	protected AsyncTaskManager.Task doInBackground(String... params) {
		AsyncTaskManager.Task param = new AsyncTaskManager.Task(params[0]);
		if (null != progressCallback) {
			// Runs on the background thread, so this callback must not touch views.
			progressCallback.progressCallback(param);
		}
		return param;
	}

	@Override
	protected void onPostExecute(AsyncTaskManager.Task result) {
		if (null != resultCallback) {
			// onPostExecute runs on the UI thread.
			resultCallback.resultCallback(result);
		}
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		super.onProgressUpdate(values);

	}

	public final void execute(AsyncTaskManager.IProgressCallback pc, AsyncTaskManager.IResultCallback rc, String... params) {
		// a result of 0 means the task was not registered, so it is not started
		int result = AsyncTaskManager.addTask(params[0]);
		if (result == 0) {
			return;
		}
		// The callbacks must be stored before starting, because doInBackground and onPostExecute
		// read them.
		this.progressCallback = pc;
		this.resultCallback = rc;
		// Resolves to AsyncTask's own execute(String...), not this overload, because the argument
		// types differ.
		this.execute(params);
	}
}
