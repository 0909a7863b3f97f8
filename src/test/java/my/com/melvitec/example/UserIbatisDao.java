/*
 * Binds the iBatis 2 base to User with Integer ids, and returns User as its entity class.
 */
package my.com.melvitec.example;

import my.com.melvitec.core.dao.BaseAbstractDao;

/**
 * The example's DAO on the iBatis 2 base.
 */
public class UserIbatisDao extends BaseAbstractDao<User, Integer> {

	@Override
	public Class<User> getEntityClass() {
		return User.class;
	}
}
