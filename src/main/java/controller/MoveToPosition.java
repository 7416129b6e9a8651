package controller;

/**
 * Moves the offset X, Y from 0 toward (final - initial) in fixed per-frame steps. Each axis
 * finishes on its own and sets its arrivedX or arrivedY flag.
 */
public class MoveToPosition {

	public float X, Y;

	private float initialX, initialY, finalX, finalY;
	private int maxSpeed = 10000;
	private boolean movingX, movingY, arrivedX, arrivedY;
	private int steps;
	private int countX, countY;

	public MoveToPosition() {
		steps = maxSpeed / 10;
	}

	public void Move2Position(float initialX, float initialY, float finalX,
			float finalY, int speed) {
		this.initialX = initialX;
		this.initialY = initialY;
		this.finalX = finalX;
		this.finalY = finalY;
		movingX = true;
		movingY = true;
		arrivedX = false;
		arrivedY = false;
		countX = 0;
		countY = 0;
		// speed must lie in 1..10000. Example: speed 200 gives 50 steps of (240 - 215) / 50 = 0.5
		// each, so X ends at -25; a speed that does not divide 10000 takes fewer, larger steps
		// that still add up to the whole distance. X and Y are not reset here, so offsets from an
		// earlier move carry over.
		steps = maxSpeed / speed;
	}

	public void update() {
		Xmove();
		Ymove();
	}

	public void update(int speed) {
		steps = maxSpeed / speed;
		Xmove();
		Ymove();
	}

	private void Xmove() {
		if (movingX) {
			X -= (initialX - finalX) / steps;
			countX++;
			arrivedX = false;
		}
		if (countX >= steps) {
			movingX = false;
			countX = 0;
			arrivedX = true;
		}
	}

	private void Ymove() {
		if (movingY) {
			Y -= (initialY - finalY) / steps;
			countY++;
			arrivedY = false;
		}
		if (countY >= steps) {
			movingY = false;
			countY = 0;
			arrivedY = true;
		}
	}


	/**
	 * Reading a true result clears both flags, so arrival is reported only once.
	 */
	public boolean isReached() {
		boolean value = false;
		if (arrivedX && arrivedY) {
			arrivedX = false;
			arrivedY = false;
			value = true;
		}
		return value;

	}

	public boolean isMoving(){
		return movingX && movingY;
	}
}
