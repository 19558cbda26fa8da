/*
 * Writes the Java sources and the grammar text for a loaded Model. These are the root interface,
 * an AbstractAST base, an interface for each category and a class for each node. It also writes a
 * Visitor, a DefaultVisitor that visits every visitable attribute, and Abstracta.txt. createViews
 * makes one pass over the nodes, growing the visitor and grammar texts while createNode writes
 * each node file. The Config flags decide field visibility, getters, the Object constructor and
 * null checks, so they must be set before the call.
 */
package viewCreator;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import main.Config;

import model.Attribute;
import model.Category;
import model.GrammarSymbol;
import model.Model;
import model.Node;
import model.attributeTypes.ListType;

public class ViewsCreator {
	public void createViews(Model model) throws IOException {
		// mkdirs also creates missing parent folders; its false result when a folder already
		// exists is ignored.
		new File(Config.NODES_PATH).mkdirs();
		new File(Config.VISITORS_PATH).mkdirs();
		new File(Config.METALANGUAGES_PATH).mkdirs();
		String root = Config.AST_ROOT;

		write(Config.NODES_PATH + root + ".java", """
				package ast;

				import visitor.Visitor;

				public interface %s {
					Object accept(Visitor v, Object param);
				}
				""".formatted(root));
		// Every node class extends this, so its helpers are available without qualification in the
		// node constructors.
		write(Config.NODES_PATH + "AbstractAST.java", """
				package ast;

				import java.util.*;
				import org.antlr.v4.runtime.*;

				public abstract class AbstractAST implements %s {
					// The ast field of a rule context, as a rule declared 'returns [Expr ast]' leaves it.
					protected static Object getAST(Object context) {
						try {
							return context.getClass().getField("ast").get(context);
						} catch (ReflectiveOperationException e) {
							throw new IllegalArgumentException(e);
						}
					}

					protected static List<String> tokensToStrings(Object tokens) {
						List<String> strings = new ArrayList<>();
						for (Object token : (List<?>) tokens)
							strings.add(token instanceof Token ? ((Token) token).getText() : (String) token);
						return strings;
					}
				}
				""".formatted(root));
		// Example: category 'expr' gives Expr.java with an empty interface Expr that extends the
		// root interface.
		for (Category category : model.getCategories())
			write(Config.NODES_PATH + category.getClassName() + ".java",
					"package ast;\n\npublic interface " + category.getClassName() + " extends " + root + " {\n}\n");

		// The node loop grows all three: one abstract visit per node, one default body per node,
		// and one grammar line per node.
		String visitor = "", defaultVisitor = "", grammar = "";
		// The CATEGORIES line is left out when there are no categories; NODES is always written.
		if (!model.getCategories().isEmpty())
			grammar = "CATEGORIES " + names(model.getCategories(), GrammarSymbol::getAbstractName) + ";\n";
		grammar += "NODES\n";
		for (Node node : model.getNodes()) {
			createNode(node);
			String signature = "\n\tpublic Object visit(" + node.getClassName() + " node, Object param)";
			visitor += signature + ";";
			defaultVisitor += "\n" + signature + " {\n";
			// Example: node call deriving from expr and sentence gives 'call:expr, sentence ->',
			// then ' name:type' for each attribute.
			grammar += node.getAbstractName()
					+ (node.getCategories().isEmpty() ? "" : ":" + names(node.getCategories(), GrammarSymbol::getAbstractName)) + " ->";
			for (Attribute attribute : node.getAttributes()) {
				if (attribute.getType().isVisitable())
					defaultVisitor += attribute.getType().acceptInvocation(value(attribute), Config.nullChecks) + "\n";
				grammar += " " + attribute.getName() + ":" + attribute.getType().getAbstractDeclaration();
			}
			// Each default visit returns null after visiting the children, so a subclass that
			// overrides one method still walks the others.
			defaultVisitor += "\t\treturn null;\n\t}";
			grammar += ";\n";
		}
		String header = "package visitor;\n\nimport ast.*;\n\npublic ";
		write(Config.VISITORS_PATH + "Visitor.java", header + "interface Visitor {" + visitor + "\n}\n");
		write(Config.VISITORS_PATH + "DefaultVisitor.java", header + "class DefaultVisitor implements Visitor {" + defaultVisitor + "\n}\n");
		write(Config.METALANGUAGES_PATH + "Abstracta.txt", grammar);
	}

