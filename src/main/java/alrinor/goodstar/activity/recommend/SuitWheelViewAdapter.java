/*
 * Supplies wheel items for the photos of one suit. Each item is a fixed-size white LinearLayout
 * holding a SuitRemoteImageView, and an old item passed back by the wheel is reused. The load
 * request carries the URL, a height scaled from the photo's recorded dimensions to itemWidth, and
 * itemWidth.
 */
package alrinor.goodstar.activity.recommend;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import kankan.wheel.widget.adapters.AbstractWheelAdapter;

import alrinor.goodstar.R;
import alrinor.goodstar.common.Logger;
import alrinor.goodstar.dataclass.WeekCloth;
import alrinor.goodstar.view.SuitRemoteImageView;

public class SuitWheelViewAdapter extends AbstractWheelAdapter {
	private Context context;
	private WeekCloth.Suitdayly suit;
	private int itemWidth;
	private int itemHeight;

	public SuitWheelViewAdapter(Context context, WeekCloth.Suitdayly suit, int itemWidth,
			int itemHeight) {
		this.context = context;
		this.suit = suit;
		this.itemWidth = itemWidth;
		this.itemHeight = itemHeight;
	}

	@Override
	public int getItemsCount() {
		return suit.photos.size();
	}

	@Override
	public View getItem(int index, View convertView, ViewGroup parent) {
		LinearLayout itemLay = (LinearLayout) convertView;
		WeekCloth.PhotoInfo info = this.suit.photos.get(index);

		SuitRemoteImageView remoteImage = null;
		if (itemLay == null) {
			itemLay = new LinearLayout(context);
			itemLay.setLayoutParams(new ViewGroup.LayoutParams(itemWidth, itemHeight));
			itemLay.setPadding(0, 5, 0, 0);
			itemLay.setBackgroundColor(Color.WHITE);
			
			remoteImage = new SuitRemoteImageView(this.context,true);
			Logger.d("remoteImage3", " convertView null");
			remoteImage.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.FILL_PARENT));
			itemLay.addView(remoteImage);
		} else {
			remoteImage = (SuitRemoteImageView) itemLay.getChildAt(0);
			// Clearing the bitmap keeps a reused item from showing its previous photo while the
			// new URL loads.
			remoteImage.setImageBitmap(null);
		}
		// calculate rate
		int height = scaleHeight(Integer.parseInt(info.photoWidth),
				Integer.parseInt(info.photoHeight), itemWidth);

		remoteImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
		remoteImage.setBackgroundColor(context.getResources().getColor(
				R.color.cn_suitsquare_item_bg));
		// The request array is ordered URL, scaled height, width, the same order as the gallery
		// adapter's buildImageParams, and the wheel index is passed alongside.
		Logger.d("remoteImage1", "remoteImage adapter getView() setImageUrl");
		remoteImage.setImageUrl(info.photoUrl, index, new String[] {
				info.photoUrl, "" + height, itemWidth + "" });

		return itemLay;
	}

	/**
	 * 按容器宽度和图片的高宽比，计算图片应达到的高度
	 * 
	 * @param width
	 * @param height
	 * @param containerWidth
	 * @return
	 */
	private int scaleHeight(int width, int height, int containerWidth) {
		// Keeps the aspect ratio in float math and rounds; a 600 wide, 900 high photo in a 200
		// wide item gives round(200 * 900 / 600) = 300. photoWidth and photoHeight must parse as
		// integers, or parseInt throws NumberFormatException.
		return Math.round(containerWidth * 1.0f * height / width);
	}

}
