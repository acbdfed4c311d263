/*
 * Shows photos in a three-column waterfall grid inside a scroll view, requesting pages through a
 * data task and placing each new photo in whichever column is currently shortest. onCreate sizes
 * the columns from the display width and seeds the per-column bookkeeping, then initColumns builds
 * the column layouts and requests the first page. Each loaded page handed to loadImagesFor flows
 * through addImages into addPhoto, which keeps columnHeights, lastRowIndexes, bottomIndexes and
 * columnRowMaps in step. Listeners and tasks outside the class reach that bookkeeping through the
 * static accessors at the end. Each column's topIndexes..bottomIndexes range decides which child
 * views onStop recycles and onStart or the refresh button reloads.
 */
package alrinor.goodstar.activity.starshow;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.StarShowDataTask;
import unnamed.StarShowHandler;
import unnamed.StarShowItemView;
import unnamed.StarShowScrollListener;
import unnamed.RefreshAnimationStartRunnable;

import alrinor.goodstar.R;
import alrinor.goodstar.activity.recommend.New_ShoppingCartActivity;
import alrinor.goodstar.common.BasicActivity;
import alrinor.goodstar.common.Logger;
import alrinor.goodstar.dataclass.ImageInfos;
import alrinor.goodstar.dataclass.Photo;
import alrinor.goodstar.dataclass.ShoppingCart;
import alrinor.goodstar.util.ImageFileNameUtil;
import alrinor.goodstar.util.ImageFileNameUtil.ImageFileNameType;
import alrinor.goodstar.view.FlowTag;
import alrinor.goodstar.view.FlowView;
import alrinor.goodstar.view.LazyScrollView;
import alrinor.goodstar.view.MsgImageView;

