/*
 * Supplies APT factory path jars for the controls plugin id by wrapping the project in an
 * AntProjectClasspath and asking BeehiveAptClassPath for its jars as files.
 */
package com.bea.workshop.controls.antlib.eclipse.controls;

import com.bea.workshop.cmdline.antlib.eclipse.ImportContext;
import com.bea.workshop.cmdline.antlib.eclipse.java.IAptFactoryPathEntryResolver;
import com.bea.workshop.controls.core.apt.classpath.BeehiveAptClassPath;
import com.bea.workshop.controls.core.apt.classpath.ProjectClasspath;

import java.io.File;
import java.util.List;

public final class ControlsAptFactoryPathEntryResolver implements  IAptFactoryPathEntryResolver
{
	public List<File> resolve(ImportContext context, File pjdir,String kind, String id) 
	{
		// Any other id yields null.
		if (!id.equals("com.bea.workshop.controls.core"))
			return null;
		ProjectClasspath project = new AntProjectClasspath(context,pjdir);
		return BeehiveAptClassPath.getControlsAptClassPathAsFiles(project);
	}	
}
