/*
 * Moves one projectile step by step from a start point to an end point, drawing it each frame and
 * acting on the gems it passes over. Shooting drives it: it advances the position through
 * NewMovement, then either removes the bullet from the shared HorizontalBullet or
 * VerticalBulletobject list once the end is reached, or scans the shared gemsToBeDeleted list for
 * hits. Board state (gem lists, type matrix, flags, textures) is static on GameScreen and
 * Menu_Screen, so bullets affect one another through it.
 */
package screen;

import static controller.Assets.connect_1;
import static controller.Assets.match;
import static screen.GameScreen.HorizontalBullet;
import static screen.GameScreen.VerticalBulletobject;
import static screen.GameScreen.canFinalTry;
import static screen.GameScreen.canShoot;
import static screen.GameScreen.gemsToBeDeleted;
import static screen.GameScreen.gemsTypeMatrix;
import static screen.GameScreen.matblockheight;
import static screen.GameScreen.mc;
import static screen.Menu_Screen.Sound;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;

public class VerticalBullet {
	/**
	 * delay counts calls up to 5; index is an animation frame kept in the range 5 to 9 and
	 * advanced by Update.
	 */
	private int delay = 0;
	private int index = 5;
	/**
	 * The constructor replaces current and finals with the caller's own vector objects, so
	 * movement writes into the Vect2 passed as inCurrent.
	 */
	private Vect2 current = new Vect2(0, 0);
	private Vect2 finals = new Vect2(0, 0);
	/**
	 * Scratch vector reused on every movement step.
	 */
	private Vect2 diff = new Vect2(0, 0);
	/**
	 * The cell this bullet belongs to; Shooting matches gems by it, and the isIn scans compare it
	 * across bullets.
	 */
	private int rowIndex;
	private int colIndex;
	private float speed;
	private int direction;
	private int imageIndex;
	/**
	 * Set once the bullet reaches finals and never reset.
	 */
	private boolean canDelete;
	private boolean verticalShoot;
	private boolean horizontalShoot;
	/**
	 * The GameScreen whose blast and special-gem methods a hit calls.
	 */
	private GameScreen instance = new GameScreen();

	public VerticalBullet(Vect2 inCurrent, Vect2 inFinal, int row, int col,
			float speed, int direction, int imageIndex) {
		this.current = inCurrent;
		this.finals = inFinal;
		this.rowIndex = row;
		this.colIndex = col;
		this.speed = speed;
		this.direction = direction;
		this.imageIndex = imageIndex;

	}

	/**
	 * Each call ticks delay; the sixth call resets it and steps index, so from 5 the frames run 6,
	 * 7, 8, 9 and wrap back to 5 every 30 calls.
	 */
	public void Update() {
		if (delay < 5) {
			delay++;
		} else {
			delay = 0;
			if (index < 9) {
				index++;
			} else {
				index = 5;
			}
		}
	}

	/**
	 * Moves current one step of length speed toward finals along the unit direction. Directions 2
	 * and 3 move only x, 0 and 1 only y; when the remaining gap is no more than one step, the
	 * coordinate snaps to finals and canDelete is set. Example: speed 10, current.y 0, finals.y 25
	 * steps to 10, then 20, then snaps to 25.
	 */
	private void NewMovement() {
		diff.ReturnDiff(current, finals);
		diff.Normalize();
		diff.x = diff.x * speed;
		diff.y = diff.y * speed;
		if (direction == 3 || direction == 2) {
			if (Math.abs(finals.x - current.x) > diff.x) {
				current.x = current.x + diff.x;
			} else {
				current.x = finals.x;
				canDelete = true;
			}
		}
		if (direction == 0 || direction == 1) {
			if (Math.abs(finals.y - current.y) > diff.y) {
				current.y = current.y + diff.y;
			} else {
				current.y = finals.y;
				canDelete = true;
			}
		}
	}

	/**
	 * Draws texture mc[imageIndex] as a square of side matblockheight at current; a direction
	 * outside 0 to 3 draws nothing.
	 */
	public void Draw(SpriteBatch batch) {
		if (direction == 0) {
			batch.draw(mc[imageIndex], current.x, current.y, matblockheight,
					matblockheight);
		} else if (direction == 1) {
			batch.draw(mc[imageIndex], current.x, current.y, matblockheight,
					matblockheight);
		} else if (direction == 2) {
			batch.draw(mc[imageIndex], current.x, current.y, matblockheight,
					matblockheight);
		} else if (direction == 3) {
			batch.draw(mc[imageIndex], current.x, current.y, matblockheight,
					matblockheight);
		}
	}

