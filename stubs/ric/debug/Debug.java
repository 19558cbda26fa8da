// Stand-in for the outside library ric.debug, which cannot be had here: only the preconditions
// that the program calls.
package ric.debug;

public class Debug {
	public static void prec(Object object) {
		if (object == null)
			throw new IllegalArgumentException("Precondici\u00f3n incumplida: valor nulo");
	}

	public static void prec(boolean condition) {
		if (!condition)
			throw new IllegalStateException("Precondici\u00f3n incumplida");
	}
}
