/*
 * Shows the static about page: setlayout loads the about layout, and every other BasicActivity
 * hook is left empty.
 */
package alrinor.goodstar.activity.setting;

import alrinor.goodstar.R;
import alrinor.goodstar.common.BasicActivity;

public class AboutActivity extends BasicActivity {

	@Override
	protected void setlayout() {
		this.setContentView(R.layout.about_activity);
	}

	@Override
	protected void findView() {
	}

	@Override
	protected void getIntentParams() {
		
	}

	@Override
	protected void prepareData() {
		
	}

	@Override
	protected void setPageCode() {
	}

}
