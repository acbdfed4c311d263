/*
 * Reads every saved suit photo from alrinor_collectsuit, newest id first, and turns each row into
 * a CollectSuitItem. The items are inner instances of the CollectSuit held by the manager, so that
 * object must be non-null when the query runs.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import alrinor.goodstar.common.LocalStrategy;
import alrinor.goodstar.common.Logger;
import alrinor.goodstar.dataclass.CollectSuit;
import alrinor.goodstar.db.impl.CollectSuitDBManager;

public class CollectSuitItemQuery implements LocalStrategy.Querys<CollectSuit.CollectSuitItem> {
    final CollectSuitDBManager dbManager;

    public CollectSuitItemQuery(CollectSuitDBManager collectSuitDBManager) {
        dbManager = collectSuitDBManager;
    }

    @Override
    public String getSQL() {
        // _id is aliased to id, so both the ordering and the cursor reads use that name. The photo
        // URL column is selected as photorul, and the read below uses the same spelling.
        return "select _id id,suitid," +
                "photorul,photo_id," +
                "photo_width,photo_height " +
                "from alrinor_collectsuit " +
                "order by id desc";
    }

    @Override
    public String[] getArgs() {
        // An empty array, not null, since the SQL has no placeholders.
        return new String[]{};
    }

    @Override
    public List<CollectSuit.CollectSuitItem> doByCursor(Cursor cursor) {
        List<CollectSuit.CollectSuitItem> csInfo = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                // This item is built only for the debug log line below.
                CollectSuit.CollectSuitItem csItem = (CollectSuitDBManager.getCollectSuit(dbManager).new CollectSuitItem(
                        cursor.getInt(cursor.getColumnIndex("id")),
                        cursor.getString(cursor.getColumnIndex("suitid")),
                        cursor.getString(cursor.getColumnIndex("photorul")),
                        cursor.getString(cursor.getColumnIndex("photo_id")),
                        cursor.getInt(cursor.getColumnIndex("photo_width")),
                        cursor.getInt(cursor.getColumnIndex("photo_height"))));
                Logger.d("findDB", "csItem = " + csItem.toString());
                // The item stored in the list is built again from the same row, so it carries the
                // same values as the logged one.
                csInfo.add(CollectSuitDBManager.getCollectSuit(dbManager).new CollectSuitItem(
                        cursor.getInt(cursor.getColumnIndex("id")),
                        cursor.getString(cursor.getColumnIndex("suitid")),
                        cursor.getString(cursor.getColumnIndex("photorul")),
                        cursor.getString(cursor.getColumnIndex("photo_id")),
                        cursor.getInt(cursor.getColumnIndex("photo_width")),
                        cursor.getInt(cursor.getColumnIndex("photo_height"))));
            }
        } catch (Exception e) {
            // An error while reading ends the loop, and rows read before it stay in the result.
            e.printStackTrace();
        }

        // Returns a new list on each call, empty when the table has no rows.
        return csInfo;
    }
}
