/*
 * Each call hands out a fresh loading row, inflated from public_loading, whose frame animation is
 * started by a task posted to the row itself.
 */
package alrinor.goodstar.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import unnamed.AnimationStartTask;

import alrinor.goodstar.R;

/**
 * Builds the loading row (frame animation and message) that screens add to their own containers.
 * The one layout holds the image and text ids of all three callers; each caller shows its own.
 */
public class LoadingView {

	private final Context context;

	public LoadingView(Context context) {
		this.context = context;
	}

	/**
	 * Inflates the loading layout and starts the frame animation of progress_iv once the view is
	 * attached.
	 */
	public LinearLayout addLoadingLinearLayout() {
		// Inflating with a null root drops the root's layout_ attributes, so the caller's addView
		// decides the row's size.
		LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(
				R.layout.public_loading, null);
		// progress_iv's background must be an AnimationDrawable, or the cast throws
		// ClassCastException.
		AnimationDrawable animation = (AnimationDrawable) layout.findViewById(R.id.progress_iv)
				.getBackground();
		layout.post(new AnimationStartTask(this, animation));
		return layout;
	}
}
