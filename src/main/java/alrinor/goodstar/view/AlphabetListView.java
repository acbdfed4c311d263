/*
 * FrameLayout stacking a ListView, a vertical letter bar pinned to the right and a centred
 * overlay, added in that order so the overlay draws above the rest. The bar's touch listener and
 * the hide task are both built from this view. The static getters return the private children, the
 * letter list, the handler, the hide task and the hide delay for a given instance.
 */
package alrinor.goodstar.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import unnamed.AlphabetHideTask;
import unnamed.AlphabetTouchListener;

import alrinor.goodstar.dataclass.AlrinorCityData;
import alrinor.goodstar.dataclass.CityList;

/**
 * A city list with an A-Z bar on its right: touching a letter jumps to that letter's header row
 * (AlrinorCityData.SHOW_PY) and shows the letter large in the middle for a moment.
 */
public class AlphabetListView extends FrameLayout {
	private static final long HIDE_DELAY = 1000;

	private final ListView listView;
	private final LinearLayout alphabetBar;
	private final TextView overlay;
	/**
	 * Created on the thread that builds the view, normally the UI thread, so tasks posted to it
	 * run there.
	 */
	private final Handler hideHandler = new Handler();
	private final Runnable hideTask;

	public AlphabetListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		listView = new ListView(context);
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		alphabetBar = new LinearLayout(context);
		alphabetBar.setOrientation(LinearLayout.VERTICAL);
		// The letters are read from CityList.AlphabetArray once, here; later changes to that list
		// do not reach the bar.
		for (String letter : getLetters()) {
			TextView letterView = new TextView(context);
			letterView.setText(letter);
			letterView.setGravity(Gravity.CENTER);
			// Zero height with weight 1 splits the bar's height evenly: with 20 letters in a 600
			// px bar, each letter gets 30 px.
			alphabetBar.addView(letterView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1));
		}
		addView(alphabetBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.RIGHT));
		overlay = new TextView(context);
		overlay.setTextSize(48);
		overlay.setTextColor(Color.WHITE);
		overlay.setBackgroundColor(Color.argb(160, 0, 0, 0));
		overlay.setGravity(Gravity.CENTER);
		overlay.setVisibility(INVISIBLE);
		addView(overlay, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		// The bar, not the list, receives the touches; the same listener object is also handed to
		// the hide task built next.
		AlphabetTouchListener touchListener = new AlphabetTouchListener(this);
		alphabetBar.setOnTouchListener(touchListener);
		hideTask = new AlphabetHideTask(this, touchListener);
	}

	/** The adapter position of the letter's header row, or -1 when the list has none. */
	public int getPosition(String letter) {
		ListAdapter adapter = listView.getAdapter();
		// Scans the rows in order and stops at the first header row whose cityName equals the
		// letter; a missing or empty adapter returns -1.
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			Object item = adapter.getItem(i);
			if (item instanceof AlrinorCityData && ((AlrinorCityData) item).showType == AlrinorCityData.SHOW_PY
					&& letter.equals(((AlrinorCityData) item).cityName)) {
				return i - listView.getHeaderViewsCount();
			}
		}
		return -1;
	}

	public static TextView getOverlay(AlphabetListView view) {
		return view.overlay;
	}

	public static LinearLayout getAlphabetBar(AlphabetListView view) {
		return view.alphabetBar;
	}

	public static int getLetterCount() {
		return CityList.AlphabetArray.size();
	}

	public static String[] getLetters() {
		return CityList.AlphabetArray.toArray(new String[0]);
	}

	public static AlphabetListView getIndexer(AlphabetListView view) {
		return view;
	}

	public static Handler getHideHandler(AlphabetListView view) {
		return view.hideHandler;
	}

	public static Runnable getHideTask(AlphabetListView view) {
		return view.hideTask;
	}

	/**
	 * The view argument is ignored; every instance uses the same 1000 ms delay.
	 */
	public static long getHideDelay(AlphabetListView view) {
		return HIDE_DELAY;
	}

	public static ListView getListView(AlphabetListView view) {
		return view.listView;
	}

	public static int getHeaderCount(AlphabetListView view) {
		return view.listView.getHeaderViewsCount();
	}
}
