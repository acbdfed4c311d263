/*
 * Hosts a menu button and three share buttons in a RelativeLayout, and draws a translucent pie
 * wedge behind them while the menu is open. The constructors create the paint and the buttons. The
 * first measure pass that reports both a nonzero width and a nonzero height then computes the
 * pixel geometry, applies layout parameters and attaches one click listener per button. Those
 * listeners, defined elsewhere, run the open and close sequence through the animation helpers.
 * They reach the private state (busy and pending flags, positions, buttons, shared layout
 * parameters) through the static accessors at the end. setShareType must be called before
 * getShareDialog returns anything but null.
 */
package alrinor.goodstar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.RelativeLayout;

import unnamed.ShareToggleClickListener;
import unnamed.SmsShareItemClickListener;
import unnamed.WeiboShareItemClickListener;
import unnamed.MailShareItemClickListener;
import unnamed.ShareAnimationEndListener;
import unnamed.RotateAnimationListener;
import unnamed.ShareItemAnimationListener;

import alrinor.goodstar.R;
import alrinor.goodstar.view.ShareDialog.ShareType;
import alrinor.goodstar.common.Logger;
import alrinor.goodstar.util.AppUtil;

//与弹出动画相关的View
public class ShareRelativeLayout extends RelativeLayout {

	/**
	 * The menu button toggles the menu; the other three are the share targets and start hidden.
	 */
	private Button menuButton,weiboButton,mailButton,msgButton;
	/**
	 * One LayoutParams instance is shared by all three share buttons, so changing its margins
	 * moves all of them at once.
	 */
	private RelativeLayout.LayoutParams btnLayoutParams;

	/**
	 * The three share flags mark a share that waits for its button's animation to end. They are
	 * set by the listeners through the static accessors below. busy marks that an open or close
	 * animation is in progress.
	 */
	private boolean weiboSharePending,mailSharePending,menuOpen,smsSharePending;
	private boolean busy;//按钮点击后，正在拉开或者收回中，忙状态

	/**
	 * Measured size in pixels; it stays zero until onMeasure sees a nonzero spec and is never
	 * reset afterwards.
	 */
	private int width,height;
	/**
	 * Top-left margins of the menu button in pixels: 15 dp from the left, and 120 dp above the
	 * bottom of the measured height.
	 */
	private int btnTop,btnLeft;
	private final int stateClosed = 0;
	private final int stateOpen = 1;
	/**
	 * These start as 35 dp and initGeometry overwrites them with the pixel value, so that
	 * conversion must run only once; the onMeasure guard makes sure of this.
	 */
	private int buttonWidth = 35;
	private int buttonHeight = 35;
	private Context context;
	/**
	 * Each field holds the most recent animation its helper built; each call replaces the previous
	 * one.
	 */
	private Animation scaleAnim,translateAnim,rotateAnim;	
	/**
	 * Arc radius in pixels, converted from 90 dp in initGeometry.
	 */
	private int radius ;
	private ShareClickListener shareClickListener;
	private ShareDialog shareDialog;

	//控制动画用参数
	private Paint paint;
	/**
	 * Copies of the menu button's left and top margins, handed to the listeners as the start
	 * point.
	 */
	private int startX,startY;
	/**
	 * Square with sides of 2 * radius, centred on the menu button and used as the oval for the
	 * wedge.
	 */
	private RectF arcBounds;
	/**
	 * Degrees between neighbouring share buttons on the quarter circle: 90 / itemCount, which is
	 * 30 with three items.
	 */
	private double angleStep;
	private int itemCount = 3; 
	/**
	 * Each array holds {x, y}, the cosine and sine parts of radius at the item's angle, truncated
	 * to int. The accessors return the live array, so any caller change alters the layout's own
	 * values.
	 */
	private int[] msgPosition = new int[2];
	private int[] weiboPosition = new int[2];
	private int[] mailPosition = new int[2];

	/**
	 * All three constructors run initViews, so the buttons and the paint exist before the first
	 * measure pass.
	 */
	public ShareRelativeLayout(Context context) {
		super(context);
		initViews(context);
	}		

	public ShareRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	public ShareRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	/**
	 * 外界调用，设置分享类型
	 * @param shareType 分享类型
	 * @param sPath 分享文本内容描述
	 */
	public void setShareType(ShareType shareType,String sPath){
		// Creates a new ShareDialog on each call and replaces the previous one.
		shareDialog = new ShareDialog(context, shareType,sPath);
	}
	
	public void setShareClickListener(ShareClickListener shareClickListener) {
		this.shareClickListener = shareClickListener;
	}
	
