/*
 * Holds a list of CollocationSetPicture read from the JSON key listTag and fetched over the
 * network through an HttpRequest built on CollocationSetPictureSNetManager.
 */
package alrinor.goodstar.dataclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import alrinor.goodstar.common.DataClass;
import alrinor.goodstar.common.HttpRequest;
import alrinor.goodstar.net.impl.CollocationSetPictureSNetManager;

public class CollocationSetPictureS extends DataClass {

	@Expose
	@SerializedName("listTag")
	public List<CollocationSetPicture> list;

	@Override
	public void setDefaultNetStrategy() {
		initDefaultNetStrategy(new HttpRequest(
				new CollocationSetPictureSNetManager()));
	}

	@Override
	public void setDefaultLocalStrategy() {

	}

	@Override
	public void setDefaultParser() {

	}

	@Override
	public boolean copy(DataClass src) {

		// Takes src's list by reference, not as a copy. A null src or another type returns false
		// and leaves this list unchanged.
		if (src != null && src instanceof CollocationSetPictureS) {
			list = ((CollocationSetPictureS) src).list;
			return true;
		}

		return false;
	}

}
