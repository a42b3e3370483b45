package rms.com.util.string;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class StringUtilTest {

	@Test
	public void stringChecks() {
		assertTrue(StringUtil.isNull("a"));
		assertFalse(StringUtil.isNull(""));
		assertFalse(StringUtil.isNull(null));
		assertTrue(StringUtil.isNullOver("abc", 3));
		assertFalse(StringUtil.isNullOver("abcd", 3));
		assertFalse(StringUtil.isNullOver("", 3));
		assertTrue(StringUtil.checkOverMaxSize(null, 3));
		assertFalse(StringUtil.checkOverMaxSize("abcd", 3));
		assertTrue(StringUtil.isCheckSize("abc", 3));
		assertFalse(StringUtil.isCheckSize("ab", 3));
		assertTrue(StringUtil.isNumCheck("0123"));
		assertFalse(StringUtil.isNumCheck("-1"));
		assertFalse(StringUtil.isNumCheck(""));
		assertTrue(StringUtil.isEquals("b", Arrays.asList(new String[] {"a", "b"})));
		assertFalse(StringUtil.isEquals("c", Arrays.asList(new String[] {"a", "b"})));
		assertFalse(StringUtil.isEquals(null, Arrays.asList(new String[] {"a"})));
	}

	@Test
	public void dates() {
		assertTrue(StringUtil.isDateY("2024"));
		assertFalse(StringUtil.isDateY("24"));
		assertTrue(StringUtil.isDateYMD("20240131"));
		assertFalse(StringUtil.isDateYMD("20241301"));
		assertFalse(StringUtil.isDateYMD("20240431"));
		assertFalse(StringUtil.isDateYMD("20240100"));
		assertTrue(StringUtil.isDateYMD("20000229"));
		assertTrue(StringUtil.isDateYMD("20240229"));
		assertFalse(StringUtil.isDateYMD("19000229"));
		assertFalse(StringUtil.isDateYMD("20230229"));
		assertFalse(StringUtil.isDateYMD("2024013"));
		assertTrue(StringUtil.isDateYMDhmi("202402291230"));
		assertFalse(StringUtil.isDateYMDhmi("202402292400"));
		assertFalse(StringUtil.isDateYMDhmi("202402291260"));
		assertFalse(StringUtil.isDateYMDhmi("202302291230"));
		assertEquals("2024-01-31", new StringUtil().dateDash("20240131"));
		assertEquals("", new StringUtil().dateDash("2024013"));
	}

	@Test
	public void paddingAndEscaping() {
		assertEquals("000007", StringUtil.lpad("7", '0', 6));
		assertEquals("1234567", StringUtil.lpad("1234567", '0', 6));
		assertEquals("ab  ", StringUtil.rpad("ab", ' ', 4));
		assertNull(StringUtil.lpad(null, '0', 6));
		assertEquals("", StringUtil.nullToNull("null"));
		assertEquals("a", StringUtil.nullToNull("a"));
		assertEquals("&lt;a href=&quot;x&quot;&gt;&#39;&amp;&#39;&lt;/a&gt;", StringUtil.changeHtmlTag("<a href=\"x\">'&'</a>"));
		assertEquals("a\u0003\u0002b\u0003\u0002c\u0003\u0002d", StringUtil.changeNewLine("a\r\nb\rc\nd"));
	}
}
