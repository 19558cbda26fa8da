/*
 * Tests the command line, model loading and code generation end to end. Console messages are
 * caught by swapping System.out. Loading runs through ModelLoader on in-memory text. Generated
 * sources are compiled with the system compiler against the antlr runtime. The options are static
 * Config fields, so they are reset after each test.
 */
package main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import analisis.GestorErrores;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.tools.ToolProvider;

import model.Model;
import model.attributeTypes.AttributeType;

import org.antlr.v4.runtime.Token;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.params.provider.ValueSource;

class MainTest {
	/**
	 * Covers every attribute form: single and list references to categories, nodes and the root,
	 * String, primitives, and a node with no attributes, after a leading comment line.
	 */
	private static final String GRAMMAR = "// todos los tipos de atributo\n"
			+ "CATEGORIES expr, sentence;\nNODES\n"
			+ "program -> sentences:sentence*;\n"
			+ "sum:expr -> left:expr operator:String right:expr;\n"
			+ "literal:expr, sentence -> value:int;\n"
			+ "call:expr, sentence -> names:String* args:expr* sums:sum* any:AST all:AST* flag:boolean c:char;\n"
			+ "empty:AST -> ;\n";

	/**
	 * JUnit gives each run a fresh folder for the grammar file and the compiled classes; the
	 * sources go under Config.OUTPUT_DIR.
	 */
	@TempDir
	Path tmp;

	@AfterEach
	void restoreOptions() {
		// Setting all four back to true restores the state that the no-option run expects.
		Config.objectConstructors = Config.privateAttributes = Config.getters = Config.nullChecks = true;
	}

	private interface Job {
		void run() throws Exception;
	}

	/**
	 * The finally block restores System.out even when the job throws, so later tests print
	 * normally.
	 */
	private static String output(Job job) throws Exception {
		PrintStream original = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true, StandardCharsets.UTF_8));
		try {
			job.run();
		} finally {
			System.setOut(original);
		}
		return bytes.toString(StandardCharsets.UTF_8);
	}

	@Test
	void wrongArgumentsGiveMainsMessages() throws Exception {
		String noFile = output(() -> Main.main(new String[] { "-zzz" }));
		assertTrue(noFile.contains("Uso: java -jar"));
		assertTrue(noFile.contains("WARNING: Opcion '-zzz' no reconocida"));
		assertTrue(noFile.contains("ERROR!! No se ha indicado el nombre del fichero"));
		assertTrue(output(() -> Main.main(new String[] { "no-existe.txt" })).contains("ERROR!! No se encuentra el fichero: no-existe.txt"));
		assertTrue(output(() -> Main.main(new String[] { "a.txt", "b.txt" })).contains("mas de un nombre de fichero: 'a.txt' y 'b.txt'"));
	}

	@Test
	void validFileGivesModelWithResolvedTypes() throws Exception {
		// Names differ in case from their declarations to show that resolution ignores case;
		// 'Unknown' keeps its own name.
		String grammar = "CATEGORIES expr; NODES sum:expr, AST -> left:EXPR op:string n:int list:Sum* root:AST x:Unknown;";
		List<Model> model = new ArrayList<>();
		// The model leaves the lambda through a list, and the warnings it prints are captured.
		String warnings = output(() -> model.add(new ModelLoader().load(new StringReader(grammar), new GestorErrores())));
		List<AttributeType> types = model.get(0).getNode("SUM").getAttributes().stream().map(a -> a.getType()).collect(Collectors.toList());
		assertEquals(List.of("Expr", "String", "int", "List<Sum>", "AST", "Unknown"), types.stream().map(AttributeType::getJavaType).collect(Collectors.toList()));
		// The category, the node list and the root are visitable; String, int and Unknown are not.
		assertEquals(List.of(true, false, false, true, true, false), types.stream().map(AttributeType::isVisitable).collect(Collectors.toList()));
		// These warnings are printed rather than recorded, so the model is still built.
		assertTrue(warnings.contains("todos los nodos derivar\u00e1n de ella"));
		assertTrue(warnings.contains("definida como Categor\u00eda o Nodo"));
	}

	@Test
	void syntaxErrorGivesNoModel() throws Exception {
		GestorErrores gestor = new GestorErrores();
		String printed = output(() -> assertNull(new ModelLoader().load(new StringReader("NODES\na -> b:int;\n# -> ;"), gestor)));
		assertTrue(printed.contains("l\u00ednea 3: encontrado '#'"));
		assertTrue(gestor.errores().get(0).getMsg().contains("Traducci\u00f3n anulada"));
	}

	/**
	 * Each grammar breaks one Semantico rule and must give exactly one error.
	 */
	@ParameterizedTest
	@CsvSource(delimiter = '|', value = { "CATEGORIES e; NODES E -> ; | El nombre 'E' ya est\u00e1 definido",
			"NODES ast -> ; | El nombre 'ast' ya est\u00e1 definido",
			"NODES a:e -> ; | deriva de la categor\u00eda 'e', que no est\u00e1 declarada",
			"NODES a -> x:int X:int; | El atributo 'X' est\u00e1 repetido",
			"NODES a -> x:int*; | no puede ser una lista del tipo primitivo 'int'" })
	void eachSemanticErrorGivesNoModel(String grammar, String message) {
		GestorErrores gestor = new GestorErrores();
		assertNull(new ModelLoader().load(new StringReader(grammar), gestor));
		assertEquals(1, gestor.errores().size());
		assertTrue(gestor.errores().get(0).getMsg().contains(message));
	}

	@ParameterizedTest
	@ValueSource(strings = { "", "-object", "-public", "-null" })
	void generatedCodeCompilesAndFollowsTheOptions(String option) throws Exception {
		Path grammar = Files.writeString(tmp.resolve("abstracta.txt"), GRAMMAR);
		assertTrue(output(() -> Main.main(Stream.of(option, grammar.toString()).filter(arg -> !arg.isEmpty()).toArray(String[]::new))).contains("Codigo generado correctamente"));

		// The antlr runtime location is found through Token's code source, because the generated
		// nodes import it.
		List<String> javac = new ArrayList<>(List.of("-d", tmp.toString(), "-cp",
				Path.of(Token.class.getProtectionDomain().getCodeSource().getLocation().toURI()).toString()));
		try (var files = Files.walk(Path.of(Config.OUTPUT_DIR))) {
			files.map(Path::toString).filter(name -> name.endsWith(".java")).forEach(javac::add);
		}
		// The compiler returns 0 only when every file compiles; the null streams mean the default
		// console.
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, javac.toArray(new String[0])));

		String sum = Files.readString(Path.of(Config.NODES_PATH, "Sum.java"));
		// -public makes the fields public and drops the getters, -object drops the Object
		// constructor, and -null drops the null checks.
		assertTrue(sum.contains((option.equals("-public") ? "public" : "private") + " Expr left;"));
		assertEquals(!option.equals("-public"), sum.contains("public Expr getLeft()"));
		assertEquals(!option.equals("-object"), sum.contains("public Sum(Object left, Object operator, Object right)"));
		assertEquals(!option.equals("-null"), Files.readString(Path.of(Config.VISITORS_PATH, "DefaultVisitor.java")).contains("!= null"));
		// The surrounding CRLFs check that write converts every line ending.
		assertTrue(Files.readString(Path.of(Config.METALANGUAGES_PATH, "Abstracta.txt"))
				.contains("\r\ncall:expr, sentence -> names:String* args:expr* sums:sum* any:AST all:AST* flag:boolean c:char;\r\n"));
	}
}
