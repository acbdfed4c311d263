/*
 * Flow item view that stores a text value. When its onClick is called, it forwards the clicked
 * view together with that text to the given WaterpullScrollView click listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import alrinor.goodstar.util.ImageFileNameUtil;
import alrinor.goodstar.view.FlowView;
import alrinor.goodstar.view.WaterpullScrollView;
import alrinor.goodstar.view.WaterpullScrollView.MyOnclickListener;

public class WaterpullItemView extends FlowView
{
	final WaterpullScrollView view;
	final WaterpullScrollView.MyOnclickListener listener;
	final String text;
	public WaterpullItemView(final WaterpullScrollView view,final Context context,final ImageFileNameUtil.ImageFileNameType type,final WaterpullScrollView.MyOnclickListener listener,final String text){
		super(context, type);
		this.view = view;
		this.listener = listener;
		this.text = text;
	}
	public void onClick(View v)
	{
		// listener must be non-null; with null this throws NullPointerException on each click.
		listener.onClick(v, text);
	}
}
