/*
 * Writes a single Message to alrinor_message. saveToDB inserts or replaces it as unread and not
 * deleted under the current user's id, updateToDB sets its read flag, and deleteFromDB removes its
 * row by _id. findFromDB does nothing.
 */
package alrinor.goodstar.db.impl;

import alrinor.goodstar.AlrinorApplication;
import alrinor.goodstar.common.LocalStrategy;
import alrinor.goodstar.dataclass.Message;

public class MessageDBManager extends LocalStrategy<Message,Message> {

	/**
	 * 消息
	 */
	private Message message;
	
	public MessageDBManager(Message message) {
		super(message);
		this.message =  message;
	}

	@Override
	public void saveToDB() {
		String sql = "insert or replace into alrinor_message" +
				"("+
						"title," +
						"content," +
						"updateTime," +
						"isread," +
						"message_id," +
						"isdelete," +
						"user_id," +
						"type"+
				") " +
				"values(?,?,?,?,?,?,?,?)";

		// The type is stored as the int from Message.changeTypeToInt, and updateToDB uses the same
		// conversion in its where clause.
		Object[] params  = new Object[]{
				message.getTitle(),
				message.getContent(),
				message.getUpdatetime(),//消息时间
				0,//是否已读  
				message.getMessageId(),//消息id
				0,//是否删除  
				AlrinorApplication.getUserID(getContext()),//用户ID			
				Message.changeTypeToInt(message.getType())
		};
		
		executeSQL(sql, params);
	}

	@Override
	public void findFromDB() {
	}

	@Override
	public void deleteFromDB() {
		String sql = "delete from alrinor_message where _id=?";
		executeSQL(sql, new Object[]{message.get_id()});
	}

	@Override
	public void updateToDB() {
		Object[] param;
		// A read message writes "1" and an unread one writes "0"; the row must match both _id and
		// the converted type.
		if(message.isRead()){
			param = new Object[]{"1","" +
					""+ message.get_id(),""+Message.changeTypeToInt( message.getType())};
		}else{
			param = new Object[]{"0",""+message.get_id(),""+Message.changeTypeToInt( message.getType())};
		}
		String sql = "update alrinor_message set isread=? where _id= ? and type = ?";
		executeSQL(sql, param);
	}

}
