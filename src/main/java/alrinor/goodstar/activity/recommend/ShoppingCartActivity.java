/*
 * Shows the shopping cart as swiped pages of at most PAGE_SIZE products under a row of indicator
 * dots, and checks the phone number entered before an order is committed. Each page is a
 * two-column GridView with its own ShoppingCartItemAdapter. The BasicActivity hooks set the layout
 * and views, and prepareData hands a LoadCartDataTask to the base class. The listener and task
 * classes constructed here reach the private members through the static accessors, such as
 * initCartPage and getPhoneStatus. buildPageGrids computes pageCount, which setCurPage then reads,
 * so the grids must be rebuilt before the dots are redrawn.
 */
package alrinor.goodstar.activity.recommend;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.regex.Pattern;

import unnamed.CartPageFlipListener;
import unnamed.CartPageListener;
import unnamed.ClearCartClickListener;
import unnamed.ClearCartConfirmListener;
import unnamed.CommitOrderClickListener;
import unnamed.ClearCartCancelListener;
import unnamed.LoadCartDataTask;
import unnamed.OpenTermsListener;

import alrinor.goodstar.R;
import alrinor.goodstar.Alrinor;
import alrinor.goodstar.AlrinorPreferences;
import alrinor.goodstar.common.BasicActivity;
import alrinor.goodstar.common.BasicActivity.DataTask;
import alrinor.goodstar.dataclass.ShoppingCart;
import alrinor.goodstar.view.ScrollLayout;

public class ShoppingCartActivity extends BasicActivity {

    private ScrollLayout pageScroll;
    private LinearLayout pageIndicator;
    private RelativeLayout bottomBar;
    private GridView gridView;

    /**
     * One cart instance is shared with every page adapter built from it and handed to outside code
     * through getCart.
     */
    private ShoppingCart cart = new ShoppingCart();

    /**
     * Set by buildPageGrids and read by setCurPage for the number of dots.
     */
    private int pageCount;

    public static final int PAGE_SIZE = 4;

    private TextView clearCartText;
    private EditText phoneEdit;
    private Button submitButton;

    // 以下静态方法供外部的监听器和任务类访问私有成员
    public static ShoppingCart getCart(ShoppingCartActivity activity) {
        return activity.cart;
    }

    public static void applyRightOnClick(ShoppingCartActivity activity, View.OnClickListener listener) {
        activity.setRightOnClick(listener);
    }

    public static void showProgress(ShoppingCartActivity activity, String msg) {
        activity.showProgressMsg(msg);
    }

    public static void runDataTask(ShoppingCartActivity activity, BasicActivity.DataTask task) {
        activity.prepareData(task);
    }

    public static void openClearConfirm(ShoppingCartActivity activity) {
        activity.showClearConfirm();
    }

    public static void displayProgressMsg(ShoppingCartActivity activity, String msg) {
        activity.showProgressMsg(msg);
    }

    public static int getPhoneStatus(ShoppingCartActivity activity) {
        return activity.checkPhoneStatus();
    }

    public static void initCartPage(ShoppingCartActivity activity) {
        activity.setupCartPage();
    }

    @Override
    protected void setPageCode() {

    }

    @Override
    protected void findView() {
        setLeftVisible(true);
        setTitle("购物车");
        setRightBg(getResources().getDrawable(R.drawable.btn_check));

        pageScroll = (ScrollLayout) findViewById(R.id.cart_page_layout);
        pageIndicator = (LinearLayout) this.findViewById(R.id.layout_cur_page);

        clearCartText = (TextView) this.findViewById(R.id.cart_clean_cart);
        clearCartText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        clearCartText.setOnClickListener(new OpenTermsListener(this));
    }

    @Override
    protected void getIntentParams() {
        // no params.
    }

    @Override
    protected void setlayout() {
        this.setContentView(R.layout.shopping_cart);
    }

    @Override
    protected void prepareData() {
        // Delegates to the overload that takes a task, passing a LoadCartDataTask bound to this
        // activity.
        prepareData(new LoadCartDataTask(this));
    }

