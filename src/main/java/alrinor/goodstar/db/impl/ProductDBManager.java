/*
 * Writes one Product to alrinor_shoppingcart. saveToDB inserts or replaces it with isbuy and
 * isdelete both 0, updateToDB sets isbuy from isBuy(), and deleteFromDB marks the row with
 * isdelete 1 rather than removing it. findFromDB does nothing.
 */
package alrinor.goodstar.db.impl;

import alrinor.goodstar.common.LocalStrategy;
import alrinor.goodstar.dataclass.Product;

/**
 * 商品的数据库操作
 */
public class ProductDBManager extends LocalStrategy<Product,Product> {

	/**
	 * 商品
	 */
	private Product product;
	
	public ProductDBManager(Product product) {
		super(product);
		this.product = product;
	}

	@Override
	public void deleteFromDB() {
		// The row stays in the table; ShoppingCartDBManager.isExist counts only rows with isdelete
		// 0, so a product marked here no longer counts as in the cart.
		String sql = "update alrinor_shoppingcart set isdelete=? where _id=?";
		Object[] param = new Object[]{1,product.get_id()};
		executeSQL(sql, param);
	}

	@Override
	public void findFromDB() {
		
	}

	@Override
	public void saveToDB() {
		String sql = "insert or replace into alrinor_shoppingcart" +
				"("+
				"suitpublishid," +
				"product_skuid," +
				"productcode," +
				"img," +
				"title," +
				"color," +
				"value," +
				"size," +
				"suitid," +
				"isbuy," +
				"isdelete"+
				") " +
				"values(?,?,?,?,?,?,?,?,?,?,?)";

		Object[] params  = new Object[]{
				product.suitPublishId,
				product.getSkuid(),
				product.productCode,
				product.photo,
				product.productName,
				product.getColor(),
				product.getValue(),
				product.getCurrentSize(),
				product.suitid,
				0,
				0
		};
		executeSQL(sql, params);
		
	}

	@Override
	public void updateToDB() {
		Object[] param;
		if(product.isBuy()){
			param = new Object[]{"1",""+product.get_id()};
		}else{
			param = new Object[]{"0",""+product.get_id()};
		}
		String sql = "update alrinor_shoppingcart set isbuy=? where _id= ?";
		executeSQL(sql, param);
	}
	
	
	
}
