/*
 * Starts loading more items when the list footer is clicked. onClick swaps the footer button for
 * the progress view and loading text, then hands a FooterTask to the shared executor so the load
 * runs off the UI thread. FooterDoneRunnable later undoes the swap.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import alrinor.goodstar.common.BasicActivity;
import alrinor.goodstar.common.BasicActivity.onFooterClick;

public class FooterClickListener implements OnClickListener {

	final BasicActivity activity;
	final onFooterClick clickListener;
	
	public FooterClickListener(BasicActivity activity,
			onFooterClick clickListener) {
		super();
		this.activity = activity;
		this.clickListener = clickListener;
	}

	@Override
	public void onClick (
			View v) {
		BasicActivity.getFooterProgress(activity).setVisibility(View.VISIBLE);
		BasicActivity.getFooterLoadingText(activity).setVisibility(View.VISIBLE);
		BasicActivity.getFooterButton(activity).setVisibility(View.GONE);

		BasicActivity.getExecutor().execute(new FooterTask(this));
	}
}
