package rms.com.util.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {

	/**
	 * 파일의 확장자를 점과 함께 리턴한다. ("a.pdf" -> ".pdf", 확장자가 없으면 "")
	 * @param file
	 * @return
	 */
	public static String getExtension(File file) {
		String name = file.getName();
		// Only the last dot of the name counts; folder dots are ignored.
		int idx = name.lastIndexOf('.');
		if (idx < 0)
			return "";
		return name.substring(idx);
	}

	/**
	 * srcFile을 targetFile로 복사한다. 실패하면 예외를 던진다.
	 * @param srcFile
	 * @param targetFile
	 */
	public static void fileCopy(String srcFile, String targetFile) throws IOException {
		FileInputStream fis = null;
		FileOutputStream fos = null;
		try {
			// The source is opened first, so a missing source fails before the target is created
			// or truncated.
			fis = new FileInputStream(srcFile);
			fos = new FileOutputStream(targetFile);
			byte[] buf = new byte[65536];
			int n = 0;
			while ((n = fis.read(buf)) != -1)
				fos.write(buf, 0, n);
		} finally {
			if (fis != null)
				fis.close();
			if (fos != null)
				fos.close();
		}
	}
}
