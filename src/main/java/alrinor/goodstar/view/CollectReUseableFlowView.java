/*
 * An image view for flow items that loads its bitmap off the UI thread. LoadImage registers the
 * file name with AsyncTaskManager and, if accepted, submits a ThreadPoolTask to ThreadPool. On the
 * pool thread the task fills the shared public bitmap field by trying the soft image cache, then
 * the SD card directory, then a network download that writes back to both cache and card. It then
 * posts FlowBitmapSetTask to the UI thread. setImageBitmap picks matrix cropping or CENTER_CROP
 * depending on whether a layout height has been set.
 */
package alrinor.goodstar.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Environment;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

import unnamed.FlowTagNetParams;

import alrinor.goodstar.AlrinorApplication;
import alrinor.goodstar.common.AsyncTaskManager;
import alrinor.goodstar.common.HttpRequest;
import alrinor.goodstar.common.Logger;
import alrinor.goodstar.common.ThreadPool;
import alrinor.goodstar.net.impl.PhotoNetManager;
import alrinor.goodstar.util.AppUtil;
import alrinor.goodstar.util.ImageFileNameUtil;
import alrinor.goodstar.util.ImageFileNameUtil.ImageFileNameType;
import alrinor.goodstar.util.ImgInOutUtil;
import android.app.Activity;
import java.io.Serializable;
import unnamed.FlowBitmapSetTask;

public class CollectReUseableFlowView extends ImageView  {

	/**
	 * Written by loadBitmap on the pool thread and cleared by the ThreadPoolTask constructor and
	 * recycle(). It holds the last lookup result, even a miss.
	 */
	public  Bitmap bitmap ;
	Context context;
	 /**<p>保存类型*/
	private ImageFileNameUtil.ImageFileNameType imageType ;

	/**<p>入队的时候的key*/
	private int index;
	 
	 /**<p>ui handler*/
	private Handler viewHandler = null;
	
	private int layoutWidth;
	private int  layoutHeight ;

	public static int getCurrentIndex(CollectReUseableFlowView view) {
		return view.index;
	}

	/**
	 * Sets only the height and returns it unchanged. layoutWidth keeps whatever setImageMatrixWH
	 * last stored, or 0.
	 */
	public static int setLayoutHeight(CollectReUseableFlowView view, int layoutHeight) {
		view.layoutHeight = layoutHeight;
		return layoutHeight;
	}

	/**
	 * <p>供后台任务调用，加载bitmap
	 */
	static void loadBitmapFor(CollectReUseableFlowView view, FlowTag tag, String fileName) {
		view.loadBitmap(tag, fileName);
	}

	public CollectReUseableFlowView(Context context, AttributeSet attrs,int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}
	public CollectReUseableFlowView(Context context, AttributeSet attrs) {
		super(context, attrs);
        this.context = context;
	}
	public CollectReUseableFlowView(Context context) {
		   super(context);
		   this.context = context;
	}
	
	public CollectReUseableFlowView(Context context, AttributeSet attrs,int defStyle,ImageFileNameUtil.ImageFileNameType imageType) {
		super(context, attrs, defStyle);
		this.context = context;
		storeImageType(imageType);
	}
	public CollectReUseableFlowView(Context context, AttributeSet attrs,ImageFileNameUtil.ImageFileNameType imageType) {
		
		super(context, attrs);
		this.context = context;
		storeImageType(imageType);
	}
	public CollectReUseableFlowView(Context context,ImageFileNameUtil.ImageFileNameType imageType) {
		super(context);
		this.context = context;
		storeImageType(imageType);
	}
	/**
	 * <p>设置图片的时候，要同时设置内容的类型，以便于使用本地sd卡查找缓存
	 */
	public void  setImageType(ImageFileNameUtil.ImageFileNameType type){
		storeImageType(type);
	}
	/**
	 * <p>获得内容类型
	 * @return
	 */
	public ImageFileNameUtil.ImageFileNameType  getImageType(){
		return imageType;
	}

