// Stand-in for a jar of a shared library.
package com.bea.workshop.wls.core.j2eelib;

import java.io.File;

public record ClasspathEntry(File location) {
	public File getLocation() {
		return location;
	}
}
