package alrinor.goodstar.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import alrinor.goodstar.R;

public class IndexActivity extends Activity {
	private Dialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.index3_0205);
		
		// The same layout is used both as the activity content and as a translucent Dialog shown
		// on top of it, on every onCreate, and dismissed on destroy.
		dialog = new Dialog(this, R.style.Theme_Translucent);
		dialog.setContentView(R.layout.index3_0205);
		dialog.show();
	}

	@Override
	protected void onDestroy() {
		dialog.dismiss();
		super.onDestroy();
	}

}
