package unnamed;

import android.content.DialogInterface;

import com.weibo.net.MyShareActivity;

public class ShareClearTextListener implements DialogInterface.OnClickListener{

	final MyShareActivity shareActivity;
	
	public ShareClearTextListener(MyShareActivity shareActivity) {
		super();
		this.shareActivity = shareActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Clears the content edit text, whichever dialog button was pressed.
		MyShareActivity.getContentEdit(shareActivity).setText("");
	}

}
