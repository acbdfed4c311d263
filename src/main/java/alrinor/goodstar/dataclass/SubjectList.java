package alrinor.goodstar.dataclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import alrinor.goodstar.common.DataClass;
import alrinor.goodstar.common.HttpRequest;
import alrinor.goodstar.net.impl.SubjectListNetManager;

/**
 * Holds the subject list from the server response; setDefaultParser installs nothing, and nothing
 * is kept locally.
 */
public class SubjectList extends DataClass {

	@SerializedName("listTag")
	@Expose
	public List<SubjectList.Subject> subjectList;

	@Override
	public void setDefaultNetStrategy() {
		initDefaultNetStrategy(new HttpRequest(
				new SubjectListNetManager()));
	}

	@Override
	public void setDefaultParser() {
	}

	@Override
	public void setDefaultLocalStrategy() {
		
	}

	/**
	 * Null or non-SubjectList input returns false and changes nothing; otherwise the list
	 * reference is shared, so later edits show in both objects.
	 */
	@Override
	public boolean copy(DataClass dataClass) {
		if (null == dataClass || !(dataClass instanceof SubjectList))
			return false;
		else {
			SubjectList subjectList = (SubjectList) dataClass;
			this.subjectList = subjectList.subjectList;
			
		}
		return true;
	}

	public static class Subject {
		@Expose
		@SerializedName("suitsThemeId")
		public String suitsThemeId;

		@Expose
		@SerializedName("title")
		public String title;

		@Expose
		@SerializedName("themeCover")
		public String themeCover;

		/**
		 * Width and height are kept as strings, so callers must parse them before use.
		 */
		@Expose
		@SerializedName("width")
		public String width;

		@Expose
		@SerializedName("height")
		public String height;
		/**
		 * Each subject is bound to the SubjectList given at construction, and that link cannot be
		 * reassigned.
		 */
		final SubjectList owner;
		public Subject(SubjectList subjectList) {
			owner=subjectList;
		}
	}
}
