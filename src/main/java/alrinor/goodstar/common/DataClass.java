/*
 * Base data object that pulls data from the network, parses it and persists it through pluggable
 * strategies. A network load first runs the subclass default hooks for the net strategy and
 * parser, then passes NetParams to the strategy, takes its raw string and parses it into this
 * object. Each database operation first runs setDefaultLocalStrategy, then initDBHelper with the
 * context, then one strategy call, and turns any exception from that call into false. curPageNum
 * and ifmore back paged loading for subclasses that implement DataIncrease.
 */
package alrinor.goodstar.common;

import android.content.Context;
import android.util.Log;

import java.io.InputStream;

/**
 * 数据对象原子类，所有的数据对象都应该包含这些元素，具体的值由不同的额继承者实现
 */
public abstract class DataClass {
	protected NetStrategy netStrategy;
	protected Parser parser;
	protected LocalStrategy localStrategy;
	protected int curPageNum;
	protected boolean ifmore;
	
	/**   
	 * 初始化默认网络连接策略,已设置时不覆盖
	 *   
	 * @param netStrategy
	 *            网络策略   
	 */
	public void initDefaultNetStrategy(NetStrategy netStrategy) {
		// Unlike the parser and local-strategy setters, this keeps an existing strategy rather
		// than overwriting it.
		if(this.netStrategy==null){
			this.netStrategy = netStrategy;
		}
	}   
	
	/**   
	 * 初始化默认文档解析器   
	 *     
	 * @param parse   
	 *            解析器    
	 */
	public void initDefaultParser(Parser parse) {
		parser = parse;
	}   
	
	/**
	 * 初始化默认本地数据操作策略
	 *
	 * @param localStrategy
	 *            数据库操作策略
	 */
	public void initDefaultLocalStrategy(LocalStrategy localStrategy) {
		this.localStrategy = localStrategy;
	} 
	
	
	
