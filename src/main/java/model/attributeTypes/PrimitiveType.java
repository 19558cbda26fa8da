/*
 * Represents a Java primitive attribute type, keeping two tables keyed by the primitive name: its
 * wrapper class and an expression template that parses the value from token text.
 */
package model.attributeTypes;

import java.util.HashMap;
import java.util.Map;

import model.creator.JavaSpec;

import ric.debug.Debug;

public class PrimitiveType extends AbstractAttributeType {
	private Map<String, String> wrappers;
	private Map<String, String> stringCasts;

	public PrimitiveType(String name) {
		super(name);
		Debug.prec(JavaSpec.primitiveTypes.contains(name));
		wrappers = new HashMap<String, String>();
		wrappers.put("byte", "Byte");
		wrappers.put("int", "Integer");
		wrappers.put("short", "Short");
		wrappers.put("long", "Long");
		wrappers.put("float", "Float");
		wrappers.put("double", "Double");
		wrappers.put("boolean", "Boolean");
		wrappers.put("char", "Character");
		
		stringCasts = new HashMap<String, String>();
		// In each template the underscore stands for the token text and is replaced in
		// castFromObject.
		stringCasts.put("byte", "Byte.parseByte(_)");
		stringCasts.put("int", "Integer.parseInt(_)");
		stringCasts.put("short", "Short.parseShort(_)");
		stringCasts.put("long", "Long.parseLong(_)");
		stringCasts.put("float", "Float.parseFloat(_)");
		stringCasts.put("double", "Double.parseDouble(_)");
		stringCasts.put("boolean", "Boolean.valueOf(_)");
		stringCasts.put("char", "_.charAt(0)");
	}
	
	@Override
	public String castFromObject(String attName) {
		// Token values are parsed from their text and any other value is cast to the wrapper; for
		// int and attName o this gives (o instanceof Token) ?
		// Integer.parseInt(((Token)o).getText()) : (Integer) o.
		String text = stringCasts.get(getAbstractDeclaration());
		text = text.replace("_", "((Token)" + attName + ").getText()");
		text = "(" + attName + " instanceof Token) ? " + text + " : ";
		return text + "(" + wrappers.get(getAbstractDeclaration()) + ") " + attName;
	}
}
