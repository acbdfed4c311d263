/*
 * Holds one batch of messages, filled either from a JSON reply (items, num, latestId, userId) or
 * from the local database for one message type. copy turns a reply into the working list and
 * updates the per-kind counters. getMessagesByType, getNotReadCount and deleteMsgs act on the
 * MessagesDBManager installed by setDefaultLocalStrategy. Counters and last ids live in one
 * MessageUpdateInfo owned by this object and are reached through delegating accessors.
 */
package alrinor.goodstar.dataclass;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import alrinor.goodstar.common.DataClass;
import alrinor.goodstar.common.HttpRequest;
import alrinor.goodstar.db.impl.MessagesDBManager;
import alrinor.goodstar.net.impl.MessageNetManager;

/**
 * Message list plus per-kind counters and last ids, which live in a Messages.MessageUpdateInfo.
 * Local reads go through MessagesDBManager and network reads through MessageNetManager.
 */
public class Messages extends DataClass{
		
	@Expose @SerializedName("items") public List<Message> items;
	@Expose @SerializedName("num") public String num;
	@Expose @SerializedName("latestId") public String latestId;
	
	/**
	 * Working list, kept apart from the deserialized items. add and getList create it lazily, so
	 * neither appends to nor returns null. copy points it at the same list object as items.
	 */
	private List<Message> list;
	/**
	 * Message kind used for local lookups; it stays -1 until setType or getMessagesByType assigns
	 * one.
	 */
	private int type = -1;
	
	@Expose @SerializedName("userId") public String userId;
	
	/**
	 * Created once per instance with a back reference to this object; setMessageUpdateInfo
	 * overwrites its values in place rather than replacing it.
	 */
	private Messages.MessageUpdateInfo messageUpdateInfo = new Messages.MessageUpdateInfo(this);
	
	public void add(Message msg) {
		if (list == null) list = new ArrayList<Message>();
		list.add(msg);
	}
	
	public List<Message> getList() {
		if (list == null) list = new ArrayList<Message>();
		return list;
	}
	public void setList(List<Message> msgs) {
		list = msgs;
	}
	
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	
	@Override
	public void setDefaultNetStrategy() {
		this.initDefaultNetStrategy(new HttpRequest(new MessageNetManager()));
	}
	@Override
	public void setDefaultParser() {		
	}
	
	@Override
	public void setDefaultLocalStrategy() {
		this.initDefaultLocalStrategy(new MessagesDBManager(this));
	}
	/**
	 * The type is set before findFromDB runs. Success is judged only by whether list is non-null
	 * afterwards, so an empty list still counts as success.
	 */
	public boolean getMessagesByType(Context context, int pageNum, int type) {
		this.setType(type);
		this.findFromDB(context);
		return list != null;
	}
	/**
	 * This method and deleteMsgs cast the local strategy to MessagesDBManager, which assumes the
	 * strategy is the one supplied by setDefaultLocalStrategy.
	 */
	public int getNotReadCount(Context context) {
		return ((MessagesDBManager)this.getLocalStrategy(context)).getNotReadCount();
	}

	public void deleteMsgs(Context context, Integer[] ids) {
		((MessagesDBManager)this.getLocalStrategy(context)).deleteByIds(ids);
		
	}
	public int getTotalnum() {
		return messageUpdateInfo.getTotalnum();
	}
	public void setTotalnum(int totalnum) {
		messageUpdateInfo.setTotalnum(totalnum);
	}
	public String getBulletin_lastid() {
		return messageUpdateInfo.getBulletin_lastid();
	}
	public void setBulletin_lastid(String bulletinLastid) {
		messageUpdateInfo.setBulletin_lastid(bulletinLastid);
	}
	public String getNotice_lastid() {
		return messageUpdateInfo.getNotice_lastid();
	}
	public void setNotice_lastid(String noticeLastid) {
		messageUpdateInfo.setNotice_lastid(noticeLastid);
	}
	public String getTip_lastid() {
		return messageUpdateInfo.getTip_lastid();
	}
	public void setTip_lastid(String tipLastid) {
		messageUpdateInfo.setTip_lastid(tipLastid);
	}
	public int getBulletin_num() {
		return messageUpdateInfo.getBulletin_num();
	}
	/**
	 * Counters only grow here; copy calls these once per message, and only setMessageUpdateInfo or
	 * the inner setters lower them again.
	 */
	public void increaseBulletin_num() {
		messageUpdateInfo.bulletinNum++;
	}
	public int getNotice_num() {
		return messageUpdateInfo.getNotice_num();
	}
	public void increaseNotice_num() {
		messageUpdateInfo.noticeNum++;
	}
	public int getTip_num() {
		return messageUpdateInfo.getTip_num();
	}
	public void increaseTip_num() {
		messageUpdateInfo.tipNum++;
	}

