package my.com.melvitec.core.dao;

import java.io.Serializable;
import java.util.List;

/**
 * iBatis 2 variant of the DAO contract. Every method's first argument is a full mapped-statement
 * id.
 */
public interface EntityDao <E, PK extends Serializable> {

	/**
	 * save methods
	 * 保存对象
	 */
	public Integer save(final String statementName, final E entityParamer);
	
	/**
	 * 执行批量保存
	 * @param statementName
	 * @param paramList
	 */
	@SuppressWarnings("unchecked")
	public Integer batchSave(String statementName, List paramList);
	
	/**
	 * save or update methods
	 */
	public Integer saveOrUpdate(String statementName, E entityParamer);
	
	/**
	 * delete by ID
	 * @param statementName
	 * @param id
	 */
	public Integer deleteById(String statementName, final PK id);
	public Integer deleteByObject(final String statementName, final E entity);
	@SuppressWarnings("unchecked")
	public Integer batchDeleteByList(String statementName, List paramList);
	
	/**
	 * get methods
	 */
	public E findById(String statementName, final PK id);
	public E findByEntity(String statementName, E entityParamer);
	/**
	 * Map variants pass a Map built from the entity's properties rather than the entity itself.
	 */
	public E findByMap(String statementName, E entityParamer);
	
	public List<E> findAll(String statementName, final E entityParamer);
	public List<E> findAllByMap(String statementName, final E entityParamer);
	/**
	 * startRow and endRow are added to that map under exactly these key names.
	 */
	public List<E> findAllPageByMap(String statementName, E entityParamer, Integer startRow, Integer endRow);
	public Integer findAllCountByMap(String statementName, E entityParamer);
	
	/**
	 * update by ID
	 * @param statementName
	 * @param entityParamer
	 */
	public Integer update(String statementName, E entityParamer);
	
	
	/**
	 * 集对象无ID
	 * 1：更新数据
	 * @param statementName
	 * @param entityParamer
	 */
	public Integer updateByMap(String statementName, E entityParamer);
	
	/**
	 * user by unique
	 */
	public boolean isUnique(String statementName, E entityParamer);
	/**
	 * Returns true when the statement finds a matching row.
	 */
	public boolean isUniqueByMap(String statementName, E entityParamer);
}
