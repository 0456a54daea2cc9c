/*
 * Stand-in for the engine's screen actions (com.rabbit.gbd).
 */
package com.rabbit.gbd.graphics.action;

public enum CCActionType {
	FadeOutToBlack, FadeInFromBlack
}
