package alrinor.goodstar.dataclass;

import android.content.Context;

import alrinor.goodstar.R;
import alrinor.goodstar.AlrinorPreferences;
import alrinor.goodstar.common.Logger;

/**
 * suit_type_values, suitTypeNames and suitTypeDrawables are parallel: index k describes one suit
 * type in all three, so they must grow together.
 */
public class SuitTypeData {
	public static final int[] suit_type_values=new int[]{0,1};//序列值和下方的序列名要对应上
	//三个数组一一对应
	public static final String[] suitTypeNames ={"男装",        "女装"};//序列名
	public static final int[] suitTypeDrawables=new int[]{R.drawable.weather_maleicon, R.drawable.weather_femaleicon};
	
	public static final String no_choice_value="-1";//没有选择,唯一序列值
	/**
	 * Throws if names and values differ in length, so a mismatch shows up early.
	 */
	public static  int getSuitTypeSize() {
		int size=suitTypeNames.length;
		if(size!=suit_type_values.length)
			throw new RuntimeException("suitType  数据 异常！");
		return size;
	}
	/**
	 * Marks each type whose value is stored. Empty entries are skipped, and a stored -1 matches
	 * nothing, so no choice gives all false. A non-numeric entry makes parseInt throw.
	 */
	public static boolean[] getInitialSelectState(Context context) {
		String[] local_suitTypes=AlrinorPreferences.getCurrentSuitTypes(context);	
		boolean[] initial=new boolean[suitTypeNames.length];
		for(int i=0;i<local_suitTypes.length;i++)
		{
			if("".equals(local_suitTypes[i]))//当为该值的时候，不处理
				continue;
			int localValue=Integer.parseInt(local_suitTypes[i]);
			for(int k=0;k<suitTypeNames.length;k++)
			{
				if(localValue==suit_type_values[k])
					initial[k]=true;
			}
		}
		return initial;
	}
	/**
	 * Joins selected values with ":", so {true,true} gives "0:1", stored as {"0","1"}. With
	 * nothing selected it stores {"-1"}. Returns false for a null context or a wrong-length array.
	 */
	public static boolean saveSuitTypes(Context context, boolean[] suitTypeState) {
		if (context == null
				|| suitTypeState.length != suit_type_values.length) {
			return false;
		}
		String result = "";// 保存到SharedPreferences的字符串(用":"把序列值连接起来)
		for (int i = 0; i < suitTypeState.length; i++) { // 保存到SharedPreferences中
			if (suitTypeState[i])
				result += result.equals("") ? suit_type_values[i]
						: ":" + suit_type_values[i];
			Logger.d("SuitTypeData", result);
		}
		return AlrinorPreferences.saveCurrentSuitTypes(context,result.equals("")?no_choice_value.split(":"):result.split(":"));
	}
	
	
	/**
	 * Compares as sets: each value maps to the prime at its index, and the products are compared,
	 * so {"1","0"} and {"0","1"} both give 2*3=6. A -1 first entry counts as every type. Null
	 * input counts as the same.
	 */
	public static boolean isTwoSuitTypesSame(Context context,
			String[] suitSelects) {
		if (context == null || suitSelects == null)
			return true;
		String[] localSuitSelects = AlrinorPreferences
				.getCurrentSuitTypes(context);
		if (suitSelects.length > getSuitTypeSize()
				|| localSuitSelects.length > getSuitTypeSize())// 超出
			throw new RuntimeException(
					"传入的搭配数组的长度或者本地存储的搭配的数组的长度      已经 超出所有的搭配的长度，数据错误！！！");
		if (no_choice_value.equals(localSuitSelects[0])){
			localSuitSelects=toStringArray(suit_type_values);
		}
		if (no_choice_value.equals(suitSelects[0]))
			suitSelects = toStringArray(suit_type_values);
		
		if (localSuitSelects.length == suitSelects.length) {
			// Ten primes cover up to ten types; the largest product, 2*3*...*29 = 6469693230,
			// still fits in a long.
			int[] primePrecision = new int[] { 2, 3, 5, 7, 11, 13, 17, 19, 23, 29 };
			if (getSuitTypeSize() > primePrecision.length)// 如果超过了，则需要修改此处
				throw new RuntimeException("搭配类型超出isTwoSuitTypesSame()方法能比较的长度，请扩充primeArray的序列");
			long localProductValue = primeProduct(toStringArray(suit_type_values),localSuitSelects, primePrecision);
			long selectValue = primeProduct(toStringArray(suit_type_values),suitSelects, primePrecision);
			return localProductValue == selectValue;
		}
		return false;
	}

	/**
	 * Throws when any selected value is not a known type, because findTimes then falls short of
	 * the input length.
	 */
	private static long primeProduct(String[] allSuitTypes,
			String[] selectSuitTypes, int[] prime) {
		if (allSuitTypes.length > prime.length)
			throw new RuntimeException("所有的搭配类型的长度 超出了 质数数组长度");
		int findTimes = 0;// 找到的次数
		long mulitPrime = 1;
		for (int i = 0; i < selectSuitTypes.length; i++) {
			for (int k = 0; k < allSuitTypes.length; ++k)
				if (selectSuitTypes[i].trim().equals(allSuitTypes[k].trim())) {
					mulitPrime *= prime[k];
					findTimes++;
				}
		}
		if (findTimes != selectSuitTypes.length)
			throw new RuntimeException("selectSuitTypes中有元素不在allSuitTypes中！！！！");
		return mulitPrime;
	}

	private static String[] toStringArray(final int[] suitTypes) {
		if(suitTypes==null)
			return null;
		String[] suitTypeString=new String[suitTypes.length];
		for(int i=0;i<suitTypes.length;i++)
			suitTypeString[i]=""+suitTypes[i];
		return suitTypeString;
	}
}
