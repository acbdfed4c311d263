/*
 * Appends a count in brackets to the label taken from the layout.
 */
package alrinor.goodstar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * 消息页的标签按钮：标签名后显示新消息条数
 */
public class MyTabButton extends RadioButton {

	/** 标签名（布局中给出的文字） */
	private CharSequence label;

	public MyTabButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Captured once here, so text set from outside later is lost at the next setNumber; e.g.
		// label "Reply" with 3 shows "Reply(3)".
		label = getText();
	}

	/** 显示新消息条数，0 则不显示 */
	public void setNumber(int number) {
		setText(number > 0 ? label + "(" + number + ")" : label);
	}

	/** 清除新消息条数 */
	public void clearNewTag() {
		setNumber(0);
	}
}
