/*
 * Stand-in for kankan.wheel.widget.WheelView of the android-wheel widget (Apache License 2.0, not
 * served by any registry): a vertical wheel that shows a few items of its adapter around the
 * current one, scrolls them by drag or fling and reports the current item to its listeners. Only
 * the members the app calls; setViewAdapter(adapter, boolean), enableShadow and
 * enableDefaultBackground are the app's additions to the widget.
 */
package kankan.wheel.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.LinkedList;
import java.util.List;

import kankan.wheel.widget.adapters.AbstractWheelAdapter;
import unnamed.WheelDataSetObserver;

public class WheelView extends View {
	private static final int DEF_ITEM_HEIGHT = 40;
	private static final int SHADOW_COLOR = 0x60333333;

	private int currentItem = 0;
	private int visibleItems = 5;
	private boolean drawShadows = true;
	private boolean drawBackground = true;
	private int scrollingOffset;
	private boolean isScrollingPerformed;
	private AbstractWheelAdapter viewAdapter;
	private LinearLayout itemsLayout;
	private int firstItem;
	/** The views made for the current adapter, by item index. */
	private SparseArray<View> itemViews = new SparseArray<View>();
	private WheelScroller scroller;
	private List<OnWheelChangedListener> changingListeners = new LinkedList<OnWheelChangedListener>();
	private List<OnWheelScrollListener> scrollingListeners = new LinkedList<OnWheelScrollListener>();
	private DataSetObserver dataObserver = new WheelDataSetObserver(this);

	public WheelView(Context context) {
		super(context);
		init(context);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		scroller = new WheelScroller(context, new ScrollingListener());
		itemsLayout = new LinearLayout(context);
		itemsLayout.setOrientation(LinearLayout.VERTICAL);
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
	}

	public void enableShadow(boolean enable) {
		drawShadows = enable;
		invalidate();
	}

	public void enableDefaultBackground(boolean enable) {
		drawBackground = enable;
		invalidate();
	}

	public void setViewAdapter(AbstractWheelAdapter adapter) {
		if (viewAdapter != null) {
			viewAdapter.unregisterDataSetObserver(dataObserver);
		}
		viewAdapter = adapter;
		if (viewAdapter != null) {
			viewAdapter.registerDataSetObserver(dataObserver);
		}
		invalidateWheel(true);
	}

