/*
 * Image view for recommend images that tries the memory ImageCache, then a file in alrinor_app/img
 * on external storage, then a background RecommendImageLoadTask. The string overload keys the
 * cache and the file by a local disk name built from the url. It also uses AsyncTaskManager, keyed
 * by the first extra url, so one download runs per image; while another download is running, it
 * polls again after 800 ms through RecommendImageRetryTask. The int overload keys the cache by the
 * raw url and skips the disk. Static accessors expose private state to other classes.
 */
package alrinor.goodstar.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.concurrent.RejectedExecutionException;

import unnamed.RecommendImageLoadTask;
import unnamed.RecommendImageRetryTask;

import alrinor.goodstar.AlrinorApplication;
import alrinor.goodstar.common.AsyncTaskManager;
import alrinor.goodstar.common.ImageCache;
import alrinor.goodstar.common.Logger;
import alrinor.goodstar.util.ImageFileNameUtil;
import alrinor.goodstar.util.ImageFileNameUtil.ImageFileNameType;

public class RecommendRemoteImageView extends ImageView {

	private static int maxRetries = 3;
	
    /**
     * With 4, busy calls at pollCount 0 to 3 schedule a retry; the fifth finds 4 and clears the
     * image to transparent.
     */
    private static int maxPollCount = 4;
    
    private int pollCount = 0;

	/**
	 * Url of the most recent load; a new request for the same url counts as a retry rather than a
	 * fresh load.
	 */
	private String pendingUrl;

	/**
	 * Set only through the static setCurrentUrl and cleared by setDefaultImage; the int overload
	 * skips a request that matches it when no ListView is attached.
	 */
	private String currentUrl;

	private boolean reflected;

	private int retryCount;

	private Integer defaultImage;

	private ListView listView;

	private int listPosition;

	private int requestId;
	
	private Context context;
	
	private String url;
	
	private String localName;
	
	private String[] urls;

	public static String getUrl(RecommendRemoteImageView view) {
		return view.url;
	}

	public static String setCurrentUrl(RecommendRemoteImageView view, String currentUrl) {
		view.currentUrl = currentUrl;
		return currentUrl;
	}

	public static String[] getUrls(RecommendRemoteImageView view) {
		return view.urls;
	}

	public static String getLocalName(RecommendRemoteImageView view) {
		return view.localName;
	}

	public static String getCurrentUrl(RecommendRemoteImageView view) {
		return view.currentUrl;
	}

	public static ListView getListView(RecommendRemoteImageView view) {
		return view.listView;
	}

	public static int getListPosition(RecommendRemoteImageView view) {
		return view.listPosition;
	}

	public static int getRequestId(RecommendRemoteImageView view) {
		return view.requestId;
	}
	
