package screen;

/**
 * A magic gem that is firing: position holds (row, col) as (x, y), and colorGemNumber ties it to
 * the bullets it shot.
 */
public class ColorGem {

	public Vect2 position;
	public int color;
	public int colorGemNumber;

	public ColorGem(Vect2 position, int color, int colorGemNumber) {
		this.position = position;
		this.color = color;
		this.colorGemNumber = colorGemNumber;
	}
}
