package rms.com.util.string;

import java.util.List;

public class StringUtil {

	/**
	 * szValue가 비어있지 않고 길이가 nMaxSize 이하이면 true를 리턴한다.
	 * @param String szValue
	 * @param int nMaxSize
	 * @return boolean
	 */
	public static boolean isNullOver(String szValue,int nMaxSize){
		// This returns true only when the value is non-empty and its length is at most nMaxSize.
		// For example, "abc" with max 3 gives true and "" gives false.
		boolean bReturnValue = true;
		bReturnValue = isNull(szValue);
		if(bReturnValue){
			bReturnValue = isOverMaxSize(szValue, nMaxSize);
		}else{
			bReturnValue = false;
		}
		return bReturnValue;
	}


	/**
	 * szValue가 비어있지 않을때 길이가 nMaxSize 이하인지 체크한다.
	 * @param String szValue
	 * @param int nMaxSize
	 * def  szValue 가 널인경우  boolean is true
	 * return boolean
	 */
	public static boolean checkOverMaxSize(String szValue,int nMaxSize){
		// Empty or null input passes. Only a non-empty value longer than nMaxSize gives false.
		boolean bReturnValue = true;
		if(isNull(szValue)){
			bReturnValue = isOverMaxSize(szValue, nMaxSize);
		}
		return bReturnValue;
	}

	/**
	 * szValue가 null이나 ""이 아니면 true를 리턴한다.
	 * @param szValue
	 * @return
	 */
	public static boolean isNull(String szValue){
		// This returns true when the value has content and false for null or "". The name means
		// the opposite of what it returns.
		boolean bReturnValue = true;
		if(szValue=="" || szValue == null || szValue.length()==0)
			bReturnValue = false;
		return bReturnValue;
	}

 	/**
 	 *  문자열길이가 지정한 크기보다 큰경우 false
 	 *
 	 */
	public static boolean isOverMaxSize(String szValue,int nMaxSize){
		boolean bReturnValue = true;
		// szValue must not be null. Callers reach this only after isNull has returned true.
		int nSize = szValue.length();
		if(nSize>nMaxSize) bReturnValue = false;
		return bReturnValue;
	}

	/**
	 *  문자열길이가 지정한 크기와 같은경우 true
	 *  nCheckSize: 체크사이즈
	 */
	public static boolean isCheckSize(String szValue, int nCheckSize){
		boolean bReturnValue = false;
		int nSize = szValue.length();
		if(nSize == nCheckSize)	bReturnValue = true;
		
		return bReturnValue;
	}

	/**
	 * 8자리 일자 yyyymmdd를 yyyy-mm-dd 로 바꾸어준다.
	 * @param date
	 * @return
	 */
	public String dateDash(String date) {
		String newDate = "";
		if (date == null) return date;
		// Any length other than 8 yields "". For example, "20240131" becomes "2024-01-31".
		if (!date.equals("") && date.length() == 8) {
			newDate = date.substring(0, 4) + "-" + date.substring(4, 6) + "-"
					+ date.substring(6, 8);
		}
		return newDate;
	}

	/**
	 * 문자열이 Null이거나 "", "null"인경우 ""를 리턴한다.
	 * @param s
	 * @return
	 */
	public final static String nullToNull(String s) {
		if (s == null || s.equals("") || s.equals("null")) {
			return "";
		}
		return s;
	}

