/*
 * Backs a list of suit-type checkboxes, one per entry SuitTypeData counts. Each row's checked
 * state is held in selectState, loaded from SuitTypeData at construction. getView reuses a
 * passed-in CheckBox or builds a new one with a SuitTypeCheckedListener, then applies the row's
 * drawable, tag and stored state. The listener writes changes back into selectState and saves
 * them.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import alrinor.goodstar.activity.setting.SettingActivity;
import alrinor.goodstar.dataclass.SuitTypeData;

public class SuitTypeAdapter extends BaseAdapter {
	final SettingActivity activity;
	Context context;
	/**
	 * Indexed by row position and shared with SuitTypeCheckedListener; getView reads it by
	 * position, so it needs at least getCount entries.
	 */
	boolean[] selectState;

	public SuitTypeAdapter(SettingActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
		this.selectState = SuitTypeData.getInitialSelectState(context);
	}

	@Override
	public int getCount() {
		return SuitTypeData.getSuitTypeSize();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		boolean check = selectState[position];
		CheckBox result;
		if (convertView == null) {
			result = new CheckBox(context);
			result.setFocusable(false);
			// Only new checkboxes get a listener; a recycled one keeps its listener, which still
			// works because the row is read from the tag.
			result.setOnCheckedChangeListener(new SuitTypeCheckedListener(this));
		} else {
			result = (CheckBox) convertView;
		}
		result.setPadding(0, 0, 0, 0);
		result.setButtonDrawable(SuitTypeData.suitTypeDrawables[position]);
		// The tag is the position the listener uses as its index into selectState; it is set
		// first, so a recycled view's listener stores setChecked under this row.
		result.setTag(position);
		result.setChecked(check);
		return result;
	}
}
