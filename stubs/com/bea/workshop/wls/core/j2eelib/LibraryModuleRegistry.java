// Stand-in for the shared library registry: each sub-folder of one folder with a manifest is a library.
package com.bea.workshop.wls.core.j2eelib;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.jar.Attributes;
import java.util.jar.Manifest;
import java.util.stream.Stream;

public class LibraryModuleRegistry {
	private final File folder;

	public LibraryModuleRegistry(File folder) {
		this.folder = folder;
	}

	public LibraryModule resolve(LibraryModuleRef ref) throws IOException {
		File[] dirs = folder.listFiles(f -> new File(f, "META-INF/MANIFEST.MF").isFile());
		Arrays.sort(dirs);
		for (File dir : dirs) {
			Attributes a;
			try (InputStream in = new FileInputStream(new File(dir, "META-INF/MANIFEST.MF"))) {
				a = new Manifest(in).getMainAttributes();
			}
			if (ref.name().equals(a.getValue("Extension-Name"))
					&& accepts(ref.specVersion(), a.getValue("Specification-Version"))
					&& accepts(ref.implVersion(), a.getValue("Implementation-Version")))
				try (Stream<java.nio.file.Path> files = Files.walk(dir.toPath())) {
					return new LibraryModule(files.filter(p -> p.toString().endsWith(".jar")).sorted()
							.map(p -> new ClasspathEntry(p.toFile())).toList());
				}
		}
		throw new IOException("No shared library fits " + ref.name());
	}

	private static boolean accepts(Version version, String value) {
		return version == null || version.equals(new Version(value));
	}
}
