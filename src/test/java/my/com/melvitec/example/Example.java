/*
 * Runs the DAO jobs in a fixed order and prints each result, first through the MyBatis 3 base and
 * then through the iBatis 2 base. Both bases share one database, so the MyBatis half deletes every
 * row it made and the iBatis half can reuse ids 1 to 3.
 */
package my.com.melvitec.example;

import java.util.Arrays;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Runs every DAO job through both bases on an in-memory H2 database and prints what came back.
 */
public class Example {

	public static void main(String[] args) {
		ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("example/applicationContext.xml");
		// The finally block closes the context even when a job throws.
		try {
			UserIbatis3Dao mybatis = context.getBean(UserIbatis3Dao.class);
			System.out.println("-- MyBatis 3 base");
			print("save", mybatis.save(mybatis.getSimpleName("save"), new User(1, "kim", 30)));
			print("batchSave", mybatis.batchSave(mybatis.getSimpleName("batchSave"),
					Arrays.asList(new User(2, "bob", 25), new User(3, "cid", 41))));
			print("findById 2", mybatis.findById(mybatis.getSimpleName("findById"), 2));
			print("findByMap cid", mybatis.findByMap(mybatis.getSimpleName("findByName"), new User(null, "cid", null)));
			print("findAll", mybatis.findAll(mybatis.getSimpleName("findAll"), null));
			User byName = new User();
			byName.setSort("name");
			print("findAllByMap sorted by name", mybatis.findAllByMap(mybatis.getSimpleName("findAllByMap"), byName));
			print("findAllPageByMap rows 1 to 3", mybatis.findAllPageByMap(mybatis.getSimpleName("findAllPageByMap"), new User(), 1, 3));
			// The rows are now kim 30, bob 25 and cid 41, so two users are 30 or older.
			print("findAllCountByMap age >= 30", mybatis.findAllCountByMap(mybatis.getSimpleName("findAllCountByMap"), new User(null, null, 30)));
			print("update 1", mybatis.update(mybatis.getSimpleName("update"), new User(1, "kim", 31)));
			// Id 4 does not exist yet, so saveOrUpdate inserts it.
			print("saveOrUpdate 4", mybatis.saveOrUpdate(mybatis.getSimpleName("saveOrUpdate"), new User(4, "dee", 19)));
			print("isUnique kim", mybatis.isUnique(mybatis.getSimpleName("findByName"), new User(null, "kim", null)));
			print("deleteById 1", mybatis.deleteById(mybatis.getSimpleName("deleteById"), 1));
			// Id 1 is already gone and saveOrUpdate added id 4, so this delete leaves the table
			// empty.
			print("batchDeleteByList 2, 3, 4", mybatis.batchDeleteByList(mybatis.getSimpleName("batchDeleteByList"), Arrays.asList(2, 3, 4)));

			UserIbatisDao ibatis = context.getBean(UserIbatisDao.class);
			System.out.println("-- iBatis 2 base");
			print("save (no selectKey, so null)", ibatis.save(ibatis.getSimpleName("save"), new User(1, "kim", 30)));
			ibatis.batchSave(ibatis.getSimpleName("batchSave"), Arrays.asList(new User(2, "bob", 25), new User(3, "cid", 41)));
			print("findByEntity bob", ibatis.findByEntity(ibatis.getSimpleName("findByName"), new User(null, "bob", null)));
			// byName still carries the sort by name set in the MyBatis half.
			print("findAllByMap sorted by name", ibatis.findAllByMap(ibatis.getSimpleName("findAllByMap"), byName));
			print("findAllPageByMap rows 0 to 2", ibatis.findAllPageByMap(ibatis.getSimpleName("findAllPageByMap"), new User(), 0, 2));
			print("findAllCountByMap age >= 30", ibatis.findAllCountByMap(ibatis.getSimpleName("findAllCountByMap"), new User(null, null, 30)));
			print("updateByMap bob's age", ibatis.updateByMap(ibatis.getSimpleName("updateByMap"), new User(null, "bob", 26)));
			print("isUniqueByMap zed", ibatis.isUniqueByMap(ibatis.getSimpleName("findByName"), new User(null, "zed", null)));
			print("deleteByObject cid", ibatis.deleteByObject(ibatis.getSimpleName("deleteByObject"), new User(null, "cid", null)));
			// What is left is kim 30 and bob 26, because cid was deleted and updateByMap changed
			// bob's age.
			print("findAll", ibatis.findAll(ibatis.getSimpleName("findAll"), null));
		} finally {
			context.close();
		}
	}

	private static void print(String job, Object result) {
		// String concatenation prints a null result as null and prints lists through their
		// toString.
		System.out.println(job + ": " + result);
	}
}
