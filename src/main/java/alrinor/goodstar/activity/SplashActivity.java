/*
 * Shows a splash screen while an InitAppTask, started on every onResume, does startup work on a
 * background thread. That work copies a bundled database once, checks the network, initializes the
 * request head and, on first run, marks every suit type as selected. Steps queue delayed messages
 * to a SplashMessageHandler. With no network, the task publishes progress 2, which shows dialog 1;
 * with a network, onPostExecute sends message 200 after 1.5 s. navigateNext, reachable through
 * navigateNextFor, opens the guide on first run or the main group otherwise, and finishes the
 * splash.
 */
package alrinor.goodstar.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;

import unnamed.SplashExitClickListener;
import unnamed.SplashMessageHandler;
import unnamed.WirelessSettingsClickListener;

import alrinor.goodstar.R;
import alrinor.goodstar.AlrinorPreferences;
import alrinor.goodstar.common.BasicActivity;
import alrinor.goodstar.common.Logger;
import alrinor.goodstar.common.RequestHead;
import alrinor.goodstar.common.AlrinorException;
import alrinor.goodstar.dataclass.SuitTypeData;
import alrinor.goodstar.util.AppUtil;
import alrinor.goodstar.util.FileUtil;
import alrinor.goodstar.util.NetWorkInfo;

public class SplashActivity extends BasicActivity {
	
	/**
	 * Receives the codes 1, 2, 3 and 200, each sent with a 1500 ms delay during startup.
	 */
	Handler handler = new SplashMessageHandler(this);
	
	private TextView messageView;
	public static TextView getMessageView(SplashActivity activity) {
		return activity.messageView;
	}

	public static void navigateNextFor(SplashActivity splashActivity) {
		splashActivity.navigateNext();
	}

	@Override
	protected void getIntentParams() {
		
	}

	@Override
	protected void setlayout() {
		setContentView(R.layout.splash);
		AppUtil.initMachineInfo(this);//初始化手机版本信息
	}

	@Override
	protected void findView() {
		
		messageView = ((TextView) this.findViewById(R.id.tx_desc));
		messageView.setVisibility(View.VISIBLE);
	}

	@Override
	protected void setPageCode() {
		//do nothing
	}

	@Override
	protected void prepareData() {
		
	}

    /**
     * Id 1 builds a no-network dialog that cannot be cancelled; any other id returns null.
     */
    protected Dialog onCreateDialog(int id){
    	AlertDialog dialog = null;
        switch(id){
		case 1:			
			dialog=new AlertDialog.Builder(this)
								.setTitle("无可用的网络连接！")
								.setCancelable(false)
								.setMessage("目前没有可用的网络连接，请打开网络！")
		            			.setPositiveButton("设置网络", 
		            									new WirelessSettingsClickListener(this))
		            			.setNegativeButton("退出", new SplashExitClickListener(this))
		            			.create();
			break;
    	default:
    		//do nothing
    	
        }
        return dialog;
    }

	@Override
	protected void onResume() {
		super.onResume();
		// A task still running from an earlier resume is asked to cancel before a new one starts,
		// so every resume reruns the whole initialization.
		if(initTask!=null&&initTask.getStatus()==AsyncTask.Status.RUNNING){
			initTask.cancel(true);
		}
		initTask = new SplashActivity.InitAppTask(this);
		initTask.execute();
	}

	
	/**
	 * 判断是否是第一次启动
	 */
	private boolean isFirstRun(){
		return AlrinorPreferences.isFirst(SplashActivity.this);
	}
	
	private void startGuide(){
		startActivity(new Intent(SplashActivity.this,GuideActivity.class));
		finish();
	}
	
	/**
	 * Both branches start the next screen and then finish the splash.
	 */
	private void navigateNext() {
		if(isFirstRun())	{
			Logger.d("SplashActivity", "first");
			startGuide();	
		}else{
			Logger.d("SplashActivity", "not first");
			startMain();	
		}
		
	}

	private void startMain(){
		startActivity(new Intent(SplashActivity.this,AlrinorActivityGroup.class));
		finish();
		Logger.d("guideTime",System.currentTimeMillis()+"; SplashActivity  finish()之后");
	}

	
	private SplashActivity.InitAppTask initTask;
	
