package rms.com.orign.api;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;

import rms.com.properties.LoadProperties;
import rms.com.util.file.FileUtil;
import rms.com.util.string.StringUtil;

// #* 폴더명		:	rms.com.orign.api
// #* 파일명		:	RmsOrignNetwork
public class RmsOrignNetwork {

	private RmsOrignSocket ros = null;
	private InputStream in = null;
	private OutputStream out = null;
	private boolean isRemote = true;
	
	/**
	 * Resolves the configured host once per instance. If it cannot be resolved, ros stays null and
	 * every later request fails by its own rule.
	 */
	public RmsOrignNetwork(){
		try {
			
			InetAddress ip = InetAddress.getByName(LoadProperties.rmsOrignIp);
			int port = LoadProperties.rmsOrignPort;

			ros = new RmsOrignSocket(ip, port);
			
		} catch (UnknownHostException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends request 199 over a fresh connection and reports whether a reply arrived. A non-zero
	 * error code is printed but still yields true; only an exception yields false.
	 */
	public boolean getAliveOrign(){
		Object sock = null;
		boolean result = false;
		RmsOrignWriteProtocol wnp = null;
		RmsOrignReadProtocol rnp = null;
		
		try{
			// With no socket wrapper, nothing is sent and the result stays false.
			if(ros != null){
				sock = ros.connect();
				
				// Input - Output Stream 생성
				in = ros.getInStream(sock);
				out = ros.getOutStream(sock);
				
				// Write Network Protocol 생성
				wnp = new RmsOrignWriteProtocol(out);
				wnp.addIntData(Constant.KEY_ALIVE_ORIGN);
				wnp.addBooleanData(this.isRemote);
				
				// Query 요청 전송
				wnp.write();
				
				// Read Network Protocol 생성
				rnp = new RmsOrignReadProtocol(in);
				
				// 결과 수신
				int errcode = rnp.nextIntData(); 	// Error IntegerData GET
				
				// On a non-zero code the server follows it with one message string, which is read
				// here only so it can be logged.
				if(errcode != Constant.SUCCESS){
					System.out.println("ERROR [" + errcode + "] " + rnp.nextData());
				}
				
				result = true;
			}
			
		} catch(Exception e) {
			System.out.println("AliveOrign ERROR : " + e.toString());
			e.printStackTrace();
			result = false;
		} finally {
			if(wnp != null){
				wnp = null;
			}
			if(rnp != null){
				rnp = null;
			}
			// The connection is released on every path.
			if(sock != null){
				ros.disconnect(sock);
			}
		}
		
		return result;
	}

	/**
	 * Joins the destination folder and a generated file name. The name must be a bare file name:
	 * any '/' or '\\', or anything File.getName would trim (such as "a/.."), throws
	 * IllegalArgumentException instead of returning a path.
	 */
	private static String buildTargetPath(String destPath, String fileName){
		if(fileName.indexOf('/') >= 0 || fileName.indexOf('\\') >= 0
				|| !fileName.equals(new File(fileName).getName())){
			throw new IllegalArgumentException("invalid target file name : " + fileName);
		}
		// Only the name is checked; destPath is used as given.
		return destPath + File.separator + fileName;
	}

	/**
	 * Only drops the reference to the socket wrapper. After this, every request method throws on
	 * ros.connect(), so copy lists come back null and single-file calls return "".
	 */
	public boolean getCloseOrign(){
		boolean result = false;
		try{
			if(ros != null){
				ros = null;
			}
			result = true;
		} catch(Exception e) {
			System.out.println("CloseOrign ERROR : " + e.toString());
			e.printStackTrace();
			result = false;
		}
		return result;
	}
	

	/**
	 * 레코드 원본파일 리스트 복사
	 * @param pRecordCenterId (레코드센터ID)
	 * @param pRecordId (레코드ID)
	 * @param pDestFilePath (복사경로)
	 * @return
	 */
	public ArrayList copyRecordOrignFileList(String pRecordCenterId, String pRecordId, String pDestFilePath){
		// Passing 0 as the form number means no form filter; see the next overload.
		return copyRecordOrignFileList(pRecordCenterId, pRecordId, pDestFilePath, null, 0);
	}
	
	/**
	 * 레코드 원본파일 리스트 복사 (그룹코드, 서식번호) 
	 * @param pRecordCenterId (레코드센터ID)
	 * @param pRecordId (레코드ID)
	 * @param pDestFilePath (복사경로)
	 * @param pDocTypeCd (그룹코드)
	 * @param pDocTypeSno (서식번호)
	 * @return
	 */
	public ArrayList copyRecordOrignFileList(String pRecordCenterId, String pRecordId, String pDestFilePath, String pDocTypeCd, int pDocTypeSno){
		ArrayList docTypeSnos = new ArrayList();
		// Zero is the "no filter" marker, so an empty list and therefore a count of 0 goes on the
		// wire.
		if(pDocTypeSno != 0){
			docTypeSnos.add(Integer.toString(pDocTypeSno));
		}
		return copyRecordOrignFileList(pRecordCenterId, pRecordId, pDestFilePath, pDocTypeCd, docTypeSnos);
	}
	
	/**
	 * 레코드 원본파일 리스트 복사 (그룹코드, 서식번호[]) 
	 * @param pRecordCenterId (레코드센터ID)
	 * @param pRecordId (레코드ID)
	 * @param pDestFilePath (복사경로)
	 * @param pDocTypeCd (그룹코드)
	 * @param pDocTypeSnos (서식번호[])
	 * @return
	 */
	public ArrayList copyRecordOrignFileList(String pRecordCenterId, String pRecordId, String pDestFilePath, String pDocTypeCd, ArrayList pDocTypeSnos){
		Object sock = null;
		ArrayList results = new ArrayList();
		int size = 0;
		// A null filter list is sent the same way as an empty one, as a count of 0.
		if(pDocTypeSnos != null){
			size = pDocTypeSnos.size();
		}
		RmsOrignWriteProtocol wnp = null;
		RmsOrignReadProtocol rnp = null;
		
		try{

			sock = ros.connect();
			
			// Input - Output Stream 생성
			in = ros.getInStream(sock);
			out = ros.getOutStream(sock);
			
			// Write Network Protocol 생성
			wnp = new RmsOrignWriteProtocol(out);
			// Field order must match what the server reads: code, remote flag, center ID, record
			// ID, destination path, group code, count, then each form number.
			wnp.addIntData(Constant.KEY_GET_RECORD_ORIGN_FILE);
			wnp.addBooleanData(this.isRemote);
			wnp.addData(pRecordCenterId);	// 레코드센터ID
			wnp.addData(pRecordId);			// 레코드ID
			wnp.addData(pDestFilePath);		// 복사경로
			wnp.addData(pDocTypeCd);		// 공문서유형코드
			wnp.addIntData(size);			// 서식번호수
			for(int i=0; i<size; i++){
				// Elements must be Strings; any other type throws ClassCastException, and the
				// whole call returns null.
				wnp.addData((String)pDocTypeSnos.get(i));// 서식번호[i]
			}
			
			// Query 요청 전송
			wnp.write();
			
			// Read Network Protocol 생성
			rnp = new RmsOrignReadProtocol(in);
			
			// 결과 수신
			int errcode = rnp.nextIntData(); 	// Error IntegerData GET
			
			if(errcode != Constant.SUCCESS){
				System.out.println("ERROR [" + errcode + "] " + rnp.nextData());
				// An error reply carries no count or records, so reading stops after the message.
				return results;
			}
			
			// --------------- 정상적으로 복사됐음 --------------------
			
			// 응답수신 -----------------------------------------
			
			// 레코드 원본건수
			int count = rnp.nextIntData();
			HashMap map = null;
			for(int i=0; i<count; i++){
				map = new HashMap();
				map.put("srcFile", rnp.nextData()); 				// 원본파일
				map.put("recordId", rnp.nextData()); 				// 레코드ID
				// The group code comes from the request, not the reply. It can therefore be null
				// or empty here.
				map.put("docTypeCd", pDocTypeCd);					// 공문서유형코드
				map.put("docTypeSno", Integer.toString(rnp.nextIntData())); 	// 공문서유형번호
				map.put("fileName", rnp.nextData()); 				// 파일이름
				map.put("mediumCd", rnp.nextData()); 				// 매체코드
				// With a group code, the name is record, code and zero-padded form number. For
				// example, record R1, code 10 and form 7 give "R1_10_000007" plus the source
				// file's extension.
				if(pDocTypeCd != null && !"".equals(pDocTypeCd)){
					map.put("targetPath", 
							buildTargetPath(pDestFilePath, 
							(String)map.get("recordId") 
							+ "_" + (String)map.get("docTypeCd") 
							+ "_" + StringUtil.lpad((String)map.get("docTypeSno"), '0', 6) 
							+ FileUtil.getExtension(new File((String)map.get("fileName")))));
				} else {
					map.put("targetPath", 
							buildTargetPath(pDestFilePath, 
							(String)map.get("recordId") 
							+ "_" + StringUtil.lpad(String.valueOf(i + 1), '0', 6) 
							+ FileUtil.getExtension(new File((String)map.get("fileName")))));
					
				}
					
				// Each file is copied before the next record is read. A failure here aborts the
				// remaining reads and the method returns null.
				FileUtil.fileCopy((String)map.get("srcFile"), (String)map.get("targetPath"));
				results.add(map);
			}	
			map = null;		
			
		} catch(Exception e) {
			System.out.println("copyRecordOrignFileList ERROR : " + e.toString());
			e.printStackTrace();
			results = null;
		} finally {
			if(wnp != null){
				wnp = null;
			}
			if(rnp != null){
				rnp = null;
			}
			if(sock != null){
				ros.disconnect(sock);
			}
		}
		
		return results;
	}
	
	/**
	 * 레코드 페이지파일 리스트 복사
	 * @param pRecordCenterId (레코드센터ID)
	 * @param pRecordId (레코드ID)
	 * @param pDestFilePath (복사경로)
	 * @param pPageIdxs (페이지IDX[])
	 * @return
	 */
	public ArrayList copyRecordPageFileList(String pRecordCenterId, String pRecordId, String pDestFilePath, ArrayList pPageIdxs){

		Object sock = null;
		ArrayList results = new ArrayList();
		int size = 0;
		if(pPageIdxs != null){
			size = pPageIdxs.size();
		}
		RmsOrignWriteProtocol wnp = null;
		RmsOrignReadProtocol rnp = null;
		
		try{

			sock = ros.connect();
			
			// Input - Output Stream 생성
			in = ros.getInStream(sock);
			out = ros.getOutStream(sock);
			
			// Write Network Protocol 생성
			wnp = new RmsOrignWriteProtocol(out);
			wnp.addIntData(Constant.KEY_GET_RECORD_PAGE_FILE);
			wnp.addBooleanData(this.isRemote);
			wnp.addData(pRecordCenterId);// 레코드센터ID
			wnp.addData(pRecordId);		 // 레코드ID
			wnp.addData(pDestFilePath);	 // 복사경로
			// Each page index must be a String. The count is sent first so the server knows how
			// many strings follow.
			wnp.addIntData(size);		 // 파일수
			for(int i=0; i<size; i++){
				wnp.addData((String)pPageIdxs.get(i));// 페이지IDX[i]
			}
			
			// Query 요청 전송
			wnp.write();
			
			// Read Network Protocol 생성
			rnp = new RmsOrignReadProtocol(in);
			
			// 결과 수신
			int errcode = rnp.nextIntData(); 	// Error IntegerData GET
			
			if(errcode != Constant.SUCCESS){
				System.out.println("ERROR [" + errcode + "] " + rnp.nextData());
				return results;
			}
			
			// --------------- 정상적으로 복사됐음 --------------------
			
			// 응답수신 -----------------------------------------
			
			// 레코드 원부건수
			int count = rnp.nextIntData();
			HashMap map = null;
			for(int i=0; i<count; i++){
				map = new HashMap();
				map.put("srcFile", rnp.nextData()); 				// 원본파일
				map.put("recordId", rnp.nextData()); 				// 레코드ID
				// Page files always take group code "10" in the result and in the target name. For
				// example, R1 with page index 12 gives "R1_10_000012" plus the extension.
				map.put("docTypeCd", "10");							// 공문서유형코드
				map.put("pageIdx", Integer.toString(rnp.nextIntData())); 	// 페이지IDX
				map.put("fileName", rnp.nextData()); 				// 파일이름
				map.put("mediumCd", rnp.nextData()); 				// 매체코드
				map.put("targetPath", 
						buildTargetPath(pDestFilePath, 
						(String)map.get("recordId") 
						+ "_" + (String)map.get("docTypeCd") 
						+ "_" + StringUtil.lpad((String)map.get("pageIdx"), '0', 6) 
						+ FileUtil.getExtension(new File((String)map.get("fileName")))));
				FileUtil.fileCopy((String)map.get("srcFile"), (String)map.get("targetPath"));
				results.add(map);
			}	
			map = null;		
			
		} catch(Exception e) {
			System.out.println("copyRecordPageFileList ERROR : " + e.toString());
			e.printStackTrace();
			results = null;
		} finally {
			if(wnp != null){
				wnp = null;
			}
			if(rnp != null){
				rnp = null;
			}
			if(sock != null){
				ros.disconnect(sock);
			}
		}
		
		return results;
	
	}
	
	/**
	 * 레코드 페이지 이력 파일 리스트 복사
	 * @param pRecordCenterId (레코드센터ID)
	 * @param pRecordId (레코드ID)
	 * @param pOrignFileId (파일ID)
	 * @param pOrignPageId (페이지ID)
	 * @param pDestFilePath (복사경로)
	 * @return
	 */
	public ArrayList copyRecordPageHistFileList(String pRecordCenterId, String pRecordId, String pOrignFileId, String pOrignPageId, String pDestFilePath){

		Object sock = null;
		ArrayList results = new ArrayList();
		RmsOrignWriteProtocol wnp = null;
		RmsOrignReadProtocol rnp = null;
		
		try{

			sock = ros.connect();
			
			// Input - Output Stream 생성
			in = ros.getInStream(sock);
			out = ros.getOutStream(sock);
			
			// Write Network Protocol 생성
			wnp = new RmsOrignWriteProtocol(out);
			wnp.addIntData(Constant.KEY_GET_RECORD_PAGE_HIST_FILE);
			wnp.addBooleanData(this.isRemote);
			wnp.addData(pRecordCenterId);// 레코드센터ID
			wnp.addData(pRecordId);		 // 레코드ID
			wnp.addData(pOrignFileId);	 // 파일ID
			wnp.addData(pOrignPageId);	 // 페이지ID
			wnp.addData(pDestFilePath);	 // 복사경로
			
			// Query 요청 전송
			wnp.write();
			
			// Read Network Protocol 생성
			rnp = new RmsOrignReadProtocol(in);
			
			// 결과 수신
			int errcode = rnp.nextIntData(); 	// Error IntegerData GET
			
			if(errcode != Constant.SUCCESS){
				System.out.println("ERROR [" + errcode + "] " + rnp.nextData());
				return results;
			}
			
			// --------------- 정상적으로 복사됐음 --------------------
			
			// 응답수신 -----------------------------------------
			
			// 파일건수
			int count = rnp.nextIntData();
			HashMap map = null;
			for(int i=0; i<count; i++){
				map = new HashMap();
				map.put("srcFile", rnp.nextData()); 				// 원본파일
				map.put("recordId", rnp.nextData()); 				// 레코드ID
				// "10" is stored in the map but is not part of this target name.
				map.put("docTypeCd", "10");							// 공문서유형코드
				map.put("pageIdx", Integer.toString(rnp.nextIntData())); 	// 페이지IDX
				map.put("fileName", rnp.nextData()); 				// 파일이름
				map.put("mediumCd", rnp.nextData()); 				// 매체코드
				// The name uses the 1-based reply position, not the page index. For example, the
				// first entry of R1 gives "R1_000001" plus the extension.
				map.put("targetPath", 
						buildTargetPath(pDestFilePath, 
						(String)map.get("recordId") 
						+ "_" + StringUtil.lpad(Integer.toString(i + 1), '0', 6) 
						+ FileUtil.getExtension(new File((String)map.get("fileName")))));
				FileUtil.fileCopy((String)map.get("srcFile"), (String)map.get("targetPath"));
				results.add(map);
			}	
			map = null;		
			
		} catch(Exception e) {
			System.out.println("copyRecordPageFileList ERROR : " + e.toString());
			e.printStackTrace();
			results = null;
		} finally {
			if(wnp != null){
				wnp = null;
			}
			if(rnp != null){
				rnp = null;
			}
			if(sock != null){
				ros.disconnect(sock);
			}
		}
		
		return results;
	
	}
	
	/**
	 * 레코드 PDF파일 리스트 복사 (그룹코드, 서식번호) 
	 * @param pRecordCenterId (레코드센터ID)
	 * @param pRecordId (레코드ID)
	 * @param pDestFilePath (복사경로)
	 * @param pDocTypeCd (그룹코드)
	 * @param pDocTypeSno (서식번호)
	 * @return
	 */
	public ArrayList copyRecordPdfFileList(String pRecordCenterId, String pRecordId, String pDestFilePath, String pDocTypeCd, int pDocTypeSno){
		Object sock = null;
		ArrayList results = new ArrayList();
		
		RmsOrignWriteProtocol wnp = null;
		RmsOrignReadProtocol rnp = null;
		
		try{

			sock = ros.connect();
			
			// Input - Output Stream 생성
			in = ros.getInStream(sock);
			out = ros.getOutStream(sock);
			
			// Write Network Protocol 생성
			wnp = new RmsOrignWriteProtocol(out);
			wnp.addIntData(Constant.KEY_GET_RECORD_PDF_FILE);
			wnp.addBooleanData(this.isRemote);
			wnp.addData(pRecordCenterId);	// 레코드센터ID
			wnp.addData(pRecordId);			// 레코드ID
			wnp.addData(pDestFilePath);		// 복사경로
			wnp.addData(pDocTypeCd);		// 공문서유형코드
			wnp.addIntData(pDocTypeSno);	// 서식번호
			
			// Query 요청 전송
			wnp.write();
			
			// Read Network Protocol 생성
			rnp = new RmsOrignReadProtocol(in);
			
			// 결과 수신
			int errcode = rnp.nextIntData(); 	// Error IntegerData GET
			
			if(errcode != Constant.SUCCESS){
				System.out.println("ERROR [" + errcode + "] " + rnp.nextData());
				return results;
			}
			
			// --------------- 정상적으로 복사됐음 --------------------
			
			// 응답수신 -----------------------------------------
			
			// 파일건수
			int count = rnp.nextIntData();
			HashMap map = null;
			for(int i=0; i<count; i++){
				map = new HashMap();
				map.put("srcFile", rnp.nextData()); 				// 원본파일
				map.put("recordId", rnp.nextData()); 				// 레코드ID
				map.put("docTypeCd", pDocTypeCd);					// 공문서유형코드
				map.put("docTypeSno", Integer.toString(rnp.nextIntData())); 	// 공문서유형번호
				map.put("fileName", rnp.nextData()); 				// 파일이름
				map.put("mediumCd", rnp.nextData()); 				// 매체코드
				// Names always include the group code. A null code therefore becomes the text
				// "null" in the name, such as "R1_null_000007".
				map.put("targetPath", 
						buildTargetPath(pDestFilePath, 
						(String)map.get("recordId") 
						+ "_" + (String)map.get("docTypeCd") 
						+ "_" + StringUtil.lpad((String)map.get("docTypeSno"), '0', 6) 
						+ FileUtil.getExtension(new File((String)map.get("fileName")))));
					
				FileUtil.fileCopy((String)map.get("srcFile"), (String)map.get("targetPath"));
				results.add(map);
			}	
			map = null;		
			
		} catch(Exception e) {
			System.out.println("copyRecordPdfFileList ERROR : " + e.toString());
			e.printStackTrace();
			results = null;
		} finally {
			if(wnp != null){
				wnp = null;
			}
			if(rnp != null){
				rnp = null;
			}
			if(sock != null){
				ros.disconnect(sock);
			}
		}
		
		return results;
	}

	/**
	 * 레코드 변환파일 리스트 복사 
	 * @param pRecordCenterId (레코드센터ID)
	 * @param pRecordId (레코드ID)
	 * @param pDestFilePath (복사경로)
	 * @param pChngSno (변환번호)
	 * @return
	 */
	public ArrayList copyRecordNeoFileList(String pRecordCenterId, String pRecordId, String pDestFilePath, int pChngSno){
		Object sock = null;
		ArrayList results = new ArrayList();
		
		RmsOrignWriteProtocol wnp = null;
		RmsOrignReadProtocol rnp = null;
		
		try{

			sock = ros.connect();
			
			// Input - Output Stream 생성
			in = ros.getInStream(sock);
			out = ros.getOutStream(sock);
			
			// Write Network Protocol 생성
			wnp = new RmsOrignWriteProtocol(out);
			wnp.addIntData(Constant.KEY_GET_RECORD_NEO_FILE);
			wnp.addBooleanData(this.isRemote);
			wnp.addData(pRecordCenterId);	// 레코드센터ID
			wnp.addData(pRecordId);			// 레코드ID
			wnp.addData(pDestFilePath);		// 복사경로
			wnp.addIntData(pChngSno);		// 변환번호
			
			// Query 요청 전송
			wnp.write();
			
			// Read Network Protocol 생성
			rnp = new RmsOrignReadProtocol(in);
			
			// 결과 수신
			int errcode = rnp.nextIntData(); 	// Error IntegerData GET
			
			if(errcode != Constant.SUCCESS){
				System.out.println("ERROR [" + errcode + "] " + rnp.nextData());
				return results;
			}
			
			// --------------- 정상적으로 복사됐음 --------------------
			
			// 응답수신 -----------------------------------------
			
			// 파일건수
			int count = rnp.nextIntData();
			HashMap map = null;
			for(int i=0; i<count; i++){
				map = new HashMap();
				map.put("srcFile", rnp.nextData()); 				// 원본파일
				map.put("recordId", rnp.nextData()); 				// 레코드ID
				map.put("chngSno", Integer.toString(rnp.nextIntData())); 	// 변환번호
				map.put("fileName", rnp.nextData()); 				// 파일이름
				// This key is spelled "mediumcd", unlike the "mediumCd" key of the other lists.
				// Readers must use this exact key.
				map.put("mediumcd", rnp.nextData()); 				// 매체코드
				// For example, R1 with conversion number 3 gives "R1_000003" plus the extension.
				map.put("targetPath", 
						buildTargetPath(pDestFilePath, 
						(String)map.get("recordId") 
						+ "_" + StringUtil.lpad((String)map.get("chngSno"), '0', 6) 
						+ FileUtil.getExtension(new File((String)map.get("fileName")))));
					
				FileUtil.fileCopy((String)map.get("srcFile"), (String)map.get("targetPath"));
				results.add(map);
			}	
			map = null;		
			
		} catch(Exception e) {
			System.out.println("copyRecordNeoFileList ERROR : " + e.toString());
			e.printStackTrace();
			results = null;
		} finally {
			if(wnp != null){
				wnp = null;
			}
			if(rnp != null){
				rnp = null;
			}
			if(sock != null){
				ros.disconnect(sock);
			}
		}
		
		return results;
	}
	
	/**
	 * 전자문서함 변환파일 리스트 복사
	 * @param pRecordCenterId (레코드센터ID)
	 * @param pFolderId (전자문서함ID)
	 * @param pDestFilePath (복사경로)
	 * @param pChngSno (변환번호)
	 * @return
	 */
	public ArrayList copyFolderNeoFileList(String pRecordCenterId, String pFolderId, String pDestFilePath, int pChngSno){
		Object sock = null;
		ArrayList results = new ArrayList();
		
		RmsOrignWriteProtocol wnp = null;
		RmsOrignReadProtocol rnp = null;
		
		try{

			sock = ros.connect();
			
			// Input - Output Stream 생성
			in = ros.getInStream(sock);
			out = ros.getOutStream(sock);
			
			// Write Network Protocol 생성
			wnp = new RmsOrignWriteProtocol(out);
			wnp.addIntData(Constant.KEY_GET_FOLDER_NEO_FILE);
			wnp.addBooleanData(this.isRemote);
			wnp.addData(pRecordCenterId);	// 레코드센터ID
			wnp.addData(pFolderId);			// 전자문서함ID
			wnp.addData(pDestFilePath);		// 복사경로
			wnp.addIntData(pChngSno);		// 변환번호
			
			// Query 요청 전송
			wnp.write();
			
			// Read Network Protocol 생성
			rnp = new RmsOrignReadProtocol(in);
			
			// 결과 수신
			int errcode = rnp.nextIntData(); 	// Error IntegerData GET
			
			if(errcode != Constant.SUCCESS){
				System.out.println("ERROR [" + errcode + "] " + rnp.nextData());
				return results;
			}
			
			// --------------- 정상적으로 복사됐음 --------------------
			
			// 응답수신 -----------------------------------------
			
			// 파일건수
			int count = rnp.nextIntData();
			HashMap map = null;
			for(int i=0; i<count; i++){
				map = new HashMap();
				map.put("srcFile", rnp.nextData()); 				// 원본파일
				map.put("folderId", rnp.nextData()); 				// 전자문서함ID
				map.put("chngSno", Integer.toString(rnp.nextIntData())); 	// 변환번호
				map.put("fileName", rnp.nextData()); 				// 파일이름
				map.put("mediumCd", rnp.nextData()); 				// 매체코드
				// For example, folder F9 with conversion number 3 gives "F9_000003" plus the
				// extension.
				map.put("targetPath", 
						buildTargetPath(pDestFilePath, 
						(String)map.get("folderId") 
						+ "_" + StringUtil.lpad((String)map.get("chngSno"), '0', 6) 
						+ FileUtil.getExtension(new File((String)map.get("fileName")))));
					
				FileUtil.fileCopy((String)map.get("srcFile"), (String)map.get("targetPath"));
				results.add(map);
			}	
			map = null;		
			
		} catch(Exception e) {
			System.out.println("copyFolderNeoFileList ERROR : " + e.toString());
			e.printStackTrace();
			results = null;
		} finally {
			if(wnp != null){
				wnp = null;
			}
			if(rnp != null){
				rnp = null;
			}
			if(sock != null){
				ros.disconnect(sock);
			}
		}
		
		return results;
	}
	
	
	// 원본 File 복사
	// @return (Target File)
	public String copyOrignFile(String orignFileId, String fileNm){
		Object sock = null;
		String rtnDestFileNm = "";
		RmsOrignWriteProtocol wnp = null;
		RmsOrignReadProtocol rnp = null;
		
		try{

			sock = ros.connect();
			
			// Input - Output Stream 생성
			in = ros.getInStream(sock);
			out = ros.getOutStream(sock);
			
			// Write Network Protocol 생성
			wnp = new RmsOrignWriteProtocol(out);
			wnp.addIntData(Constant.COPYORIGNFILE);
			wnp.addBooleanData(this.isRemote);
			wnp.addData(orignFileId);	// 원본파일ID
			// The requested name goes to the server as is. The returned name is what was actually
			// created and may differ from it.
			wnp.addData(fileNm);		// 저장할 File Name
			
			// Query 요청 전송
			wnp.write();
			
			// Read Network Protocol 생성
			rnp = new RmsOrignReadProtocol(in);
			
			// 결과 수신
			int errcode = rnp.nextIntData(); 	// Error IntegerData GET
			
			if(errcode != Constant.SUCCESS){
				System.out.println("ERROR [" + errcode + "] " + rnp.nextData());
			} else {
				// 정상적으로 복사됐음 --------------------
				// 응답수신 -----------------------------------------
				// 생성된 Target File
				rtnDestFileNm = rnp.nextData();				
			}
			
		} catch(Exception e) {
			System.out.println("copyOrignFile ERROR : " + e.toString());
			e.printStackTrace();
			rtnDestFileNm = "";
		} finally {
			if(wnp != null){
				wnp = null;
			}
			if(rnp != null){
				rnp = null;
			}
			if(sock != null){
				ros.disconnect(sock);
			}
		}
		
		return rtnDestFileNm;
	}
	
	// PDF File 복사
	// @return (Target File)
	public String copyOrignPdfFile(String pdfFileId, String fileNm){
		Object sock = null;
		String rtnDestFileNm = "";
		RmsOrignWriteProtocol wnp = null;
		RmsOrignReadProtocol rnp = null;
		
		try{

			sock = ros.connect();
			
			// Input - Output Stream 생성
			in = ros.getInStream(sock);
			out = ros.getOutStream(sock);
			
			// Write Network Protocol 생성
			wnp = new RmsOrignWriteProtocol(out);
			wnp.addIntData(Constant.COPYORIGNPDFFILE);
			wnp.addBooleanData(this.isRemote);
			wnp.addData(pdfFileId);	// PDF파일ID
			wnp.addData(fileNm);		// 저장할 File Name
			
			// Query 요청 전송
			wnp.write();
			
			// Read Network Protocol 생성
			rnp = new RmsOrignReadProtocol(in);
			
			// 결과 수신
			int errcode = rnp.nextIntData(); 	// Error IntegerData GET
			
			if(errcode != Constant.SUCCESS){
				System.out.println("ERROR [" + errcode + "] " + rnp.nextData());
			} else {
				// 정상적으로 복사됐음 --------------------
				// 응답수신 -----------------------------------------
				// 생성된 Target File
				rtnDestFileNm = rnp.nextData();				
			}
			
		} catch(Exception e) {
			System.out.println("copyOrignPdfFile ERROR : " + e.toString());
			e.printStackTrace();
			rtnDestFileNm = "";
		} finally {
			if(wnp != null){
				wnp = null;
			}
			if(rnp != null){
				rnp = null;
			}
			if(sock != null){
				ros.disconnect(sock);
			}
		}
		
		return rtnDestFileNm;
	}

	// 레코드 변환 File 복사
	// @return (Target File)
	public String copyRecordNeoFile(String neoFileId, String fileNm){
		Object sock = null;
		String rtnDestFileNm = "";
		RmsOrignWriteProtocol wnp = null;
		RmsOrignReadProtocol rnp = null;
		
		try{

			sock = ros.connect();
			
			// Input - Output Stream 생성
			in = ros.getInStream(sock);
			out = ros.getOutStream(sock);
			
			// Write Network Protocol 생성
			wnp = new RmsOrignWriteProtocol(out);
			wnp.addIntData(Constant.COPYRECORDNEOFILE);
			wnp.addBooleanData(this.isRemote);
			wnp.addData(neoFileId);	// 변환파일ID
			wnp.addData(fileNm);	// 저장할 File Name
			
			// Query 요청 전송
			wnp.write();
			
			// Read Network Protocol 생성
			rnp = new RmsOrignReadProtocol(in);
			
			// 결과 수신
			int errcode = rnp.nextIntData(); 	// Error IntegerData GET
			
			if(errcode != Constant.SUCCESS){
				System.out.println("ERROR [" + errcode + "] " + rnp.nextData());
			} else {
				// 정상적으로 복사됐음 --------------------
				// 응답수신 -----------------------------------------
				// 생성된 Target File
				rtnDestFileNm = rnp.nextData();				
			}
			
		} catch(Exception e) {
			System.out.println("copyRecordNeoFile ERROR : " + e.toString());
			e.printStackTrace();
			rtnDestFileNm = "";
		} finally {
			if(wnp != null){
				wnp = null;
			}
			if(rnp != null){
				rnp = null;
			}
			if(sock != null){
				ros.disconnect(sock);
			}
		}
		
		return rtnDestFileNm;
	}	
	
	// 전자문서함 File 복사
	// @return (Target File)
	public String copyFolderNeoFile(String neoFileId, String fileNm){
		Object sock = null;
		String rtnDestFileNm = "";
		RmsOrignWriteProtocol wnp = null;
		RmsOrignReadProtocol rnp = null;
		
		try{

			sock = ros.connect();
			
			// Input - Output Stream 생성
			in = ros.getInStream(sock);
			out = ros.getOutStream(sock);
			
			// Write Network Protocol 생성
			wnp = new RmsOrignWriteProtocol(out);
			wnp.addIntData(Constant.COPYFOLDERNEOFILE);
			wnp.addBooleanData(this.isRemote);
			wnp.addData(neoFileId);	// 변환파일ID
			wnp.addData(fileNm);	// 저장할 File Name
			
			// Query 요청 전송
			wnp.write();
			
			// Read Network Protocol 생성
			rnp = new RmsOrignReadProtocol(in);
			
			// 결과 수신
			int errcode = rnp.nextIntData(); 	// Error IntegerData GET
			
			if(errcode != Constant.SUCCESS){
				System.out.println("ERROR [" + errcode + "] " + rnp.nextData());
			} else {
				// 정상적으로 복사됐음 --------------------
				// 응답수신 -----------------------------------------
				// 생성된 Target File
				rtnDestFileNm = rnp.nextData();				
			}
			
		} catch(Exception e) {
			System.out.println("copyFolderNeoFile ERROR : " + e.toString());
			e.printStackTrace();
			rtnDestFileNm = "";
		} finally {
			if(wnp != null){
				wnp = null;
			}
			if(rnp != null){
				rnp = null;
			}
			if(sock != null){
				ros.disconnect(sock);
			}
		}
		
		return rtnDestFileNm;
	}	

	// 원본 PDF File 생성
	// @return (Target File)
	public String createOrignPdfFile(String orignFileId, String fileNm){
		Object sock = null;
		String rtnDestFileNm = "";
		RmsOrignWriteProtocol wnp = null;
		RmsOrignReadProtocol rnp = null;
		
		try{

			sock = ros.connect();
			
			// Input - Output Stream 생성
			in = ros.getInStream(sock);
			out = ros.getOutStream(sock);
			
			// Write Network Protocol 생성
			wnp = new RmsOrignWriteProtocol(out);
			wnp.addIntData(Constant.CREATEORIGNPDFFILE);
			wnp.addBooleanData(this.isRemote);
			wnp.addData(orignFileId);	// 원본파일ID
			wnp.addData(fileNm);		// 저장할 File Name
			
			// Query 요청 전송
			wnp.write();
			
			// Read Network Protocol 생성
			rnp = new RmsOrignReadProtocol(in);
			
			// 결과 수신
			int errcode = rnp.nextIntData(); 	// Error IntegerData GET
			
			if(errcode != Constant.SUCCESS){
				System.out.println("ERROR [" + errcode + "] " + rnp.nextData());
			} else {
				// 정상적으로 복사됐음 --------------------
				// 응답수신 -----------------------------------------
				// 생성된 Target File
				rtnDestFileNm = rnp.nextData();				
			}
			
		} catch(Exception e) {
			System.out.println("createOrignPdfFile ERROR : " + e.toString());
			e.printStackTrace();
			rtnDestFileNm = "";
		} finally {
			if(wnp != null){
				wnp = null;
			}
			if(rnp != null){
				rnp = null;
			}
			if(sock != null){
				ros.disconnect(sock);
			}
		}
		
		return rtnDestFileNm;
	}
	
	// 레코드 변환 File 생성
	// @return (Target File)
	public String createRecordNeoFile(String recordId, String fileNm){
		Object sock = null;
		String rtnDestFileNm = "";
		RmsOrignWriteProtocol wnp = null;
		RmsOrignReadProtocol rnp = null;
		
		try{

			sock = ros.connect();
			
			// Input - Output Stream 생성
			in = ros.getInStream(sock);
			out = ros.getOutStream(sock);
			
			// Write Network Protocol 생성
			wnp = new RmsOrignWriteProtocol(out);
			wnp.addIntData(Constant.CREATERECORDNEOFILE);
			wnp.addBooleanData(this.isRemote);
			wnp.addData(recordId);	// 레코드ID
			wnp.addData(fileNm);	// 저장할 File Name
			
			// Query 요청 전송
			wnp.write();
			
			// Read Network Protocol 생성
			rnp = new RmsOrignReadProtocol(in);
			
			// 결과 수신
			int errcode = rnp.nextIntData(); 	// Error IntegerData GET
			
			if(errcode != Constant.SUCCESS){
				System.out.println("ERROR [" + errcode + "] " + rnp.nextData());
			} else {
				// 정상적으로 복사됐음 --------------------
				// 응답수신 -----------------------------------------
				// 생성된 Target File
				rtnDestFileNm = rnp.nextData();				
			}
			
		} catch(Exception e) {
			System.out.println("createRecordNeoFile ERROR : " + e.toString());
			e.printStackTrace();
			rtnDestFileNm = "";
		} finally {
			if(wnp != null){
				wnp = null;
			}
			if(rnp != null){
				rnp = null;
			}
			if(sock != null){
				ros.disconnect(sock);
			}
		}
		
		return rtnDestFileNm;
	}	
	
	// 전자문서함 변환 File 생성
	// @return (Target File)
	public String createFolderNeoFile(String folderId, String fileNm){
		Object sock = null;
		String rtnDestFileNm = "";
		RmsOrignWriteProtocol wnp = null;
		RmsOrignReadProtocol rnp = null;
		
		try{

			sock = ros.connect();
			
			// Input - Output Stream 생성
			in = ros.getInStream(sock);
			out = ros.getOutStream(sock);
			
			// Write Network Protocol 생성
			wnp = new RmsOrignWriteProtocol(out);
			wnp.addIntData(Constant.CREATEFOLDERNEOFILE);
			wnp.addBooleanData(this.isRemote);
			wnp.addData(folderId);	// 전자문서함ID
			wnp.addData(fileNm);	// 저장할 File Name
			
			// Query 요청 전송
			wnp.write();
			
			// Read Network Protocol 생성
			rnp = new RmsOrignReadProtocol(in);
			
			// 결과 수신
			int errcode = rnp.nextIntData(); 	// Error IntegerData GET
			
			if(errcode != Constant.SUCCESS){
				System.out.println("ERROR [" + errcode + "] " + rnp.nextData());
			} else {
				// 정상적으로 복사됐음 --------------------
				// 응답수신 -----------------------------------------
				// 생성된 Target File
				rtnDestFileNm = rnp.nextData();				
			}
			
		} catch(Exception e) {
			System.out.println("createFolderNeoFile ERROR : " + e.toString());
			e.printStackTrace();
			rtnDestFileNm = "";
		} finally {
			if(wnp != null){
				wnp = null;
			}
			if(rnp != null){
				rnp = null;
			}
			if(sock != null){
				ros.disconnect(sock);
			}
		}
		
		return rtnDestFileNm;
	}
}
