/*
 * DataClass whose only configured strategy is network access, through an HttpRequest wrapping a
 * NewSplashPicNetManager; no local strategy or parser is installed, and copy returns false.
 */
package alrinor.goodstar.dataclass;

import alrinor.goodstar.common.DataClass;
import alrinor.goodstar.common.HttpRequest;
import alrinor.goodstar.net.impl.NewSplashPicNetManager;

public class NewSplashPicsInfo extends DataClass {

	@Override
	public boolean copy(DataClass dc) {
		return false;
	}

	@Override
	public void setDefaultLocalStrategy() {
	}

	@Override
	public void setDefaultNetStrategy() {
		this.initDefaultNetStrategy(new HttpRequest(new NewSplashPicNetManager()));
	}

	@Override
	public void setDefaultParser() {
		
	}

}
