/*
 * Checks GameScreen's level loading and its win-or-lose decision without rendering anything. Setup
 * installs a fresh GameMatrix in GameScreen's private static gm field, builds a screen and opens
 * up the private GameStatus method. load() drives GameScreen.gameLevel(), and state() flattens the
 * statics a load writes so that two loads can be compared. Every level's board is checked for
 * consistency; then reachGoal() sets each counter exactly to its target and won() asks GameStatus
 * for the verdict. All of this state lives in GameScreen statics shared by every test, so each
 * check loads its own level first.
 */
package screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import controller.AlertTimeMode;

/**
 * Loads levels through GameScreen.gameLevel() and ends them through GameScreen's own GameStatus.
 * GameStatus decides before it draws the result banner, which needs the game's batch; the test
 * screen has none, so the decision is read from the flags it set.
 */
public class GameMatrixTest {

	/**
	 * The levels where exactly one of the Bonus, Match4, IceBreak or Pot flags must hold; every
	 * other level must have all four off.
	 */
	private static final List<Integer> COIN_LEVELS = Arrays.asList(24, 26, 44, 50, 54, 60, 62, 70, 79, 110);
	private static GameScreen screen;
	private static Method gameStatus;

	@BeforeClass
	public static void setUp() throws Exception {
		// The field is static, so set() takes a null target.
		Field gm = GameScreen.class.getDeclaredField("gm");
		gm.setAccessible(true);
		gm.set(null, new GameMatrix());
		screen = new GameScreen();
		// GameStatus takes a batch and a frame time. won() passes a null batch, so the call throws
		// once it reaches drawing.
		gameStatus = GameScreen.class.getDeclaredMethod("GameStatus", SpriteBatch.class, float.class);
		gameStatus.setAccessible(true);
		Menu_Screen.Sound = true;
	}

	private static void load(int level) {
		// gameLevel() reads the level from this static, so it has to be set first.
		GameScreen.levelno = level;
		GameScreen.gameLevel();
	}

	/**
	 * Arrays go through deepToString/toString so that their contents, not their identities, are
	 * compared.
	 */
	private static String state() {
		return Arrays.deepToString(GameScreen.mainGameMatrix) + GameScreen.myGameType + GameScreen.myGameMode
				+ " " + GameScreen.moves + " " + GameScreen.myGameTime + " " + Drawtext.targettime + " "
				+ GameScreen.targetScore + " " + GameScreen.numberOfBackStones + " " + GameScreen.noOfTreasure1
				+ GameScreen.noOfTreasure2 + GameScreen.treasureBorder + Arrays.toString(GameScreen.treasureIndex)
				+ GameScreen.treasureAvailable + Arrays.toString(GameScreen.gemsIndex) + GameScreen.gemsToBeCollected
				+ Arrays.toString(GameScreen.noOfFruite) + Arrays.toString(GameScreen.levelFruite)
				+ Arrays.toString(GameScreen.tickSprite) + GameScreen.scoreInTime + GameScreen.BonusLevel
				+ GameScreen.PotLevel + GameScreen.IceBreakLevel + GameScreen.Match4Level + GameScreen.PowersOff
				+ GameScreen.WantedIce + Drawtext.WantedTime + GameScreen.BreakedIce + AlertTimeMode.StopDraw;
	}

	@Test
	public void everyLevelLoadsTheSameConsistentBoardWhateverCameBefore() {
		HashSet<String> kinds = new HashSet<String>();
		for (int level = 1; level <= 130; level++) {
			load(level);
			String first = state();
			// Leftovers that a load has to overwrite, set between the first load and the reloads.
			GameScreen.BreakedIce = 9;
			GameScreen.levelFruite[0] = 9;
			GameScreen.treasureAvailable = true;
			// Both 44 and 24 are coin levels, so their special flags are left behind before the
			// level is loaded again, twice.
			load(level % 2 == 0 ? 44 : 24);
			load(level);
			load(level);
			assertEquals("level " + level, first, state());

			int backStones = 0;
			for (int i = 0; i < GameScreen.rows; i++)
				for (int j = 0; j < GameScreen.cols; j++) {
					// Rows above lowerRow must be 98. Below it, 23 passes (under 66, last digit
					// 3), but 36 fails because its last digit 6 is outside 1 to 5.
					int v = GameScreen.virtualMatrix[i][j];
					assertEquals(GameScreen.mainGameMatrix[i][j], v);
					assertTrue(i < GameScreen.lowerRow ? v == 98
							: v == 9 || v == 19 || v == 29 || v == 66 || v == 99 || v < 66 && v % 10 >= 1 && v % 10 <= 5);
					// Values 10 to 65 carry a back stone, so 19 and 29 count and 9 does not.
					if (i >= GameScreen.lowerRow && v >= 10 && v < 66)
						backStones++;
				}
			assertEquals(backStones, GameScreen.numberOfBackStones);

			// Only a Treasures level has one border entry per column and at least one treasure to
			// find.
			boolean treasures = GameScreen.myGameMode == GameScreen.Treasures;
			assertEquals(treasures ? GameScreen.cols : 0, GameScreen.treasureBorder.size());
			assertEquals(treasures, GameScreen.noOfTreasure1 + GameScreen.noOfTreasure2 > 0);
			for (int j = 0; j < GameScreen.treasureBorder.size(); j++) {
				Vect2 border = GameScreen.treasureBorder.get(j);
				// Entry j belongs to column j; its x is the row.
				assertEquals(j, (int) border.y);
				// the lowest cell that a treasure can reach: below it no cell, or steel
				for (int i = (int) border.x; i < GameScreen.rows; i++)
					assertEquals(i == (int) border.x, GameScreen.mainGameMatrix[i][j] != 99 && GameScreen.mainGameMatrix[i][j] != 66);
			}

			assertTrue(GameScreen.targetScore >= 100);
			HashSet<Integer> pictures = new HashSet<Integer>();
			// Only indexes 0 to 7 are counted, and exactly five distinct ones must be present.
			for (int index : GameScreen.gemsIndex)
				if (index >= 0 && index < 8)
					pictures.add(index);
			assertEquals(5, pictures.size());
			// One to four gems to collect, with no duplicates.
			int listed = GameScreen.gemsToBeCollected.size();
			assertTrue(listed >= 1 && listed <= 4 && new HashSet<Integer>(GameScreen.gemsToBeCollected).size() == listed);

			// A time level has 1 to 300 on its clock, matching Drawtext.targettime; a moves level
			// has 1 to 40 moves and sets StopDraw.
			boolean timed = GameScreen.myGameType == GameScreen.Time;
			assertEquals(timed, GameScreen.myGameTime > 0 && GameScreen.myGameTime == Drawtext.targettime
					&& GameScreen.myGameTime <= 300);
			assertEquals(!timed, GameScreen.moves > 0 && GameScreen.moves <= 40);
			assertEquals(!timed, AlertTimeMode.StopDraw);
			boolean coin = GameScreen.BonusLevel || GameScreen.Match4Level || GameScreen.IceBreakLevel || GameScreen.PotLevel;
			assertEquals(COIN_LEVELS.contains(level), coin);
			assertEquals(GameScreen.PotLevel, GameScreen.PowersOff);
			// a level with no board goal ends on its time alone
			assertEquals(GameScreen.myGameMode == 2, timed && (GameScreen.scoreInTime ^ GameScreen.BonusLevel));
			// For example, WantedTime 2 needs a targettime of at least 180.
			if (GameScreen.IceBreakLevel)
				assertTrue(timed && GameScreen.WantedIce > 0 && Drawtext.targettime >= 60 * (Drawtext.WantedTime + 1));
			// Over all 130 levels, these seven values must make exactly nine combinations.
			kinds.add(GameScreen.myGameType + "" + GameScreen.myGameMode + GameScreen.scoreInTime + GameScreen.BonusLevel
					+ GameScreen.PotLevel + GameScreen.IceBreakLevel + GameScreen.Match4Level);
		}
		assertEquals(9, kinds.size());
	}

