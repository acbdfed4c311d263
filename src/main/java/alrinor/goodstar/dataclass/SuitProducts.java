package alrinor.goodstar.dataclass;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import alrinor.goodstar.common.DataClass;
import alrinor.goodstar.common.HttpRequest;
import alrinor.goodstar.common.Logger;
import alrinor.goodstar.net.impl.SuitProductsNetManager;

public class SuitProducts extends DataClass {
	@Expose
	@SerializedName("suitPublishId")
	public String suitPublishId;

	@Expose
	@SerializedName("suitId")
	public String suitId;

	@Expose
	@SerializedName("productList")
	public List<ProductItem> productItemList;

	/**
	 * Selection state, set only through setCurrentProductItem and setCurrentProductColor; copy
	 * leaves both fields as they were.
	 */
	private ProductItem currentProductItem;
	private Product currentColorProduct;

	@Override
	public void setDefaultNetStrategy() {
		initDefaultNetStrategy(new HttpRequest(
				new SuitProductsNetManager()));
	}

	@Override
	public void setDefaultParser() {
	}

	@Override
	public void setDefaultLocalStrategy() {
	}

	@Override
	
	public boolean copy(DataClass dataClass) {
		if (null == dataClass || !(dataClass instanceof SuitProducts))
			return false;
		else {
			// The product list reference is shared, and the current item and color are not reset.
			SuitProducts suitProduct = (SuitProducts) dataClass;
			this.suitPublishId = suitProduct.suitPublishId;
			this.suitId = suitProduct.suitId;
			this.productItemList = suitProduct.productItemList;
		}
		return true;
	}
	/**
	 * 返回其固定的每一个产品图片地址信息
	 */
	public String[] getProductImgNetParamsByIndex(Context context,int position) {
		// Any failure, such as a null list, an out-of-range position or a missing current product,
		// returns null instead of throwing.
		String[] params=null;
		try {
			params=productItemList.get(position).currentProduct.getImgNetparams(context);
		} catch (Exception e) {
		}
		return params;
	}
	
	/**
	 * 获取当前产品的每一个不同颜色tab的图片地址信息
	 */
	public String[] getProductImgNetParamsByColorIndex(Context context, int position, int w, int h) {
		// Needs setCurrentProductItem to run first; until then, or for a bad color index, this
		// returns null.
		String[] params=null;
		try {
			params=currentProductItem.getProductByColorIndex(position).getImgNetparamsW(context, w, h);
		} catch (Exception e) {
		}
		return params;
	}
	/**
	 * Same lookup without a width and height; any failure returns null.
	 */
	public String[] getProductImgNetParamsByColorIndex(Context context,int position) {
		String[] params=null;
		try {
			params=currentProductItem.getProductByColorIndex(position).getImgNetparams(context);
		} catch (Exception e) {
		}
		return params;
	}
	/**
	 * Returns 0 while no product item is selected.
	 */
	public int getCurrentProductColorCount() {
		if(null!=currentProductItem)
			currentProductItem.getColorCount();
		return null==currentProductItem?0:currentProductItem.getColorCount();
	}
	public int count() {
		return null == productItemList ? 0 : productItemList.size();
	}
	public Product getCurrentProductWithColor() {
		return currentColorProduct;
	}

	/**
	 * Needs setCurrentProductColor to have picked a color first; otherwise currentColorProduct is
	 * null and this throws.
	 */
	public void setCurrentProductSku(int skuid) {
		currentColorProduct.setSkuid(skuid);
	}
	/**
	 * Unlike the image getters, this catches nothing, so a null list or an out-of-range position
	 * throws here.
	 */
	public void setCurrentProductItem(int position) {
		currentProductItem=productItemList.get(position);
	}
	/**
	 * If no item is selected, the item has no brother list, or position is past its end, this only
	 * logs and the current color stays as it was.
	 */
	public void setCurrentProductColor(int position) {
		getCurrentProductColorCount();
		if(null == this.currentProductItem||currentProductItem.brotherProductList==null)
		{
			Logger.e("test","**********************currentProductItem="+this.currentProductItem+"  ///"+(currentProductItem!=null?String.valueOf(currentProductItem.brotherProductList):"currentProductItem==null"));
			return;
		}
		
		if(currentProductItem.brotherProductList.size()>position)
			currentColorProduct=currentProductItem.brotherProductList.get(position);
		else Logger.e("test","**********************position="+position);
	}

}