	/**   
	 * 用策略设置的解析器来进行解析   
	 *   
	 * @param str  
	 *            数据源  
	 * @return 是否成功  
	 */
	public boolean parser(String str) {
		// A null parser or a null string gives false without parsing; an exception thrown by the
		// parser is printed and also gives false.
		if (parser != null && str != null) {
			try {
				return parser.parser(str);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return false;
	}
	
	/**   
	 * 执行文档解析   
	 *   
	 * @param is   
	 *            解析数据源   
	 *   
	 * @return 解析是否成功   
	 */
	private boolean parseStream(InputStream is) {
		if (parser != null && is != null) {
			try {
				return parser.parser(is);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return false;
	}   
	
	/**
	 * 建立网络链接获取数据 并设置到自身.
	 * 
	 * @param netParams
	 *            网络请求数据
	 */
	public boolean getDataClassFromNet(DataClass.NetParams netParams) {
		Log.d("getDataClassFromNet","....begin");
		// The subclass defaults must leave netStrategy non-null, because it is used without a
		// check on the following lines.
		setDefaultNetStrategy();
		setDefaultParser();
		initNetStrategyParams(netParams);
		String xmlStr = netStrategy.getNetReturn();
		return parser(xmlStr);
	}   
	
	/**   
	 * 通过网络策略初始化网络策略参数   
	 *   
	 * @param params   
	 *            网络策略参数   
	 */
	protected void initNetStrategyParams(DataClass.NetParams params) {
		netStrategy.initParams(params);
	}   
	    
	/**
	 * 设置网络策略为默认
	 * */
	public abstract void setDefaultNetStrategy();
	/**
	 * 设置解析器为默认
	 * */
	public abstract void setDefaultParser();
	/**
	 * 设置本地数据操作方式为默认
	 * */
	public abstract void setDefaultLocalStrategy();
	
	/**   
	 * 仅做网络请求并返回网络请求策略中的NetResponse.
	 *   
	 * @param netStrategy   
	 *            网络策略   
	 */
	public NetResponse doNetWork(NetStrategy netStrategy) {
		// Uses the strategy passed in, not this object's field, and parses nothing.
		return netStrategy.getNetResponse();
	}   
	    
	/**
	 * 仅做网络请求并返回网络请求策略中的NetResponse.
	 *
	 * @param netParams
	 *            网络策略参数
	 */
	public NetResponse doNetWork(DataClass.NetParams netParams) {
		// Sets up only the net strategy; no parser is involved.
		setDefaultNetStrategy();
		initNetStrategyParams(netParams);
		return netStrategy.getNetResponse();
	}   
	
	/**   
	 * 通过直接设置xmlStr的方式解析并设置自身.   
	 *   
	 * @param xmlStr   
	 *            网络请求返回xmlStr   
	 */
	public boolean getDataClassFromStr(String xmlStr) {
		setDefaultParser();
		return parser(xmlStr);
	}   
	
	/**   
	 * 通过直接设置InputStream的方式解析并设置自身.   
	 *   
	 * @param is   
	 *            网络请求返回InputStream   
	 */
	public boolean getDataClassFromIs(InputStream is) {
		setDefaultParser();
		return parseStream(is);
	}   
	
	/**   
	 * 通过本地数据库操作策略保存数据   
	 *   
	 * @param context   
	 *            所属Context   
	 */
	public boolean saveToDB(Context context) {
		// initDBHelper sits outside the try, so its exceptions propagate; only exceptions from
		// saveToDB become false.
		setDefaultLocalStrategy();
		localStrategy.initDBHelper(context);
		try {
			localStrategy.saveToDB();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}   
	    
	/**
	 * 通过本地数据库操作策略查询数据
	 *
	 * @param context
	 *            所属Context
	 */
	public boolean findFromDB(Context context) {
		setDefaultLocalStrategy();
		localStrategy.initDBHelper(context);
		try {
			localStrategy.findFromDB();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}   
	/**
	 * 通过本地数据库操作策略删除数据
	 *
	 * @param context
	 *            所属Context
	 */
	public boolean deleteFromDB(Context context) {
		setDefaultLocalStrategy();
		localStrategy.initDBHelper(context);
		try {
			localStrategy.deleteFromDB();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}   
	
	/**
	 * 通过本地数据库操作策略保存或更新已存在的数据
	 *
	 * @param context
	 *            所属Context
	 */
	public boolean updateToDB(Context context) {
		setDefaultLocalStrategy();
		localStrategy.initDBHelper(context);
		try {
			localStrategy.updateToDB();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}   
	
	/**
	 * 获取初始化后的本地数据库操作策略
	 *
	 * @param context
	 *            所属Context
	 */
	public LocalStrategy getLocalStrategy(Context context){
		// Returns the strategy after the same default-and-init steps as the DB methods, so the
		// caller can run its own operations.
		setDefaultLocalStrategy();
		localStrategy.initDBHelper(context);
		return localStrategy;
	};   
	    
	public abstract boolean copy(DataClass dc);   

	/**
	 * 增量类数据对象的对象原子类
	 * 
	 */
	public static interface DataIncrease{
		/**
		 * Paging contract for incremental data: the current page number, plus whether more pages
		 * remain.
		 */
		public int getCurPageNum();
		public void setCurPageNum(int num);
		public boolean ifMore();
		public void setIfMore(boolean ifmore);
	}

	/**
	 * 网络请求数据参数的对象原子类
	 * 
	 */
	public abstract static class NetParams{
		/**
		 * 返回参数名和参数值的字符串数组形式,null如果没有参数
		 * */
		public String[] getNetParams(){
			// The base returns null, meaning no parameters; a subclass overrides whichever form
			// its strategy reads.
			return null;
		}

		/**
		 * 返回参数名和参数值的二维字符串数组形式，null如果没有参数
		 * */
		public String[][] getNetParamsForJson(){
			return null;
		}
	}
}
