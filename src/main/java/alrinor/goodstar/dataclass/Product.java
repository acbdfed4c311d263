/*
 * Product record that Gson fills from JSON and that ProductDBManager stores locally. setSkuid(int)
 * applies a chosen size by copying skuId and size from sizeOptions. The getImgNetparams methods
 * describe image requests as a five-part parameter array, and photo2ImgUrl builds a full request
 * URL. addShoppingCartDB stamps the suit ids before saving, and isEditable also serves as the
 * selection flag read by ShoppingCart.
 */
package alrinor.goodstar.dataclass;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import alrinor.goodstar.common.DataClass;
import alrinor.goodstar.common.Logger;
import alrinor.goodstar.db.impl.ProductDBManager;
import alrinor.goodstar.util.AppUtil;

public class Product extends DataClass {
	@Expose @SerializedName("productName") public String productName;
	@Expose @SerializedName("productCode") public String productCode;
	@Expose @SerializedName("styleId") public String styleId;
	@Expose @SerializedName("material") public String material;
	@Expose @SerializedName("color") private String color;
	@Expose @SerializedName("price") public String price;
	@Expose @SerializedName("sizeOption") public List<Product.SizeOption> sizeOptions;
	@Expose @SerializedName("photo") public String photo;
	@Expose @SerializedName("vPrice") public String vPrice;
	@Expose @SerializedName("hasStorage") public String hasStorage;
	
	private String imgUrl;
	
	public Product(){}
	
	/**
	 * value becomes price and size becomes currentSize. Fields not passed in, such as sizeOptions
	 * and material, stay null.
	 */
	public Product(int id, String suitPublishId, String suitId, String skuid,String productCode,
			String photo, String title, String color, String value,String size) {
		super();
		productId = id;
		this.suitPublishId = suitPublishId;
		this.suitid = suitId;
		this.skuid = skuid;
		this.productCode = productCode;
		this.photo = photo;
		this.title = title;
		this.color = color;
		this.price = value;
		this.currentSize = size;
	}

	@Override
	public void setDefaultLocalStrategy() {
		this.initDefaultLocalStrategy(new ProductDBManager(this));
	};

	@Override
	public void setDefaultNetStrategy() {
		
	}

	@Override
	public void setDefaultParser() {
	}

	public String getImgUrl() {
		return imgUrl;
	}
	
	public List<Product> brotherProductList;// 当前详情页的同款不同色的列表
	
	private boolean buy;
	public static final int BUY = 1;
	public static final int UNBUY = 0;

	private boolean deleted;
	public static final int DELETEED = 1;
	public static final int UNDELETE = 0;

	/**
	 * Set through ShoppingCart.edit. ShoppingCart treats true as selected when building commit
	 * parameters and in isChoosed.
	 */
	public boolean isEditable = false;
	
	private String skuid;
	private String title;
	
	private int productId;
	public String suitPublishId;
	public String suitid;

	public String getTitleWithColor() {
		return title;
	}

	public void setEditable(boolean editable) {
		isEditable = editable;
	}

	public void setSkuid(String id) {
		skuid = id;
	}
	/**
	 * Takes skuId and size from sizeOptions at index; for example, index 1 of sizes [S, M] gives M
	 * and its skuId. A null list or out-of-range index throws before either field changes, and the
	 * exception is swallowed, so both keep their old values.
	 */
	public void setSkuid(int index) {
		try {
			skuid = sizeOptions.get(index).skuId;
			currentSize = sizeOptions.get(index).size;
		} catch(Exception e){}
	}
	public String getSkuid() {
		return skuid;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	public String getTitle() {
		return title;
	}
	
	public void setColor(String color) {
		this.color = color;
	}
	public String getColor() {
		return color;
	}
	
	public void setValue(String value) {
		this.price = value;
	}
	public String getValue() {
		return price;
	}
	
	public void set_id(int id) {
		productId = id;
	}
	public int get_id() {
		return productId;
	}
	
	public void setBuy(boolean b) {
		buy = b;
	}
	
	public boolean isBuy() {
		return buy;
	}
	
	public void setDelete(boolean b) {
		deleted = b;
	}
	public boolean isDelete() {
		return deleted;
	}

	@Override
	public boolean copy(DataClass dc) {
		return false;
	}
	
	/**
	 * Builds the image request URL from the trimmed photo name, a big image type, an 80 by 80 size
	 * and productCode. photo must be non-null, or trim throws.
	 */
	public String photo2ImgUrl() {
		StringBuilder sb = new StringBuilder();
		sb.append("http://img.shop.example/mobileapp/mobile/accept/productCenterAction!getImg.do").append("?imgName=").append(photo.trim())
		.append("&imgType=big").append("&width=").append(80)
				.append("&height=").append(80).append("&productCode=")
				.append(productCode);
		return sb.toString();
	}
	private String currentSize;
	
	public String getCurrentSize(){
		return currentSize;
	}
	
	/**
	 * Returns the sizes in sizeOptions order; sizeOptions must be non-null.
	 */
	public ArrayList<String> getAllsize(){
		ArrayList<String> sizeList = new ArrayList<String>();
		for(int i=0;i<this.sizeOptions.size();i++){
				sizeList.add(this.sizeOptions.get(i).size);
		}
		return sizeList;
	}
	
	/**
	 * A null, empty or literal "null" photo is replaced in the field itself by a fixed file name,
	 * so later calls and photo2ImgUrl see that name too. The array holds the name, "small", width,
	 * height and productCode, with both sizes taken from AppUtil.dip2px for 80.
	 */
	public String[] getImgNetparams(Context context) {
		if((photo != null)&&(!(photo.equals("")))&&(!(photo.equals("null")))){
			
		}else {
			Logger.d("IMG URL", "getImgNetparams  photo = null!!");
			photo="1234567.jpg";
		}
		return new String[]{photo, "small", AppUtil.dip2px(context, 80)+"",AppUtil.dip2px(context, 80)+"", productCode};
	}
	
	/**
	 * Same fallback as the method above, but width and height are passed in separately.
	 */
	public String[] getImgNetparamsW(Context context,int width,int hight) {
		if((photo != null)&&(!(photo.equals("")))&&(!(photo.equals("null")))){
			
		}else {
			Logger.d("IMG URL", "getImgNetparams  photo = null!!");
			photo="1234567.jpg";
		}
		return new String[]{photo, "small", AppUtil.dip2px(context, width)+"",AppUtil.dip2px(context, hight)+"", productCode};
	}
	
	/**
	 * Unlike the two methods above, this one does not check photo, so a null or empty name goes
	 * into the array unchanged.
	 */
	public String[] getImgNetparams(Context context, int sizeW, int sizeH) {
		return new String[]{photo, "small", AppUtil.dip2px(context, sizeW)+"", AppUtil.dip2px(context, sizeH)+"", productCode};
	}
	
	/**
	 * 添加商品到本地数据库
	 */
	public boolean addShoppingCartDB(Context context, String publishId, String suitId) {
		// The suit ids are set before saveToDB so the saved record carries them; they also remain
		// on this object afterwards.
		suitid = suitId;
		suitPublishId = publishId;
		return this.saveToDB(context);
		
	}

	public static class SizeOption {
		@Expose @SerializedName("size") public String size;
		@Expose @SerializedName("skuId") public String skuId;
	}
}
