/*
 * Supplies the network request parameters for a CollocationDataTask as a single row holding the
 * task's params array.
 */
package unnamed;

import alrinor.goodstar.common.DataClass.NetParams;

/**
 * 推荐页网络操作参数
 *
 */
class CollocationNetParams extends NetParams {
	
	final CollocationDataTask task;
	
	CollocationNetParams(CollocationDataTask task) {
		this.task=task;
	}
	
	/**
	 * 网络操作参数
	 */
	@Override
	public String[][] getNetParamsForJson() {
		return new String[][]{
				task.params
			};
	}
}
