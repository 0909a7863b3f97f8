package my.com.melvitec.core.base;

import java.io.Serializable;
import java.util.List;

/**
 * Contract shared by the DAO bases. Each call names a full mapped-statement id, such as
 * my.com.model.entity.User.save. It passes the entity, its id or a list. The ByMap variants pass a
 * Map built from the entity's properties instead. Integer results are row counts or values counted
 * by the statement. Single-entity finders return null when nothing matches. The shown
 * implementations store the paging overload's two Integer arguments under the map keys startRow
 * and endRow.
 */
public interface EntityDao <E, PK extends Serializable> {

	/**
	 * 保存对象
	 * @param statementName 全路径标签<br> ex: my.com.model.entity.User.save
	 * @param entityParamer 一个实体对象
	 * @return result 成功:1 参照ibatis<br>
	 */
	public Integer save(final String statementName, final E entityParamer);
	
	/**
	 * 执行批量保存<br>
	 * @param statementName 全路径标签<br> ex: my.com.model.entity.User.save
	 * @param paramList 一个list实体对象
	 */
	@SuppressWarnings("unchecked")
	public Integer batchSave(String statementName, List paramList);
	
	/**
	 * ID 删除操作
	 * @param statementName 全路径标签<br> ex: my.com.model.entity.User.deleteById
	 * @param id 主键ID param
	 * @return result 成功:1 参照ibatis<br>
	 */
	public Integer deleteById(String statementName, final PK id);
	
	/**
	 * 根据实体对象删除
	 * @param statementName 全路径标签<br> ex: my.com.model.entity.User.deleteByObject
	 * @param entityParamer 一个实体对象
	 * @return result 成功:1 参照ibatis<br>
	 */
	public Integer deleteByObject(final String statementName, final E entityParamer);
	
	/**
	 * 批量删除数据 list<br>
	 * @param statementName 全路径标签<br> ex: my.com.model.entity.User.batchDeleteByList
	 * @param List paramList 单个参数或者多个参数的list
	 * @return Integer 
	 */
	@SuppressWarnings("unchecked")
	public Integer batchDeleteByList(String statementName, List paramList);
	
	/**
	 * 根据Id 查询实体对象<br>
	 * @param statementName 全路径标签<br> ex: my.com.model.entity.User.findById
	 * @param id 主键ID param
	 */
	public E findById(String statementName, final PK id);
	
	/**
	 * 根据实体对象的参数查询唯一实体对象<br>
	 * @param statementName 全路径标签<br> ex: my.com.model.entity.User.findByEntity
	 * @param entityParamer 实体对象参数
	 * @return 返回一个实体对象
	 */
	public E findByEntity(String statementName, E entityParamer);
	
	/**
	 * 根据实体对象参数返回map(map里麦田的key全转换成驼峰形),查询实体对象<br>
	 * @param statementName 全路径标签<br> ex: my.com.model.entity.User.findByMap
	 * @param entityParamer 实体参数
	 * @return 返回一个rowmap条目对象
	 */
	public E findByMap(String statementName, E entityParamer);
	
	/**
	 * 根据取得记录集list<br>
	 * @param statementName 全路径标签<br> ex: my.com.model.entity.User.findAll
	 * @param entityParamer 参数
	 * @return list<e> 集合
	 */
	public List<E> findAll(String statementName, final E entityParamer);
	
	/**
	 * 根据取得map(map里麦田的key全转换成驼峰形)记录集list<br>
	 * @param statementName 全路径标签<br> ex: my.com.model.entity.User.findAllByMap
	 * @param entityParamer
	 */
	public List<E> findAllByMap(String statementName, final E entityParamer);
	
	/**
	 * 根据分页参数返回中map(map里麦田的key全转换成驼峰形)取得记录集<br>
	 * @param statementName 全路径标签<br> ex: my.com.model.entity.User.findAllPageByMap
	 * @param entityParamer 实体参数
	 * @param iDisplayStart 开始分页数
	 * @param iDisplayLength 结束分页数
	 * @return List<E> 分页记录集
	 */
	public List<E> findAllPageByMap(String statementName, E entityParamer, Integer iDisplayStart, Integer iDisplayLength);
	
	/**
	 * 返回map（map里麦田的key全转换成驼峰形）记录条目<br>
	 * @param statementName 全路径标签<br> ex: my.com.model.entity.User.findAllCountByMap
	 * @param entityParamer 实体参数
	 * @return 返回count数值
	 */
	public Integer findAllCountByMap(String statementName, E entityParamer);
	
	/**
	 * 通过实体对象里的ID 修改数据<br>
	 * @param statementName  全路径标签<br> ex: my.com.model.entity.User.update
	 * @param entityParamer  实体数据源
	 * @return 成功返回 1 或者大于一的整数
	 */
	public Integer update(String statementName, E entityParamer);
	
	
	/**
	 * 集对象无ID way1： 更新数据<br>
	 * 此适用于<br>
	 * 1：前台更新国之后的EntityForm<br>
	 * @param statementName  全路径标签<br> ex: my.com.model.entity.User.updateByMap
	 * @param entityParamer 实体对象
	 * @return 成功返回值一
	 */
	public Integer updateByMap(String statementName, E entityParamer);
	
	/**
	 * 集对象无ID way2: <br>
	 * 更新或保存操作<br>
	 * @param statementName  全路径标签<br> ex: my.com.model.entity.User.saveOrUpdate
	 * @param entityParamer 实体对象
	 */
	public Integer saveOrUpdate(String statementName, E entityParamer);
	
	/**
	 * 根据实体对象参数查询实体对象的唯一性<br>
	 * 此适用于<br>
	 * 1：前台更新国之后的EntityForm<br>
	 * 2：Jquery validation<br>
	 * @param statementName 全路径标签<br> ex: my.com.model.entity.User.isUnique
	 * @param entityParamer 实体对象参数
	 * @return	存在返回true，不存在返回false
	 */
	public boolean isUnique(String statementName, E entityParamer);
	
	/**
	 * 根据实体对象里的map参数查询实体对象的唯一性<br>
	 * 此适用于<br>
	 * 1：前台更新国之后的EntityForm<br>
	 * 2：Jquery validation<br>
	 * @param statementName 全路径标签<br> ex: my.com.model.entity.User.isUniqueByMap
	 * @param entityParamer 实体对象参数
	 * @return	存在返回true，不存在返回false
	 */
	public boolean isUniqueByMap(String statementName, E entityParamer);
}
