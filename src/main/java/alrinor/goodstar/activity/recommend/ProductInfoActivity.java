/*
 * Shows one product set: it reads a set id and start index from the launching Intent, loads the
 * set's data over the network, and fills a bottom item gallery and a top color gallery. Choosing
 * an item refills the color gallery, and choosing a color refreshes the name, code, value canvas,
 * size list and buy buttons. Listener classes in another package reach the private state through
 * the static accessors. buildFlyAnimation measures the laid-out views to build the add-to-cart
 * flight, and startFlyAnimations plays it. The cart badge is refreshed from ShoppingCart whenever
 * the screen resumes.
 */
package alrinor.goodstar.activity.recommend;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.ProductNetParams;
import unnamed.SoldOutToastClickListener;
import unnamed.SoldOutNoticeClickListener;
import unnamed.SkuSelectedListener;
import unnamed.AddToCartClickListener;
import unnamed.BuyNowClickListener;
import unnamed.CartIconAnimationListener;
import unnamed.CartAnimationEndListener;
import unnamed.ProductAnimationEndListener;
import unnamed.ProductImgSource;
import unnamed.FinishClickListener;
import unnamed.OpenCartClickListener;
import unnamed.ProductDataTask;
import unnamed.ProductColorImgAdapter;
import unnamed.ProductImageAdapter;

import alrinor.goodstar.R;
import alrinor.goodstar.Alrinor;
import alrinor.goodstar.common.BasicActivity;
import alrinor.goodstar.common.DataClassDecorator;
import alrinor.goodstar.common.Logger;
import alrinor.goodstar.dataclass.Product;
import alrinor.goodstar.dataclass.ShoppingCart;
import alrinor.goodstar.dataclass.SuitProducts;
import alrinor.goodstar.util.AppUtil;
import alrinor.goodstar.view.MsgImageView;
import alrinor.goodstar.view.ProductValueView;
import alrinor.goodstar.view.SelectBigGallery;

/**
 * Both galleries report selections to this one onItemSelected; the id of the selected view decides
 * which gallery the event is handled as.
 */
public class ProductInfoActivity extends BasicActivity implements AdapterView.OnItemSelectedListener {

    /**
     * Intent extra keys read by getIntentParams; a missing PRODUCT_INDEX falls back to item 0.
     */
    public static final String KEY_SUIT_ID = "key_suit_id";
	public static final String PRODUCT_INDEX = "product_index";

    // 供unnamed包中的监听器类访问本Activity的成员
    public static AnimationSet setFlyingDotAnimation(ProductInfoActivity activity, AnimationSet animation) {
        // Stores the set and also returns it, so a caller can assign and use it in one expression.
        activity.flyingDotAnimation = animation;
        return animation;
    }

    public static String getSuitId(ProductInfoActivity activity) {
        return activity.suitId;
    }

    public static void buildFlyAnimation(ProductInfoActivity activity, int duration, int flyDuration) {
        activity.buildFlyAnimation(duration, flyDuration);
    }

    public static void setErrorClickListener(ProductInfoActivity activity, View.OnClickListener listener) {
        activity.setErrMsgClickListener(listener);
    }

    public static void showProgress(ProductInfoActivity activity, String msg) {
        activity.showProgressMsg(msg);
    }

    public static AnimationSet setFlyingImageAnimation(ProductInfoActivity activity, AnimationSet animation) {
        activity.flyingImageAnimation = animation;
        return animation;
    }

    public static ImageView getFlyingDot(ProductInfoActivity activity) {
        return activity.flyingDot;
    }

    public static ImageView getFlyingImage(ProductInfoActivity activity) {
        return activity.flyingImage;
    }

    public static Context getAppContext(ProductInfoActivity activity) {
        return activity.appContext;
    }

    public static SuitProducts getSuitProducts(ProductInfoActivity activity) {
        return activity.suitProducts;
    }

    public static void initGallery(ProductInfoActivity activity) {
        activity.initGallery();
    }

