/*
 * Downloads a recommendation image through the HTTP request layer and decodes it. It caches the
 * image in memory and, when storage is mounted, on disk, keyed by the view's local name rather
 * than the URL. On the UI thread it first blanks the view to a transparent, center-cropped
 * drawable. It then shows the cached bitmap, or on a miss restarts the load with the view's URL
 * and URL list. Unlike the other loaders, onPostExecute does not compare the view's current URL
 * before showing the result.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

import alrinor.goodstar.AlrinorApplication;
import alrinor.goodstar.common.AsyncTaskManager;
import alrinor.goodstar.common.HttpRequest;
import alrinor.goodstar.common.Logger;
import alrinor.goodstar.common.NetStrategy;
import alrinor.goodstar.net.impl.RecommendImgNetManager;
import alrinor.goodstar.util.ImageFileNameUtil;
import alrinor.goodstar.util.ImgInOutUtil;
import alrinor.goodstar.view.RecommendRemoteImageView;

public class RecommendImageLoadTask extends AsyncTask<String, Void, String> {
	final RecommendRemoteImageView imageView;
	private String url;

	public RecommendImageLoadTask(RecommendRemoteImageView view) {
		this.imageView = view;
	}

	/**
	 * -1 turns off the request-id check in onPostExecute.
	 */
	private int position = -1;

	public RecommendImageLoadTask(RecommendRemoteImageView view, int position) {
		this.imageView = view;
		this.position = position;
		Log.w("Test", "DownloadTask position=" + position);
	}

	public void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	public String doInBackground(String... params) {
		// Only params[0] is kept as the URL, but the whole array goes to the request.
		url = params[0];
		InputStream inputStream = null;
		// Recorded before loading; doInBackground later reads it back to remove the task entry.
		RecommendRemoteImageView.setCurrentUrl(imageView, url);

		try {

			NetStrategy imageRequest = null;
			try {
				imageRequest = new HttpRequest(new RecommendImgNetManager(), new RecommendImageNetParams(this, params));
				inputStream = imageRequest.getNetInputStream();

				// Decoding goes through the util class, which also receives the URL.
				Bitmap bitmap = ImgInOutUtil.createBitmapByStream(url, inputStream);

				try {
					if (bitmap != null) {
						// The key is the view's local name, so onPostExecute must read the bitmap
						// back under the same name.
						AlrinorApplication.getInstance().getImageCache()
								.put(RecommendRemoteImageView.getLocalName(imageView), bitmap);
						Log.d(AlrinorApplication.TAG, "Image cached " + url);
						if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
							Logger.d("cache", "saveBitMaptoDisk bitmap=" + bitmap + ";fileDir="
									+ ImageFileNameUtil.getLocalDiskName(RecommendRemoteImageView.getUrl(imageView), ImageFileNameUtil.ImageFileNameType.RecommendGridViewImage));
							ImgInOutUtil.saveImgdatatoFile(bitmap,
									Environment.getExternalStorageDirectory().getAbsoluteFile().toString()
											+ "/alrinor_app/img", RecommendRemoteImageView.getLocalName(imageView));
						}
					} else {
						Log.w(AlrinorApplication.TAG, "Failed to cache " + url);
					}
				} catch (NullPointerException e) {
					Log.w(AlrinorApplication.TAG, "Failed to cache " + url);
					e.printStackTrace();
				}
			} finally {
				if (inputStream != null) {
					try {
						inputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs after success and failure alike. It removes the entry for the view's current URL as
		// it stands now, which may no longer be this task's URL.
		AsyncTaskManager.removeTask(RecommendRemoteImageView.getCurrentUrl(imageView));
		return url;
	}

	@Override
	public void onPostExecute(String url) {
		super.onPostExecute(url);
		// The view is blanked before the lookup, so a miss leaves it empty rather than showing an
		// earlier image.
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		imageView.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
		Bitmap bitmap = AlrinorApplication.getInstance().getImageCache()
				.get(RecommendRemoteImageView.getLocalName(imageView));

		// With no cached bitmap, the load restarts with the view's url and url list; the view
		// starts no more loads of that url after its maxRetries repeats.
		if (bitmap == null) {
			Log.w(AlrinorApplication.TAG, "Trying again to download " + url);
			imageView.setImageUrl(RecommendRemoteImageView.getUrl(imageView),
					RecommendRemoteImageView.getUrls(imageView));
		} else {

			// Inside a list, a row that has scrolled out of sight returns early and keeps its
			// current URL set.
			if (RecommendRemoteImageView.getListView(imageView) != null) {
				// 如果添加控件时的位置在当前可见位置
				if (RecommendRemoteImageView.getListPosition(imageView) < RecommendRemoteImageView
						.getListView(imageView).getFirstVisiblePosition()
						|| RecommendRemoteImageView.getListPosition(imageView) > RecommendRemoteImageView
								.getListView(imageView).getLastVisiblePosition()) {
					return;
				}
			}

			// 根据 position 的比较结果来判断是否 setBitmap
			if (position == -1 || position == RecommendRemoteImageView.getRequestId(imageView)) {
				// 原图片直接显示
				imageView.setImageBitmap(bitmap);
			}

			// Cleared after every hit that passed the visibility check, whether or not the
			// position check let the bitmap be shown.
			RecommendRemoteImageView.setCurrentUrl(imageView, null);
		}

	}
}
