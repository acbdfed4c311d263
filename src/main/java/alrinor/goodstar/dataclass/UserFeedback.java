package alrinor.goodstar.dataclass;

import alrinor.goodstar.common.DataClass;
import alrinor.goodstar.common.HttpRequest;
import alrinor.goodstar.net.impl.UserFeedbackNetManager;

/**
 * 客户端 用户反馈信息类
 *
 */
public class UserFeedback extends DataClass {
	/**
	 * Plain fields filled in by the caller; copy always returns false, so they are never taken
	 * from another object.
	 */
	public String phone;
	public String email;
	public String content;

	@Override
	public void setDefaultNetStrategy() {
		initDefaultNetStrategy(new HttpRequest(
				new UserFeedbackNetManager()));
	}

	@Override
	public void setDefaultParser() {
	}

	@Override
	public void setDefaultLocalStrategy() {

	}

	@Override
	public boolean copy(DataClass dataClass) {
		return false;
	}

}
