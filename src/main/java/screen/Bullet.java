/*
 * Moves one gem sprite from its start point toward a target by a fixed step on each update, and
 * sets canDelete when it reaches the target row. Before moving it waits, and if the board is empty
 * on the final try it turns one leftover move or slice of time into score. Draw shows the sprite
 * only after that wait ends.
 */
package screen;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Bullet {

	public int rowIndex; 
	public int colIndex; 

	public Vect2 current = new Vect2(0, 0);
	private Vect2 finals = new Vect2(0, 0); 
	private Vect2 diff = new Vect2(0, 0); 
	public boolean canDelete = false;

	protected float speed;

	private int imageIndex;
	public int colorGemNumber;
	private boolean canMove;
	private int delay = 0;

	public Bullet() {

	}

	public Bullet(Vect2 inCurrent, Vect2 inFinal, int row, int col,
			float speed, int imageIndex, int colorGemNumber, boolean canmove) {

		// The passed vectors are kept as given, so current is moved in place.
		this.current = inCurrent;
		this.finals = inFinal;
		this.rowIndex = row;
		this.colIndex = col;
		this.speed = 3.0f * speed;
		this.imageIndex = imageIndex;
		this.colorGemNumber = colorGemNumber;
		this.canMove = canmove;
	}

	public void Draw(SpriteBatch batch) {
		if (canMove) {
			batch.draw(GameScreen.mc[imageIndex], current.x, current.y,
					GameScreen.matblockheight, GameScreen.matblockheight);
		}
	}

	/**
	 * score is levelScore/stepSize, the bar fill length. With screenW 480 the bar starts at 134
	 * and star 0 sits at 210, so a value of 76 releases it. Clearing starImage[i] makes each star
	 * fire once.
	 */
	public static void InterSectWithBar(int score) {
		for (int i = 0; i < 3; i++) {
			if ((int) (GameScreen.screenW * 0.28f) + score >= GameScreen.screenW * 0.4375f + i * (GameScreen.screenW * 0.083)
					&& GameScreen.starImage[i] == 1) {
				GameScreen.movingStar = new Star(new Vect2((int) (GameScreen.screenW * 0.4375f + i * (GameScreen.screenW * 0.083)),
						670.0f), 100.0f);
				GameScreen.starImage[i] = 0;
			}
		}
	}

	public void Movement() {
		if (!canMove) {
			// Each bullet waits 10 calls before the bonus step and before it starts moving.
			if (delay < 10) {
				delay++;
				return;
			}
			// once the board is cleared, remaining moves or time turn into score
			if (GameScreen.canFinalTry) {
				if (GameScreen.colorGemSphere.size() == 0) {
					if (GameScreen.myGameType == GameScreen.Moves) {
						if (GameScreen.moves > 0) {
							GameScreen.moves--;
							GameScreen.levelScore += 100;
							InterSectWithBar(GameScreen.levelScore/GameScreen.stepSize);
						}
					} else if (GameScreen.myGameType == GameScreen.Time) {
						if (GameScreen.myGameTime > 0) {
							// It takes timerOffset only while more than one offset would remain,
							// and otherwise zeroes the clock.
							if(GameScreen.myGameTime-GameScreen.timerOffset>GameScreen.timerOffset){
								GameScreen.myGameTime -= GameScreen.timerOffset;
								GameScreen.levelScore += 100;
								InterSectWithBar(GameScreen.levelScore/GameScreen.stepSize);
							}else
								GameScreen.myGameTime = 0;
						}
					}
				}

			}
			delay = 0;
			canMove = true;
			return;
		}
		diff.ReturnDiff(current, finals);
		diff.Normalize();
		diff.x *= speed;
		diff.y *= speed;
		// The coordinate snaps to the target once the remaining distance is not more than one
		// step, so the last step lands exactly on it.
		if (Math.abs(finals.x - current.x) > diff.x) {
			current.x += diff.x;
		} else {
			current.x = finals.x;
		}
		if (Math.abs(finals.y - current.y) > diff.y) {
			current.y += diff.y;
		} else {
			current.y = finals.y;
			canDelete = true;
		}
	}
}
