// Stand-in for the controls core: the folder of the server controls jar on a project's classpath.
package com.bea.workshop.controls.core.apt.classpath;

import java.io.File;

public class WeblogicBeehiveHome {
	public File getWeblogicBeehiveHome(ProjectClasspath project) {
		return BeehiveHome.folderOf(project, "weblogic-controls.jar");
	}
}
