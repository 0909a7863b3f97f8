/*
 * Flattens an object's instance fields, inherited ones included, into a name-to-value map by
 * reflection.
 */
package my.com.common.tools;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * Turns an entity into the parameter map of the DAO bases' ByMap calls.
 */
public class ClassConvertMapUitl {

	/**
	 * Returns a new, mutable map of every non-static field of the entity's class and of its
	 * superclasses, keyed by the field's name. A subclass field hides a superclass field of the
	 * same name.
	 */
	public static Map<String, Object> classConvertMap(Object entityParamer) {
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// Starts at the runtime class, not a declared type, and climbs until getSuperclass returns
		// null past Object; a null argument fails here with a NullPointerException.
		for (Class<?> clazz = entityParamer.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
			for (Field field : clazz.getDeclaredFields()) {
				// Subclasses are visited first, so containsKey keeps the most-derived field, and a
				// field whose value is null still claims its key.
				if (Modifier.isStatic(field.getModifiers()) || paramMap.containsKey(field.getName())) {
					continue;
				}
				field.setAccessible(true);
				try {
					paramMap.put(field.getName(), field.get(entityParamer));
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		return paramMap;
	}
}
