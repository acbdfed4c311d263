/*
 * Supplies the JSON request parameters for committing a cart by delegating to
 * ShoppingCart.commitNetParamsOf with the wrapped cart.
 */
package unnamed;

import alrinor.goodstar.common.DataClass.NetParams;
import alrinor.goodstar.dataclass.ShoppingCart;

public class ShoppingCartNetParams extends NetParams {

	final ShoppingCart cart;
	
	public ShoppingCartNetParams(ShoppingCart cart) {
		super();
		this.cart = cart;
	}

	@Override
	public String[][] getNetParamsForJson() {

		return ShoppingCart.commitNetParamsOf(cart);
	}

}
