/*
 * Base activity whose onCreate runs the subclass hooks in a fixed order: getIntentParams,
 * setlayout, findView, prepareData and setPageCode, with receiver registration and title-bar
 * lookup in between. It then registers its ActivityState in ActivityStateList, and onPause and
 * onResume flip that state's isPause flag. prepareData(DataTask) stores the task and, when the
 * network is up, builds the progress view and starts a DataLoadTask; offline it shows a retry
 * dialog instead. onDestroy cancels a running load. The title bar, list footer, guide overlay and
 * progress widgets are looked up by resource id, so each stays null when the subclass layout lacks
 * it.
 */
package alrinor.goodstar.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.ProgressAnimationStartRunnable;
import unnamed.MarginAnimationListener;
import unnamed.GuideDismissListener;
import unnamed.FooterClickListener;
import unnamed.TaskResultHandler;
import unnamed.FinishOnClickListener;
import unnamed.RetryDialogClickListener;
import unnamed.GoSettingsClickListener;
import unnamed.CancelClickListener;
import unnamed.LeftButtonFinishClickListener;
import unnamed.RotateAnimationListener;
import unnamed.DataLoadTask;

import alrinor.goodstar.ActivityStateList;
import alrinor.goodstar.Alrinor;
import alrinor.goodstar.DefaultExceptionHandler;
import alrinor.goodstar.R;
import alrinor.goodstar.AlrinorPreferences;
import alrinor.goodstar.util.NetWorkInfo;
import alrinor.goodstar.view.LoadingView;

abstract public class BasicActivity extends Activity  {
	/**
	 * Static, so one single-thread executor is shared by every instance and handed out by
	 * getExecutor; tasks submitted to it run one at a time, in submission order.
	 */
	private final static ExecutorService executor = Executors.newSingleThreadExecutor();
	public final static String WEBVIEW_HTML_URL_DIR = "file:///android_asset/";
	public final static String WEBVIEW_HTML_NAME_KEY="com.alrinor.android.htmlName";
	public final static String WEBVIEW_TITLE_KEY="com.alrinor.android.title";
	/**
	 * Starts as not paused; this same object is added to ActivityStateList in onCreate and removed
	 * in onDestroy, so the list always holds the instance whose isPause is being updated.
	 */
	private ActivityStateList.ActivityState activityState= new ActivityStateList.ActivityState(false);//判定activity是否在后台
	/**
	 * Runs first in onCreate, before setlayout, so no views exist yet when it is called.
	 */
	abstract protected void getIntentParams();

	/**
	 * Runs after requestWindowFeature and before initTitleBar and findView, which both look up
	 * views in whatever layout this sets.
	 */
	abstract protected void setlayout();

	abstract protected void findView();

	abstract protected void prepareData();

	abstract protected void setPageCode();
     
	protected int pagecode;
	private LinearLayout progressLayout;
	private AnimationDrawable progressAnimation;
	private TextView progressMsgView,titleView;
	private Button leftButton,rightButton;
	/** 列表的加载页脚 **/
	protected RelativeLayout footerView;
	private TextView footerTextView;
	private ProgressBar footerProgressBar;
	private Button footerButton;
	private BasicActivity.DataTask dataTask;
	private DataLoadTask dataLoadTask;
	private BasicActivity.onFooterClick footerClick;
	private ImageView loadingImageView;
	private String shareImgPath;
	private boolean animationFlag;

	/**
	 * These static accessors hand one activity's private fields to code that holds the activity;
	 * each returns the field as it is, which can still be null before its setup step, such as the
	 * footer fields before getListFooterView.
	 */
	public static AnimationDrawable getProgressAnimation(BasicActivity basicActivity) {
		return basicActivity.progressAnimation;
	}
	public static ExecutorService getExecutor() {
		return executor;
	}
	public static ProgressBar getFooterProgress(BasicActivity basicActivity) {
		return basicActivity.footerProgressBar;
	}
	public static TextView getFooterLoadingText(BasicActivity basicActivity) {
		return basicActivity.footerTextView;
	}
	public static Button getFooterButton(BasicActivity basicActivity) {
		return basicActivity.footerButton;
	}

	public static Handler getHandler(BasicActivity basicActivity) {
		return basicActivity.handler;
	}

	public static BasicActivity.DataTask getDataTask(BasicActivity basicActivity) {
		return basicActivity.dataTask;
	}

	public static BasicActivity.onFooterClick getFooterClick(BasicActivity basicActivity) {
		return basicActivity.footerClick;
	}

	public static ImageView getGuideImage(BasicActivity basicActivity) {
		return basicActivity.guideImageView;
	}

