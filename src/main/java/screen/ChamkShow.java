package screen;

/**
 * Where a sparkle plays over a cleared ice cell: x is the cell's right edge and y its bottom, col
 * and row the cell (row counted from the bottom).
 */
public class ChamkShow {

	public float x, y;
	public int col, row;

	public ChamkShow(float x, float y, int col, int row) {
		this.x = x;
		this.y = y;
		this.col = col;
		this.row = row;
	}
}
