/*
 * Loads the RMS_ORIGN_IP and RMS_ORIGN_PORT keys from a properties file on the classpath into two
 * static constants when the class initializes. Each getter opens and parses the file on its own
 * and closes the stream in a finally block. On failure it prints a message and stack trace and
 * returns a default.
 */
package rms.com.properties;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * [  설   명  ] : 프로퍼티 파일을 로딩한다.
 *1.RMS_ORIGN_IP
 *2.RMS_ORIGN_PORT
 */
public class LoadProperties {

	private static final String confProperties = "rms-stg-orign.properties";

	/**
	 * Initializers run in textual order, so the file is read twice: first for the IP, then for the
	 * port.
	 */
	public static final String rmsOrignIp = getRmsOrignIp();
	public static final int rmsOrignPort = getRmsOrignPort();

	/**
	 * Config 파일로부터 RMS_ORIGN_IP 값을 읽어온다.
	 * @return
	 */
	private static String getRmsOrignIp()
	{
		String rtnStr = "";

		Properties prop = new Properties();

		try {
			InputStream in = ClassLoader.getSystemResource(confProperties).openStream();
			try {
				prop.load(in);
			} finally {
				in.close();
			}
			// A missing key makes getProperty return null, so the result can be null rather than
			// "".
			rtnStr = prop.getProperty("RMS_ORIGN_IP");

		} catch (FileNotFoundException ex) {
			System.out.println("Config 환경파일을 찾을 수 없습니다.");
			ex.printStackTrace();
		} catch (IOException ex) {
			System.out.println("Config 환경파일을 읽어들일 수 없습니다.");
			ex.printStackTrace();
		} catch (Exception ex) {
			System.out.println("Config 환경파일을 읽기중에 오류가 발생하였습니다.");
			ex.printStackTrace();
		}

		return rtnStr;
	}

	/**
	 * Config 파일로부터 RMS_ORIGN_PORT 값을 읽어온다.
	 * @return
	 */
	private static int getRmsOrignPort()
	{
		int rtn = 0;

		Properties prop = new Properties();

		try {
			InputStream in = ClassLoader.getSystemResource(confProperties).openStream();
			try {
				prop.load(in);
			} finally {
				in.close();
			}
			// A missing key passes null to parseInt; the resulting NumberFormatException is caught
			// below, leaving 0.
			rtn = Integer.parseInt(prop.getProperty("RMS_ORIGN_PORT"));
		} catch (FileNotFoundException ex) {
			System.out.println("Config 환경파일을 찾을 수 없습니다.");
			ex.printStackTrace();
		} catch (IOException ex) {
			System.out.println("Config 환경파일을 읽어들일 수 없습니다.");
			ex.printStackTrace();
		} catch (Exception ex) {
			System.out.println("Config 환경파일을 읽기중에 오류가 발생하였습니다.");
			ex.printStackTrace();
		}

		return rtn;
	}
}
