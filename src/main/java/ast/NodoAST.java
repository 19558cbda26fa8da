/*
 * A parsed node declaration: its name, its parent categories and its attributes, in written order.
 */
package ast;

import java.util.ArrayList;
import java.util.List;

public class NodoAST {
	public String nombre;
	public List<String> categorias = new ArrayList<>();
	public List<AtributoAST> atributos = new ArrayList<>();

	public NodoAST(String nombre) {
		this.nombre = nombre;
	}
}
