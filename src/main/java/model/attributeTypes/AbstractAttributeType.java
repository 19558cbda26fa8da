/*
 * Base for attribute types whose abstract and Java names are the same string and which are neither
 * visited nor traced. Subclasses override what differs and must supply castFromObject.
 */
package model.attributeTypes;

import ric.debug.Debug;

public abstract class AbstractAttributeType implements AttributeType {
	private String name;

	public AbstractAttributeType(String name) {
		this.name = name;
	}

	@Override
	public String getAbstractDeclaration() {
		return name;
	}

	@Override
	public String getJavaType() {
		return name;
	}

	@Override
	public boolean isVisitable() {
		return false;
	}

	@Override
	public boolean isTraceable() {
		return false;
	}

	@Override
	public String acceptInvocation(String attValue, boolean nullChecks) {
		// Visitable types override this; the others are never visited.
		Debug.prec(isVisitable());
		// Reached only when isVisitable is true, and this class's own isVisitable is false.
		return null;
	}

	@Override
	public AttributeType getChildrenType() {
		// A type that is not a list is its own element type.
		return this;
	}
}
