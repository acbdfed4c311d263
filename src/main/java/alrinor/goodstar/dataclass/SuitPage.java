package alrinor.goodstar.dataclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import alrinor.goodstar.common.DataClass;
import alrinor.goodstar.common.HttpRequest;
import alrinor.goodstar.net.impl.SubjectSuitsNetManager;

/**
 * 内部只保存当前的一组集合数据.不做集合的存储
 *
 */
public class SuitPage extends DataClass {
	/**
	 * Only the current page of photos is kept; copy replaces it and never appends to earlier
	 * pages.
	 */
	@Expose
	@SerializedName("suitList")
	public List<WeekCloth.PhotoInfo> suitPhotos;

	@Expose
	@SerializedName("pageCount")
	public int pageCount;

	@Expose
	@SerializedName("totalCount")
	public int totalCount;

	@Override
	public void setDefaultNetStrategy() {
		initDefaultNetStrategy(new HttpRequest(
				new SubjectSuitsNetManager()));
	}

	@Override
	public void setDefaultParser() {
	}

	@Override
	public void setDefaultLocalStrategy() {

	}

	/**
	 * Null or non-SuitPage input returns false and leaves this page as it was; otherwise takes the
	 * other page's list reference and both counts.
	 */
	@Override
	public boolean copy(DataClass dataClass) {
		if (null == dataClass || !(dataClass instanceof SuitPage))
			return false;
		else {
			SuitPage subject = (SuitPage) dataClass;
			this.suitPhotos = subject.suitPhotos;
			this.pageCount=subject.pageCount;
			this.totalCount=subject.totalCount;
		}
		return true;
	}
}
