package alrinor.goodstar.dataclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubjectList$Subject {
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
	public SubjectList$Subject(SubjectList subjectList) {
		owner=subjectList;
	}
}