	public RecommendRemoteImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		init();
	}

	public RecommendRemoteImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	public RecommendRemoteImageView(Context context) {
		super(context);
		this.context = context;
		init();
	}

	private void init() {
		this.reflected = false;
	}

	/**
	 * Loads the image at this size: the url is the key and the request takes the url, the height
	 * and the width, in that order. For example, "a.jpg" with 100 and 80 asks for a.jpg, 80, 100.
	 */
	public void setImageUrl(String imageUrl, int width, int height) {
		this.setImageUrl(imageUrl, imageUrl, "" + height, "" + width);
	}

	public void setImageUrl(String imageUrl, String... imageUrls) {
		this.url = imageUrl;
		this.urls = imageUrls;
		// The same local name serves as the memory cache key and as the file name on disk.
		this.localName = ImageFileNameUtil.getLocalDiskName(url, ImageFileNameUtil.ImageFileNameType.RecommendGridViewImage);
		ImageCache cache = AlrinorApplication.getInstance().getImageCache();
		if (cache.isCached(localName)) {
		    setImageBitmap(cache.get(localName));
		    this.setScaleType(ScaleType.CENTER_CROP);
		} else {
            // decodeFile returns null when the file is missing or cannot be decoded, which sends
            // the request to the network.
            Bitmap bm = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory().getAbsolutePath() +
                    "/alrinor_app/img/" + localName);
            if (bm != null) {
                AlrinorApplication.getInstance().getImageCache().put(localName, bm);
                this.setScaleType(ScaleType.CENTER_CROP);
                setImageBitmap(bm);
            } else {
                try {
                    // urls[0] is read unguarded, so at least one extra url must be passed; from
                    // the width and height overload it is the image url itself.
                    if (AsyncTaskManager.addTask(urls[0]) != 0) {
                        // A failed load asks again for its url: past maxRetries repeats the
                        // default image stays and no load starts, as in setImageUrl(int, String).
                        if (!imageUrl.equals(pendingUrl)) {
                            pendingUrl = imageUrl;
                            retryCount = 0;
                        } else if (++retryCount > maxRetries) {
                            AsyncTaskManager.removeTask(urls[0]);
                            showDefaultImage();
                            return;
                        }
                        // The load task receives every extra url, not imageUrl.
                        new RecommendImageLoadTask(this).execute(imageUrls);    
                    } else {
                        if (pollCount < maxPollCount) {
                            Logger.d("alrinor2", "询问" + pollCount);
                            postDelayed(new RecommendImageRetryTask(this), 800);
                        } else {
                            this.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
                        }
                        pollCount++;
                    }
                } catch (RejectedExecutionException e) {
                    e.printStackTrace();
                }
            }
		}
	}

	/**
	 * Unlike the string overload, this keys the cache by the raw url, never reads the disk and
	 * does not use AsyncTaskManager.
	 */
	public void setImageUrl(int requestId, String imageUrl) {
		this.requestId = requestId;
		if (listView == null && currentUrl != null && currentUrl.equals(imageUrl)) {
			String temp = imageUrl.substring(Math.min(78, imageUrl.length()));
			Log.e("Test", temp + " returned!");
			Log.e("Test", "mListView == null" + (listView == null));
			Log.e("Test", "mCurrentlyGrabbedUrl != null" + (currentUrl != null));
			Log.e("Test", " mCurrentlyGrabbedUrl.equals(url)" + currentUrl.equals(imageUrl));
			return;
		}
		ImageCache cache = AlrinorApplication.getInstance().getImageCache();
		if (cache.isCached(imageUrl)) {
			setImageBitmap(cache.get(imageUrl));
		} else {
			try {
				// With maxRetries 3, a new url resets the count to 0; the next three repeats raise
				// it to 1, 2 and 3 and still load, and the fourth raises it to 4 and shows the
				// default image.
				if (pendingUrl != null && pendingUrl.equals(imageUrl)) {
					retryCount++;
					if (retryCount > maxRetries) {
						showDefaultImage();
						return;
					}
				} else {
					pendingUrl = imageUrl;
					retryCount = 0;
				}
				new RecommendImageLoadTask(this, requestId).execute(imageUrl);
				Log.w("Test", "DownloadTask(" + requestId + ").execute()");
			} catch (RejectedExecutionException e) {
				e.printStackTrace();
			}
		}
	}

	public void setIfReflected(boolean r) {
		reflected = r;
	}

	public void setDefaultImage(Integer resourceId) {
		// Clearing currentUrl lets the next request for the previous url load again instead of
		// being skipped.
		currentUrl = null;
		defaultImage = resourceId;
		this.setScaleType(ScaleType.CENTER_INSIDE);
		showDefaultImage();
	}

	private void showDefaultImage() {
		// With no default set, the current image is left unchanged.
		if (defaultImage != null) {
			setImageResource(defaultImage);
		}
	}

	public void setImageUrl(String imageUrl, int position, ListView listView) {
		this.listPosition = position;
		this.listView = listView;
		// The list position is also used as the request id.
		setImageUrl(position, imageUrl);
	}

}
