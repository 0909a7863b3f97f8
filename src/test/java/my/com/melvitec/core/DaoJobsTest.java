/*
 * Checks each DAO job of the MyBatis 3 and iBatis 2 bases against one shared database, and reads
 * the results through ids and toString. One Spring context serves the whole class. Before every
 * test, seed reruns the data source scripts and inserts three users, so a test may change rows
 * freely. Statement ids come from each DAO's getSimpleName with the job's name, and several jobs
 * share one statement, such as findByName.
 */
package my.com.melvitec.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import my.com.melvitec.example.User;
import my.com.melvitec.example.UserIbatis3Dao;
import my.com.melvitec.example.UserIbatisDao;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.beans.factory.BeanCreationException;
import org.springframework.beans.factory.support.RootBeanDefinition;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.context.support.GenericApplicationContext;
import org.springframework.jdbc.datasource.init.DataSourceInitializer;

/**
 * Every DAO job on both bases, through the example's Spring context and mapper files. Each test
 * starts from the rows 1 kim 30, 2 bob 25, 3 cid 41.
 */
public class DaoJobsTest {

	private static ClassPathXmlApplicationContext context;
	private static UserIbatis3Dao mybatis;
	private static UserIbatisDao ibatis;

	@BeforeClass
	public static void start() {
		context = new ClassPathXmlApplicationContext("example/applicationContext.xml");
		mybatis = context.getBean(UserIbatis3Dao.class);
		ibatis = context.getBean(UserIbatisDao.class);
	}

	@AfterClass
	public static void stop() {
		context.close();
	}

	@Before
	public void seed() {
		// Reruns the initializer's scripts by hand, because Spring calls afterPropertiesSet only
		// once at startup; this keeps rows left by one test out of the next.
		context.getBean(DataSourceInitializer.class).afterPropertiesSet();
		mybatis.batchSave(mybatis.getSimpleName("batchSave"),
				Arrays.asList(new User(1, "kim", 30), new User(2, "bob", 25), new User(3, "cid", 41)));
	}

	private static User named(String name) {
		return new User(null, name, null);
	}

	/**
	 * Keeps the order the query returned, so assertions on the list also check sorting.
	 */
	private static List<Integer> ids(List<User> users) {
		List<Integer> ids = new ArrayList<Integer>();
		for (User user : users) {
			ids.add(user.getId());
		}
		return ids;
	}

