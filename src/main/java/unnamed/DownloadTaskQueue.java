/*
 * Runs download tasks on a single-thread executor created by each queue's constructor, so tasks
 * given to one queue execute one at a time in submission order. Null tasks are ignored.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import alrinor.goodstar.activity.recommend.RemcommendGalleyAdapter3;

public class DownloadTaskQueue {

	public DownloadTaskQueue(RemcommendGalleyAdapter3 adapter) {
		super();
		this.adapter = adapter;
		if(executor == null){
			executor = Executors.newSingleThreadExecutor();
		}
	}



	private ExecutorService executor;
	
	final RemcommendGalleyAdapter3 adapter;
	
	public void executeTask(Runnable task){
		if(task != null)
			executor.execute(task);
	}
	
}
