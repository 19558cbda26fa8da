/*
 * Pairs an error kind with its message and formats both for printing.
 */
package analisis;

public class Error {
	private ErrorCode code;
	private String msg;

	public Error(ErrorCode code, String msg) {
		this.code = code;
		this.msg = msg;
	}

	public String getMsg() {
		return "ERROR [" + code + "] " + msg;
	}
}
