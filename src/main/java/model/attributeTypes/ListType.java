/*
 * Wraps another attribute type as a list, delegating visitability, traceability and the children
 * type to the element type and rendering List<...> as its Java type. Nested lists and primitive
 * elements are rejected at construction.
 */
package model.attributeTypes;

import ric.debug.Debug;

public class ListType implements AttributeType {
	private AttributeType elementsType;

	public ListType(AttributeType elementsType) {
		Debug.prec(elementsType);
		Debug.prec(!(elementsType instanceof ListType));
		Debug.prec(!(elementsType instanceof PrimitiveType));
		this.elementsType = elementsType;
	}

	@Override
	public boolean isVisitable() {
		return elementsType.isVisitable();
	}

	/**
	 * @return the next line in a visitor
	 */
	@Override
	public String acceptInvocation(String attValue, boolean nullChecks) {
		Debug.prec(isVisitable());
		String text = "\t\t";
		if (nullChecks)
			text += "if (node." + attValue + " != null)\r\n" + 
					"\t\t\t";
		// With null checks the loop sits under an if, so the body gets one extra tab; for attValue
		// "stmts" with elements of Java type Stmt this emits if (node.stmts != null), then for
		// (Stmt child : node.stmts), then child.accept(this, param);.
		text += "for (" + elementsType.getJavaType() + " child : node." + attValue + ")\r\n" + 
				"\t\t\t";
		if (nullChecks)
			text += "\t";
		text += "child.accept(this, param);";
		return text;
	}

	@Override
	public AttributeType getChildrenType() {
		return elementsType;
	}

	@Override
	public boolean isTraceable() {
		return elementsType.isTraceable();
	}

	@Override
	public String getAbstractDeclaration() {
		// A trailing * marks the list form, so an element declared as expr yields expr*.
		return elementsType.getAbstractDeclaration() + "*";
	}

	@Override
	public String getJavaType() {
		return "List<" + elementsType.getJavaType() + ">";
	}

	/**
	 * @return the java cast when retrieving a parsed attribute from an array of
	 *         objects.
	 */
	@Override
	public String castFromObject(String attName) {
		// String lists go through the generated tokensToStrings helper instead of a plain cast.
		if (elementsType instanceof StringType)
			return "tokensToStrings(" + attName + ")";
		else
			return "(" + getJavaType() + ") " + attName;
	}
}
