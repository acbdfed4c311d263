package alrinor.goodstar.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;

/**
 * 字符串工具类
 */
public class StringUtils {

	/**
	 * 检查是否为空字符串
	 * 
	 * <pre>
	 * StringUtils.isBlank(null)      = true
	 * StringUtils.isBlank(&quot;&quot;)        = true
	 * StringUtils.isBlank(&quot; &quot;)       = true
	 * StringUtils.isBlank(&quot;bob&quot;)     = false
	 * StringUtils.isBlank(&quot;  bob  &quot;) = false
	 * </pre>
	 * 
	 */
	public static boolean isBlank(String str) {
		// Only space, tab, CR and LF count as blank; any other character, even other Unicode
		// whitespace, makes the string non-blank.
		if (str == null || "".equals(str))
			return true;
		for (int i = 0; i < str.length(); i++) {
			char ch = str.charAt(i);
			if (ch != ' ' && ch != '\t' && ch != '\r' && ch != '\n') {
				return false;
			}
		}
		return true;
	}

	/**
	 * 去空格；null 返回空字符串
	 * 
	 * @param s
	 * @return
	 */
	public static String trim(String s) {
		if (s == null) {
			return "";
		} else {
			return s.trim();
		}
	}

	/**
	 * 替换字符串资源
	 * @param context
	 * @param strId 字符串资源Id
	 * @param instead 替换"(*)"的字符串
	 * @return
	 */
	public static String replaceStringResource(Context context,int strId,String instead){
		String str = context.getString(strId);
		// Replaces every "(*)" in the resource text, not only the first.
		return str.replace("(*)", instead);
	}
	
	/**
	 * 将地区名字转换成SpannableString
	 * 括号前换行，将括号内的内容变成小字体；
	 * 
	 * 规则：花都(重庆市…
	 *      花都
	 *   (重庆市…
	 * @param areaName
	 * @return
	 */
	public static SpannableString areaNameGenerate(String areaName) {
		if(areaName==null){
			return new SpannableString("");
		}
		
		//不包含"("的情况
		if (areaName.indexOf("(") == -1) {
			return new SpannableString(areaName);
		}

		StringBuilder sb = new StringBuilder(areaName);
		int index1 = sb.indexOf("(");
		// Uses the first "(" and first ")"; if ")" is missing or comes first the difference is
		// negative and nothing is cut.
		int index2 = sb.indexOf(")");
		if (index2 - index1 > 5) { // 括号内容过长，截断并加".."
			sb.insert(index1 + 5, "..");
			// Example "AB(123456789)": the insert gives "AB(1234..56789)", start is 9, end is 14,
			// and the result is "AB(1234..)". Four characters are kept; "(1234)" has difference 5
			// and stays whole.
			int start = sb.indexOf("(") + 5 + "..".length();
			int end = sb.indexOf(")");
			sb.delete(start, end);
		}
		sb.insert(sb.indexOf("("), "\n"); // 换行
		
		//获取"("的开始位置
		int fontSizeStartOffset = sb.indexOf("(");
		// The 11dip span runs from "(" to the end, so any text after ")" is small too.
		SpannableString areaNameSpannableStr = new SpannableString(sb);
		//括号内地址小字体显示
		areaNameSpannableStr.setSpan(new AbsoluteSizeSpan(11, true), fontSizeStartOffset,
				sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); 

		return areaNameSpannableStr;
	}
	

}