	@Test
	public void insert() {
		// The expected results equal the users written: 1 for save and then 2 for batchSave.
		assertEquals(Integer.valueOf(1), mybatis.save(mybatis.getSimpleName("save"), new User(4, "dee", 19)));
		assertEquals(Integer.valueOf(2), mybatis.batchSave(mybatis.getSimpleName("batchSave"),
				Arrays.asList(new User(5, "eve", 20), new User(6, "fay", 21))));
		// iBatis 2 returns the selectKey's key, and the example's statements have none.
		assertNull(ibatis.save(ibatis.getSimpleName("save"), new User(7, "gil", 22)));
		ibatis.batchSave(ibatis.getSimpleName("batchSave"), Arrays.asList(new User(8, "hal", 23), new User(9, "ivy", 24)));
		// Nine ids in order: 1 to 3 from the seed, 4 to 6 through MyBatis and 7 to 9 through
		// iBatis, even though the iBatis batchSave result goes unchecked.
		assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9), ids(mybatis.findAll(mybatis.getSimpleName("findAll"), null)));
	}

	@Test
	public void findOne() {
		assertEquals("bob", mybatis.findById(mybatis.getSimpleName("findById"), 2).getName());
		assertEquals("bob", ibatis.findById(ibatis.getSimpleName("findById"), 2).getName());
		// An unknown id gives null, not an exception, on either base.
		assertNull(mybatis.findById(mybatis.getSimpleName("findById"), 99));
		assertNull(ibatis.findById(ibatis.getSimpleName("findById"), 99));
		// The same findByName statement serves the entity form and the map form; named sets only
		// the name and leaves id and age null.
		assertEquals(Integer.valueOf(3), mybatis.findByEntity(mybatis.getSimpleName("findByName"), named("cid")).getId());
		assertEquals(Integer.valueOf(3), ibatis.findByEntity(ibatis.getSimpleName("findByName"), named("cid")).getId());
		assertEquals(Integer.valueOf(1), mybatis.findByMap(mybatis.getSimpleName("findByName"), named("kim")).getId());
		assertEquals(Integer.valueOf(1), ibatis.findByMap(ibatis.getSimpleName("findByName"), named("kim")).getId());
	}

	@Test
	public void lists() {
		assertEquals(Arrays.asList(1, 2, 3), ids(mybatis.findAll(mybatis.getSimpleName("findAll"), null)));
		assertEquals(Arrays.asList(1, 2, 3), ids(ibatis.findAll(ibatis.getSimpleName("findAll"), null)));
		User byName = new User();
		byName.setSort("name");
		// Sorting the seed by name gives bob, cid, kim, hence ids 2, 3, 1.
		assertEquals(Arrays.asList(2, 3, 1), ids(mybatis.findAllByMap(mybatis.getSimpleName("findAllByMap"), byName)));
		assertEquals(Arrays.asList(2, 3, 1), ids(ibatis.findAllByMap(ibatis.getSimpleName("findAllByMap"), byName)));
	}

	@Test
	public void pagingAndCount() {
		// Over ids 1 to 3, bounds 1 and 3 yield ids 2 and 3, and bounds 0 and 1 yield only id 1,
		// so the first bound counts from zero; the call also accepts long bounds.
		assertEquals(Arrays.asList(2, 3), ids(mybatis.findAllPageByMap(mybatis.getSimpleName("findAllPageByMap"), new User(), 1, 3)));
		assertEquals(Arrays.asList(1), ids(mybatis.findAllPageByMap(mybatis.getSimpleName("findAllPageByMap"), new User(), 0L, 1L)));
		assertEquals(Arrays.asList(1, 2), ids(ibatis.findAllPageByMap(ibatis.getSimpleName("findAllPageByMap"), new User(), 0, 2)));
		// Only age is set; of the seeded users, kim at 30 and cid at 41 make the expected count of
		// 2.
		User thirtyOrOlder = new User(null, null, 30);
		assertEquals(Integer.valueOf(2), mybatis.findAllCountByMap(mybatis.getSimpleName("findAllCountByMap"), thirtyOrOlder));
		assertEquals(Integer.valueOf(2), ibatis.findAllCountByMap(ibatis.getSimpleName("findAllCountByMap"), thirtyOrOlder));
	}

	@Test
	public void update() {
		assertEquals(Integer.valueOf(1), mybatis.update(mybatis.getSimpleName("update"), new User(1, "kit", 31)));
		assertEquals(Integer.valueOf(1), ibatis.update(ibatis.getSimpleName("update"), new User(2, "bo", 26)));
		// updateByMap has no id, so these users are found by name: cid's row, then row 1, which
		// answers to kit only because the earlier update renamed it.
		assertEquals(Integer.valueOf(1), mybatis.updateByMap(mybatis.getSimpleName("updateByMap"), new User(null, "cid", 42)));
		assertEquals(Integer.valueOf(1), ibatis.updateByMap(ibatis.getSimpleName("updateByMap"), new User(null, "kit", 32)));
		// Row 1 ends at 32 because the later updateByMap overwrote the 31 set first.
		assertEquals("[User[1, kit, 32], User[2, bo, 26], User[3, cid, 42]]",
				mybatis.findAll(mybatis.getSimpleName("findAll"), null).toString());
	}

	@Test
	public void saveOrUpdate() {
		// Ids 1 and 2 exist and are overwritten, while ids 4 and 5 do not and are inserted; each
		// call is expected to report 1.
		assertEquals(Integer.valueOf(1), mybatis.saveOrUpdate(mybatis.getSimpleName("saveOrUpdate"), new User(1, "kit", 31)));
		assertEquals(Integer.valueOf(1), mybatis.saveOrUpdate(mybatis.getSimpleName("saveOrUpdate"), new User(4, "dee", 19)));
		assertEquals(Integer.valueOf(1), ibatis.saveOrUpdate(ibatis.getSimpleName("saveOrUpdate"), new User(2, "bo", 26)));
		assertEquals(Integer.valueOf(1), ibatis.saveOrUpdate(ibatis.getSimpleName("saveOrUpdate"), new User(5, "eve", 20)));
		assertEquals("[User[1, kit, 31], User[2, bo, 26], User[3, cid, 41], User[4, dee, 19], User[5, eve, 20]]",
				mybatis.findAll(mybatis.getSimpleName("findAll"), null).toString());
	}

	@Test
	public void existence() {
		// isUnique is expected to give true when a user with the name exists and false for the
		// absent zed.
		assertTrue(mybatis.isUnique(mybatis.getSimpleName("findByName"), named("kim")));
		assertFalse(mybatis.isUnique(mybatis.getSimpleName("findByName"), named("zed")));
		assertTrue(mybatis.isUniqueByMap(mybatis.getSimpleName("findByName"), named("bob")));
		assertFalse(mybatis.isUniqueByMap(mybatis.getSimpleName("findByName"), named("zed")));
		assertTrue(ibatis.isUnique(ibatis.getSimpleName("findByName"), named("kim")));
		assertFalse(ibatis.isUnique(ibatis.getSimpleName("findByName"), named("zed")));
		assertTrue(ibatis.isUniqueByMap(ibatis.getSimpleName("findByName"), named("bob")));
		assertFalse(ibatis.isUniqueByMap(ibatis.getSimpleName("findByName"), named("zed")));
	}

	@Test
	public void delete() {
		assertEquals(Integer.valueOf(1), mybatis.deleteById(mybatis.getSimpleName("deleteById"), 1));
		assertEquals(Integer.valueOf(1), mybatis.deleteByObject(mybatis.getSimpleName("deleteByObject"), named("bob")));
		// Only id 3 exists, so the missing 99 leaves the count at 1.
		assertEquals(Integer.valueOf(1), mybatis.batchDeleteByList(mybatis.getSimpleName("batchDeleteByList"), Arrays.asList(3, 99)));
		assertTrue(mybatis.findAll(mybatis.getSimpleName("findAll"), null).isEmpty());
		// The MyBatis half emptied the table, so the seed is run again to give the iBatis half the
		// same three rows.
		seed();
		assertEquals(Integer.valueOf(1), ibatis.deleteById(ibatis.getSimpleName("deleteById"), 1));
		assertEquals(Integer.valueOf(1), ibatis.deleteByObject(ibatis.getSimpleName("deleteByObject"), named("bob")));
		assertEquals(Integer.valueOf(1), ibatis.batchDeleteByList(ibatis.getSimpleName("batchDeleteByList"), Arrays.asList(3, 99)));
		assertTrue(ibatis.findAll(ibatis.getSimpleName("findAll"), null).isEmpty());
	}

	@Test
	public void myBatisBaseRefusesToStartWithoutSqlSessionFactory() {
		GenericApplicationContext withoutFactory = new GenericApplicationContext();
		withoutFactory.registerBeanDefinition("userIbatis3Dao", new RootBeanDefinition(UserIbatis3Dao.class));
		try {
			// With no sqlSessionFactory set, startup must fail; Spring wraps the
			// IllegalArgumentException in a BeanCreationException, which the cause checks unwrap.
			withoutFactory.refresh();
			fail("the context started");
		} catch (BeanCreationException e) {
			assertTrue(e.getCause() instanceof IllegalArgumentException);
			assertEquals("sqlSessionFactory must be not null", e.getCause().getMessage());
		}
	}
}
