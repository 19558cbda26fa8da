/*
 * Holds a loaded grammar's categories and nodes, looked up regardless of case and listed in
 * declaration order. validate only prints warnings and records no error.
 */
package model;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class Model {
	// Keyed by lower-cased name, as the symbol table is, in declaration order.
	private Map<String, Category> categories = new LinkedHashMap<>();
	private Map<String, Node> nodes = new LinkedHashMap<>();

	public void addCategory(Category category) {
		// A name already present replaces the old value but keeps its position, as LinkedHashMap
		// does when a key is put again.
		categories.put(category.getAbstractName().toLowerCase(), category);
	}

	public Category getCategory(String name) {
		// Returns null for an unknown name.
		return categories.get(name.toLowerCase());
	}

	public Collection<Category> getCategories() {
		return categories.values();
	}

	public void addNode(Node node) {
		nodes.put(node.getAbstractName().toLowerCase(), node);
	}

	public Node getNode(String name) {
		return nodes.get(name.toLowerCase());
	}

	public Collection<Node> getNodes() {
		return nodes.values();
	}

	public void validate() {
		// A category that no node derives from is only warned about, so generation still goes
		// ahead.
		for (Category category : getCategories())
			if (category.getNodes().isEmpty())
				System.out.println("Warning. Ning\u00fan nodo deriva de la categor\u00eda '" + category.getAbstractName() + "'.");
	}
}
