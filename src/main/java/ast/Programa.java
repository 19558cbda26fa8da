/*
 * Root of the parsed grammar, holding the declared categories and nodes; accept hands itself to
 * the visitor.
 */
package ast;

import java.util.ArrayList;
import java.util.List;

public class Programa implements AST {
	public List<String> categorias = new ArrayList<>();
	public List<NodoAST> nodos = new ArrayList<>();

	@Override
	public Object accept(Visitor visitor, Object param) {
		return visitor.visit(this, param);
	}
}
