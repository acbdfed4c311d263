/*
 * Robolectric test that checks resource ids written as integer literals still resolve in the
 * packaged resources. Each check reads its id the way the caller uses it: entry names by id, a
 * string with no format placeholder, a positive dimension, and a layout that an ArrayAdapter
 * inflates into a TextView.
 */
package alrinor.goodstar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import alrinor.goodstar.util.WeatherUtil;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The ids the code writes as numbers resolve in the packaged resources, with the content their callers need.
 */
@RunWith(RobolectricTestRunner.class)
public class PackagedResourcesTest {

	@Test
	public void numberedIdsResolveToTheirResources() {
		Context context = RuntimeEnvironment.getApplication();
		Resources res = context.getResources();
		assertEquals("d01", res.getResourceEntryName(2130837580));
		assertEquals("n03", res.getResourceEntryName(2130837722));
		// The weather code "1" is decoded through WeatherUtil, and the resource id it yields must
		// load as a drawable.
		assertNotNull(res.getDrawable(WeatherUtil.decodeWeather("1").weatherResourceId, null));
		assertEquals("left_btn", res.getResourceEntryName(2131099675));
		assertTrue(res.getString(2131230764).indexOf('%') < 0);
		assertTrue(res.getDimension(2131296273) > 0);
		// the size spinner's item layout is a drawable-typed TextView
		ArrayAdapter<String> sizes = new ArrayAdapter<String>(context, 2130837621, Arrays.asList("M"));
		assertTrue(sizes.getView(0, null, new FrameLayout(context)) instanceof TextView);
	}
}
