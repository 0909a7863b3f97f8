/*
 * Holds an id, a name and an age, each null until set, on top of BaseEntity's sort.
 */
package my.com.melvitec.example;

import my.com.melvitec.core.dao.support.BaseEntity;

/**
 * The example's entity: its canonical name is the namespace of both mapper files.
 */
public class User extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private String name;
	private Integer age;

	/**
	 * Leaves every field null; DaoJobsTest passes such empty users as filters that set nothing.
	 */
	public User() {
	}

	public User(Integer id, String name, Integer age) {
		this.id = id;
		this.name = name;
		this.age = age;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getAge() {
		return age;
	}

	public void setAge(Integer age) {
		this.age = age;
	}

	/**
	 * BaseEntity's sort reaches the ByMap statements through the parameter map.
	 */
	public void setSort(String sort) {
		this.sort = sort;
	}

	@Override
	public String toString() {
		// DaoJobsTest compares whole result lists against this exact text, so changing the format
		// breaks those assertions.
		return "User[" + id + ", " + name + ", " + age + "]";
	}
}
