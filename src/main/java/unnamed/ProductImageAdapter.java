/*
 * Gallery adapter for product images on the product page. The count, view ids and URL arrays come
 * from a pluggable image source, and getView builds or reuses a square ProductRemoteImageView. The
 * cell size comes either from the product_imgsize dimension or from a pixel size given by the
 * caller, depending on the constructor.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import alrinor.goodstar.R;
import alrinor.goodstar.activity.recommend.ProductInfoActivity;
import alrinor.goodstar.activity.recommend.ProductInfoSlidingDrawer;
import alrinor.goodstar.view.ProductRemoteImageView;

public class ProductImageAdapter extends BaseAdapter{
	
	final ProductInfoActivity activity;
	
    private Context context;
    private ProductInfoSlidingDrawer.ImgAdapterInterface imgAdapter;
    
    /**
     * Width and height of each cell in pixels; both constructors set it before any view is built.
     */
    private int itemSize;
    
    int styleId;  

    public ProductImageAdapter(ProductInfoActivity activity, Context context, ProductInfoSlidingDrawer.ImgAdapterInterface imgAdapter) {
    	this.activity = activity;
        this.context = context;
        this.imgAdapter = imgAdapter;
        // Reads the first Gallery styleable attribute, with 0 as the fallback, and recycles the
        // TypedArray right after, as that class requires.
        TypedArray aAttr = context.obtainStyledAttributes(R.styleable.Gallery);  
        styleId = aAttr.getResourceId(0, 0);
        aAttr.recycle();
        itemSize = (int) context.getResources().getDimension(R.dimen.product_imgsize);
    }
    
    /**
     * Same as the first constructor, except that the caller picks the cell size instead of the
     * dimension resource; for example, 200 gives 200 by 200 pixel cells.
     */
    public ProductImageAdapter(ProductInfoActivity activity, Context context, int itemSize, ProductInfoSlidingDrawer.ImgAdapterInterface imgAdapter) {
    	this.activity = activity;
        this.context = context;
        this.imgAdapter = imgAdapter;
        TypedArray aAttr = context.obtainStyledAttributes(R.styleable.Gallery);  
        styleId = aAttr.getResourceId(0, 0);
        aAttr.recycle();
        this.itemSize = itemSize;
    }

    @Override
    public int getCount() {
        // The count is read from the source on each call, so it follows any change there once a
        // data-set change is notified.
        return imgAdapter.getCount();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions; no other stable id is kept.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {  
        ProductRemoteImageView imageView;  
        // Only a newly built view gets the scale type and layout params; a recycled view keeps the
        // ones it has.
        if (convertView == null) {  
        	imageView = new ProductRemoteImageView(context);  
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setLayoutParams(new Gallery.LayoutParams(itemSize,itemSize));  
            
        } else {  
            imageView = (ProductRemoteImageView) convertView;  
        }  
        // View id and default image are set on every bind, so a recycled view does not keep a
        // previous item's settings.
        imageView.setId(imgAdapter.getID());
        imageView.setDefaultImage(R.drawable.no_productimg);
        String[] url = imgAdapter.getImgUrl(position);
        // With a null URL array, only the no_productimg default is shown.
        if(url!=null)
        	imageView.setImageUrl(position,url);

        return imageView;
    }  
}
