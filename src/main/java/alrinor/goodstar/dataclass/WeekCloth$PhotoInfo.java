package alrinor.goodstar.dataclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable so it can travel inside a Serializable WeekCloth along with its days.
 */
public class WeekCloth$PhotoInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	@Expose
	@SerializedName("suitId")
	public String suitId; // (ID)

	

	@SerializedName("suitPhotoId")
	@Expose
	public String suitPhotoId;// 搭配图片ID

	@SerializedName("photoUrl")
	@Expose
	public String photoUrl;// 搭配图片URL

	/**
	 * The dimensions arrive as strings in the JSON, so callers must parse them before use.
	 */
	@SerializedName("photoWidth")
	@Expose
	public String photoWidth;

	@SerializedName("photoHeight")
	@Expose
	public String photoHeight;
}
