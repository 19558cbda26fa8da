/*
 * A node with its parent categories and its attributes, both in declaration order; the generators
 * read them to write the node class, its visit methods and its grammar line.
 */
package model;

import java.util.ArrayList;
import java.util.List;

public class Node extends GrammarSymbol {
	private List<Category> categories = new ArrayList<>();
	private List<Attribute> attributes = new ArrayList<>();

	public Node(String name) {
		super(name);
	}

	public void addCategory(Category category) {
		categories.add(category);
	}

	public List<Category> getCategories() {
		return categories;
	}

	public void addAttribute(Attribute attribute) {
		attributes.add(attribute);
	}

	public List<Attribute> getAttributes() {
		return attributes;
	}
}
