package alrinor.goodstar.activity.city;

/**
 * @功能 非法字符警示接口
 */
public interface SearchFilter$WrongLetterWarn
{
	/**
	 * Called once per rejected character, so it may run several times for one edit.
	 */
	void showErr();
}
