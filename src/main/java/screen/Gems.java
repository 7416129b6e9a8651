/*
 * Holds one board gem and carries out what happens when it is cleared. Deletion reads the gem's
 * two-digit Color code and the code stored for its cell in GameScreen.virtualMatrix. It rewrites
 * that cell code and queues effects (flying points, treasure, debris projectiles, animations) onto
 * GameScreen's shared static lists. After a coloured gem is cleared, CheckForIceAndStone passes
 * each qualifying neighbour cell to BurstIceStone, which steps its code down one stage. A gem
 * cleared through the coloured path stays in GameScreen.gemsToBeDeleted until Animate finishes its
 * frame cycle; every other path of Deletion removes it at once.
 */
package screen;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import controller.Assets;

import java.util.Random;

public class Gems {

    /**
     * Drawing position; each gem starts with its own (0,0) vector, and the full constructor
     * replaces it with the caller's object.
     */
    public Vect2 currentPosition = new Vect2(0, 0);

    public Vect2 finalPosition = new Vect2(0, 0);

    /**
     * Two-digit code read by Deletion. The ones digit (Color % 10) selects the coloured path when
     * it is 1 to 5, and the tens digit (Color / 10) picks which code the cell gets. For example,
     * 43 gives ones digit 3 and tens digit 4, so Deletion takes the coloured path and sets the
     * cell to 30.
     */
    public int Color;

    /**
     * Row of this gem's cell, used as the first index into GameScreen.virtualMatrix and
     * gemsTypeMatrix and to place effects on screen, so it must lie in 0 to rows - 1.
     */
    public int rowIndex;

    /**
     * Column of this gem's cell, the second matrix index; it must lie in 0 to cols - 1.
     */
    public int colIndex;

    public int gemType;

    /**
     * Cleared by the coloured path of Deletion at the same moment canAnimate is set.
     */
    public boolean canDelete;

    /**
     * Scale offset driven by GrowShrink in steps of 0.05, swinging around zero between about -0.2
     * and 0.2.
     */
    public float scaling;

    /**
     * Set by the coloured path of Deletion; Draw tests it before canSpecial.
     */
    public boolean canAnimate;

    public boolean canSpecial;

    /**
     * Sub-frame counter for Animate; it alternates between 0 and 1, so Index advances only on
     * every second call.
     */
    public int delay = 0;

    /**
     * One generator shared by every gem, used for the random launch values passed to
     * ProjectileMotion.
     */
    static Random ran = new Random();

    /**
     * Frame number counted by Animate from 0 to 6; wrapping back to 0 is what takes the gem out of
     * gemsToBeDeleted.
     */
    public int Index;

    public int numberOfIndex;

    /**
     * Direction flag for GrowShrink: true while the scale rises, false while it falls.
     */
    public boolean canGrow;

    /**
     * Raised by one on every Animate call, whichever branch runs.
     */
    float yForText = 0;

    /**
     * Leaves every field at its declared default: zero numbers, false flags and fresh (0,0)
     * position vectors.
     */
    public Gems() {
    }

    /**
     * Stores the arguments in the matching fields, keeping the given Vect2 object itself as
     * currentPosition; finalPosition, delay, Index and yForText keep their defaults.
     */
    public Gems(Vect2 inCurrent, int inRowIndex, int inColIndex,
                int inColor, int inGemType, boolean inCanDelete,
                boolean inCanshrink, boolean inCanGrow, float inScale,
                boolean canAnimate, boolean canSpecial) {
        currentPosition = inCurrent;
        Color = inColor;
        rowIndex = inRowIndex;
        colIndex = inColIndex;
        gemType = inGemType;
        canDelete = inCanDelete;
        canGrow = inCanGrow;
        scaling = inScale;
        this.canAnimate = canAnimate;
        this.canSpecial = canSpecial;

    }

    /**
     * Called once per update to pulse the gem. While growing it adds 0.05 until scaling is no
     * longer below 0.2, then flips canGrow without changing the scale. The fall mirrors this down
     * to -0.2. From 0 with canGrow true, four calls reach about 0.2, the fifth call only flips the
     * flag, and the sixth starts the fall. Each reversal therefore costs one call with no scale
     * change. A start value outside the band overshoots by at most one step before turning.
     */
    public void GrowShrink() {
        if (canGrow) {
            if (scaling < 0.2) {
                scaling = scaling + 0.05f;
            } else {
                canGrow = false;
            }
        } else {
            if (scaling > -0.2) {
                scaling = (scaling - 0.05f);
            } else {
                canGrow = true;

            }
        }
    }

    /**
     * Steps the clear animation for a gem left in gemsToBeDeleted by Deletion. The first call of
     * each pair only moves delay from 0 to 1. The second resets delay and advances Index. From a
     * fresh gem, Index reaches 6 on the 12th call, and the 14th call wraps it to 0 and removes the
     * gem from the list. Every call raises yForText.
     */
    public void Animate() {
        if (delay < 1) {
            delay++;
            yForText++;
        } else {
            delay = 0;
            if (Index < 6) {
                Index++;
                yForText++;
            } else {
                Index = 0;
                yForText++;
                // The gem leaves the pending list only here, after the full frame cycle; until
                // then the list keeps it, and presumably its Animate and Draw calls, running.
                GameScreen.gemsToBeDeleted.remove(this);
            }
        }
    }

    /**
     * Acts only when colour x is among the gems GameScreen.isInGemToBeCollected accepts. It then
     * queues one TreasureMove from this cell and one ProjectileMotion drawn with that colour's
     * image. x is used as gemsIndex[x - 1], so x must be 1 to 5 (Deletion only passes Color % 10
     * in that range); x = 1 reads gemsIndex[0].
     */
    private void checkwhethertoflyornot(int x, int rowIndex, int colIndex) {
        if (GameScreen.isInGemToBeCollected(x)) {
            // The TreasureMove gets four points. The first is the cell itself. The second is one
            // column left with y two blocks lower, and the third one column right with y four
            // blocks lower. The last is x = getLeftFinalPosition(x) + 15, y = 765. These y values
            // use (rows - 1 - rowIndex) without the lowerRow shift that the other effects apply.
            GameScreen.listOfMovingTreasure.add(
                    new TreasureMove(
                            new Vect2(GameScreen.leftGap1
                                    + colIndex * GameScreen.matblockheight
                                    + GameScreen.borderH,
                                    (GameScreen.rows - 1 - rowIndex)
                                            * GameScreen.matblockheight
                                            + GameScreen.advHeight + 126),
                            new Vect2(
                                    GameScreen.leftGap1
                                            + (colIndex - 1)
                                                    * GameScreen.matblockheight
                                            + GameScreen.borderH,
                                    (GameScreen.rows - 1 - rowIndex - 2)
                                            * GameScreen.matblockheight
                                            + GameScreen.advHeight
                                            + 126),
                            new Vect2(
                                    GameScreen.leftGap1
                                            + (colIndex + 1)
                                                    * GameScreen.matblockheight
                                            + GameScreen.borderH,
                                    (GameScreen.rows - 1 - rowIndex - 4)
                                            * GameScreen.matblockheight
                                            + GameScreen.advHeight
                                            + 126),
                            new Vect2(GameScreen.getLeftFinalPosition(x)
                                    + 15,
                                    765), x, 1,
                            rowIndex, colIndex));

            // The loop body runs once; r is 0 or 1 with equal chance and only selects which pair
            // of random ranges the projectile gets.
            for (int i = 0; i < 1; i++) {
                // Math.random() is below 1, so the product is below 2 and the cast yields only 0
                // or 1.
                int r = (int) (Math.random() * 2);
                if (r == 0) {
                    // The last two arguments come from nextInt(21) + 30 and nextInt(11) + 5,
                    // giving 30 to 50 and 5 to 15. The image is the one GameScreen.gemarray holds
                    // at this colour's gemsIndex entry.
                    GameScreen.listOfProjectileStone.add(new ProjectileMotion(
                            GameScreen.gemarray[GameScreen.gemsIndex[x
                                    - 1]],
                            "GameScreen.gemarray[GameScreen.gemsIndex[x - 1]]",
                            GameScreen.gemsIndex[x - 1],
                            GameScreen.leftGap1 + colIndex
                                    * GameScreen.matblockheight
                                    + GameScreen.borderH,
                            (GameScreen.rows - 1 - rowIndex
                                    - GameScreen.lowerRow + 8)
                                    * GameScreen.matblockheight
                                    + GameScreen.advHeight
                                    + 126,
                            ran.nextInt(21) + 30, ran.nextInt(11) + 5));
                } else if (r == 1) {
                    // Same projectile as the r == 0 case but with smaller random values:
                    // nextInt(21) + 10 gives 10 to 30, and nextInt(5) + 1 gives 1 to 5.
                    GameScreen.listOfProjectileStone.add(new ProjectileMotion(
                            GameScreen.gemarray[GameScreen.gemsIndex[x
                                    - 1]],
                            "GameScreen.gemarray[GameScreen.gemsIndex[x - 1]]",
                            GameScreen.gemsIndex[x - 1],
                            GameScreen.leftGap1 + colIndex
                                    * GameScreen.matblockheight
                                    + GameScreen.borderH,
                            (GameScreen.rows - 1 - rowIndex
                                    - GameScreen.lowerRow + 8)
                                    * GameScreen.matblockheight
                                    + GameScreen.advHeight + 126,
                            ran.nextInt(21) + 10, ran.nextInt(5) + 1));
                }

            }

        }
    }

