/*
 * Message subclass whose two argument constructors fix the type to Message.NOTICE; the no-argument
 * constructor sets nothing itself.
 */
package alrinor.goodstar.dataclass;

public class Notice extends Message {

	public Notice(int messageRow, String title, String content, String messageId,
			String updatetime, String userId) {
		super(messageRow, title, content, messageId, updatetime, userId, Message.NOTICE);
	}

	public Notice(String title, String content, String messageId,
			String updatetime, String userId) {
		super(title, content, messageId, updatetime, userId, Message.NOTICE);
	}
	
	public Notice(){
		
	}


}
