/*
 * Checks that getExtension keeps the dot and takes only the last dot of the file name, ignoring
 * dots in folders, and that copying a missing source throws.
 */
package rms.com.util.file;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;

import org.junit.Test;

public class FileUtilTest {

	@Test
	public void extensionKeepsItsDot() {
		assertEquals(".pdf", FileUtil.getExtension(new File("/store/a.b/report.v2.pdf")));
		assertEquals("", FileUtil.getExtension(new File("/store/a.b/report")));
	}

	@Test(expected = IOException.class)
	public void copyOfMissingSourceFails() throws IOException {
		FileUtil.fileCopy("target/no-such-file", "target/never-written");
	}
}
