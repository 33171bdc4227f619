/*
 * Exercises DhDB against an annotated bean under Robolectric, with Ioc set up on the test
 * application before each test gets a new DhDB. The tests cover saving and querying by condition,
 * replacing a row by its key, and keeping tables with a name suffix apart for queries and deletes.
 */
package net.duohuo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.util.List;

import net.duohuo.core.db.DhDB;
import net.duohuo.core.db.ann.Column;
import net.duohuo.core.db.ann.Entity;
import net.duohuo.core.db.ann.NoColumn;
import net.duohuo.core.ioc.Ioc;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DhDBTest {

	/**
	 * Maps to table notify: id is the key, code names its column, count and isRead are stored
	 * without an annotation, and shown is left out.
	 */
	@Entity(table = "notify")
	public static class Notify {
		@Column(pk = true)
		public Long id;
		@Column(name = "code")
		public String code;
		public int count;
		public boolean isRead;
		@NoColumn
		public String shown;
	}

	private DhDB db;

	@Before
	public void setUp() {
		Ioc.initApplication(RuntimeEnvironment.getApplication());
		db = new DhDB();
	}

	private Notify notify(String code, int count) {
		Notify n = new Notify();
		n.code = code;
		n.count = count;
		// shown is set so the tests can check it does not come back from the database.
		n.shown = "x";
		return n;
	}

	@Test
	public void savedBeansComeBackFromAQuery() {
		db.save(notify("at", 3));
		db.save(notify("it's", 5));
		// The quote in "it's" goes in as a bound argument; the @NoColumn field comes back null.
		Notify found = db.queryFrist(Notify.class, "code=?", "it's");
		assertEquals(5, found.count);
		assertNull(found.shown);
		assertEquals(2, db.queryAll(Notify.class).size());
	}

	@Test
	public void savingWithAKeyReplacesTheRow() {
		Notify n = notify("at", 1);
		db.save(n);
		// save filled in the key, so the second save replaces the row instead of adding one: one
		// row matches isRead true, with count 7.
		assertNotNull(n.id);
		n.count = 7;
		n.isRead = true;
		db.save(n);
		List<Notify> list = db.queryList(Notify.class, "isRead=? order by id desc", true);
		assertEquals(1, list.size());
		assertEquals(7, list.get(0).count);
	}

	@Test
	public void suffixedTablesAndDeletesStaySeparate() {
		db.save("_1", notify("a", 1));
		db.save("_2", notify("a", 2));
		db.save("_2", notify("b", 3));
		// A delete without a suffix leaves the suffixed tables alone, so _1 still has its row.
		db.delete(Notify.class, "code=?", "a");
		assertEquals(1, db.queryAll("_1", Notify.class).size());
		db.deleteAll("_2", Notify.class);
		assertEquals(0, db.queryAll("_2", Notify.class).size());
		Notify left = db.queryFrist("_1", Notify.class, "1=1");
		// Deleting the bean itself removes its row from _1.
		db.delete("_1", left);
		assertNull(db.queryFrist("_1", Notify.class, "code=?", "a"));
	}
}
