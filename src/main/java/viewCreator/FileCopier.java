/*
 * Copies a classpath resource, read as UTF-8, into a writer and flushes it.
 */
package viewCreator;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;

public class FileCopier {
	public static void copyFragment(String resource, PrintWriter out) throws IOException {
		// getResourceAsStream gives null for a missing resource, so readAllBytes would then throw
		// NullPointerException.
		try (InputStream in = FileCopier.class.getClassLoader().getResourceAsStream(resource)) {
			out.print(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
		out.flush();
	}
}
