/*
 * On submit, validates through checkPhone and acts on its code. Code 0 opens a
 * CommitProductListDialog for the cart, 1 asks for a phone number, 2 reports a bad phone format
 * and 3 asks the user to choose products. Other codes do nothing.
 */
package unnamed;

import android.view.View;

import alrinor.goodstar.activity.recommend.CommitProductListDialog;
import alrinor.goodstar.activity.recommend.New_ShoppingCartActivity;

/**
 * 提交商品按钮点击响应处理方法
 *
 */
public class ShoppingCartSubmitClickListener implements View.OnClickListener {
	
	final New_ShoppingCartActivity activity;
	
	public ShoppingCartSubmitClickListener(New_ShoppingCartActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void onClick(View view) {
		switch(New_ShoppingCartActivity.checkPhone(activity)){
			case 0:
				// The dialog is built from the activity and its cart, and no reference to it is
				// kept here.
				new CommitProductListDialog(activity, New_ShoppingCartActivity.getCart(activity));
				break;
			case 1:
				activity.showToastMsg("您好，请填写手机号！");
				break;
			case 2:
				activity.showToastMsg("您好，手机格式不对！");
				break;
			case 3:
				activity.showToastMsg("您好，请选择您要购买的商品！");
				break;
		}
	}
}
