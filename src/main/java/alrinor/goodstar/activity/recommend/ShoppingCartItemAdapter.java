/*
 * Supplies the grid for one cart page. The constructor asks the cart for that page's products once
 * and keeps them, and each cell is a ShoppingCartItemLayout wrapping an inflated
 * shopping_cart_grid_item. Every bind sets the product image, title, price and size. It also
 * attaches a check-change listener and a long-click listener that carry the cell's position within
 * the page, while getPage and getCart expose the rest to those listeners.
 */
package alrinor.goodstar.activity.recommend;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import alrinor.goodstar.dataclass.Product;
import alrinor.goodstar.dataclass.ShoppingCart;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import unnamed.CartItemCheckedListener;
import unnamed.CartItemLongClickListener;
import alrinor.goodstar.R;
import alrinor.goodstar.view.ProductRemoteImageView;

public class ShoppingCartItemAdapter extends BaseAdapter {

	private Context context;

	private ShoppingCart cart;
	/**
	 * Read once at construction from the cart for this page.
	 */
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
		// A null cart gives an empty page rather than failing, so getCount returns 0.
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

	/**
	 * getItem and getItemId both return the position within this page, not a product or cart
	 * index.
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ShoppingCartItemAdapter.ShoppingCartItemLayout contentView;
		if (convertView == null) {
			// 构建购物车商品视图
			contentView = new ShoppingCartItemAdapter.ShoppingCartItemLayout(this, this.context, position);
		} else {
			// setValue rebinds the content, the check listener and the long-click listener.
			contentView = (ShoppingCartItemAdapter.ShoppingCartItemLayout) convertView;
		}
		contentView.setValue(this.items.get(position), position);
		return contentView;
	}

	public static class ShoppingCartItemLayout extends LinearLayout {
		public final ShoppingCartItemAdapter adapter;
		private ProductRemoteImageView productImage;
		private TextView titleText;
		private TextView valueText;
		private TextView sizeText;
		private CheckBox checkBox;

		private Context context;
		private RelativeLayout contentView;

		// 供外部的监听器类访问context
		public static Context getItemContext(ShoppingCartItemAdapter.ShoppingCartItemLayout layout) {
			return layout.context;
		}

		public ShoppingCartItemLayout(ShoppingCartItemAdapter adapter, Context context,
				int position) {
			super(context);
			this.adapter = adapter;
			this.context = context;
			LayoutInflater mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// The inflated layout is added as the only child of this LinearLayout; its views are
			// looked up once here and reused on every setValue.
			contentView = (RelativeLayout) mInflater.inflate(
					R.layout.shopping_cart_grid_item, null);
			this.productImage = (ProductRemoteImageView) contentView
					.findViewById(R.id.cart_layout_img);
			this.titleText = (TextView) contentView
					.findViewById(R.id.cart_layout_title);
			this.valueText = (TextView) contentView
					.findViewById(R.id.cart_layout_price_market);
			this.sizeText = (TextView) contentView
					.findViewById(R.id.cart_layout_size);
			this.checkBox = (CheckBox) contentView
					.findViewById(R.id.cart_layout_checkiscolaection);
			this.addView(contentView);
			// setValue replaces this listener with one for the position it binds.
			contentView.setOnLongClickListener(new CartItemLongClickListener(this, adapter,
					context, position));
		}

		public void setValue(Product product, int position) {
			this.productImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
			this.productImage.setDefaultImage(R.drawable.icon);
			// Images are requested at 100 by 100 through the product's own parameter builder.
			this.productImage.setImageUrl(product.getImgNetparams(context, 100,
					100));

			this.titleText.setText(product.getTitleWithColor());
			this.valueText.setText(product.getValue());
			this.sizeText.setText(product.getCurrentSize());

			// A fresh check listener replaces the old one on each bind, so a recycled cell reports
			// its new position.
			CartItemCheckedListener listener = new CartItemCheckedListener(
					this, position);
			this.checkBox.setOnCheckedChangeListener(listener);
			contentView.setOnLongClickListener(new CartItemLongClickListener(this, adapter,
					context, position));
		}

	}
}
