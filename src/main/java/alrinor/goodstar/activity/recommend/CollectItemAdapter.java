/*
 * Backs a grid of collected suits held in one CollectSuit. Each cell is a CollectItemLayout reused
 * across positions; it loads the suit's first photo into a fixed-size cell and shows a check mark
 * when its position is in checkedPositions. In delete mode the cell toggles marks, and
 * delCollectSuit then removes the marked suits from the database and from the list and clears
 * every mark. Marks are positions, so they are valid only until the list changes.
 */
package alrinor.goodstar.activity.recommend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.TreeSet;

import alrinor.goodstar.Alrinor;
import alrinor.goodstar.R;
import alrinor.goodstar.dataclass.CollectSuit;
import alrinor.goodstar.util.AppUtil;
import alrinor.goodstar.util.ImageFileNameUtil;
import alrinor.goodstar.view.CollectReUseableFlowView;
import alrinor.goodstar.view.FlowTag;

/**
 * Grid of collected suits, one cell per suit: its first photo, cropped to the cell, and a check
 * mark shown in delete mode for the cells the user marked.
 */
public class CollectItemAdapter extends BaseAdapter {
	private Context context;
	private CollectSuit collectSuit;
	/**
	 * Pixel width of each cell; the height comes from Alrinor.IMAGE_SIZE_COLLECT_ITEM in dp.
	 */
	private int itemWidth;
	/** 删除模式下选中的位置 */
	private TreeSet<Integer> checkedPositions = new TreeSet<Integer>();

	public CollectItemAdapter(Context context, CollectSuit collectSuit, int itemWidth) {
		this.context = context;
		this.collectSuit = collectSuit;
		this.itemWidth = itemWidth;
	}

	@Override
	public int getCount() {
		return collectSuit.getCollectSuitCount();
	}

	@Override
	public Object getItem(int position) {
		return collectSuit.getCollectSuitItemByIndex(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CollectItemAdapter.CollectItemLayout layout;
		// A null convertView means a new cell is needed; otherwise the grid hands back a cell made
		// here earlier, so the cast holds.
		if (convertView == null) {
			layout = new CollectItemAdapter.CollectItemLayout(this, context);
		} else {
			layout = (CollectItemAdapter.CollectItemLayout) convertView;
		}
		layout.setValue(position);
		return layout;
	}

	/** 清除所有选中标记 */
	public void clearCheckIn() {
		checkedPositions.clear();
		notifyDataSetChanged();
	}

	public int getCheckIntSize() {
		return checkedPositions.size();
	}

	/** 删除选中的收藏：先删库中的行，再删列表中的项 */
	public void delCollectSuit() {
		// The TreeSet yields positions in ascending order, and dbIds is filled in that same order.
		ArrayList<Integer> positions = new ArrayList<Integer>(checkedPositions);
		Integer[] dbIds = new Integer[positions.size()];
		for (int i = 0; i < dbIds.length; i++) {
			dbIds[i] = collectSuit.getDBintByIndex(positions.get(i));
		}
		// Database ids are read before the list shrinks, since removing items shifts the later
		// positions.
		collectSuit.deleteCollectSuitfromDB(context, dbIds);
		collectSuit.deleteCollectSuit(positions);
		// Marks are positions in the old list, so none may survive the removal.
		checkedPositions.clear();
		notifyDataSetChanged();
	}

	/**
	 * One grid cell, inflated from collect_item.
	 */
	public static class CollectItemLayout extends FrameLayout {
		final CollectItemAdapter adapter;
		private CollectReUseableFlowView image;
		private ImageView checkMark;

		CollectItemLayout(CollectItemAdapter adapter, Context context) {
			super(context);
			this.adapter = adapter;
			LayoutInflater.from(context).inflate(R.layout.collect_item, this, true);
			image = (CollectReUseableFlowView) findViewById(R.id.productimg);
			image.setImageType(ImageFileNameUtil.ImageFileNameType.MyCollectActivity);
			checkMark = (ImageView) findViewById(R.id.scan_select);
		}

		void setValue(int position) {
			CollectSuit.CollectSuitItem item = adapter.collectSuit.getCollectSuitItemByIndex(position);
			int itemHeight = AppUtil.dip2px(getContext(), (float) Alrinor.IMAGE_SIZE_COLLECT_ITEM);
			image.setLayoutParams(new FrameLayout.LayoutParams(adapter.itemWidth, itemHeight));
			image.setImageMatrixWH(adapter.itemWidth, itemHeight);
			// A reused cell may still hold the previous position's bitmap, which is dropped before
			// the new load.
			image.recycle();
			FlowTag tag = new FlowTag();
			tag.setSuitId(item.getSuitID());
			tag.setSuitPhotoId(item.getPhotoid());
			tag.setFileUrl(item.getPhotoUrl());
			tag.setWidth(item.getPhoto_w());
			tag.setHeight(item.getPhoto_h());
			tag.setItemWidth(adapter.itemWidth);
			tag.setItemHeight(itemHeight);
			image.setIndex(position);
			image.LoadImage(tag, ImageFileNameUtil.getLocalDiskName(item.getPhotoid(),
					ImageFileNameUtil.ImageFileNameType.MyCollectActivity));
			checkMark.setVisibility(adapter.checkedPositions.contains(position) ? View.VISIBLE : View.GONE);
		}

		/** 切换该位置的选中标记 */
		public void toggleCheck(int position) {
			// remove returns false when the position was not marked, and only then is it added: an
			// unmarked position 3 becomes marked, and a second call unmarks it.
			if (!adapter.checkedPositions.remove(position)) {
				adapter.checkedPositions.add(position);
			}
			checkMark.setVisibility(adapter.checkedPositions.contains(position) ? View.VISIBLE : View.GONE);
		}
	}
}
