/*
 * Holds process-wide static settings shared by every caller, with getter and setter pairs guarding
 * the private active and ready flags.
 */
package com.amap.api.col.mp3decoder;

public class DecoderSettings{
	
	public static int level = 1;
	public static boolean debug = false;
	/**
	 * Both flags start false until a setter runs.
	 */
	private static boolean active;
	private static boolean ready;
	
	public static String keyPrimary = "YTFRBSW13N3dRNUI2R0N5TA==";
	public static String keySecondary = "OY1h0UUt6MlFPenZUV1E3ZUZ3c29hS3VaQTBTUWpD";
	
	public static boolean getActive() {
		return active;
	}
	public static void setActive(boolean active) {
		DecoderSettings.active = active;
	}
	public static boolean getReady() {
		return ready;
	}
	public static void setReady(boolean ready) {
		DecoderSettings.ready = ready;
	}

}
