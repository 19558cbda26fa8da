/*
 * Name handling for categories and nodes: the name as written, and a class name with an
 * upper-cased first letter ('sum' gives 'Sum').
 */
package model;

public abstract class GrammarSymbol {
	private String name;

	public GrammarSymbol(String name) {
		this.name = name;
	}

	public String getAbstractName() {
		return name;
	}

	public String getClassName() {
		return name.substring(0, 1).toUpperCase() + name.substring(1);
	}
}
