/*
 * Builds a product-detail panel inside a SlidingDrawer and fills it with suit data fetched from
 * the network. addNavigation inflates the layout, caches its views and attaches drawer listeners;
 * it must run before anything that touches a view. setSuitID records which suit to show, and
 * onDrawerOpened calls reloadIfNeeded, which starts a SuitProductsLoadTask when the id changed or
 * no data exists yet. Picks in the product image gallery choose the current product and rebuild
 * the color gallery, and color picks refresh the name, prices, stock state and button actions. A
 * paired fly and cart animation is built from on-screen view positions, started on request and
 * cleared when the drawer closes; the public static accessors expose private state to those helper
 * objects.
 */
package alrinor.goodstar.activity.recommend;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.SuitProductsHandler;
import unnamed.SlidingDrawerAnimationListener;
import unnamed.ColorImageAdapterSource;
import unnamed.SoldOutClickListener;
import unnamed.SoldOutCheckoutClickListener;
import unnamed.SkuSpinnerSelectionListener;
import unnamed.DrawerAddToCartClickListener;
import unnamed.AddToCartAndCheckoutClickListener;
import unnamed.DrawerOpenedListener;
import unnamed.DrawerClosedListener;
import unnamed.SlidingDrawerProductNetParams;
import unnamed.ProductImageAdapterSource;
import unnamed.LeftArrowClickListener;
import unnamed.RightArrowClickListener;
import unnamed.ArrowAnimationListener;
import unnamed.CartSetAnimationListener;
import unnamed.ProductInfoGalleryAdapter;
import unnamed.SuitProductsLoadTask;

import alrinor.goodstar.R;
import alrinor.goodstar.Alrinor;
import alrinor.goodstar.common.DataClassDecorator;
import alrinor.goodstar.common.Logger;
import alrinor.goodstar.dataclass.Product;
import alrinor.goodstar.dataclass.SuitProducts;
import alrinor.goodstar.util.AppUtil;
import alrinor.goodstar.view.LoadingView;
import alrinor.goodstar.view.SelectBigGallery;

/**
 * 推荐活动 - 单品详情+浮动抽屉
 */
