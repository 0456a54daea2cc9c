/*
 * Stand-in for the engine's action listener (com.rabbit.gbd).
 */
package com.rabbit.gbd.graphics.action;

public interface OnActionCompleted {
	void fadeOutCompleted();

	void fadeInCompleted();
}
