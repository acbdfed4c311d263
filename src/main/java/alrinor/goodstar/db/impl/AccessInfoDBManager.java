/*
 * Keeps one AccessInfo object in step with the alrinor_sina_weibo_user table. findFromDB loads a
 * row through rawQuery into the held object, updateToDB writes the held token and secret back, and
 * create inserts a new row from the AccessInfo it is given. saveToDB and deleteFromDB do nothing.
 */
package alrinor.goodstar.db.impl;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import unnamed.AccessInfoQuery;

import alrinor.goodstar.common.LocalStrategy;
import alrinor.goodstar.dataclass.AccessInfo;

public class AccessInfoDBManager extends LocalStrategy<AccessInfo, AccessInfo> {

	private AccessInfo accessInfo;

	public AccessInfoDBManager(AccessInfo accessInfo) {
		super(accessInfo);
		this.accessInfo = accessInfo;
	}

	@Override
	public void saveToDB() {
	}

	@Override
	public void findFromDB() {
		AccessInfo t = rawQuery(new AccessInfoQuery(this));
		// The result is handed to copy on the object passed to the constructor instead of being
		// returned, so callers read it through their own reference.
		accessInfo.copy(t);
	}

	@Override
	public void deleteFromDB() {

	}

	@Override
	public void updateToDB() {
		String sql = "update alrinor_sina_weibo_user set USERID=?," + "ACCESS_TOKEN=?," + "ACCESS_SECRET=?" + " where USERID=?";
		Object[] param = new Object[] { accessInfo.getUserID(), accessInfo.getAccessToken(),
				accessInfo.getAccessSecret(), accessInfo.getUserID() };
		executeSQL(sql, param);
	}

	/**
	 * 第1次绑定新浪微博
	 * @param info
	 * @return 插入表的行号（大于0表示插入成功。-1表示插入失败）
	 */
	public long create(AccessInfo info){
		ContentValues values = new ContentValues();
		values.put("USERID", info.getUserID());
		values.put("ACCESS_TOKEN", info.getAccessToken());
		values.put("ACCESS_SECRET", info.getAccessSecret());
		
		SQLiteDatabase db = this.getDBHelper().getWritableDatabase();
	    return db.insert("alrinor_sina_weibo_user", null, values);
	}
	
}
