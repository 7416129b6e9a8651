package screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static screen.GameDriver.*;

import java.util.List;
import java.util.function.BiPredicate;

import org.junit.After;
import org.junit.Test;

import com.badlogic.gdx.math.MathUtils;

import controller.Assets;

/**
 * Plays levels through GameScreen's own input handler: boards are laid out in the statics once the
 * level is in, then gems are dragged and powers dropped as a player does.
 */
public class PlayJobsTest {

	// rows 8..15 with no line of three; a letter is the same gem on a back stone (a = 11)
	private static final String[] BASE = { "41352413", "52413524", "13524135", "24135241", "35241352",
			"41352413", "52413524", "13524135" };

	private static void open(int level, int coins) {
		start();
		gl(() -> GameScreen.levelcoin = coins);
		openLevel(level);
		frames(2);
	}

	// edits "row col gem", back stones where stone(row, col) holds, specials {row, col, type}
	private static void board(BiPredicate<Integer, Integer> stone, String[] edits, int[]... specials) {
		gl(() -> {
			for (int i = 8; i < 16; i++)
				for (int j = 0; j < 8; j++) {
					GameScreen.virtualMatrix[i][j] = BASE[i - 8].charAt(j) - '0' + (stone.test(i, j) ? 10 : 0);
					GameScreen.gemsTypeMatrix[i][j] = GameScreen.SimpleGem;
				}
			for (String edit : edits) {
				String[] e = edit.split(" ");
				int i = Integer.parseInt(e[0]), j = Integer.parseInt(e[1]);
				GameScreen.virtualMatrix[i][j] += Integer.parseInt(e[2]) - GameScreen.virtualMatrix[i][j] % 10;
			}
			for (int[] s : specials)
				GameScreen.gemsTypeMatrix[s[0]][s[1]] = s[2];
			GameScreen.numberOfBackStones = 64;
			GameScreen.levelBackStone = 0;
		});
	}

	private static void swap(int row, int col, int row2, int col2) {
		dragGem(row, col, row2, col2);
		settle();
	}

	private static void settle() {
		frames(3);
		waitFor(() -> GameScreen.canDetectTouch && GameScreen.gemsToBeDeleted.isEmpty()
				&& GameScreen.listOfMovingTreasure.isEmpty() && !GameScreen.canShootTimer, 30);
	}

	private static void power(int index, int toX, int toY) {
		touchDown(63 + 90 * index, 107);
		drag(toX, toY);
		touchUp(toX, toY);
		settle();
	}

	// true when no back stone is left where the predicate holds and at least that many were counted
	private static boolean cleared(BiPredicate<Integer, Integer> region) {
		return gl(() -> {
			int cells = 0;
			for (int i = 8; i < 16; i++)
				for (int j = 0; j < 8; j++)
					if (region.test(i, j)) {
						cells++;
						if (GameScreen.virtualMatrix[i][j] / 10 == 1)
							return false;
					}
			return GameScreen.levelBackStone >= cells;
		});
	}

	private static String rows() {
		return gl(() -> {
			StringBuilder s = new StringBuilder();
			for (int i = 8; i < 16; i++)
				for (int j = 0; j < 8; j++)
					s.append(GameScreen.virtualMatrix[i][j]).append(',');
			return s.toString();
		});
	}

	@After
	public void leave() {
		gl(() -> {
			Menu_Screen.Sound = false;
			Assets.gameMusic.stop();
			game.setScreen(new Menu_Screen(game));
		});
	}

	@Test
	public void goalPanelThenAMatchClearsCascadesRefillsAndScoresAndANonMatchSwapsBack() {
		open(1, 0);
		// 3 3 _ in row 12 takes the 3 from (13,2); what falls in column 0 then lines up 2 2 2
		board((i, j) -> j == 0 && (i == 13 || i == 14), new String[] { "12 1 3", "13 0 2", "14 0 2" });
		String before = rows();
		swap(8, 0, 8, 1);
		assertEquals(before, rows());
		assertEquals(25, (int) gl(() -> GameScreen.moves));
		swap(13, 2, 12, 2);
		assertEquals(24, (int) gl(() -> GameScreen.moves));
		assertTrue(cleared((i, j) -> j == 0 && (i == 13 || i == 14)));
		assertFalse(rows().contains("98,"));
		waitFor(() -> GameScreen.levelScore >= 60 && GameScreen.listOfPointsMove.isEmpty(), 10);
	}

