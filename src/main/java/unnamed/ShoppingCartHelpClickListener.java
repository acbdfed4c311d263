/*
 * Opens the terms of service page in HelpWebViewActivity through the activity's startWebViewAct,
 * passing the page file name, the activity itself and the title text.
 */
package unnamed;

import android.view.View;

import alrinor.goodstar.activity.recommend.HelpWebViewActivity;
import alrinor.goodstar.activity.recommend.New_ShoppingCartActivity;

/**
 * 帮助按钮点击监听器
 *
 */
public class ShoppingCartHelpClickListener implements View.OnClickListener {
	
	final New_ShoppingCartActivity activity;
	
	public ShoppingCartHelpClickListener(New_ShoppingCartActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.startWebViewAct("1.html", activity, HelpWebViewActivity.class, "Acme 服务条款");//服务条款
	}
}
