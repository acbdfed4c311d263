/*
 * Draws a price badge: a translucent dark gray rectangle of a caller-chosen width, centered
 * horizontally and as tall as the view, with white text of the ￥ sign followed by the value
 * centered inside it. setValue stores both inputs and calls invalidate so onDraw repaints; until
 * then the width is 0 and only the sign is drawn.
 */
package alrinor.goodstar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class ProductValueView extends View {

	private String value;
	
	private Paint paint;
	
	private Rect bounds;
	
	private int width;

	public ProductValueView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaint();
	}

	public ProductValueView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}

	public ProductValueView(Context context) {
		super(context);
		initPaint();
	}

	private void initPaint() {
		paint = new Paint();
		paint.setAntiAlias(true);
	}

	public void setValue(String value, Integer width) {
		this.value = value;
		// The Integer is unboxed here, so a null width throws NullPointerException.
		this.width = width;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// 左上右下
		bounds = new Rect((this.getWidth() - width) / 2, 0, (this.getWidth() - width) / 2 + width, this.getHeight());
		paint.setARGB(0x99, 0x33, 0x33, 0x33);
		paint.setStyle(Paint.Style.FILL);
		canvas.drawRect(bounds, paint);
		
		paint.setColor(Color.WHITE);
		paint.setStyle(Paint.Style.STROKE);
		paint.setTextSize(19);
		String text;
		if (null != value) {
			text = "￥" + value; 
		} else {
			text = "￥";
		}
		Rect rect = new Rect();
		paint.getTextBounds(text, 0, text.length(), rect);
		float w = rect.width();
		float h = rect.height();
		// The baseline sits at (text height + view height) / 2, which centers the text vertically:
		// with a 40-pixel view and 14-pixel text it lands at 27.
		canvas.drawText(text, (this.getWidth() - w) / 2, (h + this.getHeight()) / 2, paint);
	}

}
