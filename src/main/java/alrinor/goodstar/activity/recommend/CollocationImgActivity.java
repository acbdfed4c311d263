/*
 * Pages through the suits named in KEY_SUIT_ID_LIST, one ViewPager page each, starting at
 * KEY_SUIT_ID. The task built in prepareData loads a DailyCollocation. Static accessors let helper
 * classes store it, set currentPage and call updatePage, which builds the product-image drawer
 * once, sets the pager adapter once and has the handler fill the current page. Swipes and the prev
 * and next buttons all arrive in onPageSelected, which first writes the collect state of the suit
 * being left. Only a difference between the stored and on-screen collect state reaches the
 * database.
 */
package alrinor.goodstar.activity.recommend;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SlidingDrawer;

import java.util.ArrayList;

import unnamed.CollocationDataTask;
import unnamed.CollocationDrawerCloseListener;
import unnamed.CollocationDrawerOpenListener;
import unnamed.CollocationFocusListener;
import unnamed.CollocationImgHandler;
import unnamed.CollocationShareClickListener;
import unnamed.CollocationToggleClickListener;

import alrinor.goodstar.R;
import alrinor.goodstar.common.BasicActivity;
import alrinor.goodstar.common.Logger;
import alrinor.goodstar.dataclass.CollectSuit;
import alrinor.goodstar.dataclass.CollocationSetPicture;
import alrinor.goodstar.dataclass.DailyCollocation;
import alrinor.goodstar.dataclass.Photo;
import alrinor.goodstar.util.ImageFileNameUtil;
import alrinor.goodstar.view.ShareDialog;

/**
 * 搭配详情：按 key_suit_id_list 翻看各套搭配的照片，打开 key_suit_id 那一套；
 * 底部有单品抽屉（ProductInfoSlidingDrawer）和单品图片抽屉（ProductGallerySlidingDrawer）。
 */
