/*
 * Feeds a Gallery a practically endless strip of four icon tiles, reporting Integer.MAX_VALUE
 * items and choosing the icon at position % 4. Each getView call builds a new ImageView stretched
 * to the item size, and selectItem only records the selected index.
 */
package alrinor.goodstar.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import alrinor.goodstar.R;
import alrinor.goodstar.view.UnderlineTextView;

public class BottomGalleryAdapter2 extends BaseAdapter {

public final static String[] Titles = {"随便看看", "首页推荐", "消息", "设置"}; 
private final int maxCount = Integer.MAX_VALUE;

/**
 *  item 宽度和高度
 */
private int itemWidth, itemHeight;
/**
 * Its length, four, is the modulo base for positions in both getView and selectItem.
 */
private Integer[] iconIds = new Integer[]{
		R.drawable.scandesc,
		R.drawable.homeremb,
		R.drawable.message,
		R.drawable.setting,
};
private Context context;
private LayoutInflater inflater;
private int selectedIndex;

private Drawable backgroundDrawable;
public final static int NUMCOLUMNS_SHOW = 3;
public BottomGalleryAdapter2(Context context,
		int itemWidth, int itemHeight) {
	this.context = context;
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
	int viewIndex = position % iconIds.length;
	// convertView is not reused and a new view is made on every call, e.g. position 6 yields the
	// icon at index 2.
	ImageView iv = new ImageView(context);
	iv.setImageResource(iconIds[viewIndex]);
	iv.setLayoutParams(new Gallery.LayoutParams(itemWidth, itemHeight));
	// FIT_XY stretches the icon to fill itemWidth by itemHeight whatever its aspect ratio.
	iv.setScaleType(ImageView.ScaleType.FIT_XY);
	return iv;
}

public void selectItem(int position) {
	int viewIndex = position % iconIds.length;
	// Only the index is stored here; no view changes.
	selectedIndex = viewIndex;
}

}
