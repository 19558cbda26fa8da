/*
 * Kinds of recorded error: failed parsing or a failed semantic check.
 */
package analisis;

public enum ErrorCode {
	PARSING, SEMANTICO
}
