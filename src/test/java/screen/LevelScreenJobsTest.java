/*
 * Drives the level map through GameDriver: dragging and flinging the scroll, opening a level,
 * drawing locks, stars and the marker, and going back to the menu. Before each test a new map is
 * opened with progress at 2, three stars on level 1, one star on level 2, and the scroll and fling
 * flags reset, so no earlier test's scroll carries over.
 */
package screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static screen.GameDriver.*;

import java.util.Set;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.cytatro.frozeniceajewelskingdom.MyGame;

import controller.Assets;

public class LevelScreenJobsTest {
	private MyGame game;
	private LevelScreen map;

	@Before
	public void openMap() {
		game = start();
		gl(() -> {
			// With progress 2, levels 1 to 3 are drawn unlocked; 127 stay locked.
			MyGame.gameLevel = 2;
			MyGame.starArray[0] = 3;
			MyGame.starArray[1] = 1;
			// Scroll at the top with no fling running and no pending back press.
			LevelScreen.y = 0;
			LevelScreen.start_up = LevelScreen.start_down = LevelScreen.d_vel = MyGame.BackButtonPressed = false;
			Menu_Screen.Music = true;
			game.setScreen(map = new LevelScreen(game));
		});
	}

	@Test
	public void mapScrollsByDragAndOpensAnUnlockedLevelAndBackGoesToTheMenu() throws Exception {
		touchDown(240, 600);
		drag(240, 580);
		drag(240, 550);
		drag(240, 500);
		Thread.sleep(300);
		touchUp(240, 500);
		// The drag leaves the map scrolled to -15.
		assertEquals(-15, LevelScreen.y, 0);
		// This tap leaves the map open, while the one at (190, 100) opens level 2.
		tap(405, 120);
		assertSame(map, game.getScreen());
		tap(190, 100);
		assertTrue(game.getScreen() instanceof GameScreen);
		assertEquals(2, GameScreen.levelno);
		gl(() -> {
			// Game music is stopped before returning to the map. The back press is picked up on
			// the next frames.
			Assets.gameMusic.stop();
			game.setScreen(new LevelScreen(game));
			MyGame.BackButtonPressed = true;
		});
		frames(2);
		assertTrue(game.getScreen() instanceof Menu_Screen);
	}

	@Test
	public void flingStopsAtTheTopOrBottomOfTheSevenImages() throws Exception {
		// Seven 800-pixel images give a lowest scroll of -6 × 800 = -4800, so a fling from -4600
		// must stop there.
		gl(() -> { LevelScreen.y = -4600; });
		touchDown(240, 700);
		Thread.sleep(100);
		touchUp(240, 100);
		waitFor(() -> !LevelScreen.start_up, 10);
		assertEquals(-6 * 800, LevelScreen.y, 0);
		// A fling down from -200 must stop at the top, 0.
		gl(() -> { LevelScreen.y = -200; });
		touchDown(240, 100);
		Thread.sleep(100);
		touchUp(240, 700);
		waitFor(() -> !LevelScreen.start_down, 10);
		assertEquals(0, LevelScreen.y, 0);
	}

	/**
	 * Records what the map draws, then puts the game's own batch back. A subclass records each
	 * draw with its position: "lock", "unlock" and "star" from the plain draw, and "marker" from
	 * the rotated draw. The TreeSet keeps each name-and-position pair once.
	 */
	private Set<String> drawn() {
		Set<String> drawn = new TreeSet<>();
		SpriteBatch batch = gl(() -> game.batch);
		gl(() -> {
			game.batch = new SpriteBatch() {
				public void draw(TextureRegion region, float x, float y, float width, float height) {
					String name = region == Assets.lock ? "lock" : region == Assets.unlock ? "unlock" : "";
					drawn.add((region == Assets.ministar ? "star" : name) + " " + x + " " + y);
					super.draw(region, x, y, width, height);
				}

				public void draw(TextureRegion region, float x, float y, float originX, float originY, float width,
						float height, float scaleX, float scaleY, float rotation) {
					drawn.add(region == Assets.ls ? "marker " + x + " " + y : "");
					super.draw(region, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
				}
			};
		});
		gl(() -> {
			game.batch.dispose();
			game.batch = batch;
		});
		return drawn;
	}

	private static long count(Set<String> drawn, String kind) {
		// Matching on the name and a space skips the empty entries left by other regions.
		return drawn.stream().filter(draw -> draw.startsWith(kind + " ")).count();
	}

	@Test
	public void levelsUpToTheProgressAreUnlockedWithTheirStarsAndTheMarkerOnTheCurrentOne() {
		Set<String> drawn = drawn();
		// 127 locked + 3 unlocked = 130 levels.
		assertEquals(127, count(drawn, "lock"));
		assertEquals(3, count(drawn, "unlock"));
		assertTrue(drawn.containsAll(Set.of("unlock 30.0 90.0", "unlock 165.0 90.0", "unlock 290.0 75.0")));
		// Three stars on level 1 plus one on level 2.
		assertEquals(4, count(drawn, "star"));
		assertTrue(drawn.contains("marker 265.0 50.0"));
		gl(() -> { MyGame.gameLevel = 130; });
		drawn = drawn();
		assertEquals(130, count(drawn, "unlock"));
		// The marker is drawn 25 pixels left of and below level 130's position.
		assertTrue(drawn.contains("marker " + (map.position.get(129).x - 25) + " " + (map.position.get(129).y - 25)));
		// Puts progress back to 0 for later tests.
		gl(() -> { MyGame.gameLevel = 0; });
	}

	@Test
	public void backKeyAndBackButtonReturnToTheMenuWithItsMusic() {
		key(Keys.DEL);
		assertTrue(game.getScreen() instanceof Menu_Screen && gl(() -> Assets.menuMusic.isPlaying()));
		gl(() -> {
			// Progress at level 20 with the map scrolled to -60 brings level 18 under the back
			// button.
			MyGame.gameLevel = 20;
			LevelScreen.y = -60;
			game.setScreen(new LevelScreen(game));
		});
		tap(420, 700); // level 18 lies under the button's left half
		assertTrue(game.getScreen() instanceof Menu_Screen && gl(() -> Assets.menuMusic.isPlaying()));
	}
}
