/*
 * On click, asks the shopping-cart activity to open HelpWebViewActivity with the page name 1.html
 * and a terms-of-service title, passing the activity as the launching context.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import alrinor.goodstar.activity.recommend.HelpWebViewActivity;
import alrinor.goodstar.activity.recommend.ShoppingCartActivity;

public class OpenTermsListener implements OnClickListener {

	final ShoppingCartActivity activity;
	
	public OpenTermsListener(ShoppingCartActivity activity) {
		super();
		this.activity = activity;
	}
	
	public void onClick(View v) {
		activity.startWebViewAct(
				"1.html",
				activity, HelpWebViewActivity.class,
				"AlriNor 服务条款");
	}
}
