/*
 * Builds request parameters for one flow item image in this order: the file URL, then the height,
 * then the width. The view computes both sizes from the tag's size and item size. Each is read
 * from the map by key and turned into a string, so a missing key yields the text "null".
 */
package unnamed;

import java.util.HashMap;

import alrinor.goodstar.common.DataClass.NetParams;
import alrinor.goodstar.view.FlowTag;
import alrinor.goodstar.view.SubjectSuitImageView;

public class SuitImageNetParams extends NetParams{
	final SubjectSuitImageView view;
	final FlowTag tag ;
	public SuitImageNetParams(final SubjectSuitImageView view, final FlowTag tag){
		this.view = view;
		this.tag = tag;
	}
	@Override
	public String[] getNetParams() {
		HashMap<String, Integer> imageParam = view.getImageParam(tag.getWidth(),
				tag.getHeight(),
				tag.getItemWidth(), 
				tag.getItemHeight());
		return new String[] { tag.getFileUrl(), 
				imageParam.get("alrinor.goodstar.view.subjectSuitImageView.imageHeight")+"", 
				imageParam.get("alrinor.goodstar.view.subjectSuitImageView.imageWidth")+""};
	}
}
