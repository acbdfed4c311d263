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

public class GuideActivity extends BasicActivity {

	private  LinearLayout indicatorBar;

	private  ViewPager viewPager;
	private  LinearLayout skipBar;
	private  ViewGroup dotContainer;
	private  ViewGroup rootView;
	private  ImageView dotView;
	
		ImageView[] dotViews;
		final int[] guideImageIds = {R.drawable.guide_1,
			R.drawable.guide_2,
			R.drawable.guide_3,
			R.drawable.guide_4,
			R.drawable.guide_5,};
		
		/**
		 * The guide length comes from guideImageIds. The dot count and the adapter's getCount both
		 * follow it.
		 */
		final int pageCount = guideImageIds.length;
		
	private boolean helpMode = false; //是否帮助模式
	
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
		// A window feature must be requested before any content view is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		super.onCreate(savedInstanceState);
		// If the "help" extra is absent, helpMode is false.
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
			// Each dot is 20x20 px with 20 px of left and right padding.
			android.view.ViewGroup.LayoutParams params = new android.view.ViewGroup.LayoutParams(20,20);
			dotView.setLayoutParams(params);
			dotView.setPadding(20,0,20,0);
			dotViews[i]=dotView;
			// Only the first dot is highlighted, matching setCurrentItem(0) below.
			if (i==0) {
				dotViews[i].setBackgroundResource(R.drawable.dot_select);
			} else {
				dotViews[i].setBackgroundResource(R.drawable.dot_normal);
			}
			dotContainer.addView(dotViews[i]);
		}
		setContentView(rootView);
		viewPager.setAdapter(new GuideActivity$GuidePageAdapter(this));
		viewPager.setOnPageChangeListener(new GuideActivity$GuidePageChangeListener(this));
		
		viewPager.setCurrentItem(0);
		Logger.d("GuideActivity", "UI thread id =" + getThreadInfo());
	}
	
	/**
	 * Used in log lines to show which thread the pager callbacks run on.
	 */
	final String getThreadInfo() {
		return "   ThreadID=" + Thread.currentThread().getId();
	}
	
	/**
	 * Static accessors give the pager helper classes access to private members.
	 */
	public static boolean isHelpMode(GuideActivity guideActivity){
		return guideActivity.helpMode;
	}
	
	public static void goToMain(GuideActivity guideActivity) {
		guideActivity.startMainActivity();		
	}
	
	private void startMainActivity() {
		Intent intent = new Intent(this,AlrinorActivityGroup.class);
		startActivity(intent);
		Logger.d("guideTime",System.currentTimeMillis()+";startActivity()之后 ");
		// finish() takes the guide off the back stack, so Back from the main screen does not
		// return here.
		finish();
		Logger.d("guideTime",System.currentTimeMillis()+";finish()之后");
	}
	
}
