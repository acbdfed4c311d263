package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.weibo.net.MyShareActivity;

public class ShareHideClickListener implements DialogInterface.OnClickListener{

	final MyShareActivity activity;
	
	public ShareHideClickListener(MyShareActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Hides the picture layout for any dialog button; GONE also frees its space.
		MyShareActivity.getPicLayout(activity).setVisibility(View.GONE);
	}

}
