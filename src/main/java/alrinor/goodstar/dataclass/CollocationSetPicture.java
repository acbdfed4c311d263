/*
 * One outfit set mapped from JSON by Gson annotations: its product images, suit ID and title,
 * photos and model. It sets no strategies. getImgNetparams turns one product image into a string
 * array of image parameters.
 */
package alrinor.goodstar.dataclass;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import unnamed.ProductImgItem;

import alrinor.goodstar.common.DataClass;
import alrinor.goodstar.common.Logger;
import alrinor.goodstar.util.AppUtil;

public class CollocationSetPicture extends DataClass {

	@Expose
	@SerializedName("productImageList")
	public List<ProductImgItem> productImageList;

	@Expose
	@SerializedName("suitId")
	public String suitId;

	@Expose
	@SerializedName("suitTitle")
	public String suitTitle;

	@Expose
	@SerializedName("suitPhotoList")
	public List<Photo> photoList;
	
	@Expose
	@SerializedName("model")
	public Model model;
	

	

	@Override
	public void setDefaultNetStrategy() {
	}

	@Override
	public void setDefaultLocalStrategy() {
	}

	@Override
	public void setDefaultParser() {
	}

	@Override
	public boolean copy(DataClass dc) {
		return false;
	}
	
	/**
	 * 根据index获取对应的img网络参数
	 * 
	 * @param context
	 * @param index 对应productImageList
	 * @return
	 */
	public String[] getImgNetparams(Context context, int index) {
		String result[] = null;
		try {
			// Any exception, such as an unset list or an index out of range, is swallowed, and
			// null is returned.
			String photoUrl = productImageList.get(index).photoUrl;
			Logger.e("getImgNetparams", productImageList.get(index).toString());
			String productCode = productImageList.get(index).productCode;
			// A null, empty or literal "null" URL is replaced by the fixed name 1234567.jpg.
			if (null == photoUrl || photoUrl.equals("")
					|| photoUrl.equals("null")) {
				Logger.d("IMG URL", "getImgNetparams  photo = null!!");
				photoUrl = "1234567.jpg";
			}

			// The order is: URL, the size label "small", width and height as 80dp converted to
			// pixels by AppUtil.dip2px, and then the product code.
			result = new String[] { photoUrl, "small",
					"" + AppUtil.dip2px(context, 80.0F),
					"" + AppUtil.dip2px(context, 80.0F), productCode };
		} catch (Exception e) {
		}
		return result;
	}
}
