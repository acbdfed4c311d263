/*
 * Shows a guide as a ViewPager of five full-screen images, with a row of dots marking the current
 * page. onCreate builds the layout and one dot per page, then attaches a GuidePageAdapter, which
 * decodes each page's bitmap when the page is created and recycles it when the page is destroyed.
 * It also attaches a GuidePageChangeListener, which moves the highlighted dot. The last page gets
 * a click listener built from the adapter, and goToMain opens AlrinorActivityGroup and finishes
 * the guide.
 */
package alrinor.goodstar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import alrinor.goodstar.R;
import alrinor.goodstar.common.BasicActivity;
import alrinor.goodstar.common.Logger;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import unnamed.GuideFinishClickListener;

public class GuideActivity extends BasicActivity {

	private  LinearLayout indicatorBar;

	private  ViewPager viewPager;
	private  LinearLayout skipBar;
	private  ViewGroup dotContainer;
	private  ViewGroup rootView;
	private  ImageView dotView;
	
		/**
		 * One dot per page, indexed like the pages and filled in onCreate before the pager gets
		 * its listener.
		 */
		ImageView[] dotViews;
		final int[] guideImageIds = {R.drawable.guide_1,
			R.drawable.guide_2,
			R.drawable.guide_3,
			R.drawable.guide_4,
			R.drawable.guide_5,};
		
		/**
		 * The adapter's item count and the size of dotViews both come from this, so each added
		 * image id adds a page and a dot.
		 */
		final int pageCount = guideImageIds.length;
		
	private boolean helpMode = false; //是否帮助模式
	
	/**
	 * These hooks are left empty; the whole layout is built in onCreate instead.
	 */
	@Override
	protected void setlayout() {
		
	}

	@Override
	protected void getIntentParams() {
		
	}

	@Override
	protected void findView() {
		
	}

	@Override
	protected void prepareData() {
		
	}

	@Override
	protected void setPageCode() {
		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must be called before any content is set, so it runs first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		super.onCreate(savedInstanceState);
		helpMode = getIntent().getBooleanExtra("help", false);  //取得是否有帮助模式参数
		
		LayoutInflater inflater=getLayoutInflater();
		dotViews=new ImageView[pageCount];
		rootView=(ViewGroup)inflater.inflate(R.layout.guide, null);
		dotContainer=(ViewGroup)rootView.findViewById(R.id.dotContainer);
		skipBar =(LinearLayout)rootView.findViewById(R.id.skip_bar);
		indicatorBar = (LinearLayout)rootView.findViewById(R.id.indicator_bar);
		
		viewPager=(ViewPager)rootView.findViewById(R.id.viewpager);
		for(int i=0;i<pageCount;i++){
			dotView=new ImageView(this);
			// Each dot is 20 by 20 pixels with 20 pixels of padding at left and right.
			android.view.ViewGroup.LayoutParams params = new android.view.ViewGroup.LayoutParams(20,20);
			dotView.setLayoutParams(params);
			dotView.setPadding(20,0,20,0);
			dotViews[i]=dotView;
			// Page 0 is shown first, so its dot starts selected.
			if (i==0) {
				dotViews[i].setBackgroundResource(R.drawable.dot_select);
			} else {
				dotViews[i].setBackgroundResource(R.drawable.dot_normal);
			}
			dotContainer.addView(dotViews[i]);
		}
		setContentView(rootView);
		// The listener indexes dotViews, so it is attached only after every dot exists.
		viewPager.setAdapter(new GuideActivity.GuidePageAdapter(this));
		viewPager.setOnPageChangeListener(new GuideActivity.GuidePageChangeListener(this));
		
		viewPager.setCurrentItem(0);
		Logger.d("GuideActivity", "UI thread id =" + getThreadInfo());
	}
	
	final String getThreadInfo() {
		return "   ThreadID=" + Thread.currentThread().getId();
	}
	
	public static boolean isHelpMode(GuideActivity guideActivity){
		return guideActivity.helpMode;
	}
	
	public static void goToMain(GuideActivity guideActivity) {
		guideActivity.startMainActivity();		
	}
	
	/**
	 * finish removes the guide, so Back from the main screen does not return to it.
	 */
	private void startMainActivity() {
		Intent intent = new Intent(this,AlrinorActivityGroup.class);
		startActivity(intent);
		Logger.d("guideTime",System.currentTimeMillis()+";startActivity()之后 ");
		finish();
		Logger.d("guideTime",System.currentTimeMillis()+";finish()之后");
	}
	

	/**
	 * pageViews holds each page's live ImageView between instantiateItem and destroyItem, so
	 * recycleAll can still reach pages the pager has kept.
	 */
	public static class GuidePageAdapter extends PagerAdapter {