	@Test
	public void fourFiveAndCrossedMatchesMakeTheBlastersTheMagicGemAndTheBomb() {
		open(1, 0);
		String[][] edits = { { "12 0 5", "12 1 5", "12 3 5", "13 2 5" }, { "9 2 5", "10 2 5", "12 2 5", "11 3 5" },
				{ "12 0 4", "12 1 4", "12 3 4", "12 4 4", "13 2 4" }, { "12 0 1", "12 1 1", "11 2 1", "10 2 1", "13 2 1" } };
		int[] made = { GameScreen.VerticalGem, GameScreen.HorizontalGem, GameScreen.ColorGem, GameScreen.BombGem };
		for (int k = 0; k < 4; k++) {
			board((i, j) -> false, edits[k]);
			int row = k == 1 ? 11 : 12, type = made[k];
			dragGem(k == 1 ? 11 : 13, k == 1 ? 3 : 2, row, 2);
			waitFor(() -> GameScreen.gemsTypeMatrix[row][2] == type, 5);
			settle();
		}
	}

	@Test
	public void matchedSpecialsClearTheirColumnRowThreeByThreeAndColour() {
		open(1, 0);
		int[] types = { GameScreen.VerticalGem, GameScreen.HorizontalGem, GameScreen.BombGem };
		for (int type : types) {
			BiPredicate<Integer, Integer> region = type == GameScreen.VerticalGem ? (i, j) -> j == 3
					: type == GameScreen.HorizontalGem ? (i, j) -> i == 12 : (i, j) -> Math.abs(i - 12) <= 1 && Math.abs(j - 3) <= 1;
			// the special at (12,3) holds a 4; the 4 dropped into (12,5) lines it up
			board(region, new String[] { "12 4 4", "11 5 4" }, new int[] { 12, 3, type });
			swap(11, 5, 12, 5);
			assertTrue("type " + type, cleared(region));
		}
		BiPredicate<Integer, Integer> ones = (i, j) -> BASE[i - 8].charAt(j) == '1' && !(i == 12 && j == 4);
		board(ones, new String[] { "14 7 3" }, new int[] { 12, 3, GameScreen.ColorGem });
		swap(12, 3, 12, 4);
		assertTrue(cleared(ones));
	}

	// The magic gem swapped with a special turns up to five gems of the special's colour into
	// specials that go off; the timer gem counts as a special from either side of the swap.
	@Test
	public void magicGemSwappedWithASpecialTurnsGemsOfItsColourIntoSpecials() {
		open(1, 0);
		// the column blaster at (12,4) is a 1; the 1s outside its column carry back stones
		board((i, j) -> BASE[i - 8].charAt(j) == '1' && j != 4, new String[] { "14 7 3" },
				new int[] { 12, 3, GameScreen.ColorGem }, new int[] { 12, 4, GameScreen.VerticalGem });
		swap(12, 3, 12, 4);
		assertTrue(gl(() -> GameScreen.levelBackStone) >= 5);

		open(5, 0);
		board((i, j) -> true, new String[] { "14 7 3" }, new int[] { 12, 3, GameScreen.ColorGem },
				new int[] { 12, 4, GameScreen.TimerGems });
		swap(12, 4, 12, 3);
		assertTrue(gl(() -> GameScreen.levelBackStone) > 0);
	}

	@Test
	public void powersDroppedOnTheBoardDoTheirEffectAndCostTheirCoins() {
		open(1, 1500);
		BiPredicate<Integer, Integer> stones = (i, j) -> i < 15;
		List<BiPredicate<Integer, Integer>> effect = List.of((i, j) -> i == 11 && j == 3,
				(i, j) -> Math.abs(i - 11) <= 1 && Math.abs(j - 3) <= 1, (i, j) -> i == 11,
				(i, j) -> j == 3 && stones.test(i, j));
		int[] coins = { 1400, 1200, 900, 500 };
		for (int k = 0; k < 4; k++) {
			board(stones, new String[] { "14 7 3" });
			power(k, cellX(3), cellY(11));
			assertTrue("power " + k, cleared(effect.get(k)));
			assertEquals(coins[k], (int) gl(() -> GameScreen.levelcoin));
		}
		power(4, 187, 747);
		assertEquals(35, (int) gl(() -> GameScreen.moves));
		assertEquals(0, (int) gl(() -> GameScreen.levelcoin));
	}

