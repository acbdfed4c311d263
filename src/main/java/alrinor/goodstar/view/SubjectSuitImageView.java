/*
 * Shows one suit image per list item and fills it from a background thread pool. LoadImage
 * registers the file name with AsyncTaskManager and, when allowed, queues a ThreadPoolTask that
 * captures the view's current index. The task tries the soft memory cache, then an image folder on
 * external storage, then the network, and posts a SubjectSuitBitmapSetTask to the UI thread.
 * setImageBitmap(Bitmap, int) applies a result only when its index still matches, so a result
 * whose index no longer matches is ignored. Clicks are forwarded to the listener given with
 * setImageType, and long presses are consumed.
 */
package alrinor.goodstar.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.HashMap;

import unnamed.SuitImageNetParams;
import unnamed.SubjectSuitBitmapSetTask;

import alrinor.goodstar.AlrinorApplication;
import alrinor.goodstar.common.AsyncTaskManager;
import alrinor.goodstar.common.HttpRequest;
import alrinor.goodstar.common.Logger;
import alrinor.goodstar.common.ThreadPool;
import alrinor.goodstar.common.config.AlrinorNetManager;
import alrinor.goodstar.net.impl.PhotoNetManager;
import alrinor.goodstar.net.impl.SubjectCoverNetManager;
import alrinor.goodstar.util.AppUtil;
import alrinor.goodstar.util.ImageFileNameUtil.ImageFileNameType;
import alrinor.goodstar.util.ImgInOutUtil;

/**
 * 显示搭配列表套装图片的控件.
 */

public class SubjectSuitImageView extends ImageView implements View.OnClickListener, View.OnLongClickListener {

	/**
	 * 宽度.
	 */
	public static final String KEY_LoadImageParam_width 	= "alrinor.goodstar.view.subjectSuitImageView.imageWidth";

	/**
	 * 高度.
	 */
	public static final String KEY_LoadImageParam_height 	= "alrinor.goodstar.view.subjectSuitImageView.imageHeight";

	

	/**
	 * Selects the server interface in loadFromNetwork; a null type, as left by constructors
	 * without one, falls through to PhotoNetManager.
	 */
	private ImageFileNameType imageType;
	/**
	 * Copied into each task when it is queued, and compared again in setImageBitmap.
	 */
	private int index;

	/**
	 * 刷新该控件的Handler.
	 */

	private Handler viewHandler = null;
	/**
	 * Must be an Activity, because ThreadPoolTask casts it to post the result on the UI thread.
	 */
	Context context;

	public static int readIndex(SubjectSuitImageView view) {
		return view.index;
	}

	/**
	 * Constructors without an image type register no click or long-click handling; the typed ones
	 * do so through initImageType.
	 */
	public SubjectSuitImageView(Context context) {
		super(context);
		this.context = context;
	}

	public SubjectSuitImageView(Context context,AttributeSet attributeSet) {
		super(context,attributeSet);
		this.context = context;
	}

	public SubjectSuitImageView(Context context,AttributeSet attributeSet,int defStyle) {
		super(context,attributeSet,defStyle);
		this.context = context;
	}

	public SubjectSuitImageView(Context context, AttributeSet attributeSet,int defStyle,ImageFileNameType ImageType) {
		super(context,attributeSet,defStyle);
		this.context = context;
		initImageType(ImageType);
	}

	public SubjectSuitImageView(Context context,AttributeSet attributeSet,ImageFileNameType ImageType) {
		super(context,attributeSet);
		this.context = context;
		initImageType(ImageType);
	}

	public SubjectSuitImageView(Context context, ImageFileNameType ImageType) {
		super(context);
		this.context = context;
		initImageType(ImageType);
	}
	private OnClickListener clickListener;
	public void setImageType(ImageFileNameType ImageType,OnClickListener clickListener) {
		// Stores the listener before registering this view as its own handler, so onClick can
		// forward to it.
		this.clickListener = clickListener;
		initImageType(ImageType);
	}
 public OnClickListener getListener(){
	 return this.clickListener;
 }
	private void initImageType(ImageFileNameType ImageType) {
		this.imageType = ImageType;
		this.setOnClickListener(this);
		this.setOnLongClickListener(this);

	}

