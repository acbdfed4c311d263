/*
 * Image view that shows a url's bitmap from the shared ImageCache or starts a RemoteImageLoadTask,
 * optionally drawing it with a fading mirror image below. Both url overloads skip a repeat of the
 * current url when no ListView is attached, count repeats of the pending url as retries, and fall
 * back to the default image after maxRetries. The static access methods expose private state and
 * reflect to other classes.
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
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.concurrent.RejectedExecutionException;

import unnamed.RemoteImageLoadTask;

import alrinor.goodstar.AlrinorApplication;
import alrinor.goodstar.common.ImageCache;

public class RemoteImageView extends ImageView {

	private static int maxRetries = 3;

	private String pendingUrl;

	private String currentUrl;

	/**
	 * When true, cached bitmaps and the default image pass through reflect before display.
	 */
	private boolean reflected;

	private int retryCount;

	private Integer defaultImage;

	private ListView listView;

	private int listPosition;

	private int requestId;
	
	private Context context;

	public static Bitmap accessReflect(RemoteImageView view, Bitmap bitmap) {
		return view.reflect(bitmap);
	}

	public static String accessSetCurrentUrl(RemoteImageView view, String currentUrl) {
		view.currentUrl = currentUrl;
		return currentUrl;
	}

	public static String accessPendingUrl(RemoteImageView view) {
		return view.pendingUrl;
	}

	public static ListView accessListView(RemoteImageView view) {
		return view.listView;
	}

	public static int accessListPosition(RemoteImageView view) {
		return view.listPosition;
	}

	public static int accessRequestId(RemoteImageView view) {
		return view.requestId;
	}

	public static boolean accessReflected(RemoteImageView view) {
		return view.reflected;
	}
	
	public RemoteImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		init();
	}

	public RemoteImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	public RemoteImageView(Context context) {
		super(context);
		this.context = context;
		init();
	}

	private void init() {
		reflected = false;
	}

	public void setImageUrl(String imageUrl, int width, int height) {
		// Parameters are appended with an ampersand, so the url should already carry a query
		// string: "x?id=1" with 80 and 60 becomes "x?id=1&width=80&height=60".
		this.setImageUrl(imageUrl + "&width=" + width + "&height=" + height);
	}

	public void setImageUrl(String imageUrl) {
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
			// Reflection is applied on every hit, so the cache keeps the plain bitmap, and a new
			// one half again as tall is built each time.
			if (!reflected) {
				setImageBitmap(cache.get(imageUrl));
			} else {
				setImageBitmap(reflect(cache.get(imageUrl)));
			}
		} else {
			try {
				// With maxRetries 3, a repeated pending url loads on its first three repeats and
				// shows the default image on the fourth.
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
				new RemoteImageLoadTask(this).execute(imageUrl);
			} catch (RejectedExecutionException e) {
				// Ignored; the view is left without a new image.
			}
		}
	}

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
			if (!reflected) {
				setImageBitmap(cache.get(imageUrl));
			} else {
				setImageBitmap(reflect(cache.get(imageUrl)));
			}
		} else {
			try {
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
				new RemoteImageLoadTask(this, requestId).execute(imageUrl);
				Log.w("Test", "DownloadTask(" + requestId + ").execute()");
			} catch (RejectedExecutionException e) {
				// Ignored; the view is left without a new image.
			}
		}
	}

	public void setIfReflected(boolean r) {
		reflected = r;
	}

	/**
	 * Only stores the id; nothing is shown until retries run out or refreshDefault is called.
	 * Clearing currentUrl lets the previous url load again.
	 */
	public void setDefaultImage(Integer resourceId) {
		currentUrl = null;
		defaultImage = resourceId;
	}

	public static void refreshDefault(RemoteImageView imageView) {
		imageView.showDefaultImage();
	}
	
	private void showDefaultImage() {
		if (defaultImage != null) {
			if (reflected) {
				// A reflected default is decoded from resources each time so it can be mirrored
				// like a downloaded bitmap.
				setImageBitmap(reflect(BitmapFactory.decodeResource(context.getResources(), defaultImage)));
			} else {
				setImageResource(defaultImage);
			}
		}
	}

	public void setImageUrl(String imageUrl, int position, ListView listView) {
		this.listPosition = position;
		this.listView = listView;
		// The list position doubles as the request id.
		setImageUrl(position, imageUrl);
	}

	

	/**
	 * Returns a copy of the bitmap with a fading mirror image of its lower half
	 * drawn below it
	 */
	private Bitmap reflect(Bitmap originalImage) {
		
		
		// Transparent rows left between the image and its mirror.
		final int reflectionGap = 4;
		
		int width = originalImage.getWidth();
		int height = originalImage.getHeight();

		Matrix matrix = new Matrix();
		matrix.preScale(1, -1);

		// Takes the lower half and flips it vertically: for a 200-pixel-tall image, rows 100 to
		// 199 come out with row 199 on top.
		Bitmap reflectionImage = Bitmap.createBitmap(originalImage, 0, height / 2, width, height / 2, matrix, false);

		// The output is one and a half times as tall: 300 for 200. The mirror starts at 204 and is
		// 100 tall, so its last 4 rows fall outside.
		Bitmap bitmapWithReflection = Bitmap.createBitmap(width, (height + height / 2), Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(bitmapWithReflection);
		canvas.drawBitmap(originalImage, 0, 0, null);
		Paint defaultPaint = new Paint();
		defaultPaint.setAntiAlias(false);
		canvas.drawBitmap(reflectionImage, 0, height + reflectionGap, null);

		Paint paint = new Paint();
		paint.setAntiAlias(false);
		// The gradient runs from alpha 0x70 at the bottom of the original to 0 at the bottom plus
		// the gap. With DST_IN it scales the alpha already drawn, so the mirror fades from about
		// 44 percent opacity to clear.
		LinearGradient shader = new LinearGradient(0, originalImage.getHeight(), 0, bitmapWithReflection.getHeight() + reflectionGap,
				0x70ffffff, 0x00ffffff, Shader.TileMode.MIRROR);
		paint.setShader(shader);
		// Set the Transfer mode to be porter duff and destination in
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
		// Draw a rectangle using the paint with our linear gradient
		canvas.drawRect(0, height, width, bitmapWithReflection.getHeight() + reflectionGap, paint);

		return bitmapWithReflection;
	}

}
