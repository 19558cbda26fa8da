/*
 * What the generators need from an attribute type: its names, whether it is visited or traced, and
 * code text to visit it or cast it from Object.
 */
package model.attributeTypes;

public interface AttributeType {
	String getAbstractDeclaration();

	String getJavaType();

	boolean isVisitable();

	boolean isTraceable();

	String acceptInvocation(String attValue, boolean nullChecks);

	String castFromObject(String attName);

	AttributeType getChildrenType();
}
