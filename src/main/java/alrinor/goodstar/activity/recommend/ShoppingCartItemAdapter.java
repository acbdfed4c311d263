package alrinor.goodstar.activity.recommend;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import alrinor.goodstar.dataclass.Product;
import alrinor.goodstar.dataclass.ShoppingCart;

/**
 * Adapter for one cart page. The page's products are fetched once in the constructor, so showing a
 * changed cart needs new adapters, as buildPageGrids creates.
 */
public class ShoppingCartItemAdapter extends BaseAdapter {

	private Context context;

	private ShoppingCart cart;
	private ArrayList<Product> items;

	private int page;

	// 以下静态方法供外部的监听器类访问私有成员
	public static int getPage(ShoppingCartItemAdapter adapter) {
		return adapter.page;
	}

	public static ShoppingCart getCart(ShoppingCartItemAdapter adapter) {
		return adapter.cart;
	}

	public ShoppingCartItemAdapter(Context context, ShoppingCart cart, int page) {
		Log.d("ShoppingCartItemAdapter", String.valueOf(page));
		this.cart = cart;
		this.context = context;
		this.page = page;
		// A null cart gives an empty page with a count of 0.
		if (cart == null) {
			this.items = new ArrayList<Product>();
		} else {
			this.items = cart.getProductItemsByPage(page);
		}
		Log.d("ShoppingCartItemAdapter", "items.size = " + items.size()
				+ " when page = " + page);
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		// Returns the position itself, not the product.
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ShoppingCartItemAdapter$ShoppingCartItemLayout contentView;
		if (convertView == null) {
			// 构建购物车商品视图
			contentView = new ShoppingCartItemAdapter$ShoppingCartItemLayout(this, this.context, position);
		} else {
			// setValue rebinds the content and the check listener. The long-click listener keeps
			// the position the view was created with.
			contentView = (ShoppingCartItemAdapter$ShoppingCartItemLayout) convertView;
		}
		contentView.setValue(this.items.get(position), position);
		return contentView;
	}
}
