package alrinor.goodstar.activity.recommend;

/**
 * 接口-产品画廊图片适配器的数据来源
 */
public interface ProductInfoSlidingDrawer$ImgAdapterInterface{
	int getID();
	
	int getCount();
	
	/**
	 * Returns every image URL for one position, not a single URL.
	 */
	String[] getImgUrl(int position);
	
}
