/*
 * Gson-mapped pair of a product code and a photo URL. Both fields are exposed and bound to JSON
 * keys of the same names.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductImgItem {

	@Expose
	@SerializedName("productCode")
	public String productCode;

	@Expose
	@SerializedName("photoUrl")
	public String photoUrl;

	@Override
	public String toString() {
		return "ProductImgItem [productCode=" + productCode + ", photoUrl="
				+ photoUrl + "]";
	}

}
