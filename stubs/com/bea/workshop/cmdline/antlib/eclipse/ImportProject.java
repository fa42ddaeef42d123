// Stand-in for the importer: an Ant task that imports one project through this project's classes.
package com.bea.workshop.cmdline.antlib.eclipse;

import com.bea.workshop.cmdline.antlib.eclipse.java.IAptFactoryPathEntryResolver;
import com.bea.workshop.common.util.DomUtil;
import com.bea.workshop.controls.antlib.eclipse.controls.ControlsAptFactoryPathEntryResolver;
import com.bea.workshop.controls.antlib.eclipse.controls.EarLibraryModuleClasspathBuilderParticipant;
import com.bea.workshop.wls.antlib.j2eelibraries.ILibraryModuleRegistryProvider;
import com.bea.workshop.wls.core.j2eelib.LibraryModuleRegistry;

import java.io.File;
import java.util.List;

import org.apache.tools.ant.Task;
import org.apache.tools.ant.types.Path;
import org.w3c.dom.Element;

public class ImportProject extends Task implements IWorkspaceMetadata {
	private File dir, libraries;

	public void setDir(File dir) {
		this.dir = dir;
	}

	public void setLibraries(File libraries) {
		this.libraries = libraries;
	}

	public Object getAdapter(Class<?> type) {
		ILibraryModuleRegistryProvider provider = () -> new LibraryModuleRegistry(libraries);
		return type == ILibraryModuleRegistryProvider.class ? provider : null;
	}

	public File getProjectDirectory(String name) {
		return new File(dir.getParentFile(), name);
	}

	public void execute() {
		ImportContext context = new ImportContext(getProject(), dir, this);
		new EarLibraryModuleClasspathBuilderParticipant().execute(context);
		IAptFactoryPathEntryResolver resolver = new ControlsAptFactoryPathEntryResolver();
		Path path = new Path(getProject());
		File factoryPath = new File(dir, ".factorypath");
		if (factoryPath.isFile())
			for (Element e : DomUtil.elements(DomUtil.root(factoryPath), "factorypathentry")) {
				List<File> files = resolver.resolve(context, dir, e.getAttribute("kind"), e.getAttribute("id"));
				if (files != null)
					for (File f : files)
						path.createPathElement().setLocation(f);
			}
		context.addReference("apt.factory.path", path);
	}
}
