/*
 * Click handler that closes the dialog it was built with, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import alrinor.goodstar.view.AlrinorDialog;

/**
 * AlrinorDialog 点击时的取消事件监听器
 * 
 */
public class DialogDismissClickListener implements View.OnClickListener {
	final AlrinorDialog dialog;
	public DialogDismissClickListener(final AlrinorDialog dialog) {
		this.dialog = dialog;
	}
	public void onClick(View v) {
		dialog.dismiss();
	}
}