	/**
	 * Meant to be called once per frame: one movement step, then either removal or hit handling.
	 */
	public void Shooting(boolean verticalShoot, boolean horizontalShoot,
			boolean isHorizontal) {
		NewMovement();
		if (canDelete) {
			// The list is chosen by isHorizontal, so the caller must pass the flag matching the
			// list this bullet is in.
			if (isHorizontal) {
				HorizontalBullet.remove(this);
			} else {
				VerticalBulletobject.remove(this);
			}

		} else {
			for (int j = 0; j < gemsToBeDeleted.size(); j++) {
				// The hit box is the gem's square with its corner truncated to int; a gem at
				// (96.7, 200.2) with matblockheight 64 spans x 96 to 160 and y 200 to 264.
				Rectangle check = new Rectangle(
						(int) gemsToBeDeleted.get(j).currentPosition.x,
						(int) gemsToBeDeleted.get(j).currentPosition.y,
						(int) matblockheight, (int) matblockheight);
				if (check.contains(this.current.x, this.current.y)) {
					// Gems already marked or still animating are skipped, so each gem is handled
					// once. A gem sharing both row and column takes this row branch; the column
					// branch below differs only in the sound it plays.
					if (this.rowIndex == gemsToBeDeleted.get(j).rowIndex
							&& !gemsToBeDeleted.get(j).canDelete
							&& !gemsToBeDeleted.get(j).canAnimate) {
						// Each type code routes to the GameScreen method of matching name, and
						// every branch ends by marking the gem.
						if (gemsTypeMatrix[gemsToBeDeleted.get(j).rowIndex][gemsToBeDeleted
								.get(j).colIndex] == 100) {
							if (!Sound) {
								connect_1.stop();
								connect_1.play();
							}
							gemsToBeDeleted.get(j).canDelete = true;
						} else if (gemsTypeMatrix[gemsToBeDeleted.get(j).rowIndex][gemsToBeDeleted
								.get(j).colIndex] == 600 && !canFinalTry) {
							// A code of 600 while canFinalTry is true skips TimerGemCode, matches
							// none of the later codes and reaches the last else, which only marks
							// the gem.
							instance.TimerGemCode(
									gemsToBeDeleted.get(j).rowIndex,
									gemsToBeDeleted.get(j).colIndex);
							gemsToBeDeleted.get(j).canDelete = true;
						} else if (gemsTypeMatrix[gemsToBeDeleted.get(j).rowIndex][gemsToBeDeleted
								.get(j).colIndex] == 400) {
							// isInVerticalBullets returns true when a vertical bullet already has this row
							// and column. Then the gem is only marked and no second column blast
							// starts.
							if (isInVerticalBullets(gemsToBeDeleted.get(j).rowIndex,
									gemsToBeDeleted.get(j).colIndex)) {
								gemsToBeDeleted.get(j).canDelete = true;
							} else {
								instance.VerticalGemColumnBlast(
										gemsToBeDeleted.get(j).rowIndex,
										gemsToBeDeleted.get(j).colIndex);
								gemsToBeDeleted.get(j).canDelete = true;
							}
						} else if (gemsTypeMatrix[gemsToBeDeleted.get(j).rowIndex][gemsToBeDeleted
								.get(j).colIndex] == 300) {
							// Mirrors the 400 case: a row blast starts only if no horizontal
							// bullet already holds this cell.
							if (isInHorizontalBullets(gemsToBeDeleted.get(j).rowIndex,
									gemsToBeDeleted.get(j).colIndex)) {
								gemsToBeDeleted.get(j).canDelete = true;
							} else {
								instance.HorizontalGemRowBlast(
										gemsToBeDeleted.get(j).rowIndex,
										gemsToBeDeleted.get(j).colIndex);
								gemsToBeDeleted.get(j).canDelete = true;
							}
						} else if (gemsTypeMatrix[gemsToBeDeleted.get(j).rowIndex][gemsToBeDeleted
								.get(j).colIndex] == 200) {
							instance.BombGemDeletion(
									gemsToBeDeleted.get(j).rowIndex,
									gemsToBeDeleted.get(j).colIndex);
							gemsToBeDeleted.get(j).canDelete = true;
						} else if (gemsTypeMatrix[gemsToBeDeleted.get(j).rowIndex][gemsToBeDeleted
								.get(j).colIndex] == 500) {
							// Color % 10 keeps the last decimal digit, so 23 passes 3; canShoot is
							// then set true.
							instance.ColorGemCode(
									gemsToBeDeleted.get(j).rowIndex,
									gemsToBeDeleted.get(j).colIndex,
									gemsToBeDeleted.get(j).Color % 10, false);
							gemsToBeDeleted.get(j).canDelete = true;
							canShoot = true;
						} else {
							gemsToBeDeleted.get(j).canDelete = true;

						}

					} else if (this.colIndex == gemsToBeDeleted.get(j).colIndex
							&& !gemsToBeDeleted.get(j).canDelete
							&& !gemsToBeDeleted.get(j).canAnimate) {
						// Column matches get the same dispatch as the row matches above.
						if (gemsTypeMatrix[gemsToBeDeleted.get(j).rowIndex][gemsToBeDeleted
								.get(j).colIndex] == 100) {
							if (!Sound) {
								match.stop();
								match.play();
							}
							gemsToBeDeleted.get(j).canDelete = true;
						} else if (gemsTypeMatrix[gemsToBeDeleted.get(j).rowIndex][gemsToBeDeleted
								.get(j).colIndex] == 600 && !canFinalTry) {
							instance.TimerGemCode(
									gemsToBeDeleted.get(j).rowIndex,
									gemsToBeDeleted.get(j).colIndex);
							gemsToBeDeleted.get(j).canDelete = true;
						} else if (gemsTypeMatrix[gemsToBeDeleted.get(j).rowIndex][gemsToBeDeleted
								.get(j).colIndex] == 400) {
							if (isInVerticalBullets(gemsToBeDeleted.get(j).rowIndex,
									gemsToBeDeleted.get(j).colIndex)) {
								gemsToBeDeleted.get(j).canDelete = true;
							} else {
								instance.VerticalGemColumnBlast(
										gemsToBeDeleted.get(j).rowIndex,
										gemsToBeDeleted.get(j).colIndex);
								gemsToBeDeleted.get(j).canDelete = true;
							}
						} else if (gemsTypeMatrix[gemsToBeDeleted.get(j).rowIndex][gemsToBeDeleted
								.get(j).colIndex] == 300) {
							if (isInHorizontalBullets(gemsToBeDeleted.get(j).rowIndex,
									gemsToBeDeleted.get(j).colIndex)) {
								gemsToBeDeleted.get(j).canDelete = true;
							} else {
								instance.HorizontalGemRowBlast(
										gemsToBeDeleted.get(j).rowIndex,
										gemsToBeDeleted.get(j).colIndex);
								gemsToBeDeleted.get(j).canDelete = true;
							}
						} else if (gemsTypeMatrix[gemsToBeDeleted.get(j).rowIndex][gemsToBeDeleted
								.get(j).colIndex] == 200) {
							instance.BombGemDeletion(
									gemsToBeDeleted.get(j).rowIndex,
									gemsToBeDeleted.get(j).colIndex);
							gemsToBeDeleted.get(j).canDelete = true;
						} else if (gemsTypeMatrix[gemsToBeDeleted.get(j).rowIndex][gemsToBeDeleted
								.get(j).colIndex] == 500) {
							instance.ColorGemCode(
									gemsToBeDeleted.get(j).rowIndex,
									gemsToBeDeleted.get(j).colIndex,
									gemsToBeDeleted.get(j).Color % 10, false);
							gemsToBeDeleted.get(j).canDelete = true;
							canShoot = true;
						} else {
							gemsToBeDeleted.get(j).canDelete = true;

						}
					}
				}
			}
		}
	}

	/**
	 * Linear scan for a horizontal bullet with the given cell, stopping at the first match; an
	 * empty list gives false.
	 */
	public boolean isInHorizontalBullets(int row, int col) {
		boolean inList = false;
		for (int i = 0; i < HorizontalBullet.size(); i++) {
			if (HorizontalBullet.get(i).rowIndex == row
					&& HorizontalBullet.get(i).colIndex == col) {
				inList = true;
				break;
			}
		}
		return inList;
	}

	/**
	 * Same as isInHorizontalBullets, but scans the vertical bullets.
	 */
	public boolean isInVerticalBullets(int row, int col) {
		boolean inList = false;
		for (int i = 0; i < VerticalBulletobject.size(); i++) {
			if (VerticalBulletobject.get(i).rowIndex == row
					&& VerticalBulletobject.get(i).colIndex == col) {
				inList = true;
				break;
			}
		}
		return inList;
	}
}
