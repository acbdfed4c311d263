/*
 * Builds the subject list request parameters: the task's fixed page value followed by the
 * activity's current page counter, both as decimal strings.
 */
package unnamed;

import alrinor.goodstar.activity.subject.FashionSubjectsActivity;
import alrinor.goodstar.common.DataClass.NetParams;

class SubjectListNetParams extends NetParams {
	
	final SubjectListLoadTask task;

	SubjectListNetParams(SubjectListLoadTask task) {
		
		this.task = task;
	}

	@Override
	public String[] getNetParams() {

		
		return new String[] {
				 task.page+"",
				FashionSubjectsActivity.getPage(task.activity) + "" };
	}

}
