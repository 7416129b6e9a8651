/*
 * Runs the moving game objects by hand, with no rendering or game loop. Blast bullets, magic-gem
 * bullets, a tweened power icon, the won star and a break animation are each stepped until they
 * land or remove themselves. Every loop is capped, so a mover that never ends fails its assertion
 * instead of hanging. Bullets, the star and animations work through GameScreen's static lists and
 * fields.
 */
package screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

public class MoversTest {

	// A bullet that never lands keeps the board waiting, so touch stays off.
	@Test
	public void blastBulletsLandLeftRightUpAndDownAndLeaveTheirList() {
		// target x, target y, direction (3 left, 2 right, 1 up, 0 down) as the blasts make them
		float[][] moves = { { -58, 300, 3 }, { 622, 300, 2 }, { 100, 648, 1 }, { 100, -48, 0 } };
		// Every bullet starts at (100, 300). Directions 2 and 3 go in the horizontal list, and
		// each shot is taken up to 100 times until the bullet leaves its list.
		for (float[] move : moves) {
			Vect2 current = new Vect2(100, 300), target = new Vect2(move[0], move[1]);
			boolean horizontal = move[2] >= 2;
			ArrayList<VerticalBullet> list = horizontal ? GameScreen.HorizontalBullet
					: GameScreen.VerticalBulletobject;
			VerticalBullet bullet = new VerticalBullet(current, target, 0, 0, 15, (int) move[2], 0);
			list.add(bullet);
			for (int i = 0; i < 100 && list.contains(bullet); i++) {
				bullet.Shooting(false, false, horizontal);
			}
			assertFalse(list.contains(bullet));
			// Leaving the list is not enough: the bullet must also have reached its target.
			assertTrue(Vect2.isTargetReached(current, target));
		}
	}

	@Test
	public void magicGemBulletsLandInEveryDirection() {
		// Four straight offsets and one diagonal, all from (300, 400).
		float[][] offsets = { { -200, 0 }, { 200, 0 }, { 0, 200 }, { 0, -200 }, { -150, -90 } };
		for (float[] offset : offsets) {
			Vect2 target = new Vect2(300 + offset[0], 400 + offset[1]);
			Bullet bullet = new Bullet(new Vect2(300, 400), target, 0, 0, 15, 0, 0, true);
			for (int i = 0; i < 100 && !Vect2.isTargetReached(bullet.current, target); i++) {
				bullet.Movement();
			}
			assertTrue(Vect2.isTargetReached(bullet.current, target));
			assertTrue(bullet.canDelete);
		}
	}

	// GameScreen stops updating the tween only when the icon equals its slot exactly.
	@Test
	public void powerIconTweenEndsExactlyOnItsSlot() {
		// The accessor has to be registered before Tween.to can drive a Particle.
		Tween.registerAccessor(Particle.class, new ParticleAccessor());
		TweenManager manager = new TweenManager();
		Particle particle = new Particle(233 - 21.5f, 407 - 21.5f);
		Tween.to(particle, 3, 1.0f).target(379, 3).start(manager);
		// A one-second tween at 60 updates a second needs about 60 steps; 200 is the cap.
		for (int i = 0; i < 200 && !(particle.getX() == 379 && particle.getY() == 3); i++) {
			manager.update(1 / 60f);
		}
		assertTrue(particle.getX() == 379 && particle.getY() == 3);
	}

	@Test
	public void wonStarShrinksOntoTheBarAndClearsItself() {
		// InterSectWithBar clears star slot 0 and puts a moving star in GameScreen.movingStar.
		GameScreen.screenW = 480;
		GameScreen.starImage[0] = 1;
		Bullet.InterSectWithBar(100);
		Star star = GameScreen.movingStar;
		assertEquals(0, GameScreen.starImage[0]);
		for (int i = 0; i < 1000 && GameScreen.movingStar != null; i++) {
			GameScreen.movingStar.Movement();
		}
		// The star removes itself once its movement finishes, with its scaling at exactly 0.
		assertNull(GameScreen.movingStar);
		assertEquals(0, star.scaling, 0);
	}

	@Test
	public void breakAnimationPlaysItsFramesThenLeavesTheList() {
		Animation animation = new Animation(6, 10, 20, "chainanim");
		GameScreen.listOfAnimations.add(animation);
		int updates = 0;
		while (GameScreen.listOfAnimations.contains(animation) && updates < 1000) {
			animation.Update();
			updates++;
		}
		assertFalse(GameScreen.listOfAnimations.contains(animation));
		// It must take at least six updates before leaving the list.
		assertTrue(updates >= 6);
	}
}
