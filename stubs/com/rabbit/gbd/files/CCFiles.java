/*
 * Stand-in for the engine's file access (com.rabbit.gbd): a handle only holds its path.
 */
package com.rabbit.gbd.files;

public class CCFiles {
	public CCFileHandle internal(String path) {
		return new CCFileHandle(path);
	}
}
