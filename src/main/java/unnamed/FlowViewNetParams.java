/*
 * Builds the same URL, scaled height and item width parameters, reading them from the FlowView's
 * current tag on every call.
 */
package unnamed;

import alrinor.goodstar.common.DataClass;
import alrinor.goodstar.common.Logger;
import alrinor.goodstar.view.FlowView;

public class FlowViewNetParams extends DataClass.NetParams {
    final FlowView view;

    public FlowViewNetParams(FlowView flowView) {
        super();
        view = flowView;
    }

    @Override
    public String[] getNetParams() {
        // Height keeps the picture's aspect ratio at the item width: a picture 1000 wide and 500
        // high shown at width 300 gives 500 * 300 / 1000 = 150.
        int height = (int) ((1.0f * FlowView.getFlowTag(view).getHeight()
                * FlowView.getFlowTag(view).getItemWidth()) / (FlowView
                .getFlowTag(view).getWidth()));
        Logger.d("cache", "height=" + height + ";width="
                + FlowView.getFlowTag(view).getItemWidth() + ";fileUrl="
                + FlowView.getFlowTag(view).getFileUrl());
        // Order is URL, height, width, and the tag must be non-null when this runs.
        return new String[]{
                FlowView.getFlowTag(view).getFileUrl(),
                String.valueOf(height),
                String.valueOf(FlowView.getFlowTag(view).getItemWidth())};
    }
}
