/*
 * Restarts a recommendation view's image load with its stored URL and URL list, as a Runnable that
 * can be posted.
 */
package unnamed;

import alrinor.goodstar.view.RecommendRemoteImageView;

public class RecommendImageRetryTask implements Runnable {
	final RecommendRemoteImageView imageView;

	public RecommendImageRetryTask(RecommendRemoteImageView view) {
		this.imageView = view;
	}

	public void run() {
		imageView.setImageUrl(RecommendRemoteImageView.getUrl(imageView), RecommendRemoteImageView.getUrls(imageView));
	}
}
