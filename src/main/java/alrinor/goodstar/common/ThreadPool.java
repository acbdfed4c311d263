/*
 * Shared pool of three worker threads for background jobs; further tasks wait in the pool's
 * unbounded queue in submission order.
 */
package alrinor.goodstar.common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程池
 */
public class ThreadPool {
	private static final ExecutorService pool = Executors.newFixedThreadPool(3);

	public static void excute(Runnable task) {
		pool.execute(task);
	}
}
