/*
 * Commits a shopping cart in the background while holding the progress dialog and handler it
 * needs. Constructing an instance immediately configures a progress dialog and starts a
 * CommitProductTask that receives this object. The task and its helpers reach the instance's
 * context, progress dialog, handler and cart through the static accessors, and they run the cart
 * commit and the result dialog through the static call methods. The result dialog saves the cart's
 * phone number before it appears. The two scroll callbacks do nothing.
 */
package alrinor.goodstar.activity.recommend;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.Button;

import unnamed.CommitProductHandler;
import unnamed.CommitProductTask;
import unnamed.CommitResultConfirmListener;

import alrinor.goodstar.R;
import alrinor.goodstar.AlrinorPreferences;
import alrinor.goodstar.dataclass.ShoppingCart;

public class CommitProductListDialog implements AbsListView.OnScrollListener {

	private ProgressDialog progressDialog;
	/**
	 * Created at field initialisation, so it already exists when the constructor starts the task.
	 */
	private Handler handler = new CommitProductHandler(this);
	
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}


	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	
	private Context context;
	private ShoppingCart shoppingCart;
	
	public CommitProductListDialog(Context context, ShoppingCart shoppingCart) {
		this.context = context;
		this.shoppingCart = shoppingCart;
		// Runs last so that context and cart are assigned before the task can read them through
		// the accessors.
		this.startCommitTask();
	}
	
	/**
	 * 开启提交网络请求
	 */
	private void startCommitTask(){
		progressDialog = new ProgressDialog(context);
		progressDialog.setMessage("正在提交商品...");
		progressDialog.setIndeterminate(true);
		// Cancelable, so the back key can dismiss the dialog once it is shown.
		progressDialog.setCancelable(true);
		CommitProductTask commitProductTask = new CommitProductTask(this);
		// The task is given no string arguments.
		commitProductTask.execute(new String[0]);
	}
	
	private boolean commitCart(){
		return shoppingCart.commit();
	}
	
	private void showResultDialog(){
		
		// The phone is saved before the dialog is built, so it is stored even if showing the
		// dialog fails.
		AlrinorPreferences.saveUserPhone(context, shoppingCart.getPhone());
		
		Dialog r = new Dialog(context, R.style.GoodStarDialog);
        r.setContentView(R.layout.commit_product_result_dialog);
        // Sets the options panel's feature drawable fully transparent (alpha 0).
        r.setFeatureDrawableAlpha(Window.FEATURE_OPTIONS_PANEL, 0);
        Button btn = (Button) r.findViewById(R.id.commit_product_confirm);
        // The listener gets both this instance and the dialog, so it can reach the cart state and
        // close the dialog.
        btn.setOnClickListener(new CommitResultConfirmListener(this, r));
        
        r.show();
	}
	
	public static Context getContext(CommitProductListDialog dialog) {
		return dialog.context;
	}
	
	public static ProgressDialog getProgressDialog(CommitProductListDialog dialog) {
		return dialog.progressDialog;
	}
	
	public static void callShowResultDialog(CommitProductListDialog dialog) {
		dialog.showResultDialog();
	}
	
	public static boolean callCommitCart(CommitProductListDialog dialog) {
		return dialog.commitCart();
	}
	
	public static Handler getHandler(CommitProductListDialog dialog) {
		return dialog.handler;
	}

	public static ShoppingCart getShoppingCart(CommitProductListDialog dialog) {
		return dialog.shoppingCart;
	}
}
