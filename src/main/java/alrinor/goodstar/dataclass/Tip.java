package alrinor.goodstar.dataclass;

/**
 * A Message whose type tag is always "tip"; the constructors differ only in whether a row id is
 * given.
 */
public class Tip extends Message {
	
	public Tip(int messageRow, String title, String content, String messageId,
			String updatetime, String userId) {
		super(messageRow, title, content, messageId, updatetime, userId, Message.TIP);
	}

	public Tip(String title, String content, String messageId,
			String updatetime, String userId) {
		super(title, content, messageId, updatetime, userId, Message.TIP);
	}

	public Tip() {
		super();
	}

}
