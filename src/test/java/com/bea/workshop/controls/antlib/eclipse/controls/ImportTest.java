/*
 * Runs the example build's import target through Ant and checks the paths, properties and
 * references it leaves behind. Each test gets a fresh project from run, with example as its base
 * folder; expected paths are absolute and built from LIB, so they hold only when run from the
 * folder that contains example.
 */
package com.bea.workshop.controls.antlib.eclipse.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.bea.workshop.cmdline.antlib.eclipse.ImportContext;

import java.io.File;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.ProjectHelper;
import org.junit.Test;

public class ImportTest {
	/**
	 * C ends at the minor-version dot, so C + "1" names controls-1.1 and C + "0" names
	 * controls-1.0.
	 */
	static final String LIB = new File("example/libraries").getAbsolutePath() + "/", C = LIB + "controls-1.",
			WL = LIB + "server-controls/APP-INF/lib";

	static Project run(String... properties) {
		Project p = new Project();
		p.init();
		p.setBasedir("example");
		// Arguments come in name-value pairs and are set as user properties before the build file
		// is read, so the file's own definitions cannot replace them.
		for (int i = 0; i < properties.length; i += 2)
			p.setUserProperty(properties[i], properties[i + 1]);
		ProjectHelper.configureProject(p, new File("example/build.xml"));
		p.executeTarget("import");
		return p;
	}

	@Test
	public void earPublishesChosenLibrariesAndHomes() {
		Project p = run();
		// Path.toString joins entries with the platform path separator, written here as ':'.
		assertEquals(C + "1/WEB-INF/lib/annotations.jar:" + C + "1/WEB-INF/lib/beehive-controls.jar:" + WL + "/weblogic-controls.jar",
				p.getReference("ear.application.library.classpath").toString());
		assertEquals(C + "1/WEB-INF/lib", p.getProperty("apache.beehive.home"));
		assertEquals(WL, p.getProperty("weblogic.beehive.home"));
	}

	@Test
	public void unfitLibraryRefFailsTheImport() {
		assertTrue(assertThrows(BuildException.class, () -> run("libraries", "workspace")).getMessage()
				.contains("No shared library fits controls"));
	}

	@Test
	public void controlsFactoryPathListsBothHomes() {
		Project p = run("dir", "workspace/MyControls", "classpath",
				"libraries/controls-1.0/WEB-INF/lib/beehive-controls.jar:libraries/server-controls/APP-INF/lib/weblogic-controls.jar");
		assertEquals(C + "0/WEB-INF/lib/annotations.jar:" + C + "0/WEB-INF/lib/beehive-controls.jar:" + WL + "/weblogic-controls.jar",
				p.getReference("apt.factory.path").toString());
		// This project is expected to get no EAR library classpath reference.
		assertNull(p.getReference("ear.application.library.classpath"));
	}

	@Test
	public void antProjectClasspathAnswersFromTheImport() {
		Project p = run();
		File controls = new File("example/workspace/MyControls");
		AntProjectClasspath project = new AntProjectClasspath(new ImportContext(p, null, null), controls);
		// wl.home changes between calls on the same object, so getBeaHome must read it on each
		// call. A missing folder gives null, and an existing one gives its parent.
		p.setProperty("wl.home", "example/workspace/none");
		assertNull(project.getBeaHome());
		p.setProperty("wl.home", controls.getPath());
		assertEquals(controls.getParentFile(), project.getBeaHome());
		assertEquals("1.1", project.getFacetVersion("workshop.beehive.controls"));
	}
}
