/*
 * A two-column staggered photo list inside a ScrollView. Callers must call initData first. It sets
 * each column's width to the display width divided by the column count and resets the per-column
 * arrays. loadPhotos then builds a horizontal content layout holding one vertical LinearLayout per
 * column and adds up to 20 photo items. Each item goes into whichever column is currently
 * shortest. The arrays columnHeights, columnItemCounts, topIndexes, bottomIndexes and
 * columnIndexMaps record where items went, and recycleAll and reloadAll use them to walk each
 * column's children.
 */
package alrinor.goodstar.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.WaterpullItemView;
import unnamed.WaterpullMessageHandler;
import unnamed.WaterpullScrollHandler;
import unnamed.WaterpullTouchListener;

import alrinor.goodstar.common.Logger;
import alrinor.goodstar.dataclass.WeekCloth;
import alrinor.goodstar.util.ImageFileNameUtil;

public class WaterpullScrollView extends ScrollView {
	private LinearLayout contentLayout;
	private View childView;
	/**
	 * Every per-column array and loop is sized by this value; getColumnPadding alternates by
	 * parity, so the stagger only works across pairs of columns.
	 */
	private int columnCount = 2;
	private int columnWidth;
	private int[] columnHeights;
	private int pageIndex = 0;
	private Display display;
	private Handler scrollHandler;
	private Handler viewHandler;
	private WaterpullScrollView.OnScrollListener scrollListener;
	/**
	 * Caps loadPhotoRange at 20 items however many photos the day holds.
	 */
	private final int maxItems = 20;
	private Activity activity;
	private String currentDate;
	private int itemCount = 0;
	private ArrayList<LinearLayout> columnLayouts;
	private HashMap<Integer, FlowView> flowViews;
	// 索引列表的头部索引
	private int[] topIndexes;
	// 索引列表的底部索引
	private int[] bottomIndexes;
	/**
	 * Holds the zero-based index of the last child added to each column; it starts at -1 so the
	 * first item in a column becomes index 0.
	 */
	private int[] columnItemCounts;
	/**
	 * Maps each item's zero-based position in a column to that column's cumulative height after
	 * the item was added.
	 */
	private HashMap<Integer, Integer>[] columnIndexMaps = null;
	private final String imagesDirName = "images";
	// 目录图片的类型
	private ImageFileNameUtil.ImageFileNameType imageNameType;
	// 当前Scroll的高度
	private int scrollRange;

	/**
	 * Static, so it is shared by all instances; it only numbers log lines as items are added.
	 */
	public static int logCount = 1;

	public static View getChildView(WaterpullScrollView view) {
		return view.childView;
	}

	public static WaterpullScrollView.OnScrollListener getScrollListener(WaterpullScrollView view) {
		return view.scrollListener;
	}

	public static Handler getScrollHandler(WaterpullScrollView view) {
		return view.scrollHandler;
	}

	public WaterpullScrollView(Context context) {
		super(context);
	}

	public WaterpullScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public WaterpullScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onScrollChanged(int x, int y, int oldX, int oldY) {
		super.onScrollChanged(x, y, oldX, oldY);
	}

	/**
	 * Used by activity<br>
	 * Used to do initialise work like get Activity instance, measure the
	 * column width and build the columns with their photos.
	 */
	public void initData(Activity Act, WeekCloth.Suitdayly suitdayly,
			ImageFileNameUtil.ImageFileNameType imageNameType,
			WaterpullScrollView.MyOnclickListener mOnclickListener) {
		// If any argument is null, nothing is allocated or built, and the array fields stay null.
		if (Act == null || suitdayly == null || imageNameType == null
				|| mOnclickListener == null) {
			return;
		}
		Logger.d("tag", "wpsv  initData()  useAct=" + Act
				+ ";suitdayly.photos.size()=" + suitdayly.photos.size() + ";");
		// Init activity instance
		activity = Act;
		currentDate = suitdayly.currentDate;
		this.imageNameType = imageNameType;

		// Compute columnWidth based on the display and column number
		display = Act.getWindowManager().getDefaultDisplay();
		// Integer division drops the remainder, e.g. 1081 px / 2 gives 540 per column.
		columnWidth = display.getWidth() / columnCount;
		columnHeights = new int[columnCount];

		flowViews = new HashMap<Integer, FlowView>();

		columnIndexMaps = new HashMap[columnCount];

		columnItemCounts = new int[columnCount];

		bottomIndexes = new int[columnCount];
		topIndexes = new int[columnCount];
		// topIndexes is not touched here, so it stays all zeros; recycleAll and reloadAll
		// therefore start from each column's first child.
		for (int i = 0; i < columnCount; i++) {
			columnItemCounts[i] = -1;
			bottomIndexes[i] = -1;
			columnIndexMaps[i] = new HashMap<Integer, Integer>();
		}
		// Must come after the arrays are allocated, because addPhotoView writes into all of them.
		loadPhotos(suitdayly, mOnclickListener);
	}

