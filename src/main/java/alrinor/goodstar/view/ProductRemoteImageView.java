/*
 * Picks a cache key from the parameters and shows the cached bitmap when there is one, reflected
 * if the base view asks for it. Otherwise it starts a ProductImageLoadTask with the full parameter
 * array. pendingUrl, pendingParams and retryCount remember the last request, so a one-element call
 * can ask for it again. The one-argument setter passes position -1 and leaves requestId as it was.
 */
package alrinor.goodstar.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ListView;

import java.util.concurrent.RejectedExecutionException;

import unnamed.ProductImageLoadTask;

import alrinor.goodstar.AlrinorApplication;
import alrinor.goodstar.common.ImageCache;

/**
 * Product picture loaded through ProductImageLoadTask from the parameters of
 * Product.getImgNetparams ({img, type, width, height, productCode}). It is cached under
 * params[0] + params[2]; a failed load is asked again with that key alone, up to three times,
 * after which the default image shows.
 */
public class ProductRemoteImageView extends RemoteImageView {

	private static final int MAX_RETRIES = 3;

	private String currentUrl;
	private String pendingUrl;
	private String[] pendingParams;
	private int retryCount;
	private int requestId;

	public ProductRemoteImageView(Context context) {
		super(context);
	}

	public ProductRemoteImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImageUrl(String[] params) {
		load(-1, params);
	}

	public void setImageUrl(int requestId, String[] params) {
		this.requestId = requestId;
		load(requestId, params);
	}

	private void load(int position, String[] params) {
		// A retry is a one-element array equal to the pending key; any other array starts a new
		// request and resets the count. E.g. {"a.jpg", "1", "120", "90", "P1"} gives key
		// "a.jpg120", and a later {"a.jpg120"} retries it.
		boolean retry = params.length == 1 && params[0].equals(pendingUrl);
		String url = retry ? pendingUrl : params[0] + params[2];
		ImageCache cache = AlrinorApplication.getInstance().getImageCache();
		if (cache.isCached(url)) {
			setImageBitmap(isReflected(this) ? reflect(this, cache.get(url)) : cache.get(url));
			return;
		}
		if (retry) {
			// Pre-increment: retries 1 to 3 load again, and the fourth call shows the default
			// image.
			if (++retryCount > MAX_RETRIES) {
				refreshDefault(this);
				return;
			}
		} else {
			pendingUrl = url;
			pendingParams = params;
			retryCount = 0;
		}
		try {
			// A retry sends pendingParams, the original full array, not the one-element key.
			new ProductImageLoadTask(this, position).execute(pendingParams);
		} catch (RejectedExecutionException e) {
		}
	}

	public static String getCurrentUrl(ProductRemoteImageView view) {
		return view.currentUrl;
	}

	public static void setCurrentUrl(ProductRemoteImageView view, String url) {
		view.currentUrl = url;
	}

	public static ListView getListView(ProductRemoteImageView view) {
		return accessListView(view);
	}

	public static int getListPosition(ProductRemoteImageView view) {
		return accessListPosition(view);
	}

	public static int getRequestId(ProductRemoteImageView view) {
		return view.requestId;
	}

	public static boolean isReflected(ProductRemoteImageView view) {
		return accessReflected(view);
	}

	public static Bitmap reflect(ProductRemoteImageView view, Bitmap bitmap) {
		return accessReflect(view, bitmap);
	}
}
