package screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.cytatro.frozeniceajewelskingdom.MyGame;
import controller.Assets;

import java.util.ArrayList;
import java.util.Random;

public class GameScreen implements Screen {

    public static float screenW, screenH;
    /**
     * Banner x position. It starts negative, slides to 0 and then out to screenW.
     */
    public static int goalScreenX = 0;
    public static boolean BonusLevel;
    public static boolean goalScreenCanMove = false;
    public static float matblockheight;
    public static float borderH;
    public static float advHeight;
    private MyGame game;
    public static TextureRegion play;
    public static int moves;

    public static int targetScore;
    //Treasure
    public static int levelTreasure1 = 0;
    public static int levelTreasure2 = 0;
    public static int noOfTreasure1;
    public static int noOfTreasure2;

    //Rearrangement
    public static int numberOfBackStones;

    public static boolean canShowTwoGems = false;
    public static Gems showGem1;
    public static Gems showGem2;
    public static boolean canCheckForMatching = false;

    public static boolean canShoot = false;
    public static boolean canTypeChange = false;
    public static boolean isRearrangementDone;

    public static boolean isGameSummaryPage = false;

    public static boolean isTouchEnable = true;
    public static boolean canDetectTouch;
    public static boolean isLevelCompleteScreen, isLevelFailedScreen;
    private com.badlogic.gdx.utils.Array<ParticleEffectPool.PooledEffect> Iceeffects = new com.badlogic.gdx.utils.Array<ParticleEffectPool.PooledEffect>();
    private com.badlogic.gdx.utils.Array<ParticleEffectPool.PooledEffect> IceMelts = new com.badlogic.gdx.utils.Array<ParticleEffectPool.PooledEffect>();
    private static ArrayList<ChamkShow> chamaktoshow;
    private static ArrayList<Boolean> showChamk;

    /**
     * Frame counters that limit the end-of-level sound and reset to a single pass.
     */
    public static int failedscounter = 0, comscounter = 0;

    public static int delay = 0;
    public static int delay1 = 0;
    public static int myGameType;//0 for Time Challenge and 1 for Move Challenge
    //for time Challenge Game
    public static int myGameTime;
    public static boolean scoreInTime;
    public static int levelScore = 0;
    public static int levelBackStone = 0;

    public static int countForColorGem = 0;

    public static int myGameMode = 0;//0 for Rearrangement 1 for Rest
    public static int leftGap1 = 0;
    public static Star movingStar;
    public static boolean canShootTimer = false;
    public static ArrayList<Bullet> colorGemsPosition;// to store the list of Color Gems..
    public static ArrayList<Gems> gemsToBeDeleted;// to store the list of gems for animation
    public static ArrayList<ColorGem> colorGemSphere;//Spheres which shoots from color gem to other gems
    public static ArrayList<TreasureMove> listOfPointsMove; //to store list of moving points
    public static ArrayList<TreasureMove> listOfMovingTreasure; //to store list of moving treasures
    public static int[] gemsIndex;//store the gems index
    static Random ran;
    static int rows;

    public static boolean canFinalTry;
    static boolean islevelCompleted, isLevelFailed;
    public static boolean showFinalTryText;//to show final try text

    /**
     * The last digit of each value is a 1-based gem colour.
     */
    public static int[][] virtualMatrix;
    /**
     * Special gem types, for example 200, 300 or 400 after a type change.
     */
    public static int[][] gemsTypeMatrix;
    public static boolean canGoFurther;
    public static boolean isUpdate;
    public static int[] levelFruite;
    public static int[] noOfFruite;

    private LevelComplete levelComplete;
    private GirlSprite girlSprite;