	/**
	 * CENTER_INSIDE shows the placeholder whole; a loaded bitmap later switches the view to
	 * MATRIX.
	 */
	public void setDefaultImage(int resourceId){
		this.setScaleType(ScaleType.CENTER_INSIDE);
		this.setImageResource(resourceId);
	}		

	public boolean onLongClick(View view) {

		// Returning true consumes the long press, so no click follows it.
		return true;

	}
		
	/**
	 * 加载图片.<br>
	 * @param fileName 图片名称
	 */
	public void LoadImage(FlowTag tag,String fileName) {

		// A null tag skips loading entirely. Otherwise a nonzero result from addTask lets the
		// download start, and the index captured now is what the result is checked against later.
		if(tag!=null)
		{			
			Logger.d("cache","put threadpool(加到线程池中下载):file name（不含类型前缀）="+tag.getSuitPhotoId());
			if(AsyncTaskManager.addTask(fileName)!=0){//表示可以继续下载
				//开始异步下载
				ThreadPool.excute(new ThreadPoolTask(this,tag,fileName,index));
			}
		}

	}
	/**
	 * Written by the pool thread in loadBitmap and read after the task posts to the UI thread.
	 */
	public Bitmap bitmap;
	//注意控制内存泄露（
	public void recycle() {
		// Clears the shown image and this reference only; the bitmap may still be held by the soft
		// cache.
		setImageBitmap(null);
		bitmap = null;
	}

	public Handler getViewHandler() {
		return viewHandler;
	}

	public SubjectSuitImageView setViewHandler(Handler viewHandler) {
		this.viewHandler = viewHandler;
		return this;
	}
	//----------------------------------------------------------------------------------------------
	final void loadBitmap(FlowTag tag,String fileName) {		
			if (!loadFromMemoryCache(fileName)) {				
				if(!loadFromLocalFile(fileName)){//从存储卡内部缓存			
					loadFromNetwork(tag,fileName);				
				}
			}
			
	}	
	//从Javabean的缓存中读取
	/**
	 * 从软引用缓存中获取图片.<br>
	 * @param fileName
	 * @return true-取到了
	 */
	private boolean loadFromMemoryCache(final String fileName) {
		bitmap = AlrinorApplication.getInstance().getSoftImageCache().get(fileName);
		// A recycled cached bitmap counts as a miss, so the local file or the network is tried
		// next.
		if (bitmap != null && !bitmap.isRecycled()) {
			return true;
		}
		return false;
	}
	/* 3、从本地读取 */
	private boolean loadFromLocalFile(final String fileName){
		Logger.d("cache", "setBitmapFromLocal():fileName="+fileName);
		//从安全内存卡中读取图片（自己的缓存路径）
		 bitmap = ImgInOutUtil.readImgFile(Environment.getExternalStorageDirectory().getAbsolutePath()+ "/alrinor_app/img", fileName);
		// A bitmap read from disk is not put into the memory cache.
		if(bitmap!=null){
			return true;
		}
		return false;
	}