    /**
     * Applies one clear to this gem's cell. If Color's ones digit is 1 to 5, the coloured path
     * runs. It rewrites the cell according to Color's tens digit, bursts neighbouring blockers,
     * and leaves the gem in gemsToBeDeleted for Animate. Otherwise the cell code alone picks one
     * step down: 10 and 9 become 98, 29 becomes 19, 19, 20, 50 and 30 become 10, and 40 becomes
     * 30. The gem is then removed from gemsToBeDeleted at once. In every branch, the points check
     * reads the cell's old code before the overwrite.
     */
    public void Deletion() {
        // Coloured path: for example, Color 23 has ones digit 3 and passes, while Color 29 has
        // ones digit 9 and falls through to the cell-code branches below.
        if (Color % 10 >= 1 && Color % 10 <= 5) {
            // Runs before the cell code changes and depends only on Color, so the treasure and gem
            // projectile are queued whatever the cell held.
            checkwhethertoflyornot(Color % 10, rowIndex, colIndex);
            // Tens digits 2, 5 and 3 share one outcome: the cell ends at 10 below, after the
            // matching effects for its old code are queued.
            if (Color / 10 == 2 || Color / 10 == 5 || Color / 10 == 3) {
                // Old cell code 21 to 25 gets a blue projectile and, if its ones digit names a
                // collected colour, flying points.
                if (GameScreen.virtualMatrix[rowIndex][colIndex] >= 21
                        && GameScreen.virtualMatrix[rowIndex][colIndex] <= 25) {
                    // Each effect below uses the same cell anchor. x is leftGap1 + colIndex *
                    // matblockheight + borderH, and y is (rows - 1 - rowIndex - lowerRow + 8) *
                    // matblockheight + advHeight + 126. With rows = 9, rowIndex = 2 and lowerRow =
                    // 8, the y factor is 9 - 1 - 2 - 8 + 8 = 6, so y = 6 * matblockheight +
                    // advHeight + 126. A larger rowIndex gives a smaller y. The random arguments
                    // here span 1 to 21 and 5 to 15.
                    GameScreen.listOfProjectileStone.add(new ProjectileMotion(
                            Assets.blue, "Assets.blue", 200,
                            GameScreen.leftGap1
                                    + colIndex
                                            * GameScreen.matblockheight
                                    + GameScreen.borderH,
                            (GameScreen.rows - 1 - rowIndex
                                    - GameScreen.lowerRow + 8)
                                    * GameScreen.matblockheight
                                    + GameScreen.advHeight
                                    + 126,
                            ran.nextInt(21) + 1, ran.nextInt(11) + 5));
                    // The ones digit of the old cell code picks the colour; for 23 that is 3.
                    if (GameScreen.isInGemToBeCollected(
                            GameScreen.virtualMatrix[rowIndex][colIndex]
                                    % 10)) {
                        // Flying points start at the cell. The next points sit one column left and
                        // one block lower, then two columns left and two blocks lower, and the
                        // path ends at the fixed point (20, 750). The value passed is
                        // gemsIndex[code % 10 - 1] + 30, so code 23 reads gemsIndex[2] and adds
                        // 30.
                        GameScreen.listOfPointsMove.add(new TreasureMove(
                                new Vect2(GameScreen.leftGap1
                                        + colIndex * GameScreen.matblockheight
                                        + GameScreen.borderH,
                                        (GameScreen.rows - 1 - rowIndex
                                                - GameScreen.lowerRow + 8)
                                                * GameScreen.matblockheight
                                                + GameScreen.advHeight
                                                + 126),
                                new Vect2(GameScreen.leftGap1
                                        + (colIndex - 1)
                                                * GameScreen.matblockheight
                                        + GameScreen.borderH,
                                        (GameScreen.rows - 1 - rowIndex - 1
                                                - GameScreen.lowerRow + 8)
                                                * GameScreen.matblockheight
                                                + GameScreen.advHeight
                                                + 126),
                                new Vect2(GameScreen.leftGap1
                                        + (colIndex - 2)
                                                * GameScreen.matblockheight
                                        + GameScreen.borderH,
                                        (GameScreen.rows - 1 - rowIndex - 2
                                                - GameScreen.lowerRow + 8)
                                                * GameScreen.matblockheight
                                                + GameScreen.advHeight
                                                + 12),
                                new Vect2(20,
                                        750),
                                GameScreen.gemsIndex[GameScreen.virtualMatrix[rowIndex][colIndex]
                                        % 10 - 1] + 30, 0, rowIndex,
                                colIndex));

                    }
                } else if (GameScreen.virtualMatrix[rowIndex][colIndex] >= 51
                        && GameScreen.virtualMatrix[rowIndex][colIndex] <= 55) {
                    // The sound plays only when Menu_Screen.Sound is false.
                    if (!Menu_Screen.Sound) {
                        // Stopping first makes a repeated trigger restart the effect from its
                        // start.
                        Assets.effect.stop();
                        Assets.effect.play();
                    }
                    if (GameScreen.isInGemToBeCollected(
                            GameScreen.virtualMatrix[rowIndex][colIndex]
                                    % 10)) {
                        // Old codes 51 to 55 pass gemsIndex[code % 10 - 1] + 10, so 52 reads
                        // gemsIndex[1] and adds 10.
                        GameScreen.listOfPointsMove.add(new TreasureMove(
                                new Vect2(GameScreen.leftGap1
                                        + colIndex * GameScreen.matblockheight
                                        + GameScreen.borderH,
                                        (GameScreen.rows - 1 - rowIndex
                                                - GameScreen.lowerRow + 8)
                                                * GameScreen.matblockheight
                                                + GameScreen.advHeight
                                                + 126),
                                new Vect2(GameScreen.leftGap1
                                        + (colIndex - 1)
                                                * GameScreen.matblockheight
                                        + GameScreen.borderH,
                                        (GameScreen.rows - 1 - rowIndex - 1
                                                - GameScreen.lowerRow + 8)
                                                * GameScreen.matblockheight
                                                + GameScreen.advHeight
                                                + 126),
                                new Vect2(GameScreen.leftGap1
                                        + (colIndex - 2)
                                                * GameScreen.matblockheight
                                        + GameScreen.borderH,
                                        (GameScreen.rows - 1 - rowIndex - 2
                                                - GameScreen.lowerRow + 8)
                                                * GameScreen.matblockheight
                                                + GameScreen.advHeight
                                                + 12),
                                new Vect2(20,
                                        750),
                                GameScreen.gemsIndex[GameScreen.virtualMatrix[rowIndex][colIndex]
                                        % 10 - 1] + 10, 0, rowIndex,
                                colIndex));

                    }
                    // The animation is placed at the cell anchor, with both coordinates cast to
                    // int; the first argument is 6 and the name is "chainanim".
                    GameScreen.listOfAnimations.add(new Animation(6,
                            (int) (GameScreen.leftGap1 + colIndex
                                    * GameScreen.matblockheight
                                    + GameScreen.borderH),
                            (int) ((GameScreen.rows - 1 - rowIndex
                                    - GameScreen.lowerRow + 8)
                                    * GameScreen.matblockheight
                                    + GameScreen.advHeight
                                    + 126),
                            "chainanim"));
                } else if (GameScreen.virtualMatrix[rowIndex][colIndex] >= 31
                        && GameScreen.virtualMatrix[rowIndex][colIndex] <= 35) {
                    // Old codes 31 to 35 get flying points valued gemsIndex[code % 10 - 1] + 10
                    // and the "breaka" sound, with no projectile or animation.
                    if (GameScreen.isInGemToBeCollected(
                            GameScreen.virtualMatrix[rowIndex][colIndex]
                                    % 10)) {
                        GameScreen.listOfPointsMove.add(new TreasureMove(
                                new Vect2(GameScreen.leftGap1
                                        + colIndex * GameScreen.matblockheight
                                        + GameScreen.borderH,
                                        (GameScreen.rows - 1 - rowIndex
                                                - GameScreen.lowerRow + 8)
                                                * GameScreen.matblockheight
                                                + GameScreen.advHeight
                                                + 126),
                                new Vect2(GameScreen.leftGap1
                                        + (colIndex - 1)
                                                * GameScreen.matblockheight
                                        + GameScreen.borderH,
                                        (GameScreen.rows - 1 - rowIndex - 1
                                                - GameScreen.lowerRow + 8)
                                                * GameScreen.matblockheight
                                                + GameScreen.advHeight
                                                + 126),
                                new Vect2(GameScreen.leftGap1
                                        + (colIndex - 2)
                                                * GameScreen.matblockheight
                                        + GameScreen.borderH,
                                        (GameScreen.rows - 1 - rowIndex - 2
                                                - GameScreen.lowerRow + 8)
                                                * GameScreen.matblockheight
                                                + GameScreen.advHeight
                                                + 12),
                                new Vect2(20,
                                        750),
                                GameScreen.gemsIndex[GameScreen.virtualMatrix[rowIndex][colIndex]
                                        % 10 - 1] + 10, 0, rowIndex,
                                colIndex));
                    }
                    // Plays after the points are queued, under the same Menu_Screen.Sound false
                    // rule.
                    if (!Menu_Screen.Sound) {
                        Assets.breaka.stop();
                        Assets.breaka.play();
                    }
                }

                // Applied even when the old code matched none of the three ranges, so every tens
                // digit of 2, 5 or 3 in Color leaves the cell at 10. It comes last because the
                // checks above still need the old code.
                GameScreen.virtualMatrix[rowIndex][colIndex] = 10;
            } else if (Color / 10 == 6) {
                // Tens digit 6 plays the effect sound and the chain animation, then sets the cell
                // to 50.
                if (!Menu_Screen.Sound) {
                    Assets.effect.stop();
                    Assets.effect.play();
                }
                GameScreen.listOfAnimations.add(new Animation(6,
                        (int) (GameScreen.leftGap1 + colIndex
                                * GameScreen.matblockheight
                                + GameScreen.borderH),
                        (int) ((GameScreen.rows - 1 - rowIndex
                                - GameScreen.lowerRow + 8)
                                * GameScreen.matblockheight
                                + GameScreen.advHeight + 126),
                        "chainanim"));
                // Reads the old cell code's ones digit before it is overwritten with 50 below.
                if (GameScreen.isInGemToBeCollected(
                        GameScreen.virtualMatrix[rowIndex][colIndex] % 10)) {
                    // Same four-point path as the other points moves, but with a fixed value of 29
                    // instead of one looked up in gemsIndex.
                    GameScreen.listOfPointsMove
                            .add(new TreasureMove(
                                    new Vect2(GameScreen.leftGap1
                                            + colIndex
                                                    * GameScreen.matblockheight
                                            + GameScreen.borderH,
                                            (GameScreen.rows - 1 - rowIndex
                                                    - GameScreen.lowerRow + 8)
                                                    * GameScreen.matblockheight
                                                    + GameScreen.advHeight
                                                    + 126),
                                    new Vect2(GameScreen.leftGap1
                                            + (colIndex - 1)
                                                    * GameScreen.matblockheight
                                            + GameScreen.borderH,
                                            (GameScreen.rows - 1 - rowIndex - 1
                                                    - GameScreen.lowerRow + 8)
                                                    * GameScreen.matblockheight
                                                    + GameScreen.advHeight
                                                    + 126),
                                    new Vect2(GameScreen.leftGap1
                                            + (colIndex - 2)
                                                    * GameScreen.matblockheight
                                            + GameScreen.borderH,
                                            (GameScreen.rows - 1 - rowIndex - 2
                                                    - GameScreen.lowerRow + 8)
                                                    * GameScreen.matblockheight
                                                    + GameScreen.advHeight
                                                    + 12),
                                    new Vect2(20,
                                            750),
                                    29, 0, rowIndex, colIndex));

                }

                // After this the cell holds 50; a later clear of a gem whose Color ones digit is
                // not 1 to 5 takes the 50 branch and brings it to 10.
                GameScreen.virtualMatrix[rowIndex][colIndex] = 50;

            } else if (Color / 10 == 4) {
                // Tens digit 4 plays the break sound, may queue points valued 28, and sets the
                // cell to 30.
                if (!Menu_Screen.Sound) {
                    Assets.breaka.stop();
                    Assets.breaka.play();
                }
                if (GameScreen.isInGemToBeCollected(
                        GameScreen.virtualMatrix[rowIndex][colIndex] % 10)) {
                    GameScreen.listOfPointsMove
                            .add(new TreasureMove(
                                    new Vect2(GameScreen.leftGap1
                                            + colIndex
                                                    * GameScreen.matblockheight
                                            + GameScreen.borderH,
                                            (GameScreen.rows - 1 - rowIndex
                                                    - GameScreen.lowerRow + 8)
                                                    * GameScreen.matblockheight
                                                    + GameScreen.advHeight
                                                    + 126),
                                    new Vect2(GameScreen.leftGap1
                                            + (colIndex - 1)
                                                    * GameScreen.matblockheight
                                            + GameScreen.borderH,
                                            (GameScreen.rows - 1 - rowIndex - 1
                                                    - GameScreen.lowerRow + 8)
                                                    * GameScreen.matblockheight
                                                    + GameScreen.advHeight
                                                    + 126),
                                    new Vect2(GameScreen.leftGap1
                                            + (colIndex - 2)
                                                    * GameScreen.matblockheight
                                            + GameScreen.borderH,
                                            (GameScreen.rows - 1 - rowIndex - 2
                                                    - GameScreen.lowerRow + 8)
                                                    * GameScreen.matblockheight
                                                    + GameScreen.advHeight
                                                    + 12),
                                    new Vect2(20,
                                            750),
                                    28, 0, rowIndex, colIndex));

                }
                // A cell left at 30 is handled later by the 30 branch, or by BurstIceStone, where
                // 30 only raises the counter and plays the sound.
                GameScreen.virtualMatrix[rowIndex][colIndex] = 30;

            } else {
                // Any other tens digit: old codes 11 to 15 add one to levelBackStone and throw
                // backStone debris. Codes 1 to 5 only score, and the cell ends at 98 either way.
                if (GameScreen.virtualMatrix[rowIndex][colIndex] >= 11
                        && GameScreen.virtualMatrix[rowIndex][colIndex] <= 15) {

                    // Counted before any effect is queued and whether or not the colour is
                    // collected.
                    GameScreen.levelBackStone++;
                    // nextInt(20) + 1 gives 1 to 20 and nextInt(11) + 5 gives 5 to 15; the third
                    // argument is 200 here as in the other fixed-image projectiles.
                    GameScreen.listOfProjectileStone
											.add(new ProjectileMotion(
													Assets.backStone,
													"Assets.backStone",
													200,
													GameScreen.leftGap1
															+ colIndex
															* GameScreen.matblockheight
															+ GameScreen.borderH,
													(GameScreen.rows - 1 - rowIndex
															- GameScreen.lowerRow + 8)
															* GameScreen.matblockheight
															+ GameScreen.advHeight
															+ 126, ran.nextInt(20) + 1,
													ran.nextInt(11) + 5));
                    if (GameScreen.isInGemToBeCollected(
                            GameScreen.virtualMatrix[rowIndex][colIndex]
                                    % 10)) {
                        // The value is gemsIndex[code % 10 - 1] + 30; code 14 reads gemsIndex[3]
                        // and adds 30.
                        GameScreen.listOfPointsMove
                                .add(new TreasureMove(
                                        new Vect2(
                                                GameScreen.leftGap1
                                                        + colIndex
                                                                * GameScreen.matblockheight
                                                        + GameScreen.borderH,
                                                (GameScreen.rows - 1 - rowIndex
                                                        - GameScreen.lowerRow
                                                        + 8)
                                                        * GameScreen.matblockheight
                                                        + GameScreen.advHeight
                                                        + 126),
										new Vect2(GameScreen.leftGap1
                                                + (colIndex - 1)
                                                        * GameScreen.matblockheight
                                                + GameScreen.borderH,
                                                (GameScreen.rows - 1 - rowIndex
                                                        - 1 - GameScreen.lowerRow
                                                        + 8)
                                                        * GameScreen.matblockheight
                                                        + GameScreen.advHeight
                                                        + 126),
										new Vect2(GameScreen.leftGap1
                                                + (colIndex - 2)
                                                        * GameScreen.matblockheight
                                                + GameScreen.borderH,
                                                (GameScreen.rows - 1 - rowIndex
                                                        - 2 - GameScreen.lowerRow
                                                        + 8)
                                                        * GameScreen.matblockheight
                                                        + GameScreen.advHeight
                                                        + 12),
										new Vect2(20,
                                                750),
										GameScreen.gemsIndex[GameScreen.virtualMatrix[rowIndex][colIndex]
                                                % 10 - 1] + 30, 0, rowIndex,
										colIndex));

                    }
                } else if (GameScreen.virtualMatrix[rowIndex][colIndex] >= 1
                        && GameScreen.virtualMatrix[rowIndex][colIndex] <= 5) {
                    // Old codes 1 to 5 have no debris, only flying points.
                    if (GameScreen.isInGemToBeCollected(
                            GameScreen.virtualMatrix[rowIndex][colIndex]
                                    % 10)) {
                        // The value is gemsIndex[code % 10 - 1] + 10; code 1 reads gemsIndex[0]
                        // and adds 10.
                        GameScreen.listOfPointsMove
                                .add(new TreasureMove(
                                        new Vect2(
                                                GameScreen.leftGap1
                                                        + colIndex
                                                                * GameScreen.matblockheight
                                                        + GameScreen.borderH,
                                                (GameScreen.rows - 1 - rowIndex
                                                        - GameScreen.lowerRow
                                                        + 8)
                                                        * GameScreen.matblockheight
                                                        + GameScreen.advHeight
                                                        + 126),
										new Vect2(GameScreen.leftGap1
                                                + (colIndex - 1)
                                                        * GameScreen.matblockheight
                                                + GameScreen.borderH,
                                                (GameScreen.rows - 1 - rowIndex
                                                        - 1 - GameScreen.lowerRow
                                                        + 8)
                                                        * GameScreen.matblockheight
                                                        + GameScreen.advHeight
                                                        + 126),
										new Vect2(GameScreen.leftGap1
                                                + (colIndex - 2)
                                                        * GameScreen.matblockheight
                                                + GameScreen.borderH,
                                                (GameScreen.rows - 1 - rowIndex
                                                        - 2 - GameScreen.lowerRow
                                                        + 8)
                                                        * GameScreen.matblockheight
                                                        + GameScreen.advHeight
                                                        + 12),
										new Vect2(20,
                                                750),
										GameScreen.gemsIndex[GameScreen.virtualMatrix[rowIndex][colIndex]
                                                % 10 - 1] + 10, 0, rowIndex,
										colIndex));

                    }
                }
                // Set for 11 to 15, for 1 to 5, and for any old code matching neither range.
                GameScreen.virtualMatrix[rowIndex][colIndex] = 98;
            }
            // Runs after this cell is rewritten and checks only the four neighbours. Blockers next
            // to a cleared coloured gem lose one stage per clear.
            CheckForIceAndStone(rowIndex, colIndex);
            // Marks the cell's type entry with 100 once the coloured gem is gone.
            GameScreen.gemsTypeMatrix[rowIndex][colIndex] = 100;
            // The gem is not removed from gemsToBeDeleted here; canAnimate hands it to Animate,
            // which removes it after its frame cycle.
            canDelete = false;
            canAnimate = true;
        } else if (GameScreen.virtualMatrix[rowIndex][colIndex] == 10) {
            // Reached when Color's ones digit is not 1 to 5 and the cell holds 10. The points
            // check uses 10 % 10 = 0, and the points value is the fixed 27.
            if (GameScreen.isInGemToBeCollected(
                    GameScreen.virtualMatrix[rowIndex][colIndex] % 10)) {
                GameScreen.listOfPointsMove
                        .add(new TreasureMove(
                                new Vect2(
                                        GameScreen.leftGap1 + colIndex
                                                * GameScreen.matblockheight
                                                + GameScreen.borderH,
                                        (GameScreen.rows - 1 - rowIndex
                                                - GameScreen.lowerRow + 8)
                                                * GameScreen.matblockheight
                                                + GameScreen.advHeight + 126),
                                new Vect2(
                                        GameScreen.leftGap1 + (colIndex - 1)
                                                * GameScreen.matblockheight
                                                + GameScreen.borderH,
                                        (GameScreen.rows - 1 - rowIndex - 1
                                                - GameScreen.lowerRow + 8)
                                                * GameScreen.matblockheight
                                                + GameScreen.advHeight + 126),
                                new Vect2(
                                        GameScreen.leftGap1 + (colIndex - 2)
                                                * GameScreen.matblockheight
                                                + GameScreen.borderH,
                                        (GameScreen.rows - 1 - rowIndex - 2
                                                - GameScreen.lowerRow + 8)
                                                * GameScreen.matblockheight
                                                + GameScreen.advHeight + 12),
                                new Vect2(20, 750),
                                27, 0, rowIndex, colIndex));

            }
            // 10 becomes 98, and backStone debris is thrown from the cell.
            GameScreen.virtualMatrix[rowIndex][colIndex] = 98;
            GameScreen.listOfProjectileStone.add(new ProjectileMotion(
                    Assets.backStone, "Assets.backStone", 200,
                    GameScreen.leftGap1 + colIndex
                            * GameScreen.matblockheight
                            + GameScreen.borderH,
                    (GameScreen.rows - 1 - rowIndex - GameScreen.lowerRow
                            + 8)
                            * GameScreen.matblockheight
                            + GameScreen.advHeight + 126,
                    ran.nextInt(20) + 1, ran.nextInt(11) + 5));
            // Counted only after the effects are queued, matching the 11 to 15 case of the
            // coloured path.
            GameScreen.levelBackStone++;
            // Removed right away; this path never sets canAnimate, so Animate is not needed to
            // retire the gem.
            GameScreen.gemsToBeDeleted.remove(this);
        } else if (GameScreen.virtualMatrix[rowIndex][colIndex] == 29) {
            // Cell code 29 becomes 19 with stone0 debris and points valued 17. Together with the
            // 19 branch below, two clears take such a cell from 29 to 10.
            if (!Menu_Screen.Sound) {
                Assets.breaka.stop();
                Assets.breaka.play();
            }
            if (GameScreen.isInGemToBeCollected(
                    GameScreen.virtualMatrix[rowIndex][colIndex] % 10)) {
                GameScreen.listOfPointsMove
                        .add(new TreasureMove(
                                new Vect2(
                                        GameScreen.leftGap1 + colIndex
                                                * GameScreen.matblockheight
                                                + GameScreen.borderH,
                                        (GameScreen.rows - 1 - rowIndex
                                                - GameScreen.lowerRow + 8)
                                                * GameScreen.matblockheight
                                                + GameScreen.advHeight + 126),
                                new Vect2(
                                        GameScreen.leftGap1 + (colIndex - 1)
                                                * GameScreen.matblockheight
                                                + GameScreen.borderH,
                                        (GameScreen.rows - 1 - rowIndex - 1
                                                - GameScreen.lowerRow + 8)
                                                * GameScreen.matblockheight
                                                + GameScreen.advHeight + 126),
                                new Vect2(
                                        GameScreen.leftGap1 + (colIndex - 2)
                                                * GameScreen.matblockheight
                                                + GameScreen.borderH,
                                        (GameScreen.rows - 1 - rowIndex - 2
                                                - GameScreen.lowerRow + 8)
                                                * GameScreen.matblockheight
                                                + GameScreen.advHeight + 12),
                                new Vect2(20, 750),
                                17, 0, rowIndex, colIndex));

            }
            // Written after the points check, which needed the old code 29 (ones digit 9).
            GameScreen.virtualMatrix[rowIndex][colIndex] = 19;
            // stone0 debris for the first stage; the 19 branch throws stone1 instead.
            GameScreen.listOfProjectileStone.add(new ProjectileMotion(
                    Assets.stone0, "Assets.stone0", 200,
                    GameScreen.leftGap1 + colIndex
                            * GameScreen.matblockheight
                            + GameScreen.borderH,
                    (GameScreen.rows - 1 - rowIndex - GameScreen.lowerRow
                            + 8)
                            * GameScreen.matblockheight
                            + GameScreen.advHeight + 126,
                    ran.nextInt(20) + 1, ran.nextInt(11) + 5));
            // Removed at once, like every branch outside the coloured path.
            GameScreen.gemsToBeDeleted.remove(this);

        } else if (GameScreen.virtualMatrix[rowIndex][colIndex] == 19) {
            // Cell code 19 becomes 10 with stone1 debris and points valued 17.
            if (!Menu_Screen.Sound) {
                Assets.breaka.stop();
                Assets.breaka.play();
            }
            if (GameScreen.isInGemToBeCollected(
                    GameScreen.virtualMatrix[rowIndex][colIndex] % 10)) {
                GameScreen.listOfPointsMove
                        .add(new TreasureMove(new Vect2(
                                GameScreen.leftGap1
                                        + colIndex * GameScreen.matblockheight
                                        + GameScreen.borderH,
                                (GameScreen.rows - 1 - rowIndex
                                        - GameScreen.lowerRow + 8)
                                        * GameScreen.matblockheight
                                        + GameScreen.advHeight + 126),
                                new Vect2(GameScreen.leftGap1
                                        + (colIndex - 1)
                                                * GameScreen.matblockheight
                                        + GameScreen.borderH,
                                        (GameScreen.rows - 1 - rowIndex - 1
                                                - GameScreen.lowerRow + 8)
                                                * GameScreen.matblockheight
                                                + GameScreen.advHeight + 126),
                                new Vect2(GameScreen.leftGap1
                                        + (colIndex - 2)
                                                * GameScreen.matblockheight
                                        + GameScreen.borderH,
                                        (GameScreen.rows - 1 - rowIndex - 2
                                                - GameScreen.lowerRow + 8)
                                                * GameScreen.matblockheight
                                                + GameScreen.advHeight + 12),
                                new Vect2(20, 750),
                                17, 0, rowIndex, colIndex));

            }
            GameScreen.virtualMatrix[rowIndex][colIndex] = 10;
            GameScreen.listOfProjectileStone.add(new ProjectileMotion(
                    Assets.stone1, "Assets.stone1", 200,
                    GameScreen.leftGap1 + colIndex
                            * GameScreen.matblockheight
                            + GameScreen.borderH,
                    (GameScreen.rows - 1 - rowIndex - GameScreen.lowerRow
                            + 8)
                            * GameScreen.matblockheight
                            + GameScreen.advHeight + 126,
                    ran.nextInt(20) + 1, ran.nextInt(11) + 5));
            GameScreen.gemsToBeDeleted.remove(this);

        } else if (GameScreen.virtualMatrix[rowIndex][colIndex] == 9) {
            // Cell code 9 becomes 98 with the break sound and points valued 17, and no debris is
            // thrown.
            if (!Menu_Screen.Sound) {
                Assets.breaka.stop();
                Assets.breaka.play();
            }
            if (GameScreen.isInGemToBeCollected(
                    GameScreen.virtualMatrix[rowIndex][colIndex] % 10)) {
                GameScreen.listOfPointsMove.add(new TreasureMove(
                        new Vect2(GameScreen.leftGap1
                                + colIndex * GameScreen.matblockheight
                                + GameScreen.borderH,
                                (GameScreen.rows - 1 - rowIndex
                                        - GameScreen.lowerRow + 8)
                                        * GameScreen.matblockheight
                                        + GameScreen.advHeight + 126),
                        new Vect2(GameScreen.leftGap1
                                + (colIndex - 1)
                                        * GameScreen.matblockheight
                                + GameScreen.borderH,
                                (GameScreen.rows - 1 - rowIndex - 1
                                        - GameScreen.lowerRow + 8)
                                        * GameScreen.matblockheight
                                        + GameScreen.advHeight + 126),
                        new Vect2(GameScreen.leftGap1
                                + (colIndex - 2)
                                        * GameScreen.matblockheight
                                + GameScreen.borderH,
                                (GameScreen.rows - 1 - rowIndex - 2
                                        - GameScreen.lowerRow + 8)
                                        * GameScreen.matblockheight
                                        + GameScreen.advHeight + 12),
                        new Vect2(20, 750), 17,
                        0, rowIndex, colIndex));

            }
            GameScreen.virtualMatrix[rowIndex][colIndex] = 98;
            GameScreen.gemsToBeDeleted.remove(this);

        } else if (GameScreen.virtualMatrix[rowIndex][colIndex] == 20) {
            // Cell code 20 becomes 10 with blue debris and points valued 21, and no sound.
            if (GameScreen.isInGemToBeCollected(
                    GameScreen.virtualMatrix[rowIndex][colIndex] % 10)) {
                GameScreen.listOfPointsMove.add(new TreasureMove(
                        new Vect2(GameScreen.leftGap1
                                + colIndex * GameScreen.matblockheight
                                + GameScreen.borderH,
                                (GameScreen.rows - 1 - rowIndex
                                        - GameScreen.lowerRow + 8)
                                        * GameScreen.matblockheight
                                        + GameScreen.advHeight + 126),
                        new Vect2(GameScreen.leftGap1
                                + (colIndex - 1)
                                        * GameScreen.matblockheight
                                + GameScreen.borderH,
                                (GameScreen.rows - 1 - rowIndex - 1
                                        - GameScreen.lowerRow + 8)
                                        * GameScreen.matblockheight
                                        + GameScreen.advHeight + 126),
                        new Vect2(GameScreen.leftGap1
                                + (colIndex - 2)
                                        * GameScreen.matblockheight
                                + GameScreen.borderH,
                                (GameScreen.rows - 1 - rowIndex - 2
                                        - GameScreen.lowerRow + 8)
                                        * GameScreen.matblockheight
                                        + GameScreen.advHeight + 12),
                        new Vect2(20, 750), 21,
                        0, rowIndex, colIndex));

            }
            GameScreen.virtualMatrix[rowIndex][colIndex] = 10;
            GameScreen.listOfProjectileStone.add(new ProjectileMotion(
                    Assets.blue, "Assets.blue", 200,
                    GameScreen.leftGap1 + colIndex
                            * GameScreen.matblockheight
                            + GameScreen.borderH,
                    (GameScreen.rows - 1 - rowIndex - GameScreen.lowerRow
                            + 8)
                            * GameScreen.matblockheight
                            + GameScreen.advHeight + 126,
                    ran.nextInt(20) + 1, ran.nextInt(11) + 5));
            GameScreen.gemsToBeDeleted.remove(this);
        } else if (GameScreen.virtualMatrix[rowIndex][colIndex] == 50) {
            // Cell code 50, left by a tens-6 coloured clear, becomes 10 with the effect sound,
            // points valued 29 and the chain animation.
            if (!Menu_Screen.Sound) {
                Assets.effect.stop();
                Assets.effect.play();
            }
            if (GameScreen.isInGemToBeCollected(
                    GameScreen.virtualMatrix[rowIndex][colIndex] % 10)) {
                GameScreen.listOfPointsMove.add(new TreasureMove(
                        new Vect2(GameScreen.leftGap1
                                + colIndex * GameScreen.matblockheight
                                + GameScreen.borderH,
                                (GameScreen.rows - 1 - rowIndex
                                        - GameScreen.lowerRow + 8)
                                        * GameScreen.matblockheight
                                        + GameScreen.advHeight + 126),
                        new Vect2(GameScreen.leftGap1
                                + (colIndex - 1)
                                        * GameScreen.matblockheight
                                + GameScreen.borderH,
                                (GameScreen.rows - 1 - rowIndex - 1
                                        - GameScreen.lowerRow + 8)
                                        * GameScreen.matblockheight
                                        + GameScreen.advHeight + 126),
                        new Vect2(GameScreen.leftGap1
                                + (colIndex - 2)
                                        * GameScreen.matblockheight
                                + GameScreen.borderH,
                                (GameScreen.rows - 1 - rowIndex - 2
                                        - GameScreen.lowerRow + 8)
                                        * GameScreen.matblockheight
                                        + GameScreen.advHeight + 12),
                        new Vect2(20, 750), 29,
                        0, rowIndex, colIndex));

            }
            GameScreen.listOfAnimations.add(new Animation(6,
                    (int) (GameScreen.leftGap1
                            + colIndex * GameScreen.matblockheight
                            + GameScreen.borderH),
                    (int) ((GameScreen.rows - 1 - rowIndex
                            - GameScreen.lowerRow + 8)
                            * GameScreen.matblockheight
                            + GameScreen.advHeight + 126),
                    "chainanim"));
            GameScreen.virtualMatrix[rowIndex][colIndex] = 10;
            GameScreen.gemsToBeDeleted.remove(this);
        } else if (GameScreen.virtualMatrix[rowIndex][colIndex] == 40) {
            // Cell code 40 becomes 30 with the break sound, points valued 28 and an "ib" animation
            // at the cell.
            if (!Menu_Screen.Sound) {
                Assets.breaka.stop();
                Assets.breaka.play();
            }
            if (GameScreen.isInGemToBeCollected(
                    GameScreen.virtualMatrix[rowIndex][colIndex] % 10)) {
                GameScreen.listOfPointsMove.add(new TreasureMove(
                        new Vect2(GameScreen.leftGap1
                                + colIndex * GameScreen.matblockheight
                                + GameScreen.borderH,
                                (GameScreen.rows - 1 - rowIndex
                                        - GameScreen.lowerRow + 8)
                                        * GameScreen.matblockheight
                                        + GameScreen.advHeight + 126),
                        new Vect2(GameScreen.leftGap1
                                + (colIndex - 1)
                                        * GameScreen.matblockheight
                                + GameScreen.borderH,
                                (GameScreen.rows - 1 - rowIndex - 1
                                        - GameScreen.lowerRow + 8)
                                        * GameScreen.matblockheight
                                        + GameScreen.advHeight + 126),
                        new Vect2(GameScreen.leftGap1
                                + (colIndex - 2)
                                        * GameScreen.matblockheight
                                + GameScreen.borderH,
                                (GameScreen.rows - 1 - rowIndex - 2
                                        - GameScreen.lowerRow + 8)
                                        * GameScreen.matblockheight
                                        + GameScreen.advHeight + 12),
                        new Vect2(20, 750), 28,
                        0, rowIndex, colIndex));

            }
            GameScreen.listOfAnimations.add(new Animation(6,
                    (int) (GameScreen.leftGap1
                            + colIndex * GameScreen.matblockheight
                            + GameScreen.borderH),
                    (int) ((GameScreen.rows - 1 - rowIndex
                            - GameScreen.lowerRow + 8)
                            * GameScreen.matblockheight
                            + GameScreen.advHeight + 126),
                    "ib"));
            GameScreen.virtualMatrix[rowIndex][colIndex] = 30;
            GameScreen.gemsToBeDeleted.remove(this);
        } else if (GameScreen.virtualMatrix[rowIndex][colIndex] == 30) {
            // Cell code 30 becomes 10 with the break sound, points valued 28 and a burst of five
            // ice pieces.
            if (!Menu_Screen.Sound) {
                Assets.breaka.stop();
                Assets.breaka.play();
            }
            if (GameScreen.isInGemToBeCollected(
                    GameScreen.virtualMatrix[rowIndex][colIndex] % 10)) {
                GameScreen.listOfPointsMove
                        .add(new TreasureMove(
                                new Vect2(
                                        GameScreen.leftGap1 + colIndex
                                                * GameScreen.matblockheight
                                                + GameScreen.borderH,
                                        (GameScreen.rows - 1 - rowIndex
                                                - GameScreen.lowerRow + 8)
                                                * GameScreen.matblockheight
                                                + GameScreen.advHeight + 126),
                                new Vect2(
                                        GameScreen.leftGap1 + (colIndex - 1)
                                                * GameScreen.matblockheight
                                                + GameScreen.borderH,
                                        (GameScreen.rows - 1 - rowIndex - 1
                                                - GameScreen.lowerRow + 8)
                                                * GameScreen.matblockheight
                                                + GameScreen.advHeight + 126),
                                new Vect2(
                                        GameScreen.leftGap1 + (colIndex - 2)
                                                * GameScreen.matblockheight
                                                + GameScreen.borderH,
                                        (GameScreen.rows - 1 - rowIndex - 2
                                                - GameScreen.lowerRow + 8)
                                                * GameScreen.matblockheight
                                                + GameScreen.advHeight + 12),
                                new Vect2(20, 750),
                                28, 0, rowIndex, colIndex));

            }
            // Five ice0 pieces start at the unshifted row y, (rows - 1 - rowIndex) *
            // matblockheight + advHeight + 126. Each gets a random value of 1 to 21 and a fixed
            // -0.3.
            for (int i = 0; i < 5; i++) {
                GameScreen.listOfProjectileStone.add(new ProjectileMotion(
                        Assets.ice0, "Assets.ice0", 200,
                        GameScreen.leftGap1 + colIndex
                                * GameScreen.matblockheight
                                + GameScreen.borderH,
                        (GameScreen.rows - 1 - rowIndex)
                                * GameScreen.matblockheight
                                + GameScreen.advHeight + 126,
                        ran.nextInt(21) + 1, -0.3f));
            }
            GameScreen.virtualMatrix[rowIndex][colIndex] = 10;
            GameScreen.gemsToBeDeleted.remove(this);
        } else {
            // Any other cell code is left unchanged and the gem is simply dropped from the pending
            // list.
            GameScreen.gemsToBeDeleted.remove(this);
        }
    }

