/*
 * A FlowView tile in the star-show grid that keeps its suit id. When tapped, it opens
 * StarShowInfoActivity with that id under key_suitID. The intent is built and started with the
 * context that StarShowActivity.getContext returns, not the view's own context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import alrinor.goodstar.activity.starshow.StarShowActivity;
import alrinor.goodstar.activity.starshow.StarShowInfoActivity;
import alrinor.goodstar.util.ImageFileNameUtil.ImageFileNameType;
import alrinor.goodstar.view.FlowView;

public class StarShowItemView extends FlowView {
	final StarShowActivity activity;
	final String suitId;

	public StarShowItemView(StarShowActivity activity, Context context,
			ImageFileNameType imageFileNameType, String suitId) {
		super(context, imageFileNameType);
		this.activity = activity;
	    this.suitId = suitId;
	}

	@Override
	public void onClick(View view) {
		Intent starshowInfoIntent = new Intent(StarShowActivity.getContext(activity), StarShowInfoActivity.class);
		starshowInfoIntent.putExtra(StarShowInfoActivity.key_suitID, suitId);
		StarShowActivity.getContext(activity).startActivity(starshowInfoIntent);
	}
}
