/*
 * Draws the badge itself in onDraw on top of the icon; setNumber stores the count, mirrors it into
 * the content description and redraws.
 */
package alrinor.goodstar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Icon with a red count badge in its top right corner; a count of 0 hides the badge.
 */
public class MsgImageView extends ImageView {
	private int number;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public MsgImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setNumber(int number) {
		this.number = number;
		setContentDescription(String.valueOf(number));
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (number > 0) {
			// Sizes follow the view height. For height 50 the radius is 10, the circle touches the
			// top and right edges at (width - 10, 10), and the text is 14 px with its baseline at
			// 15.
			float radius = getHeight() / 5f;
			paint.setColor(Color.RED);
			canvas.drawCircle(getWidth() - radius, radius, radius, paint);
			paint.setColor(Color.WHITE);
			paint.setTextSize(radius * 1.4f);
			paint.setTextAlign(Paint.Align.CENTER);
			canvas.drawText(String.valueOf(number), getWidth() - radius, radius * 1.5f, paint);
		}
	}
}