	/**
	 * Sets the adapter; with reset true the wheel has no current item until the next
	 * setCurrentItem, which then reports the change to the listeners even for item 0.
	 */
	public void setViewAdapter(AbstractWheelAdapter adapter, boolean reset) {
		setViewAdapter(adapter);
		if (reset) {
			currentItem = -1;
		}
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/**
	 * Jumps at once and never wraps: an index outside the adapter is ignored, while the library's
	 * setCurrentItem(index, animated) can scroll there and wrap on a cyclic wheel.
	 */
	public void setCurrentItem(int index) {
		if (viewAdapter == null || index < 0 || index >= viewAdapter.getItemsCount() || index == currentItem) {
			return;
		}
		scrollingOffset = 0;
		int old = currentItem;
		currentItem = index;
		for (OnWheelChangedListener listener : changingListeners) {
			listener.onChanged(this, old, currentItem);
		}
		invalidate();
	}

	/** Drops the item views (clearCaches) and redraws. */
	public void invalidateWheel(boolean clearCaches) {
		if (clearCaches) {
			itemsLayout.removeAllViews();
			itemViews.clear();
			scrollingOffset = 0;
		}
		requestLayout();
		invalidate();
	}

	private int getItemHeight() {
		// Height over visible items, or 40 before layout, while the library takes the height of
		// its first item view when it has one.
		int height = getHeight() / Math.max(visibleItems, 1);
		return height > 0 ? height : DEF_ITEM_HEIGHT;
	}

	/** Puts the views of the items around the current one into itemsLayout. */
	private void buildItems() {
		// Rebuilt on every layout and draw from views cached by index, while the library recycles
		// item views through its own recycler.
		itemsLayout.removeAllViews();
		firstItem = 0;
		if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
			return;
		}
		int current = Math.max(currentItem, 0);
		int half = visibleItems / 2 + 1;
		firstItem = Math.max(current - half, 0);
		int last = Math.min(current + half, viewAdapter.getItemsCount() - 1);
		for (int i = firstItem; i <= last; i++) {
			View view = itemViews.get(i);
			if (view == null) {
				view = viewAdapter.getItem(i, null, itemsLayout);
				itemViews.put(i, view);
			}
			itemsLayout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					getItemHeight()));
		}
		itemsLayout.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		itemsLayout.layout(0, 0, getWidth(), itemsLayout.getMeasuredHeight());
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
			// Asks for 40 pixels per visible item, while the library measures its item views.
			int wanted = DEF_ITEM_HEIGHT * visibleItems;
			height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST ? Math.min(wanted, height) : wanted;
		}
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		buildItems();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (drawBackground) {
			canvas.drawColor(Color.LTGRAY);
		}
		buildItems();
		int itemHeight = getItemHeight();
		int top = (Math.max(currentItem, 0) - firstItem) * itemHeight + (itemHeight - getHeight()) / 2;
		canvas.save();
		canvas.translate(0, -top + scrollingOffset);
		itemsLayout.draw(canvas);
		canvas.restore();
		if (drawShadows) {
			// One flat translucent fill outside the centre row, while the library draws gradient
			// shadows at top and bottom.
			int edge = (getHeight() - itemHeight) / 2;
			canvas.clipOutRect(0, edge, getWidth(), edge + itemHeight);
			canvas.drawColor(SHADOW_COLOR);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled() || viewAdapter == null) {
			return true;
		}
		if (event.getAction() == MotionEvent.ACTION_MOVE && getParent() != null) {
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		return scroller.onTouchEvent(event);
	}

	/** Moves the items by delta pixels, changing the current item for each item height passed. */
	private void doScroll(int delta) {
		scrollingOffset += delta;
		int itemHeight = getItemHeight();
		int count = scrollingOffset / itemHeight;
		int pos = currentItem - count;
		int itemCount = viewAdapter.getItemsCount();
		int fixPos = scrollingOffset % itemHeight;
		if (Math.abs(fixPos) <= itemHeight / 2) {
			fixPos = 0;
		}
		if (pos < 0) {
			count = currentItem;
			pos = 0;
		} else if (pos >= itemCount) {
			count = currentItem - itemCount + 1;
			pos = itemCount - 1;
		} else if (pos > 0 && fixPos > 0) {
			pos--;
			count++;
		} else if (pos < itemCount - 1 && fixPos < 0) {
			pos++;
			count--;
		}
		int offset = scrollingOffset;
		if (pos != currentItem) {
			setCurrentItem(pos);
		} else {
			invalidate();
		}
		scrollingOffset = offset - count * itemHeight;
		if (getHeight() > 0 && scrollingOffset > getHeight()) {
			scrollingOffset = scrollingOffset % getHeight() + getHeight();
		}
	}

	/** What the wheel does with the scroller's reports. */
	private class ScrollingListener implements WheelScroller.ScrollingListener {
		public void onStarted() {
			isScrollingPerformed = true;
			for (OnWheelScrollListener listener : scrollingListeners) {
				listener.onScrollingStarted(WheelView.this);
			}
		}

		public void onScroll(int distance) {
			doScroll(distance);
			int height = getHeight();
			if (scrollingOffset > height) {
				scrollingOffset = height;
				scroller.stopScrolling();
			} else if (scrollingOffset < -height) {
				scrollingOffset = -height;
				scroller.stopScrolling();
			}
		}

		public void onFinished() {
			if (isScrollingPerformed) {
				for (OnWheelScrollListener listener : scrollingListeners) {
					listener.onScrollingFinished(WheelView.this);
				}
				isScrollingPerformed = false;
			}
			scrollingOffset = 0;
			invalidate();
		}

		public void onJustify() {
			if (Math.abs(scrollingOffset) > WheelScroller.MIN_DELTA_FOR_SCROLLING) {
				scroller.scroll(scrollingOffset, 0);
			}
		}
	}
}
