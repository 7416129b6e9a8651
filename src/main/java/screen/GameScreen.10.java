package screen;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.math.MathUtils;

import controller.AlertTimeMode;
import controller.Assets;
import controller.Fade;
import controller.TweenAnimation;

import java.util.ArrayList;
import java.util.Random;

public class GameScreen implements Screen {
    private static GameMatrix gm;
    private static AlertTimeMode alertTimeMode;

    public static int blockReArranged, timerOffset;
    public static int[][] virtualMatrix, gemsTypeMatrix;
    public static boolean canCreateNewGems = false;

    public static ArrayList<Integer> gemsToBeCollected;
    public static boolean backbuttonpress, isLevelFailedScreen, isLevelCompleteScreen, isGameSummaryPage;
    public static boolean isTargetFound = false, isGoalScreen = false, canFinalTry;
    public static int levelTreasure1, levelTreasure2, stepSize, targetScore;
    public static float screenW, advHeight, borderH, matblockheight;
    private static float timer1;

    public static Gems replaceGem, showGem1, showGem2, clickedGem, tempGem;
    public static int myGameType, colorPattern, colorPattern1, leftGap1, goalScreenX, moveX, moveY, moveXNew, moveYNew, delay, delay1;
    public static boolean isUpdate, isTimeStart, isTimeGap;
    public static boolean showMovesBonusText, showFinalTryText, canDetectTouch, timerAvailable, goalScreenCanMove, canShootTimer;
    public static boolean isChangeMatrix, canShowTimer, noMoreMatchText, PowersOff, canGoFurther, noMoreMatch;

    public static boolean isRearrangementDone;
    public static int timer, index, scaleBorder, levelcoin, PotValue;
    public static ArrayList<Bullet> colorGemsPosition;
    private int score = 0, p;
    private boolean isPowerActive[] = new boolean[5];
    private int alpha;

    public static float xspeed;
    public static int[] quakeIndex;
    public static boolean isEarthQuake, canShowTwoGems = false;

    public static boolean canCheckForMatching = false, isMoveIndexMatrixSet = false;
    public static int[][] moveIndexMatrix;
    public static boolean isPreviousMouseClick = false, isCurrentMouseClick = false, isReplaced = false;
    public static boolean HorizontalShoot = false, VerticalShoot = false;
    public static int levelBackStone = 0;

    public static boolean canShowBorder = false, canShoot = false;
    public static int previousRow = 0, previousCol = 0, currentRow = 0, currentCol = 0;
    public static ArrayList<Gems> gemsToBeDeleted;
    public static ArrayList<ProjectileMotion> listOfProjectileStone;
    public static ArrayList<VerticalBullet> HorizontalBullet, VerticalBulletobject;

    public static ArrayList<Animation> listOfAnimations;
    public static ArrayList<Vect2> bonusGemsList;

    public static int[] starImage;
    public static int levelScore = 0, countStar = 0, countGap = 0, numberOfElementFalls = 0;
    public static int countForColorGem = 0;

    static int rows, lowerRow, cols;

    public static int comscounter = 0;
    public static int failedscounter = 0, dialogmovecounter = 0, leftmov = 0, timercounter = 0;

    private boolean isBoxClicked;

    public static boolean canTypeChange = false;

    static boolean resetGameLevel, isLevelFailed, islevelCompleted;
    public static boolean  isTouchEnable = true;

    public static Music gsbgm;


    public static ArrayList<TreasureMove> listOfPointsMove;
    public static ArrayList<TreasureMove> listOfMovingTreasure;
    public static ArrayList<ColorGem> colorGemSphere;

    private TweenManager manager;
    private boolean otherBucket;
    private float PotAngle;
    private LevelComplete lco;
    private LevelFailed lfo;
    private Fade fade;
    private static TweenAnimation dialogTween;
    private Bullet timerBullet;

    private boolean finalTry;
    private static ArrayList<ChamkShow> chamaktoshow;
    private static ArrayList<Boolean> showChamk;
    private static int count;
    static Random ran;
    private boolean ShowAd;
    private com.badlogic.gdx.utils.Array<ParticleEffectPool.PooledEffect> Iceeffects = new com.badlogic.gdx.utils.Array<>();
    private com.badlogic.gdx.utils.Array<ParticleEffectPool.PooledEffect> IceMelts = new com.badlogic.gdx.utils.Array<>();