	private void createNode(Node node) throws IOException {
		String name = node.getClassName();
		List<Attribute> attributes = node.getAttributes();
		// A node without attributes gets no Object constructor, because it would have the same
		// empty parameter list as the typed one and the two would clash.
		boolean objectConstructor = Config.objectConstructors && !attributes.isEmpty();
		String text = "package ast;\n\n";
		// java.util is imported only when some attribute is a ListType, whose Java type is a List.
		if (attributes.stream().anyMatch(attribute -> attribute.getType() instanceof ListType))
			text += "import java.util.*;\n";
		if (objectConstructor)
			text += "import org.antlr.v4.runtime.*;\n";
		// A node without categories implements the root interface directly; otherwise it
		// implements its category interfaces, which extend the root.
		text += "import visitor.Visitor;\n\npublic class " + name + " extends AbstractAST implements "
				+ (node.getCategories().isEmpty() ? Config.AST_ROOT : names(node.getCategories(), GrammarSymbol::getClassName)) + " {\n";

		// Every attribute adds to all of these, so the parameters, assignments and getters all
		// follow attribute order.
		List<String> typedParams = new ArrayList<>(), objectParams = new ArrayList<>();
		String typedBody = "", objectBody = "", getters = "";
		for (Attribute attribute : attributes) {
			String attName = attribute.getName(), type = attribute.getType().getJavaType();
			text += "\t" + (Config.privateAttributes ? "private " : "public ") + type + " " + attName + ";\n";
			typedParams.add(type + " " + attName);
			objectParams.add("Object " + attName);
			typedBody += "\t\tthis." + attName + " = " + attName + ";\n";
			// castFromObject gives the expression that converts the Object argument to the field's
			// type.
			objectBody += "\t\tthis." + attName + " = " + attribute.getType().castFromObject(attName) + ";\n";
			getters += "\n\tpublic " + type + " " + getter(attribute) + " {\n\t\treturn " + attName + ";\n\t}\n";
		}
		text += constructor(name, typedParams, typedBody);
		if (objectConstructor)
			text += constructor(name, objectParams, objectBody);
		if (Config.getters)
			text += getters;
		write(Config.NODES_PATH + name + ".java",
				text + "\n\t@Override\n\tpublic Object accept(Visitor v, Object param) {\n\t\treturn v.visit(this, param);\n\t}\n}\n");
	}

	private String constructor(String name, List<String> params, String body) {
		// Example: Sum with ['Expr left', 'String operator'] gives 'public Sum(Expr left, String
		// operator) {', then the body, then '}'.
		return "\n\tpublic " + name + "(" + String.join(", ", params) + ") {\n" + body + "\t}\n";
	}

	private String getter(Attribute attribute) {
		String name = attribute.getName();
		// Example: 'left' gives 'getLeft()'; the parentheses make the result a complete call
		// expression.
		return "get" + name.substring(0, 1).toUpperCase() + name.substring(1) + "()";
	}

	private String value(Attribute attribute) {
		return Config.getters ? getter(attribute) : attribute.getName();
	}

	private String names(Collection<? extends GrammarSymbol> symbols, Function<GrammarSymbol, String> name) {
		return symbols.stream().map(name).collect(Collectors.joining(", "));
	}

	// Generated files end their lines with "\r\n", as the attribute types do.
	private void write(String fileName, String text) throws IOException {
		// The regex takes '\r\n' as a whole, so CRLF endings stay single and a lone '\n' becomes
		// CRLF; writeString writes UTF-8 and replaces any existing file.
		Files.writeString(Path.of(fileName), text.replaceAll("\r?\n", "\r\n"));
	}
}