	/**
	 * <p>保存类型
	 */
	private void  storeImageType(ImageFileNameUtil.ImageFileNameType type){
		imageType = type;
	}
	/**
	 * <p>设置默认图片
	 */
	public void setDefaultImage(int id) {
		this.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		this.setImageResource(id);
	}
	
	/**
	 * A null tag does nothing. A task is queued only when addTask returns nonzero, and the task
	 * removes the name again when it ends, whatever the outcome.
	 */
	public void LoadImage(FlowTag tag, String filename) {
		if(tag!=null){
			Logger.d("cache",
					"put threadpool(加到线程池中下载):file name（不含类型前缀）="
							+ tag.getSuitPhotoId());
			Logger.d("cache",
					"put flag"
							+ tag.toString());
			if(AsyncTaskManager.addTask(filename) != 0){
				// The current index is copied into the task at submit time, so a later setIndex on
				// a reused view does not change it.
				ThreadPool.excute(new CollectReUseableFlowView.ThreadPoolTask(this, tag, filename, index));
			}
		}
	}

	/**
	 * 释放bitmap
	 */
	public void recycle() {
			// Only drops references. setImageBitmap(null) takes the CENTER_CROP branch, and the
			// Bitmap itself is not recycled here.
			setImageBitmap(null);
			bitmap = null;
		}

	public Handler getViewHandler() {
		return viewHandler;
	}

	public CollectReUseableFlowView setViewHandler(Handler viewHandler) {
		this.viewHandler = viewHandler;
		return this;
	}

	/**
	 * 加载bitmap：依次尝试缓存、sd卡、网络
	 */
	private void loadBitmap(FlowTag tag, String fileName) {
		// Each step returns as soon as it leaves a usable bitmap in the field. downloadBitmap's
		// boolean result is ignored.
		if ( loadFromCache(fileName)) {
			return;
		} else if (loadFromLocal(fileName)) {
			return;
		} else {
			downloadBitmap(tag, fileName);
		}
	}

	private boolean loadFromCache(String filename) {
		bitmap = AlrinorApplication.getInstance().getSoftImageCache().get(
				 filename);
		// A recycled cache entry counts as a miss. The field still holds it until loadFromLocal
		// overwrites it.
		boolean found = bitmap != null && !bitmap.isRecycled();
		Logger.d("setBitmapFromCache", "" + found);

		return found;
	}

	/**
	 * 从sd卡上获取图片
	 * 
	 * @return
	 */
	private boolean loadFromLocal(String filename) {
		Logger
				.d("setBitmapFromLocal",
						"setBitmapFromLocal()" + ":fileName=" + filename);
		// Reads from <external storage>/alrinor_app/img. A null result means the file is not there.
		bitmap = ImgInOutUtil.readImgFile(
				(Environment.getExternalStorageDirectory().getAbsolutePath() + "/alrinor_app/img"), filename);
		return bitmap != null;
	}