	/**
	 * 初始化栏目筛选的默认值，默认所有的栏目都选中。
	 * @return 初始化的结果
	 */
	final boolean initSuitTypes(){
		// One flag per entry in suitTypeNames, all true; e.g. six names give an array of six
		// trues.
		int size = SuitTypeData.suitTypeNames.length;
		boolean[] flags=new boolean[size];
		for(int i=0;i<size;i++){
			flags[i]=true;
		}
		return SuitTypeData.saveSuitTypes(getApplicationContext(), flags);
	}
	
	/**
	 * Runs on the InitAppTask background thread. The bundled raw database is copied only once, and
	 * the preference is set only after the copy. If the file cannot be created, a AlrinorException
	 * is thrown.
	 */
	final void copyDatabase(){
		if(!AlrinorPreferences.isDBCopyed(getApplicationContext())){
			// Message 1 is queued to arrive 1.5 s later, before the copy begins.
			handler.sendEmptyMessageDelayed(1, 1500);			
			String dbPath=this.getDatabasePath("alrinor_service.db").getAbsolutePath();//获取数据库的路径		  
			// Keeps only the folder part of the path, e.g. "/a/databases/alrinor_service.db" becomes
			// "/a/databases".
			String dbPathDir=dbPath.substring(0,dbPath.lastIndexOf("/"));//取文件夹部分
			Logger.d("sql", dbPath);
			Logger.d("sql", dbPathDir);
			
			File dbDir= new File(dbPathDir);//获取DB所在的文件夹
			File dbFile=new File(dbPath);//获取DB
			boolean dbExist=dbFile.exists();//查看DB是否存在
			if (!dbExist){
				// Starts true so an existing folder counts as ready; mkdirs decides only when the
				// folder is missing.
				boolean dbDirExist=true;//查看DB所在的文件夹是否存在
				if(!dbDir.exists()){
					dbDirExist=dbDir.mkdirs();
				}
				if(dbDirExist){
					try {
						// An IOException leaves dbExist false, which leads to the exception thrown
						// below.
						dbExist = dbFile.createNewFile();
					} catch (IOException e) {
						e.printStackTrace();
					}//创建DB文件
				}else{
					Logger.d("sql", "数据库文件夹创建失败");
				}
			}
			if(!dbExist){//DB文件没建好就抛出异常
				throw new AlrinorException("数据库文件不存在 并且 创建失败");
			}else{//DB文件建好后向里面拷贝数据
				FileUtil.copyFile(getResources().openRawResource(R.raw.alrinor), dbFile);
				AlrinorPreferences.setDBCopyed(getApplicationContext(), true);
				Logger.d("sql", "数据库拷贝完成");
			}
		}
	}
	
	final void initRequestHead(){
		handler.sendEmptyMessageDelayed(3, 1500);		
		RequestHead.init(getApplicationContext());
	}
	
	/**
	 * Message 2 is queued before the check, so it is sent whether or not a network is found.
	 */
	final boolean checkNetwork(){
		handler.sendEmptyMessageDelayed(2, 1500);
		return NetWorkInfo.isNetAvailable(this);
	}
	

	/**
	 * 初始化应用程序参数。
	 * 所有关于应用程序启动前的初始化工作都放在这里。
	 */
	public static class InitAppTask extends AsyncTask<Object, Object, Object>{

		/**
		 * Written on the background thread in doInBackground, then read on the UI thread in
		 * onProgressUpdate and onPostExecute.
		 */
		private boolean connected = false;

		final SplashActivity activity;

		public InitAppTask(SplashActivity theActivity){
			activity = theActivity;
		}

		@Override
		protected Object doInBackground(Object... params) {
			activity.copyDatabase();

			connected = activity.checkNetwork();
			if(!connected){
				// Progress 2 reaches onProgressUpdate on the UI thread, and the remaining
				// initialization is skipped.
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

			// Only a connected run sends message 200; an offline run stays on the dialog.
			if(connected)
				activity.handler.sendEmptyMessageDelayed(200, 1500);
		}

		@Override
		protected void onProgressUpdate(Object... values) {
			// Only the value 2 has an effect, and it shows dialog 1 only while connected is false.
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
}
