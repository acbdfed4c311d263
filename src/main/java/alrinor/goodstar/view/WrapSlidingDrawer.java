/*
 * A SlidingDrawer that sizes itself to its handle plus its content instead of filling the parent.
 * Both constructors read the standard orientation and topOffset attributes. onMeasure measures the
 * handle first and then gives the content only the space left over. It adds the handle, offset and
 * content sizes along the drawer's axis and takes the larger of handle and content across it.
 */
package alrinor.goodstar.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SlidingDrawer;

import alrinor.goodstar.common.Logger;

/**
 * <p/>
 * This is a extend of SlidingDrawer that changes the behavior of the
 * ${@link #onMeasure(int, int)}. This measures the content view to at most the
 * height left beside the handle, so the drawer wraps its content instead of
 * filling the parent.
 */
public class WrapSlidingDrawer extends SlidingDrawer {
    /**
     * True unless the orientation attribute is present and is not vertical; a missing attribute
     * defaults to vertical.
     */
    private boolean vertical;
    /**
     * Read as a dimension and truncated to whole pixels; it defaults to 0.
     */
    private int topOffset;

    /**
     * Only the attribute-taking constructors exist, so this view is meant to be inflated from
     * layout XML.
     */
    public WrapSlidingDrawer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Attributes that are absent default to vertical orientation and an offset of 0.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] { android.R.attr.orientation, android.R.attr.topOffset });
        int orientation = a.getInt(0, ORIENTATION_VERTICAL);
        topOffset = (int) a.getDimension(1, 0);
        a.recycle();
        vertical = orientation == ORIENTATION_VERTICAL;
    }

    public WrapSlidingDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] { android.R.attr.orientation, android.R.attr.topOffset });
        int orientation = a.getInt(0, ORIENTATION_VERTICAL);
        topOffset = (int) a.getDimension(1, 0);
        a.recycle();
        vertical = orientation == ORIENTATION_VERTICAL;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        Logger.d("test", "widthSpecSize=" + widthSpecSize + ";heightSpecSize=" + heightSpecSize);
        Logger.i("test", "widthSpecMode=" + toStringMeasureMode(widthSpecMode) + ";heightSpecMode=" +
                toStringMeasureMode(heightSpecMode));

        View handle = getHandle();
        View content = getContent();

        // Measure the handle
        measureChild(handle, widthMeasureSpec, heightMeasureSpec);
        int width;
        int height;

        if (vertical) {

            // Measure the content within the height left (leave room for the handle)
            measureChild(content, widthMeasureSpec, MeasureSpec.makeMeasureSpec(heightSpecSize - handle.getMeasuredHeight() - topOffset, MeasureSpec.AT_MOST));

            int handleOffset = topOffset + handle.getMeasuredHeight();

            height = handleOffset + content.getMeasuredHeight();
            width = content.getMeasuredWidth();
            if (handle.getMeasuredWidth() > width) {
                width = handle.getMeasuredWidth();
            }
        } else {
            // Horizontal drawers keep the parent's width mode for the content, e.g. 480 - 40 - 0 =
            // 440. Calling measure directly means this drawer's padding is not subtracted, unlike
            // measureChild.
            int contentWidth = widthSpecSize - handle.getMeasuredWidth() - topOffset;
            getContent().measure(MeasureSpec.makeMeasureSpec(contentWidth, widthSpecMode), heightMeasureSpec);

            int handleOffset = topOffset + handle.getMeasuredWidth();

            width = handleOffset + content.getMeasuredWidth();
            height = content.getMeasuredHeight();
            if (handle.getMeasuredHeight() > height) {
                height = handle.getMeasuredHeight();
            }
        }

        // The measured size comes from the children alone and is not clamped to the incoming
        // specs.
        setMeasuredDimension(width, height);
    }

    /**
     * Used only for logging; any mode other than the three known ones yields an empty string.
     */
    public String toStringMeasureMode(int pModeInt) {
        String mesaureModeString = "";
        switch (pModeInt) {
            case MeasureSpec.UNSPECIFIED: {
                mesaureModeString = "MeasureSpec.UNSPECIFIED";
                break;
            }
            case MeasureSpec.EXACTLY: {
                mesaureModeString = "MeasureSpec.EXACTLY";
                break;
            }
            case MeasureSpec.AT_MOST: {
                mesaureModeString = "MeasureSpec.AT_MOST";
                break;
            }
        }
        return mesaureModeString;
    }
}
