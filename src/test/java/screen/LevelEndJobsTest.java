package screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static screen.GameDriver.*;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.cytatro.frozeniceajewelskingdom.MyGame;

/**
 * The pause dialog and the end of a level, played in the real game. Goals are met by
 * setting GameScreen's counters; the end itself runs through GameScreen's render and its dialogs.
 */
public class LevelEndJobsTest {

	private static MyGame game;

	@BeforeClass
	public static void setUp() {
		game = start();
	}

	// Clears every back stone from the board and meets the score and gem goals.
	private static void meetGoal() {
		gl(() -> {
			for (int[] row : GameScreen.virtualMatrix)
				for (int c = 0; c < row.length; c++)
					if (row[c] / 10 == 1)
						row[c] %= 10;
			GameScreen.levelBackStone = GameScreen.numberOfBackStones;
			GameScreen.levelScore = GameScreen.targetScore;
			System.arraycopy(GameScreen.noOfFruite, 0, GameScreen.levelFruite, 0, 4);
		});
	}

	// Swaps the two gems that the hint shows, by a drag.
	private static void swap() {
		waitFor(() -> GameScreen.showGem1 != null && GameScreen.showGem2 != null, 20);
		int[] g = gl(() -> new int[] { GameScreen.showGem1.rowIndex, GameScreen.showGem1.colIndex,
				GameScreen.showGem2.rowIndex, GameScreen.showGem2.colIndex });
		dragGem(g[0], g[1], g[2], g[3]);
	}

	// Plays the last move of a moves level, or lets a time level run out.
	private static void finish(boolean win) {
		if (win)
			meetGoal();
		if (gl(() -> GameScreen.myGameType == GameScreen.Moves)) {
			gl(() -> GameScreen.moves = win ? 3 : 1);
			swap();
		} else {
			gl(() -> Drawtext.targettime -= GameScreen.myGameTime - 2);
		}
		waitFor(() -> win ? GameScreen.islevelCompleted : GameScreen.isLevelFailed, 60);
		frames(90);
	}

	// Saved progress and coins as a fresh install has them.
	private static void progress(int gameLevel) {
		gl(() -> {
			for (String name : new String[] { "My_state", "My_state1", "My_state2", "My_state3" })
				Gdx.app.getPreferences(name).clear();
			MyGame.gameLevel = gameLevel;
			Arrays.fill(MyGame.starArray, 0);
			Arrays.fill(MyGame.highscoreArray, 0);
			GameScreen.levelcoin = 0;
		});
	}

	// How many pixels of the 20x20 square at (x, y) are the green of a tick.
	private static int ticked(int x, int y) {
		Pixmap pixmap = Pixmap.createFromFrameBuffer(x, y, 20, 20);
		int green = 0;
		for (int i = 0; i < 400; i++) {
			int rgba = pixmap.getPixel(i % 20, i / 20), r = rgba >>> 24, g = rgba >>> 16 & 255, b = rgba >>> 8 & 255;
			green += g > r + 60 && g > b + 60 ? 1 : 0;
		}
		pixmap.dispose();
		return green;
	}

	private static int savedCoins() {
		return gl(() -> Integer.parseInt(Gdx.app.getPreferences("My_state3").getString("lc")));
	}

	@Test
	public void pauseByButtonOrBackKeyResumesOrGoesHome() {
		openLevel(1);
		tap(440, 765);
		assertTrue(GameScreen.backbuttonpress && !GameScreen.isUpdate);
		shot("pause");
		tap(370, 310);
		waitFor(() -> !GameScreen.backbuttonpress && GameScreen.isUpdate && GameScreen.canDetectTouch, 5);
		gl(() -> MyGame.BackButtonPressed = true);
		frames(2);
		assertTrue(GameScreen.backbuttonpress);
		tap(370, 310);
		waitFor(() -> !GameScreen.backbuttonpress, 5);
		key(Input.Keys.DEL);
		assertTrue(GameScreen.backbuttonpress);
		tap(85, 310);
		waitFor(() -> game.getScreen() instanceof LevelScreen, 5);
	}

	// The clock stops while the game is in the background; resume adds the gap back.
	@Test
	public void aTimeLevelLosesNoTimeInTheBackground() throws Exception {
		openLevel(5);
		int time = gl(() -> GameScreen.myGameTime);
		gl(() -> game.pause());
		Thread.sleep(4000);
		gl(() -> game.resume());
		assertTrue(GameScreen.backbuttonpress);
		tap(370, 310);
		waitFor(() -> !GameScreen.backbuttonpress, 5);
		frames(2);
		assertTrue(time - gl(() -> GameScreen.myGameTime) <= 2);
	}

