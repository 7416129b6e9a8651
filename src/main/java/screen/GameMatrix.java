package screen;

import controller.AlertTimeMode;

/**
 * The 130 levels, made by a rule over the level number. Each level has a kind: S moves and back
 * stones, T moves and treasures, C time and back stones, D time and treasures, E score in time,
 * and on the coin levels named on the help page B bonus, M match 4, I ice break and P pot. The
 * tier (levels 1-26, 27-52, ...) picks the layers on the back stones and the blockers in the
 * bottom row. Every call sets all of the level's fields, so calling it twice gives the same level.
 */
public class GameMatrix {

	private static final String KINDS = "SSTSCSTDSE";
	private static final int[] COIN_LEVELS = { 24, 26, 44, 50, 54, 60, 62, 70, 79, 110 };
	private static final String COIN_KINDS = "BMIBPMIPBI";
	// Back-stone shapes over rows 8..15: one byte a row from row 8 down, high bit = column 0.
	private static final long[] SHAPES = { 0x000000000000FFFFL, 0x00003C3C3C3C0000L, 0x8142241818244281L,
			0x0000000000FFFFFFL, 0xFF818181818181FFL, 0x181818FFFF181818L, 0xAA55AA55AA55AA55L,
			0x00000000FFFFFFFFL };
	// Layer (tens digit) of a back-stone cell per tier, by (row + column) % 4: 1 back stone, 2 blue
	// stone, 4 ice, 5 chain. Ice never touches ice, so a burst beside it can always be made.
	private static final String[] LAYERS = { "1111", "1211", "1215", "1415", "2415" };
	// Clears a cell needs, by its tens digit.
	private static final String WORK = "012232";

	public void levelMatrix(short level) {
		int tier = (level - 1) / 26;
		int coin = java.util.Arrays.binarySearch(COIN_LEVELS, level);
		char kind = coin >= 0 ? COIN_KINDS.charAt(coin) : KINDS.charAt((level - 1) % KINDS.length());
		boolean timed = "CDEBI".indexOf(kind) >= 0, treasures = kind == 'T' || kind == 'D';
		long shape = kind == 'I' ? SHAPES[4]
				: "SCMP".indexOf(kind) < 0 || level == 54 ? 0 : SHAPES[(level - 1) % SHAPES.length];
		String layers = kind == 'I' ? "4141" : LAYERS[tier];

		// rows 0..7 are the refill rows; the board's blockers sit in the bottom row only, where
		// they hold up no falling gem. CreateRandomMatrix rolls the colour of every gem cell.
		int backStones = 0, ice = 0, work = 0;
		for (int i = 0; i < GameScreen.rows; i++) {
			for (int j = 0; j < GameScreen.cols; j++) {
				int cell = GameScreen.Blank;
				if (i >= GameScreen.lowerRow) {
					boolean back = (shape >>> ((GameScreen.rows - 1 - i) * 8 + 7 - j) & 1) != 0;
					cell = (back ? layers.charAt((i + j) % 4) - '0' : 0) * 10 + GameScreen.Gems1;
					if (i == GameScreen.rows - 1 && tier >= 2 && (j == 3 || j == 4))
						cell = tier == 4 ? 66 : back ? GameScreen.BackStoneFullStone : GameScreen.Stone;
					if (i == GameScreen.rows - 1 && tier >= 3 && (j == 0 || j == GameScreen.cols - 1))
						cell = GameScreen.Nothing;
					if (cell >= GameScreen.BackStone && cell < 66) {
						backStones++;
						work += WORK.charAt(cell / 10) - '0';
					}
					if (cell / 10 == 4)
						ice++;
				}
				GameScreen.mainGameMatrix[i][j] = cell;
			}
		}
		GameScreen.numberOfBackStones = backStones;

		GameScreen.myGameType = timed ? GameScreen.Time : GameScreen.Moves;
		// mode 2 has no board goal: score in time and bonus levels end on their time alone
		GameScreen.myGameMode = treasures ? GameScreen.Treasures : kind == 'E' || kind == 'B' ? 2 : GameScreen.BackStones;
		int total = treasures ? (kind == 'T' ? 1 + tier / 3 : 1 + (tier + 1) / 2) : 0;
		GameScreen.noOfTreasure1 = (total + 1) / 2;
		GameScreen.noOfTreasure2 = total / 2;
		GameScreen.moves = timed ? 0 : treasures ? 26 + 7 * total : Math.max(25, Math.min(40, 15 + work / 2));
		GameScreen.myGameTime = !timed ? 0 : kind == 'E' ? 120 : kind == 'B' ? 90 : kind == 'I' ? 180
				: treasures ? 60 + 50 * total : Math.min(240, 100 + work * 2) / 10 * 10;
		Drawtext.targettime = GameScreen.myGameTime;
		GameScreen.targetScore = kind == 'B' ? 1000 : kind == 'E' ? 1500 + 500 * tier : 1000 + 300 * tier;

		GameScreen.scoreInTime = kind == 'E';
		GameScreen.BonusLevel = kind == 'B';
		GameScreen.Match4Level = kind == 'M';
		GameScreen.PotLevel = kind == 'P';
		GameScreen.PowersOff = kind == 'P';
		GameScreen.IceBreakLevel = kind == 'I';
		GameScreen.WantedIce = kind == 'I' ? ice / 2 : 0;
		Drawtext.WantedTime = kind == 'I' ? 1 : 0;
		GameScreen.BreakedIce = 0;
		GameScreen.Match3 = GameScreen.Match4 = GameScreen.Match5 = false;
		AlertTimeMode.StopDraw = !timed;

		// the treasure is collected on the lowest cell of each column that it can reach
		GameScreen.treasureAvailable = false;
		GameScreen.treasureBorder.clear();
		for (int j = 0; treasures && j < GameScreen.cols; j++) {
			int i = GameScreen.rows - 1;
			while (GameScreen.mainGameMatrix[i][j] == GameScreen.Nothing || GameScreen.mainGameMatrix[i][j] == 66)
				i--;
			GameScreen.treasureBorder.add(new Vect2(i, j));
		}
		GameScreen.treasureIndex[0] = level % 4;
		GameScreen.treasureIndex[1] = (level + 1) % 4;

		// five different gem pictures; only the listed colours score, and on pot levels colours
		// 1, 3 and 5 have pictures in both halves of the pot
		for (int c = 0; c < GameScreen.gemsIndex.length; c++)
			GameScreen.gemsIndex[c] = (c + level) % 8;
		GameScreen.gemsToBeCollected.clear();
		for (int k = 0; k < 4; k++) {
			if (k < (tier < 2 ? 4 : 3))
				GameScreen.gemsToBeCollected.add("1352".charAt(k) - '0');
			GameScreen.noOfFruite[k] = k >= GameScreen.gemsToBeCollected.size() || kind == 'E' || kind == 'B' ? 0
					: timed ? GameScreen.myGameTime / 8 : GameScreen.moves * 2 / 5;
			GameScreen.levelFruite[k] = 0;
			GameScreen.tickSprite[k] = false;
		}
	}
}
