/*
 * Adapter for the page picker. Each position is one page, and the position serves as both item and
 * ID. getView makes or reuses a centered TextView labelled with the 1-based page. The last page
 * gets the hover background, and each view carries its page number as a tag for the shared click
 * listener.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import alrinor.goodstar.R;

public class PageNumberAdapter extends BaseAdapter {
	public PageNumberAdapter(Context context, int pageCount,
			OnClickListener clickListener) {
		super();
		this.context = context;
		this.pageCount = pageCount;
		this.clickListener = clickListener;
	}

	private Context context;
	private OnClickListener clickListener;
	private int pageCount;

	@Override
	public int getCount() {

		return pageCount;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		TextView tv;
		// The ID, click listener and gravity are set only on new views. A recycled view already
		// has them, so only its text, background and tag are reset.
		if (convertView == null) {
			tv = new TextView(this.context);
			tv.setId(R.id.subject_number);
			tv.setOnClickListener(clickListener);
			tv.setGravity(Gravity.CENTER);
		} else {
			tv = (TextView) convertView;
		}
		// For position 2 the label is 第3页 and the tag below is 3.
		tv.setText("第" + (position + 1) + "页");

		if (position == pageCount - 1) {
			tv.setBackgroundResource(R.drawable.inch_page_number_hover);
		} else {
			tv.setBackgroundResource(R.drawable.inch_page_number);
		}

		tv.setTag(position + 1);

		return tv;
	}

}
