// Stand-in for the importer's facet helpers: reads the facets installed in a project.
package com.bea.workshop.cmdline.antlib.eclipse.wtp;

import com.bea.workshop.common.util.DomUtil;

import java.io.File;

import org.w3c.dom.Element;

public final class ProjectFacetsUtil {
	public static String getProjectFacetVersion(File pjdir, String facetId) {
		File file = new File(pjdir, ".settings/org.eclipse.wst.common.project.facet.core.xml");
		if (file.isFile())
			for (Element e : DomUtil.elements(DomUtil.root(file), "installed"))
				if (facetId.equals(e.getAttribute("facet")))
					return e.getAttribute("version");
		return null;
	}

	public static boolean hasProjectFacet(File pjdir, String facetId) {
		return getProjectFacetVersion(pjdir, facetId) != null;
	}

	public static boolean hasEarProjectFacet(File pjdir) {
		return hasProjectFacet(pjdir, "jst.ear");
	}
}