    // Bursts any stone or ice block in the four cells next to the given one.
    public void CheckForIceAndStone(int row, int col) {
        // The row below in index terms, skipped on the last row so the index stays within rows.
        if (row + 1 < GameScreen.rows) {
            // A neighbour qualifies if its code is 29, 19 or 9, or lies between 30 and 49, since
            // integer division by 10 gives 3 or 4 there. For example, 45 / 10 = 4 qualifies, while
            // 50 / 10 = 5 does not.
            if (GameScreen.virtualMatrix[row
                    + 1][col] == 29
                    || GameScreen.virtualMatrix[row
                            + 1][col] == 19
                    || GameScreen.virtualMatrix[row
                            + 1][col] / 10 == 4
                    || GameScreen.virtualMatrix[row
                            + 1][col] / 10 == 3
                    || GameScreen.virtualMatrix[row
                            + 1][col] == 9) {

                BurstIceStone(row + 1, col);
            }
        }
        // The row above in index terms, skipped on row 0.
        if (row - 1 >= 0) {
            if (GameScreen.virtualMatrix[row
                    - 1][col] == 29
                    || GameScreen.virtualMatrix[row - 1][col] == 19
                    || GameScreen.virtualMatrix[row - 1][col] / 10 == 4
                    || GameScreen.virtualMatrix[row - 1][col] / 10 == 3
                    || GameScreen.virtualMatrix[row - 1][col] == 9) {

                BurstIceStone(row - 1, col);
            }
        }
        // The column to the right, skipped on the last column so the index stays within cols.
        if (col + 1 < GameScreen.cols) {
            if (GameScreen.virtualMatrix[row][col + 1] == 29
                    || GameScreen.virtualMatrix[row][col + 1] == 19
                    || GameScreen.virtualMatrix[row][col + 1] / 10 == 4
                    || GameScreen.virtualMatrix[row][col + 1] / 10 == 3
                    || GameScreen.virtualMatrix[row][col + 1] == 9) {

                BurstIceStone(row, col + 1);
            }
        }
        // The column to the left, skipped on column 0. The four checks run in this fixed order and
        // each neighbour is burst at most once per call.
        if (col - 1 >= 0) {
            if (GameScreen.virtualMatrix[row][col - 1] == 29
                    || GameScreen.virtualMatrix[row][col - 1] == 19
                    || GameScreen.virtualMatrix[row][col - 1] / 10 == 4
                    || GameScreen.virtualMatrix[row][col - 1] / 10 == 3
                    || GameScreen.virtualMatrix[row][col - 1] == 9) {

                BurstIceStone(row, col - 1);
            }
        }

    }

