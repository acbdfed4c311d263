/*
 * Hands the load task's parameter array unchanged to the HTTP request; the task reference is
 * stored but not read here.
 */
package unnamed;

import alrinor.goodstar.common.DataClass.NetParams;

// net params
class RecommendImageNetParams extends NetParams {
	final RecommendImageLoadTask task;
	final String[] params;

	RecommendImageNetParams(RecommendImageLoadTask task, String[] params) {
		this.task = task;
		this.params = params;
	}

	@Override
	public String[] getNetParams() {
		return params;
	}
}
