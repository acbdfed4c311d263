/*
 * Tracks upward finger travel while the last row is visible and turns it into a load-more request
 * on release. pullLoading is the single guard against overlapping loads. The footer tap, through
 * performLoadMore, and the pull both meet in startLoadMore. stopLoadMore and loadMoreOnlyInView
 * let the owner end or show a load without the listener, and the header only shows a refresh time.
 */
package alrinor.goodstar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import unnamed.XListLoadMoreClickListener;

import alrinor.goodstar.R;

/**
 * A list with a header (the last refresh time) and a pull-up footer (load more). Pulling the
 * footer up past PULL_LOAD_DISTANCE, or tapping it, starts loading; the owner ends it with
 * stopLoadMore.
 */
public class XListView extends ListView {
	private static final int PULL_LOAD_DISTANCE = 50;

	/**
	 * The owner's callbacks: onLoadMore for the footer; this list has no pull-down refresh.
	 */
	public interface IXListViewListener {
		public void onRefresh();

		public void onLoadMore();
	}

	private IXListViewListener listener;
	private View headerContent;
	private TextView headerTime;
	private View footerContent;
	private ProgressBar footerProgress;
	private TextView footerHint;
	private boolean pullLoadEnabled;
	private boolean pullLoading;
	private float lastY = -1;
	private float pulled;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = LayoutInflater.from(context);
		View header = inflater.inflate(R.layout.xlistview_header, null);
		headerContent = header.findViewById(R.id.xlistview_header_content);
		headerTime = (TextView) header.findViewById(R.id.xlistview_header_time);
		// Header and footer are added as non-selectable rows; they count in getCount, which the
		// pull test relies on.
		addHeaderView(header, null, false);
		View footer = inflater.inflate(R.layout.xlistview_footer, null);
		footerContent = footer.findViewById(R.id.xlistview_footer_content);
		footerProgress = (ProgressBar) footer.findViewById(R.id.xlistview_footer_progressbar);
		footerHint = (TextView) footer.findViewById(R.id.xlistview_footer_hint_textview);
		footerContent.setOnClickListener(new XListLoadMoreClickListener(this));
		addFooterView(footer, null, false);
		// The footer stays hidden and pulls are ignored until the owner calls
		// setPullLoadEnable(true).
		setPullLoadEnable(false);
	}

	public void setXListViewListener(IXListViewListener listener) {
		this.listener = listener;
	}

	public void setPullRefreshEnable(boolean enable) {
		headerContent.setVisibility(enable ? View.VISIBLE : View.GONE);
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoadEnabled = enable;
		footerContent.setVisibility(enable ? View.VISIBLE : View.GONE);
		showFooter(false, "查看更多");
	}

	public void setRefreshTime(String time) {
		headerTime.setText(time);
	}

	/** Shows the footer loading, as for a pull, without calling the listener. */
	public void loadMoreOnlyInView() {
		// Setting pullLoading blocks pulls and taps until stopLoadMore.
		pullLoading = true;
		showFooter(true, "正在载入...");
	}

	public void stopLoadMore() {
		// Does nothing when no load is shown, so a second call changes nothing.
		if (pullLoading) {
			pullLoading = false;
			showFooter(false, "查看更多");
		}
	}

	/** The footer's tap: starts loading as a pull up does. */
	public static void performLoadMore(XListView view) {
		view.startLoadMore();
	}

	private void startLoadMore() {
		if (!pullLoadEnabled || pullLoading) {
			return;
		}
		loadMoreOnlyInView();
		if (listener != null) {
			listener.onLoadMore();
		}
	}

	private void showFooter(boolean loading, String hint) {
		footerProgress.setVisibility(loading ? View.VISIBLE : View.GONE);
		footerHint.setText(hint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (lastY == -1) {
			// A row took the down event; the pull counts from the first move that reaches the list.
			lastY = ev.getRawY();
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			pulled = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			// Raw coordinates are screen pixels, so the delta does not shift when the list itself
			// scrolls.
			float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			// getCount includes the footer, so this holds only while the footer row is on screen.
			// Only upward moves add to pulled, e.g. three moves of -20 make -60, past the 50 px
			// limit.
			if (getLastVisiblePosition() == getCount() - 1 && deltaY < 0) {
				pulled += deltaY;
				if (pullLoadEnabled && !pullLoading && pulled < 0) {
					showFooter(false, -pulled > PULL_LOAD_DISTANCE ? "松开载入更多" : "查看更多");
				}
			}
			break;
		default:
			// Every other action, such as up or cancel, ends the pull. Past the limit it starts a
			// load, and the hint is reset unless a load is now running.
			lastY = -1;
			if (-pulled > PULL_LOAD_DISTANCE) {
				startLoadMore();
			}
			if (!pullLoading) {
				showFooter(false, "查看更多");
			}
			pulled = 0;
			break;
		}
		return super.onTouchEvent(ev);
	}
}