	/**
	 * May be should run in thread
	 */
	private void loadPhotos(WeekCloth.Suitdayly suitdayly,
			WaterpullScrollView.MyOnclickListener mOnclickListener) {
		// 滚动高度
		scrollRange = computeVerticalScrollRange();

		// 加入滚动区中的布局
		contentLayout = new LinearLayout(activity);
		contentLayout.setLayoutParams(new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		contentLayout.setBackgroundDrawable(null);
		// Inserted at child index 0 so that getView, which reads getChildAt(0), finds this layout.
		this.addViewInLayout(contentLayout, 0, new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

		// Must run after contentLayout is attached; it also creates scrollHandler and installs the
		// touch listener.
		getView();
		// Created before any item exists, because addPhotoView hands it to every item.
		viewHandler = new WaterpullMessageHandler(this);
		columnLayouts = new ArrayList<LinearLayout>();

		for (int columnIndex = 0; columnIndex < columnCount; columnIndex++) {
			LinearLayout lay = new LinearLayout(activity);// 列布局
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(columnWidth,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// Even columns get 4 px of top padding and odd columns 10 px, so item edges in
			// neighbouring columns do not line up.
			int paddingTop = getColumnPadding(columnIndex);
			lay.setPadding(2, paddingTop, 2, 2);
			lay.setOrientation(LinearLayout.VERTICAL);
			lay.setLayoutParams(params);
			columnLayouts.add(lay);
			contentLayout.addView(lay);
		}
		// Called with page 0 and length equal to the photo count, so the range is 0 up to size;
		// with 25 photos, indexes 0 to 19 are added.
		loadPhotoRange(pageIndex, suitdayly.photos.size(), suitdayly,
				mOnclickListener);
	}

	// 根据列号不同，上下间距不同，防止拼成直线
	private int getColumnPadding(int columnIndex) {
		return columnIndex % 2 == 0 ? 4 : 10;
	}

	/**
	 * May be should run in thread
	 */
	private void loadPhotoRange(int page, int length,
			WeekCloth.Suitdayly suitdayly, WaterpullScrollView.MyOnclickListener mOnclickListener) {

		// 显示数据范围
		int start = page * length;
		// A later page would start at or past length, so with the 20-item cap a page of 20 or more
		// photos adds nothing for page 1.
		int end = (page + 1) * length;
		for (int i = start; i < end && i < maxItems; i++) {
			Logger.d("position", "：：：：：=====i=" + i);
			// Row index is ceil(itemCount / 2): item counts 0, 1, 2, 3 give rows 0, 1, 1, 2.
			addPhotoView(suitdayly.photos.get(i),
					(int) Math.ceil((double) itemCount / columnCount), i,
					mOnclickListener);
			itemCount++;
		}
	}

	private void addPhotoView(WeekCloth.PhotoInfo PhotoInfo, int rowIndex,
			int index, WaterpullScrollView.MyOnclickListener mOnclickListener) {
		FlowView item = new WaterpullItemView(this, activity, imageNameType,
				mOnclickListener, PhotoInfo.suitId);
		Log.d("WaterpullScrollView", "i=" + logCount++);

		// Scales the photo to column width while keeping its aspect ratio, e.g. 800 high by 600
		// wide at 540 px gives 720. Non-numeric strings throw NumberFormatException, and a zero
		// width throws ArithmeticException.
		int itemHeight = Integer.parseInt(PhotoInfo.photoHeight) * columnWidth
				/ Integer.parseInt(PhotoInfo.photoWidth);
		Logger.d("photoSize", "height=" + itemHeight);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(columnWidth, itemHeight);
		params.setMargins(0, 0, 0, 5);
		item.setLayoutParams(params);

		// A grey placeholder that shows until the image is drawn.
		item.setBackgroundColor(Color.rgb(65, 65, 65));
		// Set row index
		item.setRowIndex(rowIndex);

		// Set ID so can get it later
		item.setId(index);

		// Set view handler
		item.setViewHandler(viewHandler);
		// Set tag for loading images
		FlowTag tag = new FlowTag();
		tag.setFileUrl(PhotoInfo.photoUrl);
		tag.setSuitPhotoId(PhotoInfo.suitPhotoId);
		tag.setHeight(Integer.parseInt(PhotoInfo.photoHeight));
		tag.setWidth(Integer.parseInt(PhotoInfo.photoWidth));
		tag.setItemWidth(columnWidth);
		item.setFlowTag(tag);

		// 读取本地图片
		item.LoadImage(ImageFileNameUtil.getLocalDiskName(
				PhotoInfo.suitPhotoId, imageNameType));
		// Insert into shortest column
		int columnIndex = findShortestColumn(columnHeights);
		item.setColumnIndex(columnIndex);
		// 使columnIndex这一列高度增加
		columnHeights[columnIndex] = columnHeights[columnIndex]
				+ (itemHeight);

		// id-view
		flowViews.put(Integer.valueOf(item.getId()), item);
		columnLayouts.get(columnIndex).addView(item);
		// The incremented count is both the key in columnIndexMaps and the new bottomIndexes
		// value; for example, the third item in a column gets 2.
		columnItemCounts[columnIndex] = columnItemCounts[columnIndex] + 1;
		// KEY:第几个，VALUE：高度
		columnIndexMaps[columnIndex].put(columnItemCounts[columnIndex],
				Integer.valueOf(columnHeights[columnIndex]));
		bottomIndexes[columnIndex] = columnItemCounts[columnIndex];
	}

	/**
	 * The comparison is strict, so ties go to the lowest column: {720, 720} gives 0, and {720,
	 * 300} gives 1.
	 */
	private int findShortestColumn(int[] columnHeights) {
		int index = 0;
		int count = columnHeights.length;
		for (int i = 0; i < count; i++) {
			if (columnHeights[i] < columnHeights[index]) {
				index = i;
			}
		}
		return index;
	}

	/**
	 * These overrides only delegate, but they widen the protected View methods to public.
	 */
	@Override
	public int computeVerticalScrollRange() {
		return super.computeVerticalScrollRange();
	}

	@Override
	public int computeVerticalScrollOffset() {
		return super.computeVerticalScrollOffset();
	}

	/**
	 * Built at construction with this view; it is attached only when setupTouch runs.
	 */
	View.OnTouchListener touchListener = new WaterpullTouchListener(
			this);

	/**
	 * Setup touch listener for scrollview
	 */
	private void setupTouch() {
		this.setOnTouchListener(touchListener);
		// Until getView finds a first child, scrollHandler stays null.
		scrollHandler = new WaterpullScrollHandler(this);
	}

	/**
	 * Used by scrollview
	 */
	public void getView() {
		childView = this.getChildAt(0);
		Log.d("scrollView", childView.toString());
		if (childView != null) {
			setupTouch();
		}
	}

	/**
	 * setter of the scroll listener
	 */
	public void setOnScrollListener(WaterpullScrollView.OnScrollListener li) {
		scrollListener = li;
	}

	/**
	 * make all disappear
	 */
	public void recycleAll() {
		// Requires initData to have run; it casts every child between topIndexes and
		// bottomIndexes, inclusive, to FlowView. A column with no items has bottomIndexes at -1,
		// so its loop is skipped.
		for (int columnIndex = 0; columnIndex < columnCount; columnIndex++) {
			LinearLayout ll = columnLayouts.get(columnIndex);
			for (int index = topIndexes[columnIndex]; index <= bottomIndexes[columnIndex]; index++) {
				Logger.d("WaterpullScrollView", "columnIndex=" + columnIndex
						+ ";index=" + index + "/////////////" + "topIndex="
						+ topIndexes[columnIndex] + ";bottomIndex="
						+ bottomIndexes[columnIndex]);
				((FlowView) (ll.getChildAt(index))).recycle();
			}
		}
	}

	/**
	 * Walks the same child ranges as recycleAll but calls Reload on each child, so the two calls
	 * pair up to drop and restore images.
	 */
	public void reloadAll() {
		for (int columnIndex = 0; columnIndex < columnCount; columnIndex++) {
			LinearLayout ll = columnLayouts.get(columnIndex);
			for (int index = topIndexes[columnIndex]; index <= bottomIndexes[columnIndex]; index++) {
				Logger.d("WaterpullScrollView", "columnIndex=" + columnIndex
						+ ";index=" + index + "/////////////" + "topIndex="
						+ topIndexes[columnIndex] + ";bottomIndex="
						+ bottomIndexes[columnIndex]);
				((FlowView) (ll.getChildAt(index))).Reload();
			}
		}
	}

	/**
	 * Each item receives this listener together with its photo's suitId.
	 */
	public static interface MyOnclickListener {
		public void onClick(View view, String suitId);
	}

	/**
	 * Scroll listener interface
	 */
	public static interface OnScrollListener {
		/**
		 * This class only stores the listener and returns it from getScrollListener; none of these
		 * callbacks are invoked here.
		 */
		public void onTop();

		public void onBottom();

		public void onScroll();

		public void onAutoScroll(int l, int t, int oldl, int oldt);
	}
}
