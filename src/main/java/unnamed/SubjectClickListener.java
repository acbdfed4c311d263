/*
 * Opens the detail screen for one subject. Each listener holds its own Subject, and a click starts
 * SubjectInfoActivity from the adapter's context with the subject's title and theme ID as extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import alrinor.goodstar.activity.subject.SubjectInfoActivity;
import alrinor.goodstar.activity.subject.SubjectListAdapter;
import alrinor.goodstar.dataclass.SubjectList.Subject;

public class SubjectClickListener implements OnClickListener {

	final SubjectListAdapter adapter;
	final Subject subject;
	
	public SubjectClickListener(SubjectListAdapter adapter,
			Subject subject) {
		super();
		this.adapter = adapter;
		this.subject = subject;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(SubjectListAdapter
				.getContext(adapter), SubjectInfoActivity.class);
		intent.putExtra("alrinor.goodstar.subject_title",
				subject.title);
		intent.putExtra("alrinor.goodstar.subject_id",
				subject.suitsThemeId);
		((SubjectListAdapter
				.getContext(adapter))).startActivity(intent);

	}

}
