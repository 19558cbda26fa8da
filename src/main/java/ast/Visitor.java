/*
 * Visitor over the parse tree, whose only node type is Programa.
 */
package ast;

public interface Visitor {
	Object visit(Programa programa, Object param);
}
