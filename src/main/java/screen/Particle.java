package screen;

/**
 * The power icon flying back to its slot. The position stays a float, because GameScreen stops
 * the tween when it equals the target exactly.
 */
public class Particle {

	private float x, y;

	public Particle(float x, float y) {
		setPosition(x, y);
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}
}