    /**
     * Decides the end of a level once the board is idle, with no flying points, colour-gem bullets
     * or moving treasures, then draws the result banner and slides it across.
     */
    private void GameStatus(SpriteBatch batch, float delta) {

        if (!isLevelCompleteScreen && !isLevelFailedScreen) {

            if (myGameType == 0 && myGameTime == 0) {
                //myGameTime is the time for which game is played

                if (!BonusLevel && scoreInTime && canGoFurther) {
                    // Waits for every flying score point to land, so the final score is counted
                    // before it is compared with targetScore.
                    if (listOfPointsMove.size() == 0) {
                        if (colorGemsPosition.size() == 0 && listOfMovingTreasure.size() == 0) {
                            if (levelScore >= targetScore && !isLevelCompleteScreen && goalScreenX != screenW) {

                                // The counter rises on every frame this branch is reached, so the
                                // block below runs only on the pass where it equals 1.
                                comscounter++;
                                if (comscounter == 1) {
                                    if (!Menu_Screen.Sound) {
                                        movingStar = null;
                                        // Example: with startx 500, leftGap becomes -41.
                                        LevelComplete.leftGap = (int) -(levelComplete.startx - 459);
                                        LevelComplete.starNumber = 1;
                                        LevelComplete.StarShowTime[0] = false;
                                        LevelComplete.StarShowTime[1] = false;
                                        LevelComplete.StarShowTime[2] = false;
                                        LevelComplete.StarCounter = 0;
                                        isTouchEnable = false;
                                        Assets.win.stop();
                                        Assets.win.play();
                                    }
                                }
                                isLevelCompleteScreen = true;
                                girlSprite = new GirlSprite();
                                canShowTwoGems = false;
                                showGem1 = null;
                                showGem2 = null;
                                canDetectTouch = false;
                            } else if (!isLevelFailedScreen) {
                                failedscounter++;
                                if (failedscounter == 1) {
                                    if (!Menu_Screen.Sound) {
                                        movingStar = null;
                                        LevelComplete.leftGap = (int) -(levelComplete.startx - 459);

                                        isTouchEnable = false;
                                        Assets.levelfailed.stop();
                                        Assets.levelfailed.play();
                                    }
                                }
                                isLevelFailedScreen = true;
                                canShowTwoGems = false;
                                showGem1 = null;
                                showGem2 = null;
                                canDetectTouch = false;
                            }
                        }
                    }
                }
                // A bonus level whose time has run out always ends as complete once the board is
                // idle.
                if (BonusLevel && !scoreInTime && canGoFurther) {
                    if (listOfPointsMove.size() == 0) {
                        if (colorGemsPosition.size() == 0 && listOfMovingTreasure.size() == 0) {
                            if (!isLevelCompleteScreen && goalScreenX != screenW) {
                                comscounter++;
                                if (comscounter == 1) {
                                    if (!Menu_Screen.Sound) {
                                        movingStar = null;
                                        LevelComplete.leftGap = (int) -(levelComplete.startx - 459);
                                        LevelComplete.starNumber = 1;
                                        LevelComplete.StarShowTime[0] = false;
                                        LevelComplete.StarShowTime[1] = false;
                                        LevelComplete.StarShowTime[2] = false;
                                        LevelComplete.StarCounter = 0;
                                        isTouchEnable = false;
                                        Assets.win.stop();
                                        Assets.win.play();
                                    }
                                }
                                isLevelCompleteScreen = true;
                                girlSprite = new GirlSprite();
                                canShowTwoGems = false;
                                showGem1 = null;
                                showGem2 = null;
                                canDetectTouch = false;
                            } else if (!isLevelFailedScreen) {
                                failedscounter++;
                                if (failedscounter == 1) {
                                    if (!Menu_Screen.Sound) {
                                        movingStar = null;
                                        LevelComplete.leftGap = (int) -(levelComplete.startx - 459);

                                        isTouchEnable = false;
                                        Assets.levelfailed.stop();
                                        Assets.levelfailed.play();
                                    }
                                }
                                isLevelFailedScreen = true;
                                canShowTwoGems = false;
                                showGem1 = null;
                                showGem2 = null;
                                canDetectTouch = false;
                            }
                        }
                    }
                }

            }
            // && binds tighter than ||, so this reads (move game with no moves left) or (time game
            // with no time left).
            if (myGameType == 1 && moves == 0 || myGameType == 0 && myGameTime == 0) {
                //moves is number of moves available for move Challenge

                if (canGoFurther && !BonusLevel && !scoreInTime) {
                    if (listOfPointsMove.size() == 0) {

                        if (colorGemsPosition.size() == 0 && listOfMovingTreasure.size() == 0) {
                            // Mode 0 needs every back stone cleared and mode 1 needs both treasure
                            // counts reached. Both modes also need the target score and all fruit
                            // collected.
                            if ((myGameMode == 0 && levelBackStone == numberOfBackStones
                                    || myGameMode == 1 && levelTreasure1 == noOfTreasure1 && levelTreasure2 == noOfTreasure2)
                                    && levelScore >= targetScore && isAllPetCollected()
                                    && !isLevelCompleteScreen && goalScreenX != screenW) {
                                comscounter++;
                                if (comscounter == 1) {
                                    if (!Menu_Screen.Sound) {
                                        movingStar = null;
                                        LevelComplete.leftGap = (int) -(levelComplete.startx - 459);
                                        LevelComplete.starNumber = 1;
                                        LevelComplete.StarShowTime[0] = false;
                                        LevelComplete.StarShowTime[1] = false;
                                        LevelComplete.StarShowTime[2] = false;
                                        LevelComplete.StarCounter = 0;
                                        isTouchEnable = false;
                                        Assets.win.stop();
                                        Assets.win.play();
                                    }
                                }
                                isLevelCompleteScreen = true;
                                girlSprite = new GirlSprite();
                                canShowTwoGems = false;
                                showGem1 = null;
                                showGem2 = null;
                                canDetectTouch = false;
                            } else if (!isLevelFailedScreen) {
                                failedscounter++;
                                if (failedscounter == 1) {
                                    if (!Menu_Screen.Sound) {
                                        movingStar = null;
                                        LevelComplete.leftGap = (int) -(levelComplete.startx - 459);

                                        isTouchEnable = false;
                                        Assets.levelfailed.stop();
                                        Assets.levelfailed.play();
                                    }
                                }
                                isLevelFailedScreen = true;
                                canShowTwoGems = false;
                                showGem1 = null;
                                showGem2 = null;
                                canDetectTouch = false;
                            }
                        }
                    }
                }
            }
        }

        // p picks one of three banner images. Any value other than 0 or 1 uses the third one.
        if (isLevelCompleteScreen || isLevelFailedScreen) {
            if (isLevelCompleteScreen) {
                if (p == 0) {
                    game.batch.draw(Assets.lc0, goalScreenX + 20, 400 - Assets.lc0.getRegionHeight() / 2);
                } else if (p == 1) {
                    game.batch.draw(Assets.lc1, goalScreenX + 20, 400 - Assets.lc1.getRegionHeight() / 2);
                } else {
                    game.batch.draw(Assets.lc2, goalScreenX + 20, 400 - Assets.lc2.getRegionHeight() / 2);
                }
            } else if (isLevelFailedScreen) {
                if (p == 0) {
                    game.batch.draw(Assets.lf0, goalScreenX + 20, 400 - Assets.lf0.getRegionHeight() / 2);
                } else if (p == 1) {
                    game.batch.draw(Assets.lf1, goalScreenX + 20, 400 - Assets.lf1.getRegionHeight() / 2);
                } else {
                    game.batch.draw(Assets.lf2, goalScreenX + 20, 400 - Assets.lf2.getRegionHeight() / 2);
                }
            }
            // The banner slides in from the left at 20 px per frame and snaps to 0 on the last
            // step. Example: -50, -30, -10, 0.
            if (goalScreenX < 0) {
                if (0 - goalScreenX > 20) {
                    goalScreenX += 20;
                } else {
                    goalScreenX = 0;
                }
            } else {
                // Holds the banner for 50 frames. This counts frames, not seconds.
                if (delay1 < 50) {
                    delay1++;
                } else {
                    if (!goalScreenCanMove) {
                        // Slides the banner out 20 px per frame until it reaches screenW, then
                        // clamps it there and starts moving the board.
                        if (goalScreenX < screenW) {
                            goalScreenX += 20;
                        } else {
                            goalScreenX = (int) screenW;
                            goalScreenCanMove = true;
                            if (!Menu_Screen.Sound) {
                                Assets.button_click.stop();
                                Assets.button_click.play();
                            }
                            delay = 0;
                        }
                    } else {
                        // leftGap1 is added to every board x position, so raising it pushes the
                        // board off to the right. The summary page starts once it passes screenW +
                        // 10.
                        if (leftGap1 < screenW + 10) {
                            leftGap1 += 20;
                        } else {
                            isGameSummaryPage = true;
                            if (isLevelCompleteScreen) {
                                drawLevelCompleteSprite(delta);
                            } else {
                                drawLevelFailSprite(delta);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Shared by both end sprites. It collects frame time until one second has passed.
     */
    private float t1;

    /**
     * Touch stays off until one second of frame time has passed. The flag is then set, touch comes
     * back on, and the timer restarts.
     */
    private void drawLevelCompleteSprite(float delta) {
        isTouchEnable = false;
        t1 = t1 + Gdx.graphics.getDeltaTime();
        if (t1 >= 1) {
            islevelCompleted = true;
            isTouchEnable = true;
            t1 = 0;
        }
        // The overlay reaches 57 px past each side and 64 px above screenH, so it is screenW + 114
        // wide.
        game.batch.draw(Assets.transparent, -57, 0, screenW + 57 + 57, screenH + 64);
    }


    private void drawLevelFailSprite(float delta) {
        isTouchEnable = false;
        t1 = t1 + Gdx.graphics.getDeltaTime();
        if (t1 >= 1) {
            isLevelFailed = true;
            isTouchEnable = true;
            t1 = 0;
        }

    }

    /**
     * Checks only the first four fruit kinds, so both arrays need at least four entries. It is
     * true only when every count has reached its target.
     */
    private boolean isAllPetCollected() {
        boolean collected = true;
        for (int i = 0; i < 4; i++) {
            if (levelFruite[i] < noOfFruite[i]) {
                collected = false;
                break;
            }
        }
        return collected;
    }

    private Bullet timerBullet;
    TextureRegion[] textTimer = new TextureRegion[8];

    /**
     * Flies the timer bonus bullet. When it arrives, the time game gets 15 more seconds.
     */
    private void ShootTimer(SpriteBatch batch) {

        if (canShootTimer && timerBullet != null) {
            if (timerBullet.canDelete) {
                timerBullet = null;
                canShootTimer = false;
                if (!Menu_Screen.Sound) {
                    Assets.star_award.stop();
                    Assets.star_award.play();
                }
                // These three values move together by 15. Changing only one of them would put the
                // shown time out of step with the game time.
                myGameTime = myGameTime + 15;
                Drawtext.targettime = Drawtext.targettime + 15;
                Drawtext.second = Drawtext.second - 15;
            } else {
                // rowIndex is used as a 1-based index into gemsIndex. The value found there must
                // fall within 0..7 to index textTimer.
                batch.draw(textTimer[gemsIndex[timerBullet.rowIndex - 1]], (int) timerBullet.current.x, (int) timerBullet.current.y, matblockheight, matblockheight);
                batch.draw(Assets.tick, (int) timerBullet.current.x, (int) timerBullet.current.y, matblockheight / 2, matblockheight / 2, matblockheight, matblockheight, 1, 1, rotation);
                // The bullet is dropped with no bonus if the final try text is showing or updates
                // are paused.
                if (showFinalTryText || !isUpdate) {
                    timerBullet = null;
                    canShootTimer = false;
                } else {
                    timerBullet.Movement();
                }
            }
        }

    }


    private float rotation;


    /**
     * Keeps the sphere in place while any bullet from the same colour gem is still flying. After
     * that it turns into a scoring point that flies to the corner.
     */
    private void colorgemsSphere(int index, SpriteBatch batch) {

        boolean canDeleteColorGem = true;
        for (int j = 0; j < colorGemsPosition.size(); j++) {
            if (colorGemsPosition.get(j).colorGemNumber == colorGemSphere.get(index).colorGemNumber && !colorGemsPosition.get(j).canDelete) {
                //if color gemSphere is present the dont delete color gem
                canDeleteColorGem = false;
                //draw magicCircle
                batch.draw(Assets.magiccircle, leftGap1 + (int) colorGemSphere.get(index).position.y * matblockheight + borderH,
                        (rows - 1 - colorGemSphere.get(index).position.x) * matblockheight + advHeight + 126,
                        matblockheight / 2, matblockheight / 2, matblockheight, matblockheight, 1, 1, rotation);

            }
        }
        if (canDeleteColorGem) {

            ArrayList<TreasureMove> listOfPointsMove = GameScreen.listOfPointsMove;
            float gapX = leftGap1;
            float cellX = colorGemSphere.get(index).position.y * matblockheight + gapX;
            float startX = borderH + cellX;
            float startY = (rows - 1 - colorGemSphere.get(index).position.x) * matblockheight
                    + advHeight + 126;
            // The path runs from the gem cell through two cells stepping up and to the left, then
            // on to (20, 750), and is worth 59 points.
            Vect2 startPos = new Vect2(startX, startY);
            float gapX2 = leftGap1;
            float cellX2 = (colorGemSphere.get(index).position.y - 1) * matblockheight + gapX2;
            Vect2 firstPos = getVector2(borderH + cellX2, (rows - 1 - colorGemSphere.get(index).position.x - 1) * matblockheight
                    + advHeight + 126);
            float gapX3 = leftGap1;
            float cellX3 = (colorGemSphere.get(index).position.y - 2) * matblockheight + gapX3;
            Vect2 secondPos = getVector2(borderH + cellX3, (rows - 1 - colorGemSphere.get(index).position.x - 2) * matblockheight
                    + advHeight + 126);
            Vect2 target = new Vect2(20, 750);

            int row = (int) colorGemSphere.get(index).position.x;
            int col = (int) colorGemSphere.get(index).position.y;
            listOfPointsMove.add(new TreasureMove(startPos, firstPos, secondPos, target, 59, 0, row, col));

            colorGemSphere.remove(index);
        }
    }

    private void Shooting(SpriteBatch batch) {

        if (isUpdate) {
            // The spin angle moves 20 degrees on each updated frame and wraps to 0 after reaching
            // 360.
            if (rotation < 360) {
                rotation = rotation + 20;
            } else {
                rotation = 0;
            }
        }

        if (canShoot) {

            for (int i = 0; i < colorGemSphere.size(); i++) {
                colorgemsSphere(i, batch);

            }

            // Adds 5 more degrees while shooting, so the angle can go past 360 until the next
            // wrap.
            rotation = rotation + 5;

            for (int i = 0; i < colorGemsPosition.size(); i++) {
                if (colorGemsPosition.get(i) != null) {

                    if (colorGemsPosition.get(i).canDelete) {

                        // Gems already queued for deletion are skipped, so one gem cannot be
                        // scored or animated twice.
                        if (!CheckGemInDeletionList(colorGemsPosition.get(i).rowIndex, colorGemsPosition.get(i).colIndex)) {
                            // In a normal hit, special patterns are triggered and the gem is
                            // queued for removal. In a type change, the gem becomes a special gem
                            // and scores points.
                            if (!canTypeChange) {
                                if (!Menu_Screen.Sound) {
                                    Assets.match.stop();
                                    Assets.match.play();
                                }
                                SpecialGemsInMatchPattern(colorGemsPosition.get(i).rowIndex, colorGemsPosition.get(i).colIndex);



                                gemsToBeDeleted.add(new Gems(getVector2(borderH + leftGap1 + colorGemsPosition.get(i).colIndex * matblockheight,
                                        advHeight + 126 + (rows - 1 - colorGemsPosition.get(i).rowIndex) * matblockheight),
                                        colorGemsPosition.get(i).rowIndex, colorGemsPosition.get(i).colIndex, virtualMatrix
                                        [colorGemsPosition.get(i).rowIndex][colorGemsPosition.get(i).colIndex],
                                        gemsTypeMatrix[colorGemsPosition.get(i).rowIndex][colorGemsPosition.get(i).colIndex],
                                        true, false, false,
                                        0, false, false));
                            } else {
                                ArrayList<TreasureMove> listOfPointsMove = GameScreen.listOfPointsMove;
                                float gapX = leftGap1;
                                float cellX = colorGemsPosition.get(i).colIndex * matblockheight + gapX;
                                Vect2 firstPos = getVector2(borderH + cellX, (rows - 1 - colorGemsPosition.get(i).rowIndex) * matblockheight
                                        + advHeight + 126);
                                float gapX2 = leftGap1;
                                float cellX2 = (colorGemsPosition.get(i).colIndex - 1) * matblockheight + gapX2;
                                Vect2 secondPos = getVector2(borderH + cellX2, (rows - 1 - colorGemsPosition.get(i).rowIndex - 1) * matblockheight
                                        + advHeight + 126);
                                float gapX3 = leftGap1;
                                float cellX3 = (colorGemsPosition.get(i).colIndex - 2) * matblockheight + gapX3;
                                Vect2 thirdPos = getVector2(borderH + cellX3, (rows - 1 - colorGemsPosition.get(i).rowIndex - 2) * matblockheight
                                        + advHeight + 126);
                                Vect2 target = new Vect2(20, 750);
                                // The last digit of a virtualMatrix value is a 1-based colour.
                                // Example: 13 gives gemsIndex[2] + 50. A last digit of 0 would
                                // index -1.
                                int scoreValue = gemsIndex[virtualMatrix[colorGemsPosition.get(i).rowIndex][colorGemsPosition.get(i).colIndex] % 10 - 1] + 50;
                                int rowIndex = colorGemsPosition.get(i).rowIndex;
                                int colIndex = colorGemsPosition.get(i).colIndex;
                                listOfPointsMove.add(new TreasureMove(firstPos, secondPos, thirdPos, target, scoreValue, 0, rowIndex, colIndex));
                                if (!Menu_Screen.Sound) {
                                    Assets.special.stop();
                                    Assets.special.play();

                                }
                                // Gives a type of 200, 300 or 400. It has to be set before the
                                // Gems below is built, because that Gems reads the new type.
                                gemsTypeMatrix[colorGemsPosition.get(i).rowIndex][colorGemsPosition.get(i).colIndex] = (ran.nextInt(3) + 2) * 100;

                                gemsToBeDeleted.add(new Gems(getVector2(borderH + leftGap1 + colorGemsPosition.get(i).colIndex * matblockheight,
                                        advHeight + 126 + (rows - 1 - colorGemsPosition.get(i).rowIndex) * matblockheight),
                                        colorGemsPosition.get(i).rowIndex, colorGemsPosition.get(i).colIndex, virtualMatrix
                                        [colorGemsPosition.get(i).rowIndex][colorGemsPosition.get(i).colIndex],
                                        gemsTypeMatrix[colorGemsPosition.get(i).rowIndex][colorGemsPosition.get(i).colIndex],
                                        false, false, false,
                                        0, false, true));
                            }
                        }
                        colorGemsPosition.remove(i);

                    } else {
                        colorGemsPosition.get(i).Draw(batch);
                        if (isUpdate) {
                            colorGemsPosition.get(i).Movement();
                        }
                    }
                }
            }
            // Once every bullet is finished, shooting stops and match checking resumes.
            if (colorGemsPosition.size() == 0) {
                canShoot = false;
                canCheckForMatching = true;
                colorGemSphere.clear();

                // A type change outside the final try starts the final try animation and resets
                // the colour gem count.
                if (canTypeChange && !canFinalTry) {
                    FinalTryAnimation(true);
                    countForColorGem = 0;
                } else {
                    // The final try finishes the rearrangement and clears every sparkle and ice
                    // effect.
                    if (canFinalTry) {
                        FinalTryAnimation(false);
                        isRearrangementDone = true;
                        chamaktoshow.clear();
                        showChamk.clear();
                        // Each pooled effect is freed back to its pool before the array is
                        // cleared. Clearing first would lose the pooled effects without returning
                        // them.
                        for (int i = Iceeffects.size - 1; i >= 0; i--) {
                            Iceeffects.get(i).free();
                        }
                        Iceeffects.clear();
                        for (int i = IceMelts.size - 1; i >= 0; i--) {
                            IceMelts.get(i).free();
                        }
                        IceMelts.clear();
                    }
                }

                // Cleared on both paths, so the next batch of bullets is handled as normal hits
                // unless the flag is set again.
                canTypeChange = false;

            }
        }
    }

    /**
     * Selects which banner variant is drawn: 0, 1 or any other value.
     */
    private int p = 0;


}
