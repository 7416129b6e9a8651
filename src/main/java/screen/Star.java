package screen;

/**
 * The star won on the score bar: it is drawn scaling px larger than the 15 px bar star on each
 * side, shrinks onto its slot, then clears GameScreen.movingStar.
 */
public class Star {

	// scaling lost per frame
	private static final float STEP = 2;

	public Vect2 current;
	public float scaling;

	public Star(Vect2 current, float scaling) {
		this.current = current;
		this.scaling = scaling;
	}

	public void Movement() {
		scaling -= STEP;
		if (scaling <= 0) {
			scaling = 0;
			GameScreen.movingStar = null;
		}
	}
}