	@Test
	public void powersWantTheirCoinsAndACellToFallOn() {
		open(1, 150);
		board((i, j) -> true, new String[] { "14 7 3" });
		// truck needs 200; the shovel dropped off the board flies back and costs nothing
		power(1, cellX(3), cellY(11));
		power(0, 240, 700);
		for (long end = System.currentTimeMillis() + 1500; System.currentTimeMillis() < end;)
			frames(1);
		assertEquals(150, (int) gl(() -> GameScreen.levelcoin));
		assertEquals(0, (int) gl(() -> GameScreen.levelBackStone));
		power(0, cellX(3), cellY(11));
		assertEquals(50, (int) gl(() -> GameScreen.levelcoin));
		assertTrue(cleared((i, j) -> i == 11 && j == 3));
	}

	@Test
	public void aTimerGemHitByABombABlasterOrTheShovelAddsFifteenSecondsAndKeepsItsBackStoneCount() {
		open(5, 100);
		int[] target = { gl(() -> Drawtext.targettime) };
		// bomb at (12,3) beside the timer gem; column blaster at (12,3) below it; the shovel on it
		int[][] timers = { { 12, 2, GameScreen.BombGem }, { 9, 3, GameScreen.VerticalGem }, { 11, 3, 0 } };
		for (int[] t : timers) {
			board((i, j) -> i == t[0] && j == t[1], new String[] { "12 4 4", "11 5 4" },
					new int[] { t[0], t[1], GameScreen.TimerGems }, new int[] { 12, 3, t[2] == 0 ? GameScreen.SimpleGem : t[2] });
			if (t[2] == 0)
				power(0, cellX(3), cellY(11));
			else
				swap(11, 5, 12, 5);
			target[0] += 15;
			assertEquals(target[0], (int) gl(() -> Drawtext.targettime));
			assertEquals(1, (int) gl(() -> GameScreen.levelBackStone));
		}
	}

	// A stone keeps its own flight when another is thrown, and each piece that drops into the
	// pot pays one coin.
	@Test
	public void stonesFlyOnTheirOwnPathsAndEachPieceInThePotPaysOnce() {
		open(54, 0);
		// the pieces scatter by MathUtils.random; this seed drops some of them into the pot
		gl(() -> MathUtils.random.setSeed(7));
		ProjectileMotion first = gl(() -> new ProjectileMotion(Assets.blue, "Assets.blue", ProjectileMotion.PotValue, 220, 300, 20, 3));
		gl(() -> {
			for (int k = 0; k < 10; k++)
				first.Update();
		});
		float y = first.position.y;
		gl(() -> new ProjectileMotion(Assets.blue, "Assets.blue", 0, 100, 600, 20, 3).Update());
		assertEquals(y, first.position.y, 0);

		gl(() -> GameScreen.listOfProjectileStone.add(first));
		waitFor(() -> GameScreen.listOfProjectileStone.isEmpty(), 20);
		int coins = gl(() -> GameScreen.levelcoin);
		assertTrue("coins " + coins, coins > 0 && coins <= 5);
	}

	@Test
	public void bonusLevelMatchesPayCoinsWithSoundEffectsOff() {
		start();
		gl(() -> Menu_Screen.Sound = true);
		open(24, 0);
		board((i, j) -> false, new String[] { "12 1 3" });
		swap(13, 2, 12, 2);
		assertTrue(gl(() -> GameScreen.levelcoin) >= 2);
	}

	@Test
	public void theClockStopsAtZeroAfterAStallAndEndsTheLevel() {
		open(5, 0);
		gl(() -> Drawtext.start_main -= GameScreen.myGameTime + 5);
		waitFor(() -> GameScreen.showFinalTryText || GameScreen.canFinalTry, 10);
		assertEquals(0, (int) gl(() -> GameScreen.myGameTime));
	}

	@Test
	public void iceBreakBonusIsPaidOnlyWithinTheWantedMinutes() {
		for (int late = 0; late < 2; late++) {
			open(44, 0);
			int lateBy = late;
			gl(() -> Drawtext.start_main -= lateBy * (Drawtext.WantedTime * 60 + 1));
			frames(2);
			gl(() -> GameScreen.BreakedIce = GameScreen.WantedIce);
			frames(2);
			assertEquals(late == 0 ? 100 : 0, (int) gl(() -> GameScreen.levelcoin));
		}
	}
}
