package screen;

import com.badlogic.gdx.math.Vector2;

/**
 * The mutable x/y pair that gems, bullets and treasures move by. Most hold pixels; ColorGem and
 * bonusGemsList keep (row, col) in it.
 */
public class Vect2 extends Vector2 {

	public Vect2(float x, float y) {
		super(x, y);
	}

	/**
	 * Sets this to to - from, the way from the first point to the second.
	 */
	public void ReturnDiff(Vect2 from, Vect2 to) {
		set(to).sub(from);
	}

	/**
	 * Scales this to length 1. A zero vector stays zero.
	 */
	public void Normalize() {
		nor();
	}

	/**
	 * Exact match. The movers snap onto their target once they are within one step of it, so an
	 * arrival always gives equal coordinates.
	 */
	public static boolean isTargetReached(Vect2 current, Vect2 target) {
		return current.x == target.x && current.y == target.y;
	}
}
