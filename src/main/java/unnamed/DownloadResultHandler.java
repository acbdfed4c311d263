/*
 * Handles gallery image download results on this handler's thread, with msg.arg1 giving the
 * position. Code 200 refreshes the adapter and drops the position from the runnable map and the
 * pending set. Code 100 resubmits the stored runnable to the download queue and counts the retry.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import alrinor.goodstar.activity.recommend.RemcommendGalleyAdapter3;
import alrinor.goodstar.activity.recommend.RemcommendGalleyAdapter3.DownloadRunnable;
import alrinor.goodstar.common.Logger;

public class DownloadResultHandler extends Handler {

	final RemcommendGalleyAdapter3 adapter;
	
	public DownloadResultHandler(RemcommendGalleyAdapter3 adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg) {
		int position = msg.arg1;
		switch (msg.what) {
		case 200:
			// 下载成功，刷新显示
			adapter.notifyDataSetChanged();
			Logger.d("download", "position=" + position + " 下载成功");
			RemcommendGalleyAdapter3.getRunnableMap(adapter)
					.remove(Integer.valueOf(position));
			RemcommendGalleyAdapter3.getPendingSet(adapter)
					.remove(position);
			break;
		case 100:
			// 下载失败，从新下载
			Logger.d("download", "position=" + position + " 下载失败");
			// 只有下载大于5次的时候，从等待列表中删除，等待组件重新刷新操作
			Integer lastReloadCount = (Integer) RemcommendGalleyAdapter3.getRetryCountMap(adapter).get(position);
			// Trace: failures with stored counts null, 1, 2, 3 and 4 each resubmit the runnable,
			// so a position is retried five times. The next failure sees 5 and only removes the
			// position from the pending set, leaving its runnable in the map.
			if (lastReloadCount != null && lastReloadCount > 4) {
				RemcommendGalleyAdapter3.getPendingSet(adapter)
						.remove(position);
				break;
			}
			DownloadRunnable runnable = (DownloadRunnable) RemcommendGalleyAdapter3.getRunnableMap(adapter)
					.get(position);
			// With no stored runnable nothing is resubmitted, yet the retry count below still
			// grows.
			if (runnable != null) {
				RemcommendGalleyAdapter3.getDownloadExecutor(adapter).executeTask(runnable);
			}

			int count = lastReloadCount != null ? lastReloadCount + 1
					: 1;
			RemcommendGalleyAdapter3.getRetryCountMap(adapter).put(
					position, count);
			Logger.e("download", "position=" + position + " 下载失败，重新下载次数=" + count);
			break;
		default:
			break;
		}
	}
}
