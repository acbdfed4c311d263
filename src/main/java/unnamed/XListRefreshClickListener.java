package unnamed;

import android.view.View;

import alrinor.goodstar.view.XListView;

/**
 * 
 * @description XListView点击刷新监听
 */
public class XListRefreshClickListener implements View.OnClickListener
{
	final XListView view;

	public XListRefreshClickListener(final XListView view)
	{
		this.view = view;
	}

	/**
	 * Any click on this view starts a refresh of the list.
	 */
	public void onClick(View v)
	{
		XListView.performLoadMore(view);
	}
}
