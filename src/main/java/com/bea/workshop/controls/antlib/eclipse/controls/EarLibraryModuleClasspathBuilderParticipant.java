/*
 * During import of an EAR project, collects the classpath entries of each shared library named in
 * the EAR's weblogic-application.xml into an Ant Path. It registers that Path in the context under
 * ear.application.library.classpath. Library refs are all parsed first and then resolved against
 * the workspace's library module registry. Afterwards the numbered referenced.project.N.dir
 * properties are scanned for the first project with the beehive controls facet. If one is found,
 * apache.beehive.home and weblogic.beehive.home are set from it.
 */
package com.bea.workshop.controls.antlib.eclipse.controls;

import com.bea.workshop.cmdline.antlib.eclipse.IImportParticipant;
import com.bea.workshop.cmdline.antlib.eclipse.IWorkspaceMetadata;
import com.bea.workshop.cmdline.antlib.eclipse.ImportContext;
import com.bea.workshop.cmdline.antlib.eclipse.wtp.ProjectFacetsUtil;
import com.bea.workshop.cmdline.antlib.eclipse.wtp.WtpUtil;
import com.bea.workshop.common.util.DomUtil;
import com.bea.workshop.common.util.fileio.virtualfs.VirtualFileSystem;
import com.bea.workshop.controls.core.apt.classpath.BeehiveHome;
import com.bea.workshop.controls.core.apt.classpath.ProjectClasspath;
import com.bea.workshop.controls.core.apt.classpath.WeblogicBeehiveHome;
import com.bea.workshop.wls.antlib.j2eelibraries.ILibraryModuleRegistryProvider;
import com.bea.workshop.wls.core.j2eelib.ClasspathEntry;
import com.bea.workshop.wls.core.j2eelib.LibraryModule;
import com.bea.workshop.wls.core.j2eelib.LibraryModuleRef;
import com.bea.workshop.wls.core.j2eelib.LibraryModuleRegistry;
import com.bea.workshop.wls.core.j2eelib.Version;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.types.Path;
import org.w3c.dom.Element;

/**
 * Importer participant - to insert all library module classpath elements into
 * a bean stored in the import context. This can then be used, for example to
 * correctly resolve apt beans.
 */
public class EarLibraryModuleClasspathBuilderParticipant implements
		IImportParticipant {

	@Override
	public void execute(ImportContext context) 
	{
		// Only do this if the currently imported project is an EAR
		if (!ProjectFacetsUtil.hasEarProjectFacet(context.getProjectDir()))
		     return;

		// Created before the try so that it is still registered, empty, when the descriptor is not
		// found.
		Path classpath = new Path(context.getAntProject());
		// Any failure here fails the import, so no partial classpath is published.
		try 
		{
			// Get shared library registry
			IWorkspaceMetadata wsmd = context.getWorkspaceMetadata();
			ILibraryModuleRegistryProvider prov = (ILibraryModuleRegistryProvider) wsmd
					.getAdapter(ILibraryModuleRegistryProvider.class);
			LibraryModuleRegistry reg = prov.getLibraryModuleRegistry();

			File pjdir = wsmd.getProjectDirectory(context.getProjectDir().getName());

			// Search weblogic-application.xml library references
			VirtualFileSystem vfs = WtpUtil.createVirtualFileSystem(pjdir,
					context);
			// Only the first match is read; with no match, no library entries are added.
			File[] matches = vfs.resolve("META-INF/weblogic-application.xml");
			if (matches.length > 0) {
				File weblogicApplicationXml = new File(matches[0].getAbsolutePath());

				Element root = DomUtil.root(weblogicApplicationXml);
				Iterable<Element> librefs = DomUtil.elements(root,
						"library-ref");
				List<LibraryModuleRef> libraryModuleRefs = new ArrayList<LibraryModuleRef>();

				for (Element libref : librefs) {
					String libraryName = getElementContent("library-name",
							libref);
					String specVersionStr = getElementContent(
							"specification-version", libref);
					String implVersionStr = getElementContent(
							"implementation-version", libref);

					// A missing version element leaves its Version null, so the ref then carries
					// only the library name and whichever version was given.
					Version specVersion = null;
					if (specVersionStr != null) {
						specVersion = new Version(specVersionStr);
					}

					Version implVersion = null;
					if (implVersionStr != null) {
						implVersion = new Version(implVersionStr);
					}

					LibraryModuleRef ref = new LibraryModuleRef(libraryName,
							specVersion, implVersion, true);
					libraryModuleRefs.add(ref);
				}

				// Entries are appended in descriptor order, and within each library in the
				// module's own entry order.
				for (LibraryModuleRef ref : libraryModuleRefs) {
					LibraryModule libraryModule = reg.resolve(ref);
					List<ClasspathEntry> entries = libraryModule
							.getClasspathEntries();

					for (ClasspathEntry entry : entries) {
						File location = entry.getLocation();

						classpath.createPathElement().setLocation(location);
					}
				}
			}

		} catch (Exception e) {
			throw new BuildException(e);
		}

		// This is the reference that AntProjectClasspath.getFromClassPath reads when
		// java.classpath is absent.
		context.addReference("ear.application.library.classpath", classpath);

		// Also publish the beehive home locations found via a referenced controls project
		ProjectClasspath project = getProjectClasspath(context);
		if (project==null)
			return;
		
 		// Both homes come from the referenced controls project, not from the EAR itself.
 		File bhHome = new BeehiveHome().getControlsBeehiveHome(project);
 		File wlbhHome = new WeblogicBeehiveHome().getWeblogicBeehiveHome(project);
 	     // A failure to canonicalize only prints the stack trace, leaving that property unset
 	     // while the import continues.
 	     if (bhHome!=null)
 	     {
 	    	 try
			{
					context.setProperty("apache.beehive.home", bhHome.getCanonicalPath());
			}
			catch(IOException ioe)
			{
				ioe.printStackTrace();
			}
 	     }

 	     if (wlbhHome!=null)
 	     {
 	    	 try
			{
					context.setProperty("weblogic.beehive.home", wlbhHome.getCanonicalPath());
			}
			catch(IOException ioe)
			{
				ioe.printStackTrace();
			}
 	     }
	}

	// Finds the first referenced project that has the beehive controls facet
	private ProjectClasspath getProjectClasspath(ImportContext context)
	{
		//Get the referenced project dir from the ear
		File projectDirFile=null;
		// Counts from 1 upward: referenced.project.1.dir, referenced.project.2.dir, and so on. The
		// increment sits in the name expression, so the loop header has no update.
		for (int i=1;;)
		{
			String module = "referenced.project." + i++ + ".dir";
			String projectDir = context.getProperty(module,false);
			// The first empty or missing property, or a directory that does not exist, ends the
			// search with null, and later numbers are not checked.
			if (projectDir==null || projectDir.equals(""))
				return null;
			projectDirFile = new File(projectDir);
			if (!projectDirFile.exists())
				return null;
			if (ProjectFacetsUtil.hasProjectFacet(projectDirFile, "workshop.beehive.controls"))
				break;

		}
		
		return new AntProjectClasspath(context,projectDirFile);
 
	}

	/**
	 * Returns null when DomUtil finds no such element under base; otherwise it returns the
	 * element's text content.
	 */
	private String getElementContent(String elementName, Element base) {
		Element e = DomUtil.element(base, elementName);
		if (e == null)
			return null;

		return e.getTextContent();
	}
}
