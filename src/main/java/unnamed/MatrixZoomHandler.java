/*
 * Animates a zoom on a MatrixImageView in four equal multiplicative steps. Message 1 zooms toward
 * the view's scale, and message 6 zooms back toward 1. Each applies the first step and sends
 * message 2 to the view's center handler for the other three. The rotate-enabled flag works as a
 * busy flag: it is cleared when an animation starts and set again on the last step.
 */
package unnamed;

import android.graphics.Matrix;
import android.os.Handler;
import android.os.Message;

import alrinor.goodstar.view.MatrixImageView;

public class MatrixZoomHandler extends Handler {
	final MatrixImageView imageView;

	private Matrix matrix = new Matrix();
	/**
	 * Counts the message-2 steps since the current animation began.
	 */
	int animationStep = 0;
	/**
	 * The fourth root of the whole scale change; the same value is applied on every step.
	 */
	private float scaleFactor;

	public MatrixZoomHandler(MatrixImageView imageView) {
		this.imageView = imageView;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		matrix.set(imageView.getImageMatrix());
		switch (msg.what) {
		case 1:
			// A zoom-in request that arrives while an animation runs is dropped.
			if (MatrixImageView.isRotateEnabled(imageView)) {
				MatrixImageView.setRotateEnabled(imageView, false);
				animationStep = 0;
				// 每一步的缩放比例取目标比例的四次方根
				scaleFactor = (float) Math.sqrt(Math.sqrt(MatrixImageView.getScale(imageView)));
				// A scale of 16 gives a factor of 2, and four steps of 2 multiply to 16.
				MatrixImageView.applyScale(imageView, matrix, scaleFactor);
				MatrixImageView.getCenterHandler(imageView).sendEmptyMessage(2);
			}
			break;
		case 6:
			// A zoom-out request that arrives while busy is not dropped: message 6 is sent again
			// until the running animation finishes.
			if (!MatrixImageView.isRotateEnabled(imageView)) {
				MatrixImageView.getCenterHandler(imageView).sendEmptyMessage(6);
				break;
			}
			MatrixImageView.setRotateEnabled(imageView, false);
			animationStep = 0;
			// 恢复到原来的大小
			scaleFactor = (float) Math.sqrt(Math.sqrt(1.0F / MatrixImageView.getScale(imageView)));
			// A scale of 16 gives 0.5 per step, and four such steps bring the image back to 1.
			MatrixImageView.applyScale(imageView, matrix, scaleFactor);
			MatrixImageView.getCenterHandler(imageView).sendEmptyMessage(2);
			break;
		case 2:
			MatrixImageView.applyScale(imageView, matrix, scaleFactor);
			// The same factor is applied on every message 2: message 1 or 6 applied the first of
			// the four fourth-root steps, messages 2 apply the other three; the counter is
			// incremented after the check.
			if (animationStep < 2) {
				MatrixImageView.getCenterHandler(imageView).sendEmptyMessage(2);
			} else {
				MatrixImageView.setRotateEnabled(imageView, true);
				// The finished zoom counts as a click only when the image is in bounds, a click
				// listener is set, and the touch has been released.
				if (!MatrixImageView.isOutOfBounds(imageView) && MatrixImageView.getViewClickListener(imageView) != null && MatrixImageView.isReleased(imageView))
					MatrixImageView.getViewClickListener(imageView).onClick();
			}
			animationStep++;
			break;

		default:
			break;
		}
	}

}