    // Position of the given gem type in the list of gems to collect, 0 if absent
    public static int getindexofgemforlevelfruite(int index) {
        // The parameter index hides the static field of the same name.
        for (int i = 0; i < gemsToBeCollected.size(); i++) {
            if (index == gemsToBeCollected.get(i).intValue())
                return i;
        }
        // An absent type also yields 0, the same result as a match at the first entry.
        return 0;
    }

    // Looks for a swap that would make a match and marks it as a hint; if none exists, shows the "no more match" text
    private void isMatchAvailable() {
        // Once a hint pair exists, the board is not scanned again and the no-match text below is
        // skipped.
        if (!canShowTwoGems) {
            for (int i = lowerRow; i < rows; i++) {
                for (int j = 0; j < cols; j++) {
                    // A cell's value packs two parts: value % 10 is the gem colour, accepted only
                    // as 1 to 5, and value / 10 is a state. A cell in state 3, 4, 5 or 6 is never
                    // offered as the gem to move.
                    if (CheckGem(i, j) && virtualMatrix[i][j] / 10 != 3 && virtualMatrix[i][j] / 10 != 4
                            && virtualMatrix[i][j] / 10 != 5 && virtualMatrix[i][j] / 10 != 6) {
                        int gem = virtualMatrix[i][j] % 10;
                        // Each branch names one swap that would leave three in a row. Here, moving
                        // the gem at (i, j) up to row i - 1 lines it up with the same-colour gems
                        // at (i - 1, j + 1) and (i - 1, j + 2).
                        if (i - 1 >= lowerRow && j + 2 < cols && CheckIndexNew(i - 1, j + 1)
                                && gem == virtualMatrix[i - 1][j + 1] % 10
                                && CheckIndexNew(i - 1, j + 2)
                                && gem == virtualMatrix[i - 1][j + 2] % 10) {
                            ShowGemsMethod(i - 1, j, i, j);
                        } else if (i - 1 >= lowerRow && j - 2 >= 0 && CheckIndexNew(i - 1, j - 1)
                                && gem == virtualMatrix[i - 1][j - 1] % 10
                                && CheckIndexNew(i - 1, j - 2)
                                && gem == virtualMatrix[i - 1][j - 2] % 10) {
                            ShowGemsMethod(i - 1, j, i, j);
                        } else if (i + 1 < rows && j - 2 >= 0 && CheckIndexNew(i + 1, j - 1)
                                && gem == virtualMatrix[i + 1][j - 1] % 10
                                && CheckIndexNew(i + 1, j - 2)
                                && gem == virtualMatrix[i + 1][j - 2] % 10) {
                            ShowGemsMethod(i + 1, j, i, j);
                        } else if (i + 1 < rows && j + 2 < cols && CheckIndexNew(i + 1, j + 1)
                                && gem == virtualMatrix[i + 1][j + 1] % 10
                                && CheckIndexNew(i + 1, j + 2)
                                && gem == virtualMatrix[i + 1][j + 2] % 10) {
                            ShowGemsMethod(i + 1, j, i, j);
                        } else if (j - 1 >= 0 && i + 2 < rows && CheckIndexNew(i + 1, j - 1)
                                && gem == virtualMatrix[i + 1][j - 1] % 10
                                && CheckIndexNew(i + 2, j - 1)
                                && gem == virtualMatrix[i + 2][j - 1] % 10) {
                            ShowGemsMethod(i, j - 1, i, j);
                        } else if (i - 2 >= lowerRow && j + 1 < cols && CheckIndexNew(i - 1, j + 1)
                                && gem == virtualMatrix[i - 1][j + 1] % 10
                                && CheckIndexNew(i - 2, j + 1)
                                && gem == virtualMatrix[i - 2][j + 1] % 10) {
                            ShowGemsMethod(i, j + 1, i, j);
                        } else if (i + 2 < rows && j + 1 < cols && CheckIndexNew(i + 1, j + 1)
                                && gem == virtualMatrix[i + 1][j + 1] % 10
                                && CheckIndexNew(i + 2, j + 1)
                                && gem == virtualMatrix[i + 2][j + 1] % 10) {
                            ShowGemsMethod(i, j + 1, i, j);
                        } else if (i - 2 >= lowerRow && j - 1 >= 0 && CheckIndexNew(i - 1, j - 1)
                                && gem == virtualMatrix[i - 1][j - 1] % 10
                                && CheckIndexNew(i - 2, j - 1)
                                && gem == virtualMatrix[i - 2][j - 1] % 10) {
                            ShowGemsMethod(i, j - 1, i, j);
                        } else if (i - 1 >= lowerRow && j - 1 >= 0 && j + 1 < cols && CheckIndexNew(i - 1, j - 1)
                                && gem == virtualMatrix[i - 1][j - 1] % 10
                                && CheckIndexNew(i - 1, j + 1)
                                && gem == virtualMatrix[i - 1][j + 1] % 10) {
                            ShowGemsMethod(i - 1, j, i, j);
                        } else if (i + 1 < rows && j - 1 >= 0 && j + 1 < cols && CheckIndexNew(i + 1, j - 1)
                                && gem == virtualMatrix[i + 1][j - 1] % 10
                                && gem == virtualMatrix[i + 1][j + 1] % 10
                                && CheckIndexNew(i + 1, j + 1)) {
                            ShowGemsMethod(i + 1, j, i, j);
                        } else if (i - 1 >= lowerRow && j - 1 >= 0 && i + 1 < rows && CheckIndexNew(i - 1, j - 1)
                                && gem == virtualMatrix[i - 1][j - 1] % 10
                                && CheckIndexNew(i + 1, j - 1)
                                && gem == virtualMatrix[i + 1][j - 1] % 10) {
                            ShowGemsMethod(i, j - 1, i, j);
                        } else if (i - 1 >= lowerRow && j + 1 < cols && i + 1 < rows && CheckIndexNew(i - 1, j + 1)
                                && gem == virtualMatrix[i - 1][j + 1] % 10
                                && CheckIndexNew(i + 1, j + 1)
                                && gem == virtualMatrix[i + 1][j + 1] % 10) {
                            ShowGemsMethod(i, j + 1, i, j);
                        } else if (i + 3 < rows && CheckIndexNew(i + 2, j) && CheckIndexNew(i + 3, j)
                                && gem == virtualMatrix[i + 2][j] % 10
                                && gem == virtualMatrix[i + 3][j] % 10) {
                            ShowGemsMethod(i + 1, j, i, j);
                        } else if (i - 3 >= lowerRow && CheckIndexNew(i - 2, j) && CheckIndexNew(i - 3, j)
                                && gem == virtualMatrix[i - 2][j] % 10
                                && gem == virtualMatrix[i - 3][j] % 10) {
                            ShowGemsMethod(i - 1, j, i, j);
                        } else if (j + 3 < cols && CheckIndexNew(i, j + 2) && CheckIndexNew(i, j + 3)
                                && gem == virtualMatrix[i][j + 2] % 10
                                && gem == virtualMatrix[i][j + 3] % 10) {
                            ShowGemsMethod(i, j + 1, i, j);
                        } else if (j - 3 >= 0 && CheckIndexNew(i, j - 2) && CheckIndexNew(i, j - 3)
                                && gem == virtualMatrix[i][j - 2] % 10
                                && gem == virtualMatrix[i][j - 3] % 10) {
                            ShowGemsMethod(i, j - 1, i, j);
                        }
                    }
                    // Stops at the first hint found, scanning row by row from lowerRow and left to
                    // right within a row.
                    if (canShowTwoGems)
                        return;
                }
            }
        }
        // Reached with no pair only when no cell offers a move.
        if (!canShowTwoGems) {
            // Sound effects play only while Menu_Screen.Sound is false. Stopping first makes the
            // clip restart rather than layer.
            if (!Menu_Screen.Sound) {
                Assets.daoshu.stop();
                Assets.daoshu.play();
            }
            noMoreMatchText = true;
            // The text starts at alpha 200. Touch is disabled, and the hint border is hidden with
            // its scale reset.
            alpha = 200;
            canDetectTouch = false;
            canShowBorder = false;
            scaleBorder = 0;
        }
    }

