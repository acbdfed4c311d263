/*
 * Fetches an image directly with java.net.URL, decodes it, and caches it in memory under its URL,
 * with no disk copy. onPostExecute acts only if the view's pending URL still equals this task's
 * URL. On a cache miss it asks the view to load again. On a hit it shows the image, reflected if
 * the view is set to reflect, provided the list row is visible and the position matches the
 * request id.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import alrinor.goodstar.AlrinorApplication;
import alrinor.goodstar.view.RemoteImageView;

public class RemoteImageLoadTask extends AsyncTask<String, Void, String> {
	final RemoteImageView imageView;
	private String url;

	public RemoteImageLoadTask(RemoteImageView view) {
		this.imageView = view;
	}

	/**
	 * -1 turns off the request-id check in onPostExecute.
	 */
	private int position = -1;

	public RemoteImageLoadTask(RemoteImageView view, int position) {
		this.imageView = view;
		this.position = position;
		Log.w("Test", "DownloadTask position=" + position);
	}

	public void onPreExecute() {
		RemoteImageView.refreshDefault(imageView);
		super.onPreExecute();
	}

	@Override
	public String doInBackground(String... params) {
		url = params[0];
		InputStream inputStream = null;
		// A newer request for the view overwrites this value, so this task's result is then
		// ignored.
		RemoteImageView.accessSetCurrentUrl(imageView, url);

		try {
			// This local URL shadows the url field, which is why the field is read as this.url
			// below; a malformed string jumps to the outer catch, and onPostExecute then retries.
			URL url = new URL(this.url);

			try {
				// Open and read errors are logged and swallowed, which leaves the cache empty for
				// this URL.
				inputStream = url.openStream();
				Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
				try {
					if (bitmap != null) {
						AlrinorApplication.getInstance().getImageCache().put(this.url, bitmap);
						Log.d(AlrinorApplication.TAG, "Image cached " + this.url);
					} else {
						Log.w(AlrinorApplication.TAG, "Failed to cache " + this.url);
					}
				} catch (NullPointerException e) {
					Log.w(AlrinorApplication.TAG, "Failed to cache " + this.url);
				}
			} catch (IOException e) {
				Log.w(AlrinorApplication.TAG, "Couldn't load bitmap from url: " + this.url);
			} finally {
				// Closes the stream whether or not decoding succeeded.
				if (inputStream != null) {
					try {
						inputStream.close();
					} catch (IOException e) {
					}
				}
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		// Returns the field, because the URL object is scoped to the try; it is set even when
		// loading failed.
		return url;
	}

	@Override
	public void onPostExecute(String url) {
		super.onPostExecute(url);

		// The result is compared against the view's pending URL; a null or stale result is
		// ignored.
		if (url != null && this.url.equals(RemoteImageView.accessPendingUrl(imageView))) {
			Bitmap bitmap = AlrinorApplication.getInstance().getImageCache().get(url);
			// A cache miss, such as after a failed download, asks the view to load the same URL
			// again.
			if (bitmap == null) {
				Log.w(AlrinorApplication.TAG, "Trying again to download " + url);
				imageView.setImageUrl(url);
			} else {

				// Inside a list, a row that has scrolled out of sight returns early and its URL
				// stays set.
				if (RemoteImageView.accessListView(imageView) != null) {
					// 如果添加控件时的位置在当前可见位置
					if (RemoteImageView.accessListPosition(imageView) < RemoteImageView
							.accessListView(imageView).getFirstVisiblePosition()
							|| RemoteImageView.accessListPosition(imageView) > RemoteImageView
									.accessListView(imageView).getLastVisiblePosition()) {
						return;
					}
				}
				
				// 根据 position 的比较结果来判断是否 setBitmap
				if (position == -1 || position == RemoteImageView.accessRequestId(imageView)) {
					// 如果单独的进图片进行倒影处理
					if (!RemoteImageView.accessReflected(imageView)) {
						imageView.setImageBitmap(bitmap);
					} else {
						imageView.setImageBitmap(RemoteImageView.accessReflect(imageView, bitmap));
					}						
				}
				
				// Cleared after every hit that passed the visibility check, whether or not the
				// position check let the bitmap be shown.
				RemoteImageView.accessSetCurrentUrl(imageView, null);
			}
		}

	}
}
