/*
 * Loads the stored user ID, access token and access secret as one AccessInfo. getSQL supplies the
 * select, getArgs supplies no bind arguments, and doByCursor builds the object from the result.
 */
package unnamed;

import android.database.Cursor;

import alrinor.goodstar.common.LocalStrategy.Query;
import alrinor.goodstar.dataclass.AccessInfo;
import alrinor.goodstar.db.impl.AccessInfoDBManager;

public class AccessInfoQuery implements Query<AccessInfo> {

	final AccessInfoDBManager manager;
	
	public AccessInfoQuery(AccessInfoDBManager manager) {
		super();
		this.manager = manager;
	}

	@Override
	public AccessInfo doByCursor(Cursor cursor) {
		// Only the first row is read, and columns 0 to 2 follow the select order. An empty result
		// returns null.
		if (cursor.moveToFirst()) {
			return new AccessInfo(cursor.getString(0),
					cursor.getString(1), cursor.getString(2));
		} else {
			return null;
		}
	}

	@Override
	public String[] getArgs() {
		return null;
	}

	@Override
	public String getSQL() {
		return "select USERID,ACCESS_TOKEN,ACCESS_SECRET from alrinor_sina_weibo_user";
	}
}
