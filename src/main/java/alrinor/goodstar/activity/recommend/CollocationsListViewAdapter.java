/*
 * Builds one list row per photo of one CollocationSetPicture. Each row is sized to the row width
 * and the photo's aspect ratio. It is then given a FlowTag and told to load its picture under the
 * disk name made from the photo id and imageType. Every row ever created is kept in rows, so
 * recycle can free all of their bitmaps at once.
 */
package alrinor.goodstar.activity.recommend;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import unnamed.CollocationFlowView;

import alrinor.goodstar.Alrinor;
import alrinor.goodstar.dataclass.CollocationSetPicture;
import alrinor.goodstar.dataclass.Photo;
import alrinor.goodstar.util.ImageFileNameUtil;
import alrinor.goodstar.view.FlowTag;

/**
 * One row per photo of a suit, as wide as the list and as tall as the photo's aspect ratio gives.
 * Each row loads its picture through its CollocationFlowView under the given name prefix.
 */
public class CollocationsListViewAdapter extends BaseAdapter {
	private Context context;
	private CollocationSetPicture picture;
	private ImageFileNameUtil.ImageFileNameType imageType;
	private int itemWidth;
	/**
	 * Grows only when a new row is made, since reused rows are already in it.
	 */
	private ArrayList<CollocationFlowView> rows = new ArrayList<CollocationFlowView>();

	public CollocationsListViewAdapter(Context context, CollocationSetPicture picture, int itemWidth) {
		this(context, picture, ImageFileNameUtil.ImageFileNameType.CollocationImgActivity, itemWidth);
	}

	public CollocationsListViewAdapter(Context context, CollocationSetPicture picture,
			ImageFileNameUtil.ImageFileNameType imageType) {
		// The context must be an Activity here, because the window width is read through it.
		this(context, picture, imageType, Alrinor.getWindowWidthInPx((Activity) context));
	}

	private CollocationsListViewAdapter(Context context, CollocationSetPicture picture,
			ImageFileNameUtil.ImageFileNameType imageType, int itemWidth) {
		this.context = context;
		this.picture = picture;
		this.imageType = imageType;
		this.itemWidth = itemWidth;
	}

	@Override
	public int getCount() {
		// A null photo list shows as an empty list.
		return picture.photoList == null ? 0 : picture.photoList.size();
	}

	@Override
	public Object getItem(int position) {
		return picture.photoList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CollocationFlowView row;
		if (convertView == null) {
			row = new CollocationFlowView(this, context, imageType);
			rows.add(row);
		} else {
			row = (CollocationFlowView) convertView;
			// A reused row drops its earlier picture before loading the picture for this position.
			row.recycle();
		}
		Photo photo = picture.photoList.get(position);
		// Height is photoHeight * itemWidth / photoWidth in ints: a 600 x 900 photo in a 480 px
		// row gives 900 * 480 / 600 = 720 px, and a photoWidth of 0 throws ArithmeticException.
		row.setLayoutParams(new AbsListView.LayoutParams(itemWidth, photo.photoHeight * itemWidth / photo.photoWidth));
		FlowTag tag = new FlowTag();
		tag.setSuitId(photo.suitId);
		tag.setSuitPhotoId(photo.suitPhotoId);
		tag.setFileUrl(photo.photoUrl);
		tag.setWidth(photo.photoWidth);
		tag.setHeight(photo.photoHeight);
		tag.setItemWidth(itemWidth);
		row.setIndex(position);
		row.LoadImage(tag, ImageFileNameUtil.getLocalDiskName(photo.suitPhotoId, imageType));
		return row;
	}

	/**
	 * Releases the rows' bitmaps when the screen goes.
	 */
	public void recycle() {
		for (CollocationFlowView row : rows) {
			row.recycle();
		}
	}
}
