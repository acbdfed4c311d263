package alrinor.goodstar.view;

import android.app.Activity;

import java.io.Serializable;

import unnamed.FlowBitmapSetTask;

import alrinor.goodstar.common.AsyncTaskManager;
import alrinor.goodstar.common.Logger;

public class CollectReUseableFlowView$ThreadPoolTask implements Serializable, Runnable{
	
	private static final long serialVersionUID = 0L;

	private FlowTag tag = null;// 地址路径
	private String fileName = null;// 本地存储文件名

	private int index;
	public final CollectReUseableFlowView view ;

	public static int taskIndex(CollectReUseableFlowView$ThreadPoolTask task) {
		return task.index;
	}

	public static FlowTag taskTag(CollectReUseableFlowView$ThreadPoolTask task) {
		return task.tag;
	}

	CollectReUseableFlowView$ThreadPoolTask(CollectReUseableFlowView view, FlowTag tag, String fileName , int index){
		this.view = view;
		this.fileName = fileName;
		this.tag = tag;
		this.index = index;
		// Queuing a task clears the view's current bitmap field. loadBitmap refills it on the pool
		// thread.
		view.bitmap = null;
		// tag must be non-null here. LoadImage checks this before building a task.
		Logger.e("ThreadPoolTask", "flowtag="+tag.toString());
	}
	@Override
	public void run() {
		try {
			if(tag != null){
				
        		CollectReUseableFlowView.loadBitmapFor(view, tag, fileName);
				((Activity)view.context).runOnUiThread(new FlowBitmapSetTask(this));
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			// Runs after every attempt, including one that threw, so the filename is always
			// released.
			AsyncTaskManager.removeTask(fileName);
		}
	}

}
