// Stand-in for the importer's source of the shared library registry.
package com.bea.workshop.wls.antlib.j2eelibraries;

import com.bea.workshop.wls.core.j2eelib.LibraryModuleRegistry;

public interface ILibraryModuleRegistryProvider {
	LibraryModuleRegistry getLibraryModuleRegistry();
}
