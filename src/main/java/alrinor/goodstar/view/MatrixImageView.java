/*
 * Press feedback works by changing the image matrix. On the down event onTouchEvent picks one
 * handler and sends it message 1, then sends that same handler message 6 on release or cancel. The
 * handlers drive the animation by calling applyRotation or applyScale, and read the view's state
 * through the static accessors. fitImage keeps baseMatrix as the resting matrix that every
 * rotation frame starts from.
 */
package alrinor.goodstar.view;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import unnamed.MatrixRotateHandler;
import unnamed.MatrixZoomHandler;

/**
 * Press-feedback tile: pressed near an edge it tilts in 3D towards that edge (MatrixRotateHandler),
 * pressed in its middle it shrinks (MatrixZoomHandler). Released inside the view, it springs back
 * and then calls its OnViewClick. A plain OnClickListener keeps working as well.
 */
public class MatrixImageView extends ImageView {

	/** true: the press was near the left or right edge (tilt about the vertical axis). */
	public boolean horizontal;

	private float degree = 10f;
	private float scale = 0.95f;
	/** +1 or -1: which of the two edges was pressed. */
	private int edgeSign = 1;
	/**
	 * Cleared by an edge press and set again only through setRotateEnabled; while it is false, a
	 * down event starts no effect at all.
	 */
	private boolean rotateEnabled = true;
	private boolean outOfBounds;
	private boolean released;
	private OnViewClick viewClickListener;
	private Handler edgeHandler = new MatrixRotateHandler(this);
	private Handler centerHandler = new MatrixZoomHandler(this);
	/** The handler the current press went to, null when the press was ignored. */
	private Handler pressHandler;
	private Camera camera = new Camera();
	private Matrix baseMatrix = new Matrix();

	public MatrixImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
	}

	public interface OnViewClick {
		void onClick();
	}

	public void setOnViewClick(OnViewClick listener) {
		viewClickListener = listener;
	}

	public float getDegree() {
		return degree;
	}

	public static Handler getEdgeHandler(MatrixImageView view) {
		return view.edgeHandler;
	}

	public static Handler getCenterHandler(MatrixImageView view) {
		return view.centerHandler;
	}

	public static float getScale(MatrixImageView view) {
		return view.scale;
	}

	public static OnViewClick getViewClickListener(MatrixImageView view) {
		return view.viewClickListener;
	}

	public static boolean isOutOfBounds(MatrixImageView view) {
		return view.outOfBounds;
	}

	public static boolean isReleased(MatrixImageView view) {
		return view.released;
	}

	public static boolean isRotateEnabled(MatrixImageView view) {
		return view.rotateEnabled;
	}

	public static void setRotateEnabled(MatrixImageView view, boolean enabled) {
		view.rotateEnabled = enabled;
	}

	/** Shows the fitted image turned by rotY degrees about the vertical and rotX about the horizontal axis. */
	public static void applyRotation(MatrixImageView view, Matrix matrix, float rotY, float rotX) {
		view.camera.save();
		view.camera.rotateY(rotY * view.edgeSign);
		view.camera.rotateX(rotX * view.edgeSign);
		Matrix rotation = new Matrix();
		view.camera.getMatrix(rotation);
		view.camera.restore();
		float centerX = view.getWidth() / 2f;
		float centerY = view.getHeight() / 2f;
		// Camera turns about the origin, and one Camera is shared by every frame, hence the save
		// and restore. Translating by minus the centre before and plus it after moves the pivot to
		// the view's centre, e.g. a 200 by 100 view pivots at (100, 50).
		rotation.preTranslate(-centerX, -centerY);
		rotation.postTranslate(centerX, centerY);
		matrix.set(view.baseMatrix);
		matrix.postConcat(rotation);
		view.setImageMatrix(matrix);
	}

	/** Scales the shown image by factor about the view's centre. */
	public static void applyScale(MatrixImageView view, Matrix matrix, float factor) {
		// postScale multiplies onto whatever matrix is passed, so repeated calls with the same
		// matrix compound: 0.95 twice gives about 0.90.
		matrix.postScale(factor, factor, view.getWidth() / 2f, view.getHeight() / 2f);
		view.setImageMatrix(matrix);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		fitImage();
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		fitImage();
	}

	/** The resting matrix: the image fitted and centred in the view. */
	private void fitImage() {
		Drawable drawable = getDrawable();
		// While the constructor runs the width is still 0, so an image set from XML returns here
		// before baseMatrix, a field initialised after super(), is touched; onSizeChanged fits it
		// later.
		if (drawable == null || getWidth() == 0 || getHeight() == 0) {
			return;
		}
		// CENTER keeps the aspect ratio, e.g. a 400 by 200 image in a 100 by 100 view is scaled by
		// 0.25 and shifted down 25 px.
		baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
				new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
		setImageMatrix(baseMatrix);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			pressHandler = null;
			if (!rotateEnabled) {
				break;
			}
			released = false;
			outOfBounds = false;
			float width = getWidth();
			float height = getHeight();
			// The outer quarters count as edges: for width 200, x below 50 or above 150. A corner
			// press is both, and the side wins, so horizontal is true.
			boolean nearSide = x < width / 4 || x > width * 3 / 4;
			boolean nearTopOrBottom = y < height / 4 || y > height * 3 / 4;
			if (nearSide || nearTopOrBottom) {
				horizontal = nearSide;
				// The left and bottom edges give -1, the right and top edges give +1;
				// applyRotation multiplies both angles by it.
				edgeSign = (nearSide ? x < width / 2 : y > height / 2) ? -1 : 1;
				rotateEnabled = false;
				pressHandler = edgeHandler;
			} else {
				pressHandler = centerHandler;
			}
			pressHandler.sendEmptyMessage(1);
			break;
		case MotionEvent.ACTION_MOVE:
			// Once set, outOfBounds stays true for the rest of the gesture even if the finger
			// comes back inside.
			if (x < 0 || y < 0 || x > getWidth() || y > getHeight()) {
				outOfBounds = true;
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			outOfBounds = true;
			// fall through: springs back like a release
		case MotionEvent.ACTION_UP:
			if (pressHandler != null) {
				released = true;
				pressHandler.sendEmptyMessage(6);
				pressHandler = null;
			}
			break;
		}
		// super still sees every event, so a normal OnClickListener fires; returning true keeps
		// the whole gesture here even when super would decline it.
		super.onTouchEvent(event);
		return true;
	}
}
