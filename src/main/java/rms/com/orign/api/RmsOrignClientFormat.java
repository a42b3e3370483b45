/*
 * Creates its own RmsOrignNetwork in the constructor and forwards each call to it unchanged. It
 * offers an alive check, a close, four copy operations and three create operations. Each copy or
 * create call takes an id and a file name and returns the network's String result as it is.
 */
package rms.com.orign.api;

public class RmsOrignClientFormat 
{
	/**
	 * The constructor sets this field, and each instance gets a separate network object.
	 */
	RmsOrignNetwork net = null;
	
	public RmsOrignClientFormat()
	{
		net = new RmsOrignNetwork();
	}	

	public boolean aliveOrign() {
		return net.getAliveOrign();
	}
	public boolean closeOrign() {
		return net.getCloseOrign();
	}
	public String copyOrignFile(String orignFileId, String fileNm) {
		return net.copyOrignFile(orignFileId, fileNm);
	}	
	public String copyOrignPdfFile(String pdfFileId, String fileNm) {
		return net.copyOrignPdfFile(pdfFileId, fileNm);
	}	
	public String copyRecordNeoFile(String neoFileId, String fileNm) {
		return net.copyRecordNeoFile(neoFileId, fileNm);
	}	
	public String copyFolderNeoFile(String neoFileId, String fileNm) {
		return net.copyFolderNeoFile(neoFileId, fileNm);
	}	
	public String createOrignPdfFile(String orignFileId, String fileNm) {
		return net.createOrignPdfFile(orignFileId, fileNm);
	}	
	public String createRecordNeoFile(String recordId, String fileNm) {
		return net.createRecordNeoFile(recordId, fileNm);
	}	
	public String createFolderNeoFile(String folderId, String fileNm) {
		return net.createFolderNeoFile(folderId, fileNm);
	}	
}
