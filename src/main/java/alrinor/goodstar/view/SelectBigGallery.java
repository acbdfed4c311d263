/*
 * A Gallery that makes the child nearest the horizontal center look largest by pushing every other
 * child back along the camera's z axis, in proportion to its distance from that center. Both
 * constructors enable static transformations, so the framework calls getChildStaticTransformation
 * for each child. That method reads centerX, which onSizeChanged caches. Flings start no movement,
 * and every touch is consumed after the base class sees it.
 */
package alrinor.goodstar.view;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;
import android.widget.ImageView;

public class SelectBigGallery extends Gallery {
	private Camera camera = new Camera();
	/**
	 * Distance from the center, in pixels, beyond which children stop receding; at 150 the deepest
	 * push is 225.
	 */
	private int maxOffset = 150;
	/**
	 * Zero until onSizeChanged first runs.
	 */
	private int centerX;

	public SelectBigGallery(Context context) {
		super(context);
		this.setStaticTransformationsEnabled(true);
	}

	public SelectBigGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setStaticTransformationsEnabled(true);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,// 当拖动完毕后，字条定位时的移动的速度
			float velocityY) {
		// Skipping super means a fling starts no momentum scroll.
		return false;
	}

	private int getCenter() {
		// For example, width 480 with paddings 10 and 20 gives (480 - 30) / 2 + 10 = 235.
		return (getWidth() - getPaddingLeft() - getPaddingRight()) / 2
				+ getPaddingLeft();
	}

	private static int getViewCenter(View view) {
		return view.getLeft() + view.getWidth() / 2;
	}

	@Override
	protected boolean getChildStaticTransformation(View child, Transformation t) {
		final int childCenter = getViewCenter(child);
		t.clear();
		t.setTransformationType(Transformation.TYPE_MATRIX);

		// This is a pixel offset, not an angle; for example, center 235 and child center 435 give
		// 200, which is clamped to 150.
		int rotationAngle = Math.abs(centerX - childCenter);
		//根据旋转角度确定层高
		if (rotationAngle > maxOffset) {
			rotationAngle = maxOffset;
		}
		
		// Every child must be an ImageView, or this cast throws.
		applyDepthTransform((ImageView) child, t, rotationAngle);
		return true;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		centerX = getCenter();
		super.onSizeChanged(w, h, oldw, oldh);
	}

	private void applyDepthTransform(ImageView imageView, Transformation t,
			int rotationAngle) {
		final Camera camera = this.camera;
		final Matrix matrix = t.getMatrix();

		final int height = imageView.getHeight();
		final int width = imageView.getWidth();

		camera.save();
		// A positive z moves the child away so it draws smaller; offset 150 gives depth 225, while
		// a centered child at 0 keeps its size.
		camera.translate(0.0f, 0.0f, (int) (rotationAngle * 1.5));
		camera.getMatrix(matrix);
		// Shifting before and back after makes the depth scaling happen about the child's center
		// instead of its top-left corner.
		matrix.preTranslate(-(width / 2), -(height / 2));
		matrix.postTranslate(width / 2, height / 2);

		// The restore pairs with the save so that the shared camera starts each child
		// untransformed.
		camera.restore();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		super.onTouchEvent(event);
		Log.d("actionevent2", "" + event.getAction());
		// Always true, so the event is consumed even when the base class did not handle it.
		return true;
	}
}
