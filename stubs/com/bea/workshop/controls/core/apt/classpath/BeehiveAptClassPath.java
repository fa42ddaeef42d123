// Stand-in for the controls core: the jars that annotation processing of controls needs.
package com.bea.workshop.controls.core.apt.classpath;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class BeehiveAptClassPath {
	public static List<File> getControlsAptClassPathAsFiles(ProjectClasspath project) {
		Set<File> homes = new LinkedHashSet<>();
		homes.add(new BeehiveHome().getControlsBeehiveHome(project));
		homes.add(new WeblogicBeehiveHome().getWeblogicBeehiveHome(project));
		homes.remove(null);
		List<File> jars = new ArrayList<>();
		for (File home : homes) {
			File[] files = home.listFiles((dir, name) -> name.endsWith(".jar"));
			Arrays.sort(files);
			jars.addAll(Arrays.asList(files));
		}
		return jars;
	}
}
