/*
 * Stand-in for the engine's file handle (com.rabbit.gbd): the path of an internal file.
 */
package com.rabbit.gbd.files;

public class CCFileHandle {
	public final String path;

	public CCFileHandle(String path) {
		this.path = path;
	}
}
