/*
 * Supplies the request parameters for one flow item's image: the file URL, a target height scaled
 * to the item width, and that item width, all as strings.
 */
package unnamed;

import alrinor.goodstar.common.DataClass.NetParams;
import alrinor.goodstar.common.Logger;
import alrinor.goodstar.view.FlowTag;
import alrinor.goodstar.view.ReUseableFlowView;

public class FlowImageNetParams extends NetParams {
	final FlowTag flowTag;
	final ReUseableFlowView flowView;

	public FlowImageNetParams(ReUseableFlowView view, FlowTag tag) {
		flowView = view;
		flowTag = tag;
	}

	@Override
	public String[] getNetParams() {
		// Keeps the tag's aspect ratio at the item width: height 400, width 200 and item width 150
		// give 300; a zero tag width makes the float result infinite or NaN, so the int cast
		// yields Integer.MAX_VALUE or 0.
		int height = (int) (1.0f * flowTag.getHeight() * flowTag.getItemWidth() / flowTag.getWidth());
		Logger.d("setBitmapFromNet", "flowTag.getHeight()=" + flowTag.getHeight() + ";flowTag.getWidth()="
				+ flowTag.getWidth() + ";flowTag.getItemWidth()=" + flowTag.getItemWidth());
		Logger.d("setBitmapFromNet", "height=" + height + ";width=" + flowTag.getItemWidth() + ";fileUrl="
				+ flowTag.getFileUrl());
		// The order is URL, then height, then item width, each as a decimal string.
		return new String[] { flowTag.getFileUrl(), height + "", flowTag.getItemWidth() + "" };
	}
}