public class CollocationImgActivity extends BasicActivity implements View.OnClickListener,
		ViewPager.OnPageChangeListener {

	/**
	 * Intent extra keys: the suit to open first, and the ids of all suits that can be paged
	 * through.
	 */
	public static final String KEY_SUIT_ID = "key_suit_id";
	public static final String KEY_SUIT_ID_LIST = "key_suit_id_list";

	private String suitId;
	private ArrayList<String> suitIdList;

	/**
	 * Null until the load result is stored; updatePage and the pager adapter dereference it, so
	 * the adapter is attached only inside updatePage.
	 */
	private DailyCollocation collocation;
	/**
	 * Index into collocation.collocationList and into the pager's items; a swipe changes it only
	 * through onPageSelected.
	 */
	private int currentPage;

	private ViewPager pager;
	private CollocationPagerAdapter pageAdapter;
	private View prevButton;
	private View nextButton;
	private View collectButton;
	private View shareButton;
	private LinearLayout drawerContainer;

	/**
	 * Built on the first successful updatePage from the suit shown at that moment; the
	 * SlidingDrawer inside it is looked up after its view is added.
	 */
	private ProductGallerySlidingDrawer adjustDrawer;
	private SlidingDrawer gallerySlidingDrawer;
	private ProductInfoSlidingDrawer productDrawer;

	private Handler handler = new CollocationImgHandler(this);

	/**
	 * Stored state of the shown suit and the state toggled on screen; a difference is written to
	 * the collect table when the page changes or the screen pauses.
	 */
	private boolean collectedBefore;
	private boolean collectedNow;
	private CollectSuit collectSuitStore = new CollectSuit();

	@Override
	protected void getIntentParams() {
		suitId = getIntent().getStringExtra(KEY_SUIT_ID);
		// May be null, in which case prepareData starts no load.
		suitIdList = getIntent().getStringArrayListExtra(KEY_SUIT_ID_LIST);
	}

	@Override
	protected void setlayout() {
		setContentView(R.layout.activity_collocationimg);
	}

	@Override
	protected void findView() {
		findViewById(R.id.collocation_back).setOnClickListener(this);
		pager = (ViewPager) findViewById(R.id.collocation_viewpager);
		pager.setOnPageChangeListener(this);
		// Created here but attached in updatePage, because its getCount needs the loaded
		// collocation.
		pageAdapter = new CollocationPagerAdapter(this);
		prevButton = findViewById(R.id.collocation_prev);
		prevButton.setOnClickListener(this);
		nextButton = findViewById(R.id.collocation_next);
		nextButton.setOnClickListener(this);
		collectButton = findViewById(R.id.collocation_collect_button);
		shareButton = findViewById(R.id.collocation_share_button);
		drawerContainer = (LinearLayout) findViewById(R.id.collocation_drawer_container);
		productDrawer = new ProductInfoSlidingDrawer(this);
		// Height 0 with weight 1 lets the info drawer take the space left in the container.
		drawerContainer.addView(productDrawer.addNavigation(),
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 0, 1));
	}

	@Override
	protected void prepareData() {
		// A load starts only with a non-empty id list; otherwise the screen stays without pages.
		if (suitIdList != null && suitIdList.size() > 0) {
			prepareData(new CollocationDataTask(this, this, suitId, suitIdList.toArray(new String[0])));
		}
	}

	@Override
	protected void setPageCode() {
	}

	/**
	 * Shows the current page: builds the product-image drawer on the first load, moves the pager
	 * and lets the handler fill the page.
	 */
	private void updatePage() {
		// An empty result leaves the pager without an adapter and shows a load-failure toast.
		if (collocation.collocationList.size() == 0) {
			showToastMsg("加载失败...");
			return;
		}
		if (adjustDrawer == null) {
			adjustDrawer = new ProductGallerySlidingDrawer(this, collocation.collocationList.get(currentPage));
			drawerContainer.addView(adjustDrawer.addNavigation());
			// The drawer view exists only once the view from addNavigation has been added, so the
			// lookup must follow addView.
			gallerySlidingDrawer = (SlidingDrawer) drawerContainer.findViewById(R.id.collocation_drawer);
			gallerySlidingDrawer.setOnDrawerOpenListener(new CollocationDrawerOpenListener(this));
			gallerySlidingDrawer.setOnDrawerCloseListener(new CollocationDrawerCloseListener(this));
			gallerySlidingDrawer.setOnFocusChangeListener(new CollocationFocusListener(this));
		}
		// Attached only once data exists; later calls only move the pager.
		if (pager.getAdapter() == null) {
			pager.setAdapter(pageAdapter);
		}
		// Jumps without animation; if this fires onPageSelected, the position equals currentPage
		// and the guard there ignores it.
		pager.setCurrentItem(currentPage, false);
		productDrawer.setSuitID(collocation.collocationList.get(currentPage).suitId);
		// The handler is given the page index in arg1, with what 0, and fills that page.
		handler.sendMessage(handler.obtainMessage(0, currentPage, 0));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.collocation_back:
			finish();
			break;
		case R.id.collocation_prev:
			// ViewPager clamps an out-of-range index, so prev on the first page or next on the
			// last does nothing; any real move comes back through onPageSelected.
			pager.setCurrentItem(currentPage - 1);
			break;
		case R.id.collocation_next:
			pager.setCurrentItem(currentPage + 1);
			break;
		}
	}

	@Override
	public void onPageSelected(int position) {
		// Moving the pager to the current page from updatePage selects nothing new.
		if (position != currentPage) {
			// Runs while currentPage still names the suit being left, so the state is written for
			// that suit.
			saveCollectState();
			currentPage = position;
			updatePage();
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Leaving the screen writes a pending collect change, just as a page change would.
		saveCollectState();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Only pages still attached to the pager are visited, and a list with no adapter yet has
		// no bitmaps to free.
		for (int i = 0; i < pager.getChildCount(); i++) {
			ListView listView = (ListView) pager.getChildAt(i).findViewById(R.id.setPic_listView);
			if (listView.getAdapter() != null) {
				((CollocationsListViewAdapter) listView.getAdapter()).recycle();
			}
		}
	}

	/**
	 * Writes a toggled collect state of the shown suit, as StarShowInfoActivity does.
	 */
	private void saveCollectState() {
		// Equal values mean nothing was toggled since the last sync or write; before any load both
		// are false, so collocation is not touched.
		if (collectedNow != collectedBefore) {
			CollocationSetPicture picture = collocation.collocationList.get(currentPage);
			if (collectedNow) {
				// The suit's first photo is stored as its collect picture.
				Photo photo = picture.photoList.get(0);
				collectSuitStore.addCollectSuit2DB(this, picture.suitId, photo.photoUrl, photo.suitPhotoId,
						photo.photoWidth, photo.photoHeight);
			} else {
				collectSuitStore.deleteCollectSuitfromDB(this, picture.suitId);
			}
			// The written state becomes the stored state, so it is not written twice.
			collectedBefore = collectedNow;
		}
	}

	private void showShareDialog(String imagePath) {
		Dialog dialog = new ShareDialog(this, ShareDialog.ShareType.ShareSuit, imagePath);
		Logger.d("shareImg", "imagePath=" + imagePath);
		dialog.setOwnerActivity(this);
		dialog.show();
	}

	// 供unnamed包中的辅助类访问本Activity的成员
	public static DailyCollocation getCollocation(CollocationImgActivity a) {
		return a.collocation;
	}

	public static void setCollocation(CollocationImgActivity a, DailyCollocation collocation) {
		a.collocation = collocation;
	}

	public static int getCurrentPage(CollocationImgActivity a) {
		return a.currentPage;
	}

	public static void setCurrentPage(CollocationImgActivity a, int page) {
		a.currentPage = page;
	}

	public static int getPageCount(CollocationImgActivity a) {
		return a.collocation.collocationList.size();
	}

	public static void updatePage(CollocationImgActivity a) {
		a.updatePage();
	}

	public static ProductGallerySlidingDrawer getAdjustDrawer(CollocationImgActivity a) {
		return a.adjustDrawer;
	}

	public static SlidingDrawer getGallerySlidingDrawer(CollocationImgActivity a) {
		return a.gallerySlidingDrawer;
	}

	public static View getPager(CollocationImgActivity a) {
		return a.pager;
	}

	public static CollocationPagerAdapter getPageAdapter(CollocationImgActivity a) {
		return a.pageAdapter;
	}

	public static View getPrevButton(CollocationImgActivity a) {
		return a.prevButton;
	}

	public static View getNextButton(CollocationImgActivity a) {
		return a.nextButton;
	}

	public static View getCollectButton(CollocationImgActivity a) {
		return a.collectButton;
	}

	public static boolean isCollectedNow(CollocationImgActivity a) {
		return a.collectedNow;
	}

	public static void setCollectedNow(CollocationImgActivity a, boolean collected) {
		a.collectedNow = collected;
	}

	public static boolean getCollectState(CollocationImgActivity a) {
		// Reads the database for the suit on the current page, so collocation must already be
		// loaded.
		return a.collectSuitStore.isExist(a, a.collocation.collocationList.get(a.currentPage).suitId);
	}

	/**
	 * Setting both values leaves no pending change, and the button shows the collected or
	 * uncollected image.
	 */
	public static void syncCollectState(CollocationImgActivity a, boolean collected) {
		a.collectedBefore = collected;
		a.collectedNow = collected;
		a.collectButton.setBackgroundResource(collected ? R.drawable.collocation_collect
				: R.drawable.collocation_uncollect);
	}

	public static void initCollectButton(CollocationImgActivity a) {
		a.collectButton.setOnClickListener(new CollocationToggleClickListener(a));
	}

	public static void initShareButton(CollocationImgActivity a) {
		a.shareButton.setOnClickListener(new CollocationShareClickListener(a));
	}

	public static void showShareDialog(CollocationImgActivity a, String imagePath) {
		a.showShareDialog(imagePath);
	}

	/**
	 * One page per suit: a list whose tag is the page index; the handler gives it its adapter.
	 */
	public static class CollocationPagerAdapter extends PagerAdapter {
		public final Context context;
		public final ImageFileNameUtil.ImageFileNameType imageType = ImageFileNameUtil.ImageFileNameType.CollocationImgActivity;
		final CollocationImgActivity activity;

		CollocationPagerAdapter(CollocationImgActivity activity) {
			this.activity = activity;
			this.context = activity;
		}

		@Override
		public int getCount() {
			// Needs collocation to be loaded, which is why the adapter is attached in updatePage.
			return activity.collocation.collocationList.size();
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Inflated unattached and then added, because a PagerAdapter adds its own page view to
			// the container.
			View page = activity.getLayoutInflater().inflate(R.layout.collocation_pager, container, false);
			page.findViewById(R.id.setPic_listView).setTag(position);
			container.addView(page);
			return page;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// The page object is its view, so the pager matches pages by identity.
			return view == object;
		}
	}
}
