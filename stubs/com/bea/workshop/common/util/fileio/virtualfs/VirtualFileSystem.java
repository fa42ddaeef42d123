// Stand-in for the shared virtual file system: folders laid under deployed paths.
package com.bea.workshop.common.util.fileio.virtualfs;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VirtualFileSystem {
	private final List<Map.Entry<String, File>> mounts = new ArrayList<>();

	public void mount(String deployPath, File dir) {
		String path = deployPath.replaceAll("^/+|/+$", "");
		mounts.add(Map.entry(path.isEmpty() ? "" : path + "/", dir));
	}

	public File[] resolve(String path) {
		List<File> found = new ArrayList<>();
		for (Map.Entry<String, File> m : mounts)
			if (path.startsWith(m.getKey()))
				found.add(new File(m.getValue(), path.substring(m.getKey().length())));
		found.removeIf(f -> !f.exists());
		return found.toArray(new File[0]);
	}
}