public class StarShowActivity extends BasicActivity implements
		View.OnClickListener {

	/**
	 * One vertical LinearLayout per column, in column order; index i here matches index i in every
	 * per-column array of this class.
	 */
	private ArrayList<LinearLayout> columns;

	/**
	 * Set by onStop after recycling and cleared by onStart once views are reloaded, so the very
	 * first start does no reload.
	 */
	private boolean stopped = false;
	private Handler refreshHandler;

	/** HashMap[columnIndex] maps rowIndex to the column height up to that row */
	@SuppressWarnings("unchecked")
	private HashMap<Integer, Integer>[] columnRowMaps = null;
	/** int array stores the last row index for each column */
	private int[] lastRowIndexes;
	/** int array stores the bottom row index for each column */
	private int[] bottomIndexes;
	/** int array stores the top row Index for each column */
	private int[] topIndexes;
	
	

	/**
	 * Column count; every per-column array and the columns list are sized from it in onCreate, and
	 * it divides the display width into columnWidth.
	 */
	private int columnNum = 3;

	/**
	 * Pixel width of each column: display width divided by columnNum with the remainder dropped,
	 * e.g. 720 / 3 = 240.
	 */
	private int columnWidth;

	public int currentColumn;

	/**
	 * Running pixel height of each column: the sum of imageHeight plus the 4-pixel bottom margin
	 * of every photo added to it.
	 */
	private int[] columnHeights;

	private Display display;

	private LazyScrollView scrollView;

	private static boolean autoRefresh = true;

	/**
	 * Every FlowView added by addPhoto, keyed by getId(); a later view with the same id replaces
	 * the earlier entry.
	 */
	private HashMap<Integer, FlowView> flowViewMap;

	/**
	 * Upper bound on the running photo count; addImages stops adding once the count reaches it,
	 * even if a page holds more.
	 */
	private int maxLoadCount = 2000;
	
	private Context context;
	/**
	 * pageSize and pageIndex go into each StarShowDataTask; pageIndex starts at 1 and only
	 * nextPageIndex advances it.
	 */
	private int pageSize = 30;
	private int pageIndex = 1;
	/**
	 * Total photos added so far across all pages; addImages uses it as the starting offset of the
	 * next page.
	 */
	private int loadedCount = 0;
	private MsgImageView cartButton;
	
	/**
	 * Gate on requesting more pages; initColumns checks it before the first request and addImages
	 * sets it back to true after each page is placed.
	 */
	private boolean loadEnabled = true;
	
	private AnimationDrawable refreshAnimation;
	private LinearLayout columnContainer;
	@Override
	protected void setlayout() {
		setContentView(R.layout.collocation_page);
	}

	@Override
	protected void findView() {
		refreshAnimation = (AnimationDrawable) getResources().getDrawable(R.anim.reflash);		
		scrollView = (LazyScrollView) findViewById(R.id.scrollview);
		
		findViewById(R.id.topbar_title_right).setOnClickListener(this);
		cartButton =(MsgImageView)findViewById(R.id.recommendcollcation_topbar_myproduct);
		cartButton.setOnClickListener(this);
	}

	@Override
	protected void getIntentParams() {

	}

	@Override
	protected void setPageCode() {

	}

	@Override
	protected void prepareData() {

	}
	
	/**
	 * Hands a new data task for the current page size and index to the inherited
	 * prepareData(task); pageIndex is not advanced here.
	 */
	private void requestPage(){
		prepareData(new StarShowDataTask(this,pageSize,pageIndex));
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		context = this;

		display = this.getWindowManager().getDefaultDisplay();
		// 通过width获得每一列的宽度
		this.columnWidth = display.getWidth() / columnNum;

		// initiate the column heights
		this.columnHeights = new int[columnNum];

		this.flowViewMap = new HashMap<Integer, FlowView>();

		// The per-column arrays must exist before initColumns runs, since it may already request
		// the first page whose photos are placed through them.
		columnRowMaps = new HashMap[columnNum];
		lastRowIndexes = new int[columnNum];
		bottomIndexes = new int[columnNum];
		topIndexes = new int[columnNum];

		// lastRowIndexes and bottomIndexes start at -1 so the first photo in a column becomes row
		// 0; topIndexes stays 0, so an empty column gives the range 0..-1 and the recycle and
		// reload loops skip it.
		for (int i = 0; i < columnNum; i++) {
			// initiate row indexes for each column
			this.lastRowIndexes[i] = -1;
			this.bottomIndexes[i] = -1;
			columnRowMaps[i] = new HashMap<Integer, Integer>();
		}
		initColumns();
	}
	
	private void initColumns() {
		scrollView.getView();
		scrollView
				.setOnScrollListener(new StarShowScrollListener(this));

		columnContainer = (LinearLayout) findViewById(R.id.content);
		
		// Created before any page is requested because addPhoto gives this handler to every new
		// view.
		refreshHandler = new StarShowHandler(this);
		

		this.columns = new ArrayList<LinearLayout>();

		for (int i = 0; i < columnNum; i++) {
			LinearLayout layout = new LinearLayout(this);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					columnWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
			layout.setPadding(2, 2, 2, 2);
			layout.setOrientation(LinearLayout.VERTICAL);

			layout.setLayoutParams(params);
			// add to columns list
			this.columns.add(layout);
			// Columns are added left to right, so column i is the i-th child of the container.
			columnContainer.addView(layout);
		}
		if(loadEnabled){
			requestPage();
		}
	}
	/**
	 * Add photos to its correspond column
	 * 
	 * @param infos loaded photo list
	 */
	private void addImages(int begin, int end, ImageInfos infos) {
			// Snapshot of the count before this page; loadedCount rises inside the loop, so the
			// snapshot is what maps the global index i back to a position in this page's list.
			int loaded_count = loadedCount;
			int currentCount = infos.imageInfoList.size();
			int endIndex = loaded_count + currentCount;
			// i runs over global positions: with 30 already loaded and a page of 30 it goes 30..59
			// and reads list entries 0..29, stopping early once i reaches maxLoadCount.
			for (int i = loaded_count; i < endIndex && i < maxLoadCount; i++) {
				loadedCount++;
				// Taken after the increment, so photos get 1, 2, 0, 1, 2, 0 in turn; the value
				// only becomes the view's row index, while the real column comes from
				// findShortestColumn.
				int columnShift = loadedCount % columnNum;
				Logger.d("testRe", "i="+i+";loaded_count="+loadedCount+";currentCount="+currentCount);
				addPhoto(infos.imageInfoList.get(i - loaded_count), columnShift);
			}
			loadEnabled = true;
	}
	
	private void addPhoto(Photo inforProvider,int columnShift){
		String localPath =inforProvider.suitId;
		FlowView flowView = new StarShowItemView(
				StarShowActivity.this, this,
				 ImageFileNameType.StarShowActivity,localPath);
		// Scales the photo to the column width keeping its aspect ratio; multiplying before
		// dividing keeps integer precision, e.g. a 600x800 photo in a 240-pixel column gives 800 *
		// 240 / 600 = 320.
		int imageHeight = inforProvider.photoHeight
				* columnWidth
				/ inforProvider.photoWidth;
		LinearLayout.LayoutParams flowViewLayoutParams = new LinearLayout.LayoutParams(
				columnWidth, imageHeight);
		flowViewLayoutParams.setMargins(0, 0, 0, 4);
		flowView.setLayoutParams(flowViewLayoutParams);
		flowView.setBackgroundColor(Color.rgb(159, 159, 159));
		flowView.setRowIndex(columnShift);
		flowView.setViewHandler(refreshHandler);

		FlowTag flowTag = new FlowTag();
		flowTag.setSuitId(inforProvider.suitId);
		Log.d("test", "imgName=" + inforProvider.suitPhotoId);
		flowTag.setFileUrl(inforProvider.photoUrl);
		
		flowTag.setSuitPhotoId(inforProvider.suitPhotoId);
		flowTag.setItemWidth(columnWidth);
		flowTag.setWidth(inforProvider.photoWidth);
		flowTag.setHeight(inforProvider.photoHeight);

		flowView.setFlowTag(flowTag);
		flowView.LoadImage(ImageFileNameUtil.getLocalDiskName(inforProvider.suitPhotoId, ImageFileNameType.StarShowActivity));
		// Placement uses whichever column is shortest at this moment, not columnShift.
		int columnIndex = findShortestColumn(columnHeights);
		flowView.setColumnIndex(columnIndex);

		// update column height
		this.columnHeights[columnIndex] = imageHeight + 4
				+ columnHeights[columnIndex];

		flowViewMap.put(flowView.getId(), flowView);

		LinearLayout layout = this.columns.get(columnIndex);
		layout.addView(flowView);
		// Row indexes grow by one per photo in the column, so row r is the (r+1)-th child of that
		// column's layout, which getChildAt in the recycle and reload loops relies on.
		lastRowIndexes[columnIndex]++;
		// Records the column's cumulative height through this row, e.g. photos of heights 320 then
		// 200 give row 0 -> 324 and row 1 -> 528.
		columnRowMaps[columnIndex].put(lastRowIndexes[columnIndex],
				columnHeights[columnIndex]);
		// Each added photo extends the column's range down to its newest row.
		bottomIndexes[columnIndex] = lastRowIndexes[columnIndex];
	}
	
	

	/**
	 * Find the column with the shortest height
	 * 
	 * @return column index
	 */
	private int findShortestColumn(int[] columnHeights) {
		// Strict less-than keeps the earliest index on ties, so all-zero heights give column 0 and
		// the first photos fill from the left.
		int columnIndex = 0;
		for (int i = 0, length = columnHeights.length; i < length; i++) {
			if (columnHeights[i] < columnHeights[columnIndex]) {
				columnIndex = i;
			}
		}
		return columnIndex;
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The badge count is read again on every start from a fresh ShoppingCart.
		if(cartButton!=null){
			ShoppingCart cart = new ShoppingCart();
			cartButton.setNumber(cart.getProductCount(this));
		}
		
		Logger.d("StarShowActivity","onStart()运行");
		if (stopped) {
			reloadVisibleViews(false);
			stopped = false;
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		Logger.d("StarShowActivity","onStop() 运行");
		// Recycles every view in each column's top..bottom range before marking the screen
		// stopped.
		recycleVisibleViews();
		stopped = true;
	}
	
	private void recycleVisibleViews() {
		for (int i = 0; i < columnNum; i++) {
			LinearLayout cLayout = this.columns.get(i);
			FlowView temp = null;
			for (int index = topIndexes[i]; index <= bottomIndexes[i]; index++) {
				Logger.d("StarShowActivity","columnIndex=" + i + ";" + "index="+ index + "/////////////topIndex="+ topIndexes[i] + ";bottomIndex="+ bottomIndexes[i]);
				temp = (FlowView) cLayout.getChildAt(index);
				temp.recycle();
			}
		}
	}

	/**
	 * reload visible views
	 */
	private void reloadVisibleViews(boolean forceLoad) {
		for (int i = 0; i < columnNum; i++) {
			LinearLayout cLayout = this.columns.get(i);
			FlowView temp = null;
			for (int index = topIndexes[i]; index <= bottomIndexes[i]; index++) {
				Logger.d("StarShowActivity","columnIndex=" + i + ";" + "index="
						+ index + "/////////////topIndex=" + topIndexes[i]
						+ ";bottomIndex=" + bottomIndexes[i]);
				temp = (FlowView) cLayout.getChildAt(index);
				if(forceLoad){
					// With forceLoad, only the last column's views at or past the middle of its
					// range get Reload(true); e.g. top 2 and bottom 6 give 2+6 = 8, so rows 4, 5
					// and 6 are forced and rows 2 and 3 get a plain Reload().
					if(i==columnNum-1 && index*2>=topIndexes[i]+bottomIndexes[i]){
						temp.Reload(forceLoad);
					}
					else{
						temp.Reload();
					}
				}
				else{
					temp.Reload();
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.recommendcollcation_topbar_myproduct:
			Intent intent = new Intent();
			intent.setClass(this, New_ShoppingCartActivity.class);
			startActivity(intent);
			break;
			/* 刷新 */
		case R.id.topbar_title_right:
			// Shows a progress message, then force-reloads the visible range.
			showProgress("正在刷新...");
			reloadVisibleViews(true);
			break;

		}

	}
	
	private void stopRefreshAnim(){
		// Re-enables the refresh button and restores its static background, undoing
		// startRefreshAnim.
		getRightButton().setEnabled(true);
		refreshAnimation.stop();
		this.getRightButton().setBackgroundResource(
				R.drawable.refreshbutton);
	}
	
	private void startRefreshAnim(){
		getRightButton().setEnabled(false);
		this.getRightButton().setBackgroundDrawable(refreshAnimation);
		// Loops the animation; starting it is deferred by posting a runnable to the button's
		// message queue rather than calling start here.
		refreshAnimation.setOneShot(false);
		this.getRightButton().post(new RefreshAnimationStartRunnable(this));
	}

	// 以下静态方法供外部的监听器和任务类访问私有成员
	public static LazyScrollView getScrollView(StarShowActivity activity) {
		// These accessors return the live fields and arrays, not copies, so writes through them
		// change the state this class uses.
		return activity.scrollView;
	}

	public static int getColumnNum(StarShowActivity activity) {
		return activity.columnNum;
	}

	public static ArrayList<LinearLayout> getColumns(StarShowActivity activity) {
		return activity.columns;
	}

	public static HashMap<Integer, Integer>[] getColumnRowMaps(StarShowActivity activity) {
		return activity.columnRowMaps;
	}

	public static int[] getTopIndexes(StarShowActivity activity) {
		return activity.topIndexes;
	}

	public static int[] getBottomIndexes(StarShowActivity activity) {
		return activity.bottomIndexes;
	}

	public static int[] getLastRowIndexes(StarShowActivity activity) {
		return activity.lastRowIndexes;
	}

	public static boolean getLoadEnabled(StarShowActivity activity) {
		return activity.loadEnabled;
	}

	public static void setLoadEnabled(StarShowActivity activity, boolean loadEnabled) {
		activity.loadEnabled = loadEnabled;
	}

	public static void requestPageFor(StarShowActivity activity) {
		activity.requestPage();
	}

	public static Context getContext(StarShowActivity activity) {
		return activity.context;
	}

	public static int getPageIndex(StarShowActivity activity) {
		return activity.pageIndex;
	}

	/**
	 * The only place pageIndex advances; requestPage reads it as it stands.
	 */
	public static void nextPageIndex(StarShowActivity activity) {
		activity.pageIndex++;
	}

	public static void loadImagesFor(StarShowActivity activity, int begin, int end, ImageInfos infos) {
		activity.addImages(begin, end, infos);
	}

	public static void startRefreshFor(StarShowActivity activity) {
		activity.startRefreshAnim();
	}

	public static void stopRefreshFor(StarShowActivity activity) {
		activity.stopRefreshAnim();
	}

	public static AnimationDrawable getRefreshAnimation(StarShowActivity activity) {
		return activity.refreshAnimation;
	}

}
