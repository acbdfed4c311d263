package alrinor.goodstar.activity.recommend;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.CartItemCheckedListener;
import unnamed.CartItemLongClickListener;

import alrinor.goodstar.R;
import alrinor.goodstar.dataclass.Product;
import alrinor.goodstar.view.ProductRemoteImageView;

/**
 * One cart cell. It inflates shopping_cart_grid_item and holds the child views that setValue
 * fills.
 */
public class ShoppingCartItemAdapter$ShoppingCartItemLayout extends LinearLayout {
	public final ShoppingCartItemAdapter adapter;
	private ProductRemoteImageView productImage;
	private TextView titleText;
	private TextView valueText;
	private TextView sizeText;
	private CheckBox checkBox;

	private Context context;
	private RelativeLayout contentView;

	// 供外部的监听器类访问context
	public static Context getItemContext(ShoppingCartItemAdapter$ShoppingCartItemLayout layout) {
		return layout.context;
	}

	public ShoppingCartItemAdapter$ShoppingCartItemLayout(ShoppingCartItemAdapter adapter, Context context,
			int position) {
		super(context);
		this.adapter = adapter;
		this.context = context;
		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with a null root, so the XML root's layout params are dropped and the view is
		// added with LinearLayout defaults.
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
		// The position is fixed at creation; setValue does not replace this listener.
		contentView.setOnLongClickListener(new CartItemLongClickListener(this, adapter,
				context, position));
	}

	public void setValue(Product product, int position) {
		// The default icon is set before the URL so it shows until the remote image loads.
		this.productImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
		this.productImage.setDefaultImage(R.drawable.icon);
		this.productImage.setImageUrl(product.getImgNetparams(context, 100,
				100));

		this.titleText.setText(product.getTitleWithColor());
		this.valueText.setText(product.getValue());
		this.sizeText.setText(product.getCurrentSize());

		// A new listener on each bind, so checking reports the position currently bound.
		CartItemCheckedListener listener = new CartItemCheckedListener(
				this, position);
		this.checkBox.setOnCheckedChangeListener(listener);
	}

}
