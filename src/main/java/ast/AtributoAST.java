/*
 * One parsed attribute: its name, its written type and whether it is a list.
 */
package ast;

public class AtributoAST {
	public String nombre;
	public String tipo;
	public boolean multivaluado;

	public AtributoAST(String nombre, String tipo, boolean multivaluado) {
		this.nombre = nombre;
		this.tipo = tipo;
		this.multivaluado = multivaluado;
	}
}