    /**
     * Each call goes through the private method below, which replaces the activity's SuitProducts.
     */
    public static boolean requestSuitProducts(ProductInfoActivity activity) {
        return activity.requestSuitProducts();
    }

    public static AnimationSet getFlyingImageAnimation(ProductInfoActivity activity) {
        return activity.flyingImageAnimation;
    }

    public static AnimationSet getFlyingDotAnimation(ProductInfoActivity activity) {
        return activity.flyingDotAnimation;
    }

    public static void startFlyAnimations(ProductInfoActivity activity) {
        activity.startFlyAnimations();
    }

	/**
	 * A fresh SuitProducts replaces any earlier one before the fetch, and the decorator's boolean
	 * result is passed straight back to the caller.
	 */
	private boolean requestSuitProducts() {
		suitProducts = new SuitProducts();
		DataClassDecorator<SuitProducts> decorator = new DataClassDecorator<SuitProducts>(suitProducts);
		return decorator.getDataClassFromNet(new ProductNetParams(this));
	}

    /**
     * 添加动画效果
     */
    private void buildFlyAnimation(int duration, int flyDuration) {
        // Nothing is built unless both flying views were found in the layout, so the animation
        // fields stay as they were.
        if (flyingImage != null && flyingDot != null) {
            int windowHeight = Alrinor.getWindowHeightInPx(this);
            int windowWidth = Alrinor.getWindowWidthInPx(this);
            // 200 px is only the fallback when there is no bottom gallery; otherwise the height of
            // the gallery's parent container is used.
            int sizeHeight = 200;
            if (productGallery != null) {
                View parent = (View) productGallery.getParent();
                sizeHeight = parent.getHeight();
                Logger.d("animation",
                        "productGallery's height=" + sizeHeight + ";windowHeight=" + windowHeight);
            }
            // The flight ends just above the bottom gallery container, so its height comes off the
            // usable window height.
            windowHeight -= sizeHeight;
            // Needs a selected view in the big gallery that has been laid out, because its
            // on-screen position and size set the start point.
            ImageView view = (ImageView) bigGallery.getSelectedView();
            flyingImage.setImageDrawable(view.getDrawable());
            int loc[] = new int[2];
            view.getLocationOnScreen(loc);
            final int viewX = loc[0];
            final int viewY = loc[1];
            Logger.d("animation", "view=" + view.toString() + ";viewX =" + viewX + ";viewY=" + viewY);
            int startWidth = view.getWidth();
            int startHeight = view.getHeight();
            int endWidth = flyingDot.getWidth();
            // For example, a window 1280 px high with a 200 px gallery container leaves 1080; with
            // a 20 px dot the target line is 1080 - 20 - 10 = 1050.
            final int endHeight = windowHeight - flyingDot.getHeight() - 10;

            int flyingImageWidth = flyingImage.getWidth();
            int flyingImageHeight = flyingImage.getHeight();
            int locFlying[] = new int[2];
            flyingImage.getLocationOnScreen(locFlying);
            int xOfFlying = locFlying[0];
            int yOfFlying = locFlying[1];
            // Lines the flying image's center up with the selected view's center: viewX 40, width
            // 400, flying width 100, flying x 0 gives 40 + 200 - 50 - 0 = 190.
            final int toXDeltaImage = viewX + startWidth / 2 - flyingImageWidth / 2 - xOfFlying;
            // With false, each child animation keeps its own interpolator instead of sharing the
            // set's.
            flyingImageAnimation = new AnimationSet(false);
            int locDot[] = new int[2];
            flyingDot.getLocationOnScreen(locDot);
            // The dot's offsets use the same center as the image horizontally and the target line
            // vertically, both relative to the dot's current screen position.
            final int toXDeltaDot = viewX + startWidth / 2 - endWidth / 2 - locDot[0];
            final int toYDeltaDot = endHeight - locDot[1];
            /** 图片动画 */
            // 图片的位移动画，从源位置移到购物车处
            TranslateAnimation translateAnimationImage = new TranslateAnimation(toXDeltaImage,
                    toXDeltaImage, viewY + startHeight - yOfFlying, endHeight - flyingImageHeight
                            + 3 - yOfFlying);
            // X stays fixed at the centered offset, so the image falls straight down: from the
            // view's bottom edge (viewY 100 + height 400 - 0 = 500) to endHeight - its height + 3
            // (1050 - 100 + 3 = 953).
            translateAnimationImage.setStartOffset(0);// 开始时间偏移量为0
            translateAnimationImage.setDuration(duration);
            // 设定动画的插入器为匀速
            translateAnimationImage.setInterpolator(new LinearInterpolator());
            translateAnimationImage.setFillAfter(true);
            // 置于顶层
            translateAnimationImage.setZAdjustment(TranslateAnimation.ZORDER_TOP);
            flyingImageAnimation.addAnimation(translateAnimationImage);

            /**
             * 小圆点动画
             */
            flyingDotAnimation = new AnimationSet(false);
            // From and to are equal, so this first part only holds the dot at the landing point
            // for as long as the image falls.
            TranslateAnimation translateAnimationDot1 = new TranslateAnimation(toXDeltaDot,
                    toXDeltaDot, toYDeltaDot, toYDeltaDot);
            translateAnimationDot1.setStartOffset(0);// 开始时间偏移量为0
            translateAnimationDot1.setDuration(duration);
            // 设定动画的插入器为匀速
            translateAnimationDot1.setInterpolator(new LinearInterpolator());
            translateAnimationDot1.setFillAfter(true);
            translateAnimationDot1.setAnimationListener(new CartIconAnimationListener(this));
            flyingDotAnimation.addAnimation(translateAnimationDot1);
            // Starts when the first part ends; the set adds this shift to the held offset, moving
            // the dot sideways by windowWidth - toXDeltaDot over flyDuration.
            TranslateAnimation translateAnimationDot2 = new TranslateAnimation(0, windowWidth
                    - toXDeltaDot, 0, 0);
            translateAnimationDot2.setStartOffset(duration);// 在第一段动画结束后开始
            translateAnimationDot2.setDuration(flyDuration);
            // 设定动画的插入器为匀速
            translateAnimationDot2.setInterpolator(new LinearInterpolator());
            translateAnimationDot2.setFillAfter(true);
            flyingDotAnimation.addAnimation(translateAnimationDot2);
            // 添加动画监听器
            flyingDotAnimation.setAnimationListener(new CartAnimationEndListener(this));
            flyingImageAnimation.setAnimationListener(new ProductAnimationEndListener(this));
        }
    }

