/*
 * Image view that loads a bitmap by file name on a shared thread pool. LoadImage registers the
 * name with AsyncTaskManager and, when that returns nonzero, queues a ThreadPoolTask. On the pool
 * thread the task fills the bitmap field from the soft memory cache, then the image folder on
 * external storage, then the network. It then posts a ReUseableFlowImageTask to the UI thread
 * through the view's context, which must be an Activity.
 */
package alrinor.goodstar.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

import unnamed.FlowImageNetParams;

import alrinor.goodstar.AlrinorApplication;
import alrinor.goodstar.common.AsyncTaskManager;
import alrinor.goodstar.common.HttpRequest;
import alrinor.goodstar.common.Logger;
import alrinor.goodstar.common.ThreadPool;
import alrinor.goodstar.common.config.AlrinorNetManager;
import alrinor.goodstar.net.impl.PhotoNetManager;
import alrinor.goodstar.net.impl.SubjectCoverNetManager;
import alrinor.goodstar.util.ImageFileNameUtil.ImageFileNameType;
import alrinor.goodstar.util.ImageFileNameUtil;
import alrinor.goodstar.util.ImgInOutUtil;
import android.app.Activity;
import java.io.Serializable;
import unnamed.ReUseableFlowImageTask;

public class ReUseableFlowView extends ImageView {


	/**
	 * 可被重复利用的类
	 * 
	 */
	public ReUseableFlowView(Context context) {
		super(context);
		this.context=context;
	}

