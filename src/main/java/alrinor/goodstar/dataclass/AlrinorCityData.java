package alrinor.goodstar.dataclass;

import java.io.Serializable;

public class AlrinorCityData implements Serializable{
	private static final long serialVersionUID = 1L;
	
	public static final int SHOW_CITY=0;//显示城市
	public static final int SHOW_REGION=1;//显示区域
	public static int SHOW_PY=-1;//显示拼音
	
	public String provinceName;
	public String cityName;
	public String cityId;
	public String regionName;
	public int showType=SHOW_CITY;
	public String regionId;
	
	
	
	/**
	 * showType picks the label: SHOW_CITY gives cityName, and any other value gives the region
	 * name before "(", so that character must be present.
	 */
	@Override
	public String toString() {
		if(showType==SHOW_CITY)
			return cityName;
		else{
			//返回所有的  “  (”  的 字符左边的部分  即“pu(普陀区)”，返回"pu"
			return regionName.substring(0, regionName.indexOf("("));
		}
	}

}
