// Stand-in for the importer's WTP helpers: a project's deployment assembly.
package com.bea.workshop.cmdline.antlib.eclipse.wtp;

import com.bea.workshop.cmdline.antlib.eclipse.ImportContext;
import com.bea.workshop.common.util.DomUtil;
import com.bea.workshop.common.util.fileio.virtualfs.VirtualFileSystem;

import java.io.File;

import org.w3c.dom.Element;

public final class WtpUtil {
	public static VirtualFileSystem createVirtualFileSystem(File pjdir, ImportContext context) {
		VirtualFileSystem vfs = new VirtualFileSystem();
		Element root = DomUtil.root(new File(pjdir, ".settings/org.eclipse.wst.common.component"));
		for (Element module : DomUtil.elements(root, "wb-module"))
			for (Element r : DomUtil.elements(module, "wb-resource"))
				vfs.mount(r.getAttribute("deploy-path"), new File(pjdir, r.getAttribute("source-path")));
		return vfs;
	}
}
