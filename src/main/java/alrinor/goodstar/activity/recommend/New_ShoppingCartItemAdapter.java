package alrinor.goodstar.activity.recommend;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import alrinor.goodstar.dataclass.ShoppingCart;

/**
 * Rows are backed by the shared cart and the count is read on each call, so call
 * notifyDataSetChanged after the cart changes.
 */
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
		// Returns the position, not a product, so look the product up in the cart by index.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		New_ShoppingCartItemAdapter$ShoppingCartItemLayout layout;
		// Recycled rows keep their layout and are rebound by setValue.
		if(convertView == null) {
			layout = new New_ShoppingCartItemAdapter$ShoppingCartItemLayout(this,context,position);
		}else {
			layout = (New_ShoppingCartItemAdapter$ShoppingCartItemLayout) convertView;
		}
		layout.setValue(position);
		return layout;
	}
	
	public static ShoppingCart getCart(New_ShoppingCartItemAdapter adapter)
	{
		return adapter.cart;
	}
}
