/*
 * Opens CollocationImgActivity for a clicked suit photo. It reads the view's keyed tag as the
 * page's suit ID list and its plain tag as the chosen suit ID, both set by SuitLoadTask.showData,
 * and starts the activity from the task's context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import java.util.ArrayList;

import alrinor.goodstar.R;
import alrinor.goodstar.activity.recommend.CollocationImgActivity;

class SuitPhotoClickListener implements OnClickListener {

	final SuitLoadTask task;

	SuitPhotoClickListener(SuitLoadTask task) {

		this.task = task;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(task.context, CollocationImgActivity.class);
		intent.putStringArrayListExtra(CollocationImgActivity.KEY_SUIT_ID_LIST, (ArrayList<String>) v
				.getTag(R.id.key_suit_id_list));
		intent.putExtra(CollocationImgActivity.KEY_SUIT_ID, (String) v.getTag());
		task.context.startActivity(intent);
	}
}
