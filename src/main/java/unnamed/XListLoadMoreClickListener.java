/*
 * Footer click listener for the list view. Every click passes the held view to XListView's static
 * load-more routine, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import alrinor.goodstar.view.XListView;

/**
 * 
 * @description XListView点击加载更多监听
 */
public class XListLoadMoreClickListener implements View.OnClickListener
{
	final XListView view;

	public XListLoadMoreClickListener(final XListView view)
	{
		this.view = view;
	}

	/**
	 * Any click on the footer loads more rows of the list.
	 */
	public void onClick(View v)
	{
		XListView.performLoadMore(view);
	}
}
