package alrinor.goodstar.dataclass;

import alrinor.goodstar.common.DataClass;
import alrinor.goodstar.common.HttpRequest;
import alrinor.goodstar.common.Xmlparser;
import alrinor.goodstar.db.impl.UserDBManager;
import alrinor.goodstar.net.impl.LoginNetManager;
import alrinor.goodstar.parser.impl.LoginXmlHandler;

/**
 * 用户类
 *
 */
public class User extends DataClass {
	private String userId;
	private String password;

	@Override
	public void setDefaultNetStrategy() {
		initDefaultNetStrategy(new HttpRequest(new LoginNetManager()));
	}

	/**
	 * The XML handler and the database manager both receive this instance, so login parsing and
	 * local storage are tied to this user object.
	 */
	@Override
	public void setDefaultParser() {
		initDefaultParser(new Xmlparser(new LoginXmlHandler(this)));
	}

	@Override
	public void setDefaultLocalStrategy() {
		initDefaultLocalStrategy(new UserDBManager(this));
	}

	public String getUserID() {
		return userId;
	}

	public void setUserID(String _userId) {
		this.userId = _userId;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String _password) {
		this.password = _password;
	}

	/**
	 * Always returns false and leaves userId and password as they were.
	 */
	@Override
	public boolean copy(DataClass dataClass) {
		return false;
	}

}
