/*
 * Dialog button handler that empties the share activity's content text box; the pressed button
 * index is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import com.weibo.net.ShareActivity;

/**
 * 清空内容
 * 
 */
public class ClearShareTextClickListener implements DialogInterface.OnClickListener{
	final ShareActivity activity;
	public ClearShareTextClickListener(final ShareActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		ShareActivity.getContentEdit(activity).setText("");
	}
}
