package screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.cytatro.frozeniceajewelskingdom.MyGame;
import controller.Assets;
import java.util.ArrayList;

/**
 * Grid cell (i, j) is drawn at x = leftGap1 + j*matblockheight + borderH and y =
 * (rows-1-i)*matblockheight + advHeight + 126, so row 0 is at the top. For example, with rows 9,
 * matblockheight 50 and advHeight 0, row 8 sits at y 126 and row 0 at y 526.
 */
public class GameScreen implements Screen {

    public static int[][] virtualMatrix, gemsTypeMatrix,moveIndexMatrix;
    public static int[] gemsIndex, starImage;
    public static boolean timerAvailable,canShoot = false, canFinalTry, canTypeChange = false,isMoveIndexMatrixSet = false, isEarthQuake,
            canGoFurther,HorizontalShoot = false, VerticalShoot = false, isTargetFound = false,
            BonusLevel, canShootTimer;
    public static ArrayList<ParticleEffect> bombpaticleEffectList;
    public static int levelScore = 0;
    public static int levelcoin;

    public static float screenW;
    public static float matblockheight,borderH,advHeight;
    public static ArrayList<Gems> gemsToBeDeleted;
    public static ArrayList<VerticalBullet> VerticalBulletobject;
    public static ArrayList<VerticalBullet> HorizontalBullet;
    public static ArrayList<Vect2> treasureBorder;
    public static ArrayList<TreasureMove> listOfPointsMove;
    public static ArrayList<TreasureMove> listOfMovingTreasure;
    private static ArrayList<Boolean> showChamk;
    private static ArrayList<ChamkShow> chamaktoshow;
    public static int leftGap1, stepSize;
    static int rows, lowerRow, cols;
    static boolean islevelCompleted, isLevelFailed;
    static TextureRegion[] starBitmap, pload;
    private Drawtext dt = new Drawtext();
    private Bullet timerBullet;private MyGame game;
    private ParticleEffect progress;
 
    private void TreasureTouchBorder() {
        // Treasure on the border is collected only while no target has been found yet.
        if (!isTargetFound) {
            for (int i = 0; i < treasureBorder.size(); i++) {
                if (!NotTreasure(gemsTypeMatrix[(int) treasureBorder.get(i).x][(int) treasureBorder.get(i).y])) {
                    if (gemsTypeMatrix[(int) treasureBorder.get(i).x][(int) treasureBorder.get(i).y] == 700) {
                        listOfMovingTreasure.add(new TreasureMove(
                                getVector2(leftGap1+treasureBorder.get(i).y * matblockheight + borderH,
                                        (rows - 1 - treasureBorder.get(i).x) * matblockheight + advHeight+126),
                                getVector2(leftGap1+(treasureBorder.get(i).y - 1) * matblockheight + borderH,
                                        (rows - 1 - treasureBorder.get(i).x - 2) * matblockheight + advHeight+126),
                                getVector2(leftGap1+(treasureBorder.get(i).y + 1) * matblockheight + borderH,
                                        (rows - 1 - treasureBorder.get(i).x - 4) * matblockheight + advHeight+126),
                                new Vect2(30 + 115, 600 + 95  ), 1110,
                                0, (int) treasureBorder.get(i).x,
                                (int) treasureBorder.get(i).y));
                    }else if (gemsTypeMatrix[(int) treasureBorder.get(i).x][(int) treasureBorder.get(i).y] == 800){
                        listOfMovingTreasure.add(new TreasureMove(
                                getVector2(leftGap1+treasureBorder.get(i).y * matblockheight + borderH,
                                        (rows - 1 - treasureBorder.get(i).x) * matblockheight + advHeight+126),
                                getVector2(leftGap1+(treasureBorder.get(i).y - 1) * matblockheight + borderH,
                                        (rows - 1 - treasureBorder.get(i).x - 2) * matblockheight + advHeight+126),
                                getVector2(leftGap1+(treasureBorder.get(i).y + 1) * matblockheight + borderH,
                                        (rows - 1 - treasureBorder.get(i).x - 4) * matblockheight + advHeight+126),
                                new Vect2(120 + 105, 600 + 95), 1112,
                                0, (int) treasureBorder.get(i).x,
                                (int) treasureBorder.get(i).y));
                    }
                    gemsToBeDeleted.add(new Gems(new Vect2(-600, -600), (int) (treasureBorder.get(i).x - 10),
                            (int) treasureBorder.get(i).y, 98, 700, false, false, false, 0, true, false));
                    // Writing 98 and type 100 means the next call no longer sees treasure here and
                    // the blast loops skip the cell, so one treasure is collected only once.
                    virtualMatrix[(int) treasureBorder.get(i).x][(int) treasureBorder.get(i).y] = 98;
                    gemsTypeMatrix[(int) treasureBorder.get(i).x][(int) treasureBorder.get(i).y] = 100;
                }
            }
        }

    }

