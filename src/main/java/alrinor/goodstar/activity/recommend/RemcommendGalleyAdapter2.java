/*
 * Supplies suit photos to a gallery, one item per PhotoInfo in the list. Every item gets the same
 * size: the full gallery height, with a width from the placeholder drawable's aspect ratio. This
 * size is computed once and cached in imageSize. getView inflates a new item view on each call and
 * asks its remote image view to load the photo URL, trimmed by 4dp in each dimension. addAllData
 * swaps in a new list and tells the gallery to redraw.
 */
package alrinor.goodstar.activity.recommend;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;

import java.util.ArrayList;

import alrinor.goodstar.R;
import alrinor.goodstar.dataclass.WeekCloth.PhotoInfo;
import alrinor.goodstar.util.AppUtil;
import alrinor.goodstar.view.RecommendGallery;
import alrinor.goodstar.view.RecommendRemoteImageView;

public class RemcommendGalleyAdapter2 extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private ArrayList<PhotoInfo> photoInfos = new ArrayList<PhotoInfo>();
	/**
	 * The placeholder here sets only the aspect ratio; loading_bg is the image shown while a photo
	 * loads.
	 */
	private int defaultImageId = R.drawable.viewpager_default_bg;
	private Drawable placeholderDrawable;
	private int itemHeight; // 调整以后，该Item的高度
	private int itemWidth; // 调整以后，该Item的宽度

	public RemcommendGalleyAdapter2(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		placeholderDrawable = context.getResources().getDrawable(
				defaultImageId);
	}

	// 此方法对应多少个选项
	@Override
	public int getCount() {
		return this.photoInfos.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the last computed item width for any position, not the PhotoInfo at that
		// position.
		return this.itemWidth;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;

		Log.d("position", "position=" + position + "----------convertView="
				+ convertView);
		// A position past the list end gives a null view instead of an exception.
		if (position >= this.photoInfos.size()) {
			view = null;
		} else {
			PhotoInfo photoInfo = this.photoInfos.get(position);

			int[] bounds = computeImageSize(parent);
			itemHeight = bounds[0];
			itemWidth = bounds[1];

			// A size of zero, from a gallery that was not yet laid out when its height was first
			// recorded, gives a null view.
			if (itemHeight == 0 || itemWidth == 0) {
				view = null;
			} else {
				view = inflater.inflate(R.layout.item_recommend, null);

				RecommendRemoteImageView imageView = (RecommendRemoteImageView) view
						.findViewById(R.id.recommend_day_remoteImageView);
				// The tag stores the image view so later code can find it without another
				// findViewById.
				view.setTag(imageView);
				view.setLayoutParams(new Gallery.LayoutParams(itemWidth,
						itemHeight));
				imageView.setDefaultImage(R.drawable.loading_bg);
				// 4dp is taken from both sides of the size, so the image is requested slightly
				// smaller than its item frame.
				imageView.setImageUrl(
						photoInfo.suitPhotoId,
						buildImageArgs(photoInfo, itemWidth
								- AppUtil.dip2px(context, 4.0f), itemHeight
								- AppUtil.dip2px(context, 4.0f)));
				
			}
		}
		return view;
	}



	int currentIndex = 0;

	/**
	 * Holds the cached height at index 0 and width at index 1; a width of 0 means not yet
	 * computed.
	 */
	int[] imageSize = {0,0};

	/**
	 * 计算图片的大小，按背景图比例缩放，高度与Gallery一致
	 * 
	 * @param parent
	 * @return int[0] 高度，int[1]宽度
	 */
	private int[] computeImageSize(ViewGroup parent) {
		
		// 记录Gallery的尺寸
		if (RecommendGallery.galleryHeight == -1) {
			// The gallery size goes into static fields of RecommendGallery the first time and is
			// shared, not re-read on later calls.
			RecommendGallery.galleryHeight = parent.getHeight();
			RecommendGallery.galleryWidth = parent.getWidth();
		}

		if (imageSize[1]!= 0) {// 已计算过则直接返回
			return imageSize;
		}
		// Height over width of the placeholder. Example: an 800 high by 600 wide drawable gives
		// 1.333; with a gallery height of 400, the width is 400 / 1.333 = 300.
		float bgProportion = placeholderDrawable.getIntrinsicHeight() * 1.0f / placeholderDrawable
				.getIntrinsicWidth() * 1.0f;

		int imgWidth = (int) (RecommendGallery.galleryHeight * 1.0f / bgProportion);
		int imgHeight = RecommendGallery.galleryHeight;
		Log.e("RecommendAdapter", "imgWidth=" + imgWidth + ";imgHeight="
				+ imgHeight + "bgProportion=" + bgProportion);

		imageSize[0] = imgHeight;
		imageSize[1] = imgWidth;
		// The cached array itself is returned, so callers share it.
		return imageSize;
	}

	private String[] buildImageArgs(PhotoInfo photoInfo, int width, int height) {
		// Order is URL, then height, then width; the image view reads the values by position.
		return new String[] { photoInfo.photoUrl, "" + height, "" + width };
	}

	/**
	 * 更新图片列表数据集
	 * 
	 * @param photoInfos
	 */
	public void addAllData(ArrayList<PhotoInfo> photoInfos) {
		// The gallery is notified of the empty list before the new items are added; a null
		// argument throws from addAll after the old items are already cleared.
		this.photoInfos.clear();
		this.notifyDataSetChanged();
		this.photoInfos.addAll(photoInfos);
		this.notifyDataSetChanged();
	}

}
