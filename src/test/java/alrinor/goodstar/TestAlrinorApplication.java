/*
 * Test application that clears the database helper's static singleton before normal start-up,
 * using reflection on the private field named instance.
 */
package alrinor.goodstar;

import java.lang.reflect.Field;

import alrinor.goodstar.common.DBOpenHelper;

/**
 * The app's application for tests (robolectric.properties). Each test starts like a new process:
 * the database helper, a process-wide singleton, is dropped so that it opens this test's files.
 */
public class TestAlrinorApplication extends AlrinorApplication {

	@Override
	public void onCreate() {
		try {
			Field instance = DBOpenHelper.class.getDeclaredField("instance");
			instance.setAccessible(true);
			DBOpenHelper old = (DBOpenHelper) instance.get(null);
			if (old != null) {
				old.close();
			}
			// The field is cleared after the old helper is closed, so the next use builds a new
			// helper; the null receiver is there because the field is static.
			instance.set(null, null);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		super.onCreate();
	}
}
