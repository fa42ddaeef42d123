// Stand-in for the controls core: the folder of the controls jar on a project's classpath.
package com.bea.workshop.controls.core.apt.classpath;

import java.io.File;

public class BeehiveHome {
	public File getControlsBeehiveHome(ProjectClasspath project) {
		return folderOf(project, "beehive-controls.jar");
	}

	static File folderOf(ProjectClasspath project, String jar) {
		File file = project.getFromClassPath(jar);
		if (file == null)
			project.logWarning(jar + " is not on the classpath of " + project.getName());
		return file == null ? null : file.getParentFile();
	}
}
