/*
 * Builds local file names for images by putting a short code, which depends on where the image is
 * used, in front of its URL.
 */
package alrinor.goodstar.util;

import android.util.Log;

public class ImageFileNameUtil {

	public static String getLocalDiskName(String url, ImageFileNameType pre){
		Log.d("test",pre.getPreName());
		// SubjectCoverImage with url "a.jpg" gives "s_a.jpg"; a null pre throws already at the log
		// call above.
		return (pre.getPreName() + url);
	}
	
	
	/**
	 * Each constant has its own prefix and no prefix begins another, so one URL maps to a distinct
	 * name for each constant.
	 */
	public enum ImageFileNameType {
		CollocationImgActivity("1"), StarShowActivity("2"), WeekCollocationActivity("3"), StarShowInfoActivity(
				"4"), RecommendGalleryImage("5"), RecommendGridViewImage("6"), MyCollectActivity("7"), ProductImgActivity(
				"8"), LatelySuitsBitImage("9"), 
				SubjectCoverImage("s_"), 
				SubjectSuitImageA("A"), 
				SubjectSuitImageB("B"), 
				SubjectSuitImageC("C");
		
		private String preName;

		private ImageFileNameType(String name) {
			preName = name;
		}

		public String getPreName() {
			return preName;
		}

		/**
		 * Returns the code rather than the constant's name, so string concatenation yields the
		 * prefix.
		 */
		@Override
		public String toString() {
			return preName;
		}

	}
}