    /**
     * Steps one neighbouring blocker down a stage. 19 becomes 10 and 9 becomes 98. Codes 31 to 39
     * lose 20, so 34 becomes 14, while 30 only raises the counter and plays the sound. The else
     * branch takes 29 and codes 40 to 49 and subtracts 10, so 29 becomes 19 and 44 becomes 34.
     * Each stage that scores reads the old code before overwriting it.
     */
    public void BurstIceStone(int indexRow, int indexCol) {
        // The points value is code % 10 + 10; for 19 that is 9 + 10 = 19.
        if (GameScreen.virtualMatrix[indexRow][indexCol] == 19) {
            if (!Menu_Screen.Sound) {
                Assets.breaka.stop();
                Assets.breaka.play();
            }
            if (GameScreen.isInGemToBeCollected(
                    GameScreen.virtualMatrix[indexRow][indexCol] % 10)) {
                GameScreen.listOfPointsMove
                        .add(new TreasureMove(
                                new Vect2(
                                        GameScreen.leftGap1 + indexCol
                                                * GameScreen.matblockheight
                                                + GameScreen.borderH,
                                        (GameScreen.rows - 1 - indexRow
                                                - GameScreen.lowerRow + 8)
                                                * GameScreen.matblockheight
                                                + GameScreen.advHeight + 126),
                                new Vect2(
                                        GameScreen.leftGap1 + (indexCol - 1)
                                                * GameScreen.matblockheight
                                                + GameScreen.borderH,
                                        (GameScreen.rows - 1 - indexRow - 1
                                                - GameScreen.lowerRow + 8)
                                                * GameScreen.matblockheight
                                                + GameScreen.advHeight + 126),
                                new Vect2(
                                        GameScreen.leftGap1 + (indexCol - 2)
                                                * GameScreen.matblockheight
                                                + GameScreen.borderH,
                                        (GameScreen.rows - 1 - indexRow - 2
                                                - GameScreen.lowerRow + 8)
                                                * GameScreen.matblockheight
                                                + GameScreen.advHeight + 12),
                                new Vect2(20, 750),
                                GameScreen.virtualMatrix[indexRow][indexCol]
                                        % 10 + 10,
                                0, indexRow, indexCol));

            }
            // Written after the points check, which needed the old ones digit 9.
            GameScreen.virtualMatrix[indexRow][indexCol] = 10;
            GameScreen.listOfProjectileStone.add(new ProjectileMotion(
                    Assets.stone1, "Assets.stone1", 200,
                    GameScreen.leftGap1 + indexCol
                            * GameScreen.matblockheight
                            + GameScreen.borderH,
                    (GameScreen.rows - 1 - indexRow - GameScreen.lowerRow
                            + 8)
                            * GameScreen.matblockheight
                            + GameScreen.advHeight + 126,
                    ran.nextInt(20) + 1, ran.nextInt(11) + 5));
        } else if (GameScreen.virtualMatrix[indexRow][indexCol] == 9) {
            // Code 9 gives a points value of 9 % 10 + 100 = 109, sets the cell to 98 and throws
            // stone0 debris.
            if (!Menu_Screen.Sound) {
                Assets.breaka.stop();
                Assets.breaka.play();
            }
            if (GameScreen.isInGemToBeCollected(
                    GameScreen.virtualMatrix[indexRow][indexCol] % 10)) {
                GameScreen.listOfPointsMove
                        .add(new TreasureMove(
                                new Vect2(
                                        GameScreen.leftGap1 + indexCol
                                                * GameScreen.matblockheight
                                                + GameScreen.borderH,
                                        (GameScreen.rows - 1 - indexRow
                                                - GameScreen.lowerRow + 8)
                                                * GameScreen.matblockheight
                                                + GameScreen.advHeight + 126),
                                new Vect2(
                                        GameScreen.leftGap1 + (indexCol - 1)
                                                * GameScreen.matblockheight
                                                + GameScreen.borderH,
                                        (GameScreen.rows - 1 - indexRow - 1
                                                - GameScreen.lowerRow + 8)
                                                * GameScreen.matblockheight
                                                + GameScreen.advHeight + 126),
                                new Vect2(
                                        GameScreen.leftGap1 + (indexCol - 2)
                                                * GameScreen.matblockheight
                                                + GameScreen.borderH,
                                        (GameScreen.rows - 1 - indexRow - 2
                                                - GameScreen.lowerRow + 8)
                                                * GameScreen.matblockheight
                                                + GameScreen.advHeight + 12),
                                new Vect2(20, 750),
                                GameScreen.virtualMatrix[indexRow][indexCol]
                                        % 10 + 100,
                                0, indexRow, indexCol));

            }
            GameScreen.virtualMatrix[indexRow][indexCol] = 98;
            GameScreen.listOfProjectileStone.add(new ProjectileMotion(
                    Assets.stone0, "Assets.stone0", 200,
                    GameScreen.leftGap1 + indexCol
                            * GameScreen.matblockheight
                            + GameScreen.borderH,
                    (GameScreen.rows - 1 - indexRow - GameScreen.lowerRow
                            + 8)
                            * GameScreen.matblockheight
                            + GameScreen.advHeight + 126,
                    ran.nextInt(20) + 1, ran.nextInt(11) + 5));
        } else if (GameScreen.virtualMatrix[indexRow][indexCol] / 10 == 3) {
            // Raised for every code 30 to 39, including 30, which is otherwise left as it is.
            GameScreen.BreakedIce++;
            // Prints the running count to standard output on each such burst.
            System.out.println("breaked ice==" + GameScreen.BreakedIce);

            if (!Menu_Screen.Sound) {
                Assets.breaka.stop();
                Assets.breaka.play();
            }
            // Code 30 gets no points, no code change and no ice pieces here.
            if (GameScreen.virtualMatrix[indexRow][indexCol] != 30) {
                if (GameScreen.isInGemToBeCollected(
                        GameScreen.virtualMatrix[indexRow][indexCol] % 10)) {
                    // The points value is the fixed 16, whatever the ones digit.
                    GameScreen.listOfPointsMove
                            .add(new TreasureMove(
                                    new Vect2(
                                            GameScreen.leftGap1 + indexCol
                                                    * GameScreen.matblockheight
                                                    + GameScreen.borderH,
                                            (GameScreen.rows - 1 - indexRow
                                                    - GameScreen.lowerRow + 8)
                                                    * GameScreen.matblockheight
                                                    + GameScreen.advHeight
                                                    + 126),
                                    new Vect2(GameScreen.leftGap1
                                            + (indexCol - 1)
                                                    * GameScreen.matblockheight
                                            + GameScreen.borderH,
                                            (GameScreen.rows - 1 - indexRow - 1
                                                    - GameScreen.lowerRow + 8)
                                                    * GameScreen.matblockheight
                                                    + GameScreen.advHeight
                                                    + 126),
                                    new Vect2(GameScreen.leftGap1
                                            + (indexCol - 2)
                                                    * GameScreen.matblockheight
                                            + GameScreen.borderH,
                                            (GameScreen.rows - 1 - indexRow - 2
                                                    - GameScreen.lowerRow + 8)
                                                    * GameScreen.matblockheight
                                                    + GameScreen.advHeight
                                                    + 12),
                                    new Vect2(20,
                                            750),
                                    16, 0, indexRow, indexCol));

                }
                // Subtracting 20 keeps the ones digit, so 34 becomes 14, which a later coloured
                // clear of that cell treats as the 11 to 15 case.
                GameScreen.virtualMatrix[indexRow][indexCol] = GameScreen.virtualMatrix[indexRow][indexCol]
                        - 20;
                // Five ice pieces at the unshifted row y. Their random values span 30 to 50,
                // unlike the 1 to 21 used when Deletion breaks a 30 cell, and the fixed value is
                // -0.3.
                for (int i = 0; i < 5; i++) {
                    GameScreen.listOfProjectileStone.add(new ProjectileMotion(
                            Assets.ice0, "Assets.ice0", 200,
                            GameScreen.leftGap1 + indexCol
                                    * GameScreen.matblockheight
                                    + GameScreen.borderH,
                            (GameScreen.rows - 1 - indexRow)
                                    * GameScreen.matblockheight
                                    + GameScreen.advHeight + 126,
                            ran.nextInt(21) + 30, -0.3f));
                }
            }
        } else {
            // From CheckForIceAndStone only 29 and codes 40 to 49 reach this branch; any other
            // code passed by a direct caller would also fall through to the subtraction below.
            if (GameScreen.virtualMatrix[indexRow][indexCol] == 29) {
                if (!Menu_Screen.Sound) {
                    Assets.breaka.stop();
                    Assets.breaka.play();
                }
                if (GameScreen.isInGemToBeCollected(
                        GameScreen.virtualMatrix[indexRow][indexCol] % 10)) {
                    // A 29 cell scores a fixed 19 and throws stone0 debris, but gets no animation.
                    GameScreen.listOfPointsMove
                            .add(new TreasureMove(
                                    new Vect2(
                                            GameScreen.leftGap1 + indexCol
                                                    * GameScreen.matblockheight
                                                    + GameScreen.borderH,
                                            (GameScreen.rows - 1 - indexRow
                                                    - GameScreen.lowerRow + 8)
                                                    * GameScreen.matblockheight
                                                    + GameScreen.advHeight + 126),
                                    new Vect2(
                                            GameScreen.leftGap1 + (indexCol - 1)
                                                    * GameScreen.matblockheight
                                                    + GameScreen.borderH,
                                            (GameScreen.rows - 1 - indexRow - 1
                                                    - GameScreen.lowerRow + 8)
                                                    * GameScreen.matblockheight
                                                    + GameScreen.advHeight + 126),
                                    new Vect2(
                                            GameScreen.leftGap1 + (indexCol - 2)
                                                    * GameScreen.matblockheight
                                                    + GameScreen.borderH,
                                            (GameScreen.rows - 1 - indexRow - 2
                                                    - GameScreen.lowerRow + 8)
                                                    * GameScreen.matblockheight
                                                    + GameScreen.advHeight + 12),
                                    new Vect2(20, 750),
                                    19, 0, indexRow, indexCol));

                }
                GameScreen.listOfProjectileStone.add(new ProjectileMotion(
                        Assets.stone0, "Assets.stone0", 200,
                        GameScreen.leftGap1 + indexCol
                                * GameScreen.matblockheight
                                + GameScreen.borderH,
                        (GameScreen.rows - 1 - indexRow - GameScreen.lowerRow
                                + 8)
                                * GameScreen.matblockheight
                                + GameScreen.advHeight + 126,
                        ran.nextInt(20) + 1, ran.nextInt(11) + 5));
            } else {
                // Codes 40 to 49 score a fixed 16 and get the "ib" animation at the cell, with no
                // debris.
                if (!Menu_Screen.Sound) {
                    Assets.breaka.stop();
                    Assets.breaka.play();
                }
                if (GameScreen.isInGemToBeCollected(
                        GameScreen.virtualMatrix[indexRow][indexCol] % 10)) {
                    GameScreen.listOfPointsMove
                            .add(new TreasureMove(
                                    new Vect2(
                                            GameScreen.leftGap1 + indexCol
                                                    * GameScreen.matblockheight
                                                    + GameScreen.borderH,
                                            (GameScreen.rows - 1 - indexRow
                                                    - GameScreen.lowerRow + 8)
                                                    * GameScreen.matblockheight
                                                    + GameScreen.advHeight + 126),
                                    new Vect2(
                                            GameScreen.leftGap1 + (indexCol - 1)
                                                    * GameScreen.matblockheight
                                                    + GameScreen.borderH,
                                            (GameScreen.rows - 1 - indexRow - 1
                                                    - GameScreen.lowerRow + 8)
                                                    * GameScreen.matblockheight
                                                    + GameScreen.advHeight + 126),
                                    new Vect2(
                                            GameScreen.leftGap1 + (indexCol - 2)
                                                    * GameScreen.matblockheight
                                                    + GameScreen.borderH,
                                            (GameScreen.rows - 1 - indexRow - 2
                                                    - GameScreen.lowerRow + 8)
                                                    * GameScreen.matblockheight
                                                    + GameScreen.advHeight + 12),
                                    new Vect2(20, 750),
                                    16, 0, indexRow, indexCol));

                }
                GameScreen.listOfAnimations.add(new Animation(6,
                        (int) (GameScreen.leftGap1 + indexCol
                                * GameScreen.matblockheight
                                + GameScreen.borderH),
                        (int) ((GameScreen.rows - 1 - indexRow
                                - GameScreen.lowerRow + 8)
                                * GameScreen.matblockheight
                                + GameScreen.advHeight + 126),
                        "ib"));
            }
            // Shared last step of the branch: 29 becomes 19, and 40 to 49 become 30 to 39. So a 44
            // cell needs another burst at 34 to drop to 14.
            GameScreen.virtualMatrix[indexRow][indexCol] = GameScreen.virtualMatrix[indexRow][indexCol]
                    - 10;
        }
    }

    public void Draw(SpriteBatch batch) {

        if (canAnimate) {
            if (gemType != 200 && !((Color % 10 >= 1 && Color % 10 <= 5)
                    || Color == 10 || Color == 98 || Color == 99
                    || Color == 29)) {
            }
        } else if (canSpecial) {
            if (!((Color % 10 >= 1 && Color % 10 <= 5) || Color == 10
                    || Color == 98 || Color == 99 || Color == 29)) {
            }
        }

    }
}
