/*
 * Serializable base for entities holding shared date pattern constants, paging and sort fields,
 * and static helpers that convert between Date and String through DateConvertUtils.
 */
package my.com.melvitec.core.dao.support;

import cn.org.rapid_framework.util.DateConvertUtils;

import java.io.Serializable;
import java.util.Date;

public class BaseEntity implements Serializable {
	
	private static final long serialVersionUID = 4446270668816147297L;
	
	protected static final String YMD_FORMAT          = "yyyy-MM-dd";
	protected static final String HMS_FORMAT          = "HH:mm:ss";
	protected static final String YMDHM_FORMAT        = "yyyy-MM-dd HH:mm";
	protected static final String YMDHMS_FORMAT       = "yyyy-MM-dd HH:mm:ss";
	/**
	 * The trailing S pattern letter adds milliseconds to the seconds format.
	 */
	protected static final String YMDHMSS_FORMAT      = "yyyy-MM-dd HH:mm:ss.S";

	/**
	 * Paging values for subclasses to carry; both default to 0.
	 */
	protected  int startRow;
	protected  int pageSize;
	
	protected String sort;
	
	/**
	 * Date to String
	 * @param date
	 * @param dateFormat
	 * @return
	 */
	public static String dateFormatString(final Date date,  final String dateFormat) {
		return DateConvertUtils.format(date, dateFormat);
	}
	
	/**
	 * String to Date of the given type
	 */
	public static <T extends Date> T stringFormatDate(String dateString, String dateFormat, Class<T> targetResultType) {
		// targetResultType decides which Date subtype is returned.
		return DateConvertUtils.parse(dateString, dateFormat, targetResultType);
	}
}
