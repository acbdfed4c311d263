/*
 * Opens New_ShoppingCartActivity from the recommendation activity on click. The clicked view is
 * ignored, so any view given this listener opens the cart.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import alrinor.goodstar.activity.recommend.New_ShoppingCartActivity;
import alrinor.goodstar.activity.recommend.RecommendActivity;

public class OpenCartListener implements OnClickListener {

	final RecommendActivity activity;
	
	public OpenCartListener(RecommendActivity activity) {
		super();
		this.activity = activity;
	}
	
	public void onClick(View v) {
		Intent intent = new Intent(activity, New_ShoppingCartActivity.class);
		activity.startActivity(intent);
	}
	
}
