/*
 * Checks a parsed grammar and records every semantic error in the shared GestorErrores, so all of
 * them are reported together rather than only the first. visit builds a case-insensitive name set
 * from the root, the categories and the nodes, then checks each node's categories and attributes
 * against it.
 */
package analisis;

import ast.AtributoAST;
import ast.NodoAST;
import ast.Programa;
import ast.Visitor;

import java.util.HashSet;
import java.util.Set;

import main.Config;

import model.creator.JavaSpec;

public class Semantico implements Visitor {
	private GestorErrores gestor;

	public Semantico(GestorErrores gestor) {
		this.gestor = gestor;
	}

	@Override
	public Object visit(Programa programa, Object param) {
		// Names are compared in lower case, as the symbol table and the generated class names
		// ignore case.
		Set<String> simbolos = new HashSet<>();
		simbolos.add(Config.AST_ROOT.toLowerCase());
		for (String categoria : programa.categorias)
			define(simbolos, categoria);
		// The copy is taken before node names are added, so a node is never accepted as a
		// category, while the root name is.
		Set<String> categorias = new HashSet<>(simbolos);
		for (NodoAST nodo : programa.nodos)
			define(simbolos, nodo.nombre);

		for (NodoAST nodo : programa.nodos) {
			for (String categoria : nodo.categorias)
				if (!categorias.contains(categoria.toLowerCase()))
					error("El nodo '" + nodo.nombre + "' deriva de la categor\u00eda '" + categoria + "', que no est\u00e1 declarada.");
			Set<String> atributos = new HashSet<>();
			for (AtributoAST atributo : nodo.atributos) {
				// Set.add returns false on a repeat, so 'x' and 'X' clash.
				if (!atributos.add(atributo.nombre.toLowerCase()))
					error("El atributo '" + atributo.nombre + "' est\u00e1 repetido en el nodo '" + nodo.nombre + "'.");
				// The type is compared as written, without lower-casing.
				if (atributo.multivaluado && JavaSpec.primitiveTypes.contains(atributo.tipo))
					error("El atributo '" + atributo.nombre + "' del nodo '" + nodo.nombre
							+ "' no puede ser una lista del tipo primitivo '" + atributo.tipo + "'.");
			}
		}
		return null;
	}

	private void define(Set<String> simbolos, String nombre) {
		// Example: category 'e' and then node 'E' report 'E'.
		if (!simbolos.add(nombre.toLowerCase()))
			error("El nombre '" + nombre + "' ya est\u00e1 definido.");
	}

	private void error(String msg) {
		gestor.add(ErrorCode.SEMANTICO, msg);
	}
}