	// Ends the loaded level the way GameScreen does once its board is idle: true if it is won.
	private static boolean won() throws Exception {
		// Clears the result flags and counters GameStatus sets, so the previous verdict cannot
		// carry over into this one.
		GameScreen.isLevelCompleteScreen = GameScreen.isLevelFailedScreen = false;
		GameScreen.comscounter = GameScreen.failedscounter = 0;
		GameScreen.canGoFurther = true;
		GameScreen.goalScreenX = -470;
		try {
			// The receiver is the screen; the batch is null and the frame time is 0.
			gameStatus.invoke(screen, null, 0f);
		} catch (InvocationTargetException e) {
			// A failure is tolerated only after a verdict flag has been set, that is, once drawing
			// the banner is what failed.
			if (!GameScreen.isLevelCompleteScreen && !GameScreen.isLevelFailedScreen)
				throw e;
		}
		// Exactly one of won and lost must be set.
		assertTrue(GameScreen.isLevelCompleteScreen != GameScreen.isLevelFailedScreen);
		return GameScreen.isLevelCompleteScreen;
	}

	// Loads the level and plays it to its end with every goal just met.
	private static void reachGoal(int level) {
		load(level);
		// With no moves and no time left, the level is at its end.
		GameScreen.moves = 0;
		GameScreen.myGameTime = 0;
		GameScreen.levelBackStone = GameScreen.numberOfBackStones;
		GameScreen.levelTreasure1 = GameScreen.noOfTreasure1;
		GameScreen.levelTreasure2 = GameScreen.noOfTreasure2;
		GameScreen.levelScore = GameScreen.targetScore;
		// Copies only the first four gem counts.
		System.arraycopy(GameScreen.noOfFruite, 0, GameScreen.levelFruite, 0, 4);
	}

	@Test
	public void backStoneLevelsAreWonWithEveryStoneTheScoreAndTheGems() throws Exception {
		// moves, time, match 4, ice break and pot levels
		for (int level : new int[] { 1, 5, 26, 44, 70 }) {
			reachGoal(level);
			assertTrue("level " + level, won());
			// Each goal is missed by one on a fresh load, and each miss alone must lose.
			GameScreen.levelBackStone--;
			assertFalse(won());
			reachGoal(level);
			GameScreen.levelScore--;
			assertFalse(won());
			reachGoal(level);
			GameScreen.levelFruite[0]--;
			assertFalse(won());
		}
		// level 54 has no back stone: its gems are the goal
		reachGoal(54);
		// Confirms that level 54 has no stones, so only its gems decide.
		assertEquals(0, GameScreen.numberOfBackStones);
		assertTrue(won());
		GameScreen.levelFruite[2]--;
		assertFalse(won());
	}

	@Test
	public void treasureLevelsAreWonWithEveryTreasure() throws Exception {
		for (int level : new int[] { 3, 8, 88 }) {
			reachGoal(level);
			assertTrue(won());
			GameScreen.levelTreasure1--;
			assertFalse(won());
		}
	}

	@Test
	public void scoreInTimeLevelsAreWonOnTheScoreAlone() throws Exception {
		reachGoal(10);
		assertTrue(won());
		GameScreen.levelScore--;
		assertFalse(won());
	}

	@Test
	public void bonusLevelsAreWonWhenTheTimeRunsOut() throws Exception {
		reachGoal(24);
		// A bonus level wins even with a score of zero.
		GameScreen.levelScore = 0;
		assertTrue(won());
	}
}
