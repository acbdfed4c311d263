/*
 * Mutable holder for one image entry: suit id, suit photo id, file URL and two size pairs. Every
 * field stays at its default until its setter is called. CollectReUseableFlowView passes it to its
 * load task and network parameters and logs it through toString.
 */
package alrinor.goodstar.view;

public class FlowTag {
	
	private String suitId;
	private String fileUrl;
	private String suitPhotoId;
	public   final int  what = 1;
	public FlowTag(){
		
	}
	private int width ;
	private int height ;
	private int itemWidth;
	private int itemHeight;
	
	public String getSuitId() {
		return suitId;
	}
	public void setSuitId(String suitId) {
		this.suitId = suitId;
	}
	public String getSuitPhotoId() {
		return suitPhotoId;
	}
	public void setSuitPhotoId(String suitPhotoId) {
		this.suitPhotoId = suitPhotoId;
	}
	public int getItemWidth() {
		return itemWidth;
	}
	public void setItemWidth(int itemWidth) {
		this.itemWidth = itemWidth;
	}
	public void setWidth(int width) {
		this.width = width;
	}
	public int getWidth() {
		return width;
	}
	public void setHeight(int height) {
		this.height = height;
	}
	public int getHeight() {
		return height;
	}
	public void setFileUrl(String fileUrl) {
		this.fileUrl = fileUrl;
	}
	public String getFileUrl() {
		return fileUrl;
	}
	@Override
	public String toString() {
		// Includes every field except itemHeight and the constant what.
		return "suitId = " + suitId +";fileurl = "+fileUrl +";suitPhotoId = " + suitPhotoId + ";width = " + width + ";height = " + height + ";ItemWidth = " + itemWidth + "。"; 
	}
	public int getItemHeight() {
		return itemHeight;
	}
	public void setItemHeight(int itemHeight) {
		this.itemHeight = itemHeight;
	} 
}
