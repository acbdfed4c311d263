/*
 * Stores and queries collected suits in alrinor_collectsuit for one CollectSuit. findFromDB
 * replaces its item list with the rows from CollectSuitItemQuery, and addCollectSuit2DB adds or
 * replaces one item. isExist counts the rows for a suit id. The delete methods remove all rows,
 * rows by _id, or rows by suit id. getCollectSuit lets outside code read the held object.
 */
package alrinor.goodstar.db.impl;

import android.database.Cursor;

import java.util.List;

import unnamed.CollectSuitItemQuery;

import alrinor.goodstar.common.LocalStrategy;
import alrinor.goodstar.common.Logger;
import alrinor.goodstar.dataclass.CollectSuit;
import alrinor.goodstar.dataclass.CollectSuit.CollectSuitItem;

public class CollectSuitDBManager extends LocalStrategy<CollectSuit, CollectSuit.CollectSuitItem> {

	/**
	 * 收藏的商品
	 */
	private CollectSuit collectSuit;

	public static CollectSuit getCollectSuit(CollectSuitDBManager manager) {
		return manager.collectSuit;
	}

	public CollectSuitDBManager(CollectSuit collectSuit) {
		super(collectSuit);
		this.collectSuit = collectSuit;
	}

	@Override
	public void saveToDB() {

	}

	@Override
	public void findFromDB() {
		List<CollectSuitItem> items = allQuery(new CollectSuitItemQuery(this));
		// A null result leaves the current items in place rather than clearing them.
		if (items != null) {
			collectSuit.setCollectSuitItemS(items);
		}
	}

	@Override
	public void deleteFromDB() {
		String sql = "delete from alrinor_collectsuit";
		executeSQL(sql, new Object[] {});
	}

	@Override
	public void updateToDB() {
	}

	/**
	 * 删除指定的收藏
	 * @param indexes
	 */
	public void deleteFromDBbyIndex(Integer[] indexes) {
		// An empty array issues no statement. Otherwise the ids are joined, e.g. {3, 7} gives
		// "delete from alrinor_collectsuit where _id in(3,7)".
		if (indexes.length != 0) {
			StringBuilder sb = new StringBuilder("delete from alrinor_collectsuit where _id in(");
			for (Integer integer : indexes) {
				sb.append(integer).append(",");
			}
			sb.deleteCharAt(sb.length() - 1);
			sb.append(")");
			Logger.d("sql", "批量删除收藏:" + sb.toString());
			executeSQL(sb.toString(), new Object[] {});
		}
	}

	/**
	 * 查询某套装是否已被收藏
	 * @param suitId
	 * @return 已收藏返回true
	 */
	public boolean isExist(String suitId){
		Cursor cursor = null;
		int number = 0;
		
		cursor = getDBHelper().getWritableDatabase()
			.rawQuery("select count(*) as number from alrinor_collectsuit where suitid=?",
					new String[]{suitId});
		
		try{
			// count(*) always yields one row; if reading it throws, the error is printed, number
			// stays 0 and the method reports false.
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
	
	public void addCollectSuit2DB(CollectSuit.CollectSuitItem cp){
	 	 // With insert or replace, a row that clashes with an existing one on a unique constraint
	 	 // is replaced rather than duplicated; the table definition decides which columns are
	 	 // unique.
	 	 String sql = "insert or replace into alrinor_collectsuit(suitid,photo_id,photo_width,photo_height,photorul) values(?,?,?,?,?)";
		Object[] param = new Object[]{cp.getSuitID(),cp.getPhotoid(),cp.getPhoto_w(),cp.getPhoto_h(),cp.getPhotoUrl()};
		executeSQL(sql, param);
	 }
	
	public void deleteFromDBbySuitID(String suitID) {
		String sql = "delete from alrinor_collectsuit where suitid=?";
		executeSQL(sql, new String[]{suitID});
	}
}
