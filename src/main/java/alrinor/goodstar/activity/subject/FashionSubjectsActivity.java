/*
 * Shows a paged list of subjects in an XListView that can only load more at the bottom, with
 * pull-to-refresh turned off. Every load-more request goes through prepareData and starts a new
 * SubjectListLoadTask. That task gets the activity, the list view, the shared subjects list and
 * the adapter. The page counter starts at 1 and can be read or advanced through static helpers.
 */
package alrinor.goodstar.activity.subject;

import java.util.ArrayList;
import java.util.List;

import unnamed.SubjectListLoadTask;

import alrinor.goodstar.R;
import alrinor.goodstar.Alrinor;
import alrinor.goodstar.common.BasicActivity;
import alrinor.goodstar.dataclass.SubjectList;
import alrinor.goodstar.view.XListView;

public class FashionSubjectsActivity extends BasicActivity implements XListView.IXListViewListener {
	private XListView listView;
	private SubjectListAdapter adapter;
	/**
	 * One-based page counter; it only ever goes up, through nextPage.
	 */
	private int page = 1;
	private List<SubjectList.Subject> subjects = new ArrayList<SubjectList.Subject>();

	public static int getPage(FashionSubjectsActivity activity) {
		return activity.page;
	}

	public static void nextPage(FashionSubjectsActivity activity) {
		activity.page++;
	}

	@Override
	protected void setlayout() {
		this.setContentView(R.layout.activity_fashion_subjects);
	}

	@Override
	protected void findView() {
		setTitle("时尚专题");
		listView = (XListView) findViewById(R.id.listview_subjects);
		// Pull-to-refresh is off, so onRefresh is left empty.
		listView.setPullRefreshEnable(false);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		int mWindowWidth = Alrinor.getWindowWidthInPx(this);
		// The adapter keeps this same subjects list, so items added to it show up once the adapter
		// is notified.
		adapter = new SubjectListAdapter(this, subjects, mWindowWidth);
		listView.setAdapter(adapter);

	}

	@Override
	protected void getIntentParams() {
	}

	@Override
	protected void setPageCode() {
	}

	@Override
	protected void prepareData() {
		prepareData(true, new SubjectListLoadTask(this, this, listView, subjects, adapter, 6));
	}

	@Override
	public void onRefresh() {

	}

	@Override
	public void onLoadMore() {
		// Each scroll to the bottom starts a fresh load task.
		prepareData();
	}
}
