/*
 * Dialog button handler that hides the share activity's picture layout with GONE, so the layout
 * also stops taking space; the pressed button index is ignored.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.weibo.net.ShareActivity;

/**
 * 点击时隐藏视图的监听器
 * 
 */
public class HideShareViewClickListener implements DialogInterface.OnClickListener{
	final ShareActivity activity;
	public HideShareViewClickListener(final ShareActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		ShareActivity.getPicLayout(activity).setVisibility(View.GONE);
	}
}
