/*
 * Root type of the parsed tree, visited with a pass-through parameter.
 */
package ast;

public interface AST {
	Object accept(Visitor visitor, Object param);
}
