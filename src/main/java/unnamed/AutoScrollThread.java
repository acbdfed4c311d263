package unnamed;

import android.os.Message;

import alrinor.goodstar.activity.recommend.RecommendActivity;
import alrinor.goodstar.common.Logger;

public class AutoScrollThread extends Thread{
	
	public AutoScrollThread(RecommendActivity activity) {
		super();
		this.activity = activity;
	}

	final RecommendActivity activity;
	
	@Override
	public void run() {
		// Sends CHANGE_BANNER after five consecutive seconds with no finger on the gallery. The
		// count restarts from zero while the gallery is touched.
		while (true) {
			// 每秒计数一次，满5次后发送消息
			for (int j = 0; j < 5;) {
				j++;
				try {
					Logger.d("startAutoScroll", "Thread.sleep count = " + j);
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					// An interrupt is only logged. The loop ends only when the activity reports
					// closed, which is checked every second.
					e.printStackTrace();
				}
				// 在定位未结束的情况下，不自动启动切换用户自定义城市
				if(RecommendActivity.isGalleryTouched(activity)){
					j = 0;
				}
				if (RecommendActivity.isClosed(activity)) {
					return;
				}
			}
			if (RecommendActivity.isClosed(activity)) {
				return;
			}
			Message m = RecommendActivity.getHandler(activity).obtainMessage(RecommendActivity.CHANGE_BANNER);
			RecommendActivity.getHandler(activity).sendMessage(m);
		}
	}

}
