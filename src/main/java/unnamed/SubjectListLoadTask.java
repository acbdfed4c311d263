/*
 * Loads one page of fashion subjects for FashionSubjectsActivity as a DataTask. doInBackground
 * fills a fresh SubjectList from the network using SubjectListNetParams. showData and showErr both
 * stop the load-more indicator. Only a non-empty result advances the activity's page counter and
 * appends to the shared list.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import alrinor.goodstar.activity.subject.FashionSubjectsActivity;
import alrinor.goodstar.activity.subject.SubjectListAdapter;
import alrinor.goodstar.common.BasicActivity.DataTask;
import alrinor.goodstar.common.DataClassDecorator;
import alrinor.goodstar.dataclass.SubjectList;
import alrinor.goodstar.view.XListView;

public class SubjectListLoadTask implements DataTask {

	/**
	 * Fixed at construction and sent as the first request parameter. The activity's page counter,
	 * by contrast, changes as pages arrive.
	 */
	int page;
	private Context context;
	private XListView listView;
	private SubjectList subjectList;
	private List<SubjectList.Subject> subjects;
	private SubjectListAdapter adapter;
	final FashionSubjectsActivity activity;

	public SubjectListLoadTask(FashionSubjectsActivity activity,Context context, XListView listView,
			List subjects, SubjectListAdapter adapter, int page) {
		super();
		this.activity = activity;
		this.context = context;
		this.listView = listView;
		this.page = page;
		// Starts empty and is filled by the decorator in doInBackground; showData reads what that
		// call stored.
		this.subjectList = new SubjectList();
		this.subjects = subjects;
		this.adapter = adapter;
	}

	private void loadMoreInView() {

		listView.loadMoreOnlyInView();

	}

	private boolean isFirstPage() {

		return FashionSubjectsActivity.getPage(activity) == 1;
	}

	@Override
	public void onPreExecute() {
		
		if (isFirstPage()) {
			loadMoreInView();
		}
		
		
	}

	@Override
	public boolean doInBackground() {

		return new DataClassDecorator<SubjectList>(subjectList)
		.getDataClassFromNet(new SubjectListNetParams(this), context);
	}

	@Override
	public void showErr() {
		finishLoading();
	}

	@Override
	public void showData() {

		int len = subjectList.subjectList.size();

		finishLoading();

		// An empty page leaves the counter unchanged, so the next load requests the same page
		// again.
		if (len > 0) {
			FashionSubjectsActivity.nextPage(activity);
			subjects.addAll(subjectList.subjectList);
			adapter.notifyDataSetChanged();
		}

	}

	private void finishLoading() {
		
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
		
	}
	
	
}