	/**
	 * 初始化所有关于位置的数据。
	 * @param context
	 */
	private void initGeometry(Context context) {
		// Needs height from onMeasure and the paint from initViews; both are in place when
		// layoutButtons calls this.
		radius = AppUtil.dip2px(context, 90);
		btnLeft = AppUtil.dip2px(this.context, 15);
		buttonWidth = AppUtil.dip2px(this.context, buttonWidth);
		buttonHeight = AppUtil.dip2px(this.context, buttonHeight);
		btnTop = height - AppUtil.dip2px(this.context, 120);
		startX = btnLeft;
		startY = btnTop;
		// Float division: 90 / 3 = 30.0 degrees per step.
		angleStep = (90.0f / itemCount) * 1.0f;

		// With a 30-degree step the points sit at 90°, 60° and 30°, about (0, r), (0.5r, 0.87r)
		// and (0.87r, 0.5r). Each part is truncated toward zero, so r = 180 gives 155 rather than
		// 155.9.
		msgPosition[0] = (int) (radius * Math.cos(degress2Radian(90.0)));
		msgPosition[1] = (int) (radius * Math.sin(degress2Radian(90.0)));
		weiboPosition[0] = (int) (radius * Math.cos(degress2Radian(90.0 - angleStep)));
		weiboPosition[1] = (int) (radius * Math.sin(degress2Radian(90.0 - angleStep)));
		mailPosition[0] = (int) (radius * Math.cos(degress2Radian(90.0 - angleStep * 2)));
		mailPosition[1] = (int) (radius * Math.sin(degress2Radian(90.0 - angleStep * 2)));
		// The centre uses buttonWidth on both axes; this matches the height because both start at
		// 35 dp.
		int cx = startX + buttonWidth/2;
		int cy = startY + buttonWidth/2;
		arcBounds = new RectF(cx - radius , cy - radius ,cx + radius , cy + radius);
		// The gradient runs vertically in canvas coordinates from y = 0 to y = radius, fading from
		// 0x66666666 to 0, and mirrors beyond that band.
		paint.setShader(new LinearGradient(0f, 0f, 0f, radius,0x66666666,0,Shader.TileMode.MIRROR));
		Logger.d("cal", "btnMsgXY={"+msgPosition[0]+","+msgPosition[1]+"}");
		Logger.d("cal", "btnWeiBoXY={"+weiboPosition[0]+","+weiboPosition[1]+"}");
		Logger.d("cal", "btnMailXY={"+mailPosition[0]+","+mailPosition[1]+"}");
		Logger.d("cal", "btnMailXY={"+mailPosition[0]+","+mailPosition[1]+"}");
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Geometry and button layout are built only on the first pass with both sizes, because
		// btnTop depends on height.
		if (width == 0 || height == 0) {
			width = MeasureSpec.getSize(widthMeasureSpec);
			height = MeasureSpec.getSize(heightMeasureSpec);
			if (width != 0 && height != 0) {
				// This runs at most once: after both sizes are stored, the outer check never
				// passes again.
				layoutButtons();
			}
			Logger.d("ShareRelativeLayout", "width=" + width + ";height=" + height);
		}
		// Called after the new LayoutParams are set, so the children are measured with them in
		// this same pass.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}	
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// onDraw runs before the children are drawn, so the wedge appears beneath the buttons; the
		// invalidate in toggleMenu triggers the redraw.
		if(menuOpen){
			drawProgressArc(canvas);
		}
	}

	private void drawProgressArc(Canvas canvas) {
		// Pie wedge (useCenter true) that starts at 270°, straight up on the y-down canvas, and
		// sweeps clockwise by angleStep * 2 = 60°.
		canvas.drawArc(arcBounds,270f, (float)(angleStep*2), true, paint);
	}


	/**
	 * 初始化控件布局参数
	 */
	private void layoutButtons() {
		initGeometry(context);
		// The share buttons get the same margins as the menu button, so they start stacked at its
		// corner.
		btnLayoutParams.setMargins(btnLeft, btnTop, 0,0);
		// The menu button gets its own params, sized to the converted pixel width and height.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(0,0);
		layoutParams.height = buttonHeight;
		layoutParams.width = buttonWidth;
		layoutParams.setMargins(btnLeft, btnTop, 0,0);
		menuButton.setLayoutParams(layoutParams);
		weiboButton.setLayoutParams(btnLayoutParams);
		mailButton.setLayoutParams(btnLayoutParams);
		msgButton.setLayoutParams(btnLayoutParams);
		// Each listener is built with this layout and reaches its state through the static
		// accessors below.
		menuButton.setOnClickListener(new ShareToggleClickListener(this));
		weiboButton.setOnClickListener(new SmsShareItemClickListener(this));
		mailButton.setOnClickListener(new WeiboShareItemClickListener(this));
		msgButton.setOnClickListener(new MailShareItemClickListener(this));
	}

