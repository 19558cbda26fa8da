package model.attributeTypes;

import model.GrammarSymbol;

import ric.debug.Debug;

public class GrammarSymbolType extends AbstractAttributeType {
	private GrammarSymbol symbol;

	public GrammarSymbolType(GrammarSymbol symbol) {
		super(symbol.getAbstractName());
		this.symbol = symbol;
	}

	/**
	 * @return the line of a visitor that visits this attribute of the node.
	 */
	@Override
	public String acceptInvocation(String attValue, boolean nullChecks) {
		Debug.prec(attValue);
		// Example for "expr" with null checks: "if (node.expr != null)" followed by
		// "node.expr.accept(this, param);" on an indented line.
		String text = "\t\t";
		
		if (nullChecks)
			text += "if (node." + attValue + " != null)\r\n" + 
					"\t\t\t";
		text += "node." + attValue + ".accept(this, param);";
		return text;
	}

	/**
	 * @return the java cast when retrieving a parsed attribute from an array of
	 *         objects.
	 */
	@Override
	public String castFromObject(String attName) {
		// A parse-tree context is first converted with getAST. Any other value is cast directly to
		// the symbol's class.
		return "(" + getJavaType() + ") ((" + attName + " instanceof ParserRuleContext) ? getAST(" + attName + ") : " + attName + ")";
	}

	@Override
	public String getJavaType() {
		return symbol.getClassName();
	}

	@Override
	public boolean isVisitable() {
		return true;
	}

	@Override
	public boolean isTraceable() {
		return true;
	}
}
