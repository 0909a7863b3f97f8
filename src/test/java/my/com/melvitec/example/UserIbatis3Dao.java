/*
 * Binds the MyBatis 3 base to User with Integer ids, and returns User as its entity class.
 */
package my.com.melvitec.example;

import my.com.melvitec.core.base.BaseIbatis3Dao;

/**
 * The example's DAO on the MyBatis 3 base.
 */
public class UserIbatis3Dao extends BaseIbatis3Dao<User, Integer> {

	@Override
	public Class<User> getEntityClass() {
		return User.class;
	}
}
