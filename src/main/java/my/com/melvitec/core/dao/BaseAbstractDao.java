/*
 * Implements the same generic DAO contract over the iBATIS 2 SqlMapClientTemplate that Spring's
 * SqlMapClientDaoSupport supplies, so a subclass needs a SqlMapClient configured on it. Each
 * method forwards a fully qualified statement name and its argument. ByMap variants first convert
 * the entity to a Map with ClassConvertMapUitl, and the paging call adds startRow and endRow to
 * that map. Results the template types as Object are cast to Integer or E.
 */
package my.com.melvitec.core.dao;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import my.com.common.tools.ClassConvertMapUitl;

import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public abstract class BaseAbstractDao<E, PK extends Serializable> extends
		SqlMapClientDaoSupport implements EntityDao<E, PK> {

	/**
	 * Used by getSimpleName to form statement ids such as my.com.model.entity.User.save.
	 */
	public abstract Class<E> getEntityClass();

	public String getSimpleName(String paramMethod) {
		return this.getEntityClass().getCanonicalName() + "." + paramMethod;
	}

	public Integer save(final String statementName, final E entityParamer) {
		// insert returns the key produced by the statement's selectKey, or null, rather than a row
		// count; the cast requires that key to be an Integer.
		return (Integer) this.getSqlMapClientTemplate().insert(statementName,
				entityParamer);
	}

	@SuppressWarnings("unchecked")
	public Integer batchSave(String statementName, List paramList) {
		// The list is passed as a single parameter object; the statement runs once and must
		// iterate it itself.
		return (Integer) this.getSqlMapClientTemplate().insert(statementName,
				paramList);
	}

	public Integer deleteById(String statementName, PK id) {
		return this.getSqlMapClientTemplate().delete(statementName, id);
	}

	public Integer deleteByObject(String statementName, E entityParamer) {
		return this.getSqlMapClientTemplate().delete(statementName,
				entityParamer);
	}

	@SuppressWarnings("unchecked")
	public Integer batchDeleteByList(String statementName, List paramList) {
		return this.getSqlMapClientTemplate().delete(statementName, paramList);
	}

	public List<E> findAll(String statementName, E entityParamer) {
		return this.getSqlMapClientTemplate().queryForList(statementName,
				entityParamer);
	}

	public List<E> findAllByMap(String statementName, E entityParamer) {
		Map<String, Object> paramMap = ClassConvertMapUitl
				.classConvertMap(entityParamer);

		return this.getSqlMapClientTemplate().queryForList(statementName,
				paramMap);
	}

	public Integer findAllCountByMap(String statementName, E entityParamer) {
		Map<String, Object> paramMap = ClassConvertMapUitl
				.classConvertMap(entityParamer);

		// The count statement must return an Integer for this cast to succeed.
		return (Integer) this.getSqlMapClientTemplate().queryForObject(
				statementName, paramMap);
	}

	public List<E> findAllPageByMap(String statementName, E entityParamer,
			Integer startRow, Integer endRow) {

		Map<String, Object> paramMap = ClassConvertMapUitl
				.classConvertMap(entityParamer);
		// Added after conversion, so they override any same-named keys taken from the entity.
		paramMap.put("startRow", startRow);
		paramMap.put("endRow", endRow);

		return this.getSqlMapClientTemplate().queryForList(statementName,
				paramMap);
	}

	@SuppressWarnings("unchecked")
	public E findById(String statementName, PK id) {
		return (E) this.getSqlMapClientTemplate().queryForObject(statementName,
				id);
	}

	@SuppressWarnings("unchecked")
	public E findByMap(String statementName, E entityParamer) {
		Map<String, Object> paramMap = ClassConvertMapUitl
				.classConvertMap(entityParamer);
		return (E) this.getSqlMapClientTemplate().queryForObject(statementName,
				paramMap);
	}

	@SuppressWarnings("unchecked")
	public E findByEntity(String statementName, E entityParamer) {
		return (E) this.getSqlMapClientTemplate().queryForObject(statementName,
				entityParamer);
	}

	@SuppressWarnings("unchecked")
	public boolean isUnique(String statementName, E entityParamer) {
		// True only when the query returns a non-null object, meaning a matching record exists.
		E e = (E) this.getSqlMapClientTemplate().queryForObject(statementName,
				entityParamer);
		if (e != null) {
			return true;
		}
		return false;
	}

	@SuppressWarnings("unchecked")
	public boolean isUniqueByMap(String statementName, E entityParamer) {

		Map<String, Object> paramMap = ClassConvertMapUitl
				.classConvertMap(entityParamer);

		// Same check as isUnique, but binds the converted map.
		E e = (E) this.getSqlMapClientTemplate().queryForObject(statementName,
				paramMap);
		if (e != null) {
			return true;
		}
		return false;
	}

	public Integer update(String statementName, E entityParamer) {
		return this.getSqlMapClientTemplate().update(statementName,
				entityParamer);
	}

	public Integer updateByMap(String statementName, E entityParamer) {
		Map<String, Object> paramMap = ClassConvertMapUitl
				.classConvertMap(entityParamer);
		return this.getSqlMapClientTemplate()
				.update(statementName, paramMap);
	}

	public Integer saveOrUpdate(String statementName, E entityParamer) {
		// Issues a plain update, so any insert-or-update choice has to be in the mapped SQL.
		return this.getSqlMapClientTemplate().update(statementName,
				entityParamer);
	}

	public static void main(String[] args) {
		String xx = "start";

		String startRow = "\"" + xx + "\"";

		System.out.println(" --->" + startRow);
	}
}
