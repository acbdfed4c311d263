/*
 * An ImageView that shows an image identified by a URL. It takes the image from the application's
 * image cache when it is there, and otherwise starts a SuitImageDownloadTask. Every setImageUrl
 * variant follows the same order: skip if the URL is already displayed and no list is attached,
 * look up the cache, then count repeated requests for the same uncached URL and fall back to the
 * default image past the limit. Static accessors expose private state such as currentUrl, listView
 * and requestIndex to the download task. While reflected is set, every bitmap shown passes through
 * reflectBitmap first.
 */
package alrinor.goodstar.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.os.Environment;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;

import unnamed.SuitImageDownloadTask;

import alrinor.goodstar.AlrinorApplication;
import alrinor.goodstar.common.ImageCache;
import alrinor.goodstar.common.Logger;
import alrinor.goodstar.util.ImgInOutUtil;

/**
 * 需要从网络上获取图片的imageview
 */
public class SuitRemoteImageView extends ImageView {

	private Context context;
	private Integer defaultImageRes;
	/**
	 * Set through setDisplayedUrl and cleared by setDefaultImage. When it equals the requested URL
	 * and no list is attached, a request returns early without loading anything.
	 */
	private String displayedUrl;
	
	private static int retryLimit = 3;
	/**
	 * Reset to 0 when a new URL is requested and raised on each further request for the same
	 * uncached URL. With the limit of 3, requests one to four download, and the fifth in a row
	 * (count 4) shows the default image instead.
	 */
	private int retryCount;
	private String currentUrl; // 当前正在请求的URL
	
	private String imageTag;

	/** 是否显示图片的倒影 */
	private boolean reflected = false;

	// >-------------------------------------使用list时使用----------------------------------

	private ListView listView;
	private int listPosition;
	private int requestIndex;
	/**
	 * Created only by the isListAdapter constructor. While it is null, add and remove return false
	 * and the tagged setImageUrl never suppresses a repeated download.
	 */
	private List<String> taskIdentifiers; // 任务标识集合
	
	// -------------------------------------使用list时使用-----------------------------------<

	public SuitRemoteImageView(Context context) {
		super(context);
		this.context = context;
		initTaskIdentifiers(false);
	}

