/*
 * Shows the details of one suit whose id arrives as the key_suitID intent extra, loading its data
 * through StarShowInfoLoadTask and letting the user mark it as collected. The stored collected
 * state is read from the CollectSuit store on each onResume, may be changed through setCollected
 * by outside listeners, and is written back in onPause only when it differs from what was read.
 * Leaving through the back button or back key sets a result telling the caller whether that state
 * changed. Listeners and tasks outside the class reach its private state through the static
 * accessors at the end.
 */
package alrinor.goodstar.activity.starshow;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import unnamed.StarShowDrawerCloseListener;
import unnamed.StarShowDrawerOpenListener;
import unnamed.StarShowShareClickListener;
import unnamed.StarShowInfoLoadTask;
import unnamed.ToggleBackgroundClickListener;

import alrinor.goodstar.R;
import alrinor.goodstar.activity.recommend.CollocationsListViewAdapter;
import alrinor.goodstar.activity.recommend.ProductGallerySlidingDrawer;
import alrinor.goodstar.activity.recommend.ShoppingCartActivity;
import alrinor.goodstar.common.BasicActivity;
import alrinor.goodstar.common.Logger;
import alrinor.goodstar.dataclass.CollectSuit;
import alrinor.goodstar.dataclass.CollocationSetPicture;
import alrinor.goodstar.dataclass.CollocationSetPictureS;
import alrinor.goodstar.view.HeightAdjustSlidingDrawer;
import alrinor.goodstar.view.ShareDialog;
import alrinor.goodstar.view.ShareDialog.ShareType;
import alrinor.goodstar.view.ShareClickListener;

