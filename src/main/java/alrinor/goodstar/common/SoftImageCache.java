/*
 * In-memory bitmap cache keyed by name whose entries the garbage collector may clear under memory
 * pressure; a cleared entry reads as null while its key stays in the map.
 */
package alrinor.goodstar.common;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 保存软引用的图片缓存
 */
public class SoftImageCache {
	private final ConcurrentHashMap<String, SoftReference<Bitmap>> cache = new ConcurrentHashMap<String, SoftReference<Bitmap>>();

	public Bitmap get(String key) {
		SoftReference<Bitmap> ref = key == null ? null : cache.get(key);
		return ref == null ? null : ref.get();
	}

	public void put(String key, Bitmap bmp) {
		// ConcurrentHashMap rejects null keys and values, so null input is dropped instead of
		// throwing; an existing key is replaced.
		if (key != null && bmp != null) {
			cache.put(key, new SoftReference<Bitmap>(bmp));
		}
	}
}