public class ProductInfoSlidingDrawer implements
		android.widget.AdapterView.OnItemSelectedListener {

	// get Context
	private Context context;
	/**
	 * Set by addNavigation; every later findViewById goes through it, including the flyImage and
	 * cartImage lookups in setupProductGallery.
	 */
	private View rootView; // 单品详情和抽屉的根布局

	// SlidingDrawer Layout
	private RelativeLayout contentLayout;
	private SlidingDrawer drawer;
	private LinearLayout drawerContent;
	/**
	 * Its background switches between the up arrow (drawer open) and the down arrow (drawer
	 * closed).
	 */
	private ImageView handleImage;

	// ProductInfo Phases Layout
	private Gallery productGallery; // 图片画廊
	private TextView productNameText; // 单品名称
	private TextView productCodeText; // 单品货号
	private TextView priceText; // 售价
	private TextView vPriceText; // 吊牌价
	/**
	 * Made INVISIBLE rather than GONE when sold out, so the stock area keeps its space in the
	 * layout.
	 */
	private RelativeLayout stockLayout; // 商品最终层。
	private ImageView soldOutImage; // 售罄图片。
	/**
	 * Both arrow buttons get a new background and click listener on each showProductInfo call:
	 * grey with sold-out listeners, or pink with cart listeners.
	 */
	private Button leftButton;
	private Button rightButton;

	private TextView storageHintText; // 库存查询提示文字
	private SelectBigGallery colorGallery; // 颜色画廊
	private Spinner sizeSpinner; // 尺寸选择spinner
	/**
	 * purchaseButton and collectButton get their listeners in setupProductGallery, not in
	 * addNavigation.
	 */
	private Button purchaseButton;
	private Button collectButton;

	// testing for animation
	private ImageView flyImage;
	private ImageView cartImage;
	/**
	 * Both sets are null until buildFlyAnimation succeeds and again after cancelAnimations;
	 * startAnimations returns early while either is null.
	 */
	private AnimationSet flyAnimation;
	private AnimationSet cartAnimation;

	// 请求loadingView
	private LinearLayout loadingContainer;
	private ImageView loadingImage;
	private TextView loadingText;

	// the suitid
	private String suitId;

	// indicate whether reload is needed when drawerOpen
	private boolean needsReload = true;

	/**
	 * Replaced by a fresh instance on each fetchSuitProducts call and holds the current product
	 * and color indices; onItemSelected and showProductInfo dereference it with no null check.
	 */
	private SuitProducts suitProducts;

	/**
	 * Created with this instance at construction and handed out through getHandler.
	 */
	private Handler handler = new SuitProductsHandler(this);

	// 供监听器、适配器等辅助类访问内部状态的方法
	public static AnimationSet setCartAnimation(ProductInfoSlidingDrawer drawer, AnimationSet set) {
		// Returns the set it stores, so a caller can assign and use it in one expression.
		drawer.cartAnimation = set;
		return set;
	}

	public static LinearLayout getLoadingContainer(ProductInfoSlidingDrawer drawer) {
		return drawer.loadingContainer;
	}

	/**
	 * Only builds the two animation sets; nothing plays until startAnimationsOf runs.
	 */
	public static void buildFlyAnimationOf(ProductInfoSlidingDrawer drawer, int flyDuration, int cartDuration) {
		drawer.buildFlyAnimation(flyDuration, cartDuration);
	}

	public static AnimationSet setFlyAnimation(ProductInfoSlidingDrawer drawer, AnimationSet set) {
		drawer.flyAnimation = set;
		return set;
	}

	public static SuitProducts getSuitProducts(ProductInfoSlidingDrawer drawer) {
		return drawer.suitProducts;
	}

	public static void setupProductGalleryOf(ProductInfoSlidingDrawer drawer) {
		drawer.setupProductGallery();
	}

	public static ImageView getLoadingImage(ProductInfoSlidingDrawer drawer) {
		return drawer.loadingImage;
	}

	public static TextView getLoadingText(ProductInfoSlidingDrawer drawer) {
		return drawer.loadingText;
	}

	/**
	 * Runs the network request on whichever thread calls it and returns the decorator's success
	 * flag.
	 */
	public static boolean fetchSuitProductsOf(ProductInfoSlidingDrawer drawer) {
		return drawer.fetchSuitProducts();
	}

	public static Handler getHandler(ProductInfoSlidingDrawer drawer) {
		return drawer.handler;
	}

	public static LinearLayout getDrawerContent(ProductInfoSlidingDrawer drawer) {
		return drawer.drawerContent;
	}

	public static ImageView getHandleImage(ProductInfoSlidingDrawer drawer) {
		return drawer.handleImage;
	}

	/**
	 * Static entry to the private reload decision, for callers outside this class.
	 */
	public static void reloadIfNeededOf(ProductInfoSlidingDrawer drawer) {
		drawer.reloadIfNeeded();
	}

	public static RelativeLayout getContentLayout(ProductInfoSlidingDrawer drawer) {
		return drawer.contentLayout;
	}

	/**
	 * Clears both images' animations and drops the sets, so startAnimations does nothing until a
	 * rebuild.
	 */
	public static void cancelAnimationsOf(ProductInfoSlidingDrawer drawer) {
		drawer.cancelAnimations();
	}

	public static String getSuitID(ProductInfoSlidingDrawer drawer) {
		return drawer.suitId;
	}

	public static Context getContext(ProductInfoSlidingDrawer drawer) {
		return drawer.context;
	}

	public static Gallery getProductGallery(ProductInfoSlidingDrawer drawer) {
		return drawer.productGallery;
	}

	public static ImageView getCartImage(ProductInfoSlidingDrawer drawer) {
		return drawer.cartImage;
	}

	public static ImageView getFlyImage(ProductInfoSlidingDrawer drawer) {
		return drawer.flyImage;
	}

	public static AnimationSet getFlyAnimation(ProductInfoSlidingDrawer drawer) {
		return drawer.flyAnimation;
	}

	public static AnimationSet getCartAnimation(ProductInfoSlidingDrawer drawer) {
		return drawer.cartAnimation;
	}

	public static void startAnimationsOf(ProductInfoSlidingDrawer drawer) {
		drawer.startAnimations();
	}

	/**
	 * Only stores the context; addNavigation and buildFlyAnimation cast it to Activity, so it must
	 * be one.
	 */
	public ProductInfoSlidingDrawer(Context context) {
		this.context = context;
	}

	/**
	 * 加载产品导航
	 * 
	 * @return 布局文件LinearLayout
	 */
	public LinearLayout addNavigation() {
		// 得到父级布局
		LayoutInflater inflater = ((Activity) this.context).getLayoutInflater();
		LinearLayout container = new LinearLayout(this.context);
		// With attachToRoot true, inflate adds the layout into container and returns container
		// itself, so rootView and container are the same view.
		rootView = inflater.inflate(
				alrinor.goodstar.R.layout.recommend_suit_info_drawer, container,
				true);
		contentLayout = (RelativeLayout) rootView.findViewById(R.id.linearlayout8_content);
		drawer = ((SlidingDrawer) rootView.findViewById(R.id.suitInfoSlidingDrawer));
		drawerContent = ((LinearLayout) rootView.findViewById(R.id.suitInfoContent));
		handleImage = ((ImageView) rootView.findViewById(R.id.suitInfoHandle));
		// product phases
		productGallery = ((Gallery) rootView.findViewById(R.id.product_image_gallery));
		productNameText = ((TextView) rootView.findViewById(R.id.product_first_name_textview));
		productCodeText = ((TextView) rootView.findViewById(R.id.product_first_code_textview));
		priceText = ((TextView) rootView.findViewById(R.id.product_first_price_textview));
		vPriceText = ((TextView) rootView.findViewById(R.id.product_first_vPrice_textview));
		stockLayout = (RelativeLayout) rootView.findViewById(R.id.linearlayout_stock);
		soldOutImage = (ImageView) rootView.findViewById(R.id.product_first_soldout_imageview);
		leftButton = (Button) rootView.findViewById(R.id.suitInfoLeftButton);
		rightButton = (Button) rootView.findViewById(R.id.suitInfoRightButton);
		storageHintText = ((TextView) rootView.findViewById(R.id.product_first_storage_hint_textview));
		colorGallery = (SelectBigGallery) rootView.findViewById(R.id.color_gallery);
		sizeSpinner = ((Spinner) rootView.findViewById(R.id.size_spinner));
		purchaseButton = ((Button) rootView.findViewById(R.id.purchase_button));
		collectButton = ((Button) rootView.findViewById(R.id.collect_button));

		// Must come after inflation, because initLoadingView looks up its container through
		// rootView.
		initLoadingView();

		
		//设置打开抽屉，关闭抽屉的时候的监听
		drawer.setOnDrawerOpenListener(new DrawerOpenedListener(this));
		drawer.setOnDrawerCloseListener(new DrawerClosedListener(this));
		// 返回这个父布局
		return container;
	}

	/***
	 * 开启网络异步任务获取数据
	 */
	private void reloadIfNeeded() {
		// A load starts when needsReload is set (its initial value, or a changed id from
		// setSuitID), or when the id is unchanged but no data exists yet. Example: setSuitID("a")
		// twice sets needsReload false, so an open loads only if suitProducts is still null.
		// needsReload is not cleared here, so with a new id every open reloads.
		if (this.needsReload) {
			new SuitProductsLoadTask(this).execute();
			
		} else if (this.suitProducts == null && this.suitId != null) {
			new SuitProductsLoadTask(this).execute();
		}
	}

	/***
	 * 实际向网络请求商品列表的服务 execute in worker thread
	 * 
	 * @return 请求是否成功
	 */
	private boolean fetchSuitProducts() {

		// A new SuitProducts replaces the old one before the request, so the previous suit's data
		// is gone whether or not the request succeeds.
		this.suitProducts = new SuitProducts();
		DataClassDecorator<SuitProducts> dataDecorator = new DataClassDecorator<SuitProducts>(
				this.suitProducts);
		// The network parameters are built from this instance, which exposes suitId through
		// getSuitID.
		return dataDecorator.getDataClassFromNet(new SlidingDrawerProductNetParams(this));
	}

	// ///////////////////////////////
	// draw suit Info
	// //////////////////////////////
	/***
	 * 设置产品画廊
	 */
	private void setupProductGallery() {
		
		// Undoes the INVISIBLE set by onDrawerClosed.
		contentLayout.setVisibility(View.VISIBLE);
		// Gallery scroll animation lasts 1500 ms.
		productGallery.setAnimationDuration(1500);
		// This object is the listener for both galleries; onItemSelected tells them apart by the
		// id of the selected item view.
		productGallery.setOnItemSelectedListener(this);

		// Product产品图片适配器
		productGallery.setAdapter(new ProductInfoGalleryAdapter(this, context,
				new ProductImageAdapterSource(this)));

		// Selecting item 0 is reported to onItemSelected, which sets the current product and
		// builds the color gallery.
		productGallery.setSelection(0, true);

		// testing for fly animate image
		this.flyImage = ((ImageView) rootView.findViewById(R.id.flyImage));
		this.cartImage = ((ImageView) rootView.findViewById(R.id.cartImage));

		// add button click listener
		this.purchaseButton.setOnClickListener(new LeftArrowClickListener(this));
		this.collectButton.setOnClickListener(new RightArrowClickListener(this));

	}

	/***
	 * 清空当前动画，以备重新设置
	 */
	private void cancelAnimations() {
		// The images are cleared only when a set exists. Nulling both sets makes startAnimations a
		// no-op until buildFlyAnimation builds new ones.
		if (this.flyAnimation != null) {
			// Images are cleared only if they exist; the set reference is dropped either way.
			if (this.flyImage != null) {
				this.flyImage.clearAnimation();
			}
			this.flyAnimation = null;
			Logger.d("animation", "cancelAnimation() ThreadID= "
					+ Thread.currentThread().getId());
		}

		if (this.cartAnimation != null) {
			if (this.cartImage != null) {
				this.cartImage.clearAnimation();
			}
			this.cartAnimation = null;
		}
	}

	/**
	 * build the animations in drawer View
	 * 
	 * @param flyDuration
	 * @param cartDuration
	 */
	private void buildFlyAnimation(int flyDuration, int cartDuration) {

		// Returns without building, leaving the fields unchanged, when either image has not been
		// looked up yet.
		if ((this.flyImage == null) || (this.cartImage == null)) {
			return;
		}

		// height and width
		int screenHeight = Alrinor.getWindowHeightInPx((Activity) this.context); // 相对于安卓手机来讲，它是整个窗体的高度
		int screenWidth = Alrinor.getWindowWidthInPx((Activity) this.context); // 整个窗体宽度

		// 产品画廊父View的高度，默认200
		int hookGalleryHeight = 200;
		if (this.productGallery != null) {
			View productGalleryParentView = (View) this.productGallery
					.getParent();
			// Uses the gallery's parent height, which is 0 before layout; the 200 default applies
			// only when productGallery is null.
			hookGalleryHeight = productGalleryParentView.getHeight();
			Logger.d("animation", "productGallery's height="
					+ hookGalleryHeight + ";windowHeight=" + screenHeight);
		}

		// calculate the whole real height~real height =屏幕的高度height- hookGallery
		// Product图片画廊的的高度
		screenHeight -= hookGalleryHeight;

		// calculate flyImage draw position in screen
		ImageView view = (ImageView) colorGallery.getSelectedView();

		// The fly image copies the drawable of the selected color item; getSelectedView returns
		// null when nothing is selected.
		flyImage.setImageDrawable(view.getDrawable());

		int view_x, view_y; // current select view's position x,y in screen
		int[] locView = new int[2];
		view.getLocationOnScreen(locView);
		view_x = locView[0];
		view_y = locView[1];
		
	    Logger.d("animation", "view="+view.toString()+";viewX ="+view_x + ";viewY="+view_y);
		// Worked example: window 800 px, gallery parent 200 px gives screenHeight 600; cart 40 px
		// tall plus 10 gives cartHeight 50, so cartY is 550.
		int viewWight = view.getWidth(); // view's width AND centerLocation
		int viewHeight = view.getHeight(); // view's height

		// cart imageview
		int cartWidth = this.cartImage.getWidth(); // cart_icon imageview's
													// width
		int cartHeight = this.cartImage.getHeight() + 10; // cart_icon
															// imageview's height
		int cartY = (screenHeight - cartHeight); // cart_icon's position Y??

		// fly imageView width and height
		int flyIcon_width = this.flyImage.getWidth();
		int flyIcon_height = this.flyImage.getHeight();

		// fly imageview's position x,y in screen
		int[] fly_loc = new int[2];
		int fly_x, fly_y; // flyIcon's positionX & positionY

		flyImage.getLocationOnScreen(fly_loc);
		fly_x = fly_loc[0];
		fly_y = fly_loc[1];

		// animation for flyImage gallery imageview

		// animation flyIcon to desktop
		int translateFlyX = viewWight / 2 + view_x - fly_x - flyIcon_width / 2;
		// false means each child keeps its own interpolator instead of sharing the set's.
		this.flyAnimation = new AnimationSet(false);
		// X is constant, so the motion is vertical: from the selected view's bottom edge to where
		// the fly image's bottom sits 3 px below cartY.
		TranslateAnimation translateAnimation = new TranslateAnimation(
				translateFlyX, translateFlyX, viewHeight + view_y - fly_y, cartY
						- flyIcon_height + 3 - fly_y);

		translateAnimation.setStartOffset(0); // 设置一个动画的开始时间
		translateAnimation.setDuration(flyDuration); // 设置动画持续的时间
		translateAnimation.setInterpolator(new LinearInterpolator());
		translateAnimation.setFillAfter(true); // 设为true，动画转化结束后被应用，false则回到没有执行前的状态
		// Draws the moving image above other views during the animation.
		translateAnimation.setZAdjustment(TranslateAnimation.ZORDER_TOP); // 动画置于顶层
		flyAnimation.addAnimation(translateAnimation);

		// animation cartImage Icon translateAnimation;
		this.cartAnimation = new AnimationSet(false);
		int car_loc[] = new int[2];
		cartImage.getLocationOnScreen(car_loc);
		// Same centering formula as translateFlyX, using the cart's width and screen position.
		int cartTranslateX = viewWight / 2 + view_x - cartWidth / 2
				- car_loc[0];
		int carTranslateY = cartY - car_loc[1];
		// Equal from and to values hold the cart still at that offset for flyDuration, so it waits
		// under the selected color while the fly image drops.
		TranslateAnimation translateAnimation2 = new TranslateAnimation(
				cartTranslateX, cartTranslateX, carTranslateY, carTranslateY);
		translateAnimation2.setStartOffset(0);
		translateAnimation2.setDuration(flyDuration);
		translateAnimation2.setInterpolator(new LinearInterpolator());
		translateAnimation2.setFillAfter(true);
		translateAnimation2
				.setAnimationListener(new ArrowAnimationListener(this));
		this.cartAnimation.addAnimation(translateAnimation2);

		// translateAnimation3(all at once)
		TranslateAnimation translateAnimation3 = new TranslateAnimation(0.0F,
				screenWidth - cartTranslateX, 0.0F, 0.0F);
		translateAnimation3.setStartOffset(flyDuration);
		translateAnimation3.setDuration(cartDuration);
		translateAnimation3.setInterpolator(new LinearInterpolator());
		translateAnimation3.setFillAfter(true);

		this.cartAnimation.addAnimation(translateAnimation3);
		this.cartAnimation.setAnimationListener(new CartSetAnimationListener(
				this));

		// the end animate listener
		this.flyAnimation.setAnimationListener(new SlidingDrawerAnimationListener(this));
	}

	/**
	 * 开始播放所有动画
	 */
	private void startAnimations() {
		// Does nothing unless buildFlyAnimation has built both sets since the last
		// cancelAnimations.
		if ((this.cartImage == null) || (this.flyImage == null)
				|| (this.cartAnimation == null) || (this.flyAnimation == null)) {
			return;
		}

		// start cartAnimation first!! this.cartAnimation Start
		if (!this.cartAnimation.hasStarted()) {
			cartImage.startAnimation(this.cartAnimation);
		}

		if (!this.flyAnimation.hasStarted()) {
			this.flyImage.startAnimation(this.flyAnimation);
		}
	}

	// ///////////////////////////////
	// LoadingView
	// //////////////////////////////
	private void initLoadingView() {
		// 得到loadingView
		loadingContainer = ((LinearLayout) rootView.findViewById(R.id.splash_main));
		LoadingView loadingView = new LoadingView(this.context);
		LinearLayout splashLayout = loadingView.addLoadingLinearLayout();

		loadingImage = ((ImageView) splashLayout.findViewById(R.id.loading_imageView));
		loadingText = (TextView) splashLayout.findViewById(R.id.splash_load_more_text_view);
		loadingContainer.addView(splashLayout);
	}

	// ///////////////////////////////
	// for other class
	// //////////////////////////////

	public void setSuitID(String suitID) {
		// The argument is dereferenced, so a null suitID throws. A different id, including any
		// first id while suitId is null, marks a reload; the same id clears the flag.
		if (!suitID.equals(this.suitId)) {
			this.needsReload = true;
			this.suitId = suitID;
		} else {
			this.needsReload = false;
		}
	}

	// ///////////////////////////////
	// Color Gallery
	// ///////////////////////////////

	/**
	 * 设置颜色选择Gallery，因为颜色还有商品制作有关系
	 */
	private void setupColorGallery(int selectIndex) {
		// Rebuilt with a fresh adapter on each product pick, so the color list always matches the
		// current product.
		colorGallery
				.setOnItemSelectedListener(this);
		ProductInfoGalleryAdapter colorAdapter = new ProductInfoGalleryAdapter(
				this, context, new ColorImageAdapterSource(this));
		this.colorGallery.setAdapter(colorAdapter);
		

		// Resets to the first color on each product change; the selectIndex argument does not
		// affect the selection.
		this.colorGallery.setSelection(0, true);
		this.colorGallery.setSpacing(0);
	}

	/**
	 * 每次Item item,,, 所要展示的内容 ~ show product attributes
	 * 
	 * @param colorIndex
	 *            : 颜色
	 */
	private void showProductInfo(int colorIndex) {
		// 当OnItemSelect时，同时更新产品的相应信息,颜色，价格，吊牌价等等
		Log.d("showProductInfoByColor", "" + colorIndex);
		// 获取正在操作的Product
		Product product = this.suitProducts.getCurrentProductWithColor();
		if (product != null) {
			Log.d("showProductInfoByColor", product.productName);
			productNameText.setText(product.productName);
			productCodeText.setText(product.productCode);
			priceText.setText(product.price);
			vPriceText.setText(product.vPrice);
			// Strike-through on the tag price.
			vPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 给 吊牌价
																			// 这里添加中划线

			if (product.hasStorage.equals("0") == true) { // 当售罄的时候~
				// Only the string "0" counts as sold out; any other value takes the in-stock
				// branch, and a null hasStorage throws.
				this.soldOutImage.setVisibility(View.VISIBLE);
				this.stockLayout.setVisibility(View.INVISIBLE);
				this.storageHintText.setVisibility(View.GONE); // hide storage
																// hint
				this.vPriceText.setVisibility(View.GONE);

				// selector for leftButton
				Drawable leftButtonDrawable = AppUtil.newSelector(this.context,
						R.drawable.btn_grey_normal, R.drawable.btn_grey_pressed,
						R.drawable.btn_grey_normal, R.drawable.btn_grey_normal);
				// The grey buttons get sold-out listeners in place of the cart actions.
				this.leftButton.setBackgroundDrawable(leftButtonDrawable);
				this.leftButton.setOnClickListener(new SoldOutClickListener(this));

				// selector for rightButton
				Drawable rightButtonDrawable = AppUtil.newSelector(this.context,
						R.drawable.btn_grey_normal,
						R.drawable.btn_grey_pressed,
						R.drawable.btn_grey_normal, R.drawable.btn_grey_normal);
				this.rightButton.setBackgroundDrawable(rightButtonDrawable);
				this.rightButton
						.setOnClickListener(new SoldOutCheckoutClickListener(this));

			} else {
				this.soldOutImage.setVisibility(View.GONE);
				this.stockLayout.setVisibility(View.VISIBLE);
				this.storageHintText.setVisibility(View.VISIBLE); // 显示库存提示文字信息
				this.vPriceText.setVisibility(View.VISIBLE); // 显示吊牌价

				// 准备好数据
				ArrayList<String> sizeListData = product.getAllsize();
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
						R.drawable.drop_list_hover,
						sizeListData);
				// Standard platform layout for the dropdown rows.
				adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

				// 设置sizeSpinner
				this.sizeSpinner.setAdapter(adapter);
				// Title shown above the size choices ("please select a size").
				this.sizeSpinner.setPrompt("请选择尺寸");
				this.sizeSpinner.setOnItemSelectedListener(new SkuSpinnerSelectionListener(this));

				// left and right button
				// selector for leftButton
				Drawable leftButtonDrawable = AppUtil.newSelector(this.context,
						R.drawable.btn_pink_normal,
						R.drawable.btn_pink_pressed, R.drawable.btn_pink_normal,
						R.drawable.btn_pink_normal);
				this.leftButton.setBackgroundDrawable(leftButtonDrawable);
				// In stock: the left button adds to the cart and the right button adds and checks
				// out.
				this.leftButton
						.setOnClickListener(new DrawerAddToCartClickListener(this));

				// selector for rightButton
				Drawable rightButtonDrawable = AppUtil.newSelector(this.context,
						R.drawable.btn_pink_normal,
						R.drawable.btn_pink_pressed, R.drawable.btn_pink_normal,
						R.drawable.btn_pink_normal);
				this.rightButton.setBackgroundDrawable(rightButtonDrawable);
				this.rightButton
						.setOnClickListener(new AddToCartAndCheckoutClickListener(this));

			}
		}
	}

	// OnItemSelectedListener.onItemSelected
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// update all information current select item

		Log.d("onItemSelected", "view.getID = " + view.getId()
				+ "; position = " + position);

		// The item view's id picks the branch: id 1 means a product image, anything else a color.
		// Example: product image at position 2 sets the current item to 2 and rebuilds colors;
		// that gallery's selection of 0 comes back here with another id and calls
		// setCurrentProductColor(0) and showProductInfo(0).
		if (view.getId() == 1) { // this gallery is product image gallery
			this.suitProducts.setCurrentProductItem(position);
			setupColorGallery(position); // update color
		} else { // this gallery is colors' gallery
			this.suitProducts.setCurrentProductColor(position);
			showProductInfo(position);
		}
	}

	// OnItemSelectedListener.onNothingSelected
	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	/*************************************************
	 * DrawerOpen/close listeners
	 *************************************************/
	// on Drawer Opened
	public void onDrawerOpened() {
		// A light pink background marks the open drawer.
		this.drawerContent.setBackgroundColor(Color.rgb(255, 241, 244));
		this.handleImage.setBackgroundResource(R.drawable.btn_detail_arrow_up_n); // 设置抽屉的上下箭头图标
		// The fetch decision happens on each open, not at construction.
		reloadIfNeeded();  //开启异步网络请求
	}

	
	//on Drawer Closed
	public void onDrawerClosed() {
		this.drawerContent.setBackgroundColor(Color.TRANSPARENT);
		this.handleImage.setBackgroundResource(R.drawable.btn_detail_arrow_down_n); // 设置抽屉的上下箭头图标
		// 在关闭如抽屉的时候，将SuitInfoView的视图全部隐藏
		contentLayout.setVisibility(View.INVISIBLE);
		// Clears the animation images and drops both sets so nothing keeps playing after the
		// drawer closes.
		cancelAnimations(); // must cancel any animation;
	}

	/**
	 * 接口-产品画廊图片适配器的数据来源
	 */
	public static interface ImgAdapterInterface{
		/**
		 * Members a gallery image source provides: an id, an item count, and image URL strings for
		 * a position.
		 */
		int getID();

		int getCount();

		String[] getImgUrl(int position);

	}
}
