/*
 * Stores user credentials in alrinor_users keyed by userid. saveToDB inserts the held user's id
 * and password, findFromDB loads the stored password into the held User, and deleteFromDB removes
 * that user's rows. updateToDB does nothing.
 */
package alrinor.goodstar.db.impl;

import android.database.Cursor;

import alrinor.goodstar.common.LocalStrategy;
import alrinor.goodstar.common.Logger;
import alrinor.goodstar.dataclass.User;

public class UserDBManager extends LocalStrategy<User,User> {

	private User user;

	public UserDBManager(User user) {
		super(user);
		this.user = user;
	}

	@Override
	public void saveToDB() {
		StringBuilder sql = new StringBuilder("insert into " + "alrinor_users" +"(userid,password) ");
		sql.append("values(");
		sql.append("?").append(",");
		sql.append("?");
		sql.append(")");
		
		Logger.d("sql",sql.toString());
		// Unlike the other managers, this calls execSQL on the writable database directly instead
		// of going through executeSQL.
		getDBHelper().getWritableDatabase().execSQL(sql.toString(), new Object[]{user.getUserID(), user.getPassword()});
		Logger.d("Test", sql.toString());
		Logger.d("Test", "数据保存成功");
	}

	@Override
	public void findFromDB() {
		String sql = "select * from " + "alrinor_users" + " where userid=?";
		Cursor cursor = getDBHelper().getReadableDatabase().rawQuery(sql,new String[]{user .getUserID()});
		
		// With no matching row the password is left as it was; with several rows, only the first
		// row's password is used.
		if (cursor.moveToFirst()) {
			int index = cursor.getColumnIndex("password");
			String password = cursor.getString(index);		
			user.setPassword(password);
		}
		
		if (cursor != null) {
			cursor.close();
		}
	}

	@Override
	public void deleteFromDB() {
		String sql = "delete from " + "alrinor_users" + " where userid=?";
		getDBHelper().getWritableDatabase().execSQL(sql, new Object[]{user.getUserID()});
	}

	@Override
	public void updateToDB() {	
	}

}
