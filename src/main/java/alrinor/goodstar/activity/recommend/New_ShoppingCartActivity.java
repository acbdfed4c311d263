/*
 * Shows the shopping cart screen. It sets up the title bar, list, phone field and submit button,
 * and it exposes its private state and helpers through static methods that take the activity, so
 * listener and task classes elsewhere can drive it. The cart object is created once per activity
 * and shared with the list adapter, so changes made to it appear after updateUI. Each onResume
 * reruns the data task and hides any open item popup. Submitting goes through validatePhone, which
 * stores the number on the cart only when the number is valid and something is chosen.
 */
package alrinor.goodstar.activity.recommend;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.ShoppingCartClearConfirmListener;
import unnamed.ShoppingCartClearCancelListener;
import unnamed.ShoppingCartClearClickListener;
import unnamed.ShoppingCartItemClickListener;
import unnamed.ShoppingCartSubmitClickListener;
import unnamed.ShoppingCartHelpClickListener;
import unnamed.ShoppingCartDataTask;
import unnamed.StarShowClickListener;
import unnamed.CartDeleteClickListener;

import alrinor.goodstar.R;
import alrinor.goodstar.common.BasicActivity;
import alrinor.goodstar.common.BasicActivity.DataTask;
import alrinor.goodstar.common.Logger;
import alrinor.goodstar.dataclass.ShoppingCart;

public class New_ShoppingCartActivity extends BasicActivity {
	private TextView clearLink;
	private EditText phoneEdit;
	private ListView listView;
	private Button submitButton;
	/**
	 * Null until the first toggle builds it, and set back to null when a toggle dismisses it.
	 */
	private PopupWindow popupWindow;
	private Button popupButtonFirst;
	private Button popupButtonSecond;
	
	private New_ShoppingCartItemAdapter adapter;
	/**
	 * The same instance is handed to the adapter in initViews and returned by getCart, so the list
	 * always shows this object's contents.
	 */
	private ShoppingCart cart = new ShoppingCart();
	
	
	/**
	 * Both buttons get listeners that hold this activity; what each choice does is decided by
	 * those listeners.
	 */
	private void showClearDialog(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("您确定要清空购物车吗？");
		builder.setTitle("提示");
		builder.setPositiveButton("确定", new ShoppingCartClearConfirmListener(this));
		builder.setNegativeButton("取消", new ShoppingCartClearCancelListener(this));
		builder.create().show();
	}

