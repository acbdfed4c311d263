/*
 * Shopping cart that loads its products from the local database through ShoppingCartDBManager and
 * shows them four to a page. The paged methods map a page and child position to list index
 * page*4+child. Each product's isEditable flag serves as its selection mark. commit builds its
 * request from the selected products through ShoppingCartNetParams and sends it with
 * ShoppingCartCommitNetManager.
 */
package alrinor.goodstar.dataclass;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import unnamed.ShoppingCartNetParams;

import alrinor.goodstar.common.DataClass;
import alrinor.goodstar.common.DataClassDecorator;
import alrinor.goodstar.common.HttpRequest;
import alrinor.goodstar.common.Logger;
import alrinor.goodstar.db.impl.ShoppingCartDBManager;
import alrinor.goodstar.net.impl.ShoppingCartCommitNetManager;

public class ShoppingCart extends DataClass {
	private List<Product> productList;
	private String phone;
	
	// 供提交参数类读取私有的提交参数
	public static String[][] commitNetParamsOf(ShoppingCart cart) {
		return cart.getCommitNetParams();
	}
	
	public int getProductCount() {
		return (productList!=null) ? productList.size() : 0;
	}
	
	public Product getProductByIndex(int index) {
		Product p = null;
		try {
			p = productList.get(index);
		} catch(Exception e) {
			Logger.e("ShoppingCart", "getProductByIndex index = "+index);
		}
		return p;
	}
	
	/**
	 * page从0开始计数
	 */
	public ArrayList<Product> getProductItemsByPage(int page) {
		// Pages hold four products. With 5 products, page 1 yields only index 4, and page 2 fails
		// the 5/4 >= 2 check and returns an empty list. With 8 products, page 2 passes the check
		// but yields nothing.
		ArrayList<Product> items = new ArrayList<Product>();
		int startIndex;
		int endIndex;
		if (getProductCount() / 4 >= page) {
			startIndex = page*4;
			endIndex = startIndex + 4;
			for (int i=startIndex; i<productList.size(); i++) {
				if (i<endIndex)
					items.add(productList.get(i));
				else
					break;
			}
		}
		
		return items;
	}
	
	public boolean getProductInfoFromDB(Context context) {
		return this.findFromDB(context);
	}

	/**
	 * Reloads from the database on every call before counting, unlike getProductCount(), which
	 * counts the list already in memory.
	 */
	public int getProductCount(Context context) {
		findFromDB(context);
		return productList==null ? 0 : productList.size();
	}
	
	@Override
	public void setDefaultLocalStrategy() {
		initDefaultLocalStrategy(new ShoppingCartDBManager(this));
	}
	@Override
	public void setDefaultNetStrategy() {
		initDefaultNetStrategy(new HttpRequest(new ShoppingCartCommitNetManager()));
	}
	@Override
	public void setDefaultParser() {
	}
	
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getPhone() {
		return phone;
	}

	/**
	 * 表示商品可编辑
	 */
	public void edit(int currentPage, int childIndex, boolean isChecked) {
		// Maps page and child to a list index, so page 2, child 1 gives index 9; an out-of-range
		// index throws.
		productList.get(currentPage*4+childIndex).setEditable(isChecked);
	}
	public void edit(int productIndex, boolean isChecked) {
		productList.get(productIndex).setEditable(isChecked);
		Logger.d("********************edit", "position = "+productIndex+" isChecked = "+isChecked);
	}
	
	/**
	 * 获取商品是否可以编辑
	 */
	public boolean getEditStatus(int productIndex) {
		Logger.d("getEditStatus", "position = "+productIndex+" isChecked = "+productList.get(productIndex).isEditable);
		return productList.get(productIndex).isEditable;
	}
	
	public void setProductList(List<Product> list) {
		this.productList = list;
	}
	
	@Override
	public boolean copy(DataClass dc) {
		return false;
	}
	
	/**
	 * Empties the database first, then the in-memory list. productList must be non-null, or the
	 * second step throws after the database has been cleared.
	 */
	public void clear(Context context) {
		((ShoppingCartDBManager)getLocalStrategy(context)).clear();
		productList.clear();
	}
	
	public boolean isProductExist(Context context, String productCode) {
		return ((ShoppingCartDBManager)getLocalStrategy(context)).isExist(productCode);
	}
	/**
	 * Deletes the database row by the product's _id and only then removes the product from the
	 * list. Any exception, such as one from a bad index, is logged and reported as false.
	 */
	public boolean deleteProduct(Context context, int currentPage, int childIndex) {
		boolean result = false;
		try {
			((ShoppingCartDBManager)getLocalStrategy(context)).deleteByIds(new Integer[]{productList.get(currentPage*4 + childIndex).get_id()});
			productList.remove(currentPage*4 + childIndex);
			result = true;
		} catch (Exception e) {
			Log.d("deleteProduct", e.toString());
		}
		return result;
	}
	public boolean deleteProduct(Context context, int productIndex) {
		boolean result = false;
		try {
			((ShoppingCartDBManager)getLocalStrategy(context)).deleteByIds(new Integer[]{productList.get(productIndex).get_id()});
			productList.remove(productIndex);
			result = true;
		} catch (Exception e) {
			Log.d("deleteProduct", e.toString());
		}
		return result;
	}

	private int checkedCount;
	/**
	 * Row 0 holds the phone, then the selected count twice, and leaves columns 3 and 4 null. Each
	 * later row holds skuid, productCode, price, suitid and suitPublishId of one product whose
	 * isEditable is true. For example, 3 products with 2 selected give a 3 by 5 array.
	 */
	private String[][] getCommitNetParams() {
		checkedCount = 0;
		if (productList != null) {
			for (int i=0; i<productList.size(); i++) {
				if (productList.get(i).isEditable) {
					checkedCount ++;
				}
			}
		}
		
		Log.d("getCommitNetParams", ""+checkedCount);
		
		// 第一行为电话号码和数量，其后每行一件选中的商品
		String[][] params = new String[checkedCount+1][5];
		params[0][0] = phone;// 电话号码
		params[0][1] = checkedCount+"";// 总数
		params[0][2] = checkedCount+"";
		int currentIndex = 1;
		Product p;
		for (int i=0; i<productList.size(); i++) {
			p = productList.get(i);
			if (productList.get(i).isEditable) {
				params[currentIndex][0] = p.getSkuid();
				params[currentIndex][1] = p.productCode;
				params[currentIndex][2] = p.price;
				params[currentIndex][3] = p.suitid;
				params[currentIndex][4] = p.suitPublishId;
				currentIndex ++;
			}
		}
		
		return params;
	}
	
	/**
	 * Sends through a new DataClassDecorator. A missing response head counts as failure; otherwise
	 * the head's success code decides the result.
	 */
	public boolean commit() {
		DataClassDecorator<ShoppingCart> decorator = new DataClassDecorator<ShoppingCart>(this);
		decorator.getDataClassFromNet(new ShoppingCartNetParams(this));
		return (decorator.returnHead==null) ? false : decorator.returnHead.isSuccessByCode();
	}
	
	/**
	 * 判断是否有选择任何产品
	 */
	public boolean isChoosed() {
		// Stops at the first product with isEditable true; productList must be non-null.
		boolean result = false;
		for (int i=0; i<productList.size(); i++) {
			if (productList.get(i).isEditable) {
				result = true;
				break;
			}
		}
		
		return result;
	}
	
	public boolean isEmpty() {
		return productList==null || productList.size()==0;
	}
}
