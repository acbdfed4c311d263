/*
 * Runs one of two settings jobs in the background behind a progress dialog: taskType 1 checks for
 * an app update through a DataClassDecorator with UpdateNetParams, taskType 2 clears the SD card
 * cache through SettingActivity. Each of the three AsyncTask steps switches on the same taskType.
 * Any other value shows a dialog with no message, returns false and shows no toast.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import alrinor.goodstar.AlrinorPreferences;
import alrinor.goodstar.activity.setting.SettingActivity;
import alrinor.goodstar.common.DataClassDecorator;
import alrinor.goodstar.dataclass.Update;

/**
 * 设置页面的异步任务
 */
public class SettingTask extends AsyncTask<String, Void, Boolean> {

	/**
	 * 是否是最新版本
	 */
	private boolean newestVersion = true;
	/**
	 * Created in onPreExecute and dismissed in onPostExecute, whatever the task type.
	 */
	private ProgressDialog progressDialog;
	/**
	 * 当前任务类型：1、检查更新；2、清除缓存
	 */
	private int taskType;
	/**
	 * 是否已弹出过【更新提示】的对话框
	 */
	private boolean updateDialogShown;

	final SettingActivity activity;

	public SettingTask(SettingActivity activity, int type) {
		this.activity = activity;
		this.taskType = type;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog = new ProgressDialog(activity);
		switch (taskType) {
		case 1:
			progressDialog.setMessage("检查更新...");
			// The preference is read before it is set, so updateDialogShown records whether it was
			// already true before this check; this task only ever sets it to true.
			updateDialogShown = AlrinorPreferences.isShownUpdateDialog(activity);
			if (!updateDialogShown) {
				AlrinorPreferences.setShownUpdateDialog(activity, true);
			}
			break;
		case 2:
			progressDialog.setMessage("正在清除缓存...");
			break;
		default:
			break;
		}
		progressDialog.show();
	}

	@Override
	protected Boolean doInBackground(String... params) {
		boolean result = false;
		switch (taskType) {
		case 1:
			Update update = new Update();
			DataClassDecorator<Update> decorator = new DataClassDecorator<Update>(update);
			result = decorator.commit(activity, new UpdateNetParams(this));
			// With no return head, newestVersion keeps its default of true.
			if (decorator.returnHead != null) {
				newestVersion = decorator.returnHead.isAppNewest();
			}
			break;
		case 2:
			result = SettingActivity.clearSdCacheOf(activity);
			break;
		default:
			break;
		}
		return result;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		switch (taskType) {
		case 1:
			if (!result) {
				Toast.makeText(activity, "检查更新失败...", Toast.LENGTH_SHORT).show();
			} else {
				// A successful check that finds a newer version shows no toast; this task does not
				// offer the update itself.
				if (newestVersion) {
					Toast.makeText(activity, "您当前的客户端已经是最新版本哦！", Toast.LENGTH_SHORT).show();
				}
			}
			break;
		case 2:
			// Clearing the cache reports both outcomes, unlike the update check.
			Toast.makeText(activity, result ? "已经清空缓存" : "缓存清空失败...", Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}
}
