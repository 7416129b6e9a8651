package controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import screen.GameDriver;

public class AssetsTest {

	// LoadScreen's path: loadAll queues every file, the manager loads them, getAll looks up every
	// region it names (a missing one throws). Then the regions and effects that the screens name.
	@Test
	public void everyFileAndRegionTheGameNamesLoads() {
		// the game's own start ran LoadScreen: loadAll, the manager's loading, then getAll
		GameDriver.start();
		GameDriver.gl(() -> {
			AssetManager manager = Assets.manager;
			for (String name : manager.getAssetNames()) {
				assertTrue(name, Gdx.files.internal(name).exists());
			}
			for (String name : new String[] { "Loader/logoText", "Loader/transparent_3",
					"Loader/loadingPage", "Loader/chamak_1", "Loader/loading", "menu/fb", "gold" }) {
				assertTrue(name, Gdx.files.internal("data/" + name + ".png").exists());
			}
			for (int i = 0; i < 10; i++) {
				assertTrue("gems_" + i, Gdx.files.internal("data/Loader/gems_" + i + ".png").exists());
			}
			// name:count looks up indices 0..count-1; a bare name, findRegion(name).
			check(Assets.gameatlas, "gems:8", "bomb:8", "time:8", "the:4", "pow:5", "star:2",
					"glow:2", "pload:2", "SPT", "hs", "vss", "icebreak", "chainanim", "ib",
					"bomb", "ice", "chain", "stone");
			assertNotNull(Assets.gameatlas.findRegion("blast", 1));
			check(Assets.menuAtlas, "music:2", "rd", "exit", "yes", "rate", "no");
			assertEquals(58, Assets.gameatlas.findRegion("gems", 7).getRegionWidth());
			assertEquals(800, Assets.background.getRegionHeight());
			for (String effect : new String[] { "starcomplete", "blink", "rain", "gems0", "gems1",
					"icebreak", "circle1", "circle3", "circle5", "progress", "snow", "vertical",
					"horiz", "levelcomplete", "levelcomplete1" }) {
				new ParticleEffect().load(Gdx.files.internal("data/particles/" + effect),
						Gdx.files.internal("data/particles"));
			}
			new ParticleEffect().load(Gdx.files.internal("data/par/salut12.p"),
					Gdx.files.internal("data/par/images"));
		});
	}

	private static void check(TextureAtlas atlas, String... names) {
		for (String name : names) {
			String[] parts = name.split(":");
			if (parts.length == 1) {
				assertNotNull(name, atlas.findRegion(name));
			}
			for (int i = 0; parts.length == 2 && i < Integer.parseInt(parts[1]); i++) {
				assertNotNull(name + i, atlas.findRegion(parts[0], i));
			}
		}
	}
}
