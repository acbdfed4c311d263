/*
 * Starts the owner's loading animation when run from a view's message queue.
 */
package unnamed;

class StartAnimationRunnable implements Runnable {
	
	final SuitDataTask owner;

	StartAnimationRunnable(SuitDataTask suitDataTask) {
		this.owner=suitDataTask;
	}

	public void run() {
		owner.loadingAnimation.start();
	}
	
}
