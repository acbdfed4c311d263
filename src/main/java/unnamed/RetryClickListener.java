/*
 * Retries loading by calling prepareData on the activity held by the failed ProductDataTask.
 */
package unnamed;

import android.view.View;

class RetryClickListener implements View.OnClickListener{
	
	final ProductDataTask task;
	
	RetryClickListener(ProductDataTask task) {
		super();
		this.task = task;
	}

	@Override
	public void onClick(View view) {
		task.activity.prepareData();
	}
	
}
