package alrinor.goodstar.dataclass;

import java.util.ArrayList;

public class Province$City {

	private String name;
	/**
	 * Stays null until the first addArea call or setArealList.
	 */
	private ArrayList<Province$Area> arealList;
	final Province province;

	public Province$City(Province province) {
		this.province = province;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setArealList(ArrayList<Province$Area> arealList) {
		this.arealList = arealList;
	}

	public ArrayList<Province$Area> getArealList() {
		return arealList;
	}

	/**
	 * Names are in area order. Returns an empty list when there are no areas.
	 */
	public ArrayList<String> getAreaNameList() {
		ArrayList<String> nameList = new ArrayList<String>();
		if (arealList != null) {
			for (int i = 0; i < arealList.size(); i++) {
				nameList.add(this.arealList.get(i).getName());
			}
		}
		return nameList;
	}

	public void addArea(Province$Area area) {
		if (this.arealList == null) {
			this.arealList = new ArrayList<Province$Area>();
		}
		this.arealList.add(area);
	}

	/**
	 * Returns an empty string when there are no areas.
	 */
	public String getFirstAreaName(){
		String str="";
		try{
			str=arealList.get(0).getName();
		}catch(Exception e){}
		return str;
	}
}
