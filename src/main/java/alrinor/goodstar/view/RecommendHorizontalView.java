/*
 * Draws a position indicator such as 3/10: a translucent dark gray band of a caller-chosen width,
 * centered and as tall as the view, with the white text centered on it. setPosition stores the
 * values and calls invalidate to repaint.
 */
package alrinor.goodstar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class RecommendHorizontalView extends View {

	private int count;
	
	private int position;
	
	private Paint paint;
	
	private Rect bounds;
	
	private int width;

	public RecommendHorizontalView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaint();
	}

	public RecommendHorizontalView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}

	public RecommendHorizontalView(Context context) {
		super(context);
		initPaint();
	}

	private void initPaint() {
		paint = new Paint();
		paint.setAntiAlias(true);
	}

	/**
	 * width is unboxed, so null throws NullPointerException; position and count are drawn as
	 * given, so a position of 0 with a count of 10 shows 0/10.
	 */
	public void setPosition(int position, int count, Integer width) {
		this.position = position;
		this.count = count;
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
		String text = position + "/" + count;
		Rect rect = new Rect();
		paint.getTextBounds(text, 0, text.length(), rect);
		float w = rect.width();
		float h = rect.height();
		// A baseline at (text height + view height) / 2 centers the text vertically.
		canvas.drawText(text, (this.getWidth() - w) / 2, (h + this.getHeight()) / 2, paint);
	}

}
