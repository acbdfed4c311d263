/*
 * An InputFilter that strips inserted characters rejected by isAllowed. Every rejected character,
 * whether in the inserted text or in the existing text before and after the edit, is reported
 * through onInvalidCharacter, all between the onStart and onStop hooks. AlrinorSearchFilter
 * rejects ASCII digits and punctuation and raises a warning callback.
 */
package alrinor.goodstar.activity.city;

import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

/**
 * @功能 搜索过滤器
 */
public abstract class SearchFilter implements InputFilter
{
	/**
	 * Set false in the constructor and not changed anywhere in this code, so rejected characters
	 * are deleted.
	 */
	private boolean allowInvalid;  //是否允许输入非法内容、默认为false

	SearchFilter()
	{
		allowInvalid = false;
	}

	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
	{
		onStart();
		for(int i = 0; i < dstart; i++)
		{
			char a = dest.charAt(i);
			if(!isAllowed(a))
				onInvalidCharacter(a);
		}

		// Returning null tells Android to accept the source text unchanged, which happens when
		// nothing was rejected.
		SpannableStringBuilder builder = null;
		int keptCount = 0;
		for(int i = start; i < end; i++)
		{
			char a = source.charAt(i);
			if(isAllowed(a))
				keptCount++;
			else
			{
				if(allowInvalid)
					keptCount++;
				else
				{
					if(builder == null)
					{
						builder = new SpannableStringBuilder(source, start, end);
						// keptCount becomes the index in builder where the next character lands.
						// For source "ab1c", '1' at i=2 sets keptCount to 2, deleting it leaves
						// "abc", and 'c' then raises keptCount to 3.
						keptCount = i - start;
					}
					builder.delete(keptCount, keptCount + 1);
				}
				onInvalidCharacter(a);
			}
		}

		for(int i = dend; i < dest.length(); i++)
		{
			char a = dest.charAt(i);
			if(!isAllowed(a))
				onInvalidCharacter(a);
		}

		onStop();
		return builder;
	}

	public void onInvalidCharacter(char a)
	{
	}

	public void onStart()
	{
	}

	public void onStop()
	{
	}

	public abstract boolean isAllowed(char a);

	/**
	 * @功能 自定义搜索过滤器(继承SearchFilter)
	 */
	public static class AlrinorSearchFilter extends SearchFilter
	{
		private SearchFilter.WrongLetterWarn wrongLetterWarn;

		public AlrinorSearchFilter(SearchFilter.WrongLetterWarn wrongLetterWarn)
		{
			this.wrongLetterWarn = wrongLetterWarn;
		}

		public boolean isAllowed(char a)
		{
			boolean isAllowed = true;
			// The three ranges reject '!' through '@' (digits and symbols), '[' through '`', and
			// '{' through '~'. Space, letters and non-ASCII characters pass. showErr also fires
			// when the filter scans the existing text.
			if(a > ' ' && a <= '@')
				isAllowed = false;
			if(a >= '[' && a <= '`')
				isAllowed = false;
			if(a >= '{' && a <= '~')
				isAllowed = false;
			if(!isAllowed)
				wrongLetterWarn.showErr();
			return isAllowed;
		}
	}

	/**
	 * @功能 非法字符警示接口
	 */
	public static interface WrongLetterWarn
	{
		void showErr();
	}
}
