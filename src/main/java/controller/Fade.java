package controller;

import com.badlogic.gdx.graphics.g2d.Batch;

/**
 * Fades the screen by tinting the batch from black to full colour ("fadein") or back to black
 * (fade-out), over the given number of Update calls. Update is called before batch.begin(), and
 * tinting the batch is allowed there, drawing is not.
 */
public class Fade {

	private int frames;
	private float brightness;
	private boolean fadeOut;

	public Fade(int frames, String type) {
		Reset(frames, type);
	}

	public void Reset(int frames, String type) {
		this.frames = frames;
		fadeOut = !"fadein".equals(type);
		brightness = fadeOut ? 1 : 0;
	}

	public void Update(Batch batch) {
		if (fadeOut) {
			brightness = Math.max(0, brightness - 1f / frames);
		} else {
			brightness = Math.min(1, brightness + 1f / frames);
		}
		batch.setColor(brightness, brightness, brightness, 1);
	}

	/**
	 * Calling it again changes nothing: the fade goes on from where it is.
	 */
	public void FadeOut(boolean fadeOut) {
		this.fadeOut = fadeOut;
	}

	/**
	 * True until a fade-out has reached black, so a screen that waits for it to be false shows
	 * the whole fade-out first.
	 */
	public boolean FadeOutGoingOn() {
		return !fadeOut || brightness > 0;
	}
}
