/*
 * Runnable that moves a loaded bitmap into a CollectReUseableFlowView. When the task's index still
 * equals the view's current index, it sizes the view to the flow tag's item width and height and
 * shows the bitmap. It then reports the bitmap width and layout height to the view's handler. The
 * bitmap is read from the view's field, and nothing happens while that field is null.
 */
package unnamed;

import android.view.ViewGroup;

import alrinor.goodstar.common.Logger;
import alrinor.goodstar.view.CollectReUseableFlowView;

public class FlowBitmapSetTask implements Runnable {
    final CollectReUseableFlowView.ThreadPoolTask task;

    public FlowBitmapSetTask(CollectReUseableFlowView.ThreadPoolTask threadPoolTask) {
        task = threadPoolTask;
    }

    @Override
    public void run() {
        // 仅当任务仍对应视图当前内容时才设置图片
        if (task.view.bitmap != null
                && CollectReUseableFlowView.ThreadPoolTask.getIndex(task) == CollectReUseableFlowView.getCurrentIndex(task.view)) {
            // Width is taken from the bitmap itself, not from the item width, and it is this value
            // that the handler message carries.
            int width = task.view.bitmap.getWidth();
            Logger.e("start thread", "width=" + width + ";height=" + task.view.bitmap.getHeight());
            Logger.e("start thread", "flowtag=" + CollectReUseableFlowView.ThreadPoolTask.getFlowTag(task).toString());
            ViewGroup.LayoutParams param = task.view.getLayoutParams();
            int layoutHeight = CollectReUseableFlowView.ThreadPoolTask.getFlowTag(task).getItemHeight();
            // A view not yet in a layout has no params, so new ones are made. Only the else branch
            // also updates the layout height stored on the view.
            if (param == null) {
                param = new ViewGroup.LayoutParams(CollectReUseableFlowView.ThreadPoolTask.getFlowTag(task).getItemWidth(), layoutHeight);
            } else {
                param.height = layoutHeight;
                param.width = CollectReUseableFlowView.ThreadPoolTask.getFlowTag(task).getItemWidth();
                CollectReUseableFlowView.setLayoutHeight(task.view, layoutHeight);
            }
            // Setting the params again, even the same object, requests a new layout at the changed
            // size.
            task.view.setLayoutParams(param);
            Logger.e("start thread", "flowTag.getItemWidth()=" + CollectReUseableFlowView.ThreadPoolTask.getFlowTag(task).getItemWidth()
                    + ";layoutHeight=" + layoutHeight);
            task.view.setImageBitmap(task.view.bitmap);

            //发送图片实际宽度和布局高度
            android.os.Handler viewHandler = task.view.getViewHandler();
            if (viewHandler != null) {
                CollectReUseableFlowView.ThreadPoolTask.getFlowTag(task).getClass();
                // The message has what 1, arg1 the bitmap width, arg2 the layout height and obj
                // the view. A view without a handler gets no report.
                viewHandler.sendMessage(viewHandler
                        .obtainMessage(1, width, layoutHeight,
                                task.view));
            }
        }
    }
}