    /**
     * 初始化相册视图
     */
    private void initGallery() {
        // Runs once the set data is available: it shows the container, binds the image adapter and
        // then selects the start item.
        galleryContainer.setVisibility(View.VISIBLE);
        productGallery.setAnimationDuration(1500);
        productGallery.setOnItemSelectedListener(this);
        productGallery.setAdapter(new ProductImageAdapter(this, appContext, new ProductImgSource(
                this)));
        // The index from the Intent is not range-checked here; selecting it triggers
        // onItemSelected, which fills the color gallery.
        productGallery.setSelection(productIndex, true);
        // The cart icon stays disabled from findView until the gallery is filled.
        cartIcon.setEnabled(true);
    }

    /**
     * Application context handed to adapters, the size-list adapter, button selectors and the cart
     * count; it is null until findView runs.
     */
    private Context appContext;

    @Override
    protected void findView() {
        // Stored first because the static getter and later adapters read it.
        appContext = getApplicationContext();
        findViewById(R.id.progress_bar_1).setVisibility(View.GONE);
        findViewById(R.id.back_text).setOnClickListener(new FinishClickListener(this));
        // Created here only if it does not exist yet; updateShoppingcartUI applies the same lazy
        // rule.
        if (shoppingCart == null) {
            shoppingCart = new ShoppingCart();
        }
        cartIcon = (MsgImageView) findViewById(R.id.mo_buy);
        // Disabled until initGallery enables it once data has loaded.
        cartIcon.setEnabled(false);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) cartIcon.getLayoutParams();
        lp.alignWithParent = true;
        lp.rightMargin = AppUtil.dip2px(this, 10);
        cartIcon.setLayoutParams(lp);
        cartIcon.setOnClickListener(new OpenCartClickListener(this));
        // The badge shows the count ShoppingCart reports at this moment and is refreshed again in
        // onResume.
        cartIcon.setNumber(shoppingCart.getProductCount(getApplicationContext()));
        galleryContainer = (RelativeLayout) findViewById(R.id.rlProductGallery);
        productGallery = (Gallery) findViewById(R.id.productGallery);
        bigGallery = (SelectBigGallery) findViewById(R.id.productBigGallery);
        sizeSpinner = (Spinner) findViewById(R.id.spSize);
        sizeLayout = (RelativeLayout) findViewById(R.id.rlSize);
        addToCartButton = (Button) findViewById(R.id.buttonAddToCart);
        buyNowButton = (Button) findViewById(R.id.buttonBuyNow);
        productNameView = (TextView) findViewById(R.id.tvProductName);
        productCodeView = (TextView) findViewById(R.id.tvProductCode);
        outOfStockView = (ImageView) findViewById(R.id.imgOutOfStock);
        productValueView = (ProductValueView) findViewById(R.id.productValueView);
        flyingImage = (ImageView) findViewById(R.id.flyingImage);
        flyingDot = (ImageView) findViewById(R.id.flyingDot);
    }

    @Override
    protected void getIntentParams() {
        suitId = getIntent().getStringExtra(KEY_SUIT_ID);
        productIndex = getIntent().getIntExtra(PRODUCT_INDEX, 0);
    }

    @Override
    public void prepareData() {
        // The data task runs through BasicActivity's prepareData; it holds this activity so it can
        // call back, for example into requestSuitProducts and initGallery.
        prepareData(new ProductDataTask(this));
    }

    @Override
    protected void setPageCode() {

    }

    @Override
    protected void setlayout() {
        setContentView(R.layout.product_info);
    }

    private String suitId; // 传递看色id
    private int productIndex; // 商品项索引

    private SuitProducts suitProducts; // 套装数据
    private ShoppingCart shoppingCart; // 购物车类
    private RelativeLayout galleryContainer; // 底部相册容器
    private Gallery productGallery; // 底部相册
    private SelectBigGallery bigGallery; // 上方大相册
    private Spinner sizeSpinner; // 尺码列表
    /**
     * Holds the size list; it is made invisible, not removed, for sold-out colors, so the layout
     * keeps its space.
     */
    private RelativeLayout sizeLayout;
    private Button addToCartButton; // 加入购物车
    private Button buyNowButton; // 立刻购买
    private TextView productNameView; // 商品名称
    private TextView productCodeView; // 商品货号
    private ImageView outOfStockView; // 售罄标记
    private ProductValueView productValueView; // 展示商品的canvas
    private MsgImageView cartIcon; // 购物车图标
    private ImageView flyingImage; // 飞行imageView
    private ImageView flyingDot; // 下方小圆点
    /**
     * Both sets stay null until buildFlyAnimation runs or a listener sets them through the static
     * setters, and startFlyAnimations does nothing while either is null.
     */
    private AnimationSet flyingImageAnimation; // 飞行图片动画
    private AnimationSet flyingDotAnimation; // 飞行小圆点动画

    /**
     * Plays the two flights together; each set is started only if it has not run before.
     */
    private void startFlyAnimations() {
        if (flyingDot != null && flyingImage != null && flyingDotAnimation != null
                && flyingImageAnimation != null) {
            // hasStarted() stays true after an animation ends, so a set runs at most once. Running
            // the flight again needs buildFlyAnimation to build fresh sets first.
            if (!flyingDotAnimation.hasStarted()) {
                flyingDot.startAnimation(flyingDotAnimation);
            }
            if (!flyingImageAnimation.hasStarted()) {
                flyingImage.startAnimation(flyingImageAnimation);
            }
        }
    }

    /**
     * 初始化相册视图
     */
    private void initItemGallery(int index) {
        // Rebuilds the color gallery for the current item; the index argument is not used, because
        // the adapters read the current item from the activity.
        bigGallery.setOnItemSelectedListener(this);
        int bigWidth = 0;
        // 经过布局调整的确保有宽度
        bigWidth = bigGallery.getHeight() - 10;
        bigGallery.setAdapter(new ProductImageAdapter(this, appContext, bigWidth,
                new ProductColorImgAdapter(this, bigWidth)));
        // Always resets to the first color when the item changes.
        bigGallery.setSelection(0, true);
        bigGallery.setSpacing(0);
    }

    /**
     * 更改商品信息
     */
    private void showProductForColor(int position) {
        Log.d("showProductInfoByColor", position + "");
        // The product comes from the color last stored in suitProducts; position is only logged.
        Product product = suitProducts.getCurrentProductWithColor();
        if (product != null) {
            Log.d("showProductInfoByColor", product.productName);
            productNameView.setText(product.productName);
            productCodeView.setText(product.productCode);
            productValueView.setValue(product.getValue(), bigGallery.getWidth());
            // A value of "0" means sold out: the marker shows, sizes are hidden and both buttons
            // get disabled looks and listeners that only notify.
            if (product.hasStorage.equals("0")) {
                outOfStockView.setVisibility(View.VISIBLE);
                sizeLayout.setVisibility(View.INVISIBLE);
                addToCartButton.setBackgroundDrawable(AppUtil.newSelector(appContext,
                        R.drawable.nostorage, R.drawable.nostorage_h, R.drawable.nostorage,
                        R.drawable.nostorage));
                addToCartButton.setOnClickListener(new SoldOutToastClickListener(this));
                buyNowButton.setBackgroundDrawable(AppUtil.newSelector(appContext,
                        R.drawable.buynow_disabled, R.drawable.buynow_disabled_h,
                        R.drawable.buynow_disabled, R.drawable.buynow_disabled));
                buyNowButton.setOnClickListener(new SoldOutNoticeClickListener(this));
            } else {
                outOfStockView.setVisibility(View.GONE);
                sizeLayout.setVisibility(View.VISIBLE);
                // 设置Spinner
                ArrayList allsize = product.getAllsize();
                ArrayAdapter sizeSpinnerAdapter = new ArrayAdapter(
                        appContext, R.drawable.drop_list_hover, allsize);
                sizeSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                sizeSpinner.setAdapter(sizeSpinnerAdapter);
                sizeSpinner.setPrompt("请选择尺寸");
                sizeSpinner.setOnItemSelectedListener(new SkuSelectedListener(this));
                addToCartButton.setBackgroundDrawable(AppUtil.newSelector(appContext,
                        R.drawable.addtocart, R.drawable.addtocart_h, R.drawable.addtocart,
                        R.drawable.addtocart));
                addToCartButton.setOnClickListener(new AddToCartClickListener(this));
                buyNowButton.setBackgroundDrawable(AppUtil.newSelector(appContext,
                        R.drawable.buynow_enabled, R.drawable.buynow_enabled_h,
                        R.drawable.buynow_enabled, R.drawable.buynow_enabled));
                buyNowButton.setOnClickListener(new BuyNowClickListener(this));
            }
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Log.d("onItemSelected", "view.getID = " + view.getId() + "; position = " + position);
        // A view id of 1 is handled as a pick in the item gallery, which stores the item and
        // rebuilds the color gallery; any other id is handled as a color pick in the big gallery.
        if (view.getId() == 1) {
            suitProducts.setCurrentProductItem(position);
            initItemGallery(position);
        } else {
            suitProducts.setCurrentProductColor(position);
            showProductForColor(position);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * 更新购物车界面
     * 
     */
    public void updateShoppingcartUI() {
        // Guards against a cart that findView has not created yet.
        if (shoppingCart == null) {
            shoppingCart = new ShoppingCart();
        }
        cartIcon.setNumber(shoppingCart.getProductCount(getApplicationContext()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the badge when the screen returns, since the cart may have changed elsewhere.
        updateShoppingcartUI();
    }
}
