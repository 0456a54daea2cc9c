/*
 * Stand-in for the engine's audio (com.rabbit.gbd): plays nothing, but keeps the name of the
 * music on each channel (null when stopped).
 */
package com.rabbit.gbd.audio;

public class CCAudio {
	public final String[] music = new String[4];

	public void init(int musicChannels, int soundChannels, int sounds) {
	}

	public void loadSound(String config, int bank) {
	}

	public void playSound(int channel, int sound) {
	}

	public void playSound(int channel, int sound, boolean loop, float pitch, float volume) {
	}

	public void playMusic(int channel, String name, boolean loop) {
		music[channel] = name;
	}

	public void stopMusic(int channel) {
		music[channel] = null;
	}
}
