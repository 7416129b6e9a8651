package screen;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import controller.Assets;

public class GameScreen implements Screen
{
	static TextureRegion[] textTreasures;
	static TextureRegion[] gemarray;
	static TextureRegion[] gemarraysleep;
	/**
	 * These sizes must match the loop bounds below: 8 bomb and timer frames, and 5 symbol frames.
	 */
	TextureRegion[] colorbomb = new TextureRegion[8];
	TextureRegion[] textTimer = new TextureRegion[8];
	TextureRegion[] symbol = new TextureRegion[5];
	static TextureRegion[] starBitmap;
	static TextureRegion[] glowBitmap;
	static TextureRegion[] mc;
	static TextureRegion[] pload;
	private float PotAngle;
	private boolean otherBucket;

	//Textures required for the game
	private void initializeTreasures()
	{
		for (int i = 0; i < 4; i++) {
			textTreasures[i] = Assets.gameatlas.findRegion("the", i);
			// setFilter acts on the whole atlas page texture, so later regions on the same page
			// set it again. findRegion returns null for a missing name or index, which throws
			// here.
			textTreasures[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		}

		for (int i = 0; i < 8; i++) {
			gemarray[i] = Assets.gameatlas.findRegion("gems", i);
			gemarray[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			gemarraysleep[i] = Assets.gameatlas.findRegion("gems", i);
			gemarraysleep[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			colorbomb[i] = Assets.gameatlas.findRegion("bomb", i);
			colorbomb[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			mc[i] = Assets.gameatlas.findRegion("bomb", i);
			mc[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			textTimer[i] = Assets.gameatlas.findRegion("time", i);
			textTimer[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		}
		for (int i = 0; i < 5; i++) {
			symbol[i] = Assets.gameatlas.findRegion("pow", i);
			symbol[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		}

		for (int i = 0; i < 2; i++) {
			starBitmap[i] = Assets.gameatlas.findRegion("star", i);

			starBitmap[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

			glowBitmap[i] = Assets.gameatlas.findRegion("glow", i);

			glowBitmap[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		}


		for (int i = 0; i < 2; i++) {
			pload[i] = Assets.gameatlas.findRegion("pload", i);

			pload[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		}
	}

	/**
	 * Advances PotAngle by 5 degrees per call toward the quarter chosen by PotValue. Values 0–3
	 * act only without otherBucket and 4–7 only with it; any other value leaves the angle
	 * unchanged.
	 */
	private float getRotatedAngle()
	{
		if (!otherBucket)
		{
			if (ProjectileMotion.PotValue == 0)
			{
				// A full turn continues only from 270 or above, e.g. 270, 275 … 360, then 365
				// wraps to 0. From below 270 the angle snaps straight to 0.
				if (PotAngle >= 270) {
					PotAngle += 5;
					if (PotAngle > 360) {
						PotAngle = 0;
					}
				} else {
					PotAngle = 0;
				}
			}

			else if (ProjectileMotion.PotValue == 1) {
				PotAngle += 5;
				// From above the cap, e.g. at 270, the angle jumps straight to 90 rather than
				// stepping back.
				if (PotAngle > 90) {
					PotAngle = 90;
				}
			}

			else if (ProjectileMotion.PotValue == 2) {
				PotAngle += 5;
				if (PotAngle > 180) {
					PotAngle = 180;
				}
			}
			else if (ProjectileMotion.PotValue == 3) {
				PotAngle += 5;
				if (PotAngle > 270) {
					PotAngle = 270;
				}
			}

		}
		else if (otherBucket)
		{
			if (ProjectileMotion.PotValue == 4) {

				if (PotAngle >= 270) {
					PotAngle += 5;
					if (PotAngle > 360) {
						PotAngle = 0;
					}
				} else {
					PotAngle = 0;
				}
			}

			else if (ProjectileMotion.PotValue == 5) {
				PotAngle += 5;
				if (PotAngle > 90) {
					PotAngle = 90;
				}
			}

			else if (ProjectileMotion.PotValue == 6) {
				PotAngle += 5;
				if (PotAngle > 180) {
					PotAngle = 180;
				}
			}

			else if (ProjectileMotion.PotValue == 7) {
				PotAngle += 5;
				if (PotAngle > 270) {
					PotAngle = 270;
				}
			}

		}

		return PotAngle;
	}

}
