/*
 * Typed over Object so one adapter class fits either item array; it adds nothing to
 * ArrayWheelAdapter beyond taking the activity as context.
 */
package unnamed;

import kankan.wheel.widget.adapters.ArrayWheelAdapter;

import alrinor.goodstar.activity.city.CitySetActivity;

/**
 * Wheel over the provinces (CityUtil.Province) or the cities and areas (AlrinorCityData) of the add
 * drawer; each item shows its toString().
 */
public class ObjectWheelAdapter extends ArrayWheelAdapter<Object> {

	public ObjectWheelAdapter(CitySetActivity activity, Object[] items) {
		super(activity, items);
	}
}
