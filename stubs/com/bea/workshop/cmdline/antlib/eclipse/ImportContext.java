// Stand-in for the importer's context: properties, references and warnings live on the Ant project.
package com.bea.workshop.cmdline.antlib.eclipse;

import java.io.File;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Project;

public class ImportContext {
	private final Project project;
	private final File pjdir;
	private final IWorkspaceMetadata metadata;

	public ImportContext(Project project, File pjdir, IWorkspaceMetadata metadata) {
		this.project = project;
		this.pjdir = pjdir;
		this.metadata = metadata;
	}

	public Project getAntProject() {
		return project;
	}

	public File getProjectDir() {
		return pjdir;
	}

	public IWorkspaceMetadata getWorkspaceMetadata() {
		return metadata;
	}

	public String getProperty(String name) {
		return getProperty(name, true);
	}

	public String getProperty(String name, boolean required) {
		String value = project.getProperty(name);
		if (value == null && required)
			throw new BuildException("Property " + name + " is not set");
		return value;
	}

	public void setProperty(String name, String value) {
		project.setProperty(name, value);
	}

	public Object getReference(String name) {
		return project.getReference(name);
	}

	public void addReference(String name, Object value) {
		project.addReference(name, value);
	}

	public void warn(String message) {
		project.log(message, Project.MSG_WARN);
	}
}
