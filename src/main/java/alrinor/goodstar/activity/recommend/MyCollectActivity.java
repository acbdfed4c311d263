/*
 * Shows the user's saved outfits in a grid and lets them delete several at once. prepareData
 * starts a MyCollectDataTask through the base class's prepareData(task), and external code calls
 * callSetupGrid to bind collectSuit to the grid. The grid listeners drive check mode: entering it
 * shows the delete button, dialog(count) asks for confirmation, and exiting it hides the button
 * and clears the checks. The back key leaves check mode before it closes the activity. A returning
 * activity that reports "update" triggers a reload.
 */
package alrinor.goodstar.activity.recommend;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import unnamed.MyCollectDataTask;
import unnamed.MyCollectDeleteCancelListener;
import unnamed.MyCollectDeleteClickListener;
import unnamed.MyCollectDeleteConfirmListener;
import unnamed.MyCollectItemClickListener;
import unnamed.MyCollectItemLongClickListener;

import alrinor.goodstar.R;
import alrinor.goodstar.common.BasicActivity;
import alrinor.goodstar.common.Logger;
import alrinor.goodstar.dataclass.CollectSuit;
import alrinor.goodstar.util.AppUtil;

/**
 * 商品推荐-我的收藏
 */
public class MyCollectActivity extends BasicActivity {

	/** 收藏商品的网格列表 */
	private GridView gridView;
	/** 收藏数据传回结果 */
	private CollectSuit collectSuit = new CollectSuit();
	/** 删除按钮 */
	private Button button;
	/** 是否处于删除模式 */
	private boolean checkMode = false;

	@Override
	protected void setlayout() {
		this.setContentView(R.layout.mycollect_layout);
	}

	@Override
	protected void findView() {
        setLeftVisible(true);
        setTitle("我的收藏");

        this.gridView = (GridView) findViewById(R.id.mycollect_gridview);
		this.button = (Button) this.findViewById(R.id.mycollect_delete);
	}

	/** 设置收藏item 为删除模式状态的布局中复选按钮产生可视状态 */
	private void toggleItemCheck(View view, int position) {
		((CollectItemAdapter.CollectItemLayout) view).toggleCheck(position);
	}

	/**
	 * 绑定收藏item 已经下载完成进行数据填充
	 */
	private void setupGrid() {
		// Each column is half the screen width minus 20 px. Example: 720 px gives 340. The same
		// width goes to the adapter so the items fit their columns.
		int widthPixels = getWindowManager().getDefaultDisplay().getWidth();
		gridView.setColumnWidth(widthPixels / 2 - 20);
		gridView.setAdapter(new CollectItemAdapter(this, this.collectSuit,
				widthPixels / 2 - 20));
		// Tap and long-press handling is passed to listeners that hold this activity.
		this.gridView.setOnItemClickListener(new MyCollectItemClickListener(
				this));
		this.gridView
				.setOnItemLongClickListener(new MyCollectItemLongClickListener(
						this));
	}

	@Override
	protected void getIntentParams() {
	}

	@Override
	protected void setPageCode() {
	}

	@Override
	protected void prepareData() {
		// A new task is built on each call, because onActivityResult calls prepareData again to
		// reload.
		MyCollectDataTask myCollectDataTask = new MyCollectDataTask(this);
		this.prepareData(myCollectDataTask);
	}

	/** 开启一个删除模式 */
	private void enterCheckMode() {
		checkMode = true;
		// The background and click listener are set again each time check mode is entered.
		this.button
				.setBackgroundDrawable(AppUtil.newSelector(MyCollectActivity.this,
						R.drawable.delete_bt_normal,
						R.drawable.delete_bt_pressed,
						R.drawable.delete_bt_normal,
						R.drawable.delete_bt_normal));
		button.setOnClickListener(new MyCollectDeleteClickListener(this));
		button.setVisibility(View.VISIBLE);
	}

	/** 关闭删除模式 */
	private void exitCheckMode() {
		// INVISIBLE keeps the button's layout space. The adapter is checked because the grid has
		// none until setupGrid has run.
		button.setVisibility(View.INVISIBLE);
		if (gridView.getAdapter() != null)
			((CollectItemAdapter) gridView.getAdapter()).clearCheckIn();
		checkMode = false;
	}

	/** 返回键处理 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean result = false;
		// Back is consumed either way. In check mode the first press only leaves the mode, and a
		// second press finishes.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (checkMode == true) {
				Logger.d("onKeyDown", "checkstatus_flg is true,outoutCheckStatus");
				this.exitCheckMode();
			} else {
				this.finish();
			}
			result = true;
		} else
			return super.onKeyDown(keyCode, event);

		return result;

	}

	/** 删除提交对话框 展示 */
	public void dialog(int count) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// Example: count 3 gives "确认删除这3项吗？".
		builder.setMessage("确认删除这" + count + "项吗？");
		builder.setTitle("示例搭配");
		// 添加选择按钮并注册监听
		builder.setPositiveButton("确定", new MyCollectDeleteConfirmListener(
				this));
		builder.setNegativeButton("取消", new MyCollectDeleteCancelListener(
				this));
		// 创建对话框
		AlertDialog delCommit = builder.create();
		delCommit.show();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * <b>详细描述:</b>收藏列表 子项影薄页面转入带过来的参数在此处理
	 * 
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (data != null) {
			Bundle exBundle = data.getExtras();
			// Missing extras count as no update, and getBoolean returns false when the key is
			// absent.
			boolean isUpdate = exBundle != null && exBundle.getBoolean("update");

			if (isUpdate)
				this.prepareData();
			else
				Logger.d("onActivityResult", "update is false!!");
		} else {
			Logger.d("onActivityResult", "intent is null!!");
		}
	}
	
	//****************************对外提供出口******************************//
	public static void bindRightOnClick(MyCollectActivity myCollectActivity,View.OnClickListener listener) {
		myCollectActivity.setRightOnClick(listener);
	}
	
	/**
	 * Lets external listeners toggle an item's check box, which works only when the view is a
	 * CollectItemLayout.
	 */
	public static void toggleItemCheck(MyCollectActivity myCollectActivity,View layout,int position) {
		myCollectActivity.toggleItemCheck(layout, position);
	}
	
	public static void showLoadingMsg(MyCollectActivity myCollectActivity,String msg) {
		myCollectActivity.showProgressMsg(msg);
	}
	
	public static boolean isCheckMode(MyCollectActivity myCollectActivity) {
		return myCollectActivity.checkMode;
	}
	
	public static CollectSuit getCollectSuit(MyCollectActivity myCollectActivity) {
		return myCollectActivity.collectSuit;
	}
	
	/**
	 * Both this method and showLoadingMsg call the same showProgressMsg.
	 */
	public static void showProgressHint(MyCollectActivity myCollectActivity,String hint) {
		myCollectActivity.showProgressMsg(hint);
	}

	public static void callEnterCheckMode(MyCollectActivity myCollectActivity) {
		myCollectActivity.enterCheckMode();
	}
	
	public static GridView getGridView(MyCollectActivity myCollectActivity) {
		return myCollectActivity.gridView;
	}
	
	public static void callExitCheckMode(MyCollectActivity myCollectActivity) {
		myCollectActivity.exitCheckMode();
	}

	public static void callSetupGrid(MyCollectActivity myCollectActivity) {
		myCollectActivity.setupGrid();
	}
}
