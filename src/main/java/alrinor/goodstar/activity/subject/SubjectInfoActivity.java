/*
 * Shows one subject's suits a page at a time. findView wires the back, previous and next buttons
 * and a filter checkbox that opens a popup list. It also reads the title and subject id from the
 * intent. prepareData starts a SuitLoadTask for currentPage. Each click moves currentPage between
 * 1 and pageCount and reloads. Static helpers let code outside the instance read and set the page
 * state and enable or disable the navigation buttons.
 */
package alrinor.goodstar.activity.subject;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import unnamed.SuitLoadTask;

import alrinor.goodstar.R;
import alrinor.goodstar.common.BasicActivity;

public class SubjectInfoActivity extends BasicActivity implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener {
	public static final String KEY_SUBJECT_TITLE = "alrinor.goodstar.subject_title";
	public static final String KEY_SUBJECT_ID = "alrinor.goodstar.subject_id";
	private TextView titleView;
	private LinearLayout footerLayout;
	private TextView pageLabel;
	private CheckBox filterCheckBox;
	private PopupWindow popupWindow;
	private String subjectId;

	private Button previousButton;
	private Button nextButton;
	/**
	 * One-based page being shown.
	 */
	private int currentPage = 1;
	/**
	 * Stays 0 until setPageCount is called, so until then the next button click does nothing.
	 */
	private int pageCount = 0;

	public static void disableNavButtonsOf(SubjectInfoActivity activity) {
		activity.disableNavButtons();
	}

	public static void updateNavButtonsOf(SubjectInfoActivity activity, int index, int size) {
		activity.updateNavButtons(index, size);
	}

	public static int getCurrentPage(SubjectInfoActivity activity) {
		return activity.currentPage;
	}

	public static int getPageCount(SubjectInfoActivity activity) {
		return activity.pageCount;
	}

	public static void setPageCount(SubjectInfoActivity activity, int pageCount) {
		activity.pageCount = pageCount;
	}

	@Override
	protected void setlayout() {
		setContentView(R.layout.activity_suit_subject);
	}

	@Override
	protected void findView() {
		findViewById(R.id.layout_back).setOnClickListener(this);
		previousButton = (Button) findViewById(R.id.previous_page);
		previousButton.setOnClickListener(this);
		nextButton = (Button) findViewById(R.id.next_page);
		nextButton.setOnClickListener(this);

		filterCheckBox = (CheckBox) findViewById(R.id.filter_button);
		filterCheckBox.setOnCheckedChangeListener(this);
		titleView = (TextView) findViewById(R.id.text_title);
		footerLayout = (LinearLayout) findViewById(R.id.subject_footerLayout);
		pageLabel = (TextView) findViewById(R.id.subject_pageLabel);

		// Must come before setTag below, because initPopupWindow is what assigns the popupWindow
		// field.
		initPopupWindow();

		filterCheckBox.setTag(popupWindow);
		String title = getIntent().getStringExtra(KEY_SUBJECT_TITLE);
		subjectId = getIntent().getStringExtra(KEY_SUBJECT_ID);
		showTitle(title);
	}

	@Override
	protected void getIntentParams() {

	}

	private void showTitle(String title) {
		// A null, empty or whitespace-only title falls back to the default heading.
		if (title != null && !"".equals(title.trim())) {
			titleView.setText(title);
		} else {
			titleView.setText("达人搭配专题");
		}
	}

	@Override
	protected void setPageCode() {
	}

	@Override
	protected void prepareData() {
		prepareData(new SuitLoadTask(this, this, footerLayout, pageLabel, filterCheckBox, this, subjectId, 5,
				currentPage));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_back:
			finish();
			break;
		case R.id.previous_page:
			// Keeps the page at 1 or above.
			if (currentPage > 1) {
				currentPage--;
				prepareData();
			}
			break;
		case R.id.next_page:
			// Keeps the page at pageCount or below; for example, with pageCount 3 on page 3 the
			// click is ignored.
			if (currentPage < pageCount) {
				currentPage++;
				prepareData();
			}
			break;
		case R.id.subject_number:
			// The clicked page-number view must carry its target page as an Integer tag.
			int index = (Integer) v.getTag();
			// Unchecking the box fires onCheckedChanged, which dismisses the popup through
			// togglePopup(false).
			filterCheckBox.setChecked(false);
			// Picking the page already shown only closes the popup, without reloading.
			if (index != currentPage) {
				currentPage = index;
				prepareData();
			}
			break;
		}
	}

	/**
	 * The null checks let this run even before findView has looked the buttons up.
	 */
	private void disableNavButtons() {
		if (null != previousButton) {
			previousButton.setEnabled(false);
		}
		if (null != nextButton) {
			nextButton.setEnabled(false);
		}
	}

	/**
	 * Enables each button only when there is a page in that direction. With index 1 and size 3,
	 * previous is off and next is on. With index 3 and size 3, previous is on and next is off. An
	 * index or size below 1 turns both off.
	 */
	private void updateNavButtons(int index, int size) {

		if (index >= 1 && size >= 1) {
			if (index > 1) {
				if (null != previousButton) {
					previousButton.setEnabled(true);
				}
			} else {
				if (null != previousButton) {
					previousButton.setEnabled(false);
				}
			}

			if (index < size) {
				if (null != nextButton) {
					nextButton.setEnabled(true);
				}
			} else {
				if (null != nextButton) {
					nextButton.setEnabled(false);
				}
			}
		} else {
			if (null != previousButton) {
				previousButton.setEnabled(false);
			}
			if (null != nextButton) {
				nextButton.setEnabled(false);
			}
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
		case R.id.filter_button:
			togglePopup(isChecked);
			break;
		}
	}

	private void togglePopup(boolean isChecked) {
		if (isChecked) {
			// Checking isShowing first avoids showing the popup twice or dismissing it when it is
			// not open.
			if (!popupWindow.isShowing()) {
				// Drops the popup below the checkbox, shifted 200 pixels to the right.
				popupWindow.showAsDropDown(filterCheckBox, 200, 0);
			}
		} else {
			if (popupWindow.isShowing()) {
				popupWindow.dismiss();
			}
		}
	}

	private PopupWindow initPopupWindow() {
		ListView listView = new ListView(this);
		// The list fills the popup.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);
		listView.setLayoutParams(params);
		popupWindow = new PopupWindow(listView, (int) getResources().getDimension(R.dimen.subject_menu_width),
				(int) getResources().getDimension(R.dimen.subject_menu_height));
		// Touches outside are not delivered to the popup, so in this code it closes only when the
		// checkbox is unchecked.
		popupWindow.setOutsideTouchable(false);
		return popupWindow;
	}
}