    private Vect2 getVector2(float f, float g) {
        return new Vect2(f, g);
    }

    private void TreasureMoveDraw(SpriteBatch c) {
        for (int i = 0; i < listOfMovingTreasure.size(); i++) {
            listOfMovingTreasure.get(i).Draw(c);
        }
    }

    private void drawgemsonheader(float delta) {
        // Header: level and moves, gems to collect, score bar, stars and coin
        dt.drawlevelandmovetext(game.batch,Assets.backStone, Assets.pause);

        Assets.font1.setScale(.2f);
        if (!BonusLevel) {
            drawgemstocollected(game.batch, 0, true, false);
        }

        float startY = 666;
        float height = 20;
        // The fill width is levelScore / stepSize in whole pixels, capped at 175, the width of the
        // frame drawn below. For example, score 3000 with stepSize 40 gives 75 px. stepSize must
        // be non-zero.
        if (levelScore / stepSize < 175) {
            game.batch.draw(pload[1], (int) (screenW * 0.29f), startY, levelScore / stepSize, height);
            if (!islevelCompleted && !isLevelFailed) {
            	// The progress effect follows the end of the fill only while the level is still
            	// being played. After a win or a loss it stays where it last was.
            	progress.setPosition((int) (screenW * 0.29f) + levelScore / stepSize, 685);
            }

        } else if (levelScore / stepSize >= 175) {
            game.batch.draw(pload[1], (int) (screenW * 0.29f), startY, 175, height);
        }
        // The frame is drawn after the fill so it lies on top of it.
        game.batch.draw(pload[0], (int) (screenW * 0.29f), startY, 175, height);
        for (int i = 0; i < 3; i++) {
            // Three stars start at 0.4375 of the screen width and are spaced 0.088 of the width
            // apart. With screenW 480 they sit at x 210, about 252 and about 294. starImage picks
            // each star's bitmap.
            game.batch.draw(starBitmap[starImage[i]], (int) (screenW * 0.4375f + i * (screenW* 0.088)), startY,
                    15, 15);
        }
        if (BonusLevel) {
            game.batch.draw(Assets.coin, 200 - Assets.coin.getRegionWidth() / 2,
                    735 - Assets.coin.getRegionHeight() / 2, Assets.coin.getRegionWidth() / 2,
                    Assets.coin.getRegionHeight() / 2, Assets.coin.getRegionWidth(), Assets.coin.getRegionHeight(),
                    1, 1, 0);
        } else {
            // The coin moves left by the rendered width of levelcoin at the current font scale, so
            // a wider number pushes it further left.
            game.batch.draw(Assets.coin, 370 - Assets.font1.getBounds("" + levelcoin).width, 765, 25, 25);
        }
        Assets.font1.setScale(.2f);
    }

