/*
 * Parses the source into an AST and, only if parsing succeeds, runs the semantic visitor over it,
 * recording problems in the given error manager.
 */
package analisis;

import ast.AST;

import java.io.Reader;

public class FasesAnalisis {
	public AST analiza(Reader source, GestorErrores gestor) {
		Parser parser = new Parser(new Yylex(source), false);
		if (parser.parse() != 0) {
			gestor.add(ErrorCode.PARSING, "El fichero tiene errores. Traducci\u00f3n anulada.");
			return null;
		}
		AST raiz = parser.getAST();
		Semantico semantico = new Semantico(gestor);
		raiz.accept(semantico, null);
		return raiz;
	}
}
