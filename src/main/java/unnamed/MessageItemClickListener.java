/*
 * Forwards a click on a message item's view to the item's root layout through performClick, so the
 * root layout's own click handler runs.
 */
package unnamed;

import android.view.View;

import alrinor.goodstar.activity.message.MessageItemLayout;

/**
 * 信息列表项点击打开详细监听器
 *
 */
public class MessageItemClickListener implements View.OnClickListener {
	
	final MessageItemLayout layout;
	
	public MessageItemClickListener(MessageItemLayout layout) {
		this.layout=layout;
	}
	
	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View view) {
		View rootView=MessageItemLayout.getRootLayout(layout);
		rootView.performClick();
	}
}
