/*
 * Feeds an endlessly scrolling gallery with full-size photos from photoList, wrapping every
 * adapter position back into the data range. Each view is sized to the gallery's measured height
 * and width. bindImage fills it from the in-memory ImageCache, then from the image directory on
 * external storage, and otherwise queues one DownloadRunnable per wrapped position on
 * downloadExecutor. A finished download stores the bitmap in the cache and on disk, then posts a
 * message tagged with its position to handler. The pending set and the two position maps are
 * exposed to code outside the class through the static accessors.
 */
package alrinor.goodstar.activity.recommend;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import unnamed.DownloadResultHandler;
import unnamed.DownloadTaskQueue;

import alrinor.goodstar.R;
import alrinor.goodstar.AlrinorApplication;
import alrinor.goodstar.common.ImageCache;
import alrinor.goodstar.common.Logger;
import alrinor.goodstar.dataclass.WeekCloth;
import alrinor.goodstar.util.AppUtil;
import alrinor.goodstar.util.ImageFileNameUtil;
import alrinor.goodstar.util.ImageFileNameUtil.ImageFileNameType;
import alrinor.goodstar.view.RecommendGallery;
import android.os.Message;
import java.io.InputStream;
import unnamed.DownloadNetParams;
import alrinor.goodstar.common.HttpRequest;
import alrinor.goodstar.common.NetStrategy;
import alrinor.goodstar.net.impl.RecommendImgNetManager;
import alrinor.goodstar.util.ImgInOutUtil;

public class RemcommendGalleyAdapter3 extends BaseAdapter {
	/**
	 * Replaced in the constructor by a copy of the caller's list, so later changes to that list do
	 * not reach the adapter; addAllData is the way to swap the data.
	 */
	ArrayList<WeekCloth.PhotoInfo> photoList = new ArrayList<WeekCloth.PhotoInfo>();
	private LayoutInflater inflater;
	ImageCache imageCache = AlrinorApplication.getInstance().getImageCache();
	private Drawable placeholderDrawable;
	private static int placeholderResId = R.drawable.yelloebie;
	/**
	 * Wrapped positions whose download has been queued. bindImage queues a position only while it
	 * is absent from this set, so scrolling past the same photo again does not start a second
	 * download.
	 */
	private HashSet<Integer> pendingPositions = new HashSet<Integer>();
	private HashMap<Integer, Runnable> runnableByPosition = new HashMap<Integer, Runnable>();
	private HashMap<Integer, Integer> retryCountByPosition = new HashMap<Integer, Integer>();
	/**
	 * Receives the messages DownloadRunnable sends, with arg1 set to the wrapped position and what
	 * set to successWhat or failureWhat.
	 */
	Handler handler = new DownloadResultHandler(this);
	private DownloadTaskQueue downloadExecutor = new DownloadTaskQueue(this);
	private Context context;
	private int imgHeight;// 单张图片的高度
	private int imgWidth;// 单张图片的宽度
	/**
	 * Filled from RecommendGallery's static size while its width entry is 0, then returned as is;
	 * getView copies it into imgHeight and imgWidth on each call.
	 */
	private int[] cachedGallerySize = { 0, 0 };// 缓存的Gallery尺寸 {高, 宽}
	/**
	 * Kept apart from photoList.size() and used as the divisor that wraps positions; getCount
	 * reports no items exactly when this is 0.
	 */
	private int dataSize;

	// 以下静态方法供外部的监听器和任务类访问私有成员
	public static String[] buildImageParams(RemcommendGalleyAdapter3 adapter, WeekCloth.PhotoInfo photoInfo,
			int imgWidth, int imgHeight) {
		// Forwards to the private overload; the returned array is ordered URL, height, width.
		return adapter.buildImageParams(photoInfo, imgWidth, imgHeight);
	}

	public static int getImgWidth(RemcommendGalleyAdapter3 adapter) {
		return adapter.imgWidth;
	}

	public static Context getContext(RemcommendGalleyAdapter3 adapter) {
		return adapter.context;
	}

	public static int getImgHeight(RemcommendGalleyAdapter3 adapter) {
		return adapter.imgHeight;
	}

	public static HashMap getRunnableMap(RemcommendGalleyAdapter3 adapter) {
		return adapter.runnableByPosition;
	}

	public static HashSet getPendingSet(RemcommendGalleyAdapter3 adapter) {
		return adapter.pendingPositions;
	}

	public static HashMap getRetryCountMap(RemcommendGalleyAdapter3 adapter) {
		return adapter.retryCountByPosition;
	}

	public static DownloadTaskQueue getDownloadExecutor(RemcommendGalleyAdapter3 adapter) {
		return adapter.downloadExecutor;
	}

