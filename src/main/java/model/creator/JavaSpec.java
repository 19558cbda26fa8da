/*
 * Java primitive names, used to reject lists of primitives, which Java generics cannot hold.
 */
package model.creator;

import java.util.List;

public class JavaSpec {
	public static final List<String> primitiveTypes = List.of("byte", "short", "int", "long", "float", "double", "boolean", "char");
}