    private void buildPageGrids() {
        int colWidth = Alrinor.getWindowWidthInPx(this);
        int count = cart.getProductCount();
        // count / PAGE_SIZE is integer division, already rounded down before Math.ceil sees it.
        // One page is added for a partial last page and taken back when count divides evenly. For
        // example, 5 products give 1 + 1 = 2 pages, 8 give 2 + 1 - 1 = 2, and 0 give 0 + 1 - 1 =
        // 0.
        pageCount = (int) Math.ceil(count / PAGE_SIZE) + 1;
        if (count % PAGE_SIZE == 0) {
            pageCount--;
        }
        Log.d("setGrid", "shoppingCart.count() = " + String.valueOf(count));
        Log.d("setGrid", "pagecount = " + String.valueOf(pageCount));

        // gridView is non-null only after an earlier build; in that case the pages that build
        // added are removed before new ones go in.
        if (gridView != null) {
            pageScroll.removeAllViews();
        }
        for (int i = 0; i < pageCount; i++) {
            gridView = new GridView(this);
            gridView.setNumColumns(2);
            gridView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.FILL_PARENT));
            gridView.setVerticalSpacing(18);
            // Each of the two columns gets half the window width in pixels.
            gridView.setColumnWidth(colWidth / 2);
            gridView.setGravity(Gravity.CENTER);
            gridView.setSelector(R.drawable.grid_single_selected_color3);
            // The adapter receives the whole cart and the page index and takes its own slice of
            // products for page i.
            ShoppingCartItemAdapter itemAdapter = new ShoppingCartItemAdapter(this, cart, i);
            gridView.setAdapter(itemAdapter);
            pageScroll.addView(gridView);
        }
    }

    private void showClearConfirm() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ShoppingCartActivity.this);
        builder.setMessage("您确定要清空购物车吗？").setTitle("提示").setPositiveButton("确定",
                new ClearCartConfirmListener(this)).setNegativeButton("取消",
                new ClearCartCancelListener(this)).create().show();
    }

    private void setupCartPage() {
        // Looks the views up again even though findView already set pageScroll and pageIndicator,
        // and also fetches the bottom bar and phone field, which findView does not.
        pageScroll = (ScrollLayout) findViewById(R.id.cart_page_layout);
        pageIndicator = (LinearLayout) findViewById(R.id.layout_cur_page);
        bottomBar = (RelativeLayout) findViewById(R.id.rlay_cart_submit_fixed_submit);
        phoneEdit = (EditText) this.findViewById(R.id.cart_form_phonenum);
        // An empty saved number leaves the field untouched.
        String phone = AlrinorPreferences.getUserPhone(this);
        // 设置手机中的默认手机号码
        if (!"".equals(phone)) {
            phoneEdit.setText(phone);
        }

        // The scroll area is stretched to the full display height before the grids are built.
        pageScroll.getLayoutParams().height = getWindowManager().getDefaultDisplay().getHeight();
        pageScroll.setVisibility(View.VISIBLE);
        // Order matters: buildPageGrids sets pageCount, which setCurPage uses to draw the dots.
        buildPageGrids();
        this.setCurPage();

        pageScroll.setPageListener(new CartPageListener(this));

        // 添加右点击事件
        setRightOnClick(new ClearCartClickListener(this));

        submitButton = (Button) this.findViewById(R.id.btn_cart_buy);
        submitButton.setOnClickListener(new CommitOrderClickListener(this));
    }

    /**
     * Rebuilds every dot on each call, marking only the one whose index equals the scroll layout's
     * current screen; with pageCount 0 the row is left empty.
     */
    public void setCurPage() {
        pageIndicator.removeAllViews();
        for (int i = 0; i < pageCount; i++) {
            ImageView imageview = new ImageView(this);
            Log.d("setCurPage", "i = " + String.valueOf(i));
            Log.d("setCurPage", "curPage.getCurScreen() = "
                    + String.valueOf((pageScroll.getCurScreen())));
            if (i != pageScroll.getCurScreen()) {
                imageview.setBackgroundResource(R.drawable.page_off);
            } else {
                imageview.setBackgroundResource(R.drawable.page_on);
            }
            pageIndicator.addView(imageview);
        }
    }

    public void updateUI() {
        pageScroll.getLayoutParams().height = this.getWindowManager().getDefaultDisplay()
                .getHeight();
        // With products, the pages and dots are rebuilt and a CartPageFlipListener replaces the
        // listener set earlier. With none, the pages are hidden and a message is shown instead,
        // while the old grids stay in the hidden layout.
        if (cart.getProductCount() > 0) {
            buildPageGrids();
            setCurPage();
            pageScroll.setPageListener(new CartPageFlipListener(this));
        } else {
            pageScroll.setVisibility(View.INVISIBLE);
            showProgressMsg("购物车中没有商品哦，亲！");
        }
    }

    public void startWebViewAct(String htmlName, Activity fromActivity, Class toActivity,
            String title) {
        // The intent names fromActivity as its source, but this activity's startActivity launches
        // it.
        Intent intentDeitail = new Intent(fromActivity, toActivity);
        Bundle bundle = new Bundle();
        bundle.putString(WEBVIEW_HTML_NAME_KEY, htmlName);
        // A null title is stored as an empty string so the extra is always present.
        if (title == null) {
            title = "";
        }

        bundle.putString(WEBVIEW_TITLE_KEY, title);
        intentDeitail.putExtras(bundle);
        startActivity(intentDeitail);
    }

    /**
     * 手机号码为空返回1，不合法或者非数字返回2，未选择商品返回3；否则保存号码并返回0
     */
    private int checkPhoneStatus() {
        // Checks run in order and stop at the first failure, so product selection is checked only
        // for a well-formed number, and the number is stored in the cart only when 0 is returned.
        // The pattern must match the whole string, so any non-digit fails. For example,
        // 12345678901 returns 0 or 3 depending on selection, ten-digit 1234567890 returns 2, and
        // an empty field returns 1.
        int phoneStatus = 0;
        String phone = phoneEdit.getText().toString();
        if (phone.equals("")) {
            phoneStatus = 1;
        } else if (phone.length() < 11 || !Pattern.compile("[0-9]*").matcher(phone).matches()) {
            phoneStatus = 2;
        } else if (!cart.isChoosed()) {
            phoneStatus = 3;
        } else {
            cart.setPhone(phone);
        }
        return phoneStatus;
    }
}