	/**
	 * 初始化控件和变量的View.
	 */
	private void initViews(Context context) {
		// ViewGroups skip onDraw by default; the setWillNotDraw(false) call below is what lets the
		// wedge be drawn.
		this.context = context;
		// important
		this.setWillNotDraw(false);
		
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);
		// The paint's alpha still applies, but the shader set in initGeometry supplies the colours
		// when drawing.
		paint.setColor(0xff0000ff);
		
		// Zero-sized at first; layoutButtons fills in the margins.
		btnLayoutParams = new RelativeLayout.LayoutParams(0, 0);
		menuButton = new Button(context);
		menuButton.setBackgroundResource(R.drawable.icon_xiangqingfen_usel);
		// The background must be a BitmapDrawable, or this cast throws.
		BitmapDrawable bitmapDrawable = (BitmapDrawable) menuButton
		.getBackground();
		bitmapDrawable.setAntiAlias(true);
		weiboButton = new Button(context);
		weiboButton.setBackgroundResource(R.drawable.icon_xiangqingfen_sina_usel);
		mailButton = new Button(context);
		mailButton.setBackgroundResource(R.drawable.icon_xiangqingfen_11_usel);
		msgButton = new Button(context);
		msgButton.setBackgroundResource(R.drawable.icon_xiangqingfen_dx_usel);
		// Only the menu button is visible at first.
		weiboButton.setVisibility(View.INVISIBLE);
		mailButton.setVisibility(View.INVISIBLE);
		msgButton.setVisibility(View.INVISIBLE);

