package alrinor.goodstar.activity;

import android.support.v4.view.ViewPager;

import alrinor.goodstar.R;
import alrinor.goodstar.common.Logger;

class GuideActivity$GuidePageChangeListener implements ViewPager.OnPageChangeListener{

	final GuideActivity activity;
	
	GuideActivity$GuidePageChangeListener(GuideActivity theActivity){
		activity = theActivity;
	}
	@Override
	public void onPageScrollStateChanged(int arg0) {
		Logger.d("GuidePageChangeListener", "onPageScrollStateChanged () arg0=" + arg0);
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		Logger.d("GuidePageChangeListener", "onPageScrolled() pageSize=" + activity.pageCount + ";position=" 
				+ arg0 + ";positionOffset=" + arg1 
				+ ";positionOffsetPixels=" + arg2);
	}

	@Override
	public void onPageSelected(int arg0) {
		Logger.d("GuidePageChangeListener", "onPageSelected() position=" + arg0);

		// After the loop, only dotViews[arg0] shows dot_select. arg0 must be below
		// dotViews.length.
		for(int i=0;i<activity.dotViews.length;i++){
			activity.dotViews[arg0].setBackgroundResource(R.drawable.dot_select);
			if(arg0!=i){
				activity.dotViews[i].setBackgroundResource(R.drawable.dot_normal);
			}
		}
	}

}
