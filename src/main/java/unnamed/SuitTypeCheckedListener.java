/*
 * Stores a suit-type checkbox change into the adapter's selectState at the row held in the
 * button's tag, then saves the whole array through SuitTypeData.
 */
package unnamed;

import android.widget.CompoundButton;

import alrinor.goodstar.dataclass.SuitTypeData;

class SuitTypeCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final SuitTypeAdapter adapter;

	SuitTypeCheckedListener(SuitTypeAdapter suitTypeAdapter) {
		this.adapter = suitTypeAdapter;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		if (button == null) {
			return;
		}
		Object tag = button.getTag();
		// A button with no tag is ignored, so changes made before getView tags it are not stored.
		if (tag == null) {
			return;
		}
		int intValue = ((Integer) tag).intValue();
		this.adapter.selectState[intValue] = isChecked;
		SuitTypeData.saveSuitTypes(this.adapter.context, adapter.selectState);
	}
}
