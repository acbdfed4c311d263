/*
 * Shared across the process and guarded by the class lock: addTask claims a key, removeTask frees
 * it, and a key stays blocked until its removeTask.
 */
package alrinor.goodstar.common;

import java.util.HashSet;
import java.util.Set;

/**
 * Keys of the loads running now, so that one key is loaded once at a time.
 */
public class AsyncTaskManager {
	private static final Set<String> running = new HashSet<String>();

	/**
	 * @return 1 when the key was registered now, 0 when a load of it is already running
	 */
	public static synchronized int addTask(String key) {
		return running.add(key) ? 1 : 0;
	}

	public static synchronized void removeTask(String key) {
		running.remove(key);
	}

	public static class Task {
		public Task(String key) {
		}
	}

	public static interface IProgressCallback {
		public void progressCallback(Task task);
	}

	public static interface IResultCallback {
		public void resultCallback(Task task);
	}
}
