/*
 * Holds one login account's user ID, access token and access secret as a DataClass that can be
 * cached in the local database. setDefaultLocalStrategy installs an AccessInfoDBManager bound to
 * this object, and createToDB fetches the local strategy and asks it to create a record from this
 * object. No network strategy or parser is set.
 */
package alrinor.goodstar.dataclass;

import android.content.Context;

import alrinor.goodstar.common.DataClass;
import alrinor.goodstar.db.impl.AccessInfoDBManager;

/**
 * 微博登陆帐号信息，可以缓存于db
 *
 */
public class AccessInfo extends DataClass
{
	private String userID;
	
	private String accessToken;
	
	private String accessSecret;

	public AccessInfo()
	{
	}

	public AccessInfo(String userID, String accessToken, String accessSecret)
	{
		this.userID = userID;
		this.accessToken = accessToken;
		this.accessSecret = accessSecret;
	}

	public String getUserID()
	{
		return userID;
	}

	public void setUserID(String userID)
	{
		this.userID = userID;
	}

	public String getAccessToken()
	{
		return accessToken;
	}

	public void setAccessToken(String accessToken)
	{
		this.accessToken = accessToken;
	}

	public String getAccessSecret()
	{
		return accessSecret;
	}

	public void setAccessSecret(String accessSecret)
	{
		this.accessSecret = accessSecret;
	}
	
	public boolean getSecretFromDB(String userid)
	{
		return true;
	}
	
	@Override
	public boolean copy(DataClass src)
	{
		// instanceof is already false for null. On a match, all three fields are taken from src by
		// reference.
		if (src == null || !(src instanceof AccessInfo))
			return false;
		
		AccessInfo ai = (AccessInfo)src;
		this.userID = ai.userID;
		this.accessSecret = ai.accessSecret;
		this.accessToken = ai.accessToken;
		return true;
	}
	
	public void createToDB(Context context)
	{
		((AccessInfoDBManager)getLocalStrategy(context)).create(this);
	}
	

	@Override
	public void setDefaultNetStrategy()
	{

	}

	@Override
	public void setDefaultLocalStrategy()
	{
		initDefaultLocalStrategy(new AccessInfoDBManager(this));
	}

	@Override
	public void setDefaultParser()
	{
	}
	
}
