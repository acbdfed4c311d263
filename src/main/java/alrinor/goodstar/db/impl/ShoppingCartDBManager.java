/*
 * Loads and edits the cart table alrinor_shoppingcart for a ShoppingCart. findFromDB replaces its
 * product list with ShoppingCartProductQuery's rows when that result is not null. clear removes
 * every row, deleteByIds removes the chosen rows, and isExist tells whether a SKU is in the cart.
 * Single-product writes are in ProductDBManager; the override methods here other than findFromDB
 * do nothing.
 */
package alrinor.goodstar.db.impl;

import android.database.Cursor;

import java.util.List;

import unnamed.ShoppingCartProductQuery;

import alrinor.goodstar.common.LocalStrategy;
import alrinor.goodstar.common.Logger;
import alrinor.goodstar.dataclass.Product;
import alrinor.goodstar.dataclass.ShoppingCart;

/**
 * 购物车的数据库操作
 */
public class ShoppingCartDBManager extends LocalStrategy<ShoppingCart,Product> {

	/**
	 * 商品
	 */
	private ShoppingCart shoppingCart;
	
	public ShoppingCartDBManager(ShoppingCart shoppingCart) {
		super(shoppingCart);
		this.shoppingCart = shoppingCart;
	}

	@Override
	public void deleteFromDB() {
		
	}

	@Override
	public void findFromDB() {
		List<Product> list = allQuery(new ShoppingCartProductQuery(this));
		if(list!=null){
			shoppingCart.setProductList(list);
		}
	}

	@Override
	public void saveToDB() {
		
	}

	@Override
	public void updateToDB() {
		
	}
	
	public void clear(){
		String sql = "delete from " + "alrinor_shoppingcart";
		// Rows are removed outright, including those that ProductDBManager only marked with
		// isdelete 1.
		executeSQL(sql, new Object[] {});
	}

	public void deleteByIds(Integer[] indexes) {
		// An empty array issues no statement. Otherwise the ids are joined, e.g. {5} gives "delete
		// from alrinor_shoppingcart where _id in(5)".
		if (indexes.length != 0) {
			StringBuilder sb = new StringBuilder("delete from alrinor_shoppingcart where _id in(");
			for (Integer integer : indexes) {
				sb.append(integer).append(",");
			}
			sb.deleteCharAt(sb.length() - 1);
			sb.append(")");
			Logger.d("sql", "批量删除消息:" + sb.toString());
			executeSQL(sb.toString(), new Object[] {});
		}
	}
	
	/**
	 * 判断商品是否已经加入购物车
	 * @param skuID 商品最小SKUID
	 * @return
	 */
	public boolean isExist(String skuID){
		Cursor cursor = null;
		int number = 0;
		
		// Rows marked with isdelete 1 are not counted, so a SKU whose row was only marked deleted
		// gives false; a failed read also gives false.
		cursor = getDBHelper().getWritableDatabase()
			.rawQuery("select count(*) as number from alrinor_shoppingcart " +
						"where " +
						"isdelete=? " +
						"and " +
						"product_skuid=?",
					new String[]{"0",skuID});
		
		try{
			cursor.moveToFirst();
			number = cursor.getInt(cursor.getColumnIndex("number"));
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			if(cursor != null){
				cursor.close();
			}
		}
		
		return number != 0;
	}
}
