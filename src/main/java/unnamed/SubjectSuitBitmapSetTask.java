/*
 * Runnable that puts a loaded bitmap on a suit image view, given the pool task that produced it.
 * The view's bitmap and read index are the state it shares with the view. The task's index must
 * still match the view's index when run executes, or nothing changes.
 */
package unnamed;

import alrinor.goodstar.common.Logger;
import alrinor.goodstar.view.SubjectSuitImageView;
import alrinor.goodstar.view.SubjectSuitImageView.ThreadPoolTask;

public class SubjectSuitBitmapSetTask implements Runnable {
	final SubjectSuitImageView.ThreadPoolTask task;
	public SubjectSuitBitmapSetTask(final SubjectSuitImageView.ThreadPoolTask task){
		this.task = task;
	}
	public void run() {
		// Applies the bitmap only while this task's index still equals the view's read index. This
		// stops a stale task from replacing a newer image.
		if (task.owner.bitmap != null && SubjectSuitImageView.ThreadPoolTask.getTaskIndex(task) == SubjectSuitImageView.readIndex(task.owner)) {
			// The width is the divisor below. With a width of zero, the float division gives
			// infinity or NaN, and the int cast turns these into Integer.MAX_VALUE or 0.
			int bWidth = task.owner.bitmap.getWidth();
			int bHeight = task.owner.bitmap.getHeight();
			Logger.e("start thread", "width=" + bWidth + ";height="
					+ bHeight);
			// Scales the height to the item width, used only for logging. For example, a 400x600
			// bitmap at item width 200 gives 300.
			int vHeight = (int) (1.0f * (bHeight) * SubjectSuitImageView.ThreadPoolTask.getTaskTag(task).getItemWidth() / bWidth);
			Logger.e("start thread","flowTag.getItemWidth()="+SubjectSuitImageView.ThreadPoolTask.getTaskTag(task).getItemWidth()+";layoutHeight="+ vHeight);
			task.owner.setImageBitmap(task.owner.bitmap, SubjectSuitImageView.ThreadPoolTask.getTaskIndex(task));
		}
	}
}
