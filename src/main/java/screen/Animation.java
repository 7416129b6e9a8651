package screen;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import controller.Assets;

/**
 * Plays a game-atlas strip of equal frames once over one cell, such as "chainanim" for a broken
 * chain or "ib" for broken ice, then takes itself out of GameScreen.listOfAnimations.
 */
public class Animation {

	// Update calls per frame
	private static final int DELAY = 5;

	private int frames, x, y;
	private String sheet;
	private int frame, delay;

	public Animation(int frames, int x, int y, String sheet) {
		this.frames = frames;
		this.x = x;
		this.y = y;
		this.sheet = sheet;
	}

	public void Update() {
		if (++delay < DELAY) {
			return;
		}
		delay = 0;
		if (++frame == frames) {
			GameScreen.listOfAnimations.remove(this);
		}
	}

	public void Draw(SpriteBatch batch) {
		// Frames sit side by side in the region, as in GameScreen.drawImageFromLinearSheet.
		TextureRegion strip = Assets.gameatlas.findRegion(sheet);
		int width = strip.getRegionWidth() / frames;
		batch.draw(strip.getTexture(), x, y, GameScreen.matblockheight, GameScreen.matblockheight,
				strip.getRegionX() + frame * width, strip.getRegionY(), width, strip.getRegionHeight(),
				false, false);
	}
}
