/*
 * Turns the load task's suit id, page and photo count into a string array. The numbers become text
 * by joining them with an empty string, so page 3 gives "3".
 */
package unnamed;

import alrinor.goodstar.common.DataClass.NetParams;

/**
 * Builds the suit-page request parameters.
 */
class SuitPageNetParams extends NetParams {

	final SuitLoadTask task;

	SuitPageNetParams(SuitLoadTask task) {
		super();
		this.task = task;
	}

	@Override
	public String[] getNetParams() {
		// In order: suit id, page, photo count, all read when the request is built.
		return new String[] { task.suitId,
				task.currentPage + "", task.photoCount + "" };
	}

}
