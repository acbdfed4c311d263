/*
 * Fetches one non-deleted message by local _id and type from alrinor_message and builds it through
 * MessageFactory, or returns null when no row matches.
 */
package unnamed;

import android.database.Cursor;

import alrinor.goodstar.common.LocalStrategy;
import alrinor.goodstar.dataclass.Message;
import alrinor.goodstar.dataclass.MessageFactory;
import alrinor.goodstar.db.impl.MessagesDBManager;

public class MessageByIdQuery implements LocalStrategy.Query<Message> {
    final MessagesDBManager dbManager;
    final int messageId;
    final String messageType;

    public MessageByIdQuery(MessagesDBManager messagesDBManager, int messageId, String messageType) {
        dbManager = messagesDBManager;
        this.messageId = messageId;
        this.messageType = messageType;
    }

    @Override
    public String getSQL() {
        // _id and type are only filters and are not selected, since the query already holds them.
        return "select title,content,updateTime,isread," +
                "message_id,user_id " +
                "from alrinor_message where " +
                "isdelete=? and _id=? and type=?";
    }

    @Override
    public String[] getArgs() {
        // isdelete is matched against "0", and the type string is converted to its stored integer
        // before binding. All three values are passed as strings, as selection arguments must be.
        return new String[]{"0", messageId + "", Message.changeTypeToInt(messageType) + ""};
    }

    @Override
    public Message doByCursor(Cursor cursor) {
        // Only the first row is used. Id and type come from the query's own fields and the rest
        // from that row, with isread, message_id and user_id read as ints.
        return cursor.moveToFirst() ?
                MessageFactory.createMessage(
                        messageType,
                        messageId,
                        cursor.getString(cursor.getColumnIndex("title")),
                        cursor.getString(cursor.getColumnIndex("content")),
                        cursor.getString(cursor.getColumnIndex("updateTime")),
                        cursor.getInt(cursor.getColumnIndex("isread")),
                        cursor.getInt(cursor.getColumnIndex("message_id")),
                        cursor.getInt(cursor.getColumnIndex("user_id")))
                : null;
    }
}
