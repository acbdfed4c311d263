/*
 * Ends the guide screen on click. Outside help mode, it opens the main screen and marks the first
 * run as done. In every case it then finishes the guide activity, releases the pager's views and
 * logs a timestamp.
 */
package unnamed;

import android.view.View;

import alrinor.goodstar.AlrinorPreferences;
import alrinor.goodstar.activity.GuideActivity;
import alrinor.goodstar.activity.GuideActivity.GuidePageAdapter;
import alrinor.goodstar.common.Logger;

public class GuideFinishClickListener implements View.OnClickListener {
	final GuideActivity.GuidePageAdapter adapter;
	
	public GuideFinishClickListener(GuideActivity.GuidePageAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// 不是帮助模式才跳转至主页并修改引导页标记
		if (!GuideActivity.isHelpMode(adapter.activity)) {
			// 跳转至主页
			GuideActivity.goToMain(adapter.activity);
			// 改变标记，下次不再现实引导页
			AlrinorPreferences.firstRun(adapter.activity);
		}
		// 销毁引导页，直接跳入其他页面
		adapter.activity.finish();

		// 释放掉引用
		GuideActivity.GuidePageAdapter.releaseViews(adapter);
		// The timestamp is taken after releaseViews returns, so it marks when the cleanup has
		// finished.
		Logger.d("guideTime", System.currentTimeMillis() + ";recycleTheLastPager()之后");
	}
}
