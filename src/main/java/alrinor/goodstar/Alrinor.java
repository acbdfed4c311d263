/*
 * Holds app-wide constants (image sizes in dip, intent action names, storage directory paths,
 * share texts, a default city) and a little mutable static state: cached window width and height,
 * a density value and a running kilobyte total. The window getters fill their cache lazily through
 * AppUtil.initMachineInfo the first time they are called with an activity. The public setters
 * store sizes into that same cache.
 */
package alrinor.goodstar;

import android.app.Activity;

import alrinor.goodstar.util.AppUtil;

public class Alrinor {
	public final static boolean DEBUG=true;
	/**
	 * Returns the cached height. A cached 0 means nothing is stored yet, so it calls
	 * AppUtil.initMachineInfo and then returns whatever is cached, which stays 0 if nothing stored
	 * a value.
	 */
	public static int getWindowHeightInPx(Activity mActivity) {
		// With no activity to measure from, it returns a fixed 480 and leaves the cache as it is.
		if(mActivity==null)
		{
			return 480;
		}
		if (windowHeightPx == 0) {
			AppUtil.initMachineInfo(mActivity);
		}
		return windowHeightPx;
	}

	/**
	 * Synchronized on the class together with add, so a read never lands in the middle of an add.
	 */
	public synchronized static float getTotalKB() {
		return totalKB;
	}

	public static volatile float totalKB = 0;

	/**
	 * Adds under the class lock so calls from two threads do not lose updates, e.g. 1.5 and 2.5
	 * give 4.0.
	 */
	public synchronized static void add(float kb) {
		totalKB += kb;
	}

	/**
	 * Uses the same lazy scheme as the height getter, with 320 as the width when no activity is
	 * given.
	 */
	public static int getWindowWidthInPx(Activity mActivity) {
		if(mActivity==null)
		{
			return 320;
		}
		if (windowWidthPx == 0) {
			AppUtil.initMachineInfo(mActivity);
		}
		return windowWidthPx;
	}

	public static void setWindowHeightInPx(int windowHeightInPx) {
		Alrinor.windowHeightPx = windowHeightInPx;
	}

	public static void setWindowWidthInPx(int windowWidthInPx) {
		Alrinor.windowWidthPx = windowWidthInPx;
	}

	private static int windowHeightPx = 0;

	private static int windowWidthPx = 0;

		/**
		 * Starts at 0 and is not final, so any code may store a density value here.
		 */
		public static float MACHINE_SCALE_DENSITY = 0;
	
// 密度数值小于该数则屏幕很小，大于屏幕之处过大
		public static final  float SCALE_DENSITY_BORDER = 165;
	//宫格图片基准密度宽度
		public static final  float SCALE_DENSITY_CENTER = 200;

	/**
	 * 换货申请的商品图片压缩高度
	 */
	public static final int IMAGE_SIZE_EXCHANGE_PRODUCTIMG = 100;

	/**
	 * 此处单位为dip 订单列表商品图片界面高度
	 */
	public static final int IMAGE_SIZE_ORDERLIST = 80;

	/**
	 * 此处单位为dip 收藏界面的图片高度
	 */
	public static final int IMAGE_SIZE_COLLECT_ITEM = 130;

	/**
	 * 此处单位为dip 申请列表图片高度
	 */
	public static final int IMAGE_SIZE_ACCEPTFORM_ITEM = 80;

	/**
	 * 此处单位为dip 个人信息头像压缩大小
	 */
	public static final int IMAGE_SIZE_USERINFO_AVATAR = 80;

	/**
	 * 此处单位为dip 商品信息界面商品图片压缩高度
	 */
	public static final int IMAGE_SIZE_PRODUCTINFO_PRODUCTIMG = 80;

	/**
	 * 此处单位为dip 订单详细界面图片行压缩大小
	 */
	public static final int IMAGE_SIZE_ORDER_DETAIL_ROW = 80;

	public static final String UPDATE_ACTION = "alrinor.android.alrinorStar.update";
	
	public static final String EXITACTION = "alrinor.android.alrinorOnPalm.exit";
	
	public static final String LOGOUTACTION = "alrinor.android.alrinorOnPalm.logout";
	
/**
 * 购物车设计
 */
	public static final String SHOPCARTPHONE = ""; 
		
