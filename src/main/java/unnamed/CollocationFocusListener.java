/*
 * Animates the activity's gallery sliding drawer closed whenever the watched view loses focus.
 * Gaining focus does nothing.
 */
package unnamed;

import android.view.View;

import alrinor.goodstar.activity.recommend.CollocationImgActivity;

/**
 * 推荐页失去焦点处理器
 *
 */
public class CollocationFocusListener implements View.OnFocusChangeListener {
	
	final CollocationImgActivity activity;
	
	public CollocationFocusListener(CollocationImgActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if(!hasFocus)//失去焦点的时候关闭调整区域
			CollocationImgActivity.getGallerySlidingDrawer(activity).animateClose();
	}
}
