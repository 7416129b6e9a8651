/*
 * Draws the in-game HUD: level, score, coins, mode counters, and either the moves left or a time
 * readout. drawTime keeps a wall-clock counter in static fields that leaves out paused spans.
 * BackPress adjusts this counter on resume through second, targettime and activitygap. The shown
 * time comes from GameScreen.myGameTime, and the ice-break bonus is checked against it on each
 * draw.
 */
package screen;

import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import controller.Assets;

public class Drawtext {

	/**
	 * These fields are static, so the clock outlives any instance and is shared with other
	 * screens; all values are whole seconds.
	 */
	public static long start_main = 0, second = 0, minut = 0, hour = 0,
			total_gap = 0, activitygap = 0, apausetime = 0,apauseendtime=0;
	public static long start_paused_time = 0;
	public static boolean activitypause, ispaused;

	public static int WantedTime;
	static int targettime;

	public Drawtext() {

	}

	public void drawlevelandmovetext(SpriteBatch batch, TextureRegion backStoneIcon, TextureRegion pauseIcon) {

		Assets.font1.getData().setScale(0.2f);
		Assets.font1.draw(batch, "Level: ", 5, 765);
		Assets.font1.draw(batch, "" + GameScreen.levelno, 75, 765);

		if (GameScreen.BonusLevel) {
			// The coin text pulses with the coin animation at a quarter of its x scale, then goes
			// back to 0.2.
			Assets.font1.getData().setScale(GameScreen.coinAnimation.getScaleX() / 4);
			Assets.font1.draw(batch, "" + GameScreen.levelcoin, 230, 745);
			Assets.font1.getData().setScale(0.2f);
		}

		if (GameScreen.myGameMode == GameScreen.BackStones) {
			batch.draw(backStoneIcon, 395, 685, 20, 20);
			Assets.font1.draw(batch, " " + GameScreen.levelBackStone + " / "
					+ GameScreen.numberOfBackStones, 425, 700);
		} else if (GameScreen.myGameMode == GameScreen.Treasures) {
			batch.draw(GameScreen.textTreasures[GameScreen.treasureIndex[0]], 390,
					685, 25, 25);
			Assets.font1.draw(batch, GameScreen.levelTreasure1 + " / "
					+ GameScreen.noOfTreasure1, 395, 680);
			batch.draw(GameScreen.textTreasures[GameScreen.treasureIndex[1]], 440,
					685, 25, 25);
			Assets.font1.draw(batch, GameScreen.levelTreasure2 + " / "
					+ GameScreen.noOfTreasure2, 440, 680);
		}

		Assets.font1.draw(batch, "Score: ", 5, 735);
		Assets.font1.draw(batch, "" + GameScreen.levelScore, 15, 692);

		batch.draw(pauseIcon, 422, 742, 40, 40);

		if (GameScreen.myGameType == GameScreen.Moves) {
			Assets.font1.draw(batch, "Moves: ", 125, 785);
			Assets.font1.draw(batch, "" + GameScreen.moves, 225, 783);
			// The coin count is right-aligned so it ends at x 400, measured at the current font
			// scale.
			Assets.font1.draw(batch,GameScreen.levelcoin + "", 400- new GlyphLayout(Assets.font1, GameScreen.levelcoin + "").width,780);
		} else
			drawTime(batch);
		Assets.font1.draw(batch,GameScreen.levelcoin + "", 400- new GlyphLayout(Assets.font1, GameScreen.levelcoin + "").width,780);
		Assets.font1.getData().setScale(0.2f);

	}

	public void drawTime(SpriteBatch batch) {

		if (GameScreen.isTimeStart) {
			// The start time is taken once, on the first draw after isTimeStart is set.
			start_main = System.currentTimeMillis() / 1000;
			GameScreen.isTimeStart = false;
		}
		if (GameScreen.canShowTimer) {
			if (GameScreen.islevelCompleted || GameScreen.isLevelFailed
					|| GameScreen.backbuttonpress || activitypause
					|| !GameScreen.isUpdate) {
				// remember when the pause began so it can be left out of the elapsed time
				if (GameScreen.isTimeGap&&!activitypause) {
					start_paused_time = System.currentTimeMillis() / 1000;
					GameScreen.isTimeGap = false;
					ispaused = true;
				}
			} else {
				// Example: a start of 1000, a pause from 1010 to 1030 and a current time of 1100
				// give 80 seconds, stored as minut 1 and second 20.
				long nowSeconds = (System.currentTimeMillis() / 1000);
				// A pause gap is added once, on the first running draw after the pause began.
				if (ispaused) {
					long pauseGap = nowSeconds - start_paused_time;
					total_gap = total_gap + pauseGap;
					ispaused = false;
				}
				second = nowSeconds - start_main - total_gap;
				minut = second / 60;
				second = second - minut * 60;
				hour = minut / 60;
				minut = minut - hour * 60;
			}
		}
		DisplayString(batch);
	}

	private void DisplayString(SpriteBatch batch) {
		String time;
		// Example: myGameTime 125 gives min 2, sec 5 and the text 02:05.
		int min = GameScreen.myGameTime / 60;
		int sec = GameScreen.myGameTime - min * 60;
		if (min < 10) {
			if (sec > 9)
				time = "0" + min + ":" + sec;
			else
				time = "0" + min + ":0" + sec;
		} else {
			if (sec > 9)
				time = min + ":" + sec;
			else
				time = min + ":0" + sec;
		}

		Assets.font1.draw(batch, "Time:", 135, 785);
		Assets.font1.draw(batch, time, 215, 783);
		
		if (GameScreen.IceBreakLevel) {
			// Example: targettime 300 and WantedTime 2 pay out only while 3 minutes or more
			// show, within the first 2 minutes, and enough ice is broken. Clearing IceBreakLevel
			// means the 100 coins are paid once.
			if (min >= targettime / 60 - WantedTime) {
				if (GameScreen.WantedIce <= GameScreen.BreakedIce) {
					GameScreen.IceBreakLevel = false;
					GameScreen.levelcoin += 100;
				}
			}
		}

	}

}