	/**
	 * These directory paths begin with a slash and carry no root, so they read as suffixes to join
	 * onto a base path, e.g. base + IMGFILE_DIR.
	 */
	public final static String SPLASH_PIC_DIR = "/alrinor_app/splashPic";
	
	public final static String IMGFILE_DIR = "/alrinor_app/img";
	
	/**
	 * 下载文件的目录
	 */
	public final static String DOWNLOAD_DIR = "/alrinor_app/download";

	/**
	 * 下载任务的超时时间
	 */
	public static final int DOWNLOAD_APP_TIMEOUT_LENGTH = 20;

	/**
	 * 选中的TextView字体大小
	 */
	public static final float GALLERY_ITEM_TEXT_SELECTED_SIZE = 20;
	/**
	 * 未选中的TextView字体大小
	 */
	public static final float GALLERY_ITEM_TEXT_UNSELECTED_SIZE = 18;
	
	/**
	 * 选中的TextView字体颜色
	 */
	public static final String GALLERY_ITEM_TEXT_SELECTED_COLOR = "#FF9900";

	/**
	 * A fraction below 1, so multiplying a size by it shrinks the size, e.g. 400 px becomes 300
	 * px.
	 */
	public static final float GALLERY_PIC_SCALE=0.75f;

	/**
	 * 模版数组
	 */
	public static final String[] emailEnds = { "qq.com", "126.com", "163.com",
		"sina.com", "gmail.com", "yahoo.com.cn", "hotmail.com", "139.com",
		"sohu.com" };

	public static final String smsShareContent="刚下载了一个看天气推荐搭配美图的手机软件，挺实用，里面好多美女帅哥哦~快跟我一起用吧！";
	
	public static final String emailShareAddress = "衣度下载地址：http://link.example/email";
	
	public static final String emailShareContent = "明天天气怎么样？应该穿什么衣服？怎样搭配才好看？同城搭配达人有什么活动？想购买达人搭配的服装？手机“衣度”每天为你解决这些烦恼，一款超实用的“气温搭配手册”。<br/> 衣度下载地址：http://link.example/email" +
	"  <br/><br/>【特色功能】<br/>" +
	" 1、全国各地天气预报；<br/>" +
	"2、各地穿衣指数温馨提示；<br/>" +
	"3、穿衣搭配智能推荐；<br/>" +
	"4、时尚达人搭配图库；<br/>" +
	"5、查看搭配商品详情；<br/>" +
	"6、指尖轻松购买搭配商品。<br/><br/>【联系方式 】<br/>" +
	"欢迎提出宝贵意见和建议，期待您的参与。<br/>" +
	"您可以通过以下方式联系我们：<br/>" +
	"微博：http://weibo.com/sampleshop <br/>" +
	"主页：http://app.example/index.html?ref=400 <br/>" +
	"邮箱：feedback@mail.example <br/>" +
	"";
	
	public static final String weiboShareAddress = "http://app.example/index.html?ref=100";
	
	public static final String weiboShareAppContent = "明天天气怎么样？应该穿什么衣服？怎样搭配才好看？同城搭配达人有什么活动？想购买达人搭配的服装？"
		+ " 手机“衣度”每天为你解决这些烦恼，一款超实用的"
		+ " “气温搭配手册”。衣度下载地址：http://app.example/index.html?ref=100";
	
	public static final String smsAddress = "衣度下载地址：http://link.example/sms";
	
	public static final String weiboShareAppImagePath = "app_describe_new.jpg";
	
	public static final String weiboShareSuitContent = "我在@示例账号 看到了这套搭配，觉得挺不错，给点意见呗~~！图片来自:衣度手机客户端(知天气看搭配)http://app.example/index.html?ref=100";
	
	public static final String weiboShareSuitContent1 = "我在@示例账号 看到了这套搭配，觉得挺不错，给点意见呗~！图片来自:衣度手机客户端(知天气看搭配)http://app.example/index.html?ref=100";
	
	/**
	 * 邮件分享标题
	 */
	public static final String emailTitle="";
	
	/**
	 * 购物车电话
	 */
	public static final  String SHOPPINGCART_PHONE="4000000000";
	
	/**
	 * Neither this nor DEFAULT_CITY is final, so any code can reassign them at run time.
	 */
	public static String CITY_NAME="cityName";
	
	public static String DEFAULT_CITY="北京";

	public static String shareCityName []={
		"朝阳","通州","松江","东兴","东乡","河口","黄山","河南","清水河","海南","河西"
	};
}
