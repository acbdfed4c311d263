/*
 * Manages the whole message list in alrinor_message for a Messages object. findFromDB replaces the
 * held list with MessageListQuery's rows, while saveToDB and save hand each Message to its own
 * saveToDB, so the messages are written one at a time. Other methods count unread messages for the
 * current user, mark one message read, delete by one id or many, and fetch one message by id and
 * type through MessageByIdQuery.
 */
package alrinor.goodstar.db.impl;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import unnamed.MessageListQuery;
import unnamed.MessageByIdQuery;

import alrinor.goodstar.AlrinorApplication;
import alrinor.goodstar.common.LocalStrategy;
import alrinor.goodstar.common.Logger;
import alrinor.goodstar.dataclass.Message;
import alrinor.goodstar.dataclass.Messages;

public class MessagesDBManager extends LocalStrategy<Messages,Message> {

	/**
	 * 消息
	 */
	private Messages messages;

	public static Messages getMessages(MessagesDBManager manager) {
		return manager.messages;
	}
	
	public MessagesDBManager(Messages messages) {
		super(messages);
		this.messages =  messages;
	}

	@Override
	public void saveToDB() {
		List<Message> list = messages.getList();
		for (Message message : list) {
			// Each message saves itself with this manager's context.
			message.saveToDB(getContext());
		}
	}

	@Override
	public void findFromDB() {
		List<Message> list = allQuery(new MessageListQuery(this));
		if(list!=null){
			messages.setList(list);
		}
	}

	@Override
	public void deleteFromDB() {

	}

	@Override
	public void updateToDB() {
	}

	/**
	 * 获取未读消息数量
	 * @return
	 */
	public int getNotReadCount() {
		Cursor cursor = null;
		int number = 0;

		SQLiteDatabase db = getDBHelper().getWritableDatabase();
		
		// Only messages that are not deleted (isdelete 0), are unread (isread 0) and belong to the
		// user id from AlrinorApplication are counted.
		cursor = db.rawQuery(
						"select count(*) as number from alrinor_message " +
						"where " +
						"isdelete=? " +
						"and " +
						"user_id=? " +
						"and isread=?",
				new String[]{"0",""+AlrinorApplication.getUserID(getContext()),"0"});
		
		try{
			cursor.moveToFirst();
			// If the read fails, the error is printed and 0 is returned.
			number = cursor.getInt(cursor.getColumnIndex("number"));
			
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			if(cursor != null){
				cursor.close();
			}
		}
		return number;
	}
	
	/**
	 * 保存数据库
	 * @param list
	 */
	public void save(List<Message> list) {
		for (Message message : list) {
			message.saveToDB(getContext());
		}
	}
	
	/**
	 * Both overloads set isread to 1 on the row that matches _id and type; this one converts a
	 * type name with Message.changeTypeToInt, and the other takes the int already converted.
	 */
	public void setReadedById(int id,String type) {
		String sql = "update alrinor_message set isread=? where _id= ? and type = ?";
		Object[] param = {"1",""+id,""+Message.changeTypeToInt(type)};
		executeSQL(sql, param);
	}
	
	public void setReadedById(int id,int type) {
		Object[] param = {"1",""+id,""+type};
		String sql = "update alrinor_message set isread=? where _id= ? and type = ?";
		executeSQL(sql, param);
	}

	/**
	 * 删除指定的消息
	 * @param id
	 */
	public void deleteById(int id) {
		String sql = "delete from alrinor_message where _id=?";
		executeSQL(sql, new Object[]{id});
	}

	public void deleteByIds(Integer[] indexes) {
		// An empty array issues no statement. Otherwise the ids are joined, e.g. {4, 9} gives
		// "delete from alrinor_message where _id in(4,9)".
		if (indexes.length != 0) {
			StringBuilder sb = new StringBuilder("delete from alrinor_message where _id in(");
			for (Integer integer : indexes) {
				sb.append(integer).append(",");
			}

			sb.deleteCharAt(sb.length() - 1);
			sb.append(")");
			Logger.d("sql", "批量删除消息:" + sb.toString());
			executeSQL(sb.toString(), new Object[] {});
		}
	}
	
	/**
	 * 根据id获取消息
	 * @param id
	 * @return
	 */
	public Message getById(int id,String type) {
		return rawQuery(new MessageByIdQuery(this,id,type));
	}
	
	
}
