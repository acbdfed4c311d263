/*
 * Keeps the load task itself rather than a copy of its values, so the parameters come from the
 * task each time getNetParamsForJson is called.
 */
package unnamed;

import alrinor.goodstar.common.DataClass.NetParams;

/**
 * Sends the task's varargs as a single row of the JSON parameter table.
 */
class StarShowInfoNetParams extends NetParams {

	final StarShowInfoLoadTask task;

	StarShowInfoNetParams(StarShowInfoLoadTask task) {

		this.task = task;
	}

	@Override
	public String[][] getNetParamsForJson() {
		// Read when the request is built, so the row reflects the task's params at that time.
		return new String[][] { task.params };
	}

}
