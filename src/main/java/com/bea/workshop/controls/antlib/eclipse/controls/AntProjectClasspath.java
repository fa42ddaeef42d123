/*
 * Adapts an Ant import context and one project directory to the ProjectClasspath lookups. Home and
 * name queries read context properties or the directory itself. Jar lookup scans Ant path
 * references stored in the context, and both log calls route warnings through the context.
 */
package com.bea.workshop.controls.antlib.eclipse.controls;

import com.bea.workshop.cmdline.antlib.eclipse.ImportContext;
import com.bea.workshop.cmdline.antlib.eclipse.wtp.ProjectFacetsUtil;
import com.bea.workshop.controls.core.apt.classpath.ProjectClasspath;

import java.io.File;

import org.apache.tools.ant.types.Path;

public class AntProjectClasspath extends ProjectClasspath
{
	private File pjdir;
	private ImportContext context;
	
	public AntProjectClasspath(ImportContext context,File pjdir)
	{
		this.context = context;
		this.pjdir = pjdir;
	}
	
	/**
	 * Derives the home as the parent of the wl.home directory; for example,
	 * wl.home=/opt/x/wlserver gives /opt/x. Returns null when that directory does not exist.
	 */
	public File getBeaHome()
	{
		String wlHome=context.getProperty("wl.home");
		File f = new File(wlHome);
		if (f.exists())
			return f.getParentFile();
		return null;
	}
	
	public String getFacetVersion(String facetId)
	{
		return ProjectFacetsUtil.getProjectFacetVersion(pjdir, facetId);
	}
	
	public File getFromClassPath(String keystoneJarName)
	{
		// Prefers the java.classpath reference and falls back to the EAR library classpath that
		// EarLibraryModuleClasspathBuilderParticipant registers.
		Path classpath = (Path)context.getReference("java.classpath");
		if (classpath==null)
			classpath = (Path)context.getReference("ear.application.library.classpath");
		String[] cp  = classpath.list();
		for (String entry : cp)
		{
			File entryAsFile = new File(entry);
			// Matches on the bare file name only, so the first existing regular file with exactly
			// that name is returned; directories and missing entries are skipped.
			if (entryAsFile.exists() && entryAsFile.isFile() && entryAsFile.getName().equals(keystoneJarName))
			{
				return entryAsFile;
			}
		}
		return null;
	}
	
	public String getName()
	{
		return pjdir.getName();
	}

	public void logException(Exception e,String message)
	{
		e.printStackTrace();
		context.warn(message);
	}
	
	public void logWarning(String message)
	{
		context.warn(message);
	}
	
}
