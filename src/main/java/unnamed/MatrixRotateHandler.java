/*
 * Animates a rotation on a MatrixImageView through messages sent to the view's edge handler.
 * Message 1 resets the rotation to zero, 2 steps up by 2 until the view's degree is reached, 6
 * jumps to that degree, and 3 steps back down to zero. Each message first copies the view's
 * current image matrix. The angle goes in the first or second angle argument of applyRotation
 * depending on the view's horizontal flag. The rotate-enabled flag is set again only when a sweep
 * stops.
 */
package unnamed;

import android.graphics.Matrix;
import android.os.Handler;
import android.os.Message;

import alrinor.goodstar.view.MatrixImageView;

public class MatrixRotateHandler extends Handler {
	final MatrixImageView imageView;

	/**
	 * Scratch matrix, refilled from the view's image matrix on every message.
	 */
	private Matrix matrix = new Matrix();
	/**
	 * Carries the angle between messages; messages 2 and 3 change it by 2 after each apply.
	 */
	private float rotation = 0.0f;

	public MatrixRotateHandler(MatrixImageView imageView) {
		this.imageView = imageView;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		matrix.set(this.imageView.getImageMatrix());
		switch (msg.what) {
		case 1:
			rotation = 0.0f;
			// Reset rotation to 0
			MatrixImageView.applyRotation(imageView, matrix, imageView.horizontal ? rotation : 0, imageView.horizontal ? 0 : rotation);
			// After the reset, message 2 starts the forward sweep from 0.
			MatrixImageView.getEdgeHandler(imageView).sendEmptyMessage(2);
			break;
		case 2:
			MatrixImageView.applyRotation(imageView, matrix, imageView.horizontal ? rotation : 0, imageView.horizontal ? 0 : rotation);
			// The angle just applied is checked before the increment. With degree 10, the angles
			// 0, 2, ... 10 are applied and the field ends at 12. With degree 9, the sweep
			// overshoots and applies 10.
			if (rotation < imageView.getDegree()) {
				// 未到达图片旋转角度, 重复该定时器
				MatrixImageView.getEdgeHandler(imageView).sendEmptyMessage(2);
			} else {
				MatrixImageView.setRotateEnabled(imageView, true);
			}
			rotation++;
			rotation++;
			break;
		case 3:
			MatrixImageView.applyRotation(imageView, matrix, imageView.horizontal ? rotation : 0, imageView.horizontal ? 0 : rotation);
			// Mirrors message 2 downward: starting from 10, it applies 10, 8, ... 0 and leaves the
			// field at -2; an odd start such as 9 ends by applying -1.
			if (rotation > 0) {
				// 需要还原为原来长度
				MatrixImageView.getEdgeHandler(imageView).sendEmptyMessage(3);
			} else {
				// 图片已还原完毕
				MatrixImageView.setRotateEnabled(imageView, true); // 启用旋转事件
				// The finished return counts as a click only when the image is in bounds, a click
				// listener is set, and the touch has been released.
				if (!MatrixImageView.isOutOfBounds(imageView) && MatrixImageView.getViewClickListener(imageView) != null && MatrixImageView.isReleased(imageView))
					MatrixImageView.getViewClickListener(imageView).onClick();
			}
			rotation--;
			rotation--;
			break;
		case 6:
			// Message 6 starts the return from the full degree, whatever the current angle is.
			rotation = imageView.getDegree();
			MatrixImageView.applyRotation(imageView, matrix, imageView.horizontal ? rotation : 0, imageView.horizontal ? 0 : rotation);
			MatrixImageView.getEdgeHandler(imageView).sendEmptyMessage(3);
			break;
		default:
			break;
		}
	}

}
