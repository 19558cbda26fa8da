%{
import ast.*;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
%}

%token CATEGORIES NODES FLECHA IDENT

%%
programa: categorias NODES nodos
	;
categorias: /* vacío */
	| CATEGORIES lista ';'					{ ast.categorias.addAll(lista); lista.clear(); }
	;
lista: IDENT								{ lista.add($1.sval); }
	| lista ',' IDENT						{ lista.add($3.sval); }
	;
nodos: /* vacío */
	| nodos nodo
	;
nodo: IDENT									{ nodo = new NodoAST($1.sval); ast.nodos.add(nodo); }
	categoriasNodo FLECHA atributos ';'
	;
categoriasNodo: /* vacío */
	| ':' lista								{ nodo.categorias.addAll(lista); lista.clear(); }
	;
atributos: /* vacío */
	| atributos atributo
	;
atributo: IDENT ':' IDENT					{ nodo.atributos.add(new AtributoAST($1.sval, $3.sval, false)); }
	| IDENT ':' IDENT '*'					{ nodo.atributos.add(new AtributoAST($1.sval, $3.sval, true)); }
	;
%%

private Yylex lex;
private Programa ast = new Programa();
private NodoAST nodo;
private List<String> lista = new ArrayList<>();

public Parser(Yylex lex, boolean debug) {
	this.lex = lex;
	yydebug = debug;
}

public int parse() {
	return yyparse();
}

public AST getAST() {
	return ast;
}

private int yylex() {
	try {
		int token = lex.yylex();
		yylval = new ParserVal(lex.yytext());
		return token;
	} catch (IOException e) {
		throw new UncheckedIOException(e);
	}
}

private void yyerror(String error) {
	System.out.println("Error sint\u00e1ctico en la l\u00ednea " + lex.line() + ": encontrado '" + lex.yytext() + "'");
}
