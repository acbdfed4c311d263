/*
 * Keeps a single-thread executor and a static bounded queue of image-load tasks carrying a file
 * address and string width and height; callers add tasks and take them in FIFO order.
 */
package alrinor.goodstar.util;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程池；
 * 附带图片加载任务的存储队列
 */
public class ThreadExcutors {

	
	private volatile ExecutorService executor = Executors.newSingleThreadExecutor();

	private ThreadExcutors() {
	}

	/** 图片加载的队列 */
	public static class Tasks {
		/**
		 * At most 200 tasks; addTask blocks when full, getNextTask when empty.
		 */
		private static ArrayBlockingQueue<LoadImageTask> taskQueue = new ArrayBlockingQueue<LoadImageTask>(200);

		public static LoadImageTask getNextTask() throws InterruptedException {
			return taskQueue.take();
		}

		public static void addTask(LoadImageTask task) throws InterruptedException {
			taskQueue.put(task);
		}
	}
	
	/** 图片加载的任务 */
	public static class LoadImageTask{
        //文件地址
        public String fileUrl;
        public String width;
        public String height;

	}
}