	public static Animation getRotateAnimation(BasicActivity basicActivity) {
		return basicActivity.rotateAnimation;
	}

	public static boolean isButtonShown(BasicActivity basicActivity) {
		return basicActivity.animationFlag;
	}

	public static RelativeLayout.LayoutParams getButtonLayoutParams(BasicActivity basicActivity) {
		return basicActivity.layoutParams;
	}

	protected Bundle savedInstanceState;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The default handler is process-wide, so every onCreate replaces it with one bound to the
		// newest activity.
		Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(this));//给所有子线程添加异常捕获器
		RequestHead.init(this.getApplicationContext());
		// Window features must be requested before content is set, which is why this comes ahead
		// of setlayout.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		getIntentParams();
		
		// Registers for the exit and logout broadcasts. The receiver is unregistered in onDestroy
		// through unregisterExitReceiver.
		registerExitReceiver();
		setlayout();
		// Must follow setlayout, because it finds the title-bar buttons by id in the layout just
		// set.
		initTitleBar();
		
		findView();

		prepareData();
		
		setPageCode();
		// Registration happens only after all the hooks return, so if one of them throws, the
		// state is never added to the list.
		ActivityStateList.addState(activityState);
		Logger.d("UpdateReceiver", "add " + getClass().getSimpleName());
		
		
	}
	
	@Override
	protected void onStart(){
		super.onStart();
		// Runs on every start; addGuideImage returns early once this class is marked as guided.
		addGuideImage();//检查新手引导
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Cleared before the animation restart below, so code that reads this state sees the
		// activity as active.
		activityState.isPause = false;
		// The animation exists only after initProgressLayout found a progress layout. It is
		// stopped, then started from a posted runnable, so it animates again after resuming.
		if (progressAnimation != null) {
			progressAnimation.stop();
			handler.post(new ProgressAnimationStartRunnable(this));// 启动帧动画
		}
	}
	
	private BroadcastReceiver alrinorReceiver;
	/**
	 * The filter carries both the exit and logout actions, so one AlrinorBroadcastReceiver handles
	 * both broadcasts.
	 */
	private void registerExitReceiver() {
		alrinorReceiver = new AlrinorBroadcastReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction(Alrinor.EXITACTION);
		filter.addAction(Alrinor.LOGOUTACTION);
		this.registerReceiver(alrinorReceiver, filter);
		
		
	}
	
	private void unregisterExitReceiver() {
		// The field is null only if registration never ran, so the check avoids unregistering a
		// receiver that was never registered.
		if(alrinorReceiver!=null){
			this.unregisterReceiver(alrinorReceiver);
		}
		
		
	}
	@Override
	protected void onPause() {
		super.onPause();
		activityState.isPause = true;
	}
	
	@Override
	protected void onDestroy() {
		unregisterExitReceiver();
		super.onDestroy();
		// Only a RUNNING load is cancelled; a task that is still pending or has finished is left
		// alone.
		if (dataLoadTask != null
				&& dataLoadTask.getStatus() == AsyncTask.Status.RUNNING) {
			dataLoadTask.cancel(true);
		}
		ActivityStateList.delState(activityState);
		Logger.d("UpdateReceiver", "del " + getClass().getSimpleName());
	}

	/** 获取列表的加载页脚 */
	protected RelativeLayout getListFooterView(BasicActivity.onFooterClick ofc) {
		// Each call inflates a fresh footer and overwrites every footer field, so the accessors
		// always refer to the most recently created footer.
		footerClick = ofc;
		LayoutInflater mInflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		footerView = (RelativeLayout) mInflater.inflate(
				R.layout.list_footer_layout, null);
		footerProgressBar = (ProgressBar) footerView
				.findViewById(R.id.footer_progress_bar);
		footerTextView = (TextView) footerView
				.findViewById(R.id.footer_text_view);
		// The progress bar and text start hidden, leaving only the footer button visible until a
		// click changes them.
		footerProgressBar.setVisibility(View.GONE);
		footerTextView.setVisibility(View.GONE);
		footerButton = (Button) footerView.findViewById(R.id.footer_button);
		footerButton.setOnClickListener(new FooterClickListener(this, ofc));
		return footerView;
	}

	/**
	 * Exposed through getHandler; onResume uses it to post the runnable that restarts the progress
	 * animation.
	 */
	private Handler handler = new TaskResultHandler(this);
	/**
	 * Zero-sized params, exposed through getButtonLayoutParams.
	 */
	private RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
			0, 0);

	/**
	 * 初始化数据加载的进度布局
	 */
	private void initProgressLayout() {
		// When the layout has no progress_layout, this and the fields set below stay null, and
		// every null-checking progress method becomes a no-op.
		progressLayout = (LinearLayout) this.findViewById(R.id.progress_layout);
		if (null != progressLayout) {
			// Clearing first stops repeated calls, one for each prepareData, from stacking several
			// loading views.
			progressLayout.removeAllViews();
			LinearLayout ll = new LoadingView(this)
					.addLoadingLinearLayout();
			loadingImageView = (ImageView) ll.findViewById(R.id.progress_iv);
			progressMsgView = (TextView) ll.findViewById(R.id.progress_msg);
			progressLayout.addView(ll);
			// The cast requires the progress_iv background to be an AnimationDrawable; onResume
			// restarts it.
			progressAnimation = (AnimationDrawable) ll
					.findViewById(R.id.progress_iv).getBackground();
		}
	}

	/**
	 * Keeps the task so that getDataTask can return it. Online, it rebuilds the progress view,
	 * cancels any running load and starts a new DataLoadTask; offline, it shows a dialog whose
	 * retry button goes to RetryDialogClickListener and whose back button goes to
	 * FinishOnClickListener.
	 */
	public void prepareData(BasicActivity.DataTask dataTask) {
		this.dataTask = dataTask;
		if (NetWorkInfo.isNetAvailable(this)) {
			initProgressLayout();
			
			// 取消正在运行的加载任务
			if (dataLoadTask != null
					&& dataLoadTask.getStatus() == AsyncTask.Status.RUNNING) {
				dataLoadTask.cancel(true);
			}
			dataLoadTask = new DataLoadTask(this, null);
			// The task is started with an empty argument array.
			dataLoadTask.execute(new String[0]);
		} else {
			if (!NetWorkInfo.isNetAvailable(this)) {
				new AlertDialog.Builder(this)
						.setTitle(R.string.requst_data_err_hint)
						.setMessage(R.string.requst_data_err)
						.setPositiveButton("重试",
								new RetryDialogClickListener(this))
						.setNegativeButton("返回",
								new FinishOnClickListener(this, this)).create()
						.show();
			}
		}
	}

	
	/**
	 * With requireNet false, the call goes to prepareData(dataTask), which still checks the
	 * network and shows its own retry dialog when offline. With requireNet true while offline, the
	 * no-network dialog from dealNoNet is shown and no task is stored.
	 */
	protected void prepareData(Boolean requireNet,BasicActivity.DataTask dataTask){
		if(!requireNet.booleanValue() || NetWorkInfo.isNetAvailable(this)){
			prepareData(dataTask);
		}else{
			dealNoNet();
		}
	};
	
	/**
	 * Scales from full size to toX by toY around the point half across and 45% down the view, over
	 * 500 ms. For example, (1.2, 1.2) grows the view by 20%; because fill-after is false, the view
	 * returns to its own size when the animation ends.
	 */
	protected Animation setAnimScale(float toX, float toY){
			scaleAnimation = new ScaleAnimation(1, toX,1,toY,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.45f); 
			scaleAnimation.setInterpolator(this,android.R.anim.accelerate_decelerate_interpolator);
			scaleAnimation.setDuration(500);
			scaleAnimation.setFillAfter(false);
			return scaleAnimation;
	}
	
	
	protected Animation animRotate(float toDegrees, float pivotXPos,
			float pivotYPos) {
		// The rotation runs from 0 to toDegrees, and the pivots are fractions of the view. No
		// duration is set, so the caller must set one.
		rotateAnimation = new RotateAnimation(0,toDegrees,Animation.RELATIVE_TO_SELF,pivotXPos,Animation.RELATIVE_TO_SELF,pivotYPos);
		// The listener is given this activity; getRotateAnimation exposes the same animation
		// object stored in the field.
		rotateAnimation.setAnimationListener(new RotateAnimationListener(this));
		return rotateAnimation;
	}

	private Animation translateAnimation;
	private Animation rotateAnimation;
	private Animation scaleAnimation;

	protected Animation animTranslate(float toX, float toY,
			final int oldLeftMargin, final int oldTopMargin,
			final Button buyTogetherImageView, final long toClickduration) {
		// X moves from 0 to toX and Y from 0 to toY, in pixels. For example, (100, 50)
		// moves the view 100 right and 50 down.
		translateAnimation = new TranslateAnimation(0, toX, 0, toY);
		// The listener receives the button and its old margins, which are fixed at the moment the
		// animation is built.
		translateAnimation.setAnimationListener(new MarginAnimationListener(
				this, buyTogetherImageView, oldLeftMargin, oldTopMargin));
		translateAnimation.setDuration(toClickduration);
		return translateAnimation;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	};

	/** 添加菜单点击后响应动作 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the item whose id is Menu.FIRST + 5, which is 6, finishes the activity. Every
		// selection returns true, so the superclass never handles a menu item.
		switch (item.getItemId()) {
		case Menu.FIRST + 5:// 退出
			finish();
			break;
		}
		return true;
	}

	// 无网络连接提示
	public void dealNoNet() {
		// The dialog appears only if the network is down at the moment of the call. The "确定"
		// button goes to CancelClickListener and the "设置网络" button goes to
		// GoSettingsClickListener.
		if (!NetWorkInfo.isNetAvailable(this)) {
			new AlertDialog.Builder(this).setTitle("无网络连接").setMessage("没有可用的网络连接").setNegativeButton(
							"确定", new CancelClickListener(this)).setPositiveButton("设置网络",
							new GoSettingsClickListener(this)).create().show();
		}
	}

	public Button getRightButton(){
		return this.rightButton;
	}
	
	
	public void setGridViewTabHeightToDefault(GridView gv){
		if(gv!=null){
			ViewGroup.LayoutParams params = gv.getLayoutParams();
			// Layout params measure height in pixels, so this sets a fixed 96 px regardless of
			// screen density; gv must already have layout params.
			params.height = 96;
			gv.setLayoutParams(params);
		}
	};
	
	
	/**
	 * 显示进度条或提示语
	 * 
	 * @param text
	 *            提示语
	 * */
	public void showProgress(String text) {
		// This does not call initProgressLayout, so it has no effect until the progress layout has
		// been initialised.
		if (null != progressLayout) {
			progressLayout.setVisibility(View.VISIBLE);
		}
		if (null != loadingImageView) {
			loadingImageView.setVisibility(View.VISIBLE);
		}
		if (null != progressMsgView) {
			progressMsgView.setVisibility(View.VISIBLE);
			progressMsgView.setText(text);
		}
	}

	/**
	 * 显示提示语
	 * 
	 * @param msg
	 *            提示语
	 * */
	protected void showProgressMsg(String msg) {
		// Builds the progress view lazily, hides the spinner image and changes only the text,
		// leaving the message view's current visibility as it is.
		if (null == progressLayout) {
			initProgressLayout();
		}
		if (null != progressLayout) {
			progressLayout.setVisibility(View.VISIBLE);
		}
		if (null != loadingImageView) {
			loadingImageView.setVisibility(View.GONE);
		}
		if (null != progressMsgView) {
			progressMsgView.setText(msg);
		}
	}

	/**
	 * 显示提示语，并设置提示语监听
	 * 
	 * @param msg
	 *            提示语
	 * @param olc
	 *            添加的监听
	 * */
	protected void showProgressMsg(String msg, View.OnClickListener olc) {
		// Unlike the one-argument form, nothing is null-checked here, so the layout must contain
		// progress_layout or this throws.
		if (null == progressLayout) {
			initProgressLayout();
		}
		progressLayout.setVisibility(View.VISIBLE);
		loadingImageView.setVisibility(View.GONE);
		progressMsgView.setText(msg);
		progressMsgView.setOnClickListener(olc);
	}

	/**
	 * 设置提示语监听
	 * 
	 * @param olc
	 *            添加的监听
	 * */
	protected void setErrMsgClickListener(View.OnClickListener olc) {
		// Requires initProgressLayout to have set progressMsgView first.
		progressMsgView.setOnClickListener(olc);
	}

	/**
	 * 隐藏进度条
	 * */
	public void hideProgress() {
		if (null != progressLayout) {
			// INVISIBLE rather than GONE, so the progress area keeps its space in the layout.
			progressLayout.setVisibility(View.INVISIBLE);
		}
	}
	public void addGuideImage(){
		View decorView = this.getWindow().getDecorView(); 
		// The guide is added only when the decor view holds R.id.main, this class has not been
		// marked as guided, the parent of R.id.main is a FrameLayout and a guide resource has been
		// set. Because this runs from onStart, setGuideResId has to be called before then, for
		// example from an onCreate hook.
		View contentView = decorView.findViewById(R.id.main);
		if(contentView!=null){
			if(AlrinorPreferences.activityIsGuided(this, this.getClass().getName())){
				return;
			}
			ViewParent parent = contentView.getParent();
			if(parent instanceof FrameLayout){
				final FrameLayout parentView = (FrameLayout)parent;
				if(guideResId!=0){
					guideImageView = new ImageView(this);
					// Added as a full-screen, invisible, FIT_XY overlay on top of the content;
					// GuideDismissListener handles clicks on it together with the parent frame.
					guideImageView.setVisibility(View.INVISIBLE);
					FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,FrameLayout.LayoutParams.FILL_PARENT);
					guideImageView.setLayoutParams(params);
					guideImageView.setScaleType(ImageView.ScaleType.FIT_XY);
					guideImageView.setImageResource(guideResId);
					guideImageView.setOnClickListener(new GuideDismissListener(this, parentView));
					parentView.addView(guideImageView);
				}
			}
		}
		
	}
	
	private ImageView guideImageView;
	/**
	 * Zero means no guide image, and addGuideImage then adds nothing.
	 */
	private int guideResId = 0;
	public void setGuideResId(int resId) {
		guideResId = resId;
	}
	
	/**
	 * tab顶部工具条相关
	 */
	private void initTitleBar() {
		// Any of these ids missing from the layout leaves its field null. The left button, when
		// present, gets a click listener by default; the right button gets none.
		leftButton = (Button) this.findViewById(R.id.loc_pg_left_m);
		titleView = (TextView) this.findViewById(R.id.loc_pg_ttl_m);
		rightButton = (Button) this.findViewById(R.id.loc_pg_right_m);
		if (leftButton != null) {
			leftButton.setOnClickListener(new LeftButtonFinishClickListener(this));
		}
	}

	/** 设置title */
	protected void setTitle(String titleValue) {
		// This String overload requires loc_pg_ttl_m to exist; a null titleView throws here.
		titleView.setText(titleValue);
	}

	/** 需要右边按钮的情况 */
	protected void setRightTextStr(String rightValue) {
		// Setting text also makes the button visible, so a hidden right button appears on the
		// first call.
		rightButton.setText(rightValue);
		rightButton.setVisibility(View.VISIBLE);
	}

	protected void setLeftTextStr(String leftValue) {
		leftButton.setText(leftValue);
		leftButton.setVisibility(View.VISIBLE);
	}

	/** 设置右边按钮的图片 */
	protected void setRightBg(Drawable rightBmp) {
		rightButton.setBackgroundDrawable(rightBmp);
		rightButton.setVisibility(View.VISIBLE);
	}

	protected void setLeftBg(Drawable leftBmp) {
		leftButton.setBackgroundDrawable(leftBmp);
	}

	protected void setLeftOnClick(View.OnClickListener listener) {
		leftButton.setOnClickListener(listener);
	}

	protected void setRightOnClick(View.OnClickListener listener) {
		rightButton.setOnClickListener(listener);
	}

	protected void setLeftVisible(boolean visible) {
		// INVISIBLE keeps the button's space, so the title does not shift when a button is hidden.
		if (visible) {
			leftButton.setVisibility(View.VISIBLE);
		} else {
			leftButton.setVisibility(View.INVISIBLE);
		}
	}

	protected void setRightVisible(boolean visible) {
		if (visible) {
			rightButton.setVisibility(View.VISIBLE);
		} else {
			rightButton.setVisibility(View.INVISIBLE);
		}
	}
	
	public void showToastMsg(String msg){
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show(); 
	}
	
	/* 根据图片名称读取缩略图 */
    protected Bitmap loadImgThumbnail(String imgName,int kind) {
        // Finds external images whose display name matches exactly and takes the _ID of the first
        // row. It then asks for a thumbnail of the given kind, with a sample size of 1 so no extra
        // downsampling is applied. It returns null when no image matches.
        Bitmap bitmap = null;
 
        String[] proj = { MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DISPLAY_NAME };
 
        // managedQuery hands the cursor's lifecycle to the activity.
        Cursor cursor = managedQuery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, proj,
                MediaStore.Images.Media.DISPLAY_NAME + "=?", new String[] { String.valueOf(imgName) },
                null);
 
        if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
            ContentResolver crThumb = getContentResolver();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            bitmap = MediaStore.Images.Thumbnails.getThumbnail(crThumb, cursor.getInt(0), kind, options);
        }
        return bitmap;
    }
    
    protected void setShareImgPath(String imgPath){
    	this.shareImgPath = imgPath;
    }

	/**
	 * Passed to prepareData and returned by getDataTask.
	 */
	public static interface DataTask {
		public void onPreExecute();

		public boolean doInBackground();

		public void showData();

		public void showErr();
	}

	/**
	 * Stored by getListFooterView, passed to the footer button's FooterClickListener and returned
	 * by getFooterClick.
	 */
	public static interface onFooterClick {
		public boolean doInThread();

		public void notifyChanged();

		public void showErr();
	}
}