	@Test
	public void levelCompleteNextSavesProgressAndANewStartShowsIt() {
		progress(0);
		openLevel(1);
		finish(true);
		shot("complete");
		int stars = GameScreen.countStar, score = GameScreen.levelScore;
		assertTrue(stars > 0 && GameScreen.moves == 0);
		tap(370, 260);
		waitFor(() -> GameScreen.levelno == 2 && GameScreen.isGoalScreen, 5);
		assertEquals(50 * stars, savedCoins());

		gl(() -> {
			MyGame.gameLevel = 0;
			Arrays.fill(MyGame.starArray, 0);
			Arrays.fill(MyGame.highscoreArray, 0);
			MyGame.getState();
			game.setScreen(new LevelScreen(game));
		});
		frames(5);
		shot("map");
		assertEquals(1, MyGame.gameLevel);
		assertEquals(stars, MyGame.starArray[0]);
		assertEquals(score, MyGame.highscoreArray[0]);
		assertEquals(50 * stars, GameScreen.levelcoin);
	}

	// Replays unlock nothing new, keep the best stars and pay coins only for more stars, and the
	// map still opens once the last level is done.
	@Test
	public void replaysKeepTheBestAndPayOnlyForMoreStars() {
		progress(2);
		gl(() -> MyGame.highscoreArray[1] = 99999);
		gl(() -> MyGame.starArray[1] = 3);
		openLevel(1);
		finish(true);
		int stars = GameScreen.countStar;
		tap(370, 260);
		waitFor(() -> GameScreen.levelno == 2 && GameScreen.isGoalScreen, 5);
		assertEquals(50 * stars, savedCoins());
		dismissGoal();
		finish(true);
		int coins = GameScreen.levelcoin;
		tap(85, 260);
		waitFor(() -> game.getScreen() instanceof LevelScreen, 5);
		assertEquals(coins, savedCoins());
		assertEquals(2, MyGame.gameLevel);
		assertEquals(3, MyGame.starArray[1]);
		assertEquals(99999, MyGame.highscoreArray[1]);

		progress(129);
		openLevel(130);
		finish(true);
		tap(85, 260);
		waitFor(() -> game.getScreen() instanceof LevelScreen, 5);
		frames(5);
		assertEquals(130, MyGame.gameLevel);
		progress(0);
	}

	@Test
	public void levelFailedShowsTheObjectivesThenRetryOrHome() {
		progress(0);
		openLevel(1);
		int moves = GameScreen.moves;
		// score and back planes met, the gems to collect not
		gl(() -> {
			GameScreen.levelScore = GameScreen.targetScore;
			GameScreen.levelBackStone = GameScreen.numberOfBackStones;
		});
		finish(false);
		shot("failed");
		// both objectives show their own tick
		assertTrue(gl(() -> ticked(360, 515) > 10 && ticked(292, 438) > 10));
		int textures = gl(Texture::getNumManagedTextures);
		tap(370, 250);
		waitFor(() -> GameScreen.isGoalScreen && !GameScreen.isLevelFailed, 5);
		assertEquals(1, GameScreen.levelno);
		assertEquals(moves, GameScreen.moves);
		dismissGoal();
		// the retry rebuilds the level-complete dialog, which frees what it loaded before
		assertEquals(textures, (int) gl(Texture::getNumManagedTextures));
		finish(false);
		tap(85, 250);
		waitFor(() -> game.getScreen() instanceof LevelScreen, 5);
		assertEquals(0, MyGame.gameLevel);
		assertFalse(gl(() -> Gdx.app.getPreferences("My_state").contains("GameLevel")));
	}

	// A time level met early trades its time left for a bonus; one out of time ends even when a
	// late frame skips second 0.
	@Test
	public void timeLevelsEndOnTheirClock() {
		openLevel(5);
		meetGoal();
		gl(() -> Drawtext.targettime -= GameScreen.myGameTime - 30);
		swap();
		// the bonus gems fly from the header down onto the board
		float[] highest = { 0 };
		waitFor(() -> {
			for (Bullet bonus : GameScreen.colorGemsPosition)
				highest[0] = Math.max(highest[0], bonus.current.y);
			return GameScreen.islevelCompleted;
		}, 60);
		assertTrue(highest[0] > 0 && highest[0] <= 760);
		assertEquals(0, GameScreen.myGameTime);
		assertTrue(GameScreen.levelScore > GameScreen.targetScore + 500);

		openLevel(10);
		gl(() -> Drawtext.targettime -= GameScreen.myGameTime - 2);
		waitFor(() -> GameScreen.myGameTime <= 1, 5);
		gl(() -> {
			Thread.sleep(2500);
			return null;
		});
		waitFor(() -> GameScreen.isLevelFailed, 30);
		assertFalse(GameScreen.islevelCompleted);
	}
}
