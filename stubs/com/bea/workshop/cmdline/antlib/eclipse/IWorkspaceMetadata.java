// Stand-in for the importer's view of the workspace.
package com.bea.workshop.cmdline.antlib.eclipse;

import java.io.File;

public interface IWorkspaceMetadata {
	Object getAdapter(Class<?> type);

	File getProjectDirectory(String name);
}