		this.addView(weiboButton);
		this.addView(mailButton);
		this.addView(msgButton);
		// The menu button is added last, so it is drawn above the share buttons stacked at the
		// same spot.
		this.addView(menuButton);

	}

	public Animation setAnimScale(float toX, float toY, Button button) {
		// Scales around a pivot at 50% of the button's width and 45% of its height.
		scaleAnim = new ScaleAnimation(1.0f, toX, 1.0f, toY, Animation.RELATIVE_TO_SELF,
				0.5f, Animation.RELATIVE_TO_SELF, 0.45f);
		scaleAnim.setInterpolator(context, android.R.anim.accelerate_decelerate_interpolator);
		scaleAnim.setDuration(500);
		// With fillAfter false, the button returns to its normal size when the animation ends; the
		// listener is told which button finished.
		scaleAnim.setFillAfter(false);
		scaleAnim.setAnimationListener(new ShareAnimationEndListener(this,button));
		// Starts at once on the given button; the returned object is the same one stored in
		// scaleAnim.
		button.startAnimation(scaleAnim);
		return scaleAnim;
	}

	protected Animation animRotate(float toDegrees, float pivotXPos, float pivotYPos) {
		// Only builds the animation: no duration is set and nothing starts it here, so the caller
		// must attach it to a view.
		rotateAnim=new RotateAnimation(0f, toDegrees, Animation.RELATIVE_TO_SELF, pivotXPos, Animation.RELATIVE_TO_SELF, pivotYPos);
		rotateAnim.setAnimationListener(new RotateAnimationListener(this));
		return  rotateAnim;
	}

	//仅作为移动动画（x水平移动到x点，y竖直到y点,
	// 其中x-y为相对于移动之前的坐标位置）
	//		leftMargin与topMargin为该按钮移动后所在屏幕位置（即终点位置）
	public void animTranslate(float toX, float toY,int leftMargin, int topMargin,Button button,long duration) {
		// The offsets are relative to the button's current position; the listener receives the
		// final margins and the duration.
		translateAnim = new TranslateAnimation(0f, toX, 0f, toY);
		translateAnim.setAnimationListener(new ShareItemAnimationListener(this, button, leftMargin, topMargin, duration));
		translateAnim.setDuration(duration);
		// fillAfter is not set, so the view shows its laid-out position again once the animation
		// ends.
		button.startAnimation(translateAnim);
	}

	public double degress2Radian(double degree) { 
		// Example: 90 becomes π / 2 ≈ 1.5708, and 30 becomes about 0.5236.
		return Math.PI / 180 * degree; 
	} 


	private void toggleMenu(){
		// Flips menuOpen, swaps the menu icon to match, and invalidates so onDraw adds or removes
		// the wedge; reached only through doToggleMenu.
		if (menuOpen){
			menuOpen = false;
		}else{
			menuOpen = true;
		}
		if(menuOpen){

			menuButton.setBackgroundResource(R.drawable.icon_xiangqingfen_sel);
		}else{
			menuButton.setBackgroundResource(R.drawable.icon_xiangqingfen_usel);
		}
		invalidate();
	}

	public void setBtnClickable( boolean flag)
	{
		weiboButton.setClickable(flag);
		mailButton.setClickable(flag);
		msgButton.setClickable(flag);
		menuButton.setClickable(flag);
	}

	// 供监听器访问内部状态
	public static RelativeLayout.LayoutParams setBtnLayoutParams(ShareRelativeLayout layout, RelativeLayout.LayoutParams params){
		// Replaces only the field; buttons that already hold the old params keep them until params
		// are set on them again.
		layout.btnLayoutParams = params;
		return params;
	}

	public static void doToggleMenu(ShareRelativeLayout layout){
		layout.toggleMenu();
	}

	/**
	 * The setters in this group store the value and return it unchanged.
	 */
	public static boolean setBusy(ShareRelativeLayout layout, boolean busy){
		layout.busy = busy;
		return busy;
	}

	public static boolean isBusy(ShareRelativeLayout layout){
		return layout.busy;
	}

	public static boolean setWeiboSharePending(ShareRelativeLayout layout, boolean weiboSharePending){
		layout.weiboSharePending = weiboSharePending;
		return weiboSharePending;
	}

	public static boolean setMailSharePending(ShareRelativeLayout layout, boolean mailSharePending){
		layout.mailSharePending = mailSharePending;
		return mailSharePending;
	}

	public static int[] getMsgPosition(ShareRelativeLayout layout){
		return layout.msgPosition;
	}

	/**
	 * Zero until the first layout pass.
	 */
	public static int getStartX(ShareRelativeLayout layout){
		return layout.startX;
	}

	public static boolean setSmsSharePending(ShareRelativeLayout layout, boolean smsSharePending){
		layout.smsSharePending = smsSharePending;
		return smsSharePending;
	}

	public static int getStartY(ShareRelativeLayout layout){
		return layout.startY;
	}

	public static Button getWeiboButton(ShareRelativeLayout layout){
		return layout.weiboButton;
	}

	public static int[] getWeiboPosition(ShareRelativeLayout layout){
		return layout.weiboPosition;
	}

	public static Button getMailButton(ShareRelativeLayout layout){
		return layout.mailButton;
	}

	public static int[] getMailPosition(ShareRelativeLayout layout){
		return layout.mailPosition;
	}

	public static Button getMsgButton(ShareRelativeLayout layout){
		return layout.msgButton;
	}

	public static int getBtnLeft(ShareRelativeLayout layout){
		return layout.btnLeft;
	}

	public static int getBtnTop(ShareRelativeLayout layout){
		return layout.btnTop;
	}

	/**
	 * Null until setShareClickListener has been called.
	 */
	public static ShareClickListener getShareClickListener(ShareRelativeLayout layout){
		return layout.shareClickListener;
	}

	public static Button getMenuButton(ShareRelativeLayout layout){
		return layout.menuButton;
	}

	public static boolean isWeiboSharePending(ShareRelativeLayout layout){
		return layout.weiboSharePending;
	}

	/**
	 * Null until setShareType has been called.
	 */
	public static ShareDialog getShareDialog(ShareRelativeLayout layout){
		return layout.shareDialog;
	}

	public static boolean isMailSharePending(ShareRelativeLayout layout){
		return layout.mailSharePending;
	}

	public static boolean isSmsSharePending(ShareRelativeLayout layout){
		return layout.smsSharePending;
	}

	/**
	 * Null until animRotate has been called once.
	 */
	public static Animation getRotateAnim(ShareRelativeLayout layout){
		return layout.rotateAnim;
	}

	public static RelativeLayout.LayoutParams getBtnLayoutParams(ShareRelativeLayout layout){
		return layout.btnLayoutParams;
	}

	/**
	 * Returns the raw 35 before the first layout pass, and the pixel value afterwards.
	 */
	public static int getButtonHeight(ShareRelativeLayout layout){
		return layout.buttonHeight;
	}

	public static int getButtonWidth(ShareRelativeLayout layout){
		return layout.buttonWidth;
	}

}