	/**
	 * 下载图片，并设置
	 */
	private boolean downloadBitmap(FlowTag tag, String filename) {
		// 如果缓存过程中发生异常,我们则放弃缓存
		InputStream is = null;
		boolean result = false;
		// The request parameters are built from this view and the tag, not from fileName.
		FlowTagNetParams flowtagNet = new FlowTagNetParams(this,tag);
		try {
			is = new HttpRequest(new PhotoNetManager(), flowtagNet).getNetInputStream();//获取网络上的数据源
			// decodeStream yields null for data it cannot decode, and only non-null results are
			// cached below.
			bitmap = BitmapFactory.decodeStream(is);// 拿到有效数据源流之后转换为bitmap
			if (bitmap != null) {
				AlrinorApplication.getInstance().getSoftImageCache().put(
						filename, bitmap);// 保存软引用
			}
			if(Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)){//如果sd卡存在将其保存到sd卡中
				// 本地存储目录
				Logger
						.d("cache",
								"saveBitMaptoDisk bitmap=" + bitmap
										+ ";fileDir="
										+ ImageFileNameUtil.getLocalDiskName(tag.getSuitPhotoId(),
												imageType));
				// Saves under fileName in the same directory loadFromLocal reads, so a later load
				// finds it on the card before going to the network.
				ImgInOutUtil.saveImgdatatoFile(bitmap
							, (Environment.getExternalStorageDirectory().getAbsoluteFile()+ "/alrinor_app/img").toString(), filename);				
			}
			// Stays false if any step above throws. The exception is only printed, and the bitmap
			// field may already hold a decoded image by then.
			result = bitmap !=null;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (is != null) {
					is.close();
				}
			} catch (IOException e) {
			}
		}
		return result;
	}
	public int getIndex() {
		return index;
	}
	public void setIndex(int index) {
		this.index = index;
	}
	@Override
	public void setImageBitmap(Bitmap bm) {
		Logger.e("setImageBitmap", "layouth = "+layoutHeight);
		// Matrix cropping applies only once a layout height has been set through setImageMatrixWH
		// or setLayoutHeight. Otherwise the view falls back to CENTER_CROP. getCropMatrix takes
		// layoutHeight before layoutWidth.
		if(bm != null && layoutHeight != 0){
			// The image matrix is applied only when the scale type is MATRIX, so this must be set
			// before setImageMatrix.
			this.setScaleType(ScaleType.MATRIX)  ;                          
			Matrix matirx = AppUtil.getCropMatrix(bm.getWidth(), bm.getHeight(),layoutHeight,layoutWidth);
			
			Logger.e("setImageBitmap", "bm.getWidth() = "+bm.getWidth() + " bm.getHeight() = "+bm.getHeight() + " layouth = "+ layoutHeight + " layoutw = "+layoutWidth);
			this.setImageMatrix(matirx);
		}else{
			this.setScaleType(ScaleType.CENTER_CROP);
		}
		// Called after the scale type is chosen, so the new drawable is laid out with that mode.
		super.setImageBitmap(bm);
	}

	/**
	 * The first argument becomes layoutWidth. A nonzero layoutHeight is what enables matrix
	 * cropping in setImageBitmap.
	 */
	public void setImageMatrixWH(int imgWidth, int layoutHeight) {
		this.layoutHeight = layoutHeight;
		this.layoutWidth = imgWidth;
	}

	/**
	 * Runnable carrying the view, tag, file name and index captured when LoadImage queued it.
	 */
	public static class ThreadPoolTask implements Serializable, Runnable{

		private static final long serialVersionUID = 0L;

		private FlowTag tag = null;// 地址路径
		private String fileName = null;// 本地存储文件名

		private int index;
		public final CollectReUseableFlowView view ;

		public static int getIndex(CollectReUseableFlowView.ThreadPoolTask task) {
			return task.index;
		}

		public static FlowTag getFlowTag(CollectReUseableFlowView.ThreadPoolTask task) {
			return task.tag;
		}

		ThreadPoolTask(CollectReUseableFlowView view, FlowTag tag, String fileName , int index){
			this.view = view;
			this.fileName = fileName;
			this.tag = tag;
			this.index = index;
			// Clears the view's bitmap when the task is created, so it stays null until the pool
			// thread loads it. The tag must be non-null because toString is called on it next, and
			// LoadImage checks for that.
			view.bitmap = null;
			Logger.e("ThreadPoolTask", "flowtag="+tag.toString());
		}
		@Override
		public void run() {
			try {
				if(tag != null){

	        		// Blocking cache, disk and network work runs here on the pool thread. The
	        		// view's context must be an Activity for the UI-thread post; a failed cast is
	        		// caught below.
	        		CollectReUseableFlowView.loadBitmapFor(view, tag, fileName);
					((Activity)view.context).runOnUiThread(new FlowBitmapSetTask(this));
				}

			} catch (Exception e) {
				e.printStackTrace();
			}finally{
				// Runs on every exit path, so the same file name can be queued again after a
				// failure.
				AsyncTaskManager.removeTask(fileName);
			}
		}

	}
}
