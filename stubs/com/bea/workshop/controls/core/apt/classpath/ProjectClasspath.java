// Stand-in for the controls core's questions about a project, answered by the importer.
package com.bea.workshop.controls.core.apt.classpath;

import java.io.File;

public abstract class ProjectClasspath {
	public abstract File getBeaHome();

	public abstract String getFacetVersion(String facetId);

	public abstract File getFromClassPath(String keystoneJarName);

	public abstract String getName();

	public abstract void logException(Exception e, String message);

	public abstract void logWarning(String message);
}
