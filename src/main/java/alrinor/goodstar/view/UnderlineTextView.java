/*
 * A TextView that can draw an underline bitmap along its bottom edge and switch its text color to
 * match. setDrawLine and setUnDrawLine flip the flag and the color, and onDraw paints the bitmap
 * after the normal text.
 */
package alrinor.goodstar.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import alrinor.goodstar.R;

/*
* 继承TextView
* 增加了属性 drawUnderline
* 以绘制TextView下方的图片
* 
*/
public class UnderlineTextView extends TextView {
	private boolean drawUnderline = false;
	Paint paint;
	
	public UnderlineTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaint();
	}

	public UnderlineTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}

	public UnderlineTextView(Context context) {
		super(context);
		initPaint();
	}
	
	private void initPaint(){
		// Every constructor sets text size 18 here, after the attributes have been applied, so a
		// size given in layout XML is overridden.
		this.setTextSize(18);
		if(paint==null)
		{
			paint = new Paint();
			paint.setAntiAlias(true);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if(drawUnderline)
		{
			// The bitmap is decoded on every draw while the flag is set. It sits at the left edge
			// with its bottom on the view's bottom: in a 40 pixel tall view, a 4 pixel bitmap gets
			// top 36.
			Bitmap bg  = BitmapFactory.decodeResource(getResources(), R.drawable.underline);
			int left = 0;
			int top = this.getHeight()-bg.getHeight();
			canvas.drawBitmap(bg, left, top ,paint); 
		}
	}

	public void setDrawLine()
	{
		this.drawUnderline = true;
		this.setTextColor(Color.parseColor("#FF9900"));
	}
	public void setUnDrawLine()
	{
		this.drawUnderline = false;
		this.setTextColor(Color.BLACK);
	}
}