    /**
     * Checks a cell that would complete the line rather than be moved. Unlike the moving cells, it
     * excludes only states 3 and 4, so a gem in state 5 or 6 can still finish a match.
     */
    private boolean CheckIndexNew(int i, int j) {
        int gem = virtualMatrix[i][j] % 10;
        return (gem == 1 || gem == 2 || gem == 3 || gem == 4 || gem == 5)
                && virtualMatrix[i][j] / 10 != 3 && virtualMatrix[i][j] / 10 != 4
                && gemsTypeMatrix[i][j] != 500 && gemsTypeMatrix[i][j] != 700 && gemsTypeMatrix[i][j] != 800;
    }

    /**
     * The else-if chain tries only the first pattern that fits a cell. If the partner fails these
     * checks, no hint is set and the scan moves on to the next cell.
     */
    private void ShowGemsMethod(int i, int j, int gem1X, int gem1Y) {
        if (CheckGem(i, j) && virtualMatrix[i][j] / 10 != 3 && virtualMatrix[i][j] / 10 != 4
                && virtualMatrix[i][j] / 10 != 5 && virtualMatrix[i][j] / 10 != 6) {
            // Row 0 draws at the top, so y counts up from the last row. With the sizes from show()
            // (block 58, border 8, leftGap1 8, advHeight 60) on a 9-row board, row 0, column 2
            // sits at x = 8 + 116 + 8 = 132 and y = 8 * 58 + 60 + 126 = 650.
            showGem1 = new Gems(new Vect2(leftGap1 + gem1Y * matblockheight + borderH,
                    (rows - 1 - gem1X) * matblockheight + advHeight + 126.0F), gem1X, gem1Y,
                    virtualMatrix[gem1X][gem1Y] % 10, gemsTypeMatrix[gem1X][gem1Y], false, false, true, 0.0F, false,
                    false);
            showGem2 = new Gems(new Vect2(leftGap1 + j * matblockheight + borderH,
                    (rows - 1 - i) * matblockheight + advHeight + 126.0F), i, j, virtualMatrix[i][j] % 10,
                    gemsTypeMatrix[i][j], false, false, true, 0.0F, false, false);
            canShowTwoGems = true;
        }
    }

