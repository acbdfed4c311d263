/*
 * Reads and writes cached image files by folder and name, and decodes streams; failures are logged
 * through Logger or reported as null, never thrown.
 */
package alrinor.goodstar.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import alrinor.goodstar.common.Logger;

/**
 * Image files of the disk cache.
 */
public class ImgInOutUtil {
	private static final String tag = ImgInOutUtil.class.getSimpleName();

	/**
	 * Writes the bitmap as JPEG to dir/fileName, the name taken as given.
	 */
	public static void saveImgdatatoFile(Bitmap bmp, String dir, String fileName) {
		if (bmp == null) {
			return;
		}
		File folder = new File(dir);
		folder.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(folder, fileName))) {
			// JPEG at quality 90 overwrites any existing file of that name; JPEG has no alpha
			// channel, so transparent pixels are not kept.
			bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
		} catch (Exception e) {
			Logger.e(tag, "save failed: " + e);
		}
	}

	/**
	 * @return the decoded file, null when it is absent or no image
	 */
	public static Bitmap readImgFile(String dir, String fileName) {
		File file = new File(dir, fileName);
		return file.isFile() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
	}

	/**
	 * @return the decoded stream, null for a missing or unreadable one
	 */
	public static Bitmap createBitmapByStream(String name, InputStream is) {
		if (is == null) {
			return null;
		}
		// The stream is not closed here; the caller keeps ownership of it.
		Bitmap bitmap = BitmapFactory.decodeStream(is);
		if (bitmap == null) {
			Logger.e(tag, "not an image: " + name);
		}
		return bitmap;
	}
}
