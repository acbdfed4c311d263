package alrinor.goodstar.dataclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One selectable size and its sku id. Product.setSkuid(int) copies both.
 */
public class Product$SizeOption {
	@Expose @SerializedName("size") public String size;
	@Expose @SerializedName("skuId") public String skuId;
}