	public Messages.MessageUpdateInfo getMessageUpdateInfo() {
		return messageUpdateInfo;
	}
	/**
	 * Overwrites all seven values. Notice and tip counts are assigned to the fields directly
	 * because MessageUpdateInfo has no setters for them.
	 */
	public void setMessageUpdateInfo(int totalnum,int bulletinNum,int noticeNum,int tipNum,String bulletinLastid,String noticeLastid,String tipLastid) {
		messageUpdateInfo.setTotalnum(totalnum);
		messageUpdateInfo.setBulletin_num(bulletinNum);
		messageUpdateInfo.noticeNum = noticeNum;
		messageUpdateInfo.tipNum = tipNum;
		messageUpdateInfo.setBulletin_lastid(bulletinLastid);
		messageUpdateInfo.setNotice_lastid(noticeLastid);
		messageUpdateInfo.setTip_lastid(tipLastid);
	}
	/**
	 * dc must be a Messages or the cast throws. num must parse as an integer or Integer.valueOf
	 * throws NumberFormatException before any counter changes.
	 */
	@Override
	public boolean copy(DataClass dc) {
		Messages msgs = (Messages)dc;
		this.setTotalnum(Integer.valueOf(msgs.num));
		// Each message counts for its own kind (a reply without a type is a bulletin).
		for (Message msg : msgs.items) {
			// For items typed NOTICE, TIP and none, the notice, tip and bulletin counts each rise
			// by one. Counts add to earlier values, so copying the same reply twice doubles them.
			if (Message.NOTICE.equals(msg.getType())) {
				increaseNotice_num();
			} else if (Message.TIP.equals(msg.getType())) {
				increaseTip_num();
			} else {
				increaseBulletin_num();
			}
		}
		// Only the bulletin last id comes from the reply; the notice and tip last ids keep their
		// previous values.
		this.setBulletin_lastid(msgs.latestId);
		this.list = msgs.items;
		return true;
	}

	/**
	 * Value holder for the total, three per-kind counts and three last ids. Its fields have
	 * package access, so Messages increments the counts without setters.
	 */
	public static class MessageUpdateInfo {
		final Messages messages;
		int totalnum;
		String bulletinLastid;
		String noticeLastid;
		String tipLastid;
		int bulletinNum;
		int noticeNum;
		int tipNum;

		public MessageUpdateInfo(Messages messages) {
			this.messages = messages;
		}
		public MessageUpdateInfo(Messages messages,int totalnum,int bulletinNum,int noticeNum,int tipNum,String bulletinLastid,String noticeLastid,String tipLastid) {
			this.messages = messages;
			this.totalnum = totalnum;
			this.bulletinNum =bulletinNum;
			this.noticeNum = noticeNum;
			this.tipNum = tipNum;
			this.bulletinLastid = bulletinLastid;
			this.noticeLastid = noticeLastid;
			this.tipLastid = tipLastid;
		}
		public int getTotalnum() {
			return totalnum;
		}
		public void setTotalnum(int totalnum) {
			this.totalnum = totalnum;
		}
		public String getBulletin_lastid() {
			return bulletinLastid;
		}
		public void setBulletin_lastid(String bulletinLastid) {
			this.bulletinLastid = bulletinLastid;
		}
		public String getNotice_lastid() {
			return noticeLastid;
		}
		public void setNotice_lastid(String noticeLastid) {
			this.noticeLastid = noticeLastid;
		}
		public String getTip_lastid() {
			return tipLastid;
		}
		public void setTip_lastid(String tipLastid) {
			this.tipLastid = tipLastid;
		}
		public int getBulletin_num() {
			return bulletinNum;
		}
		public void setBulletin_num(int bulletinNum) {
			this.bulletinNum = bulletinNum;
		}
		public int getNotice_num() {
			return noticeNum;
		}
		public int getTip_num() {
			return tipNum;
		}	
	}
}
