/*
 * Builds a product-set panel: a sliding drawer holding a gallery of the set's pictures, plus a
 * title, a source line and an arrow image. The constructor only stores the context and picture.
 * addNavigation inflates the views and must run before the update and drawer methods, which use
 * them. The gallery and its adapter are set up only when the picture has product images, and
 * updateProductInfo later swaps in a new inner image adapter for another picture. Static getters
 * let the drawer and gallery listeners, which receive this object, read its context, suit id,
 * picture and arrow image.
 */
package alrinor.goodstar.activity.recommend;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import unnamed.GalleryDrawerOpenListener;
import unnamed.GalleryDrawerCloseListener;
import unnamed.CollocationImgAdapter;
import unnamed.DrawerPictureImgAdapter;
import unnamed.GalleryItemClickListener;
import unnamed.GalleryImageAdapter;

import alrinor.goodstar.R;
import alrinor.goodstar.dataclass.CollocationSetPicture;

public class ProductGallerySlidingDrawer implements AdapterView.OnItemSelectedListener{

	private Context context;
	private View contentView;
	private SlidingDrawer drawer;
	private Gallery gallery;
	private TextView titleText;
	private TextView sourceText;
	private ImageView bgImage;
	private GalleryImageAdapter galleryAdapter;
	private CollocationSetPicture picture;
	private String suitId;
	
	public ProductGallerySlidingDrawer(Context _context, CollocationSetPicture _picture){		
		context = _context;		
		this.picture = _picture;
	}

	public void setSuitID(String id) {
		this.suitId = id;
	}
	
	public LinearLayout addNavigation(){		
		// The context is cast to Activity, so an Activity must be passed in.
		LayoutInflater fac=((Activity)context).getLayoutInflater();
		LinearLayout ll = new LinearLayout(context);
		// Inflating with attach set to true puts the layout inside ll. contentView is then ll
		// itself, and ll is what callers add to their screen.
		contentView = fac.inflate(R.layout.product_detail_collocation,ll, true);
		//小部件
		drawer = (SlidingDrawer)contentView.findViewById(R.id.collocation_drawer);
		titleText = (TextView)contentView.findViewById(R.id.AboutTitle);
		sourceText = (TextView)contentView.findViewById(R.id.Source);
		gallery = (Gallery)contentView.findViewById(R.id.CollocationGallery);
		bgImage = (ImageView)contentView.findViewById(R.id.CollocationBackground);
		//填充数据
		if(picture.productImageList!=null && picture.productImageList.size() > 0 ){
			bindGallery();  //填充该组数据
		}
		drawer.setOnDrawerOpenListener(new GalleryDrawerOpenListener(this));
		drawer.setOnDrawerCloseListener(new GalleryDrawerCloseListener(this));
		
		return ll;
	}
	
	public void updateProductInfo(CollocationSetPicture _picture){
		this.titleText.setText(_picture.suitTitle);
		// A null model name falls back to a fixed default source label; bindGallery does the same.
		if(_picture.model.modelName!=null)	
		this.sourceText.setText("来自："+_picture.model.modelName);
		else
		this.sourceText.setText("来自："+"示例达人");
		// Replaces only the inner image adapter; the gallery keeps the GalleryImageAdapter set in
		// bindGallery.
		galleryAdapter.setImgAdapter(new CollocationImgAdapter(this,_picture));
	}
	
	private void bindGallery(){
		titleText.setText(picture.suitTitle);
		if(picture.model.modelName!=null)		
		sourceText.setText("来自："+picture.model.modelName);
		else
		sourceText.setText("来自："+"示例达人");
		// Scrolling animates over 1500 ms, and setSelection(0, true) below animates to the first
		// picture.
		gallery.setAnimationDuration(1500);
    	gallery.setOnItemSelectedListener(this);
    	galleryAdapter = new GalleryImageAdapter(this,context,new DrawerPictureImgAdapter(this));
    	gallery.setAdapter(galleryAdapter);
    	gallery.setSelection(0, true);
    	gallery.setOnItemClickListener(new GalleryItemClickListener(this));
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	
	}
	
	/**
	 * The arrow points down while the drawer is open and up when it is closed.
	 */
	public void onDrawerOpened(){	
		bgImage.setBackgroundResource(R.drawable.alrinor_arrow_down);
	}
	
	public void onDrawerClosed(){		
		bgImage.setBackgroundResource(R.drawable.alrinor_arrow_up);
	}
	
	public static Context getContext(ProductGallerySlidingDrawer ps){
		return ps.context;
	}
	
	public static String getSuitId(ProductGallerySlidingDrawer ps){
		return ps.suitId;
	}
	
	public static CollocationSetPicture getPicture(ProductGallerySlidingDrawer ps){
		return ps.picture;
	}
	
	public static ImageView getBgImage(ProductGallerySlidingDrawer ps){
		return ps.bgImage;
	}
	
}
