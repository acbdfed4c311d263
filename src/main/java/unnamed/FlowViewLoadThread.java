/*
 * Background thread that loads a FlowView's bitmap from the given URL and then hands an
 * ImageRefreshTask to the UI thread.
 */
package unnamed;

import android.app.Activity;

import alrinor.goodstar.view.FlowView;

public class FlowViewLoadThread extends Thread {
    final FlowView flowView;
    boolean forceReload;
    private String imageUrl;

    public FlowViewLoadThread(FlowView flowView, boolean forceReload, String imageUrl) {
        super();
        this.flowView = flowView;
        this.forceReload = forceReload;
        this.imageUrl = imageUrl;
    }

    @Override
    public void run() {
        // Without a flow tag, nothing is loaded or posted.
        if (FlowView.getFlowTag(flowView) != null) {
            // Loading happens on this thread. The refresh is posted through the Activity because
            // views may only be touched on the UI thread, so the view's context must be an
            // Activity.
            FlowView.loadBitmap(flowView, imageUrl);
            ((Activity) FlowView.getActivityContext(flowView))
                    .runOnUiThread(new ImageRefreshTask(this));
        }
    }
}