    private void FinalTryAnimation(boolean isColorGem) {
        // Only the play rows from lowerRow down are scanned for special gems.
        for (int i = lowerRow; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                animateFinalTry(i, j, false);
            }
        }
    }

    private void animateFinalTry(int i, int j, boolean isColorGem) {
        if (gemsTypeMatrix[i][j] == 500) {
            // Any special gem found during the final try clears canGoFurther.
            canGoFurther = false;
            // The colour passed on is the last decimal digit of the gem's virtual value.
            ColorGemCode(i, j, virtualMatrix[i][j] % 10, false);
            canShoot = true;
            canTypeChange = false;
        } else if (gemsTypeMatrix[i][j] == 300) {
            canGoFurther = false;
            HorizontalGemRowBlast(i, j);
        } else if (gemsTypeMatrix[i][j] == 400) {
            canGoFurther = false;
            VerticalGemColumnBlast(i, j);
        } else if (gemsTypeMatrix[i][j] == 200) {
            canGoFurther = false;
            BombGemDeletion(i, j);
        }
    }

    private int ReturnIndexOfGem(int i, int j) {
        for (int a = 0; a < gemsToBeDeleted.size(); a++) {
            if (i == gemsToBeDeleted.get(a).rowIndex && j == gemsToBeDeleted.get(a).colIndex) {
                return a;

            }
        }
        return -1;
    }

    public void BombGemDeletion(int i, int j) {
        // Effects play only while Menu_Screen.Sound is false.
        if (!Menu_Screen.Sound) {
            // Stopping before playing restarts the sound instead of layering copies when blasts
            // chain.
            Assets.expodetype.stop();
            Assets.expodetype.play();
        }
        // Each blast loads its own effect and keeps it in bombpaticleEffectList.
        ParticleEffect pe = new ParticleEffect();
        pe.load(Gdx.files.internal("data/par/salut12.p"),
                Gdx.files.internal("data/par/images"));
        pe.setPosition(leftGap1+j * matblockheight + borderH + 20,
                (rows - 1 - i) * matblockheight + advHeight+126 + 20);
        pe.start();
        bombpaticleEffectList.add(pe);
        listOfPointsMove.add(new TreasureMove(
                new Vect2(leftGap1+j * matblockheight + borderH, (rows - 1 - i) * matblockheight + advHeight+126),
                new Vect2(leftGap1+(j - 1) * matblockheight + borderH,
                        (rows - 1 - i - 1) * matblockheight + advHeight+126),
                new Vect2(leftGap1+(j - 2) * matblockheight + borderH,
                        (rows - 1 - i - 2) * matblockheight + advHeight+126),
                new Vect2(20, 750), 59,
                0, i, j));
        // The bomb is queued before its neighbourhood is scanned. When a neighbouring bomb
        // recurses back to this cell, the deletion-list check then skips it, which is what ends
        // chains of bombs.
        if (!CheckGemInDeletionList(i, j)) {
            gemsToBeDeleted.add(new Gems(new Vect2(leftGap1+j * matblockheight + borderH,
                    (rows - 1 - i) * matblockheight + advHeight+126), i, j, virtualMatrix[i][j], gemsTypeMatrix[i][j],
                    true, false, false, 0, false, false));
        } else {
            gemsToBeDeleted.get(ReturnIndexOfGem(i, j)).canDelete = true;
        }
        // Blast the surrounding 3x3 neighbourhood
        for (int row = i - 1; row <= i + 1; row++) {
            for (int col = j - 1; col <= j + 1; col++) {
                // The 3x3 area is clipped to the play area, rows lowerRow..rows-1 and columns
                // 0..cols-1, so edge bombs blast fewer cells.
                if (row >= lowerRow && row < rows && col >= 0 && col < cols) {
                    // Cells whose virtual value is 99 or 98, and treasure cells, are left out of
                    // every blast.
                    if (virtualMatrix[row][col] != 99 && virtualMatrix[row][col] != 98
                            && NotTreasure(gemsTypeMatrix[row][col])) {
                        // Cells already queued are not triggered again, so each special gem fires
                        // at most once per blast chain.
                        if (!CheckGemInDeletionList(row, col)) {

                            if (gemsTypeMatrix[row][col] == 300) {
                                HorizontalGemRowBlast(row, col);
                            } else if (gemsTypeMatrix[row][col] == 400) {
                                VerticalGemColumnBlast(row, col);
                            } else if (gemsTypeMatrix[row][col] == 500) {
                                ColorGemCode(row, col, virtualMatrix[row][col] % 10, false);
                                canShoot = true;
                                canTypeChange = false;
                            } else if (gemsTypeMatrix[row][col] == 600 && !canFinalTry) {
                                TimerGemCode(row, col);
                                virtualMatrix[row][col] = 98;
                                // The timer cell is queued at an off-screen position with value
                                // 98.
                                gemsToBeDeleted.add(new Gems(new Vect2(-100, -100), 0, 0, 98, 0, true,
                                        false, false, 1, false, false));
                            } else if (gemsTypeMatrix[row][col] == 200) {
                                BombGemDeletion(row, col);
                            } else if (gemsTypeMatrix[row][col] == 100) {
                                gemsToBeDeleted.add(new Gems(new Vect2(leftGap1+col * matblockheight + borderH,
                                        (rows - 1 - row) * matblockheight + advHeight+126), row, col,
                                        virtualMatrix[row][col], gemsTypeMatrix[row][col], true, false, false, 0, false,
                                        false));
                            }

                        } // not in gemtobedeleted array
                    } // not a star or a done
                } // row n col boudary

            }
        }
        // The earthquake flag is set by every bomb, including those set off by other bombs.
        isEarthQuake = true;

    }

    public void TimerGemCode(int i, int j) {
        // Only one timer bullet can be in flight. Further timer gems hit while canShootTimer is
        // true are ignored.
        if (!canShootTimer) {
            timerBullet = new Bullet(
                    new Vect2(leftGap1+j * matblockheight + borderH, (rows - 1 - i) * matblockheight + advHeight+126),
                    new Vect2(400, 720), virtualMatrix[i][j] % 10, j, 15,
                    virtualMatrix[i][j] % 10, 10, true);
            canShootTimer = true;
            timerAvailable = false;
        }
    }

    private void VerticalGemColumnDeletion(int j) {
        for (int i = lowerRow; i < rows; i++) {
            if (virtualMatrix[i][j] != 99 && virtualMatrix[i][j] != 98
                    && NotTreasure(gemsTypeMatrix[i][j])) {
                if (!CheckGemInDeletionList(i, j)) {
                    gemsToBeDeleted.add(new Gems(new Vect2(leftGap1+j * matblockheight + borderH,
                            (rows - 1 - i) * matblockheight + advHeight+126), i, j, virtualMatrix[i][j],
                            gemsTypeMatrix[i][j], false, false, false, 0, false, false));

                }
                // chamaktoshow and showChamk are appended together so that their indices stay
                // paired.
                chamaktoshow.add(new ChamkShow(leftGap1+matblockheight + j * matblockheight + borderH,
                        (rows - 1 - i) * matblockheight + advHeight+126, j, rows - 1 - i));
                showChamk.add(true);

            }
        }
    }

    public void VerticalGemColumnBlast(int i, int j) {
        if (!Menu_Screen.Sound) {
            Assets.match.stop();
            Assets.match.play();
        }
        ParticleEffect pe = new ParticleEffect();
        pe.load(Gdx.files.internal("data/particles/vertical"), Gdx.files.internal("data/particles"));
        pe.setPosition(leftGap1+j * matblockheight + borderH + 30,
                (rows - 1 - i) * matblockheight + advHeight+126 + 20);
        pe.start();
        bombpaticleEffectList.add(pe);
        listOfPointsMove.add(new TreasureMove(
                new Vect2(leftGap1+j * matblockheight + borderH,
                        (rows - 1 - i - lowerRow + 8) * matblockheight + advHeight+126),
                new Vect2(leftGap1+j * matblockheight + borderH,
                        (rows - 1 - i - lowerRow + 8 - 1) * matblockheight + advHeight+126),
                new Vect2(leftGap1+j * matblockheight + borderH,
                        (rows - 1 - i - lowerRow + 8 - 2) * matblockheight + advHeight+126),
                new Vect2(20, 750), 59, 0, j, i));
        if (CheckGem(i, j)) {
            if (!CheckGemInDeletionList(i, j)) {
                gemsToBeDeleted.add(new Gems(new Vect2(leftGap1+j * matblockheight + borderH,
                        (rows - 1 - i) * matblockheight + advHeight+126), i, j, virtualMatrix[i][j],
                        gemsTypeMatrix[i][j], true, false, false, 0, false, false));
            } else {
                gemsToBeDeleted.get(ReturnIndexOfGem(i, j)).canDelete = true;
            }
            // Two bullets leave the gem and travel opposite ways along the column, each lowerRow
            // rows long.
            VerticalBulletobject.add(new VerticalBullet(
                    new Vect2(leftGap1+j * matblockheight + borderH, (rows - 1 - i) * matblockheight + advHeight+126),
                    new Vect2(leftGap1+j * matblockheight + borderH,
                            (rows - 1 - i + lowerRow) * matblockheight + advHeight+126),
                    i, j, 15, 1, gemsIndex[virtualMatrix[i][j] % 10 - 1]));
            VerticalBulletobject.add(new VerticalBullet(
                    new Vect2(leftGap1+j * matblockheight + borderH, (rows - i) * matblockheight + advHeight+126),
                    new Vect2(leftGap1+j * matblockheight + borderH,
                            (rows - i - lowerRow) * matblockheight + advHeight+126),
                    i, j, 15, 0, gemsIndex[virtualMatrix[i][j] % 10 - 1]));
            // The blasting gem is already queued, so the column sweep does not add it a second
            // time.
            VerticalGemColumnDeletion(j);
            VerticalShoot = true;
        }

    }
    public void HorizontalGemRowBlast(int i, int j) {
        if (!Menu_Screen.Sound) {
            Assets.match.stop();
            Assets.match.play();
        }
        ParticleEffect pe = new ParticleEffect();
        pe.load(Gdx.files.internal("data/particles/horiz"), Gdx.files.internal("data/particles"));
        pe.setPosition(leftGap1+j * matblockheight + borderH + 30,
                (rows - 1 - i) * matblockheight + advHeight+126 + 30);
        pe.start();
        bombpaticleEffectList.add(pe);
        listOfPointsMove.add(new TreasureMove(
                new Vect2(leftGap1+j * matblockheight + borderH, (rows - 1 - i) * matblockheight + advHeight+126),
                new Vect2(leftGap1+j * matblockheight + borderH,
                        (rows - 1 - i - 1) * matblockheight + advHeight+126),
                new Vect2(leftGap1+j * matblockheight + borderH,
                        (rows - 1 - i - 2) * matblockheight + advHeight+126),
                new Vect2(20, 750), 59, 0, i, j));
        if (CheckGem(i, j)) {
            if (!CheckGemInDeletionList(i, j)) {
                gemsToBeDeleted.add(new Gems(new Vect2(leftGap1+j * matblockheight + borderH,
                        (rows - 1 - i) * matblockheight + advHeight+126), i, j, virtualMatrix[i][j],
                        gemsTypeMatrix[i][j], true, false, false, 0, false, false));
            } else {
                gemsToBeDeleted.get(ReturnIndexOfGem(i, j)).canDelete = true;
            }

            // The left bullet aims one block beyond the left edge. The right one aims cols+1+j
            // blocks to the right, which is always past the right edge.
            HorizontalBullet.add(new VerticalBullet(
                    new Vect2(leftGap1+j * matblockheight + borderH, (rows - 1 - i) * matblockheight + advHeight+126),
                    new Vect2(-1 * matblockheight + leftGap1, (rows - 1 - i) * matblockheight + advHeight+126),
                    i, j, 15, 3, gemsIndex[virtualMatrix[i][j] % 10 - 1]));
            HorizontalBullet.add(new VerticalBullet(
                    new Vect2(leftGap1+j * matblockheight + borderH, (rows - 1 - i) * matblockheight + advHeight+126),
                    new Vect2(leftGap1+(cols + 1) * matblockheight + j * matblockheight + borderH,
                            (rows - 1 - i) * matblockheight + advHeight+126),
                    i, j, 15, 2, gemsIndex[virtualMatrix[i][j] % 10 - 1]));

            // The blasting gem is already queued, so the row sweep does not add it a second time.
            HorizontalGemRowDeletion(i);

            HorizontalShoot = true;
        }
    }

    private void HorizontalGemRowDeletion(int i) {
        for (int j = 0; j < cols; j++) {
            if (virtualMatrix[i][j] != 99 && virtualMatrix[i][j] != 98
                    && NotTreasure(gemsTypeMatrix[i][j])) {
                if (!CheckGemInDeletionList(i, j)) {

                    gemsToBeDeleted.add(new Gems(new Vect2(leftGap1+j * matblockheight + borderH,
                            (rows - 1 - i) * matblockheight + advHeight+126), i, j, virtualMatrix[i][j],
                            gemsTypeMatrix[i][j], false, false, false, 0, false, false));

                    chamaktoshow.add(new ChamkShow(leftGap1+matblockheight + j * matblockheight + borderH,
                            (rows - 1 - i) * matblockheight + advHeight+126, (int) (j * matblockheight), rows - 1 - i));
                    showChamk.add(true);
                }

            }
        }
    }

    private void ReArrangeMatrix() {

        // Fill gaps in the virtual matrix
        for (int i = rows - 1; i >= 0; i--) {
            for (int j = 0; j < cols; j++) {
                checkReaarange(i, j);
                // set 0 on visited index
                moveIndexMatrix[i][j] = 0;
            }
        }
        NewGemsCreation();
        CheckMatchForAllGems();
        // If the refill produced 3 or more queued gems, the move index matrices are not rebuilt
        // yet and isMoveIndexMatrixSet stays false.
        if (gemsToBeDeleted.size() >= 3) {
            isMoveIndexMatrixSet = false;
        } else {
            SetMoveIndexMatrix();
            SetMoveIndexMatrixForDiagonal();
            isMoveIndexMatrixSet = true;
        }
    }

    private void checkReaarange(int i, int j) {

        // Only cells whose move index is neither 0 nor -2 are rearranged.
        if (moveIndexMatrix[i][j] != 0 && moveIndexMatrix[i][j] != -2) {
            // Only colour digits 1 to 5, the last decimal digit of the virtual value, are moved.
            if (virtualMatrix[i][j] % 10 == 1 || virtualMatrix[i][j] % 10 == 2 || virtualMatrix[i][j] % 10 == 3
                    || virtualMatrix[i][j] % 10 == 4 || virtualMatrix[i][j] % 10 == 5) {
                checkFurterArrange(i, j);
            }
        }
    }

}
