/*
 * Supplies the star-show request parameters as strings, type first and then page: type 2, page 5
 * gives "2", "5".
 */
package unnamed;

import alrinor.goodstar.common.DataClass.NetParams;

class StarShowNetParams extends NetParams {
	final StarShowDataTask task;

	StarShowNetParams(StarShowDataTask starShowDataTask) {
		this.task = starShowDataTask;
	}

	@Override
	public String[] getNetParams() {
		return new String[] { "" + task.type, "" + task.page };
	}
}
