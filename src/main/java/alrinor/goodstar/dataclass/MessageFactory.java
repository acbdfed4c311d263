/*
 * Builds a Bulletin, Notice or Tip from raw fields, turning the int message and user IDs into
 * strings, so 42 becomes "42".
 */
package alrinor.goodstar.dataclass;

public class MessageFactory
{
	public static Message createMessage(String type, int messageRow, String title, String content, String time,
			 int status, int messageID, int userID)
	{
		Message message = null;
		
		// type must equal one of the three type strings; otherwise message stays null and setRead
		// below fails.
		if(Message.BULLETIN.equals(type))
		    message = new Bulletin(messageRow, title, content, messageID + "", time, userID + "");
		
		if(Message.NOTICE.equals(type))
		    message = new Notice(messageRow, title, content, messageID + "", time, userID + "");
		
		if(Message.TIP.equals(type))
		    message = new Tip(messageRow, title, content, messageID + "", time, userID + "");
		
		// Only status 1 (READED) marks the message read; any other value leaves it unread.
		if(status==Message.READED)
			message.setRead(true);
		else
			message.setRead(false);
		
		return message;
	}
}
