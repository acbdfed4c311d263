/*
 * Feeds a Gallery a practically endless strip of four repeating text tabs. It reports
 * Integer.MAX_VALUE items and maps each position onto a title by modulo. Each title's view is
 * inflated once and cached, so every repeat of a title returns that same view. selectItem moves
 * the underline from the previously selected tab to the new one.
 */
package alrinor.goodstar.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;

import alrinor.goodstar.R;
import alrinor.goodstar.view.UnderlineTextView;

public class BottomGalleryAdapter extends BaseAdapter {

	public final static String[] Titles = {"随便看看", "首页推荐", "消息", "设置"}; 
	private final int maxCount = Integer.MAX_VALUE;
	
	private LayoutInflater inflater;
	/**
	 *  item 宽度和高度
	 */
	private int itemWidth, itemHeight;
	private int selectedIndex;
	
	private Drawable backgroundDrawable;
	public final static int NUMCOLUMNS_SHOW = 3;
	public BottomGalleryAdapter(Context context,
			int itemWidth, int itemHeight) {
		inflater = LayoutInflater.from(context);
		this.itemWidth = itemWidth;
		this.itemHeight = itemHeight;
		backgroundDrawable = context.getResources().getDrawable(R.drawable.bg);
		selectedIndex = -1;
	}
    private UnderlineTextView[] textViews = new UnderlineTextView[Titles.length];
	public int getCount() {
		return maxCount;
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// Positions wrap onto the four titles, e.g. position 9 gives 9 % 4 = 1, the second title.
		int viewIndex = position % Titles.length;
		if (textViews[viewIndex] == null) {
			View view = inflater.inflate(R.layout.tab_button_bottom, null);
			view.setLayoutParams(new Gallery.LayoutParams(itemWidth, itemHeight));
			textViews[viewIndex] = (UnderlineTextView) view.findViewById(R.id.btn_tab_bottom_text);
			// The tag keeps the inflated root, so later calls can return the whole tab rather than
			// the inner text view.
			textViews[viewIndex].setTag(view);
		}
		textViews[viewIndex].setText(Titles[viewIndex]);
		return (View) textViews[viewIndex].getTag();
	}

	public void selectItem(int position) {
		int viewIndex = position % Titles.length;
		// getView must already have built the view for this index, since textViews[viewIndex] is
		// filled only there.
		textViews[viewIndex].setDrawLine();
		// -1 means nothing is underlined yet, so the first call only draws; reselecting the same
		// tab leaves it drawn.
		if (selectedIndex != -1 && selectedIndex != viewIndex) {
			textViews[selectedIndex].setUnDrawLine();
		}
		selectedIndex = viewIndex;
	}

}