	// 0: valid and products chosen, 1: empty, 2: invalid number, 3: nothing chosen
	private int validatePhone()
	{
		String phoneNumber = phoneEdit.getText().toString();
		int validateResult = 2;
		// An empty field is checked before the length, so it gets 1 rather than the default 2.
		if(phoneNumber.equals(""))
		{
			validateResult = 1;
		}else if(phoneNumber.length() >= 11)
		{
			String validatePattern = "[0-9]*";
			Pattern pattern = Pattern.compile(validatePattern);
			Matcher matcher = pattern.matcher(phoneNumber);
			if(matcher.matches())
			{
				// A valid number with nothing chosen yields 3 and is not saved on the cart.
				validateResult = cart.isChoosed() ? 0 : 3;
				if(validateResult == 0) cart.setPhone(phoneNumber);
			}
		}
		
		return validateResult;
	}
	/**
	 * Reached only through the static initViews wrapper. It builds the adapter over the shared
	 * cart, so it must run before updateUI, which would otherwise use a null adapter. It also
	 * attaches the right title-bar button's click listener, whose background is set in findView.
	 */
	private void initViews() {
		setRightOnClick(new ShoppingCartClearClickListener(this));
		listView = (ListView)findViewById(R.id.CartList);
		adapter = new New_ShoppingCartItemAdapter(this, cart); 
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ShoppingCartItemClickListener(this));
		submitButton = (Button)findViewById(R.id.SubmitButton);
		submitButton.setOnClickListener(new ShoppingCartSubmitClickListener(this));
	}
	@Override
	protected void findView() {
		setLeftVisible(true);
		setTitle("购物车");
		setRightBg(getResources().getDrawable(R.drawable.alrinor_btn_settlement_selector));
		clearLink = (TextView)findViewById(R.id.ClearCart);
		phoneEdit = (EditText)findViewById(R.id.Phone);
		clearLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); 
		clearLink.setOnClickListener(new ShoppingCartHelpClickListener(this));
	}

	@Override
	protected void getIntentParams() {
		
		

	}

	@Override
	protected void prepareData() {
		prepareData(new ShoppingCartDataTask(this));		
		

	}

	@Override
	protected void setPageCode() {

	}

	@Override
	protected void setlayout() {
		setContentView(R.layout.new_shopping_cart);

	}
	public void startWebViewAct(String htmlName,Activity ContextActivity,Class<?> WebViewAct,String title) {
		Intent actIntent = new Intent(ContextActivity,WebViewAct);
		Bundle bundle = new Bundle();
		bundle.putString(WEBVIEW_HTML_NAME_KEY, htmlName);
		// A null title is sent as an empty string, so the title extra always holds a non-null
		// string.
		bundle.putString(WEBVIEW_TITLE_KEY, title==null?"":title);
		
		actIntent.putExtras(bundle);
		startActivity(actIntent);		
	}
	public void updateUI()
	{
		// Only redraws the list from the shared cart; it does not reload any data.
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * A call builds and shows the popup unless it is showing, and then dismisses it and clears the
	 * field. The index is bound into the button listeners only when the popup is built.
	 */
	private void togglePopupWindow(View view,int index)
	{
		// A popup dismissed elsewhere, as onResume does, is not null but is not showing, so this
		// branch rebuilds it and binds the new index.
		if(popupWindow == null || !popupWindow.isShowing()){
			//create
			LayoutInflater inflater = (LayoutInflater)this.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			View layout =  inflater.inflate(R.layout.shoppingcart_popup_layout, null);
			popupButtonFirst = (Button)layout.findViewById(R.id.PopupButton_first);
			popupButtonFirst.setOnClickListener(new StarShowClickListener(this,index));
			popupButtonSecond = (Button)layout.findViewById(R.id.PopupButton_second);
			popupButtonSecond.setOnClickListener(new CartDeleteClickListener(this,index));
			Logger.e("showPopWindow", "create popupWindow");

			
			// Starts at the row's width and 100 pixels tall; the update call below resizes and
			// moves it.
			popupWindow = new PopupWindow(layout,view.getWidth(),100);
			popupWindow.setFocusable(true);
			// Together with the background drawable set next, this lets a tap outside the popup
			// dismiss it.
			popupWindow.setOutsideTouchable(true);
			//When back key click
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			//Get the current location of click view
			int [] location =new int[2];
			view.getLocationOnScreen(location);
			Logger.d("getLocationOnScreen","location x="+location[0] 
			                                      +"  Y="+location[1]);
			
			Logger.d("getLocationOnScreen","view width="+view.getWidth() 
                    +"  height="+view.getHeight());
			int x = (location[0] -  view.getWidth()/2);
			// y is the row's top on screen moved up by half the row's height. For example, a top
			// of 500 and a height of 80 give 460.
			int y = (location[1] -  view.getHeight()/2);
			Logger.d("getLocationOnScreen","showAtLocation x="+x
                    +"  Y="+y);
			Logger.d("getLocationOnScreen","getTop Top="+view.getTop() 
                    +"  view.getHeight()/2="+view.getHeight()/2);
			Logger.e("showPopWindow", "showAtLocation popupWindow");
			// Shown at the window origin first; update then moves it to left offset 20 and height
			// y, and sizes it to half the row's width and the row's full height.
			popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
			popupWindow.update(20, y, view.getWidth()/2, view.getHeight());
			
		}else
		{
			popupWindow.dismiss();
			popupWindow = null;
		}
		
	}
	/**
	 * These static wrappers give outside listener and task classes access to this activity's
	 * private fields and methods.
	 */
	public static int checkPhone(New_ShoppingCartActivity activity)
	{
		return activity.validatePhone();
	}
	public static New_ShoppingCartItemAdapter getAdapter(New_ShoppingCartActivity activity)
	{
		return activity.adapter;
	}
	public static void initViews(New_ShoppingCartActivity activity)
	{
		activity.initViews();
	}
	public static void runDataTask(New_ShoppingCartActivity activity,BasicActivity.DataTask task)
	{
		activity.prepareData(task);
	}


	public static void setRightOnClick(New_ShoppingCartActivity activity,View.OnClickListener listener)
	{
		activity.setRightOnClick(listener);
	}
	/**
	 * Has the same effect as showProgressMessage, since both call showProgressMsg.
	 */
	public static void showLoadingMessage(New_ShoppingCartActivity activity,String messageInfo)
	{
		activity.showProgressMsg(messageInfo);
	}
	public static void showProgressMessage(New_ShoppingCartActivity activity,String messageInfo)
	{
		activity.showProgressMsg(messageInfo);
	}
	public static void showClearDialog(New_ShoppingCartActivity activity)
	{
		activity.showClearDialog();
	}
	public static ShoppingCart getCart(New_ShoppingCartActivity activity)
	{
		return activity.cart;
	}
	public static void togglePopupWindow(New_ShoppingCartActivity activity,View view,int index)
	{
		activity.togglePopupWindow(view,index);
	}
	public static PopupWindow getPopupWindow(New_ShoppingCartActivity activity){
		return activity.popupWindow;
	}
	@Override
	protected void onResume() {
		super.onResume();		
		prepareData();
		//关闭popupWindow
		if(popupWindow != null && popupWindow.isShowing()) popupWindow.dismiss();;
	}
}
