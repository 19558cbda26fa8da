/*
 * A model attribute: its name and the resolved AttributeType that decides how generators declare,
 * cast and visit it.
 */
package model;

import model.attributeTypes.AttributeType;

public class Attribute {
	private String name;
	private AttributeType type;

	public Attribute(String name, AttributeType type) {
		this.name = name;
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public AttributeType getType() {
		return type;
	}
}
