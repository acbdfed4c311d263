/*
 * Keeps bitmaps by key in an LRU map, and ignores null keys and null bitmaps.
 */
package alrinor.goodstar.common;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * 图片内存缓存, bounded by bitmap bytes.
 */
public class ImageCache {
	/**
	 * The limit is one eighth of the maximum heap in bytes, matching sizeOf: a 256 MB heap allows
	 * 32 MB of bitmaps.
	 */
	private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(
			(int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE)) {
		@Override
		protected int sizeOf(String key, Bitmap value) {
			return value.getByteCount();
		}
	};

	public boolean isCached(String key) {
		return key != null && cache.get(key) != null;
	}

	public Bitmap get(String key) {
		return key == null ? null : cache.get(key);
	}

	public void put(String key, Bitmap bmp) {
		if (key != null && bmp != null) {
			cache.put(key, bmp);
		}
	}
}