		private ImageView[] pageViews;
		public final GuideActivity activity;

		/**
		 * Leaves pageViews null, and instantiateItem and destroyItem both read its length, so this
		 * belongs after paging has ended.
		 */
		public static void releaseViews(GuideActivity.GuidePageAdapter adapter) {
			adapter.recycleAll();

		}

		public GuidePageAdapter(GuideActivity theActivity) {
			activity = theActivity;
			pageViews = new ImageView[activity.guideImageIds.length];

		}

		@Override
		public int getCount() {
			Logger.d("GuideActivity", "getCount()***************    " + activity.getThreadInfo());
			return activity.pageCount;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Each page object is the ImageView itself, so identity is the whole test.
			boolean flag = view == object;
			String txt = "isViewFromObject()   param:view arg0="
					+ view + " ;  Object arg1=" + object + "   // result=" + flag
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
		public void destroyItem(View container, int position, Object object) {
			Logger.d("GuideActivity", "destroyItem()   param: View arg0 = " + container
					+ " ;int position= " + position + " ;  Object arg2=" + object
					+ "     " + activity.getThreadInfo());
			// The bitmap comes from the tag set in instantiateItem, and the view is cleared before
			// recycle so it never draws a recycled bitmap.
			ImageView v = ((ImageView) object);
			Bitmap b = (Bitmap) v.getTag();
			v.setImageBitmap(null);
			if (b != null) {
				b.recycle();
			}
			if (position >= 0 && position < pageViews.length) {
				pageViews[position] = null;
			}
			((ViewPager) container).removeView((View) object);
		}

		@Override
		public Object instantiateItem(View container, int position) {

			Logger.d("GuideActivity", "instantiateItem()    View arg0=" + container
					+ " ;  int position=" + position + "    " + activity.getThreadInfo());
			ImageView imgView = new ImageView(activity);
			ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);// 设置填 充整个屏幕。非常重要
			imgView.setLayoutParams(lp);
			// A new bitmap is decoded every time a page is created, so only pages the pager keeps
			// hold decoded images.
			Bitmap b = BitmapFactory.decodeResource(activity.getResources(),
					activity.guideImageIds[position]);
			imgView.setScaleType(ImageView.ScaleType.FIT_XY);
			// The tag keeps the bitmap so destroyItem and recycleView can recycle it later.
			imgView.setTag(b);
			imgView.setImageBitmap(b);

			// Only the last page, index 4 with five images, gets the finishing click listener,
			// built with this adapter.
			if (position == activity.pageCount - 1) {
				imgView.setOnClickListener(new GuideFinishClickListener(this));
			}
			if (position >= 0 && position < pageViews.length) {
				pageViews[position] = imgView;
			}
			((ViewPager) container).addView(imgView);
			return imgView;
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			// Nothing is saved, and restoreState ignores whatever it receives.
			return null;
		}

		@Override
		public void startUpdate(View container) {

		}

		public void finishUpdate(View container) {

		}

		/**
		 * 回收最后两页的图片，并释放页面数组
		 */
		private void recycleAll() {
			try {
				if (pageViews != null) {
					int len = pageViews.length;
					// Only the last one or two slots are freed, e.g. with five pages indices 4 and
					// 3, with one page only index 0.
					switch (len) {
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
					Bitmap bitmap = (Bitmap) imgView.getTag();
					if (bitmap != null) {
						imgView.setImageBitmap(null); // 释放Bitmap
						bitmap.recycle();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

	}

	/**
	 * Keeps the dot row in step with the selected page; the two scroll callbacks only log.
	 */
	static class GuidePageChangeListener implements ViewPager.OnPageChangeListener{

		final GuideActivity activity;

		GuidePageChangeListener(GuideActivity theActivity){
			activity = theActivity;
		}
		@Override
		public void onPageScrollStateChanged(int state) {
			Logger.d("GuidePageChangeListener", "onPageScrollStateChanged () arg0=" + state);
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			Logger.d("GuidePageChangeListener", "onPageScrolled() pageSize=" + activity.pageCount + ";position=" 
					+ position + ";positionOffset=" + positionOffset 
					+ ";positionOffsetPixels=" + positionOffsetPixels);
		}

		@Override
		public void onPageSelected(int position) {
			Logger.d("GuidePageChangeListener", "onPageSelected() position=" + position);

			// After the loop, only dotViews[position] shows dot_select. position must be below
			// dotViews.length.
			for(int i=0;i<activity.dotViews.length;i++){
				activity.dotViews[position].setBackgroundResource(R.drawable.dot_select);
				if(position!=i){
					activity.dotViews[i].setBackgroundResource(R.drawable.dot_normal);
				}
			}
		}

	}
}
