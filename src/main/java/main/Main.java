/*
 * Entry point: dash-prefixed arguments clear Config flags and the single non-option argument names
 * the grammar file, which is loaded into a model from which views are generated. When no file name
 * is given, the file cannot be opened, or loading returns a null model, it prints help or the
 * collected errors and returns without generating anything.
 */
package main;

import analisis.GestorErrores;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.Reader;

import model.Model;

import viewCreator.FileCopier;
import viewCreator.ViewsCreator;

public class Main {
	public static void main(String[] args) throws Exception {
		// Replaces stdout with a UTF-8, autoflushing stream so the accented messages print
		// correctly.
		System.setOut(new PrintStream(System.out, true, "UTF8"));
		System.out.println("VGen (Visitor Generator). Edicion ANTLR4. Version " + Config.VERSION);
		System.out.println("Creado por Autor Ejemplo (autor@ejemplo.example)");
		System.out.println("Escuela de Ingenieria Informatica. Universidad de Oviedo\n");

		String inputFile = procesaArgumentos(args);
		if (inputFile == null) {
			printHelp();
			System.out.println("ERROR!! No se ha indicado el nombre del fichero (ejemplo: abstracta.txt)");
			return;
		}

		Reader reader;
		try {
			reader = new FileReader(inputFile);
		} catch (FileNotFoundException e) {
			System.out.println("ERROR!! No se encuentra el fichero: " + inputFile);
			return;
		}

		GestorErrores gestor = new GestorErrores();
		ModelLoader loader = new ModelLoader();
		Model model;
		// Try-with-resources on the already opened reader closes it once loading ends, even if
		// load throws.
		try (reader) {
			model = loader.load(reader, gestor);
		}
		if (model == null) {
			for (analisis.Error error : gestor.errores())
				System.out.println(error.getMsg());
			return;
		}

		ViewsCreator generador = new ViewsCreator();
		generador.createViews(model);

		System.out.println("Codigo generado correctamente en \".\\output\"");
	}

	private static void printHelp() {
		try {
			FileCopier.copyFragment("files/Help.txt", new PrintWriter(System.out, true));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Options are applied as they are met; a second file name makes this return null, which main
	 * handles the same as a missing file name.
	 */
	private static String procesaArgumentos(String[] args) {
		String file = null;
		for (String arg : args) {
			if (arg.startsWith("-"))
				procesa(arg.toLowerCase());
			else if (file != null) {
				System.out.println("Error. Se ha encontrado mas de un nombre de fichero: '" + file + "' y '" + arg + "'");
				return null;
			}
			else
				file = arg;
		}
		return file;
	}

	/**
	 * Matching ignores case; each option only turns a default-true flag off, and -public clears
	 * both getters and private attributes.
	 */
	private static void procesa(String arg) {
		if (arg.equalsIgnoreCase("-object"))
			Config.objectConstructors = false;
		else if (arg.equalsIgnoreCase("-public")) {
			Config.getters = false;
			Config.privateAttributes = false;
		}
		else if (arg.equalsIgnoreCase("-null"))
			Config.nullChecks = false;
		else
			System.out.println("WARNING: Opcion '" + arg + "' no reconocida. Argumento ignorado.");
	}
}
