/*
 * Gson-mapped photo record carrying suit and suit-photo ids, an image URL, and integer height and
 * width. toString labels the output ImageInfo, listing all five fields.
 */
package alrinor.goodstar.dataclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Photo {
	@Expose @SerializedName("suitId") public String suitId;
	@Expose @SerializedName("suitPhotoId") public String suitPhotoId;
	@Expose @SerializedName("photoUrl") public String photoUrl;
	@Expose @SerializedName("photoHeight") public int photoHeight;
	@Expose @SerializedName("photoWidth") public int photoWidth;
	
	@Override
	public String toString() {
		return "ImageInfo [suitId=" + suitId + ", suitPhotoId=" + suitPhotoId
				+ ", photoUrl=" + photoUrl + ", photoHeight=" + photoHeight
				+ ", photoWidth=" + photoWidth + "]";
	}
}
