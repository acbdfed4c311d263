/*
 * Receives broadcasts carrying a serialized update header and decides whether to show an update
 * dialog. onReceive reads the header, prepares the dialog with this receiver as its callback, and
 * records whether the update is forced and whether the user wants prompts. The dialog is shown
 * when either flag is set and some activity in ActivityStateList is not paused. The update
 * callback hands the work back to the dialog's updateApp.
 */
package alrinor.goodstar.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import alrinor.goodstar.ActivityStateList;
import alrinor.goodstar.ActivityStateList.ActivityState;
import alrinor.goodstar.AlrinorPreferences;
import alrinor.goodstar.common.Logger;
import alrinor.goodstar.common.NewReturnHead;
import alrinor.goodstar.common.NewReturnHead.ClientUpdate;
import alrinor.goodstar.view.UpdateAlertDialog;
import alrinor.goodstar.view.UpdateAlertDialog.UpdateCallback;

/**
 * @info 接收升级信息 的广播接受者，处理升级页面信息
 */

public class UpdateReceiver extends BroadcastReceiver implements
		UpdateCallback {
	public static final String TAG = UpdateReceiver.class.getSimpleName();
	public static final String KEY_CAN_UPDATE = "canUpdate";
	public static final String KEY_UPDATE_HEAD = "returnHead";
	public static final String UPDATE_STRING_FLAG = "Y"; // 强制升级及提示升级
	private Context context;
	private UpdateAlertDialog updateDialog;// 升级对话框
	private boolean forced; // 是否强制升级
	private boolean userWish;// 用户自己是否提示升级

	public UpdateReceiver(Context context) {

		this.context = context;
		updateDialog = new UpdateAlertDialog(context);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Logger.d(TAG, "收到广播Action=" + intent.getAction());
		// Intents without extras are ignored, and the flags from the previous broadcast stay as
		// they were.
		if (null != intent.getExtras()) {
			NewReturnHead returnHead = (NewReturnHead) intent.getExtras()
					.getSerializable(KEY_UPDATE_HEAD);
			updateDialog.init(returnHead, this);
			// Only an isForce of "Y" counts as forced, and the comparison ignores case, so "y"
			// also counts.
			forced = UPDATE_STRING_FLAG
					.equalsIgnoreCase(returnHead.clientUpdate.isForce);
			// The preference is read again on every broadcast, so a change takes effect on the
			// next one.
			userWish = AlrinorPreferences.isShownUpdateDialog(this.context);
			showDialogIfNeeded();

			Logger.i(TAG, "isForce=" + forced + ";userWish=" + userWish);
		}
	}

	/**
	 * @info 判断是否需要显示升级对话框，需要时显示
	 */

	private void showDialogIfNeeded() {
		// Either the user preference or a forced update is enough, but both paths still go through
		// canShowDialog.
		if (userWish) {
			if (canShowDialog()) {
				updateDialog.show();
			}
		} else {
			if (forced) {
				if (canShowDialog()) {
					updateDialog.show();
				}
			}
			
		}
	}

	/**
	 * 返回值为true，则可以显示更新提示对话框；否则不显示对话框
	 * 
	 * 对话框未显示，且最上层的Activity未暂停，或列表中仍有未暂停的Activity时返回true
	 * 
	 * @return
	 */
	private boolean canShowDialog() {
		
		// Keeps a later broadcast from showing the dialog again while it is already open.
		if (updateDialog.getDialog().isShowing()) {
			return false;
		}
		
		ArrayList<ActivityState> stateList = ActivityStateList.getStateList();

		int listSize = stateList.size();
		Logger.d(TAG, "ActivityStateList.toStateString()="+ActivityStateList.toStateString());
		
		// The last entry is taken as the top activity; if it is paused, any earlier unpaused entry
		// still allows the dialog. Example: [running, paused] gives true, [paused, paused] gives
		// false, and an empty list gives false.
		if (listSize > 0) {
			if (stateList.get(listSize - 1).isPause) {
				for (int i = listSize-1; i >= 0; i--) {
					if (!stateList.get(i).isPause) {
						return true;
					}
				}
				return false;
			}else {
				return true;
			}
		}
		
		return false;
	}

	@Override
	public void update(ClientUpdate upInfo) {
		// upInfo is not used; the dialog works from the header passed to init.
		updateDialog.updateApp();
	}

}
