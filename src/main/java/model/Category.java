/*
 * A category and the nodes that derive from it; Model.validate warns when there are none.
 */
package model;

import java.util.ArrayList;
import java.util.List;

public class Category extends GrammarSymbol {
	private List<Node> nodes = new ArrayList<>();

	public Category(String name) {
		super(name);
	}

	public void addNode(Node node) {
		nodes.add(node);
	}

	public List<Node> getNodes() {
		return nodes;
	}
}
