/*
 * Holds one province with its cities, each city holding areas that carry a name, postcode and
 * address id. Parsing uses an Xmlparser wrapping a ProvinceXmlHandler that receives this object,
 * and addCity and addArea build the lists lazily. Selection is stateful: getAreaNameList records
 * which city was chosen, and getPostCodeByAreaIndex later reads that city and stores the area's
 * address id on the province.
 */
package alrinor.goodstar.dataclass;

import android.util.Log;

import java.util.ArrayList;

import alrinor.goodstar.common.DataClass;
import alrinor.goodstar.common.Xmlparser;
import alrinor.goodstar.parser.impl.ProvinceXmlHandler;

public class Province extends DataClass {
	/**
	 * Fixed table of 31 province names; getIndexByProvinceName returns positions in this order.
	 */
	public static String[] provincelist = new String[] { "北京", "上海", "天津", "重庆", "河北",
			"山西", "内蒙古", "辽宁", "吉林", "黑龙江", "江苏", "浙江", "安徽", "福建", "江西", "山东", "河南",
			"湖北", "湖南", "广东", "广西", "海南", "四川", "贵州", "云南", "西藏", "陕西", "甘肃", "青海",
			"宁夏", "新疆" };

	private String name;
	private String addressid;
	private ArrayList<Province.City> cityList;

	public ArrayList<String> getCityNameList() {
		ArrayList<String> nameList = new ArrayList<String>();
		if (cityList != null) {
			for (int i = 0; i < cityList.size(); i++) {
				nameList.add(cityList.get(i).getName());
			}
		}
		return nameList;
	}
	/**
	 * Index into cityList, set by getAreaNameList. It defaults to 0, so getPostCodeByAreaIndex
	 * reads the first city if no name was matched.
	 */
	private int selectedCityIndex;
	/**
	 * Checks every city, so with duplicate names the areas of all matches are appended, while the
	 * stored index points at the last match.
	 */
	public ArrayList<String> getAreaNameList(String name) {
		ArrayList<String> nameList = new ArrayList<String>();
		if (cityList != null) {
			for (int i = 0; i < cityList.size(); i++) {
				if (cityList.get(i).getName().equals(name)) {
					selectedCityIndex=i;
					nameList.addAll(cityList.get(i).getAreaNameList());
				}
			}
		}
		return nameList;
	}
	
	/*获取市区代码*/
	public String getPostCodeByAreaIndex(int areaIndex) {
		// Call getAreaNameList first so that selectedCityIndex names the intended city. The area's
		// address id is stored on this province as a side effect, and nothing is caught, so a bad
		// index throws.
		setAddressid(cityList.get(selectedCityIndex).getArealList().get(areaIndex).getAddressid());
		return cityList.get(selectedCityIndex).getArealList()
				.get(areaIndex).getPostcode();
	}
	
	/**
	 * Returns "" when cityList is null or empty, because the exception is swallowed.
	 */
	public String getFirstCityName(){
		String str="";
		try{
			str=cityList.get(0).getName();
		}catch(Exception e){}
		return str;
	}
	
	public String getFirstAreaName(){
		String str="";
		try{
			str=cityList.get(0).getFirstAreaName();
		}catch(Exception e){}
		return str;
	}
	
	/**
	 * Returns the first area of the first city with that name. It returns "" when no city matches,
	 * the list is null, or that city has no areas.
	 */
	public String getFirstAreaName(String cityName){
		Log.d("getFirstAreaName", cityName);
		try{
			for(int i=0;i<cityList.size();i++){
				if(cityName.equals(cityList.get(i).getName())){
					return cityList.get(i).getFirstAreaName();
				}
			}
		}catch(Exception e){
		}
		return "";
	}

	public void addCity(Province.City city) {
		if (this.cityList == null) {
			cityList = new ArrayList<Province.City>();
		}
		cityList.add(city);
	}

	/**
	 * Returns the index in provincelist, from 0 to 30. An unknown name gives 9999 and null gives
	 * 99, both outside that range.
	 */
	public int getIndexByProvinceName(String name) {
		if (name != null) {
			for (int i = 0; i < provincelist.length; i++) {
				if (name.equals(provincelist[i])) {
					return i;
				}
			}
			return 9999;
		} else {
			return 99;
		}
	}

	public void setCityList(ArrayList<Province.City> cityList) {
		this.cityList = cityList;
	}

	public ArrayList<Province.City> getCityList() {
		return cityList;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setAddressid(String addressid) {
		this.addressid = addressid;
	}

	public String getAddressid() {
		return addressid;
	}

	@Override
	public void setDefaultNetStrategy() {
	}

	@Override
	public void setDefaultParser() {
		this.initDefaultParser(new Xmlparser(new ProvinceXmlHandler(this)));
	}

	@Override
	public void setDefaultLocalStrategy() {

	}

	@Override
	public boolean copy(DataClass dc) {
		return false;
	}

	/**
	 * Leaf entry holding name, postcode and address id, with a reference to its province.
	 */
	public static class Area {
		private String name;
		private String postcode;
		private String addressid;
		final Province province;

		public Area(Province province) {
			this.province = province;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}

		public void setPostcode(String postcode) {
			this.postcode = postcode;
		}

		public String getPostcode() {
			return postcode;
		}

		public void setAddressid(String addressid) {
			this.addressid = addressid;
		}

		public String getAddressid() {
			return addressid;
		}
	}

	/**
	 * Keeps its areas in arealList, which is created by the first addArea; getFirstAreaName
	 * returns "" when there are none.
	 */
	public static class City {

		private String name;
		private ArrayList<Province.Area> arealList;
		final Province province;

		public City(Province province) {
			this.province = province;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}

		public void setArealList(ArrayList<Province.Area> arealList) {
			this.arealList = arealList;
		}

		public ArrayList<Province.Area> getArealList() {
			return arealList;
		}

		public ArrayList<String> getAreaNameList() {
			ArrayList<String> nameList = new ArrayList<String>();
			if (arealList != null) {
				for (int i = 0; i < arealList.size(); i++) {
					nameList.add(this.arealList.get(i).getName());
				}
			}
			return nameList;
		}

		public void addArea(Province.Area area) {
			if (this.arealList == null) {
				this.arealList = new ArrayList<Province.Area>();
			}
			this.arealList.add(area);
		}

		public String getFirstAreaName(){
			String str="";
			try{
				str=arealList.get(0).getName();
			}catch(Exception e){}
			return str;
		}
	}
}
