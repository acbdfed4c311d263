/*
 * Downloads one image for a SuitRemoteImageView off the UI thread and shows it only if the view
 * still wants it. The view shows its default image first. The background step records the URL on
 * the view, fetches a stream through HttpRequest and decodes it, then caches the bitmap and
 * optionally saves it to external storage. Back on the UI thread, the result is dropped if the
 * view's current URL changed. Otherwise the bitmap is read back from the cache or file and applied
 * when the mode check passes. A missing bitmap re-issues the same kind of request through the
 * view.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

import alrinor.goodstar.AlrinorApplication;
import alrinor.goodstar.common.HttpRequest;
import alrinor.goodstar.common.Logger;
import alrinor.goodstar.common.NetStrategy;
import alrinor.goodstar.common.SoftImageCache;
import alrinor.goodstar.net.impl.PhotoNetManager;
import alrinor.goodstar.util.ImgInOutUtil;
import alrinor.goodstar.view.SuitRemoteImageView;

public class SuitImageDownloadTask extends AsyncTask<String, Void, Boolean>{
	/**
	 * Set from the first execute argument, then compared in onPostExecute with the view's current
	 * URL.
	 */
	private String url;
	/**
	 * Stays -1 unless a position constructor sets it; it is compared with the view's request index
	 * in mode 2.
	 */
	private int position = -1;
	/**
	 * Optional key; in mode 2 it is removed from the view on completion and passed again on a
	 * retry.
	 */
	private String taskIdentifier;
	// 0: 不检查, 1: 检查tag, 2: 检查position
	private int mode = 0;
	private boolean saveToFile = false;
	private String fileName;
	/**
	 * When non-null, bitmaps are cached here under fileName rather than in the application image
	 * cache under the URL.
	 */
	private SoftImageCache softCache;
	final SuitRemoteImageView view;
		/**
		 * Leaves mode 0, so a successful result is applied without any tag or position check.
		 */
		public SuitImageDownloadTask(final SuitRemoteImageView view){
			this.view = view;
			Logger.d("remoteImage2", "SuitRemoteImageView innerclass DownloadTask 的 构造方法1");
		}
		public SuitImageDownloadTask(final SuitRemoteImageView view, int position) {
			this.view = view;
			this.position = position;
			mode = 2;
			Logger.d("remoteImage2", "SuitRemoteImageView innerclass DownloadTask 的 构造方法 int");
		}

		public SuitImageDownloadTask(final SuitRemoteImageView view, String taskIdentifier, int position) {
			this.view = view;
			this.taskIdentifier = taskIdentifier;
			this.position = position;
			mode = 2;
			Logger.d("remoteImage2", "SuitRemoteImageView innerclass DownloadTask 的 构造方法 int");
		}

		/**
		 * The tag becomes fileName, which serves as the softCache key, the saved file's name and
		 * the value compared with the view's image tag in mode 1.
		 */
		public SuitImageDownloadTask(final SuitRemoteImageView view, String tag, boolean saveToFile, SoftImageCache softCache) {
			this.view = view;
			fileName = tag;
			mode = 1;
			this.saveToFile = saveToFile;
			this.softCache = softCache;
			Logger.d("remoteImage2", "SuitRemoteImageView innerclass DownloadTask 的 构造方法 string");
		}

		@Override
		public void onPreExecute() {
			SuitRemoteImageView.showDefaultImageFor(view);
			super.onPreExecute();
		}

		@Override
		public Boolean doInBackground(String... params) {
			Boolean result = false;
			// Only params[0] is kept as url, but the whole array goes to DownloadUrlNetParams as
			// the request parameters.
			url = params[0];
			InputStream ins = null;
			SuitRemoteImageView.setDisplayedUrl(view,url);
			try {
				// Any exception from building the request, opening the stream or decoding is
				// caught by the outer catch and printed, and result stays false.
				NetStrategy request = new HttpRequest(new PhotoNetManager(),new DownloadUrlNetParams(this,params));
				try {
					ins = request.getNetInputStream();
					// decodeStream returns null for data it cannot decode; then nothing is cached
					// and result stays false.
					Bitmap bitmap = BitmapFactory.decodeStream(ins);
					if (bitmap != null) {
						try {
							// The bitmap is cached on the background thread, and onPostExecute
							// reads it back from the same cache rather than receiving it directly.
							cacheBitmap(bitmap);

							if (saveToFile) {
								saveBitmapToFile(bitmap, fileName); // 操持文件名不变
							}
							// Reached only after caching, and saving if requested, finish. A
							// NullPointerException from either is swallowed and leaves result
							// false.
							result = true;
						} catch (NullPointerException e) {

						}
					}
				} finally {
					// The stream is closed whether or not decoding succeeded, and an IOException
					// on close is ignored.
					if (ins != null) {
						try { ins.close(); } catch (IOException e) {}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return result;
		}

		@Override
		public void onPostExecute(Boolean result) {
			super.onPostExecute(result);

			// A result for a URL the view no longer asks for is dropped without any retry.
			if (url == null || !url.equals(SuitRemoteImageView.getCurrentUrl(view)))
				return;
			
			Bitmap bitmap = null;

			if (result) {
				// On a cache miss, the saved file is tried next, but only when saving was
				// requested and fileName is non-empty.
				bitmap = loadCachedBitmap();
				if (bitmap == null) {
					Log.w(AlrinorApplication.TAG, "Trying again to download " + url);
					if (saveToFile) {
						if (fileName != null && !"".equals(fileName)) {
							bitmap = readBitmapFromFile(fileName);
						}
					}
				}
			}

			// Covers both a failed download and a result that could not be read back. Each mode
			// re-issues its request through the matching view setter with the same URL, tag,
			// position or identifier.
			if (bitmap == null) { // download failed, try again
				Log.w(AlrinorApplication.TAG, "Trying again to download " + url);
				switch (mode) {
				case 0:
					view.setImageUrl(url);
					break;
				case 1:
					view.setImageUrlWithTag(fileName, url);
					break;
				case 2:
					if (taskIdentifier != null) {
						view.removeTaskIdentifier(taskIdentifier);
						view.setImageUrl(taskIdentifier, position, url);
					} else {
						view.setImageUrl(position, url);
					}
					break;
				}
			} else {
				// 判断是否要显示图片
				boolean shouldApply = true;
				// For a view in a list, a list position outside the visible range returns early.
				// For example, first 3, last 8 and position 10 returns, which skips applying the
				// bitmap and skips clearing the displayed URL.
				if (SuitRemoteImageView.getListView(view) != null) {
					if (SuitRemoteImageView.getListPosition(view) < SuitRemoteImageView.getListView(view).getFirstVisiblePosition()
							|| SuitRemoteImageView.getListPosition(view) > SuitRemoteImageView.getListView(view).getLastVisiblePosition()) {
						Log.d("findError", "result is here!!!");
						return; // 此ListView不再显示视图
					} else { 
						Log.d("findError", "else ......");
					}
				}

				// Checks that this result still matches the view. For example, in mode 2 a
				// position of 4 against a request index of 7 is not applied.
				switch (mode) {
				case 0:
					shouldApply = true;
					break;
				case 1:
					// Mode 1 is set only by the tag constructor, so fileName here is whatever tag
					// that constructor received.
					shouldApply = fileName.equals(SuitRemoteImageView.getImageTag(view));
					break;
				case 2:
					if (taskIdentifier != null) {
						view.removeTaskIdentifier(taskIdentifier);
						shouldApply = (position == SuitRemoteImageView.getRequestIndex(view));
					} else {
						shouldApply = (position == SuitRemoteImageView.getRequestIndex(view));
					}
					break;
				default:
					shouldApply = false;
					break;
				}

				if (shouldApply) {
					// A reflected view gets the bitmap built by reflectBitmap instead of the
					// downloaded one.
					if (!SuitRemoteImageView.isReflected(view))
						view.setImageBitmap(bitmap);
					else
						view.setImageBitmap(SuitRemoteImageView.reflectBitmap(view, bitmap));
					view.invalidate();
				} else { 
					Log.d("findError", "not the current ......");
				} 
				// Cleared whether or not the bitmap was applied, but not on the early return for
				// an off-screen list row.
				SuitRemoteImageView.setDisplayedUrl(view,null); // finished downloading, thus clear it
			}
		}

		/**
		 * Reads the same store cacheBitmap writes: softCache keyed by fileName when it is set,
		 * otherwise the application image cache keyed by url.
		 */
		private Bitmap loadCachedBitmap() {
			if (softCache != null) {
				return softCache.get(fileName);
			} else {
				return AlrinorApplication.getInstance().getImageCache().get(url);
			}
		}

		private void cacheBitmap(final Bitmap bitmap) {

			if (softCache != null) {
				softCache.put(fileName, bitmap); // soft cache
			} else {
				AlrinorApplication.getInstance().getImageCache().put(url, bitmap);
			}
		}

		/**
		 * Files are stored under alrinor_app/img on external storage and named by the tag.
		 */
		private void saveBitmapToFile(final Bitmap bitmap,final String tag) {
			ImgInOutUtil.saveImgdatatoFile(bitmap,
					Environment.getExternalStorageDirectory().getAbsoluteFile().toString() + "/alrinor_app/img", tag);
		}

		/**
		 * Builds the same directory string as saveBitmapToFile, since an absolute File's toString
		 * equals its absolute path, and reads the file saved under the same tag.
		 */
		private Bitmap readBitmapFromFile(final String tag) {
			return ImgInOutUtil.readImgFile(
					Environment.getExternalStorageDirectory().getAbsolutePath() + "/alrinor_app/img", tag);
		}
	}
