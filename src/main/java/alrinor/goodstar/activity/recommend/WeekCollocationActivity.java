/*
 * Shows one day of a week's suits in a waterfall view and lets the user switch days from a dialog
 * grid. The grid's adapter, built in findView, also serves as the list of days for showDay. Both
 * prepareData and onItemClick index days through it, so findView must run first. onStop frees the
 * waterfall's bitmaps and onStart reloads them, with recycled remembering whether anything was
 * freed.
 */
package alrinor.goodstar.activity.recommend;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import unnamed.BackClickListener;
import unnamed.WeekSuitClickListener;

import alrinor.goodstar.R;
import alrinor.goodstar.common.BasicActivity;
import alrinor.goodstar.dataclass.WeekCloth;
import alrinor.goodstar.util.DateUtils;
import alrinor.goodstar.util.ImageFileNameUtil.ImageFileNameType;
import alrinor.goodstar.view.WaterpullScrollView;

/**
 * 一周搭配: one day's suit photos as a waterfall; the title opens the week's grid (seven days with
 * weather), where another day can be picked. Started with the week (KEY_DATA_WEEKCLOTH) and the
 * index of the day to show first (RecommendActivity.KEY_WEEK_DAY).
 */
public class WeekCollocationActivity extends BasicActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	private WeekCloth weekCloth;
	/**
	 * Index among the days the adapter keeps; it defaults to 0 when the extra is missing.
	 */
	private int dayIndex;
	private WeekClothAdapter weekAdapter;
	private TextView titleView;
	private WaterpullScrollView waterfall;
	private Dialog weekDialog;
	/** The waterfall's bitmaps were dropped in onStop and are loaded again in onStart. */
	private boolean recycled;

	@Override
	protected void getIntentParams() {
		weekCloth = (WeekCloth) getIntent().getSerializableExtra(LatelySuitsActivity.KEY_DATA_WEEKCLOTH);
		dayIndex = getIntent().getIntExtra(RecommendActivity.KEY_WEEK_DAY, 0);
	}

	@Override
	protected void setlayout() {
		setContentView(R.layout.week_collocation);
	}

	@Override
	protected void findView() {
		findViewById(R.id.returnBtn).setOnClickListener(new BackClickListener(this));
		titleView = (TextView) findViewById(R.id.week_title);
		titleView.setOnClickListener(this);
		waterfall = (WaterpullScrollView) findViewById(R.id.waterfall_scroll);

		// Built once and reused: the title click shows it, and a day click dismisses it.
		weekDialog = new Dialog(this, R.style.FullHeightDialog);
		weekDialog.setContentView(R.layout.week_dialog);
		GridView grid = (GridView) weekDialog.findViewById(R.id.week_gridview);
		// The adapter drops the days without photos from weekCloth, so day indexes count the rest.
		weekAdapter = new WeekClothAdapter(weekCloth, this, getWindowManager().getDefaultDisplay().getWidth());
		grid.setAdapter(weekAdapter);
		grid.setOnItemClickListener(this);
	}

	@Override
	protected void prepareData() {
		if (weekAdapter.getCount() == 0) {
			titleView.setText("本周暂无搭配推荐");
			return;
		}
		// Clamps the requested day: dayIndex 6 with 4 kept days shows index 3.
		showDay(Math.min(dayIndex, weekAdapter.getCount() - 1));
	}

	@Override
	protected void setPageCode() {
	}

	/** Shows the photos of the day at index in the waterfall, the day's date and weekday in the title. */
	private void showDay(int index) {
		dayIndex = index;
		WeekCloth.Suitdayly day = (WeekCloth.Suitdayly) weekAdapter.getItem(index);
		// The title reads as the date, the weekday text for that date, and a ▼ that points to the
		// dialog.
		titleView.setText(day.currentDate + " "
				+ DateUtils.date2Week(DateUtils.parseDate(day.currentDate, "yyyy-MM-dd")).trim() + " ▼");
		// The old photos are removed before the new day's photos are set up.
		waterfall.removeAllViews();
		waterfall.initData(this, day, ImageFileNameType.WeekCollocationActivity, new WeekSuitClickListener(this, day));
	}

	@Override
	public void onClick(View v) {
		weekDialog.show();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		weekDialog.dismiss();
		showDay(position);
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (recycled) {
			recycled = false;
			waterfall.reloadAll();
		}
	}

	@Override
	protected void onStop() {
		// Only a waterfall with content is freed, so onStart reloads only after a real recycle.
		if (waterfall.getChildCount() > 0) {
			recycled = true;
			waterfall.recycleAll();
		}
		super.onStop();
	}
}
