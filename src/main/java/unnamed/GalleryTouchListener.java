package unnamed;

import android.view.MotionEvent;
import android.view.View;

import alrinor.goodstar.activity.recommend.RecommendActivity;
import alrinor.goodstar.common.Logger;

class GalleryTouchListener implements View.OnTouchListener {
	
	final SuitDataTask owner;

	GalleryTouchListener(SuitDataTask suitDataTask) {
		this.owner=suitDataTask;
	}

	/**
	 * The gallery is marked touched while a finger is down on it, and cleared on release or
	 * cancel. Returning false keeps normal gallery touch handling.
	 */
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			Logger.d("gallery", "MotionEvent.ACTION_DOWN montouch = true");
			RecommendActivity.setGalleryTouched(owner.activity, true);
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			Logger.d("gallery", "!!MotionEvent.ACTION_UP montouch = false");
			RecommendActivity.setGalleryTouched(owner.activity, false);
		}
		return false;
	}
	
}
