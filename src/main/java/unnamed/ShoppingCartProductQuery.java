/*
 * Loads the cart's products from alrinor_shoppingcart, newest first, keeping only rows that are
 * neither deleted nor bought, and maps each row to a Product.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import alrinor.goodstar.common.LocalStrategy;
import alrinor.goodstar.dataclass.Product;
import alrinor.goodstar.db.impl.ShoppingCartDBManager;

public class ShoppingCartProductQuery implements LocalStrategy.Querys<Product> {
    final ShoppingCartDBManager dbManager;

    public ShoppingCartProductQuery(ShoppingCartDBManager shoppingCartDBManager) {
        dbManager = shoppingCartDBManager;
    }

    @Override
    public String getSQL() {
        // _id is aliased to id for reading, while the ordering still uses _id, newest insert
        // first.
        return "select _id id,suitpublishid,suitid,product_skuid," +
                "productcode,img,title,color,value,size " +
                "from alrinor_shoppingcart " +
                "where isdelete=? and isbuy=? " +
                "order by _id desc";
    }

    @Override
    public String[] getArgs() {
        // Both flags are bound as "0": isdelete, then isbuy, in placeholder order.
        return new String[]{"0", "0"};
    }

    @Override
    public List<Product> doByCursor(Cursor cursor) {

        List<Product> productInfo = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                // Arguments run id as an int, then suitpublishid, suitid, product_skuid,
                // productcode, img, title, color, value and size as strings. All but the first are
                // strings, so swapping two of them would still compile; they must follow Product's
                // parameter order.
                productInfo.add(new Product(
                        cursor.getInt(cursor.getColumnIndex("id")),
                        cursor.getString(cursor.getColumnIndex("suitpublishid")),
                        cursor.getString(cursor.getColumnIndex("suitid")),
                        cursor.getString(cursor.getColumnIndex("product_skuid")),
                        cursor.getString(cursor.getColumnIndex("productcode")),
                        cursor.getString(cursor.getColumnIndex("img")),
                        cursor.getString(cursor.getColumnIndex("title")),
                        cursor.getString(cursor.getColumnIndex("color")),
                        cursor.getString(cursor.getColumnIndex("value")),
                        cursor.getString(cursor.getColumnIndex("size"))));
            }
        } catch (Exception e) {
            // A read error is logged and ends the loop, and products read before it stay in the
            // result.
            e.printStackTrace();
        }

        // Returns a new list on each call, empty when no row matches.
        return productInfo;
    }
}
