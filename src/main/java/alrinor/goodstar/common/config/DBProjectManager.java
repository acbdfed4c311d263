/*
 * Creates and drops the tables of the app database. A rebuild is dropTables followed by
 * createTables, which leaves the city table and its rows in place because city is absent from
 * TABLES.
 */
package alrinor.goodstar.common.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * The tables of alrinor_service.db. The city table comes filled in the copied database and is
 * kept when the others are rebuilt.
 */
public class DBProjectManager {
	private static final String[] TABLES = { "CITY_COLLECT", "alrinor_message", "alrinor_shoppingcart",
			"alrinor_collectsuit", "alrinor_users", "alrinor_sina_weibo_user" };

	/**
	 * Every statement uses IF NOT EXISTS, so on a database that already has a table, that table
	 * and its rows stay unchanged, even if its columns differ from the statement here.
	 */
	public static void createTables(SQLiteDatabase db, Context context) {
		db.execSQL("CREATE TABLE IF NOT EXISTS city(_id INTEGER PRIMARY KEY, cityname TEXT, provinceName TEXT, cityType INTEGER, num TEXT, pycityname TEXT)");
		db.execSQL("CREATE TABLE IF NOT EXISTS CITY_COLLECT(_id INTEGER PRIMARY KEY AUTOINCREMENT, cityname TEXT, provinceName TEXT, cityType INTEGER, num TEXT)");
		// The UNIQUE constraints here and on product_skuid and suitid make a plain INSERT of a
		// duplicate fail; a message counts as a duplicate when message_id, user_id and type all
		// match.
		db.execSQL("CREATE TABLE IF NOT EXISTS alrinor_message(_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, content TEXT, updateTime TEXT, isread INTEGER, message_id INTEGER, isdelete INTEGER, user_id INTEGER, type INTEGER, UNIQUE(message_id, user_id, type))");
		db.execSQL("CREATE TABLE IF NOT EXISTS alrinor_shoppingcart(_id INTEGER PRIMARY KEY AUTOINCREMENT, suitpublishid TEXT, product_skuid TEXT UNIQUE, productcode TEXT, img TEXT, title TEXT, color TEXT, value TEXT, size TEXT, suitid TEXT, isbuy INTEGER, isdelete INTEGER)");
		db.execSQL("CREATE TABLE IF NOT EXISTS alrinor_collectsuit(_id INTEGER PRIMARY KEY AUTOINCREMENT, suitid TEXT UNIQUE, photo_id TEXT, photo_width INTEGER, photo_height INTEGER, photorul TEXT)");
		db.execSQL("CREATE TABLE IF NOT EXISTS alrinor_users(userid TEXT, password TEXT)");
		db.execSQL("CREATE TABLE IF NOT EXISTS alrinor_sina_weibo_user(USERID TEXT, ACCESS_TOKEN TEXT, ACCESS_SECRET TEXT)");
	}

	public static void dropTables(SQLiteDatabase db) {
		for (String table : TABLES) {
			db.execSQL("DROP TABLE IF EXISTS " + table);
		}
	}
}
