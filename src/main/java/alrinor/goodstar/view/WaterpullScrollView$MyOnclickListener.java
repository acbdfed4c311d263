package alrinor.goodstar.view;

import android.view.View;

public interface WaterpullScrollView$MyOnclickListener {
	/**
	 * Receives the tapped view together with the suit id of its photo.
	 */
	public void onClick(View view, String suitId);
}
