/*
 * Checks that a Preference subclass stores its fields on commit and reads them back with load,
 * including a private field with getter and setter and an Object field. It also checks that reset
 * restores and stores the values a new instance starts with.
 */
package net.duohuo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.Preference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceTest {

	public static class Prefs extends Preference {
		public int userId;
		public String token;
		/**
		 * Starts true, so the tests can see false written and the initial true restored.
		 */
		public boolean weatherPush = true;
		private long clearedAt;
		public Object sex;

		public long getClearedAt() {
			return clearedAt;
		}

		public void setClearedAt(long clearedAt) {
			this.clearedAt = clearedAt;
		}
	}

	@Before
	public void setUp() {
		Ioc.initApplication(RuntimeEnvironment.getApplication());
	}

	@Test
	public void committedFieldsAreLoadedBack() {
		Prefs prefs = new Prefs();
		prefs.userId = 42;
		prefs.token = "t";
		prefs.weatherPush = false;
		prefs.setClearedAt(123L);
		prefs.sex = 1;
		prefs.commit();

		Prefs loaded = new Prefs();
		loaded.load();
		assertEquals(42, loaded.userId);
		assertEquals("t", loaded.token);
		assertEquals(false, loaded.weatherPush);
		assertEquals(123L, loaded.getClearedAt());
		// The Object field set to int 1 comes back equal to Integer 1.
		assertEquals(1, loaded.sex);
	}

	@Test
	public void resetCommitsTheInitialValues() {
		Prefs prefs = new Prefs();
		prefs.token = "t";
		prefs.weatherPush = false;
		prefs.commit();
		// reset sets token back to null in memory and stores it; a fresh instance loading over its
		// own value then gets null, and weatherPush true.
		prefs.reset();
		assertNull(prefs.token);
		Prefs loaded = new Prefs();
		loaded.token = "other";
		loaded.load();
		assertNull(loaded.token);
		assertTrue(loaded.weatherPush);
	}
}
