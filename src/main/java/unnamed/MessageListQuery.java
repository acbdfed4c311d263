/*
 * Lists the current user's non-deleted messages of one type, newest updateTime first, and builds
 * each one with MessageFactory. The type comes from the manager's messages object and is read both
 * for the SQL argument and for every built message. Both reads must see the same value for the
 * built messages to match the filter.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import alrinor.goodstar.AlrinorApplication;
import alrinor.goodstar.common.LocalStrategy;
import alrinor.goodstar.dataclass.Message;
import alrinor.goodstar.dataclass.MessageFactory;
import alrinor.goodstar.db.impl.MessagesDBManager;

public class MessageListQuery implements LocalStrategy.Querys<Message> {
    final MessagesDBManager dbManager;

    public MessageListQuery(MessagesDBManager messagesDBManager) {
        dbManager = messagesDBManager;
    }

    @Override
    public String getSQL() {
        // Unlike the single-message query, _id is selected here because each row needs its own id.
        return "select _id ," +
                "title,content," +
                "updateTime,isread," +
                "message_id,user_id " +
                "from alrinor_message where " +
                "isdelete=? and type=? and user_id=? " +
                "order by updateTime desc";
    }

    @Override
    public String[] getArgs() {
        // Arguments bind in order: isdelete "0", the integer type, then the user id from the
        // application for the manager's context.
        return new String[]{"0", MessagesDBManager.getMessages(dbManager).getType() + "",
                AlrinorApplication.getUserID(dbManager.getContext())
                        + ""};
    }

    @Override
    public List<Message> doByCursor(Cursor cursor) {
        List<Message> msInfo = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                // The stored integer type is turned back into the string MessageFactory expects,
                // and isread, message_id and user_id are read as ints.
                msInfo.add(MessageFactory.createMessage(Message.changeTypeToStr(MessagesDBManager.getMessages(dbManager).getType()), (cursor.getInt(cursor.getColumnIndex("_id"))),
                        (cursor.getString(cursor.getColumnIndex("title"))),
                        (cursor.getString(cursor.getColumnIndex("content"))),
                        cursor.getString(cursor.getColumnIndex("updateTime")),
                        (cursor.getInt(cursor.getColumnIndex("isread"))),
                        cursor.getInt(cursor.getColumnIndex("message_id")),
                        cursor.getInt(cursor.getColumnIndex("user_id"))));
            }
        } catch (Exception e) {
            // A read error stops the loop, and messages built before it are still returned.
            e.printStackTrace();
        }

        // Returns a new list on each call, empty when nothing matches.
        return msInfo;
    }
}
