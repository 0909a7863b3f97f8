/*
 * Gives MyBatis-backed DAOs a generic set of insert, delete, select and update calls, each taking
 * a fully qualified mapped statement name and passing its argument straight to a
 * SqlSessionTemplate. Spring's DaoSupport runs checkDaoConfig when the bean is initialised, so
 * setSqlSessionFactory must be called first; that setter also builds the template every operation
 * uses. Methods ending in ByMap first turn the entity into a Map with ClassConvertMapUitl, so
 * their statements bind map keys rather than bean properties. The paging variants also add
 * startRow and endRow to that map.
 */
package my.com.melvitec.core.base;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import my.com.common.tools.ClassConvertMapUitl;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.ibatis.session.SqlSessionFactory;
import org.mybatis.spring.SqlSessionTemplate;
import org.springframework.dao.support.DaoSupport;
import org.springframework.util.Assert;

public abstract class BaseIbatis3Dao<E, PK extends Serializable> extends DaoSupport implements EntityDao<E, PK> {
	
	/**
	 * getClass() is the runtime subclass, so log entries carry the concrete DAO's name.
	 */
	protected final Log log = LogFactory.getLog(getClass());
	
	private SqlSessionFactory sqlSessionFactory;
	private SqlSessionTemplate sqlSessionTemplate;
	
	@Override
	protected void checkDaoConfig() throws IllegalArgumentException {
		// Fails bean initialisation with IllegalArgumentException when no factory was injected;
		// the template is not checked, but it is created in the same setter.
		Assert.notNull(this.sqlSessionFactory, "sqlSessionFactory must be not null");
	}
	
	public SqlSessionFactory getSqlSessionFactory() {
		return this.sqlSessionFactory;
	}

	public void setSqlSessionFactory(SqlSessionFactory sqlSessionFactory) {
		this.sqlSessionFactory = sqlSessionFactory;
		// Each call builds a fresh template that replaces the previous one, keeping the template
		// tied to the current factory.
		this.sqlSessionTemplate = new SqlSessionTemplate(sqlSessionFactory);
	}
	
	public SqlSessionTemplate getSqlSessionTemplate() {
		return this.sqlSessionTemplate;
	}

	public abstract Class<E> getEntityClass();
	
	/**
	 * Builds a statement id from the entity's canonical class name, e.g. class
	 * my.com.model.entity.User with "save" gives "my.com.model.entity.User.save".
	 */
	public String getSimpleName(String paramMethod) {
		return this.getEntityClass().getCanonicalName() + "." + paramMethod;
	}
	
	public Integer save(String statementName, E entityParamer) {
		return this.getSqlSessionTemplate().insert(statementName, entityParamer);
	}

	@SuppressWarnings("unchecked")
	public Integer batchSave(String statementName, List paramList) {
		// The whole list is one parameter object and the statement runs once, so the mapped SQL
		// must iterate over it itself.
		return this.getSqlSessionTemplate().insert(statementName, paramList);
	}

	public Integer deleteById(String statementName, PK id) {
		return this.getSqlSessionTemplate().delete(statementName, id);
	}

	public Integer deleteByObject(String statementName, E entityParamer) {
		return this.getSqlSessionTemplate().delete(statementName, entityParamer);
	}

	@SuppressWarnings("unchecked")
	public Integer batchDeleteByList(String statementName, List paramList) {
		return this.getSqlSessionTemplate().delete(statementName, paramList);
	}

	public E findById(String statementName, PK id) {
		// selectOne yields null when no row matches and fails when more than one does.
		return this.getSqlSessionTemplate().selectOne(statementName, id);
	}

	public E findByEntity(String statementName, E entityParamer) {
		return this.getSqlSessionTemplate().selectOne(statementName, entityParamer);
	}

	public E findByMap(String statementName, E entityParamer) {
		// The statement sees the map's keys, not the entity's properties.
		Map<String, Object> paramMap = ClassConvertMapUitl.classConvertMap(entityParamer);
		return this.getSqlSessionTemplate().selectOne(statementName, paramMap);
	}

	public List<E> findAll(String statementName, E entityParamer) {
		return this.getSqlSessionTemplate().selectList(statementName, entityParamer);
	}

	public List<E> findAllByMap(String statementName, E entityParamer) {
		Map<String, Object> paramMap = ClassConvertMapUitl.classConvertMap(entityParamer);
		return this.getSqlSessionTemplate().selectList(statementName, paramMap);
	}

	public List<E> findAllPageByMap(String statementName, E entityParamer, Integer startRow, Integer endRow) {
		
		Map<String, Object> paramMap = ClassConvertMapUitl.classConvertMap(entityParamer);
		// These keys are added after conversion, so they replace any same-named entries taken from
		// the entity.
		paramMap.put("startRow", startRow);
		paramMap.put("endRow", endRow);
		
		return this.getSqlSessionTemplate().selectList(statementName, paramMap);
	}
	
	/**
	 * Long overload of the paging call; the statement receives Long values under the same two
	 * keys.
	 */
	public List<E> findAllPageByMap(String statementName, E entityParamer, Long startRow, Long endRow) {
		
		Map<String, Object> paramMap = ClassConvertMapUitl.classConvertMap(entityParamer);
		paramMap.put("startRow", startRow);
		paramMap.put("endRow", endRow);
		
		return this.getSqlSessionTemplate().selectList(statementName, paramMap);
	}

	public Integer findAllCountByMap(String statementName, E entityParamer) {
		
		Map<String, Object> paramMap = ClassConvertMapUitl.classConvertMap(entityParamer);
		
		// The mapped statement's result must be an Integer; any other numeric type fails the
		// cast to this return type.
		return this.getSqlSessionTemplate().selectOne(statementName, paramMap);
	}

	public Integer update(String statementName, E entityParamer) {
		
		return this.getSqlSessionTemplate().update(statementName, entityParamer);
	}

	public Integer updateByMap(String statementName, E entityParamer) {
		
		Map<String, Object> paramMap = ClassConvertMapUitl.classConvertMap(entityParamer);
		return this.getSqlSessionTemplate().update(statementName, paramMap);
	}

	public Integer saveOrUpdate(String statementName, E entityParamer) {
		// Runs an update statement; whether a row is inserted or changed depends entirely on the
		// mapped SQL.
		return this.getSqlSessionTemplate().update(statementName, entityParamer);
	}

	@SuppressWarnings("unchecked")
	public boolean isUnique(String statementName, E entityParamer) {
		List<E> list = this.getSqlSessionTemplate().selectList(statementName, entityParamer);
		// Returns true when at least one row matches and false for a null or empty result, so true
		// means the values already exist.
		if (list == null || list.size() <= 0) {
			return false;
		}
		return true;
	}

	@SuppressWarnings("unchecked")
	public boolean isUniqueByMap(String statementName, E entityParamer) {
		
		Map<String, Object> paramMap = ClassConvertMapUitl.classConvertMap(entityParamer);
		
		List<E> list = this.getSqlSessionTemplate().selectList(statementName, paramMap);
		if (list == null || list.size() <= 0) {
			return false;
		}
		
		return true;
	}

}
