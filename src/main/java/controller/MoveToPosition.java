package controller;

/**
 * Moves the offset X, Y from 0 toward (final - initial) in fixed per-frame steps. Each axis
 * finishes on its own and sets its Target flag.
 */
public class MoveToPosition {

	public float X, Y;

	private float initialX, initialY, finalX, finalY;
	private int speed, cos = 10000;
	private boolean Reached, Reached1, Target, Target1;
	private int Result;
	private int countX, countY;

	public MoveToPosition() {
		Result = cos / 10;
	}

	public void Move2Position(float initialX, float initialY, float finalX,
			float finalY, int speed) {
		this.initialX = initialX;
		this.initialY = initialY;
		this.finalX = finalX;
		this.finalY = finalY;
		this.speed = speed;
		Reached = true;
		Reached1 = true;
		Target = false;
		Target1 = false;
		countX = 0;
		countY = 0;
		// speed must lie in 1..10000. Example: speed 200 gives 50 steps of (240 - 215) / 50 = 0.5
		// each, so X ends at -25; a speed that does not divide 10000 takes fewer, larger steps
		// that still add up to the whole distance. X and Y are not reset here, so offsets from an
		// earlier move carry over.
		Result = cos / speed;
	}

	public void update() {
		Xmove();
		Ymove();
	}

	public void update(int speed) {
		this.speed = speed;
		Result = cos / speed;
		Xmove();
		Ymove();
	}

	private void Xmove() {
		if (Reached) {
			X -= (initialX - finalX) / Result;
			countX++;
			Target = false;
		}
		if (countX >= Result) {
			Reached = false;
			countX = 0;
			Target = true;
		}
	}

	private void Ymove() {
		if (Reached1) {
			Y -= (initialY - finalY) / Result;
			countY++;
			Target1 = false;
		}
		if (countY >= Result) {
			Reached1 = false;
			countY = 0;
			Target1 = true;
		}
	}


	/**
	 * Reading a true result clears both flags, so arrival is reported only once.
	 */
	public boolean isReached() {
		boolean value = false;
		if (Target && Target1) {
			Target = false;
			Target1 = false;
			value = true;
		}
		return value;

	}

	public boolean isMoving(){
		return Reached && Reached1;
	}
}
