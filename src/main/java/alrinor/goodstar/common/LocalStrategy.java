/*
 * Base for classes that keep a data object in the app's SQLite database. A subclass wraps the
 * object and calls initDBHelper with a Context. Its saveToDB, findFromDB, deleteFromDB and
 * updateToDB then write through executeSQL and read through rawQuery or allQuery. A read hands the
 * cursor to a Query or Querys callback, which turns the rows into one result or a list.
 */
package alrinor.goodstar.common;

import android.content.Context;
import android.database.Cursor;

import java.util.List;

/**
 * 本地数据库操作策略: the data class's rows in alrinor_service.db through DBOpenHelper.
 */
public abstract class LocalStrategy<T extends DataClass, E> {
	protected T dataClass;
	private Context context;
	/**
	 * Null until initDBHelper runs, and executeSQL, rawQuery and allQuery all dereference it, so
	 * that call must come first.
	 */
	private DBOpenHelper dbHelper;

	public LocalStrategy(T dataClass) {
		this.dataClass = dataClass;
	}

	public void initDBHelper(Context context) {
		this.context = context;
		dbHelper = DBOpenHelper.getDBOpenHelper(context.getApplicationContext());
	}

	public DBOpenHelper getDBHelper() {
		return dbHelper;
	}

	public Context getContext() {
		return context;
	}

	protected void executeSQL(String sql, Object[] args) {
		dbHelper.getWritableDatabase().execSQL(sql, args);
	}

	/**
	 * The cursor is closed in finally whether doByCursor returns or throws, so the callback must
	 * copy what it needs and never keep the cursor.
	 */
	protected E rawQuery(Query<E> query) {
		Cursor cursor = dbHelper.getReadableDatabase().rawQuery(query.getSQL(), query.getArgs());
		try {
			return query.doByCursor(cursor);
		} finally {
			cursor.close();
		}
	}

	protected List<E> allQuery(Querys<E> query) {
		Cursor cursor = dbHelper.getReadableDatabase().rawQuery(query.getSQL(), query.getArgs());
		try {
			return query.doByCursor(cursor);
		} finally {
			cursor.close();
		}
	}

	public abstract void saveToDB();

	public abstract void findFromDB();

	public abstract void deleteFromDB();

	public abstract void updateToDB();

	/**
	 * A query giving one object.
	 */
	public static interface Query<E> {
		public String getSQL();

		public String[] getArgs();

		public E doByCursor(Cursor cursor);
	}

	/**
	 * A query giving a list.
	 */
	public static interface Querys<E> {
		public String getSQL();

		public String[] getArgs();

		public List<E> doByCursor(Cursor cursor);
	}
}