	public RemcommendGalleyAdapter3(Context context, final ArrayList<WeekCloth.PhotoInfo> list) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		Resources res = context.getResources();
		placeholderDrawable = res.getDrawable(placeholderResId);
		photoList = new ArrayList<WeekCloth.PhotoInfo>(list);
		dataSize = list.size();
	}

	/**
	 * Message codes that DownloadRunnable writes into msg.what: 200 after a bitmap was decoded and
	 * cached, 100 when decoding gave null.
	 */
	final int successWhat = 200;
	final int failureWhat = 100;

	private final int columnCount = 4;

	public int getCount() {

		// Effectively unbounded so the gallery keeps scrolling; getView and getItemId wrap
		// positions back into the data range. With no photos there is nothing to wrap.
		return dataSize == 0 ? 0 : Integer.MAX_VALUE;
	}

	@Override
	public Object getItem(int position) {
		return imgWidth;
	}

	@Override
	public long getItemId(int position) {
		Logger.d("getItemId", "count = " + dataSize);
		// getCount is 0 for an empty list, so dataSize is non-zero here. For example, with
		// dataSize 5, position 12 gives id 2.
		return position % dataSize;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Log.d("position", "position=" + position + "----------convertView=" + convertView);
		ImageView imageView;
		// Java's % keeps the sign of the dividend, so a negative position would give a negative
		// remainder, which the branch below shifts into range; position 12 with dataSize 5 gives
		// 2.
		int realPosition = position % dataSize;

		// Between the two notifyDataSetChanged calls in addAllData, photoList is empty while
		// dataSize still holds the old count, so a getView that runs in that window lands here and
		// builds no view.
		if (realPosition >= photoList.size()) {
			return null;
		} else if (realPosition < 0) // 实际position必须为非负数
			realPosition += dataSize;

		// The first call reads the parent's size; if it is still 0 at that point, the check below
		// returns no view.
		int[] gallerySize = computeGallerySize(parent);
		imgHeight = gallerySize[0];
		imgWidth = gallerySize[1];

		// 尚未获取到Gallery尺寸时不显示
		if (imgHeight == 0 || imgWidth == 0) {
			return null;
		}
		Log.i("position2", "position=" + realPosition + "----------imgHeight=" + imgHeight + " imgWidth=" + imgWidth);

		if (convertView == null) {
			// The ImageView is stored as the tag so a recycled view can skip findViewById.
			convertView = inflater.inflate(R.layout.image_gallery_item_scrollflip, null);
			imageView = (ImageView) convertView.findViewById(R.id.image_gallery_image_item);
			convertView.setTag(imageView);
		} else {
			imageView = (ImageView) convertView.getTag();
		}
		// Each item takes the parent's full measured width and height.
		convertView.setLayoutParams(new Gallery.LayoutParams(imgWidth, imgHeight));
		// 设置默认图片
		imageView.setImageResource(R.drawable.recommend_photo_default);
		// img的填充方式
		imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

		// Runs after the default image and CENTER_INSIDE are set, so a recycled view shows the
		// default rather than its previous photo until bindImage replaces it; bindImage switches
		// to MATRIX only when it has a bitmap.
		bindImage(imageView, realPosition);

		return convertView;
	}

	/**
	 * Picks the bitmap source in a fixed order: cache, then the external storage file under the
	 * same name, then a queued download. A disk hit is put in the cache so the next bind skips
	 * decoding the file. The crop matrix maps the bitmap's own size onto imgWidth by imgHeight, so
	 * getView must have set both before this runs.
	 */
	private void bindImage(ImageView imageView, int position) {
		String fName = ImageFileNameUtil.getLocalDiskName(photoList.get(position).suitPhotoId,
				ImageFileNameUtil.ImageFileNameType.RecommendGalleryImage);
		if (imageCache.isCached(fName)) {
			// 缓存中是否存在图片
			imageView.setScaleType(ImageView.ScaleType.MATRIX);
			imageView.setImageMatrix(AppUtil.getCropMatrix(imageCache.get(fName).getWidth(), imageCache.get(fName)
					.getHeight(), imgWidth, imgHeight));
			imageView.setImageBitmap(imageCache.get(fName));
		} else {
			Logger.d("setImage", "bitCache map is null!!!!!!!!!!");
			// 检测本地是否存在图片
			Bitmap localBmp = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory().getAbsolutePath()
					+ "/alrinor_app/img/" + fName);
			if (localBmp != null) {
				Logger.d("setImage", "local have  bitmap.........");
				imageCache.put(fName, localBmp);
				imageView.setScaleType(ImageView.ScaleType.MATRIX);
				imageView.setImageMatrix(AppUtil.getCropMatrix(localBmp.getWidth(), localBmp.getHeight(), imgWidth,
						imgHeight));
				imageView.setImageBitmap(localBmp);
			} else {
				Logger.d("setImage", "localBmp is null!!!!!!!!!!");
				// 缓存和本地都没有该图
				// 判断是否已经是执行任务，将未执行的任务加入任务执行队列
				if (!pendingPositions.contains(position)) {
					Logger.i("position", "position=" + position + " 执行下载");

					// The runnable reads its PhotoInfo from photoList now, at construction, not
					// when the queue runs it.
					RemcommendGalleyAdapter3.DownloadRunnable runnable = new RemcommendGalleyAdapter3.DownloadRunnable(
							this, position);
					// 将下载任务加入 runnableByPosition
					runnableByPosition.put(position, runnable);
					// 执行下载任务
					downloadExecutor.executeTask(runnable);
					// 记录所有下载任务的position
					pendingPositions.add(position);
				}
			}
		}
	}

	/**
	 * 计算Gallery图片区域的大小
	 * 
	 * @param parent
	 * @return [imageHeight,imageWidth]
	 */
	private int[] computeGallerySize(ViewGroup parent) {
		// The size lives in static fields of RecommendGallery, so it is read from the parent by
		// whichever call first finds galleryHeight at -1 and reused afterwards.
		if (RecommendGallery.galleryHeight == -1) {
			RecommendGallery.galleryHeight = parent.getHeight();
			RecommendGallery.galleryWidth = parent.getWidth();
		}
		// The local copy is refreshed only while its width is 0, so a width of 0 taken from the
		// static size leaves it retrying on later calls.
		if (cachedGallerySize[1] == 0) {
			int imageWidth = RecommendGallery.galleryWidth;
			int imageHeight = RecommendGallery.galleryHeight;
			cachedGallerySize[0] = imageHeight;
			cachedGallerySize[1] = imageWidth;

			Log.i("RemcommendGalleyAdapter3", "imgWidth=" + imageWidth + ";imgHeight=" + imageHeight + "bgProportion="
					+ "");
		}
		return cachedGallerySize;
	}

	private String[] buildImageParams(WeekCloth.PhotoInfo photoInfo, int imgWidth, int imgHeight) {
		// Sizes are passed as decimal strings; for a 480 wide, 320 high image the array is
		// photoUrl, "320", "480".
		return new String[] { photoInfo.photoUrl, imgHeight + "", imgWidth + "" };
	}

	// 用photos替换现有数据
	public void addAllData(ArrayList<WeekCloth.PhotoInfo> photos) {
		// Replaces the content in two announced steps: emptied first, then refilled with dataSize
		// taken from the new list, so getCount reflects the new size only after the second
		// notifyDataSetChanged.
		this.photoList.clear();
		this.notifyDataSetChanged();
		this.photoList.addAll(photos);
		dataSize = photoList.size();
		this.notifyDataSetChanged();
	}

	/**
	 * @return the dataSize
	 */
	public int getDataCount() {
		return dataSize;
	}

	/**
	 * 下载图片，存入缓存和本地，并把结果通知给adapter的handler
	 */
	public static class DownloadRunnable implements Runnable {
		/**
		 * Captured from photoList at construction, so a later addAllData does not change which
		 * photo this task fetches.
		 */
		private WeekCloth.PhotoInfo photoInfo;
		private int position;
		public final RemcommendGalleyAdapter3 adapter;

		public static WeekCloth.PhotoInfo getPhotoInfo(RemcommendGalleyAdapter3.DownloadRunnable runnable) {
			return runnable.photoInfo;
		}

		public DownloadRunnable(RemcommendGalleyAdapter3 adapter, int position) {
			this.adapter = adapter;
			this.position = position;
			this.photoInfo = adapter.photoList.get(position);
		}

		@Override
		public void run() {
			String fName = ImageFileNameUtil.getLocalDiskName(photoInfo.suitPhotoId,
					ImageFileNameUtil.ImageFileNameType.RecommendGalleryImage);

			NetStrategy net = new HttpRequest(new RecommendImgNetManager(), new DownloadNetParams(this));
			// The message is taken from adapter.handler up front and carries the wrapped position
			// in arg1, so the receiver can tell which item the result belongs to.
			Message msg = adapter.handler.obtainMessage();
			// 将该message标记对应的position
			msg.arg1 = position;
			InputStream is = net.getNetInputStream();
			Bitmap bitmap = ImgInOutUtil.createBitmapByStream(photoInfo.photoUrl, is);
			if (bitmap != null) {
				// The bitmap is cached before the message is sent, so a bind that runs after the
				// message arrives finds it in the cache.
				adapter.imageCache.put(fName, bitmap);

				// The disk copy is written only when external storage is mounted, into the
				// directory bindImage reads from; otherwise the image is held only in the cache.
				if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
					ImgInOutUtil.saveImgdatatoFile(bitmap, Environment.getExternalStorageDirectory().getAbsoluteFile()
							.toString()
							+ "/alrinor_app/img", fName);
				}
				msg.what = adapter.successWhat;
			} else {
				// A null bitmap is reported with failureWhat, and nothing is cached or written.
				msg.what = adapter.failureWhat;
			}
			adapter.handler.sendMessage(msg);
		}
	}
}
