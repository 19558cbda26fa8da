/*
 * Collects errors in report order; ModelLoader treats an empty list as success.
 */
package analisis;

import java.util.ArrayList;
import java.util.List;

public class GestorErrores {
	private List<Error> errores = new ArrayList<>();

	public void add(ErrorCode code, String msg) {
		errores.add(new Error(code, msg));
	}

	public List<Error> errores() {
		return errores;
	}
}
