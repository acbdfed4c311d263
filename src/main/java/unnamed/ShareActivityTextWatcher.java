/*
 * Text watcher for the share screen. On every change it checks the content field's length against
 * a 140-character limit, colours the counter grey or red, enables or disables the send button, and
 * writes the distance from the limit into the counter.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.weibo.net.ShareActivity;

import alrinor.goodstar.R;

public class ShareActivityTextWatcher implements TextWatcher {
	final ShareActivity activity;

	public ShareActivityTextWatcher(ShareActivity shareActivity) {
		activity = shareActivity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Reads the edit field itself rather than s, so the count covers the whole text.
		int nEdittextLength = ShareActivity.getContentEdit(activity).getText().toString().length();

		// Always non-negative: 130 characters shows 10, and 150 also shows 10, with red marking
		// the overflow.
		int nRemanentLength = nEdittextLength > 140 ? nEdittextLength - 140 : 140 - nEdittextLength;

		// Exactly 140 characters still counts as fine; the send button is disabled only above 140.
		if (nEdittextLength <= 140) {
			ShareActivity.getLengthText(activity).setTextColor(activity.getResources().getColor(R.color.text_num_gray));

			// The enabled state is changed only when it differs.
			if (!ShareActivity.getSendButton(activity).isEnabled())
				ShareActivity.getSendButton(activity).setEnabled(true);
		} else {
			ShareActivity.getLengthText(activity).setTextColor(Color.RED);
			if (ShareActivity.getSendButton(activity).isEnabled())
				ShareActivity.getSendButton(activity).setEnabled(false);
		}
		// The counter shows the number alone, with no sign.
		ShareActivity.getLengthText(activity).setText(nRemanentLength + "");
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
