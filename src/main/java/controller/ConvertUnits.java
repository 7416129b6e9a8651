package controller;

/**
 * Converts between screen pixels and Box2D metres.
 */
public class ConvertUnits {

	private static final float PIXELS_PER_METER = 100;

	public static float tometer(float pixels) {
		return pixels / PIXELS_PER_METER;
	}

	public static float topixel(float meters) {
		return meters * PIXELS_PER_METER;
	}
}
