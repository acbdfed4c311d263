package alrinor.goodstar.activity.city;

/**
 * @功能 自定义搜索过滤器(继承SearchFilter)
 */
public class SearchFilter$AlrinorSearchFilter extends SearchFilter
{
	private SearchFilter$WrongLetterWarn wrongLetterWarn;

	public SearchFilter$AlrinorSearchFilter(SearchFilter$WrongLetterWarn wrongLetterWarn)
	{
		this.wrongLetterWarn = wrongLetterWarn;
	}

	/**
	 * Rejects ASCII digits and punctuation; space, letters and non-ASCII characters pass.
	 */
	public boolean isAllowed(char a)
	{
		boolean isAllowed = true;
		if(a > ' ' && a <= '@')
			isAllowed = false;
		if(a >= '[' && a <= '`')
			isAllowed = false;
		if(a >= '{' && a <= '~')
			isAllowed = false;
		// Also fires for invalid characters already in the field, because filter checks them too.
		if(!isAllowed)
			wrongLetterWarn.showErr();
		return isAllowed;
	}
}