	public ReUseableFlowView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
	}

	public ReUseableFlowView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context=context;
	}

	public ReUseableFlowView(Context context, AttributeSet attrs, int defStyle,
			ImageFileNameUtil.ImageFileNameType imageType) {
		super(context, attrs, defStyle);
		this.context=context;
		applyImageType(imageType);
	}

	public ReUseableFlowView(Context context, AttributeSet attrs,
			ImageFileNameUtil.ImageFileNameType imageType) {
		super(context, attrs);
		this.context=context;
		applyImageType(imageType);
	}

	public ReUseableFlowView(Context context, ImageFileNameUtil.ImageFileNameType imageType) {
		super(context);
		this.context=context;
		applyImageType(imageType);
	}

	private Handler viewHandler = null;

	public void setImageType(ImageFileNameUtil.ImageFileNameType imageType) {

		applyImageType(imageType);
	}

	public ImageFileNameUtil.ImageFileNameType getImageType() {
		return this.imageType;
	}

	/**
	 * Chooses the download source: SubjectCoverImage uses SubjectCoverNetManager, and any other
	 * value, null included, uses PhotoNetManager.
	 */
	private ImageFileNameUtil.ImageFileNameType imageType;

	private void applyImageType(ImageFileNameUtil.ImageFileNameType imageType) {
		this.imageType = imageType;
	}

	/**
	 * CENTER_INSIDE keeps the placeholder uncropped; the setImageBitmap override below switches
	 * back to CENTER_CROP once a real bitmap is set.
	 */
	public void setDefaultImage(int defaultImgId) {
		this.setScaleType(ScaleType.CENTER_INSIDE);
		setImageResource(defaultImgId);
	}
	
	/**
	 * Copied into each ThreadPoolTask when it is queued, so a later setIndex does not change the
	 * index of a task already running.
	 */
	private int index;

	public static int getIndex(ReUseableFlowView view) {
		return view.index;
	}

	/**
	 * Loads the tag's image on the thread pool unless the file is already being loaded
	 */
    public void LoadImage(FlowTag tag, String fileName) {
		if (tag != null) {
				
		    Logger.d("cache","put threadpool(加到线程池中下载):file name（不含类型前缀）="
					+ tag.getSuitPhotoId());
		    Logger.d("cache","put flag" + tag.toString());
			// Only a nonzero result queues work; otherwise this call does nothing more. The task's
			// finally block removes the name, so the same file can be queued again afterwards.
			if(AsyncTaskManager.addTask(fileName) !=0){
                ThreadPool.excute(new ReUseableFlowView.ThreadPoolTask(this, tag, fileName, index));
			}
		
			
		}
	}
    Context context;

	/**
	 * 释放imageview内存
	 */
	public void recycle() {
		// Drops this view's references only; the bitmap itself is not recycled here, and the
		// override below still sets CENTER_CROP.
		this.setImageBitmap(null);
		bitmap = null;
	}

	public Handler getViewHandler() {
		return viewHandler;
	}

	public ReUseableFlowView setViewHandler(Handler viewHandler) {
		this.viewHandler = viewHandler;
		return this;
	}

	/**
	 * Written on the pool thread by each loader in turn; it stays null when every source fails.
	 */
	public Bitmap bitmap;

	final void loadFromSources(FlowTag tag, String fileName) {

		// Short-circuit order: the disk is read only on a cache miss, and the network only when
		// both miss; the download's result is ignored.
		if ((!setBitmapFromCache(fileName))
				&& (!setBitmapFromLocal(fileName)))
			downloadBitmap(tag, fileName);

	}

	private boolean setBitmapFromCache(String fileName) {
		bitmap = AlrinorApplication.getInstance().getSoftImageCache().get(fileName);
		// A recycled bitmap counts as a miss, so loading falls through to the disk copy.
		boolean cached = bitmap != null && !bitmap.isRecycled();

		Logger.d("setBitmapFromCache", "" + cached);

		return cached;
	}

	private boolean setBitmapFromLocal(String fileName) {
		Logger.d("setBitmapFromLocal", "setBitmapFromLocal():fileName=" + fileName);
		bitmap=ImgInOutUtil.readImgFile(Environment
				.getExternalStorageDirectory().getAbsolutePath()
				+ "/alrinor_app/img", fileName);

		return bitmap != null;
	}

	private boolean downloadBitmap(FlowTag flowTag, String fileName) {
		boolean ret = false;
		FlowImageNetParams flowImageNetParams = new FlowImageNetParams(this, flowTag);
		InputStream instream = null;
		try {
			AlrinorNetManager instance = null;
			if (imageType == ImageFileNameUtil.ImageFileNameType.SubjectCoverImage){
				instance = new SubjectCoverNetManager();
			}else{
				instance = new PhotoNetManager();
			}
	     	instream=new HttpRequest(instance, flowImageNetParams).getNetInputStream();
			
			// decodeStream returns null for data it cannot decode, and only a non-null bitmap goes
			// into the soft cache.
			bitmap = BitmapFactory.decodeStream(instream);
			if (bitmap != null) {
				AlrinorApplication.getInstance().getSoftImageCache().put(fileName, bitmap);
			}

			// The copy under alrinor_app/img, the same folder setBitmapFromLocal reads, is written
			// only while external storage is mounted.
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {

				ImgInOutUtil.saveImgdatatoFile(bitmap, Environment
						.getExternalStorageDirectory().getAbsoluteFile()
						+ "/alrinor_app/img", fileName);
			}
		
			ret = (bitmap != null);
		} catch (Exception e) {
			// Any failure, network or file, is printed here and leaves the result false.
			e.printStackTrace();
		} finally {
			try {
				if (instream != null)
					instream.close();
			} catch (IOException e) {
			}
		}

		return ret;

	}
    
    
    public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}
	@Override
	public void setImageBitmap(Bitmap bm) {
		this.setScaleType(ScaleType.CENTER_CROP);
		super.setImageBitmap(bm);
	}

	public static class ThreadPoolTask implements Serializable, Runnable {
		public final ReUseableFlowView view;
		private static final long serialVersionUID = 0L;

		public static int getIndex(ReUseableFlowView.ThreadPoolTask task) {
			return task.index;
		}

		public static FlowTag getTag(ReUseableFlowView.ThreadPoolTask task) {
			return task.tag;
		}

		ThreadPoolTask(ReUseableFlowView view, FlowTag flowTag, String fileName, int index)
		{
			this.view = view;
			this.fileName = fileName;
			this.tag = flowTag;
			this.index = index;
			// flowTag must not be null, since toString is called on it; LoadImage only builds a
			// task after its own null check.
			Logger.e("ThreadPoolTask", "flowtag="+flowTag.toString());
		}

		private String fileName;
		private FlowTag tag;
		private int index;
		@Override
		public void run() {

			try {
				if (tag != null) {
					// loadFromSources runs here on the pool thread; a non-Activity context makes
					// the cast throw ClassCastException, which the catch prints before the name is
					// removed.
					view.loadFromSources(tag, fileName);
					  ((Activity)view.context)
	                .runOnUiThread(new ReUseableFlowImageTask(this));
				}

			} catch (Exception e) {
				e.printStackTrace();
			} finally {
	            AsyncTaskManager.removeTask(fileName);
			}
		}
	}
}
