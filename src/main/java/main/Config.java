/*
 * Holds output paths and generation switches shared across the program; the boolean flags are
 * static, mutable and default to true so command-line options can switch them off before views are
 * created.
 */
package main;

import java.io.File;

public class Config {
	public static final String VERSION = "1.4.0";
	public static final String AST_ROOT = "AST";
	public static final String OUTPUT_DIR = "." + File.separator + "output" + File.separator;

	public static final String METALANGUAGES_PATH = OUTPUT_DIR + "metalenguajes" + File.separator;

	public static final String VISITORS_PATH = OUTPUT_DIR + "visitor" + File.separator;
	public static final String NODES_PATH = OUTPUT_DIR + "ast" + File.separator;

	public static boolean objectConstructors = true;
	public static boolean privateAttributes = true;
	public static boolean getters = true;
	public static boolean nullChecks = true;
}
