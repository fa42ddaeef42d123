// Stand-in for a shared library: its jars.
package com.bea.workshop.wls.core.j2eelib;

import java.util.List;

public record LibraryModule(List<ClasspathEntry> entries) {
	public List<ClasspathEntry> getClasspathEntries() {
		return entries;
	}
}
