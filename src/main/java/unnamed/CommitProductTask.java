/*
 * Commits the cart in the background for a CommitProductListDialog. onPreExecute shows the
 * progress dialog, and doInBackground turns the commit result into "0" for success or "1" for
 * failure. onPostExecute then sends that code as what to the dialog's handler, which dismisses the
 * progress dialog.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Message;

import alrinor.goodstar.activity.recommend.CommitProductListDialog;

/**
 * 提交商品任务
 *
 */
public class CommitProductTask extends AsyncTask<String, String, String> {
	
	final CommitProductListDialog dialog;
	
	public CommitProductTask(CommitProductListDialog dialog) {
		this.dialog=dialog;
	}
	
	@Override
	protected String doInBackground(String... params) {
		if(CommitProductListDialog.callCommitCart(dialog))
			return "0";
		else
			return "1";
	}
			
	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		Message msg = new Message();
		// Any result other than "0" is treated as failure and sent as code 1.
		if(result.equals("0")){
			msg.what = 0;
			CommitProductListDialog.getHandler(dialog).sendMessage(msg);
		}else{
			msg.what = 1;
			CommitProductListDialog.getHandler(dialog).sendMessage(msg);
		}
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		CommitProductListDialog.getProgressDialog(dialog).show();
	}
}
