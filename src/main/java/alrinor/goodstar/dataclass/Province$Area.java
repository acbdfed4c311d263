package alrinor.goodstar.dataclass;

/**
 * The leaf of province, city and area. getPostCodeByAreaIndex reads its postcode and address id.
 */
public class Province$Area {
	private String name;
	private String postcode;
	private String addressid;
	final Province province;

	public Province$Area(Province province) {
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
