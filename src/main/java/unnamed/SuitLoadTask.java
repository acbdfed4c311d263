/*
 * Loads one page of a subject's suit photos for SubjectInfoActivity as a DataTask. onPreExecute
 * hides the photo container and disables the page picker and navigation buttons. doInBackground
 * fills the SuitPage through the decorator made around it in the constructor. showData lays the
 * photos into the fixed image slots, rebuilds the page list when needed, and re-enables the
 * controls; showErr re-enables only the checkbox.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

import alrinor.goodstar.R;
import alrinor.goodstar.activity.subject.SubjectInfoActivity;
import alrinor.goodstar.common.BasicActivity.DataTask;
import alrinor.goodstar.common.DataClassDecorator;
import alrinor.goodstar.common.Logger;
import alrinor.goodstar.dataclass.SuitPage;
import alrinor.goodstar.dataclass.WeekCloth;
import alrinor.goodstar.util.ImageFileNameUtil;
import alrinor.goodstar.util.ImageFileNameUtil.ImageFileNameType;
import alrinor.goodstar.view.FlowTag;
import alrinor.goodstar.view.SubjectSuitImageView;

public class SuitLoadTask implements DataTask {

	final SubjectInfoActivity activity;

	/**
	 * Wraps the same object held in suitPage, so whatever the network load writes is what showData
	 * reads.
	 */
	private DataClassDecorator<SuitPage> dataDecorator;
	Context context;
	private LinearLayout container;
	private TextView pageCountView;
	private CheckBox checkBox;
	private OnClickListener clickListener;
	String suitId;
	/**
	 * Number of slots to fill. It must not exceed the five entries of photoViewIds and imageTypes,
	 * since the loop indexes both arrays directly.
	 */
	int photoCount;
	int currentPage;
	private SuitPage suitPage;

	/**
	 * Slot i uses photoViewIds[i] with imageTypes[i]: one A slot, two B slots and two C slots. The
	 * two arrays must stay index-aligned.
	 */
	private int[] photoViewIds = new int[] { R.id.SubjectImgTageImageA,
			R.id.SubjectImgTageImageB1, R.id.SubjectImgTageImageB2,
			R.id.SubjectImgTageImageC1, R.id.SubjectImgTageImageC2 };

	private ImageFileNameType[] imageTypes = new ImageFileNameType[] {
			ImageFileNameType.SubjectSuitImageA, ImageFileNameType.SubjectSuitImageB,
			ImageFileNameType.SubjectSuitImageB, ImageFileNameType.SubjectSuitImageC,
			ImageFileNameType.SubjectSuitImageC };

	public SuitLoadTask(SubjectInfoActivity activity, Context context, LinearLayout container,
			TextView pageCountView, CheckBox checkBox,
			OnClickListener clickListener, String suitId, int photoCount,
			int currentPage) {
		super();
		this.activity = activity;
		this.context = context;
		this.container = container;
		this.pageCountView = pageCountView;
		this.checkBox = checkBox;
		this.clickListener = clickListener;
		this.suitId = suitId;
		this.photoCount = photoCount;
		this.currentPage = currentPage;
		this.suitPage = new SuitPage();
		this.dataDecorator = new DataClassDecorator<SuitPage>(this.suitPage);
	}

	@Override
	public void onPreExecute() {

		container.setVisibility(View.INVISIBLE);
		checkBox.setEnabled(false);
		SubjectInfoActivity.disableNavButtonsOf(activity);

	}

	@Override
	public boolean doInBackground() {

		return this.dataDecorator.getDataClassFromNet(new SuitPageNetParams(this),
				context);

	}

	@Override
	public void showErr() {
		checkBox.setEnabled(true);
	}

	@Override
	public void showData() {
		container.setVisibility(View.VISIBLE);
		this.pageCountView.setText(currentPage + "/" + suitPage.pageCount);

		ArrayList<String> sIdList = new ArrayList<String>();
		// Every photo's suit ID is collected first so that each image view can carry the whole
		// page's list for the gallery SuitPhotoClickListener opens.
		for (WeekCloth.PhotoInfo p : suitPage.suitPhotos) {
			sIdList.add(p.suitId);
		}

		for (int i = 0; i < photoCount; ++i) {
			SubjectSuitImageView imgView = (SubjectSuitImageView) container
					.findViewById(photoViewIds[i]);

			// The slot's current laid-out size becomes its fixed layout size below, so the slot
			// keeps its dimensions when its image changes.
			int itemWidth = imgView.getWidth();
			int itemHeight = imgView.getHeight();

			// Listeners are attached only on page 1 and only to slots that report none. Later
			// pages reuse them, since each one reads its data from the view's tags at click time.
			if (currentPage == 1 && imgView.getListener() == null) {

				imgView.setImageType(imageTypes[i], new SuitPhotoClickListener(this));

			}

			// Slots past the returned photos are hidden, not removed. With five slots and three
			// photos, slots 3 and 4 become invisible.
			if (i < suitPage.suitPhotos.size()) {
				imgView.setVisibility(View.VISIBLE);
				WeekCloth.PhotoInfo pInfo = suitPage.suitPhotos.get(i);
				// The plain tag holds this photo's suit ID and the keyed tag holds the page's ID
				// list; SuitPhotoClickListener reads both.
				imgView.setTag(pInfo.suitId);
				imgView.setTag(R.id.key_suit_id_list, sIdList);
				// The bitmap is cleared so that a reused slot starts blank before LoadImage is
				// called.
				imgView.setImageBitmap(null);

				FlowTag fT = new FlowTag();
				// Photo height and width arrive as strings. A non-numeric value throws
				// NumberFormatException and ends showData here.
				fT.setHeight(Integer.parseInt(pInfo.photoHeight));

				fT.setWidth(Integer.parseInt(pInfo.photoWidth));

				fT.setSuitPhotoId(pInfo.suitPhotoId);
				fT.setItemWidth(itemWidth);
				fT.setFileUrl(pInfo.photoUrl);
				imgView.setScaleType(ScaleType.CENTER_CROP);
				Logger.d("i23", "i=" + i + ";itemWidth=" + itemWidth
						+ ";itemHeight=" + itemHeight);
				imgView.setLayoutParams(new LinearLayout.LayoutParams(itemWidth,
						itemHeight));
				imgView.LoadImage(fT, ImageFileNameUtil.getLocalDiskName(
						pInfo.suitPhotoId, imageTypes[i]));
			} else {
				if (imgView != null) {
					imgView.setVisibility(View.INVISIBLE);
				}
			}
		}

		// The checkbox tag holds the page-picker popup, and the popup's content view is the page
		// list.
		PopupWindow popupWindow = (PopupWindow) checkBox.getTag();
		ListView listView = (ListView) popupWindow.getContentView();
		ListAdapter adapter = listView.getAdapter();
		SubjectInfoActivity.setPageCount(this.activity, suitPage.pageCount);
		// The list is rebuilt only when it has no adapter or its tag, the count it was built for,
		// differs from the new page count. The tag is then updated to match.
		if (adapter == null
				|| (Integer) listView.getTag() != SubjectInfoActivity
						.getPageCount(this.activity)) {
			listView.setAdapter(new PageNumberAdapter(context, SubjectInfoActivity
					.getPageCount(this.activity), clickListener));
			listView.setTag(SubjectInfoActivity.getPageCount(this.activity));
		}
		checkBox.setEnabled(true);

		// The nav buttons are updated from the activity's current page and the count stored just
		// above.
		SubjectInfoActivity.updateNavButtonsOf(this.activity, SubjectInfoActivity.getCurrentPage(this.activity),
				SubjectInfoActivity.getPageCount(this.activity));

	}

}
