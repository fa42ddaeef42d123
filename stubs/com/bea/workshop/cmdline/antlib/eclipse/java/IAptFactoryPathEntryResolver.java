// Stand-in for the importer's resolver of .factorypath entries.
package com.bea.workshop.cmdline.antlib.eclipse.java;

import com.bea.workshop.cmdline.antlib.eclipse.ImportContext;

import java.io.File;
import java.util.List;

public interface IAptFactoryPathEntryResolver {
	List<File> resolve(ImportContext context, File pjdir, String kind, String id);
}
