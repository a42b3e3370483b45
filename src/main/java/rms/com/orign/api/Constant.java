/*
 * Holds the integer codes of this package: a success result of 0, a liveness key, keys for
 * fetching record and folder files, and operation codes for copying and creating files.
 */
package rms.com.orign.api;

public class Constant {
	//Result...
	public static final int SUCCESS = 0;
	
	public static final int KEY_ALIVE_ORIGN = 199;
	
	public static final int KEY_GET_FOLDER_NEO_FILE = 112;
	public static final int KEY_GET_RECORD_ORIGN_FILE = 104;
	public static final int KEY_GET_RECORD_PAGE_FILE = 105;
	public static final int KEY_GET_RECORD_PAGE_HIST_FILE = 132;
	public static final int KEY_GET_RECORD_PDF_FILE = 117;
	public static final int KEY_GET_RECORD_NEO_FILE = 119;
	
	/**
	 * The copy and create codes run 133 to 139, just above the highest fetch key, 132, so no value
	 * in this class repeats.
	 */
	public static final int COPYORIGNFILE = 133;
	public static final int COPYORIGNPDFFILE = 134;
	public static final int COPYRECORDNEOFILE = 135;
	public static final int COPYFOLDERNEOFILE = 136;

	public static final int CREATEORIGNPDFFILE = 137;
	public static final int CREATERECORDNEOFILE = 138;
	public static final int CREATEFOLDERNEOFILE = 139;
	
}
