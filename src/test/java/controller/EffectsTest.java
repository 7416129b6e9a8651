/*
 * Drives Fade and ScaleAnimation frame by frame, as the screens do, with no GL context. The fade
 * test records the batch tint through a proxy Batch.
 */
package controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;

import org.junit.Test;

import com.badlogic.gdx.graphics.g2d.Batch;

public class EffectsTest {

	// Menu_Screen.render's order: Update, the switch check, then FadeOut(true) once 0.5 s have
	// passed since Play.
	@Test
	public void menuOpensTheMapOnlyOnceTheFadeOutHasReachedBlack() {
		float[] brightness = new float[1];
		// Every proxy method does nothing and returns null; only setColor's red value is kept,
		// which Fade sets to the brightness.
		Batch batch = (Batch) Proxy.newProxyInstance(Batch.class.getClassLoader(),
				new Class<?>[] { Batch.class }, (proxy, method, args) -> {
					if (method.getName().equals("setColor") && args.length == 4) {
						brightness[0] = (Float) args[0];
					}
					return null;
				});
		// Brightness climbs 1/70 a frame to about 31/70 by frame 30. FadeOut(true) then reverses
		// it, so it reaches 0 near frame 61, well past 40.
		Fade fade = new Fade(70, "fadein");
		int frame = 0;
		boolean switched = false;
		for (; frame < 1000 && !switched; frame++) {
			fade.Update(batch);
			switched = !fade.FadeOutGoingOn() && frame >= 30;
			if (frame >= 30) {
				fade.FadeOut(true);
			}
		}
		assertTrue(switched);
		assertTrue(frame > 40);
		assertEquals(0, brightness[0], 0);
	}

	// GameScreen stops the coin pulse after one cycle, and a match starts it again.
	@Test
	public void coinPulseRunsOneCycleAndRestartsOnSetUpdate() {
		// From 0.8, seven 0.03 steps reach the 1 cap, and seven more clamp back to exactly 0.8.
		// That completes the cycle, and the loop freezes the scale there.
		ScaleAnimation coin = new ScaleAnimation(0.03f, 0.03f, 0.8f, 0.8f);
		float largest = 0;
		for (int i = 0; i < 100; i++) {
			coin.update();
			largest = Math.max(largest, coin.getScaleX());
			if (coin.isOneCycleCompleted()) {
				coin.setUpdate(false);
			}
		}
		assertEquals(1, largest, 0);
		assertEquals(0.8f, coin.getScaleX(), 0);
		coin.setUpdate(true);
		assertFalse(coin.isOneCycleCompleted());
		coin.update();
		assertTrue(coin.getScaleX() > 0.8f);
	}
}
