package controller;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * A looping frame animation drawn width x height at a given point. Subclasses set the frames and
 * the size.
 */
public class Sprite {

	protected float width, height;
	private Frames frames = new Frames();
	private float stateTime;

	protected Frames getAnimation() {
		return frames;
	}

	public void update(float delta) {
		stateTime += delta;
	}

	/**
	 * Draws nothing until frames are set.
	 */
	public void render(SpriteBatch batch, float x, float y) {
		if (frames.animation != null) {
			batch.draw(frames.animation.getKeyFrame(stateTime, true), x, y, width, height);
		}
	}

	public static class Frames {
		private Animation<TextureRegion> animation;

		public void setFrames(TextureRegion[] regions, float frameDuration) {
			animation = new Animation<TextureRegion>(frameDuration, regions);
		}
	}
}