	private boolean loadFromNetwork(final FlowTag tag,final String fileName) {
		InputStream inputStream = null;
		SuitImageNetParams mNetParams = new SuitImageNetParams(this, tag);
		try{
			// Cover images use SubjectCoverNetManager; any other type uses PhotoNetManager.
			final AlrinorNetManager alrinorNetManager = imageType==ImageFileNameType.SubjectCoverImage?
					new SubjectCoverNetManager():
						new PhotoNetManager();			

						inputStream =new HttpRequest(alrinorNetManager, mNetParams).getNetInputStream();
						bitmap = BitmapFactory.decodeStream(inputStream);
						if(bitmap!=null){
							// Only a decoded, non-null bitmap is cached in memory.
							AlrinorApplication.getInstance().getSoftImageCache().put(fileName,bitmap);
						}
						//load完成之后将原图保存到本地
							if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
								// When external storage is mounted, the image is written to the
								// same folder path that loadFromLocalFile reads.
								ImgInOutUtil.saveImgdatatoFile(bitmap,
										Environment.getExternalStorageDirectory().getAbsoluteFile().toString()
										+ "/alrinor_app/img", fileName);
							}
						
						
						return bitmap!=null;

		} catch (Exception e) {
			// Any failure is printed and reported as false; the stream is still closed in finally,
			// and close errors are ignored.
			e.printStackTrace();
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
				}
			}
		}

		return false;
	}
	

	public HashMap<String, Integer> getImageParam(int originalWidth,int originalHeight, int dstWidth,  int dstHeight) {
	
		// A zero original width, original height or target width yields an empty map, which also
		// avoids dividing by zero.
		HashMap<String, Integer> imageMap = new HashMap<String, Integer>();
		if(originalWidth==0||originalHeight==0||dstWidth==0){
			return imageMap;
		}
		// Keeps the aspect ratio: an 800x600 original with dstWidth 400 gives 1.0 * 600 * 400 /
		// 800 = 300.
		int topDstHeight = (int) (1.0F* originalHeight * dstWidth / originalWidth);
		// Only shrinks: with dstWidth 1000, the same 800x600 image keeps its original size.
		if (dstWidth <=originalWidth) {
			imageMap.put(KEY_LoadImageParam_width, dstWidth);
			imageMap.put(KEY_LoadImageParam_height, topDstHeight);
		} else {
			imageMap.put(KEY_LoadImageParam_width, originalWidth);
			imageMap.put(KEY_LoadImageParam_height, originalHeight);
		}
		return imageMap;
	}

	
	
	@Override
	public void onClick(View v) {
	  // With no listener, the click does nothing.
	  if(clickListener!=null){
		  clickListener.onClick(v);
	  }
	}
	public int getIndex() {
		return index;
	}
	/**
	 * Changing the index makes the result of any task queued under the old index be ignored.
	 */
	public void setIndex(int index) {
		this.index = index;
	}

	/**
	 * 设置图片等比不变形。
	 * @param bitmap
	 * @param index
	 */
	public void setImageBitmap(Bitmap bitmap,int index){
		// Crops and shows the bitmap only when index still matches this view. The matrix crops to
		// the view's current size.
		if (bitmap!=null && index==this.index) {
			// The MATRIX scale type is required for setImageMatrix to take effect.
			this.setScaleType(ScaleType.MATRIX);
			this.setImageMatrix(AppUtil.getCropMatrix(bitmap.getWidth(), bitmap.getHeight(), this.getWidth(), this.getHeight()));
		}
		if (index==this.index) {
			// With a matching index, a null bitmap clears the image; a mismatched index leaves the
			// view untouched.
			super.setImageBitmap(bitmap);
		}
	}   	

	/**
	 * 线程池（Thread pool）获取图片.
	 */
	public static class ThreadPoolTask implements Serializable, Runnable {

		private static final long serialVersionUID = 0;

		/**
		 * View the result belongs to; its bitmap field carries the loaded image.
		 */
		public final SubjectSuitImageView owner;
		private String fileName;
		private FlowTag tag;
		/**
		 * The owner's index at the time the task was queued, read back through getTaskIndex.
		 */
		private int index;
		ThreadPoolTask(SubjectSuitImageView owner,FlowTag tag,String fileName,int index) {
			this.owner = owner;
			this.fileName = fileName;
			this.tag = tag;
			this.index = index;
		}

		public void run() {
			try {
				// With a null tag the task only releases the file name below.
				if (tag!=null) {
					// Blocks this pool thread during disk or network access, then posts to the UI
					// thread; a non-Activity context makes the cast fail, and the exception is
					// only printed.
					owner.loadBitmap(tag,fileName);
					((Activity)owner.context).runOnUiThread(new SubjectSuitBitmapSetTask(this));
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// Releases the file name in every case, failures included, so the same file can be
				// queued again; this may happen before the posted UI task runs.
				AsyncTaskManager.removeTask(fileName);
			}
		}	

		/**
		 * These static accessors give the UI-thread task the captured index and tag.
		 */
		public static int getTaskIndex(ThreadPoolTask task){
			return task.index;
		}

		public static FlowTag getTaskTag(ThreadPoolTask task){
			return task.tag;
		}

	}
}
