/*
 * A short example of the library, run against the stand-in server of stubs/ (see README).
 */
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import rms.com.orign.api.RmsOrignClient;
import rms.com.orign.api.RmsOrignClientFormat;

public class RmsOrignExample {

	public static void main(String[] args) {
		// The output folder comes from the first argument or defaults to "target/example-out";
		// mkdirs creates it with any missing parents, and is harmless if it already exists.
		File dest = new File(args.length > 0 ? args[0] : "target/example-out");
		dest.mkdirs();

		RmsOrignClient client = new RmsOrignClient();
		System.out.println("aliveOrign : " + client.aliveOrign());
		ArrayList files = client.copyRecordOrignFileList("RC01", "R0001", dest.getPath());
		// The null check lets the loop end at once when the list call returns null; each entry is
		// a map holding the source name under "fileName" and the written copy under "targetPath".
		for (int i = 0; files != null && i < files.size(); i++) {
			HashMap map = (HashMap)files.get(i);
			System.out.println("copied " + map.get("fileName") + " -> " + map.get("targetPath"));
		}

		RmsOrignClientFormat format = new RmsOrignClientFormat();
		System.out.println("copyOrignFile : " + format.copyOrignFile("OF0001", "report-copy.hwp"));
		System.out.println("createOrignPdfFile : " + format.createOrignPdfFile("OF0001", "report-created.pdf"));
		System.out.println("closeOrign : " + format.closeOrign());
	}
}
