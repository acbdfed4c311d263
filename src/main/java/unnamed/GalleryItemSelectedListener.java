/*
 * On each gallery selection, maps the position to a data index, stores it as the banner index and
 * updates the horizontal indicator view.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

import alrinor.goodstar.activity.recommend.RecommendActivity;

// 监听 Gallery 对象被选中的 Item 的事件监听器

public class GalleryItemSelectedListener implements OnItemSelectedListener {

	GalleryItemSelectedListener(RecommendActivity activity) {
		super();
		this.activity = activity;
	}
	
	final RecommendActivity activity;
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// 记录当前被切换出来的position值
		int p = position % RecommendActivity.getAdapter(activity)
				.getDataCount();
		// p is the position modulo the data count; for example, position 12 with 5 items gives 2.
		// The indicator then gets the one-based index 3, the total, and the adapter item at p cast
		// to Integer.
		RecommendActivity.setBannerIndex(activity, p);
		RecommendActivity.getHorizontalView(activity).setPosition(
				p + 1,
				RecommendActivity.getAdapter(activity)
						.getDataCount(),
				(Integer) parent.getAdapter().getItem(p));
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
	
}
