/*
 * Sets up an animated sprite from three 60x42 frames cut side by side from one texture, at 0.5 per
 * frame, and takes its size from the first frame; ReInitializeFrames rebuilds them.
 */
package controller;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class LevelSprite extends Sprite {

	public LevelSprite() {
		super();
		Initialize();
	}

	private void Initialize() {
		TextureRegion[] sprites;
		Texture tex = Assets.levelSprite;
		sprites = new TextureRegion[3];
		for (int i = 0; i < sprites.length; i++) {
			sprites[i] = new TextureRegion(tex, i * 60, 0, 60, 42);
		}
		getAnimation().setFrames(sprites, 0.5f);
		width = sprites[0].getRegionWidth();
		height = sprites[0].getRegionHeight();
	}

	public void ReInitializeFrames() {
		Initialize();
	}
}
