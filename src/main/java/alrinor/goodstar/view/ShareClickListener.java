/*
 * Callback with one method that receives the view whose share action was clicked.
 */
package alrinor.goodstar.view;

import android.view.View;

public interface ShareClickListener {

	public void shareClicked(View view);
}
