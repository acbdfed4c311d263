/*
 * Runnable that hides the alphabet overlay of an AlphabetListView by setting it INVISIBLE, which
 * keeps its layout space.
 */
package unnamed;

import android.view.View;

import alrinor.goodstar.view.AlphabetListView;

public final class AlphabetHideTask implements Runnable {
    final AlphabetListView view;

    private AlphabetHideTask(AlphabetListView view) {
        this.view = view;
    }

    /**
     * The touch-listener argument is not kept; only the view is stored.
     */
    public AlphabetHideTask(AlphabetListView view, AlphabetTouchListener alphabetTouchListener) {
        this(view);
    }

    @Override
    public void run() {
        AlphabetListView.getOverlay(view).setVisibility(View.INVISIBLE);
    }
}