	/**
	 * 숫자가 아니면 false를 return 한다.
	 * @param input 체크할 문자열
	 * @return
	 */
	static public boolean isNumCheck(String input) {
		// Only ASCII digits are accepted, so signs, spaces and decimal points all fail.
		String chars = "0123456789";
		if (input == null) return false;
		if("".equals(input)) return false;
		for (int inx = 0; inx < input.length(); inx++) {
			if (chars.indexOf(input.charAt(inx)) == -1) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 입력된 input이 정상적인 년도형식인지 체크한다.
	 */
	static public boolean isDateY(String input) {
		boolean numCheck = false;

		//숫자체크
		numCheck = isNumCheck(input);
		if (numCheck) {
			return input.length() == 4;
		} else {
			return false;
		}
	}

	/**
	 * 입력된 input이 정상적인 년,월,일 형식인지 체크한다.
	 */
	static public boolean isDateYMD(String input) {
		boolean numCheck = false;
		int year = 0;
		String month = "";
		String day = "";

		//숫자체크
		numCheck = isNumCheck(input);
		if (numCheck) {
			if (input.length() == 8) {
				month = input.substring(4, 6);
				// The string is all digits, so parseInt cannot fail here.
				if (Integer.parseInt(month) >= 1 && Integer.parseInt(month) <= 12) {

				} else {
					return false;
				}
				day = input.substring(6, 8);
				if (Integer.parseInt(day) < 1) return false;
				if (month.equals("01") || month.equals("03")
						|| month.equals("05") || month.equals("07")
						|| month.equals("08") || month.equals("10")
						|| month.equals("12")) {
					return Integer.parseInt(day) <= 31;
				}
				if (month.equals("04") || month.equals("06")
						|| month.equals("09") || month.equals("11")) {
					return Integer.parseInt(day) <= 30;
				}
				// Only February reaches this point. The year is checked with the Gregorian leap
				// rule: 2000 allows day 29, 1900 allows only 28.
				year = Integer.parseInt(input.substring(0, 4));
				if ((((year % 4) == 0) && ((year % 100) != 0)) || ((year % 400) == 0)) {
					return Integer.parseInt(day) <= 29;
				} else {
					return Integer.parseInt(day) <= 28;
				}

			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * 입력된 input이 정상적인 년,월,일,시,분 형식인지 체크한다.
	 */
	static public boolean isDateYMDhmi(String input) {
		boolean numCheck = false;
		boolean ymdCheck = false;
		int hh = 0;
		int mm = 0;

		//숫자체크
		numCheck = isNumCheck(input);
		if (numCheck) {
			if (input.length() == 12) {
				// The first 8 characters must be a valid date, hours must be 00–23 and minutes
				// 00–59. For example, "202402291230" is accepted.
				ymdCheck = isDateYMD(input.substring(0, 8));
				if (ymdCheck) {
					hh = Integer.parseInt(input.substring(8, 10));
					if (hh >= 0 && hh < 24) {
						mm = Integer.parseInt(input.substring(10, 12));
						if (mm >= 0 && mm < 60) {
							return true;
						} else {
							return false;
						}
					} else return false;
				} else {
					return false;
				}
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * input문자열이 List안에 포함되어 있는지 체크한다.
	 * @param input
	 * @param checkList
	 * @return
	 */
	public static boolean isEquals(String input, List checkList) {

		if (input == null) return false;
		// Matching uses equals, so list elements must be Strings to match.
		for (int i=0; i < checkList.size(); i++) {
			if (input.equals(checkList.get(i)))
				return true;
		}
		return false;
	}
	
	/**
	 * 지정한 길이만큼 문자열을 앞쪽부터 문자를 채운다.
	 * @param input	문자열
	 * @param pad 채울문자
	 * @param size 채울위치
	 * @return
	 */
	public static String lpad(String input, char pad, int size) {
		String output = input;
		
		if (input == null) return null;
		// If the input is already at or beyond size, it is returned unchanged. For example,
		// lpad("7", '0', 3) gives "007".
		if (input.length() < size) {
			for (int i=input.length(); i < size; i++) {
				output = pad + output;
			}
			return output;
		} else {
			return output;
		}
	}

	/**
	 * 지정한 길이만큼 문자열을 뒷쪽부터 문자를 채운다.
	 * @param input 문자열
	 * @param pad 채울문자
	 * @param size 채울위치
	 * @return
	 */
	public static String rpad(String input, char pad, int size) {
		String output = input;
		
		if (input == null) return null;
		// For example, rpad("ab", ' ', 4) gives "ab  ".
		if (input.length() < size) {
			for (int i=input.length(); i < size; i++) {
				output = output + pad;
			}
			return output;
		} else {
			return output;
		}
		
	}
	
	public static String changeHtmlTag(String str) {
		// The & must be replaced first, or the entities added by the later steps would be escaped
		// again. str must not be null.
		str = str.replaceAll("&", "&amp;");
		str = str.replaceAll("'", "&#39;");
		str = str.replaceAll("\"", "&quot;");
		str = str.replaceAll("<", "&lt;");
		str = str.replaceAll(">", "&gt;");
		
		return str;
	}
	
	/**
	 * 줄바꿈 문자를 ETX(0x03) + STX(0x02) 문자열로 치환한다.
	 */
	public static String changeNewLine(String str) {
		if (str == null) {
			return null;
		}
		
		char ch1 = 3;
		char ch2 = 2;
		String nline = "" + ch1 + ch2;

		// The \r\n pair is replaced first so one Windows line break becomes one ETX+STX pair
		// instead of two.
		str = str.replaceAll("\r\n", nline);
		str = str.replaceAll("\r", nline);
		str = str.replaceAll("\n", nline);
		
		return str;
	}
}
