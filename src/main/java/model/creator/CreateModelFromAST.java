/*
 * Builds the Model from the parsed program in order: categories, then every node, then the
 * attributes of each node, and finally validates the model. A symbol table keyed by lowercased
 * name lets attribute types resolve to categories or nodes regardless of case. Attributes are
 * created in a second pass so a node can refer to nodes declared after it.
 */
package model.creator;

import ast.AtributoAST;
import ast.NodoAST;
import ast.Programa;

import java.util.HashMap;

import main.Config;

import model.Attribute;
import model.Category;
import model.GrammarSymbol;
import model.Model;
import model.Node;
import model.attributeTypes.AttributeType;
import model.attributeTypes.GrammarSymbolType;
import model.attributeTypes.ListType;
import model.attributeTypes.PrimitiveType;
import model.attributeTypes.StringType;
import model.attributeTypes.UnknownType;

public class CreateModelFromAST {
	private Model model;
	private HashMap<String, GrammarSymbol> symbolTable;

	public Model create(Programa programaAST) {
		model = new Model();
		symbolTable = new HashMap<>();
		// The root category goes only into the symbol table, not into the model, so attributes can
		// still name it as a type.
		symbolTable.put(Config.AST_ROOT.toLowerCase(), new Category(Config.AST_ROOT));

		createCategories(programaAST);
		createNodes(programaAST);

		model.validate();
		return model;
	}

	private void createCategories(Programa programaAST) {
		for (String categoryName : programaAST.categorias) {
			Category category = new Category(categoryName);
			model.addCategory(category);
			symbolTable.put(categoryName.toLowerCase(), category);
		}
	}

	private void createNodes(Programa programaAST) {
		for (NodoAST nodeAST : programaAST.nodos) {
			Node node = createNode(nodeAST);
			model.addNode(node);
			symbolTable.put(nodeAST.nombre.toLowerCase(), node);
		}
		for (NodoAST nodeAST : programaAST.nodos)
			createAttributes(nodeAST);
	}

	private Node createNode(NodoAST nodoAST) {
		Node node = new Node(nodoAST.nombre);
		for (String catName : nodoAST.categorias) {
			// Naming the root category explicitly only prints a warning and links nothing.
			if (catName.equalsIgnoreCase(Config.AST_ROOT))
				System.out.println("Warning. Nodo '" + nodoAST.nombre + "'. "
						+ "No es necesario especificar la categoria '" + Config.AST_ROOT
						+ "' ya que todos los nodos derivar\u00e1n de ella.");
			else {
				// Relies on createCategories having already added the category to the model.
				Category cat = model.getCategory(catName);
				cat.addNode(node);
				node.addCategory(cat);
			}
		}
		return node;
	}

	private void createAttributes(NodoAST nodoAST) {
		Node node = model.getNode(nodoAST.nombre);
		for (AtributoAST child : nodoAST.atributos)
			node.addAttribute(createAttribute(child, nodoAST));
	}

	public Attribute createAttribute(AtributoAST atributoAST, NodoAST nodoAST) {
		AttributeType tipo;
		// Resolution order is String in any case, then exact primitive names, then a
		// case-insensitive symbol lookup, else an unknown type with a warning; for example type
		// Expr matches a category declared as expr.
		if (atributoAST.tipo.equalsIgnoreCase("String"))
			tipo = new StringType();
		else if (JavaSpec.primitiveTypes.contains(atributoAST.tipo))
			tipo = new PrimitiveType(atributoAST.tipo);
		else if (symbolTable.containsKey(atributoAST.tipo.toLowerCase()))
			tipo = new GrammarSymbolType(symbolTable.get(atributoAST.tipo.toLowerCase()));
		else {
			tipo = new UnknownType(atributoAST.tipo);
			System.out.println("WARNING. Recuerde implementar la clase '" + atributoAST.tipo + "' (se usa en el nodo \""
					+ nodoAST.nombre + "\" pero no ha sido definida como Categor\u00eda o Nodo).");
		}

		// Wrapping happens after resolution, so the list's element type is already known.
		if (atributoAST.multivaluado)
			tipo = new ListType(tipo);

		return new Attribute(atributoAST.nombre, tipo);
	}
}
