/*
 * Downloads one product image in the background and caches it in memory under its key. When
 * external storage is mounted, it also saves a copy on disk. Then, on the UI thread, it shows the
 * image if the view still wants it. The view's current URL ties a result to its request:
 * doInBackground records it, and onPostExecute ignores the result if it no longer matches. On a
 * cache hit that is not skipped for visibility, onPostExecute clears it. An optional position is
 * matched against the view's request id, so a reused view shows only its latest request's image.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.IOException;
import java.io.InputStream;

import alrinor.goodstar.AlrinorApplication;
import alrinor.goodstar.common.HttpRequest;
import alrinor.goodstar.common.Logger;
import alrinor.goodstar.common.NetStrategy;
import alrinor.goodstar.net.impl.ProductImgNetManager;
import alrinor.goodstar.util.ImageFileNameUtil;
import alrinor.goodstar.util.ImgInOutUtil;
import alrinor.goodstar.view.ProductRemoteImageView;

public class ProductImageLoadTask extends AsyncTask<String, Void, String> {
	final ProductRemoteImageView imageView;
	/**
	 * -1 turns off the request-id check, so the bitmap is shown whatever the view's request id is.
	 */
	private int position = -1;
	/**
	 * Set in doInBackground and compared with the view's current URL in onPostExecute.
	 */
	private String url;

	public ProductImageLoadTask(ProductRemoteImageView view) {
		this.imageView = view;
	}

	public ProductImageLoadTask(ProductRemoteImageView view, int position) {
		this.imageView = view;
		this.position = position;
	}

	public void onPreExecute() {
		ProductRemoteImageView.refreshDefault(imageView);
		super.onPreExecute();
	}

	@Override
	public String doInBackground(String... params) {
		// The key is params[0] followed by params[2], and the whole array goes to the request
		// unchanged; fewer than three parameters throw here, outside the try.
		url = params[0] + params[2];
		InputStream inputStream = null;
		// A later request for the same view overwrites this value, and this task's result is then
		// ignored in onPostExecute.
		ProductRemoteImageView.setCurrentUrl(imageView, url);
		try {

			NetStrategy imageRequest = null;
			try {
				imageRequest = new HttpRequest(new ProductImgNetManager(), new ProductImageNetParams(this, params));
				inputStream = imageRequest.getNetInputStream();
				// decodeStream returns null for data it cannot decode, and then nothing is cached.
				Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
				try {
					if (bitmap != null) {
						// The bitmap is stored in memory before the disk write, so onPostExecute
						// finds it even if saving fails.
						AlrinorApplication.getInstance().getImageCache().put(url, bitmap);
						if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
							Logger.d("cache", "saveBitMaptoDisk bitmap=" + url + ";fileDir="
									+ ImageFileNameUtil.getLocalDiskName(url, ImageFileNameUtil.ImageFileNameType.ProductImgActivity));
							ImgInOutUtil.saveImgdatatoFile(bitmap,
									Environment.getExternalStorageDirectory().getAbsoluteFile().toString()
											+ "/alrinor_app/img", url);
						}
					}
				} catch (NullPointerException e) {
				}
			} finally {
				// Closes the stream whether or not decoding succeeded.
				if (inputStream != null) {
					try {
						inputStream.close();
					} catch (IOException e) {
					}
				}
			}
		} catch (Exception e) {
			// Failures are only printed; the key is still returned, so onPostExecute finds no
			// bitmap and takes the retry path.
			e.printStackTrace();
		}
		return url;

	}

	@Override
	public void onPostExecute(String url) {
		super.onPostExecute(url);
		// A null result, or a key that no longer matches the view's current URL, is ignored and
		// leaves the current URL unchanged.
		if (url != null && this.url.equals(ProductRemoteImageView.getCurrentUrl(imageView))) {
			Bitmap bitmap = AlrinorApplication.getInstance().getImageCache().get(url);
			// On a cache miss, such as after a failed download, the view is asked to load the same
			// key again.
			if (bitmap == null) {
				Logger.w(AlrinorApplication.TAG, "Trying again to download " + url);
				imageView.setImageUrl(new String[] { url });
			} else {
				// Inside a list, a result for a row that has scrolled out of sight is dropped, and
				// the current URL stays set.
				if (ProductRemoteImageView.getListView(imageView) != null) {
					// 如果添加控件时的位置在当前可见位置
					if (ProductRemoteImageView.getListPosition(imageView) < ProductRemoteImageView.getListView(imageView).getFirstVisiblePosition()
							|| ProductRemoteImageView.getListPosition(imageView) > ProductRemoteImageView.getListView(imageView).getLastVisiblePosition()) {
						return;
					}
				} else {
					Logger.d("ProductRemoteImageView", "mListView is null...");
				}

				// 根据 position 的比较结果来判断是否 setBitmap
				if (position == -1 || position == ProductRemoteImageView.getRequestId(imageView)) {
					// 如果单独的进图片进行倒影处理
					if (!ProductRemoteImageView.isReflected(imageView)) {
						imageView.setImageBitmap(bitmap);
					} else {
						imageView.setImageBitmap(ProductRemoteImageView.reflect(imageView, bitmap));
					}						
				}

				// Cleared after every hit that passed the visibility check, whether or not the
				// position check let the bitmap be shown.
				ProductRemoteImageView.setCurrentUrl(imageView, null);
			}
		}

	}
	
	
}