    /**
     * Only colour and gemsTypeMatrix are tested here; callers add the check on value / 10
     * themselves.
     */
    private boolean CheckGem(int i, int j) {
        int gem = virtualMatrix[i][j] % 10;
        return gemsTypeMatrix[i][j] != 500 && gemsTypeMatrix[i][j] != 700 && gemsTypeMatrix[i][j] != 800
                && (gem == 1 || gem == 2 || gem == 3 || gem == 4 || gem == 5);
    }

    @Override
    public void show() {
        advHeight = 60;
        borderH = 8;
        xspeed = 30;

        matblockheight = 58;
        if (Menu_Screen.Music) {
            gsbgm.setLooping(true);
            gsbgm.play();
        }
        // The Particle accessor must be registered before any tween on a Particle starts;
        // registration applies to the Tween class as a whole.
        Tween.registerAccessor(Particle.class, new ParticleAccessor());
        manager = new TweenManager();
        getRequiredRectangle();

        setBackButtonActive(true);
    }




    private void resetGameLevel() {
        // Types from the previous level are set back to 100 before the new level matrix is loaded
        // and filled.
        for (int i = 0; i < rows; i++)
            for (int j = 0; j < cols; j++) {
                gemsTypeMatrix[i][j] = 100;
            }

        ShowAd = true;
        gameLevel();
        CreateRandomMatrix();

        // Only game type 0 gets a fresh AlertTimeMode; other types keep whatever instance is
        // already there.
        if (myGameType == 0)
            alertTimeMode = new AlertTimeMode();

        islevelCompleted = false;
        isLevelFailed = false;

        isBoxClicked = false;
        // moveIndexMatrix, like the other grids, must already hold at least rows by cols cells.
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                moveIndexMatrix[i][j] = 0;
            }
        }

        for (int i = 0; i < 3; i++)
            starImage[i] = 1;

        canGoFurther = false;
        failedscounter = 0;

        timercounter = 0;
        dialogmovecounter = 0;
        comscounter = 0;
        leftmov = 0;
        previousRow = 0;
        previousCol = 0;
        currentRow = 0;
        currentCol = 0;
        countStar = 0;
        countGap = 0;
        countForColorGem = 0;
        numberOfElementFalls = 0;
        levelScore = 0;
        levelBackStone = 0;
        isGoalScreen = true;
        isTargetFound = false;
        canShowTwoGems = false;
        HorizontalShoot = false;
        VerticalShoot = false;
        canCheckForMatching = false;
        isMoveIndexMatrixSet = false;
        canCreateNewGems = false;

        canShowBorder = false;

        isPreviousMouseClick = false;
        isCurrentMouseClick = false;
        isReplaced = false;
        canShoot = false;
        canTypeChange = false;

        NewGemsCreation();
        replaceGem = null;

        clickedGem = null;
        showGem1 = null;
        showGem2 = null;
        tempGem = null;

        gemsToBeDeleted.clear();
        listOfProjectileStone.clear();
        HorizontalBullet.clear();
        VerticalBulletobject.clear();
        listOfAnimations.clear();
        colorGemsPosition.clear();

        timerBullet = null;
        listOfMovingTreasure.clear();
        listOfPointsMove.clear();
        colorGemSphere.clear();
        bonusGemsList.clear();

        starImage[0] = 1;
        starImage[1] = 1;
        starImage[2] = 1;
        colorPattern = 1;
        colorPattern1 = 1;
        blockReArranged = 0;
        timerOffset = 1;
        levelTreasure1 = 0;
        levelTreasure2 = 0;
        timerAvailable = false;
        canShootTimer = false;
        canFinalTry = false;
        // Integer division: a targetScore of 2500 gives a step of 25, and any target under 100
        // gives 0.
        stepSize = targetScore / 100;
        isGameSummaryPage = false;
        // Starts the goal panel almost a full screen width to the left. With screenW 480, that is
        // -(int) 470.4 = -470.
        goalScreenX = -((int) (screenW * .98));
        goalScreenCanMove = false;
        ProjectileMotion.DrawParticle = false;
        ProjectileMotion.WrongDrawParticle = false;

        // MathUtils.random(0, 1) includes both ends, so pot value 0 or 4 each comes up about half
        // the time. ProjectileMotion keeps its own copy, so both fields are set together.
        int k = MathUtils.random(0, 1);
        if (k == 0) {
            ProjectileMotion.PotValue = 0;
            PotValue = 0;

            otherBucket = false;
        } else {
            ProjectileMotion.PotValue = 4;
            PotValue = 4;

            otherBucket = true;
        }
        PotAngle = 0;

        dialogTween.Clear();
        dialogTween.setInitialized(true);
        fade.Reset(5, "fadein");
        lfo.Reset();
        lco.Reset();
        count = 0;
        timer1 = 0;
        finalTry = false;
        chamaktoshow.clear();
        showChamk.clear();

        // Each pooled effect is freed back to its pool before the array is cleared; clearing alone
        // would drop the effects without returning them.
        for (int i = Iceeffects.size - 1; i >= 0; i--) {
            ParticleEffectPool.PooledEffect effect = (ParticleEffectPool.PooledEffect) Iceeffects.get(i);
            effect.free();
        }
        Iceeffects.clear();
        for (int i = IceMelts.size - 1; i >= 0; i--) {
            ParticleEffectPool.PooledEffect effect = (ParticleEffectPool.PooledEffect) IceMelts.get(i);
            effect.free();
        }
        IceMelts.clear();
        // Uses borderH as already set by show(), 8, so leftGap1 becomes 8.
        leftGap1 = (int) borderH;

        isChangeMatrix = false;
        showMovesBonusText = false;
        showFinalTryText = false;
        noMoreMatchText = false;
        scaleBorder = -2;
        noMoreMatch = false;
        canShowTimer = false;
        isRearrangementDone = false;
        timer = 0;
        index = 0;
        moveX = 0;
        moveY = 0;
        moveXNew = 0;
        moveYNew = 1;
        delay = 0;
        delay1 = 0;
        isLevelCompleteScreen = false;
        isLevelFailedScreen = false;
        isEarthQuake = false;
        quakeIndex[0] = 0;
        quakeIndex[1] = 0;

        isUpdate = true;
        isTimeStart = false;
        Drawtext.hour = 0;
        Drawtext.second = 0;
        Drawtext.minut = 0;

        Drawtext.start_paused_time = 0;
        Drawtext.total_gap = 0;
        Drawtext.start_main = 0;
        Drawtext.ispaused = false;
        isTimeGap = true;
        canDetectTouch = false;
        isTouchEnable = true;
        backbuttonpress = false;

        score = 0;
        //power
        p = ran.nextInt(3);

        // Power i needs at least 100 * (i + 1) coins. With levelcoin 250, powers 0 and 1 are on
        // and 2 to 4 are off. PowersOff turns all of them off.
        for (int i = 0; i < 5; i++) {
            if (PowersOff || levelcoin < i * 100 + 100) {
                isPowerActive[i] = false;
                continue;
            }
            if (!isPowerActive[i]) {
                isPowerActive[i] = true;
            }

            // The sound plays once for every active power on each reset, whether or not that power
            // was already on.
            if (!Menu_Screen.Sound) {
                Assets.special.stop();
                Assets.special.play();
            }

        }

    }

    public static void gameLevel() {
        // Level numbers wrap from 131 back to 1, so play cycles through levels 1 to 130.
        if(levelno==131)
            levelno=1;
        gm.levelMatrix((short) levelno);
        // Copies int values cell by cell into the existing virtualMatrix, so later changes to it
        // leave mainGameMatrix as loaded. Both grids need at least rows by cols cells.
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                virtualMatrix[i][j] = mainGameMatrix[i][j];
            }
        }
    }







    @Override
    public void resize(int width, int height) {

    }

}
