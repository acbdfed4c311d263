package alrinor.goodstar.dataclass;

import alrinor.goodstar.common.DataClass;
import alrinor.goodstar.common.HttpRequest;
import alrinor.goodstar.net.impl.UpdateNetManager;

/**
 * 客户端 更新信息类
 *
 */
public class Update extends DataClass {

	@Override
	public void setDefaultNetStrategy() {
		initDefaultNetStrategy(new HttpRequest(new UpdateNetManager()));
	}

	@Override
	public void setDefaultParser() {
	}

	@Override
	public void setDefaultLocalStrategy() {

	}

	/**
	 * Copies nothing, for this class has no fields of its own; the reply's head tells the rest.
	 */
	@Override
	public boolean copy(DataClass dataClass) {
		return true;
	}

}