public class StarShowInfoActivity extends BasicActivity implements
		View.OnClickListener,ShareClickListener {
	/**
	 * Intent extra key holding the suit id; without it prepareData shows a message instead of
	 * loading.
	 */
	public static final String key_suitID = "key_suit_id";
	private ListView listView;

	private ProductGallerySlidingDrawer galleryDrawer ;
	private HeightAdjustSlidingDrawer detailDrawer;

	/**
	 * Suit id from the intent; removeCollectSuitFromDb deletes by this id, while
	 * addCollectSuitToDb stores the id from the loaded data.
	 */
	private String suitId;
	private Button shareButton;
	
	private Button collectButton;
	private TextView titleView;
	private String imagePath;

	/**
	 * collectedBefore is the stored state as last read or written and collected is the current
	 * choice; their difference decides both the store write in onPause and the update flag in
	 * setResultUpdate.
	 */
	private boolean collectedBefore;
	private boolean collected;
	
	private CollectSuit collectSuitStore = new CollectSuit();
	/**
	 * Loaded suit data set through setCollocationSets; initDrawers and addCollectSuitToDb read its
	 * first set and first photo, so it must hold at least one of each before they run.
	 */
	private CollocationSetPictureS collocationSets;
	
	@Override
	protected void setlayout() {
		setContentView(R.layout.collocation_info);
	}

	@Override
	protected void findView() {

		titleView = (TextView) findViewById(R.id.topbar_title_middle);
		titleView.setText("搭配详情");
		// Null when the extra is absent.
		suitId = this.getIntent().getStringExtra(key_suitID);
		listView = (ListView) findViewById(R.id.item_list);
		findViewById(R.id.topbar_backbutton).setOnClickListener(this);

		findViewById(R.id.recommendcollcation_topbar_myproduct)
				.setVisibility(View.INVISIBLE);

		collectButton = (Button) findViewById(R.id.recommendcollcation_topbar_collect);
		shareButton = (Button)findViewById(R.id.collocation_info_bt_share);
		
		
	}
	private void bindCollectState(){
		// Re-reads the stored state on every onResume, resetting both flags and the button
		// background to match the store.
		collectedBefore = collectSuitStore.isExist(this, suitId);
		if (collectedBefore) {
			collectButton
					.setBackgroundResource(R.drawable.dp_tips_like_t);
			collected = true;
		} else {
			collected = false;
			collectButton
					.setBackgroundResource(R.drawable.dp_tips_like_f);
		}
		// A new listener object replaces the previous one on every call.
		collectButton.setOnClickListener(new ToggleBackgroundClickListener(this));
	}
	@Override
	protected void getIntentParams() {

	}

	@Override
	protected void setPageCode() {

	}

	@Override
	protected void prepareData() {
		// Both null and empty ids skip the load and only show a message.
		if (suitId != null && !"".equals(suitId)) {
			prepareData(new StarShowInfoLoadTask(this,suitId));
		} else {
			Toast.makeText(this, "抱歉，您未选中搭配，请返回重新选择！", Toast.LENGTH_LONG).show(); 
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (listView != null) {
			CollocationsListViewAdapter cAdapter = (CollocationsListViewAdapter) listView
					.getAdapter();
			if (cAdapter != null) {
				cAdapter.recycle();
			}
		}
	}

	private void initDrawers() {
		LinearLayout drawerContainer = (LinearLayout) findViewById(R.id.collocation_info_draw_container);
		// Builds the gallery from the first collocation set only; each call adds another
		// navigation view to the container.
		galleryDrawer = new ProductGallerySlidingDrawer(this,collocationSets.list.get(0));
		drawerContainer.addView(galleryDrawer.addNavigation());

		detailDrawer = (HeightAdjustSlidingDrawer) drawerContainer
				.findViewById(R.id.slidingDrawer2);
		detailDrawer.setOnDrawerOpenListener(new StarShowDrawerOpenListener(this));
		// The open listener is attached before the animated open starts; the close listener only
		// afterwards.
		detailDrawer.animateOpen();
		detailDrawer.setOnDrawerCloseListener(new StarShowDrawerCloseListener(this));
	}
	
	private void reinitDrawers(){
		initDrawers();
	}
	
	
	private void applyPicture(CollocationSetPicture picture) {

		if (picture != null) {
			if (picture != null) {
				String suitTitle = picture.suitTitle;
				if (suitTitle != null && "null".equals(suitTitle)) {
				}
			}

			// The gallery drawer exists only after initDrawers has run, so before that the suit id
			// is not passed on.
			if (galleryDrawer != null) {
				galleryDrawer.setSuitID(picture.suitId);
			}
		}
	}
	
	private void setResultUpdate(){
		Logger.d("setIntentResult", "setIntentResult...");
		Bundle mBundle = new Bundle();
		Intent mIntent = new Intent();
		// Computed before onPause syncs collectedBefore, since both callers run before finishing;
		// e.g. marking a suit that was not stored gives update=true.
		if (collected!=collectedBefore) {
			mBundle.putBoolean("update", true); //页面变化退出，告知待会儿父页面要重新加载
		} else {
			mBundle.putBoolean("update", false); //没有页面变化，告知父页面不要重新加载
		}
		
		mIntent.putExtras(mBundle);
		setResult(RESULT_OK, mIntent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.topbar_backbutton:
			setResultUpdate();
			// The result is set before finish so it reaches the caller.
			this.finish();
			break;
		case R.id.recommendcollcation_topbar_myproduct:
			Intent intent = new Intent();
			intent.setClass(this, ShoppingCartActivity.class);
			startActivity(intent);
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		bindCollectState();
		
	}
	
	private void showShareDialog(String imagePath){
		 // The dialog's owner is set to this screen before it is shown.
		 Dialog dialog = new ShareDialog(this,ShareType.ShareSuit,imagePath);
		 Logger.d("shareImg", "imagePath="+imagePath);
		 dialog.setOwnerActivity(this);
		 dialog.show();
	}
	
	public void initShare(){
		// Each call replaces the share button's click listener.
		shareButton.setOnClickListener(new StarShowShareClickListener(this));
	}
	
	@Override
	public void shareClicked(View v) {
		initShare();
	}

	@Override
	protected void onStop() {
		super.onStop();
		
	}

	private void addCollectSuitToDb() {
		
		// The first photo of the first loaded set is stored as the collected item's picture.
		String photoUrl = collocationSets.list.get(0).photoList.get(0).photoUrl ;
		String photoName = collocationSets.list.get(0).photoList.get(0).suitPhotoId;
		int photoWidth = collocationSets.list.get(0).photoList.get(0).photoWidth;
		int photoHeight = collocationSets.list.get(0).photoList.get(0).photoHeight;
		collectSuitStore.addCollectSuit2DB(this, collocationSets.list.get(0).suitId, photoUrl, photoName,photoWidth,photoHeight);
	}

	
	private void removeCollectSuitFromDb() {
		collectSuitStore.deleteCollectSuitfromDB(this, suitId);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Writes only when the choice differs from the stored state, then syncs collectedBefore so
		// a later pause does not write again.
		if(collected!= collectedBefore){
			if (collected ) {
				addCollectSuitToDb();
			} else {
				removeCollectSuitFromDb();
			}
			collectedBefore = collected;
		}
		
	}
	
	// 以下静态方法供外部的监听器和任务类访问私有成员
	public static CollocationSetPictureS getCollocationSets(StarShowInfoActivity activity) {
		// These accessors expose the live fields, so setCollected changes what onPause writes and
		// setCollocationSets changes what the drawers and the store use.
		return activity.collocationSets;
	}

	public static void setCollocationSets(StarShowInfoActivity activity, CollocationSetPictureS sets) {
		activity.collocationSets = sets;
	}

	public static void setImagePath(StarShowInfoActivity activity, String imagePath) {
		activity.imagePath = imagePath;
	}

	public static ListView getListView(StarShowInfoActivity activity) {
		return activity.listView;
	}

	public static void reinitDrawersFor(StarShowInfoActivity activity) {
		activity.reinitDrawers();
	}

	public static void applyPictureFor(StarShowInfoActivity activity, CollocationSetPicture picture) {
		activity.applyPicture(picture);
	}

	public static void bindCollectStateFor(StarShowInfoActivity activity) {
		activity.bindCollectState();
	}

	public static ProductGallerySlidingDrawer getGalleryDrawer(StarShowInfoActivity activity) {
		return activity.galleryDrawer;
	}

	public static Button getCollectButton(StarShowInfoActivity activity) {
		return activity.collectButton;
	}

	public static boolean isCollected(StarShowInfoActivity activity) {
		return activity.collected;
	}

	public static void setCollected(StarShowInfoActivity activity, boolean collected) {
		activity.collected = collected;
	}

	public static void showShareDialogFor(StarShowInfoActivity activity, String imagePath) {
		activity.showShareDialog(imagePath);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // The back key sets the same result as the back button before the default handling closes
	    // the screen.
	    if (keyCode == KeyEvent.KEYCODE_BACK) {
	    	setResultUpdate();
	    }
	    return super.onKeyDown(keyCode, event);
	}
	
}
