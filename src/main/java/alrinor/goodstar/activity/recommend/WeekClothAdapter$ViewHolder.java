package alrinor.goodstar.activity.recommend;

import android.widget.ImageView;
import android.widget.TextView;

import alrinor.goodstar.view.RecommendRemoteImageView;

/**
 * Each field is filled once per inflated row in getView and stored as that row's tag.
 */
public class WeekClothAdapter$ViewHolder {

	public TextView weekTv;

	public RecommendRemoteImageView clothIv;

	public TextView temperatureTv;

	public ImageView weatherIv;

	public TextView weatherValueTv;
}
