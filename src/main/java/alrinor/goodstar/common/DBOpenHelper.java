/*
 * Singleton SQLite helper for alrinor_service.db at schema version 25; table creation and removal
 * are delegated to DBProjectManager. An upgrade drops every table and recreates it, so stored data
 * does not survive a version bump.
 */
package alrinor.goodstar.common;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import alrinor.goodstar.common.config.DBProjectManager;

/**
 * 数据库帮助类
 */
public class DBOpenHelper extends SQLiteOpenHelper {
	private static final String tag = DBOpenHelper.class
			.getSimpleName();
	private static final String DB_NAME = "alrinor_service.db";// 数据库名称
	private static final int DB_VERSION = 25;// 数据库版本
	private Context context;

	private DBOpenHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
		this.context = context;
	}

	volatile private static DBOpenHelper instance;

	/**
	 * Double-checked locking on the volatile field. Only the first caller's context is kept, and
	 * later arguments are ignored.
	 */
	public static DBOpenHelper getDBOpenHelper(Context context) {
		if (null == instance) {
			synchronized (DBOpenHelper.class) {
				if (null == instance) {
					instance = new DBOpenHelper(context);
				}
			}
		}
		return instance;
	}

	/**
	 * 创建所有的数据表
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		createTables(db);
	}

	/**
	 * 升级全部数据表
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any real upgrade passes this check, so every version step rebuilds from scratch.
		if (newVersion > oldVersion) {
			dropTables(db);
			createTables(db);
			Logger.d(tag,  tag+" onUpgrade() 数据库升级，数据结构重新创建完毕." );
		}
	}

	// 删除所有数据表
	private void dropTables(SQLiteDatabase db) {
		DBProjectManager.dropTables(db);
	}

	// 创建所有数据表
	private void createTables(SQLiteDatabase db) {
		DBProjectManager.createTables(db, context);
	}
}
