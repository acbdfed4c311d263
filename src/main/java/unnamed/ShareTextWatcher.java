/*
 * Keeps a remaining-character counter for the share text box against a 140 character limit. After
 * each change it shows the characters left in gray with sending enabled, or the excess in red with
 * sending disabled.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.weibo.net.MyShareActivity;

import alrinor.goodstar.R;

/**
 * 分享文字框内容监听器
 *
 */
public class ShareTextWatcher implements TextWatcher {
	
	final MyShareActivity activity;
	
	public ShareTextWatcher(MyShareActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		String str=MyShareActivity.getContentEdit(activity).getText().toString();
		// Example: 130 characters leave 10, shown in gray; 150 characters give -10, shown as 10 in
		// red with the send button disabled.
		int res=140-str.length();
		if(res>=0){
			MyShareActivity.getLengthText(activity).setTextColor(activity.getResources().getColor(R.color.text_num_gray));
			// The enabled state is changed only when it differs from the wanted one.
			if(!MyShareActivity.getSendButton(activity).isEnabled())
				MyShareActivity.getSendButton(activity).setEnabled(true);
		}else{
			//超出的字数以正数显示
			res=-res;
			MyShareActivity.getLengthText(activity).setTextColor(Color.RED);
			if(MyShareActivity.getSendButton(activity).isEnabled())
				MyShareActivity.getSendButton(activity).setEnabled(false);
		}
		MyShareActivity.getLengthText(activity).setText(String.valueOf(res));
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
									  int after) {
		//输入文字前
	}

	@Override
	public void afterTextChanged(Editable s) {
		//输入文字后
	}
}
