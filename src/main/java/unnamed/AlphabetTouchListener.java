/*
 * Turns touches on an alphabet side bar into list jumps. The touch height picks a letter, and the
 * section indexer maps that letter to a list position. The list then scrolls there past its
 * headers, and an overlay shows the letter until the delayed hide task runs. All state lives in
 * the AlphabetListView and is read through its static accessors.
 */
package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import alrinor.goodstar.view.AlphabetListView;

public class AlphabetTouchListener implements View.OnTouchListener {
    final AlphabetListView view;

    public AlphabetTouchListener(final AlphabetListView alphabetListView) {
        view = alphabetListView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                // Light translucent gray marks the bar as pressed while the finger is down.
                AlphabetListView.getAlphabetBar(view).setBackgroundColor(Color.argb(50, 207, 207, 207));
                // Bar height divided by the letter count gives the slot height, and the touch y
                // over that, rounded, is the letter index. With a 520 px bar and 26 letters, y =
                // 130 gives 130 / 20 = 6.5, which rounds to 7.
                int pos = Math.round(event.getY() / ((AlphabetListView.getAlphabetBar(view).getHeight() * 1.0F / AlphabetListView.getLetterCount()) * 1.0F));
                // Clamp to 0..25 so a touch above or below the bar still picks the first or last
                // letter.
                if(pos > 25)
                    pos = 25;
                else
                if(pos < 0)
                    pos = 0;
                int position = AlphabetListView.getIndexer(view).getPosition(AlphabetListView.getLetters()[pos]);
                // -1 from the indexer means no item falls under that letter, so the overlay and
                // selection stay unchanged.
                if(position != -1)
                {
                    AlphabetListView.getOverlay(view).setText(AlphabetListView.getLetters()[pos]);
                    // The hide task is reposted so the overlay hides one delay
                    // after the last touch.
                    AlphabetListView.getOverlay(view).setVisibility(View.VISIBLE);
                    AlphabetListView.getHideHandler(view).removeCallbacks(AlphabetListView.getHideTask(view));
                    AlphabetListView.getHideHandler(view).postDelayed(AlphabetListView.getHideTask(view), AlphabetListView.getHideDelay(view));
                    // Header views come first in the list, so the header count is added to reach
                    // the item row.
                    AlphabetListView.getListView(view).setSelection(position + AlphabetListView.getHeaderCount(view));
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Uses an integer slot height and adds half a slot to y before dividing. With a
                // 520 px bar the slot is 20, so y = 130 becomes 140 / 20 = 7.
                int pos2 = (int)((event.getY() + AlphabetListView.getAlphabetBar(view).getHeight() / 26 / 2) / (AlphabetListView.getAlphabetBar(view).getHeight() / 26));
                if(pos2 > 25)
                    pos2 = 25;
                else
                if(pos2 < 0)
                    pos2 = 0;
                // Same lookup, overlay and selection steps as on ACTION_DOWN, using the index
                // computed for the move.
                int position2 = AlphabetListView.getIndexer(view).getPosition(AlphabetListView.getLetters()[pos2]);
                if(position2 != -1)
                {
                    AlphabetListView.getOverlay(view).setText(AlphabetListView.getLetters()[pos2]);
                    AlphabetListView.getOverlay(view).setVisibility(View.VISIBLE);
                    AlphabetListView.getHideHandler(view).removeCallbacks(AlphabetListView.getHideTask(view));
                    AlphabetListView.getHideHandler(view).postDelayed(AlphabetListView.getHideTask(view), AlphabetListView.getHideDelay(view));
                    AlphabetListView.getListView(view).setSelection(position2 + AlphabetListView.getHeaderCount(view));
                }
                break;
            case MotionEvent.ACTION_UP:
                // Resource id 0 removes the highlight background set on ACTION_DOWN.
                AlphabetListView.getAlphabetBar(view).setBackgroundResource(0);
                break;
        }
        // Returning true consumes every event, so MOVE and UP keep arriving after DOWN.
        return true;
    }
}
