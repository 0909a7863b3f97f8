/*
 * Checks BaseEntity's date helpers: text round-trips through the date type asked for, and text
 * that does not parse is refused.
 */
package my.com.melvitec.core.dao.support;

import static org.junit.Assert.assertEquals;

import java.sql.Timestamp;
import java.util.Date;

import org.junit.Test;

public class BaseEntityTest {

	@Test
	public void formatsAndParsesToTheDateTypeAsked() {
		Timestamp parsed = BaseEntity.stringFormatDate("2026-12-16 10:20:30", BaseEntity.YMDHMS_FORMAT, Timestamp.class);
		// The result is exactly the class asked for, not merely some Date.
		assertEquals(Timestamp.class, parsed.getClass());
		assertEquals("2026-12-16 10:20:30", BaseEntity.dateFormatString(parsed, BaseEntity.YMDHMS_FORMAT));
		// HMS_FORMAT prints only the time part of the same value.
		assertEquals("10:20:30", BaseEntity.dateFormatString(parsed, BaseEntity.HMS_FORMAT));
	}

	@Test(expected = IllegalArgumentException.class)
	public void refusesTextThatIsNoDate() {
		BaseEntity.stringFormatDate("not a date", BaseEntity.YMD_FORMAT, Date.class);
	}
}
