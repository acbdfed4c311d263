/*
 * Pairs a product with its same-style products in other colors and presents them as one color
 * list. On first use, currentProduct is inserted at index 0.
 */
package alrinor.goodstar.dataclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductItem {
	@Expose @SerializedName("currentProduct") public Product currentProduct;
	@Expose @SerializedName("brotherProductList") public List<Product> brotherProductList;
	
	private boolean currentProductAdded = false;// currentProduct是否已插入brotherProductList的开头
	
	/**
	 * Inserts currentProduct only once; for example, two brothers give a count of 3. The flag is
	 * set even when the list is null, and a null list counts as 0.
	 */
	public int getColorCount() {
		if (!currentProductAdded && brotherProductList != null)
			brotherProductList.add(0,currentProduct);
		currentProductAdded = true;
		
		return brotherProductList!=null ? brotherProductList.size() : 0;
	}
	
	/**
	 * Returns null for a bad index or a null list because the exception is swallowed; with a null
	 * list the flag stays false.
	 */
	public Product getProductByColorIndex(int index) {
		Product product = null;
		
		try {
			if (!currentProductAdded)
				brotherProductList.add(0,currentProduct);
			currentProductAdded = true;
			product = brotherProductList.get(index);
		} catch (Exception e) {
		}
		return product;
	}
}
