/*
 * Gallery that records its size in static fields on every layout and turns each fling into a
 * single D-pad key press, so a fling moves by one item instead of scrolling freely. Rotation,
 * zoom, alpha and circle settings are held with plain getters and setters.
 */
package alrinor.goodstar.view;

import android.content.Context;
import android.graphics.Camera;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

public class RecommendGallery extends Gallery {

    /**
     * Shared by every instance and -1 until the first onLayout; the last gallery laid out wins,
     * and the width excludes padding.
     */
    public static int galleryWidth = -1;
    public static int galleryHeight = -1;

    public RecommendGallery(Context context) {
        super(context);
    }

    public RecommendGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecommendGallery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private Camera camera = new Camera();
    private int centerX;
    private int maxRotationAngle = 60;
    private int maxZoom = -390;
    private boolean alphaMode = true;
    private boolean circleMode = false;

    public int getMaxRotationAngle() {
        return maxRotationAngle;
    }

    public void setMaxRotationAngle(int maxRotationALngle) {
        this.maxRotationAngle = maxRotationALngle;
    }

    public boolean getCircleMode() {
        return circleMode;
    }

    public void setCircleMode(boolean circleMode) {
        this.circleMode = circleMode;
    }

    public boolean getAlphaMode() {
        return alphaMode;
    }

    public void setAlphaMode(boolean alphaMode) {
        this.alphaMode = alphaMode;
    }

    public int getMaxZoom() {
        return maxZoom;
    }

    public void setMaxZoom(int maxZoom) {
        this.maxZoom = maxZoom;
    }

    private int getCenterX() {
        // Midpoint of the padded content area: a width of 480 with left padding 10 and right
        // padding 30 gives (480 - 40) / 2 + 10 = 230.
        return (this.getWidth() - getPaddingLeft() - getPaddingRight()) / 2 + getPaddingLeft();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        centerX = getCenterX();
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        galleryHeight = this.getHeight();
        galleryWidth = this.getWidth() - getPaddingLeft() - getPaddingRight();
        super.onLayout(changed, l, t, r, b);
    }

    private boolean isRightward(MotionEvent oldEvent, MotionEvent nowEvent) {
        return nowEvent.getX() > oldEvent.getX();
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float vX, float vY) {
        int keycode;
        // Velocity is ignored: a finger moving right (x increasing) sends DPAD_LEFT, and a
        // leftward one sends DPAD_RIGHT.
        keycode = (isRightward(e1, e2)) ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_RIGHT;
        onKeyDown(keycode, null);
        // super.onFling is never called, so the gallery's own fling scroll does not start, and the
        // event is always reported as consumed.
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

}
