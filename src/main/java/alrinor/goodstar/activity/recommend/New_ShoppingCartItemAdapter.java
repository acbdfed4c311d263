/*
 * Supplies one row per cart product to the cart list. It reads the count and the products straight
 * from the cart it was given, so the list shows whatever that shared cart holds when it is
 * notified. Rows are ShoppingCartItemLayout views that inflate their layout once and are rebound
 * by setValue for each position, including rows that Android hands back for reuse. Each row's
 * checkbox reflects the product's isEditable flag and gets a listener bound to the row's current
 * index.
 */
package alrinor.goodstar.activity.recommend;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import alrinor.goodstar.dataclass.ShoppingCart;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import unnamed.CartItemEditClickListener;
import alrinor.goodstar.R;
import alrinor.goodstar.dataclass.Product;
import alrinor.goodstar.view.ProductRemoteImageView;

public class New_ShoppingCartItemAdapter extends BaseAdapter{
	private Context context;
    private ShoppingCart cart;
    public New_ShoppingCartItemAdapter(Context  context,ShoppingCart _cart) {
    	cart = _cart;
    	this.context = context;
	}
	@Override
	public int getCount() {
		return cart.getProductCount();
	}

	@Override
	public Object getItem(int position) {
		// Returns the boxed position, not the product; code that needs the product must fetch it
		// from the cart by index.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		New_ShoppingCartItemAdapter.ShoppingCartItemLayout layout;
		if(convertView == null) {
			layout = new New_ShoppingCartItemAdapter.ShoppingCartItemLayout(this,context,position);
		}else {
			// The cast relies on recycled views having come from this adapter's getView.
			layout = (New_ShoppingCartItemAdapter.ShoppingCartItemLayout) convertView;
		}
		// Runs for new and recycled rows alike, so every field and the checkbox listener are reset
		// to this position's product.
		layout.setValue(position);
		return layout;
	}
	
	public static ShoppingCart getCart(New_ShoppingCartItemAdapter adapter)
	{
		return adapter.cart;
	}

	public static class ShoppingCartItemLayout extends LinearLayout
	{
		public final New_ShoppingCartItemAdapter adapter;
		private ProductRemoteImageView productImage;
		public WindowManager.LayoutParams layoutParams;
		private TextView titleText;
		private TextView valueText;
		private TextView sizeText;
		private CheckBox checkBox;
		private RelativeLayout rootView;
		private Context context;
		public ShoppingCartItemLayout(New_ShoppingCartItemAdapter adapter,Context context,int index) {
			super(context);
			this.adapter = adapter;
			this.context = context;

			LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			// Inflated without a parent, then added as the only child of this LinearLayout.
			rootView = (RelativeLayout)layoutInflater.inflate(R.layout.my_collection_item, null); 
			productImage = (ProductRemoteImageView)rootView.findViewById(R.id.ItemImage);
			titleText = (TextView)rootView.findViewById(R.id.Item_Title);
			valueText = (TextView)rootView.findViewById(R.id.modle);
			sizeText = (TextView)rootView.findViewById(R.id.ItemSize);
			checkBox = (CheckBox)rootView.findViewById(R.id.Editable);
			this.addView(rootView);
		}
		public  void setValue(int index)
		{
			Product product = New_ShoppingCartItemAdapter.getCart(adapter).getProductByIndex(index);

			productImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
			productImage.setDefaultImage(R.drawable.sns_feeds_preview);
			// The index is passed along with URL parameters built for a 100 by 100 image.
			productImage.setImageUrl(index, product.getImgNetparams(context, 100, 100));
			titleText.setText(product.getTitleWithColor());
			valueText.setText(product.getValue());
			sizeText.setText(product.getCurrentSize());
			checkBox.setChecked(product.isEditable);
			// A new listener is made on each bind, so a recycled row's checkbox acts on its
			// current index rather than the one it was first built for.
			checkBox.setOnClickListener(new CartItemEditClickListener(this,index));
		}
		public static CheckBox getCheckBox(New_ShoppingCartItemAdapter.ShoppingCartItemLayout layout)
		{
			return layout.checkBox;
		}
	}
}
