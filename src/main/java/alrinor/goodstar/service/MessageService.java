/*
 * Runs one message refresh each time the service is started while the message-update preference is
 * on. updateMessages packs the stored last ids and the user id into a map. MessageUpdateTask then
 * fetches new messages on a background thread, saves them, posts a status-bar notification with
 * their count and stores the new update info. On success the task sends a message with what 0 to
 * the service's handler on the main thread. The notification id is shared with the static
 * clearNotifications, which removes that notification.
 */
package alrinor.goodstar.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import unnamed.MessageUpdateNetParams;
import unnamed.UiUpdateHandler;

import alrinor.goodstar.R;
import alrinor.goodstar.AlrinorApplication;
import alrinor.goodstar.AlrinorPreferences;
import alrinor.goodstar.activity.AlrinorActivityGroup;
import alrinor.goodstar.activity.message.MessageActivity;
import alrinor.goodstar.common.DataClassDecorator;
import alrinor.goodstar.common.Logger;
import alrinor.goodstar.dataclass.Messages;

/**
 * 本service不做定时设置，只负责更新消息任务
 */
public class MessageService extends Service {
	/**
	 * Shared by showNotification and clearNotifications, so a new notice replaces the previous one
	 * and a single cancel removes it.
	 */
	public static final int NOTIFICATION_ID = 423435234;// 发送Notification的ID
	public static AlrinorActivityGroup alrinorActivityGroup;
	public static int QUERY_TIME_DISTANCE = 3600000;
	/**
	 * Empty until onCreate fills it from resources; showNotification reads it through the task's
	 * service field for both the ticker and the content text.
	 */
	String appName = "";
	/**
	 * Built with this service; onPostExecute runs on the main thread and sends its success message
	 * here.
	 */
	Handler handler = new UiUpdateHandler(this); 
	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients cannot bind, so the service is used only through start
		// requests.
		return null;
	}
	@Override
	public void onCreate() {
		super.onCreate();
		appName = getString(R.string.applicationName);
		Log.d(MessageService.class.getSimpleName(), "onCreate()" + "   QUERY_TIME_DISTANCE= "+QUERY_TIME_DISTANCE);
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// With the switch off, the start request still returns the default result and no network
		// work is done.
		if(AlrinorPreferences.isMsgUpdateOpened(this)){// 开启信息更新开关
			//做消息的更新
			updateMessages();
		}
		return super.onStartCommand(intent, flags, startId);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * ms is passed to AlrinorPreferences.setMsgUpdateInfo before its last ids are read, so that call
	 * must stay ahead of the params.put lines.
	 */
	private void updateMessages(){
		Logger.d("Test", "updateMsg...");
		Map<String, Object> params = new HashMap<String, Object>();
		Context mContext = getApplicationContext();
		Messages ms = new Messages();
		// The values below must match the casts in doInBackground: the user id as an Integer and
		// the last ids as Strings, or that cast throws on the worker thread.
		AlrinorPreferences.setMsgUpdateInfo(mContext, ms , AlrinorApplication.getUserID(mContext));
		
		params.put(MessageUpdateTask.EXCUTE_USER_ID_CONTEXT_KEY_STRING, AlrinorApplication.getUserID(getApplicationContext()));
		params.put(MessageUpdateTask.EXCUTE_BULLETINLASTID_STRING, ms.getBulletin_lastid());
		params.put(MessageUpdateTask.EXCUTE_NOTICELASTID_STRING, ms.getNotice_lastid());
		params.put(MessageUpdateTask.EXCUTE_TIPID_STRING, ms.getTip_lastid());
		// The task gets the service for its handler and appName, and the application context for
		// the database, the preferences and the notification manager.
		new MessageUpdateTask(this,mContext).execute(params);
	}
	
	/**
	 * Fetches and saves new messages off the main thread, then reports success back to the owning
	 * service.
	 */
	public static class MessageUpdateTask extends AsyncTask<Map<String, Object>, Integer, Boolean> {
		public static final String EXCUTE_USER_ID_CONTEXT_KEY_STRING = "user_id";//任务启动内容参数--用户Id
		public static final String EXCUTE_USER_PASSWORD_CONTEXT_KEY_STRING = "user_password";//任务启动内容参数--用户密码
		public static final String EXCUTE_BULLETINLASTID_STRING = "bulletinlastid";//任务启动内容参数--公告最新信息Id
		public static final String EXCUTE_NOTICELASTID_STRING = "noticelastid";//任务启动内容参数--通知最新信息Id
		public static final String EXCUTE_TIPID_STRING = "tiplastid";//任务启动内容参数--提示最新信息Id
		
		public int newUpdateMsgNumber = 0;
		
		public final MessageService  service;
		/**
		 * Starts empty for each task; the number of items in its list after the network call is
		 * the count of new messages.
		 */
		private Messages messages ;
		 private Context context;

		public MessageUpdateTask(MessageService outerService,Context context) {
			service = outerService;
			this.context = context;
			messages = new Messages();
		}
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			Log.d(MessageUpdateTask.class.getSimpleName() , "开始 更新 Message——————————onPreExecute（）");
		}
		
		@Override
		protected Boolean doInBackground(Map<String, Object>... params) {
			// Only the first map is read; any further maps passed to execute are ignored.
			Map<String, Object> args = params[0];
			Integer user_id = (Integer) args.get(EXCUTE_USER_ID_CONTEXT_KEY_STRING);
			String bulletinlastid = (String) args
					.get(EXCUTE_BULLETINLASTID_STRING);
			String noticelastid = (String) args.get(EXCUTE_NOTICELASTID_STRING);
			String tiplastid = (String) args.get(EXCUTE_TIPID_STRING);
			// Without a bulletin last id or a user id nothing is fetched and the task returns
			// false.
			if(bulletinlastid != null && user_id != null){
				Logger.d("Test", "doInBackground...");
				// /获取消息
				DataClassDecorator<Messages> dc = new DataClassDecorator<Messages>(messages);
				// The task itself goes into the params object, and the count below is read from
				// messages right after this call.
				dc.getDataClassFromNet(new MessageUpdateNetParams(this,user_id,bulletinlastid), service.getApplicationContext());
				int updateCount = messages.getList().size();
				// With zero new messages there is no save, no notification and no preference
				// write, and the result is false.
				if(updateCount > 0){
					// Saving, notifying and storing the update info run in that order. If one
					// throws, the error is printed and false is returned, so a failed save leaves
					// no notification and the stored update info is not advanced.
					try {
						messages.saveToDB(context);
						showNotification(updateCount);
						Log.d(MessageUpdateTask.class.getSimpleName(), " 更新了"+updateCount+" Message-------------doInBackground（）;ms.getMessageUpdateInfo()=(Bulletin_num="+messages.getBulletin_num()+"；Notice_num="+messages.getNotice_num()+")");
						AlrinorPreferences.saveMsgUpdateInfo(context, messages.getMessageUpdateInfo(), AlrinorApplication.getUserID(context));
						return true;
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			return false;
		}
		
		@Override
		protected void onPostExecute(Boolean result) {
			// A message with what 0 is sent only for a true result; a false result sends nothing
			// to the handler.
			Message msg = new Message() ; 
			if(result){
				msg.what = 0;
				service.handler.sendMessage(msg);
			}
			
		}
		
		/**
		 * 在通知栏上显示新消息的条数
		 */
		private void showNotification(int msgCount) {
			NotificationManager nm = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
			String tickerText = service.appName+"又有新消息啦！";
			long when = System.currentTimeMillis();
			// This first Notification only carries the defaults and flags; the Builder result
			// below replaces it before notify.
			Notification notification = new Notification(R.drawable.icon,
					tickerText, when);
			notification.defaults = Notification.DEFAULT_SOUND
					| Notification.DEFAULT_LIGHTS;
			// 定义下拉通知栏时要展现的内容信息
			String contentText = service.appName+" 消息" + msgCount + "条";
			// Tapping the notice opens AlrinorActivityGroup with the PAGE_ID extra set.
			Intent notificationIntent = new Intent(context, AlrinorActivityGroup.class);
			notificationIntent.putExtra("PAGE_ID",
					1073741826);
			PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
					notificationIntent, 0);
			// This flag is lost when the Builder replaces notification; setAutoCancel(true) below
			// gives the built notice the same behaviour.
			notification.flags |= Notification.FLAG_AUTO_CANCEL;
			notification = new Notification.Builder(context).setSmallIcon(R.drawable.icon).setTicker(tickerText).setWhen(when).setDefaults(notification.defaults).setAutoCancel(true).setContentTitle("消息").setContentText(contentText)
					.setContentIntent(contentIntent).build();
			// 用NotificationManager的notify方法通知用户生成标题栏消息通知
			nm.notify(NOTIFICATION_ID, notification);
		}
	}
	
	/**
	 * Sends MessageActivity.MESSAGE_RECEIVED_ACTION as a broadcast with no extras.
	 */
	public void updateUI(){
		sendBroadcast(new Intent(MessageActivity.MESSAGE_RECEIVED_ACTION));	
	}
	/**
	 * Static, so any context can clear the notice without a running service; only the notification
	 * with NOTIFICATION_ID is removed.
	 */
	public static void clearNotifications(Context context) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
       
        nm.cancel(NOTIFICATION_ID);
    }
}
