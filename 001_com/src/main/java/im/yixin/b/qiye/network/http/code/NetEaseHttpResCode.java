/*
 * Result code for the mail API, whose errors arrive as strings. The string constructor maps the
 * string to an integer through the static emailCodes table and keeps the raw string as the
 * message. hint returns that raw string for unmapped errors and a fixed text for a missing compose
 * id, and defers every other code to AppHttpResCode.
 */
package im.yixin.b.qiye.network.http.code;

import java.util.HashMap;

/**
 * 
 * 网易电子邮箱错误码封装
 * 
 */
public class NetEaseHttpResCode extends AppHttpResCode {

	/**
	 * Filled once by the static block below when the class loads; the keys are the mail API's
	 * result strings.
	 */
	public static HashMap<String, Integer> emailCodes;

	public NetEaseHttpResCode(int code) {
		super(code);
	}

	public NetEaseHttpResCode(String emailErrorCode) {
		// The code passed here is replaced right away by convertCodeStringToInteger.
		super(-1);
		convertCodeStringToInteger(emailErrorCode);
	}

	static {
		emailCodes = new HashMap<String, Integer>();
		emailCodes.put("S_OK", 200);
		emailCodes.put("FA_COMPOSE_NOT_FOUND", 900001);
		emailCodes.put("FA_INVALID_SESSION", 900002);
		emailCodes.put("FA_NO_RECEIPT", 900003);
		emailCodes.put("FA_MTA_RCPT_ERROR", 900004);
		emailCodes.put("FA_WRONG_RECEIPT", 900005);
		emailCodes.put("FA_FORBIDDEN", 900006);
		emailCodes.put("FA_ID_NOT_FOUND", 900007);
	}

	/**
	 * 邮箱的通用错误码
	 */
	public static final int ERRORCODE_COM = 900000;
	/**
	 * composeID 找不到
	 */
	public static final int ERRORCODE_COM_900001 = 900001;
	/**
	 * sessid过期或者错误
	 */
	public static final int ERRORCODE_COM_900002 = 900002;
	/**
	 * 没有接收人
	 */
	public static final int ERRORCODE_COM_900003 = 900003;
	/**
	 * 错误的接收人
	 */
	public static final int ERRORCODE_COM_900004 = 900004;
	/**
	 * 错误的接收人
	 */
	public static final int ERRORCODE_COM_900005 = 900005;
	/**
	 * 您没有权限访问某项功能
	 */
	public static final int ERRORCODE_COM_900006 = 900006;
	/**
	 * 没有找到相应id的废草稿
	 */
	public static final int ERRORCODE_COM_900007 = 900007;
	/**
	 * 没有找到相应id的邮箱
	 */
	public static final int ERRORCODE_COM_900008 = 900008;

	/**
	 * @desc 将邮箱返回的错误码字符串转化为integer返回，并设置为当前的code和msg
	 *
	 * @param emailErrorCode 邮箱错误码字符串
	 */
	public int convertCodeStringToInteger(String emailErrorCode) {
		setMsg(emailErrorCode);
		int errorCode = ERRORCODE_COM;
		// Any string not in the table, including null, becomes ERRORCODE_COM; for example, "S_OK"
		// becomes 200 and an unknown string becomes 900000.
		if (!emailCodes.containsKey(emailErrorCode)) {
			errorCode = ERRORCODE_COM;
		} else {
			errorCode = emailCodes.get(emailErrorCode);
		}
		setCode(errorCode);
		return errorCode;
	}

	@Override
	public String hint() {
		int resCode = getCode();
		switch (resCode) {
		// Unmapped errors show the raw string stored by setMsg. Mapped codes other than 900001,
		// such as 900002, reach AppHttpResCode and give an empty string.
		case ERRORCODE_COM:
			return getMsg();
		case ERRORCODE_COM_900001:
			return "compose id 不存在";
		default:
			return super.hint();
		}
	}
}
