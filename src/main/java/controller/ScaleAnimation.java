package controller;

/**
 * A pulse: each scale starts at its minimum, grows by its step each update up to 1, shrinks back
 * to the minimum and repeats. A step of 0 keeps that scale still.
 */
public class ScaleAnimation {

	private static final float MAX = 1;

	private float[] step, min, scale;
	private boolean[] grow = { true, true };
	private boolean update = true, oneCycleCompleted;

	public ScaleAnimation(float stepX, float stepY, float minX, float minY) {
		step = new float[] { stepX, stepY };
		min = new float[] { minX, minY };
		scale = new float[] { minX, minY };
	}

	public void update() {
		if (!update) {
			return;
		}
		for (int i = 0; i < 2; i++) {
			if (grow[i]) {
				scale[i] = Math.min(MAX, scale[i] + step[i]);
				grow[i] = scale[i] < MAX;
			} else {
				scale[i] = Math.max(min[i], scale[i] - step[i]);
				grow[i] = scale[i] <= min[i];
				// a cycle is counted on the x scale: min, up to 1, back to min
				oneCycleCompleted |= i == 0 && grow[i];
			}
		}
	}

	public float getScaleX() {
		return scale[0];
	}

	public float getScaleY() {
		return scale[1];
	}

	/**
	 * false freezes the scales where they are; true starts them again with a new cycle.
	 */
	public void setUpdate(boolean update) {
		this.update = update;
		if (update) {
			oneCycleCompleted = false;
		}
	}

	public boolean isOneCycleCompleted() {
		return oneCycleCompleted;
	}
}