	public SuitRemoteImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initTaskIdentifiers(false);
	}

	public SuitRemoteImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initTaskIdentifiers(false);
	}
	
	public SuitRemoteImageView(Context context, boolean isListAdapter) {
		super(context);
		this.context = context;
		initTaskIdentifiers(isListAdapter);	
	}
	
	private void initTaskIdentifiers(boolean isListAdapter) {
		if (isListAdapter) {
			taskIdentifiers = new ArrayList<String>();
		}
	}
	
	
	/**
	 * 设置图片路径,自动大小
	 * @param Url
	 * @param width
	 * @param height
	 */
	public void setImageUrl(String Url,int width,int height) 
	{
		// Width and height are appended as further query parameters with an ampersand. For
		// example, a base ending in ?id=5 with 100 by 80 becomes ?id=5&width=100&height=80.
		String url = Url + "&width=" + width + "&height=" + height;
		setImageUrl(new String[]{url});
	}
	
	/**
	 * 设置图片路径
	 * 
	 * @param urls
	 */
	public void setImageUrl(String... urls) {
		// Only urls[0] is the key for the display check, the cache lookup and retry counting,
		// while the whole array goes to the download task. An empty array throws here.
		if (listView == null && displayedUrl != null && displayedUrl.equals(urls[0])) {
			return;
		}
		ImageCache imageCache = AlrinorApplication.getInstance().getImageCache();
		// A cache hit leaves currentUrl and retryCount untouched, so it does not reset a retry
		// sequence.
		if (imageCache.isCached(urls[0])) { // 缓存中有这个图，直接设置
			if (!reflected) {
				setImageBitmap(imageCache.get(urls[0]));
			} else {
				setImageBitmap(reflectBitmap(imageCache.get(urls[0])));
			}
		} else {
			try {
				if(currentUrl != null && currentUrl.equals(urls[0])) {
					retryCount++;
					if(retryCount > retryLimit) {
						showDefaultImage();
						return;
					}
				}
				else {
					currentUrl = urls[0];
					retryCount = 0;
				}
				// If execute throws RejectedExecutionException, the exception is swallowed and the
				// request is dropped, with the retry count already advanced.
				new SuitImageDownloadTask(this).execute(urls);
			} catch (RejectedExecutionException e) {
			}
		}
	}

	/**
	 * 设置图片路径
	 * 
	 * @param urls
	 */
	public void setImageUrl(int position, String... urls) {
		// The position is recorded before the early return, so it always reflects the latest
		// request even when nothing gets loaded.
		requestIndex = position;
		if (listView == null && displayedUrl != null && displayedUrl.equals(urls[0])) {
			return;
		}
		ImageCache imageCache = AlrinorApplication.getInstance().getImageCache();
		if (imageCache.isCached(urls[0])) { // 缓存中有这个图，直接设置
			if (!reflected) {
				setImageBitmap(imageCache.get(urls[0]));
			} else {
				setImageBitmap(reflectBitmap(imageCache.get(urls[0])));
			}
		} else {
			try {
				if(currentUrl != null && currentUrl.equals(urls[0])) {
					retryCount++;
					if(retryCount > retryLimit) {
						showDefaultImage();
						return;
					}
				}
				else {
					currentUrl = urls[0];
					retryCount = 0;
				}
				new SuitImageDownloadTask(this, position).execute(urls);
			} catch (RejectedExecutionException e) {
			}
		}
	}
	
	public boolean removeTaskIdentifier(String taskIdentifier) {
		if (taskIdentifiers != null) {
			return taskIdentifiers.remove(taskIdentifier);
		} else {
			return false;
		}	
	}
	
	/**
	 * Also returns true when the identifier is already present, so callers cannot tell a new entry
	 * from a duplicate. It returns false only when the view has no identifier list.
	 */
	public boolean addTaskIdentifier(String taskIdentifier) {
		if (taskIdentifiers != null) {
			if (!taskIdentifiers.contains(taskIdentifier)) {
				return taskIdentifiers.add(taskIdentifier);
			} else { //已经存在，则返回为true，表示添加成功
				return true;
			}
		} else {
			return false;
		}	
	}

	/**
	 * 
	 * 设置图片路径
	 * 
	 * @param urls
	 */
	public void setImageUrl(String taskIdentifier, int position, String... urls) {
		requestIndex = position;
		if (listView == null && displayedUrl != null && displayedUrl.equals(urls[0])) {
			Logger.d("findError", "setImageUrl()....start ");
			return;
		}
		ImageCache imageCache = AlrinorApplication.getInstance().getImageCache();
		if (imageCache.isCached(urls[0])) { // 缓存中有这个图，直接设置
			if (!reflected) {
				setImageBitmap(imageCache.get(urls[0]));
			} else {
				setImageBitmap(reflectBitmap(imageCache.get(urls[0])));
			}
		} else {
			try {
				if(currentUrl != null && currentUrl.equals(urls[0])) {
					retryCount++;
					if(retryCount > retryLimit) {
						showDefaultImage();
						return;
					}
				}
				else {
					currentUrl = urls[0];
					retryCount = 0;
				}
				// With a list, a request whose identifier is still registered starts no second
				// task; with no list, every request downloads. The identifier is removed again
				// when execution is rejected, so a later request can retry.
				if (taskIdentifiers == null || !taskIdentifiers.contains(taskIdentifier)) {
					addTaskIdentifier(taskIdentifier);
					new SuitImageDownloadTask(this, taskIdentifier, position).execute(urls);
				}
			} catch (RejectedExecutionException e) {
				removeTaskIdentifier(taskIdentifier);
			}
		}
	}
	
	/**
	 * 设置图片路径
	 * @param urls
	 */
	public void setImageUrlWithTag(String tag, String... urls) {
		// The tag is stored before the early return, so getImageTag always sees the most recent
		// one.
		imageTag = tag;
		if(listView == null && displayedUrl != null && displayedUrl.equals(urls[0]))
		{
			return;
		}
		AlrinorApplication application = AlrinorApplication.getInstance();
		
		//先检查软引用
		Bitmap bitmap = application.getSoftImageCache().get(tag);
		if (bitmap != null) {
			if (!reflected) {
				setImageBitmap(bitmap);
			} else {
				setImageBitmap(reflectBitmap(bitmap));
			}
			return;
		}
		//其次从本地文件中读取
		String saveDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/alrinor_app/img";
		bitmap = ImgInOutUtil.readImgFile(saveDir, tag);
		if (bitmap != null) {
			if (!reflected) {
				setImageBitmap(bitmap);
			} else {
				setImageBitmap(reflectBitmap(bitmap));
			}
			return;
		}
		try {
			if(currentUrl != null && currentUrl.equals(urls[0])) {
				retryCount++;
				if(retryCount > retryLimit) {
					showDefaultImage();
					return;
				}
			}
			else {
				currentUrl = urls[0];
				retryCount = 0;
			}
			new SuitImageDownloadTask(this, tag, 
					true, application.getSoftImageCache()).execute(urls);
		} catch (RejectedExecutionException e) {
		}
	}
	
	/**
	 * 设置是否显示图片的倒影
	 * @param reflected
	 */
	public void setIfReflected(boolean reflected) {
		this.reflected = reflected;
	}
	
	/**
	 * 设置图片加载未完成或者失败时显示的图片
	 * @param id
	 */
	public void setDefaultImage(Integer id) {
		// Clearing displayedUrl means the next request for the same URL is not skipped as already
		// shown.
		this.displayedUrl = null;
		this.defaultImageRes = id;
	}
	
	/**
	 * With no default set, nothing changes and the current image stays. In reflected mode the
	 * resource is decoded again on every call.
	 */
	private void showDefaultImage() {
		if(defaultImageRes != null) {
			if(reflected) {
				setImageBitmap(
						reflectBitmap(BitmapFactory
								.decodeResource(context.getResources(), defaultImageRes)));
			}
			else {
				setImageResource(defaultImageRes);
			}
		}
	}

	/*************************************************** 用于list ***********************************************************/

	public void setImageUrl(String url, int listPosition, ListView parent) {
		// Once listView is set, it is never cleared, so every later setImageUrl on this view
		// bypasses the already-displayed check.
		this.listPosition = listPosition;
		listView = parent;
		setImageUrl(listPosition, url);
	}

	/**
	 * These static accessors give the download task access to private members and to
	 * reflectBitmap.
	 */
	public static Bitmap reflectBitmap(SuitRemoteImageView view, Bitmap bitmap) {
		return view.reflectBitmap(bitmap);
	}

	public static String setDisplayedUrl(SuitRemoteImageView view, String displayedUrl) {
		view.displayedUrl = displayedUrl;
		return displayedUrl;
	}

	public static void showDefaultImageFor(SuitRemoteImageView view) {
		view.showDefaultImage();
	}

	public static String getCurrentUrl(SuitRemoteImageView view) {
		return view.currentUrl;
	}

	public static ListView getListView(SuitRemoteImageView view) {
		return view.listView;
	}

	public static int getListPosition(SuitRemoteImageView view) {
		return view.listPosition;
	}

	public static int getRequestIndex(SuitRemoteImageView view) {
		return view.requestIndex;
	}

	public static String getImageTag(SuitRemoteImageView view) {
		return view.imageTag;
	}

	public static boolean isReflected(SuitRemoteImageView view) {
		return view.reflected;
	}

	/**
	 * 绘制图片的倒影
	 * 
	 * @param bitmap
	 * @return
	 */
	private Bitmap reflectBitmap(Bitmap bitmap) {
		// The gap we want between the reflection and the original image
		final int reflectionGap = 4;

		int width = bitmap.getWidth();
		int height = bitmap.getHeight();

		Matrix matrix = new Matrix();
		// Scaling by -1 on y flips the image vertically, so the bottom half cut out below comes
		// out upside down.
		matrix.preScale(1, -1);

		// Create a Bitmap with the flip matrix applied to it.
		// We only want the bottom half of the image.
		Bitmap reflectionImage = Bitmap.createBitmap(bitmap, 0, height / 2, width, height / 2, matrix, false);

		// Create a new bitmap with same width but taller to fit reflection
		Bitmap bitmapWithReflection = Bitmap.createBitmap(width, (height + height / 2), Bitmap.Config.ARGB_8888);

		// Create a new Canvas with the bitmap that's big enough for
		// the image plus gap plus reflection
		Canvas canvas = new Canvas(bitmapWithReflection);
		// Draw in the original image
		canvas.drawBitmap(bitmap, 0, 0, null);
		// Draw in the reflection
		Paint reflectionPaint = new Paint();
		reflectionPaint.setAntiAlias(false);
		// The result is height plus half the height tall, and the reflection starts after a 4
		// pixel gap. For a 100 by 100 image, the result is 150 tall and the reflection starts at
		// row 104.
		canvas.drawBitmap(reflectionImage, 0, height + reflectionGap, null);

		// Create a shader that is a linear gradient that covers the
		// reflection
		Paint paint = new Paint();
		paint.setAntiAlias(false);
		// The gradient runs from the original's bottom edge downward. With DST_IN the paint keeps
		// only the gradient's alpha on what is already drawn, so the reflection fades from partly
		// opaque to fully transparent.
		LinearGradient shader = new LinearGradient(0, bitmap.getHeight(), 0, bitmapWithReflection.getHeight()
				+ reflectionGap, 0x70ffffff, 0x00ffffff, Shader.TileMode.MIRROR);
		// Set the paint to use this shader (linear gradient)
		paint.setShader(shader);
		// Set the Transfer mode to be porter duff and destination in
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
		// Draw a rectangle using the paint with our linear gradient
		canvas.drawRect(0, height, width, bitmapWithReflection.getHeight() + reflectionGap, paint);

		return bitmapWithReflection;
	}

}
