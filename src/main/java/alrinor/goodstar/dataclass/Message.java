/*
 * A message record of one of three kinds, bulletin, notice or tip. Title, content, id, time and
 * type are mapped from JSON, and a user ID, row ID and read and deleted flags are kept beside
 * them. MessageDBManager, installed by setDefaultLocalStrategy, handles storage. Static helpers
 * convert the type between its string and int forms and cut text to a 28-character preview.
 */
package alrinor.goodstar.dataclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import alrinor.goodstar.common.DataClass;
import alrinor.goodstar.db.impl.MessageDBManager;

public class Message extends DataClass {

	@Expose
	@SerializedName("title")
	private String title;

	@Expose
	@SerializedName("content")
	private String content;

	@Expose
	@SerializedName("id")
	private String messageId;

	@Expose
	@SerializedName("time")
	private String updatetime;

	/**
	 * These flags carry no JSON annotations and are set through setRead and setDelete.
	 */
	private boolean read;
	private boolean deleted;

	/**
	 * Defaults to BULLETIN, so instances built with the empty constructor are bulletins.
	 */
	@Expose
	@SerializedName("type")
	private String type = Message.BULLETIN;
	/**
	 * Defaults to the string "0" when no user ID is given.
	 */
	private String userId = "0";
	private int rowId;

	public final static String BULLETIN = "bulletin";
	public final static String NOTICE = "notice";
	public final static String TIP = "tip";

	/**
	 * These int codes match the three type strings and are converted by changeTypeToInt and
	 * changeTypeToStr.
	 */
	public final static int TYPE_BULLETIN = 1;
	public final static int TYPE_NOTICE = 2;
	public final static int TYPE_TIP = 3;

	/**
	 * Flag values: deleted and read are both 1, and their opposites are 0. MessageFactory compares
	 * its status against READED.
	 */
	public final static int DELETEED = 1;
	public final static int READED = 1;

	public final static int UNDELETE = 0;
	public final static int UNREAD = 0;
	public final static int TOTOL = 0;

	public final static int BULLETIN_INDEX = 1;
	public final static int NOTICE_INDEX = 2;
	public final static int TIP_INDEX = 3;

	public Message() {

	}

	public Message(int rowId, String title, String content, String messageId,
			String updatetime, String userId, String type) {

		this.rowId = rowId;

		this.title = title;

		this.content = content;

		this.messageId = messageId;

		this.updatetime = updatetime;

		this.userId = userId;

		this.type = type;

	}

	/**
	 * rowId stays 0 with this constructor.
	 */
	public Message(String title, String content, String messageId,
			String updatetime, String userId, String type) {

		this.title = title;

		this.content = content;

		this.messageId = messageId;

		this.updatetime = updatetime;

		this.userId = userId;

		this.type = type;

	}

	public String getTitle() {
		// Null becomes "", whereas getContent returns null as stored.
		return title == null ? "" : title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void set_id(int _id) {
		this.rowId = _id;
	}

	public int get_id() {
		return this.rowId;
	}

	public String getMessageId() {
		return messageId;
	}

	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getUpdatetime() {
		return updatetime;
	}

	public void setUpdatetime(String updatetime) {
		this.updatetime = updatetime;
	}

	public boolean isRead() {
		return read;
	}

	public void setRead(boolean read) {
		this.read = read;
	}

	public boolean isDelete() {
		return deleted;
	}

	public void setDelete(boolean Deleted) {
		this.deleted = Deleted;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getType() {
		return type;
	}

	public static String getPart(String string) {

		// Keeps at most the first 28 chars: a 30-char string loses its last 2, shorter ones pass
		// through unchanged, and null gives "".
		if (string != null) {
			if (string.length() > 28) {
				string = string.substring(0, 28);
			}
		} else {
			string = "";
		}
		return string;
	}

	@Override
	public void setDefaultNetStrategy() {
	}

	@Override
	public void setDefaultLocalStrategy() {
		initDefaultLocalStrategy(new MessageDBManager(this));
	}

	@Override
	public void setDefaultParser() {
	}

	@Override
	public boolean copy(DataClass src) {
		return false;
	}

	public static int changeTypeToInt(String type) {

		// Anything other than bulletin or notice maps to TYPE_TIP, so "notice" gives 2 and "other"
		// gives 3. A null type throws.
		return type.equals(Message.BULLETIN) ? Message.TYPE_BULLETIN : type
				.equals(Message.NOTICE) ? Message.TYPE_NOTICE
				: Message.TYPE_TIP;
	}

	public static String changeTypeToStr(int type) {

		// Any int other than 1 or 2 maps to "tip".
		return type == Message.TYPE_BULLETIN ? Message.BULLETIN
				: type == Message.TYPE_NOTICE ? Message.NOTICE : Message.TIP;
	}

}
