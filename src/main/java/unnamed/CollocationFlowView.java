/*
 * A ReUseableFlowView for the collocation list that also keeps the list adapter that created it.
 * The context and image file name type go straight to the base view.
 */
package unnamed;

import android.content.Context;

import alrinor.goodstar.activity.recommend.CollocationsListViewAdapter;
import alrinor.goodstar.util.ImageFileNameUtil.ImageFileNameType;
import alrinor.goodstar.view.ReUseableFlowView;

/**
 * 搭配列表中使用的可复用流式视图
 *
 */
public class CollocationFlowView extends ReUseableFlowView {
	
	final CollocationsListViewAdapter adapter;
	
	public CollocationFlowView(CollocationsListViewAdapter adapter, Context context, ImageFileNameType ift) {
		super(context, ift);
		this.adapter=adapter;
	}
}
