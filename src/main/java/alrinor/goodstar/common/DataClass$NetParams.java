package alrinor.goodstar.common;

/**
 * 网络请求数据参数的对象原子类
 * 
 */
public abstract class DataClass$NetParams{
	/**
	 * 返回参数名和参数值的字符串数组形式,null如果没有参数
	 * */
	public String[] getNetParams(){
		// The default null means no parameters. Subclasses override this to supply them.
		return null;
	}

	/**
	 * 返回参数名和参数值的二维字符串数组形式，null如果没有参数
	 * */
	public String[][] getNetParamsForJson(){
		return null;
	}
}
