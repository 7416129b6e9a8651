package controller;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * A cloud drifting left over the level map at speed px per second. Once it has left the 480 px
 * view it comes back in from the right edge.
 */
public class Cloud {

	private Texture texture;
	private float x, top;
	private int speed;

	public Cloud(Texture texture, int x, int speed, float top) {
		this.texture = texture;
		this.x = x;
		this.speed = speed;
		this.top = top;
	}

	public void drawcloud(SpriteBatch batch) {
		batch.draw(texture, x, top);
		x -= speed * Gdx.graphics.getDeltaTime();
		if (x < -texture.getWidth()) {
			x = 480;
		}
	}
}
