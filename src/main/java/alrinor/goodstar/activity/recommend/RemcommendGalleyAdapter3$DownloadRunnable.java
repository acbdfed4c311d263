package alrinor.goodstar.activity.recommend;

import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Message;

import java.io.InputStream;

import unnamed.DownloadNetParams;

import alrinor.goodstar.common.HttpRequest;
import alrinor.goodstar.common.NetStrategy;
import alrinor.goodstar.dataclass.WeekCloth$PhotoInfo;
import alrinor.goodstar.net.impl.RecommendImgNetManager;
import alrinor.goodstar.util.ImageFileNameUtil;
import alrinor.goodstar.util.ImageFileNameUtil$ImageFileNameType;
import alrinor.goodstar.util.ImgInOutUtil;

/**
 * 下载图片，存入缓存和本地，并把结果通知给adapter的handler
 */
public class RemcommendGalleyAdapter3$DownloadRunnable implements Runnable {
	/**
	 * Taken from the list when the task is created, so a later addAllData does not change which
	 * photo this task fetches.
	 */
	private WeekCloth$PhotoInfo photoInfo;
	private int position;
	public final RemcommendGalleyAdapter3 adapter;

	public static WeekCloth$PhotoInfo getPhotoInfo(RemcommendGalleyAdapter3$DownloadRunnable runnable) {
		return runnable.photoInfo;
	}

	public RemcommendGalleyAdapter3$DownloadRunnable(RemcommendGalleyAdapter3 adapter, int position) {
		this.adapter = adapter;
		this.position = position;
		this.photoInfo = adapter.photoList.get(position);
	}

	@Override
	public void run() {
		String fName = ImageFileNameUtil.getLocalDiskName(photoInfo.suitPhotoId,
				ImageFileNameUtil$ImageFileNameType.RecommendGalleryImage);

		NetStrategy net = new HttpRequest(new RecommendImgNetManager(), new DownloadNetParams(this));
		// arg1 carries the folded position so the handler can match the result to the item that
		// queued it.
		Message msg = adapter.handler.obtainMessage();
		// 将该message标记对应的position
		msg.arg1 = position;
		InputStream is = net.getNetInputStream();
		// A null bitmap from the stream is reported as failureWhat.
		Bitmap bitmap = ImgInOutUtil.createBitmapByStream(photoInfo.photoUrl, is);
		if (bitmap != null) {
			// The bitmap goes into memory even when external storage is not mounted; it is written
			// to disk only when storage is mounted.
			adapter.imageCache.put(fName, bitmap);

			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				ImgInOutUtil.saveImgdatatoFile(bitmap, Environment.getExternalStorageDirectory().getAbsoluteFile()
						.toString()
						+ "/alrinor_app/img", fName);
			}
			msg.what = adapter.successWhat;
		} else {
			msg.what = adapter.failureWhat;
		}
		adapter.handler.sendMessage(msg);
	}
}
