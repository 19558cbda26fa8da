/*
 * Stands for an attribute type resolved to nothing else; its Java type capitalizes only the first
 * letter, so expr becomes Expr.
 */
package model.attributeTypes;

public class UnknownType extends AbstractAttributeType {
	public UnknownType(String name) {
		super(name);
	}

	@Override
	public String getJavaType() {
		String name = getAbstractDeclaration();
		return name.substring(0, 1).toUpperCase() + name.substring(1);
	}

	@Override
	public String castFromObject(String attName) {
		return "(" + getJavaType() + ") ((" + attName + " instanceof ParserRuleContext) ? getAST(" + attName + ") : " + attName + ")";
	}
}
