package alrinor.goodstar.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import unnamed.GuideFinishClickListener;

import alrinor.goodstar.common.Logger;

/**
 * Each guide page decodes its own Bitmap and stores it as the view's tag, so destroyItem and
 * recycleAll can recycle it later.
 */
public class GuideActivity$GuidePageAdapter extends PagerAdapter {

	private ImageView[] pageViews;
	public final GuideActivity activity;

	public static void releaseViews(GuideActivity$GuidePageAdapter guideActivity$GuidePageAdapter) {
		guideActivity$GuidePageAdapter.recycleAll();

	}

	public GuideActivity$GuidePageAdapter(GuideActivity theActivity) {
		activity = theActivity;
		// This array has one slot per guide image and holds the pages that currently exist.
		pageViews = new ImageView[activity.guideImageIds.length];

	}

	@Override
	public int getCount() {
		Logger.d("GuideActivity", "getCount()***************    " + activity.getThreadInfo());
		return activity.pageCount;
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// The ImageView returned by instantiateItem is itself the page key.
		boolean flag = arg0 == arg1;
		String txt = "isViewFromObject()   param:view arg0="
				+ arg0 + " ;  Object arg1=" + arg1 + "   // result=" + flag
				+ "    " + activity.getThreadInfo();
		Logger.d("GuideActivity", txt);
		return flag;
	}

	public int getItemPosition(Object object) {
		int position = super.getItemPosition(object);
		Logger.d("GuideActivity", "getItemPosition()   param: object = " + object
				+ "// result=" + position
				+ "    " + activity.getThreadInfo());
		return position;
	}

	@Override
	public void destroyItem(View arg0, int arg1, Object arg2) {
		Logger.d("GuideActivity", "destroyItem()   param: View arg0 = " + arg0
				+ " ;int position= " + arg1 + " ;  Object arg2=" + arg2
				+ "     " + activity.getThreadInfo());
		ImageView v = ((ImageView) arg2);
		Bitmap b = (Bitmap) v.getTag();
		// The view is detached from the Bitmap before recycling, so it never draws a recycled
		// bitmap.
		v.setImageBitmap(null);
		if (b != null) {
			b.recycle();
		}
		// Positions outside the array leave it unchanged.
		if (arg1 >= 0 && arg1 < pageViews.length) {
			pageViews[arg1] = null;
		}
		((ViewPager) arg0).removeView((View) arg2);
	}

	@Override
	public Object instantiateItem(View arg0, int arg1) {

		Logger.d("GuideActivity", "instantiateItem()    View arg0=" + arg0
				+ " ;  int position=" + arg1 + "    " + activity.getThreadInfo());
		ImageView imgView = new ImageView(activity);
		// -1 is MATCH_PARENT for both width and height.
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(-1, -1);// 设置填 充整个屏幕。非常重要
		imgView.setLayoutParams(lp);
		Bitmap b = BitmapFactory.decodeResource(activity.getResources(),
				activity.guideImageIds[arg1]);
		imgView.setScaleType(ImageView.ScaleType.FIT_XY);
		imgView.setTag(b);
		imgView.setImageBitmap(b);

		// Only the last page accepts a click. GuideFinishClickListener receives this adapter.
		if (arg1 == activity.pageCount - 1) {
			imgView.setOnClickListener(new GuideFinishClickListener(this));
		}
		if (arg1 >= 0 && arg1 < pageViews.length) {
			pageViews[arg1] = imgView;
		}
		((ViewPager) arg0).addView(imgView);
		return imgView;
	}

	@Override
	public void restoreState(Parcelable arg0, ClassLoader arg1) {
	}

	@Override
	public Parcelable saveState() {
		// No pager state is saved, and restoreState ignores what it is given.
		return null;
	}

	@Override
	public void startUpdate(View arg0) {

	}

	public void finishUpdate(View arg0) {

	}

	/**
	 * 回收最后两页的图片，并释放页面数组
	 */
	private void recycleAll() {
		ImageView[] viewss = this.pageViews;
		try {
			// pageViews is set to null at the end, so a second call does nothing.
			if (viewss != null) {
				int len = pageViews.length;
				switch (len) {
				// With a single page, len - 2 would be -1, so only the last slot is handled.
				case 1:
					this.recycleView(pageViews[len - 1]);
					this.pageViews[len - 1] = null;
					break;
				default:
					this.recycleView(pageViews[len - 1]);
					this.pageViews[len - 1] = null;
					this.recycleView(pageViews[len - 2]);
					this.pageViews[len - 2] = null;
					break;

				}
				pageViews = null;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 回收资源
	 *
	 * @param imgView
	 */
	private void recycleView(ImageView imgView) {
		if (imgView != null) {
			try {
				// The tag is expected to hold a Bitmap or null. Any exception is caught and
				// printed.
				Bitmap bitmap2 = (Bitmap) imgView.getTag();
				if (bitmap2 != null) {
					imgView.setImageBitmap(null); // 释放Bitmap
					bitmap2.recycle();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
