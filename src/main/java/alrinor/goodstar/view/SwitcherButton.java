/*
 * A radio button whose background is a state list with a checked drawable chosen by an orientation
 * attribute, and which shows its label only while checked. The label is captured once in
 * setupBackground. After that, onDraw compares the checked state with the last one seen and
 * restores or blanks the text when it changes.
 */
package alrinor.goodstar.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

import alrinor.goodstar.R;

public class SwitcherButton extends RadioButton {
	private String text;
	private boolean lastChecked;
	
	public SwitcherButton(Context context) {
		super(context);
		setupBackground(0);
	}
	
	public SwitcherButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.SwitcherButton);
        // Any value other than 0 picks the red checked drawable. 0, which is also the default when
        // the attribute is missing, picks the plain one.
        int type = styledAttrs.getInt(R.styleable.SwitcherButton_orientation, 0);
        styledAttrs.recycle();
        setupBackground(type);
	}
	
	private void setupBackground(int type) {
		StateListDrawable bg = new StateListDrawable();  
        if(type == 0) {
        // A StateListDrawable uses the first entry that matches, and the empty state set matches
        // everything, so the checked entry must be added first.
        bg.addState(new int[] { android.R.attr.state_checked},   
                getContext().getResources().getDrawable(R.drawable.button_bottom_click));  
        
        bg.addState(new int[] {},   
                getContext().getResources().getDrawable(R.drawable.button_bottom));}
        else
        {
        bg.addState(new int[] { android.R.attr.state_checked},   
                getContext().getResources().getDrawable(R.drawable.button_bottom_click_red));  
        
        bg.addState(new int[] {},   
                getContext().getResources().getDrawable(R.drawable.button_bottom));
        }
        
        setBackgroundDrawable(bg);
        this.postInvalidate();
        
        // The label is read before it may be blanked here, and this saved copy is what later
        // checked states restore.
        this.text = getText().toString();      
        lastChecked = this.isChecked();
        if(this.isChecked())
        setText(this.text);
        else setText("");
    }
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// setText is called only when the checked state has changed, because calling it on every
		// draw would keep scheduling further layouts and redraws.
		if(lastChecked != isChecked())
		{
			if(isChecked())
	        setText(this.text);
	        else setText("");
			lastChecked = isChecked();
		}
	}
}
