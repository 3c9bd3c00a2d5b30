package dk.au.cs.java.compiler.ifdef;

import dk.au.cs.java.compiler.ErrorType;
import dk.au.cs.java.compiler.Errors;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Reads the configuration file of #ifdef. Each line lists the features that are on in one
 * configuration that the model allows, separated by spaces or commas; a line "-" is the
 * configuration with no feature on. Empty lines and text after '#' are ignored. The features are
 * all names the file mentions.
 */
public class IfDefUtil {

	public static void parseIfDefSpecification(File file) {
		List<String> features = new ArrayList<String>();
		List<Set<String>> configurations = new ArrayList<Set<String>>();
		try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
			String line;
			while ((line = reader.readLine()) != null) {
				int comment = line.indexOf('#');
				if (comment >= 0) {
					line = line.substring(0, comment);
				}
				line = line.trim();
				if (line.length() == 0) {
					continue;
				}
				Set<String> configuration = new LinkedHashSet<String>();
				if (!line.equals("-")) {
					for (String name : line.split("[\\s,]+")) {
						configuration.add(name);
						if (!features.contains(name)) {
							features.add(name);
						}
					}
				}
				configurations.add(configuration);
			}
		} catch (IOException e) {
			Errors.errorMessage(ErrorType.FILE_OPEN_ERROR, "Error reading ifdef configuration file " + file.getPath() + ": " + e.getMessage());
			Errors.check();
		}
		if (features.size() > IfDefVarSet.MAX_FEATURES) {
			Errors.errorMessage(ErrorType.ARGUMENT_ERROR, "The ifdef configuration file " + file.getPath() + " names more than " + IfDefVarSet.MAX_FEATURES + " features");
			Errors.check();
		}
		IfDefVarSet.setFeatureModel(features, configurations);
	}
}
