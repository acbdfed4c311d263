/*
 * Backs the subject list with one cover image per row. Every row is as wide as the window minus
 * padding on both sides. Its height is scaled from the subject's own width and height strings, so
 * the cover keeps its aspect ratio. Each row view gets a click listener tied to its subject, plus
 * a FlowTag describing the image, which it loads under a local disk name built from the subject
 * id.
 */
package alrinor.goodstar.activity.subject;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import java.util.List;

import unnamed.SubjectClickListener;

import alrinor.goodstar.R;
import alrinor.goodstar.common.Logger;
import alrinor.goodstar.dataclass.SubjectList;
import alrinor.goodstar.util.ImageFileNameUtil;
import alrinor.goodstar.view.FlowTag;
import alrinor.goodstar.view.SubjectSuitImageView;

public class SubjectListAdapter extends BaseAdapter {
	private Context context;
	private List<SubjectList.Subject> subjects;
	/**
	 * Pixel width shared by every row, fixed once in the constructor.
	 */
	private int itemWidth;

	public static Context getContext(SubjectListAdapter adapter) {
		return adapter.context;
	}

	public SubjectListAdapter(Context context, List<SubjectList.Subject> subjects, int windowWidth) {
		this.context = context;
		this.subjects = subjects;
		// getDimension returns a float, so the result is rounded. For example, a 1080 px window
		// with 20 px padding gives 1080 - 40 = 1040.
		this.itemWidth = Math.round(windowWidth - 2 * this.context.getResources().getDimension(R.dimen.subject_list_padding));
	}

	@Override
	public int getCount() {
		return subjects.size();
	}

	@Override
	public Object getItem(int position) {
		return subjects.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The item id is simply the position.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final SubjectList.Subject subject = subjects.get(position);

		// Width and height come as strings; non-numeric text throws NumberFormatException, and a
		// width of 0 makes the division below divide by zero.
		int imgheight = Integer.parseInt(subject.height);
		int imgwidth = Integer.parseInt(subject.width);
		// Multiplying before dividing keeps integer precision. For example, itemWidth 1040 with a
		// 600x400 image gives 1040 * 400 / 600 = 693, truncated from 693.33.
		int subjectRealHeight = itemWidth * imgheight / imgwidth;
		
		SubjectSuitImageView imageView = null;
		if (convertView == null) {
			imageView = new SubjectSuitImageView(context);
			imageView.setBackgroundColor(context.getResources().getColor(R.color.img_border));
		} else {
			imageView = (SubjectSuitImageView) convertView;
			// A reused view still holds the previous row's bitmap; clearing it keeps the old cover
			// from showing while the new one loads.
			imageView.setImageBitmap(null);
		}
		// The listener is reset on every call because a recycled view may have belonged to a
		// different subject.
		imageView.setImageType(ImageFileNameUtil.ImageFileNameType.SubjectCoverImage, new SubjectClickListener(this, subject));
		AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(itemWidth, subjectRealHeight);
		Logger.d("height", "mWindowWidth=" + itemWidth + ";subjectRealHeight=" + subjectRealHeight);
		imageView.setLayoutParams(layoutParams);
		imageView.setIndex(position);
		FlowTag flowTag = new FlowTag();
		flowTag.setHeight(imgheight);
		flowTag.setWidth(imgwidth);
		flowTag.setSuitPhotoId(subject.suitsThemeId);
		flowTag.setItemWidth(itemWidth);
		flowTag.setFileUrl(subject.themeCover);
		imageView.LoadImage(flowTag, ImageFileNameUtil.getLocalDiskName(subject.suitsThemeId, ImageFileNameUtil.ImageFileNameType.SubjectCoverImage));
		return imageView;
	}

}
