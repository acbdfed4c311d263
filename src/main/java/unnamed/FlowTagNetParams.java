/*
 * Builds the request parameters for fetching a flow item's picture: file URL, target height and
 * target width, in that order, all as strings.
 */
package unnamed;

import alrinor.goodstar.common.DataClass;
import alrinor.goodstar.common.Logger;
import alrinor.goodstar.view.CollectReUseableFlowView;
import alrinor.goodstar.view.FlowTag;

public class FlowTagNetParams extends DataClass.NetParams {
    final CollectReUseableFlowView view;
    final FlowTag flowTag;

    public FlowTagNetParams(CollectReUseableFlowView collectReUseableFlowView, FlowTag tag) {
        super();
        view = collectReUseableFlowView;
        flowTag = tag;
    }

    @Override
    public String[] getNetParams() {
        //按条目宽度等比计算图片高度
        int height = (int) ((1.0f * flowTag.getHeight() * flowTag.getItemWidth()) / (flowTag.getWidth()));
        Logger.d("setBitmapFromNet", "flowTag.getHeight()=" + flowTag.getHeight()
                + ";flowTag.getWidth()=" + flowTag.getWidth()
                + ";flowTag.getItemWidth()=" + flowTag.getItemWidth());
        Logger.d("setBitmapFromNet", "height=" + height
                + ";width=" + flowTag.getItemWidth()
                + ";fileUrl=" + flowTag.getFileUrl());
        // The 1.0f factor makes the division floating point, and the cast then truncates toward
        // zero. For example, a picture 800 wide and 600 high shown 200 wide gives 600 * 200 / 800
        // = 150, so the params are the URL, "150" and "200".
        return new String[]{
                flowTag.getFileUrl(),
                String.valueOf(height),
                String.valueOf(flowTag.getItemWidth())};
    }
}
