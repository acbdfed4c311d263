/*
 * Handles the result message for loading the drawer's suit products on the handler's thread. A
 * what of 0 hides the loading area, logs each product's name and sets up the product gallery. Any
 * other what shows the loading area with its image removed and a failure text.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import alrinor.goodstar.activity.recommend.ProductInfoSlidingDrawer;

public class SuitProductsHandler extends Handler{

	final ProductInfoSlidingDrawer drawer;
	
	/**
	 * The no-argument Handler constructor binds to the looper of the creating thread, so this must
	 * be built on a thread with a looper, such as the main thread.
	 */
	public SuitProductsHandler(ProductInfoSlidingDrawer drawer) {
		super();
		this.drawer = drawer;
	}

	@Override
	public void handleMessage(Message msg) {
       switch(msg.what){
           case 0:
        	   ProductInfoSlidingDrawer.getLoadingContainer(drawer).setVisibility(View.INVISIBLE);
        	   for (int i = 0; i < ProductInfoSlidingDrawer.getSuitProducts(drawer).count(); i++) {
        		   Log.d("suitProducts", ProductInfoSlidingDrawer.getSuitProducts(drawer).productItemList.get(i).currentProduct.productName);
				}
        	   ProductInfoSlidingDrawer.setupProductGalleryOf(drawer);
               break;
           default:
        	   // The container is shown again so the error text is visible, while the loading
        	   // image is set to GONE so it takes no space.
        	   ProductInfoSlidingDrawer.getLoadingContainer(drawer).setVisibility(View.VISIBLE);
        	   ProductInfoSlidingDrawer.getLoadingImage(drawer).setVisibility(View.GONE);
        	   ProductInfoSlidingDrawer.getLoadingText(drawer).setText("未成功获取商品信息，请稍后再试！");

       }
	}

}
