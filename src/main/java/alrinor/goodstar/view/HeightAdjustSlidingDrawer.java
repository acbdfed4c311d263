/*
 * A SlidingDrawer that measures itself to fit its content instead of taking all the space offered.
 * It measures the handle first, then gives the content what remains along the sliding axis after
 * the handle and topOffset. Its own size is handle plus offset plus content along that axis, and
 * the larger of handle and content across it. Orientation and topOffset come from the same XML
 * attributes SlidingDrawer reads.
 */
package alrinor.goodstar.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SlidingDrawer;

public class HeightAdjustSlidingDrawer extends SlidingDrawer {
    private boolean vertical;
    private int topOffset;

    public HeightAdjustSlidingDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attribute defaults are vertical and offset 0.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] { android.R.attr.orientation, android.R.attr.topOffset });
        int orientation = a.getInt(0, ORIENTATION_VERTICAL);
        topOffset = (int) a.getDimension(1, 0);
        a.recycle();

        // Fixed at construction. This two-argument constructor is the only one, so the flag is set
        // only here.
        vertical = (orientation == SlidingDrawer.ORIENTATION_VERTICAL);
    }
    
    @Override    
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {        
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);        
        int widthSpecSize =  MeasureSpec.getSize(widthMeasureSpec);        
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);        
        int heightSpecSize =  MeasureSpec.getSize(heightMeasureSpec);        
        
        View handle = getHandle();        
        View content = getContent();        
        // The handle is measured with the full parent specs before anything else, because its size
        // is subtracted from the content's share.
        measureChild(handle, widthMeasureSpec, heightMeasureSpec);        
        
        final int handleHeight = handle.getMeasuredHeight();        
        final int handleWidth = handle.getMeasuredWidth();        
        int height = heightSpecSize;        
        int width = widthSpecSize;        
        
        if (vertical) {            
            // Example: a spec height of 800, a handle height of 60 and a topOffset of 40 give the
            // content 700 under the parent's mode. If the content then measures 300, the drawer
            // reports 60 + 40 + 300 = 400.
            height = heightSpecSize - handleHeight - topOffset;            
            // Reusing the parent's mode lets AT_MOST content come out shorter than the remaining
            // space, while EXACTLY forces it to that space.
            content.measure(widthMeasureSpec,                     MeasureSpec.makeMeasureSpec(height, heightSpecMode));            
            
            height = handleHeight + topOffset + content.getMeasuredHeight();            
            width = content.getMeasuredWidth();            
            
            // The width is the larger of content and handle, so a wide handle is never clipped.
            if (handle.getMeasuredWidth() > width) {                
                width =  handle.getMeasuredWidth();            
            }        
        } else {            
            // The horizontal case mirrors the vertical one with widths and heights swapped.
            width = widthSpecSize - handleWidth - topOffset;            
            getContent().measure(MeasureSpec.makeMeasureSpec(width, widthSpecMode),                     heightMeasureSpec);            
            
            width = handleWidth + topOffset + content.getMeasuredWidth();            
            height = content.getMeasuredHeight();            
            
            if (handle.getMeasuredHeight() > height) {                
                height =  handle.getMeasuredHeight();            
            }        
        
        }        
        
        // Required because super.onMeasure is not called. Without this call the measure pass would
        // fail.
        setMeasuredDimension(width, height);    
    }    
}
