/*
 * Carries a result's error code and message and flattens them into a string map for reporting.
 * Both start as 0 and an empty string, so an untouched instance still fills both entries.
 */
package app.callback2;

import app.crypto2.Decryptor;

import java.util.HashMap;

public class ReportInfo {

	// 返回信息的错误码
	private int errorCode = 0;

	// 返回信息的提示文本
	private String message = "";

	public void setMessage(String message) {
		this.message = message;
	}

	public void fillMap(HashMap<String, String> map) {
		String errorCode = String.valueOf(getErrorCode());
		// The key comes from Decryptor.decrypt2; the code is stored as decimal text, e.g. 0
		// becomes "0".
		map.put(Decryptor.decrypt2(new byte[]{}, 233), errorCode);

		String message = getMessage();
		map.put(Decryptor.decrypt2(new byte[]{}, 113), message);
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public String getMessage() {
		return message;
	}

	public int getErrorCode() {
		return errorCode;
	}

	/**
	 * A fresh map is built on each call, so the text holds only these two entries.
	 */
	public String toMapString() {
		HashMap<String, String> maps = new HashMap<>();
		fillMap(maps);
		return maps.toString();
	}
}
