/*
 * Runs the analysis on the reader and builds the Model only when no error was recorded.
 */
package main;

import analisis.FasesAnalisis;
import analisis.GestorErrores;

import ast.AST;
import ast.Programa;

import java.io.Reader;

import model.Model;
import model.creator.CreateModelFromAST;

public class ModelLoader {
	// Null when the analysis left errors.
	public Model load(Reader reader, GestorErrores gestor) {
		AST ast = new FasesAnalisis().analiza(reader, gestor);
		// Either a null tree or any recorded error stops the build, including errors already in a
		// reused gestor.
		if (ast == null || !gestor.errores().isEmpty())
			return null;
		return new CreateModelFromAST().create((Programa) ast);
	}
}
