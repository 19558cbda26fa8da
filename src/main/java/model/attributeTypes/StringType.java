package model.attributeTypes;

public class StringType extends AbstractAttributeType {
	public StringType() {
		super("String");
	}

	/**
	 * @return the java cast when retrieving a parsed attribute from an array of
	 *         objects.
	 */
	@Override
	public String castFromObject(String attName) {
		// A Token yields its text; any other value is cast to String.
		return "(" + attName + " instanceof Token) ? ((Token)" + attName + ").getText() : (String) " + attName;
	}
}
