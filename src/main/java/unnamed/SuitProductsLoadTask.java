/*
 * Loads a suit's products for the drawer in the background. onPreExecute shows the drawer's
 * loading views on the UI thread. doInBackground then runs the drawer's fetch off that thread and
 * encodes the outcome as a string. onPostExecute sends the matching message to the drawer's
 * handler.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Message;
import android.view.View;

import alrinor.goodstar.activity.recommend.ProductInfoSlidingDrawer;

public class SuitProductsLoadTask extends AsyncTask<String, String, String>{
	
	final ProductInfoSlidingDrawer drawer;

	public SuitProductsLoadTask(ProductInfoSlidingDrawer productInfoSlidingDrawer) {
		this.drawer = productInfoSlidingDrawer;
	}

	/**
	 * Success is returned as "0" and failure as "1". onPostExecute turns these into handler
	 * messages with what 0 and 1.
	 */
	protected String doInBackground(String... params) {
		if (ProductInfoSlidingDrawer.fetchSuitProductsOf(drawer)) {
			return "0";
		} else {
			return "1";
		}
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		// A new Message is built for each result. Any value other than "0" counts as failure.
		Message message = new Message();
		if (result.equals("0")) { // 加载成功
			message.what = 0;
			ProductInfoSlidingDrawer.getHandler(drawer).sendMessage(message);
		} else { // 加载失败
			message.what = 1;
			ProductInfoSlidingDrawer.getHandler(drawer).sendMessage(message);
		}

	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		ProductInfoSlidingDrawer.getLoadingContainer(drawer).setVisibility(View.VISIBLE);
		ProductInfoSlidingDrawer.getLoadingImage(drawer).setVisibility(View.VISIBLE);
		ProductInfoSlidingDrawer.getLoadingText(drawer).setText("正在载入");
	}
	
}
