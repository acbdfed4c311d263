package alrinor.goodstar.activity;

import android.os.AsyncTask;

import alrinor.goodstar.AlrinorPreferences;

/**
 * 初始化应用程序参数。
 * 所有关于应用程序启动前的初始化工作都放在这里。
 */
public class SplashActivity$InitAppTask extends AsyncTask<Object, Object, Object>{
	
	private boolean connected = false;
	
	final SplashActivity activity;
	
	public SplashActivity$InitAppTask(SplashActivity theActivity){
		activity = theActivity;
	}

	@Override
	protected Object doInBackground(Object... params) {
		// The database copy always runs before the network check, even when there is no network.
		activity.copyDatabase();

		connected = activity.checkNetwork();
		if(!connected){
			// Progress code 2 reaches onProgressUpdate on the UI thread, which shows dialog 1.
			// Without a network the request head and suit types are skipped.
			publishProgress(2);
			return null;
		}
		activity.initRequestHead();
		if(AlrinorPreferences.isFirst(activity)){//如果是第一次启动，则对栏目筛选的数据进行初始化
			activity.initSuitTypes();
		}
		return null;
	}
	
	@Override
	protected void onPostExecute(Object result) {

		// Message 200 is posted only when the network check passed.
		if(connected)
			activity.handler.sendEmptyMessageDelayed(200, 1500);
	}
	
	@Override
	protected void onProgressUpdate(Object... values) {
		switch ((Integer)values[0]) {
		case 2:
		    if(!connected){
		    	activity.showDialog(1);
		    }
			break;
		default:
			break;
		}
	}
}
