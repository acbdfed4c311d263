/*
 * Gallery adapter for the product info drawer that turns positions into ProductRemoteImageView
 * cells. The constructor reads the Gallery style resource and the image_size dimension once.
 * getView then creates or reuses a cell, sets its id from the source, puts the default image on it
 * and starts loading the source's URLs.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import alrinor.goodstar.R;
import alrinor.goodstar.activity.recommend.ProductInfoSlidingDrawer;
import alrinor.goodstar.activity.recommend.ProductInfoSlidingDrawer.ImgAdapterInterface;
import alrinor.goodstar.view.ProductRemoteImageView;

/**
 * Count, view id and URLs all come from the given image source, so this one adapter can serve
 * either the colour source or the product source.
 */
public class ProductInfoGalleryAdapter extends BaseAdapter {
	
	final ProductInfoSlidingDrawer drawer;
	
	private Context context;
	private ImgAdapterInterface imgAdapter;
	/**
	 * Resource id from index 0 of the Gallery styleable, or 0 when the theme does not set it.
	 */
	int styleResId;
	private int imageSize;

	public ProductInfoGalleryAdapter(ProductInfoSlidingDrawer productInfoSlidingDrawer, Context context, ImgAdapterInterface imgAdapter) {
		this.drawer = productInfoSlidingDrawer;
		this.context = context;
		this.imgAdapter = imgAdapter;
		// The TypedArray is recycled right after the single read, as the platform requires.
		TypedArray attr = context.obtainStyledAttributes(R.styleable.Gallery);
		styleResId = attr.getResourceId(0, 0);
		attr.recycle();
		// getDimension returns pixels as a float, and the cast truncates, e.g. 120.7 becomes 120.
		imageSize = (int)context.getResources().getDimension(R.dimen.image_size);
	}

	public int getCount() {
		return imgAdapter.getCount();
	}

	/**
	 * Items and ids are just their positions; the real data lives in the image source.
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ProductRemoteImageView imageView = null;
		// New views are made square at image_size. Recycled views keep their earlier layout.
		if(convertView == null) {
			imageView = new ProductRemoteImageView(context);
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			imageView.setLayoutParams(new Gallery.LayoutParams(imageSize, imageSize));
		} else {
			imageView = (ProductRemoteImageView)convertView;
		}
		
		// The id, default image and URL are reset on every call because a recycled view may still
		// hold another position's image.
		imageView.setId(imgAdapter.getID());
		imageView.setDefaultImage(R.drawable.gallery_default_image);
		String[] imgUrl = imgAdapter.getImgUrl(position);
		// A null URL array leaves the default image showing.
		if(imgUrl != null) {
			imageView.setImageUrl(position, imgUrl);
		}

		return imageView;
	}
	
}
