/*
 * A Message whose type both field-setting constructors fix to Message.BULLETIN; the empty
 * constructor keeps Message's field default, which is also BULLETIN.
 */
package alrinor.goodstar.dataclass;

/**
 * 公告消息
 *
 */
public class Bulletin extends Message
{
	public Bulletin(int messageRow, String title, String content,
			String messageId, String updatetime, String userId)
	{
		super(messageRow, title, content, messageId, updatetime, userId, Message.BULLETIN);
	}
	
	public Bulletin(String title, String content,
			String messageId, String updatetime, String userId)
	{
		super(title, content, messageId, updatetime, userId, Message.BULLETIN);
	}
	
	public Bulletin()
	{
	}
}
