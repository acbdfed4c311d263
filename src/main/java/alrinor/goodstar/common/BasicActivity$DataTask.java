package alrinor.goodstar.common;

public interface BasicActivity$DataTask {
	/**
	 * Stored by prepareData and handed to the load task through getDataTask.
	 */
	public void onPreExecute();

	public boolean doInBackground();

	public void showData();

	public void showErr();
}
