package screen;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.cytatro.frozeniceajewelskingdom.MyGame;

import controller.AlertTimeMode;
import controller.Assets;
import controller.ScaleAnimation;
import controller.TweenAnimation;
import java.util.ArrayList;

public class GameScreen implements Screen {
    public static boolean canDetectTouch, isGoalScreen = false, isTargetFound = false, canShowTwoGems = false, isGameSummaryPage,
            HorizontalShoot = false, VerticalShoot = false, canCheckForMatching = false, isMoveIndexMatrixSet = false, canShowBorder = false,backbuttonpress, isPreviousMouseClick = false,
            isCurrentMouseClick = false,isReplaced = false, canGoFurther;
    public static boolean CurrentGameScreen;
    public static int myGameType;
    public static int myGameMode = 0;
    public static int myGameTime;
    private TweenManager manager;
    private static TweenManager tweenManager;
    private Bullet timerBullet;
    private int alpha;
    private boolean isBackButtonActive = false;
    public static boolean canShoot = false, canFinalTry,canTypeChange = false;
    public static boolean isTouchEnable = true;
    static int rows,lowerRow, cols;
    public static int moves, timer,dialogmovecounter=0,timercounter=0;
    public static int previousRow = 0;
    private int tempRow;
    private int tempCol;
    public static int previousCol = 0;
    public static int currentRow = 0;
    public static int currentCol = 0;
    public static int countStar = 0;
    public static int levelBackStone = 0;
    public static Gems clickedGem,replaceGem;
    public static int index, PotValue;
    private boolean otherBucket;
    public static boolean PotLevel ;
    private float lefts, tops;
    private static int count;
    public static Star movingStar;
    public static int moveX, moveY, moveYNew, delay;

    public static float count1;
    public static int numberOfBackStones, levelcoin, goalScreenX, leftGap1;
    public static Vect2 diff;
    public static int[] quakeIndex, starImage;
    private boolean canMovePowerImage;
    public static boolean showMovesBonusText,BonusLevel;
    private boolean isshovelRealeased = false, istruckRealeased = false;
    private boolean moveshovelpower = false, movepluspower = false, movetruckpower = false;
    private int moveshovelx = -100, moveshovely = -100, movetruckx = -100, movetrucky = -100;
    public static ArrayList<Gems> gemsToBeDeleted;
    public static boolean noMoreMatch, noMoreMatchText, isRearrangementDone, isUpdate,
            isEarthQuake, isTimeGap, isLevelCompleteScreen,
            goalScreenCanMove, isLevelFailedScreen, showFinalTryText;
    static boolean ishomepage, resetGameLevel, islevelCompleted, isLevelFailed;
    private int inshovelmurow, intruckmurow, inplusmurow, indogmurow, inshovelmucol, intruckmucol, inplusmucol, indogmucol;
    public static int[][] virtualMatrix, gemsTypeMatrix;
    private boolean dogsound,plussound,eggsound,shovelsound,trucksound;
    private Texture backgroundSplit;
    private ScaleAnimation[] ScaleAnimation;
    public static ScaleAnimation coinAnimation;
    private int speedxf = 10;
    private int speedyf = 10;

    private boolean strteffect;
    private Particle particle1;
    private Rectangle dog_rect;
    private Rectangle egg_rect;
    private Rectangle truck_rect;
    private Rectangle shovel_rect;
    private Rectangle plus_rect;
    private Rectangle pauserect;
    private Rectangle board_rect;
    public static boolean  canShowTimer, isTimeStart;
    public static Gems showGem1, showGem2;
    public static ArrayList<ColorGem> colorGemSphere;
    static TextureRegion[] starBitmap;
    public static int scaleBorder;
    private boolean canGrow ;
    private static AlertTimeMode alertTimeMode;
    private static TweenAnimation dialogTween;
    public static ArrayList<ParticleEffect> bombpaticleEffectList;
    public static TextureRegion play;
    private static ArrayList<Boolean> showChamk;
    private static ArrayList<ChamkShow> chamaktoshow;
    private int downX, downY, upX, upY;
    public static float advHeight, borderH, screenW, screenH;
    public static float matblockheight;
    private MyGame game;
    private int powerind;
    public static ArrayList<ProjectileMotion> listOfProjectileStone;
    private static float timer1;

    @Override
    public void render(float delta) {

        Gdx.gl.glViewport(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
        camera.update();
        tweenManager.update(Gdx.graphics.getDeltaTime());
        if (!isGoalScreen)
            fade.Update(game.batch);

        snow.update(delta);
        for (int i=0;i<ScaleAnimation.length;i++)
            ScaleAnimation[i].update();
        if(GameScreen.BonusLevel||GameScreen.PotLevel) {
            coinAnimation.update();
            if(coinAnimation.isOneCycleCompleted()){
                coinAnimation.setUpdate(false);
            }
        }
        game.batch.setProjectionMatrix(camera.combined);
        // The background is drawn in its own pass with blending off. Blending is switched back on
        // before the layers above it.
        game.batch.disableBlending();
        game.batch.begin();
        game.batch.draw(Assets.background, 0, 0);
        game.batch.end();
        game.batch.enableBlending();
        game.batch.begin();
        game.batch.draw(Assets.header, 0, 660);
        if(!PotLevel)
        game.batch.draw(Assets.header1, 0, advHeight);
        if(BonusLevel){
            game.batch.draw(Assets.coin, 200-Assets.coin.getRegionWidth()/2, 735 - Assets.coin.getRegionHeight()/2,
                    Assets.coin.getRegionWidth()/2,Assets.coin.getRegionHeight()/2,Assets.coin.getRegionWidth(),Assets.coin.getRegionHeight(),
                    1.0f,1.0f,0);
        }
        else
            game.batch.draw(Assets.coin, 370 - Assets.font1.getBounds("" + levelcoin).width, 765, 25, 25);

        drawgemsonheader(delta);
        // The reset request is cleared before resetGameLevel runs, so it happens once.
        if (resetGameLevel) {
            resetGameLevel = false;
            resetGameLevel();
        }
        if(!PotLevel)
            drawpowerenable(game.batch);
        // The ground sits 40 px higher on pot levels.
        if(PotLevel) {
            groundSprite.setPosition(0,100);
        }
        else{groundSprite.setPosition(0,60);
        }
        groundSprite.setOrigin(groundSprite.getOriginX(),groundSprite.getOriginY());
        groundSprite.draw(game.batch);

        if (canDetectTouch && isUpdate&&!canFinalTry) {
            // timer counts settled frames. After 10 of them the hint search runs, unless a hint is
            // already shown or a reshuffle is under way. Each swap sets timer back to 0.
            if (timer < 10) {
                timer++;
            } else {
                if (!canShowTwoGems && !noMoreMatch) {
                    isMatchAvailable();
                }
            }
        }
        updatehorandver();
        if (!isGoalScreen) {
            if (goalScreenCanMove && !isLevelCompleteScreen && !isLevelFailedScreen) {
                // The board slides in 20 px per frame. When it arrives, leftGap1 is reset to 0 and
                // goalScreenX is parked at -0.98 of the screen width (-470 for 480), and then
                // touch and the timer start.
                if (leftGap1 < goalScreenX) {
                    leftGap1 += 20;
                } else {
                    leftGap1 = 0;
                    goalScreenX = -(int) (screenW * 0.98);
                    canDetectTouch = true;
                    goalScreenCanMove = false;
                    Drawtext.activitypause = false;
                    canShowTimer = true;
                    isTimeStart = true;
                }
            }
            if (canShowTimer && !noMoreMatch) {
                if (isUpdate && myGameType == 0) {
                    if (myGameTime <= 0) {
                        isRearrangementDone = true;
                        chamaktoshow.clear();
                        showChamk.clear();
                        // Each effect is freed, going from the end, before the list is cleared.
                        // This runs when time has run out.
                        for (int i = Iceeffects.size - 1; i >= 0; i--) {
                            Iceeffects.get(i).free();
                        }
                        Iceeffects.clear();
                        for (int i = IceMelts.size - 1; i >= 0; i--) {
                            IceMelts.get(i).free();
                        }
                        IceMelts.clear();

                    } else {
                        // Remaining seconds are the target minus the elapsed h:m:s. For example, a
                        // target of 120 with 0:01:45 elapsed gives 120 - 105 = 15.
                        myGameTime = Drawtext.targettime - (int) (Drawtext.hour * 60 * 60 + Drawtext.minut * 60 + Drawtext.second);
                        if(myGameTime < 10) {
                            timercounter++;

                            // Below 10 seconds the warning sound plays on every 60th frame, which
                            // is about once a second at 60 fps. Sound plays only when
                            // Menu_Screen.Sound is false; the same check is used everywhere in
                            // this method.
                            if (timercounter % 60 == 0) {
                                if (!Menu_Screen.Sound) {
                                    Assets.lowerTime.stop();
                                    Assets.lowerTime.play();
                                }
                            }
                        }
                    }
                }
            }
            // Only rows from lowerRow to rows - 1 are drawn. Row i is placed (rows - 1 - i) blocks
            // above advHeight + 126, so higher indices sit lower on screen.
            for (int i = lowerRow; i < rows; i++) {
                for (int j = 0; j < cols; j++) {

                    lefts = (leftGap1 + j * matblockheight) + borderH;
                    tops = advHeight + (126) + (((rows - 1) - i) * matblockheight);

                    // A cell holding 99 gets no tile at all.
                    if (virtualMatrix[i][j] != 99) {
                        DrawImage(game.batch, Assets.b0, lefts, tops, matblockheight, matblockheight);
                        // The tile shade alternates on the parity of row plus column, which gives
                        // a checkerboard.
                        if ((i + j) % 2 == 0) {
                            DrawImage(game.batch, Assets.b1, lefts, tops, matblockheight, matblockheight);
                        } else {
                            DrawImage(game.batch, Assets.b2, lefts, tops, matblockheight, matblockheight);
                        }
                        // Values 20 to 25 get a back stone with the blue overlay. The listed
                        // values get the back stone only, and every other value gets neither.
                        switch (virtualMatrix[i][j]) {
                            case 20:
                            case 21:
                            case 22:
                            case 23:
                            case 24:
                            case 25:
                                DrawImage(game.batch, Assets.backStone, lefts, tops, matblockheight, matblockheight);
                                DrawImage(game.batch, Assets.blue, lefts, tops, matblockheight, matblockheight);
                                break;
                            case 10:
                            case 11:
                            case 12:
                            case 13:
                            case 14:
                            case 15:
                            case 19:
                            case 29:
                            case 30:
                            case 31:
                            case 32:
                            case 33:
                            case 34:
                            case 35:
                            case 41:
                            case 42:
                            case 43:
                            case 44:
                            case 45:
                            case 50:
                            case 51:
                            case 52:
                            case 53:
                            case 54:
                            case 55:
                            case 61:
                            case 62:
                            case 63:
                            case 64:
                            case 65:
                                DrawImage(game.batch, Assets.backStone, lefts, tops, matblockheight, matblockheight);

                                break;
                            default:
                                break;
                        }
                    }
                }
            }
            if (gemsToBeDeleted.size() > 0) {
                for (int i = 0; i < gemsToBeDeleted.size(); i++) {
                    if (gemsToBeDeleted.get(i).canDelete&&isUpdate) {
                        gemsToBeDeleted.get(i).Deletion();
                    } else if (gemsToBeDeleted.get(i).canAnimate || gemsToBeDeleted.get(i).canSpecial) {
                        gemsToBeDeleted.get(i).Draw(game.batch);
                        if (isUpdate)
                            gemsToBeDeleted.get(i).Animate();
                    }
                }
                // While deletions are pending, any selection and swap state is cleared every
                // frame. The next settle then re-checks for matches.
                clickedGem = null;
                replaceGem = null;
                isTargetFound = false;
                isReplaced = false;
                canCheckForMatching = true;
                // This is checked again after the loop. The fall matrices are set up only once
                // nothing is left to delete, and not while a shot is running.
                if (gemsToBeDeleted.size() == 0) {
                    if (isUpdate && !canShoot) {
                        SetMoveIndexMatrix();
                        this.SetMoveIndexMatrixForDiagonal();
                        isMoveIndexMatrixSet = true;
                    }
                }
            }
            gemsDraw();
            drawChainStoneIce();
            // The top band and header are drawn again after the gems, so they cover anything drawn
            // above the board.
            game.batch.draw(backgroundSplit, 0, 650,  Assets.background.getRegionX(), Assets.background.getRegionY(), 480, 150);
            game.batch.draw(Assets.header, 0, 660);
            drawgemsonheader(delta);
            drawSplitBackground();
            drawUpperEffects(game.batch,delta);
            if (isUpdate) {
                if (isTargetFound && clickedGem != null && replaceGem != null) {
                    if (!isReplaced) {
                        canShowTwoGems = false;
                        showGem1 = null;
                        showGem2 = null;
                        timer = 0;
                        // Each frame moves a gem by diff. Once it is within speedxf or speedyf (10
                        // px) of the target it snaps there, so it cannot overshoot or oscillate
                        // around the target.
                        if (!Vect2.isTargetReached(clickedGem.currentPosition, clickedGem.finalPosition)) {
                            if ((Math.abs(clickedGem.finalPosition.x - clickedGem.currentPosition.x) > speedxf)) {
                                clickedGem.currentPosition.x += diff.x;
                            } else if (!(Math.abs(clickedGem.finalPosition.x - clickedGem.currentPosition.x) > speedxf)) {
                                clickedGem.currentPosition.x = clickedGem.finalPosition.x;
                            }
                            if ((Math.abs(clickedGem.finalPosition.y - clickedGem.currentPosition.y) > speedyf)) {
                                clickedGem.currentPosition.y += diff.y;
                            } else if (!(Math.abs(clickedGem.finalPosition.y - clickedGem.currentPosition.y) > speedyf)) {
                                clickedGem.currentPosition.y = clickedGem.finalPosition.y;
                            }
                        }
                        if (!Vect2.isTargetReached(replaceGem.currentPosition, replaceGem.finalPosition)) {
                            if ((Math.abs(replaceGem.finalPosition.x - replaceGem.currentPosition.x) > speedxf)) {
                                // replaceGem moves by the negative of diff, so the two gems travel
                                // toward each other at the same speed.
                                replaceGem.currentPosition.x -= diff.x;
                            } else if (!(Math.abs(replaceGem.finalPosition.x - replaceGem.currentPosition.x) > speedxf)) {
                                replaceGem.currentPosition.x = replaceGem.finalPosition.x;
                            }
                            if ((Math.abs(replaceGem.finalPosition.y - replaceGem.currentPosition.y) > speedyf)) {
                                replaceGem.currentPosition.y -= diff.y;
                            } else if (!(Math.abs(replaceGem.finalPosition.y - replaceGem.currentPosition.y) > speedyf)) {
                                replaceGem.currentPosition.y = replaceGem.finalPosition.y;
                            }
                        } else {
                            // The swap is committed to both matrices only once replaceGem reaches
                            // its final position. isReplaced then stops this block from running
                            // again for the same pair.
                            tempRow = clickedGem.rowIndex;
                            clickedGem.rowIndex = replaceGem.rowIndex;
                            replaceGem.rowIndex = tempRow;
                            tempCol = clickedGem.colIndex;
                            clickedGem.colIndex = replaceGem.colIndex;
                            replaceGem.colIndex = tempCol;
                            // Row and column indices were swapped just above, so these reads
                            // already point at each gem's new cell.
                            tempRow = virtualMatrix[clickedGem.rowIndex][clickedGem.colIndex];
                            tempCol = virtualMatrix[replaceGem.rowIndex][replaceGem.colIndex];
                            // The cell value keeps its tens part and takes a new ones digit from
                            // the gem's colour. For example, a destination cell of 23 with Color 4
                            // becomes 4 + (23 - 3) = 24. tempRow and tempCol hold cell values
                            // here, not indices.
                            virtualMatrix[clickedGem.rowIndex][clickedGem.colIndex] = clickedGem.Color + ((tempRow) - (tempRow % 10));
                            virtualMatrix[replaceGem.rowIndex][replaceGem.colIndex] = replaceGem.Color + ((tempCol) - (tempCol % 10));
                            tempRow = gemsTypeMatrix[replaceGem.rowIndex][replaceGem.colIndex];
                            gemsTypeMatrix[replaceGem.rowIndex][replaceGem.colIndex] = gemsTypeMatrix[clickedGem.rowIndex][clickedGem.colIndex];
                            gemsTypeMatrix[clickedGem.rowIndex][clickedGem.colIndex] = tempRow;
                            isReplaced = true;
                        }
                    } else {
                        // Type 500 gems take the colour-gem path. Any other pair goes through
                        // normal matching, but treasure types are never matched.
                        if (clickedGem.gemType != 500 && replaceGem.gemType != 500) {
                        // For normal gems, when a direct match finds nothing, the special-gem
                        // pattern check is run around each gem's new cell.
                        if (clickedGem.gemType != 100 && replaceGem.gemType != 100&&NotTreasure(clickedGem.gemType)&&NotTreasure(replaceGem.gemType)) {
                                int count = GemsMatching(clickedGem);
                                if (count == 0) {// no direct match: look for special gems in the pattern
                                    SpecialGemsInMatchPattern(clickedGem.rowIndex, clickedGem.colIndex);
                                }
                                if (GemsMatching(replaceGem) == 0) {
                                    SpecialGemsInMatchPattern(replaceGem.rowIndex, replaceGem.colIndex);
                                }
                            } else  {
                                if ((clickedGem != null)&&(NotTreasure(clickedGem.gemType))){
                                    GemsMatching(clickedGem);
                                }
                                if ((replaceGem != null)&&(NotTreasure(replaceGem.gemType))) {
                                    GemsMatching(replaceGem);
                                }
                            }
                        } else if (clickedGem.gemType == 500) {
                            // Type 500 combined with another type-500 gem, or with type 100, 200,
                            // 300, 400 or 600, fires ColorGemCode and starts a shot. Pairing it
                            // with a special type also sets canTypeChange.
                            if (replaceGem.gemType == 100) {
                                GemsMatching(replaceGem);
                                ColorGemCode(clickedGem.rowIndex, clickedGem.colIndex, replaceGem.Color, false);
                                canShoot = true;
                            } else if (replaceGem.gemType == 500) {
                                ColorGemCode(clickedGem.rowIndex, clickedGem.colIndex, clickedGem.Color, false);
                                ColorGemCode(replaceGem.rowIndex, replaceGem.colIndex, replaceGem.Color, false);
                                canShoot = true;
                            } else if(replaceGem.gemType ==400||replaceGem.gemType ==300||replaceGem.gemType ==200||replaceGem.gemType ==600){
                                GemsMatching(replaceGem);
                                // Only the ones digit of the colour is passed here, because a
                                // Color value can carry a tens part.
                                ColorGemCode(clickedGem.rowIndex, clickedGem.colIndex, replaceGem.Color%10, true);
                                canShoot = true;
                                canTypeChange = true;

                            } else {
                                NotTreasure(replaceGem.gemType);
                            }
                        } else if (replaceGem.gemType == 500) {
                            if (clickedGem.gemType == 100) {
                                GemsMatching(clickedGem);
                                ColorGemCode(replaceGem.rowIndex, replaceGem.colIndex,  clickedGem.Color%10, false);
                                canShoot = true;
                            }else if(clickedGem.gemType ==400||clickedGem.gemType ==300||clickedGem.gemType ==200){
                                ColorGemCode(replaceGem.rowIndex, replaceGem.colIndex, clickedGem.Color%10, true);
                                canShoot = true;
                                canTypeChange = true;
                            } else {
                                NotTreasure(clickedGem.gemType);
                            }
                        }
                        // Three or more queued deletions count as a valid swap. A move is spent
                        // only in moves mode (myGameType == 1), and moves never goes below zero.
                        if (gemsToBeDeleted.size() >= 3) {
                            isTargetFound = false;
                            clickedGem = null;
                            replaceGem = null;
                            isRearrangementDone = false;
                            if (myGameType == 1 && moves > 0) {
                                moves--;
                            }
                        } else {
                            if (!Vect2.isTargetReached(clickedGem.finalPosition, replaceGem.currentPosition)) {
                                if ((Math.abs(replaceGem.currentPosition.x - clickedGem.finalPosition.x) > speedxf)) {
                                    clickedGem.finalPosition.x -= diff.x;
                                } else if (!(Math.abs(replaceGem.currentPosition.x - clickedGem.finalPosition.x) > speedxf)) {
                                    clickedGem.finalPosition.x = replaceGem.currentPosition.x;
                                }
                                if ((Math.abs(replaceGem.currentPosition.y - clickedGem.finalPosition.y) > speedyf)) {
                                    clickedGem.finalPosition.y -= diff.y;
                                } else if (!(Math.abs(replaceGem.currentPosition.y - clickedGem.finalPosition.y) > speedyf)) {
                                    clickedGem.finalPosition.y = replaceGem.currentPosition.y;
                                }
                            }
                            if (!Vect2.isTargetReached(replaceGem.finalPosition, clickedGem.currentPosition)) {
                                if ((Math.abs(clickedGem.currentPosition.x - replaceGem.finalPosition.x) > speedxf)) {
                                    replaceGem.finalPosition.x += diff.x;
                                } else if (!(Math.abs(clickedGem.currentPosition.x - replaceGem.finalPosition.x) > speedxf)) {
                                    replaceGem.finalPosition.x = clickedGem.currentPosition.x;
                                }
                                if ((Math.abs(clickedGem.currentPosition.y - replaceGem.finalPosition.y) > speedyf)) {
                                    replaceGem.finalPosition.y += diff.y;
                                } else if (!(Math.abs(clickedGem.currentPosition.y - replaceGem.finalPosition.y) > speedyf)) {
                                    replaceGem.finalPosition.y = clickedGem.currentPosition.y;
                                }
                            } else {
                                isTargetFound = false;
                                canDetectTouch = true;
                                isReplaced = false;
                                tempRow = virtualMatrix[clickedGem.rowIndex][clickedGem.colIndex];
                                tempCol = virtualMatrix[replaceGem.rowIndex][replaceGem.colIndex];
                                // This undoes the swap. The indices still point at the swapped
                                // cells, so writing the other gem's colour back restores the
                                // original ones digits, and the tens parts stay with their cells.
                                virtualMatrix[clickedGem.rowIndex][clickedGem.colIndex] = replaceGem.Color + ((tempRow) - (tempRow % 10));
                                virtualMatrix[replaceGem.rowIndex][replaceGem.colIndex] = clickedGem.Color + ((tempCol) - (tempCol % 10));
                                // The gem types are swapped back in the same way, so
                                // gemsTypeMatrix again matches virtualMatrix.
                                tempRow = gemsTypeMatrix[replaceGem.rowIndex][replaceGem.colIndex];
                                gemsTypeMatrix[replaceGem.rowIndex][replaceGem.colIndex] = gemsTypeMatrix[clickedGem.rowIndex][clickedGem.colIndex];
                                gemsTypeMatrix[clickedGem.rowIndex][clickedGem.colIndex] = tempRow;
                                clickedGem = null;
                                replaceGem = null;
                            }
                        }
                    }
                }
                // Falling gems move 8 px per frame until they are within 8 px of one block, then
                // the matrix is rearranged and the offsets reset. For example, with matblockheight
                // 60, moveY runs 0, 8, …, 56 (seven steps), and at 60 - 56 = 4 the rearrangement
                // happens.
                if (isMoveIndexMatrixSet && isChangeInMoveIndexMatrix()) {
                    if ((matblockheight - moveX) > 8) {
                        moveX += 8;
                    }
                    // The fall sound restarts on every step, and the landing sound plays once on
                    // the frame that rearranges.
                    if ((matblockheight - moveY) > 8) {
                        moveY += 8;
                        if(!Menu_Screen.Sound){
                            Assets.falldown.stop();
                            Assets.falldown.play();
                        }
                    } else {
                        if(!Menu_Screen.Sound){
                            Assets.fall.stop();
                            Assets.fall.play();
                        }
                        ReArrangeMatrix();
                        moveY = moveX = moveYNew = 0;
                    }
                } else if (canCheckForMatching && gemsToBeDeleted.size() == 0) {

                    isMoveIndexMatrixSet = false;
                    timer = 0;
                    // Input stays off once an end condition is met (moves spent, time up, back
                    // stones all cleared, or all treasure found) and every pet is collected.
                    if (((myGameType == 1 && moves == 0) || (myGameType == 0 && myGameTime == 0 && timerBullet== null) ||
                            (myGameMode ==0 && levelBackStone == numberOfBackStones) || (myGameMode ==1 && AllTreasureFound() )) && isAllPetCollected()) {
                        canDetectTouch = false;
                    } else {
                        // Touch comes back only when no shot, no line shot and no level completion
                        // is in progress.
                        if (!canShoot && !VerticalShoot && !HorizontalShoot &&! islevelCompleted) {
                            canDetectTouch = true;
                            canCheckForMatching = false;
                        }
                    }
                    // Once the board has settled, the quake state, sparkle lists and ice effects
                    // are reset. isRearrangementDone then allows the end-of-level checks below to
                    // run.
                    isEarthQuake = false;
                    quakeIndex[0] = 0;
                    quakeIndex[1] = 0;
                    isRearrangementDone = true;
                    chamaktoshow.clear();
                    showChamk.clear();
                    for (int i = Iceeffects.size - 1; i >= 0; i--) {
                        Iceeffects.get(i).free();
                    }
                    Iceeffects.clear();
                    for (int i = IceMelts.size - 1; i >= 0; i--) {
                        IceMelts.get(i).free();
                    }
                    IceMelts.clear();
                }
                // While a hint is shown, both hinted gems pulse.
                if (canShowTwoGems) {
                    showGem1.GrowShrink();
                    showGem2.GrowShrink();
                }
                TreasureTouchBorder();

            }
            TreasureMoveDraw(game.batch);
            // The selection border pulses. scaleBorder swings between -2 and 0, one step every
            // fourth frame.
            if (!backbuttonpress) {
                if (!noMoreMatch&&!noMoreMatchText) {
                    if (delay < 3) {
                        delay++;
                    } else {
                        delay = 0;
                        if (canGrow) {
                            if (scaleBorder < 0) {
                                scaleBorder++;
                            } else {
                                canGrow = false;
                            }
                        } else {
                            if (scaleBorder > -2) {
                                scaleBorder--;
                            } else {
                                canGrow = true;
                            }

                        }
                    }
                }
                else if(noMoreMatch) {
                    if (delay < 10) {
                        delay++;
                    } else {
                        if (canGrow) {
                            if (scaleBorder < 0) {
                                scaleBorder++;
                            } else {
                                canGrow = false;
                                noMoreMatch = false;
                                isUpdate = true;
                                isTimeGap = true;
                                canDetectTouch = true;
                            }
                        } else {
                            if (scaleBorder > -28) {
                                scaleBorder--;
                            } else {
                                CreateRandomMatrix();
                                canGrow = true;
                            }

                        }
                    }
                }
            }
            // The final-try text is triggered once the board has settled, no colour-gem sphere is
            // active, and moves or time have run out or the goal is met. Powers and hints are
            // cleared, and input and the timer are stopped.
            if (isRearrangementDone && isUpdate) {
                if(!showFinalTryText&&!canFinalTry&&colorGemSphere.size() == 0
                        &&((myGameType == 1&&moves==0)||((myGameType ==0) && (myGameTime==0))
                        ||(myGameMode==0 && levelBackStone==numberOfBackStones && isAllPetCollected())
                        ||(myGameMode==1 && AllTreasureFound() && isAllPetCollected()))) {
                    // alpha starts at 200 for the overlay text.
                    alpha=200;
                  showFinalTryText = true;
                    System.out.println("lOADINGGGGGGGGGGGGGGG");
                    movedogpower = false;
                    moveeggpower = false;
                    moveshovelpower = false;
                    movepluspower = false;
                    movetruckpower = false;
                    if(!Menu_Screen.Sound){
                        Assets.daoshu.stop();
                        Assets.daoshu.play();
                    }
                    canShowTwoGems = false;
                    showGem1 = null;
                    showGem2 = null;
                    canDetectTouch = false;
                    canShowTimer = false;
                    canShowBorder = false;
                    timerBullet = null;
                }
                else if(canFinalTry&&!canGoFurther){
                  canGoFurther = true;
                  FinalTryAnimation(false);
                    isRearrangementDone = false;
                }
                // The bonus text is shown when the goal is met with moves or time left and nothing
                // is pending. Clearing isRearrangementDone stops it from firing again next frame.
                if ((((myGameMode ==0)&&(levelBackStone == numberOfBackStones))||((myGameMode ==1)&&(AllTreasureFound())))&&(((myGameType == 1) && (moves > 0)) || ((myGameType == 0) && (myGameTime > 0)))&&
                        canGoFurther&&isAllPetCollected()&&!showMovesBonusText&&colorGemSphere.size()==0&&!canTypeChange){
                    if(!Menu_Screen.Sound){
                        Assets.daoshu.stop();
                        Assets.daoshu.play();
                    }
                    alpha=200;
                    showMovesBonusText = true;
                    canCheckForMatching =false;
                    isRearrangementDone = false;
                }

            }
            shoot();

            if (isTargetFound && clickedGem != null && replaceGem != null) {

                if (!isReplaced) {
                    TypeDisplay(game.batch, clickedGem, clickedGem.currentPosition);
                    TypeDisplay(game.batch, replaceGem, replaceGem.currentPosition);
                } else {
                    TypeDisplay(game.batch, replaceGem, replaceGem.finalPosition);
                    TypeDisplay(game.batch, clickedGem, clickedGem.finalPosition);
                }
            }

            GameStatus(game.batch, delta);
            if (isUpdate) {
                // index cycles from 0 to 23, advancing once per frame while updates run.
                if (index < 23) {
                    index++;
                } else {
                    index = 0;
                }
            }
            drawTreasureBorder();
            listOfAnimation();
            if (movingStar != null && !isGameSummaryPage) {
                game.batch.draw(starBitmap[0], (int) movingStar.current.x - (int) movingStar.scaling,
                        (int) (movingStar.current.y - movingStar.scaling), (int) (2 * movingStar.scaling + 15),
                        (int) (2 * movingStar.scaling + 15));
                if (isUpdate) {
                    movingStar.Movement();
                }
            }
            Shooting(game.batch);
            ShootTimer(game.batch);
            // The quake counters cycle at different lengths, [0] from 0 to 1 and [1] from 0 to 3.
            // Both are reset to 0 when the board settles.
            if (isEarthQuake && isUpdate) {
                if (quakeIndex[0] < 1) {
                    quakeIndex[0]++;
                } else {
                    quakeIndex[0] = 0;
                }
                if (quakeIndex[1] < 3) {
                    quakeIndex[1]++;
                } else {
                    quakeIndex[1] = 0;
                }
            }

            drawPowers();

            if(iseggRealeased){

                this.drawEgg(game.batch);
                if(!Menu_Screen.Sound && eggsound){
                    Assets.crosssound.stop();
                    Assets.crosssound.play();
                    eggsound = false;
                }

            }else if(isshovelRealeased){

                this.drawShovel(game.batch);
                if(!Menu_Screen.Sound && shovelsound){
                    Assets.connect_1.stop();
                    Assets.connect_1.play();
                    shovelsound = false;
                }

            }else if(istruckRealeased){

                this.drawTruck(game.batch);
                if(!Menu_Screen.Sound && trucksound){
                    Assets.thunder.stop();
                    Assets.thunder.play();
                    trucksound = false;
                }

            }else if(isplusRealeased){

                this.drawPlus(game.batch);
                if(!Menu_Screen.Sound && plussound){
                    Assets.daoshu.stop();
                    Assets.daoshu.play();
                    plussound = false;
                }

            }else if(isdogRealeased){

                this.drawDog(game.batch);
                if(!Menu_Screen.Sound && dogsound){
                    Assets.count.stop();
                    Assets.count.play();
                    dogsound = false;
                }

            }

            // The returning power icon stops on an exact position match. powerFinal and the tween
            // target are built from the same getleftposition/getbottomposition values, so both
            // must stay in step.
            if(canMovePowerImage){
                game.batch.draw(symbol[powerind],particle1.getX(),particle1.getY());
                if(particle1.getX() == powerFinal.x && particle1.getY() == powerFinal.y){
                    canMovePowerImage = false;
                    canDetectTouch = true;
                    powerind = 0;
                }else{
                    manager.update(Gdx.graphics.getDeltaTime());
                }
            }

        } else {
            DrawGoalAlertScreen(game.batch);
            // The goal panel slides in 30 px per frame and snaps to 0 for the last step. On touch
            // it slides out until it passes screenW.
            if (goalScreenX < 0) {
                if (0 - goalScreenX > 30) {
                    goalScreenX += 30;
                } else {
                    goalScreenX = 0;
                }
            } else {
                if (goalScreenCanMove) {
                    if (goalScreenX < screenW) {
                        goalScreenX += 30;
                    } else {
                        // The two offsets swap roles here: the goal panel takes leftGap1, and the
                        // board is parked just off-screen to the left so it can slide in.
                        goalScreenX = leftGap1;
                        leftGap1 = -(int) (screenW * 0.98);
                        isGoalScreen = false;
                    }
                }
            }
        }
        // The time-mode alert is drawn only once count1 has reached 1 and drawing has not been
        // stopped.
        if(!AlertTimeMode.StopDraw&&count1>=1) {
            alertTimeMode.render(game.batch);

        }if(islevelCompleted){
            lco.onlevelcompleted(game.batch);
            GameScreen.countStar = 0;
            // countStar is recounted every frame as the number of zero entries in starImage.
            for(int i =0;i<starImage.length;i++){
                if(starImage[i] == 0){
                    GameScreen.countStar++;
                }
            }
        }else if(isLevelFailed){
            lfo.onlevelFailed(game.batch);
        }
        DrawTextDialogue(game.batch);
        if(backbuttonpress){
            isUpdate = false;
            // The dim overlay reaches 57 px past each side and 64 px above the screen height, so
            // the whole view is covered.
            game.batch.draw(Assets.transparent,-57,0,screenW + 57 + 57, screenH + 64);
            bpo.drawbutton(game.batch);
        }
        // Finished particle effects are removed. Running ones are drawn and then advanced by
        // delta.
        if(bombpaticleEffectList.size() > 0){
            for(int i =0;i<bombpaticleEffectList.size();i++){
                if(!bombpaticleEffectList.get(i).isComplete()){
                    bombpaticleEffectList.get(i).draw(game.batch);
                    bombpaticleEffectList.get(i).update(delta);
                }else if(bombpaticleEffectList.get(i).isComplete()){
                    bombpaticleEffectList.remove(i);
                }
            }
        }
        // ishomepage is consumed once, and the screen switches to a new LevelScreen.
        if(ishomepage) {
            ishomepage = false;
            CurrentGameScreen = false;
            game.setScreen(new LevelScreen(game));
        }
        if(PotLevel&&!isLevelCompleteScreen&&!isLevelFailedScreen&&!isGoalScreen&&!islevelCompleted&&!isLevelFailed&&!backbuttonpress){
            if(otherBucket)
                game.batch.draw(Assets.bucketRegion1,240-Assets.bucketTexture.getWidth()/2-12,-40,
                        Assets.bucketTexture.getWidth()/2+12,Assets.bucketTexture.getHeight()/2+12,
                        Assets.bucketTexture.getWidth()+25,Assets.bucketTexture.getHeight()+25,
                        1,1,getRotatedAngle());
            else
                game.batch.draw(Assets.bucketRegion,240-Assets.bucketTexture.getWidth()/2-12,-40,
                        Assets.bucketTexture.getWidth()/2+12,Assets.bucketTexture.getHeight()/2+12,
                        Assets.bucketTexture.getWidth()+25,Assets.bucketTexture.getHeight()+25,
                        1,1,getRotatedAngle());
            // Every 10 seconds the pot value advances, wrapping 4 to 7 with otherBucket and 0 to 3
            // without. It does not advance while a result particle plays or a stone is in flight.
            timer1+=Gdx.graphics.getDeltaTime();
            if(timer1>10){
                timer1=0;
                if(otherBucket&& !ProjectileMotion.DrawParticle && !ProjectileMotion.WrongDrawParticle && listOfProjectileStone.size() == 0) {
                    ProjectileMotion.PotValue++;
                    if (ProjectileMotion.PotValue > 7) {
                        ProjectileMotion.PotValue = 4;
                    }
                }else if(!ProjectileMotion.DrawParticle && !ProjectileMotion.WrongDrawParticle && listOfProjectileStone.size() == 0){
                    ProjectileMotion.PotValue++;
                    if (ProjectileMotion.PotValue > 3) {
                        ProjectileMotion.PotValue = 0;
                    }
                }
            }
        }
        if(!isLevelCompleteScreen&&!isLevelFailedScreen&&!isGoalScreen&&!islevelCompleted&&!isLevelFailed&&!backbuttonpress) {
            drawProjectile();
            listOfStone(delta);
        }
        snow.draw(game.batch);
        if(ProjectileMotion.DrawParticle&&!isLevelCompleteScreen&&!isLevelFailedScreen&&!isGoalScreen&&!islevelCompleted&&!isLevelFailed&&!backbuttonpress) {
            // Both result effects play at (238, 95). start() runs after completion so the effect
            // is ready for the next trigger.
            ProjectileMotion.particleEffect.setPosition(238, 95);
            ProjectileMotion.particleEffect.update(delta);
            ProjectileMotion.particleEffect.draw(game.batch);
            if (ProjectileMotion.particleEffect.isComplete()) {
                ProjectileMotion.DrawParticle = false;
                ProjectileMotion.particleEffect.start();
            }
        }else if(ProjectileMotion.WrongDrawParticle&&!isLevelCompleteScreen&&!isLevelFailedScreen&&!isGoalScreen&&!islevelCompleted&&!isLevelFailed&&!backbuttonpress){
            ProjectileMotion.WrongParticleEffect.setPosition(238, 95);
            ProjectileMotion.WrongParticleEffect.update(delta);
            ProjectileMotion.WrongParticleEffect.draw(game.batch);
            if (ProjectileMotion.WrongParticleEffect.isComplete()) {
                ProjectileMotion.WrongDrawParticle = false;
                ProjectileMotion.WrongParticleEffect.start();
            }
        }
        checkNoOfMatch();
        // The batch is ended before input handling, so nothing below draws.
        game.batch.end();
        // The back key opens the pause overlay only during normal play, not over any dialog or end
        // screen. The MyGame flag is cleared so one press acts once.
        if (isBackButtonActive && (Gdx.input.isKeyPressed(Input.Keys.BACK)||MyGame.BackButtonPressed)) {
            MyGame.BackButtonPressed = false;
            LevelScreen.start_up = false;
            LevelScreen.start_down = false;
            LevelScreen.i_vel = false;
            LevelScreen.d_vel = false;
            if(!backbuttonpress && !islevelCompleted && !isLevelFailed && !isGoalScreen && !isLevelCompleteScreen && !isLevelFailedScreen){
                backbuttonpress = true;
                canDetectTouch = false;
            }
        }

        // While isTouchEnable is true, a new processor is installed every frame and replaces the
        // previous one.
        if(isTouchEnable) {
            Gdx.input.setInputProcessor(new InputAdapter() {

                public boolean CheckFruite( int index) {
                    // True only for values 1 to 5.
                    return (index == 1) || (index == 2) || (index == 3) || (index == 4) || (index == 5);
                }

                public boolean touchDown(int x, int y, int pointer, int button) {
                    if (canDetectTouch) {

                        strteffect = true;
                        // map the touch onto the 480x800 virtual screen
                        int touchX = x*480/Gdx.graphics.getWidth();
                        // The y axis is flipped into the 800-high virtual space. For example, with
                        // a height of 1600, y = 400 maps to 800 - 200 = 600.
                        int touchY = 800 - (y * 800/Gdx.graphics.getHeight() );

                        downX=touchX;
                        downY=touchY;

                        if ((!islevelCompleted &&!isLevelFailed)) {

                            if (!canFinalTry) {
                                // A power icon can be picked up only with moves or time left and
                                // with no power released, flying back, or reshuffle in progress.
                                if ((moves > 0 || timer > 0)&&!isshovelRealeased&&!istruckRealeased&&!isplusRealeased&&!isdogRealeased&&!iseggRealeased&&!canMovePowerImage && !noMoreMatch && !noMoreMatchText) {

                                    if (egg_rect.contains(downX, downY)) {
                                        // Power slots map egg to 4, shovel to 0, truck to 1, plus
                                        // to 2 and dog to 3. The same numbers index symbol[] and
                                        // the return targets. The egg works only in moves mode.
                                        if(isPowerActive[4]&&myGameType==1){
                                            canShowTwoGems = false;
                                            showGem1 = null;
                                            showGem2 = null;
                                            moveeggpower =true;
                                        }
                                    }

                                    else if (shovel_rect.contains(downX,downY)) {
                                        if(isPowerActive[0]){
                                            canShowTwoGems = false;
                                            showGem1 = null;
                                            showGem2 = null;
                                            moveshovelpower =true;

                                        }
                                    }

                                    else if (truck_rect.contains(downX,downY)) {
                                        if(isPowerActive[1]){
                                            canShowTwoGems = false;
                                            showGem1 = null;
                                            showGem2 = null;
                                            movetruckpower =true;

                                        }
                                    }

                                    else if (plus_rect.contains(downX,downY)) {
                                        if(isPowerActive[2]){
                                            canShowTwoGems = false;
                                            showGem1 = null;
                                            showGem2 = null;
                                            movepluspower =true;
                                        }
                                    }
                                    else if (dog_rect.contains(downX,downY)) {
                                        if(isPowerActive[3]){
                                            canShowTwoGems = false;
                                            showGem1 = null;
                                            showGem2 = null;
                                            movedogpower =true;
                                        }
                                    }

                                }

                            }


                        }
                        if(!canShowBorder){
                            if(board_rect.contains(downX, downY)){
                                // The column is the block count from the board's left edge. For
                                // example, with borderH 30, matblockheight 50 and downX 135, (135
                                // - 30) / 50 = 2. The row counts blocks up from advHeight + 126,
                                // then is flipped and offset by lowerRow.
                                previousCol = (int) ((downX - borderH) / matblockheight);
                                previousRow = lowerRow-1 - (int) ((downY - (advHeight  + 126)) / matblockheight);
                                previousRow+=lowerRow;
                                if (CheckIndex(previousRow, previousCol)) {
                                    // Cells whose tens digit is 5 or 6 cannot be selected.
                                    if ((virtualMatrix[previousRow][previousCol] / 10 != 5) && (virtualMatrix[previousRow][previousCol] / 10 != 6)) {
                                        // The gem is built at its drawn position, including the
                                        // current leftGap1 slide offset.
                                        clickedGem = new Gems(new Vect2(leftGap1+(previousCol * matblockheight ) + borderH, advHeight  + 126 + ((rows-1 - previousRow ) * matblockheight )),
                                                previousRow, previousCol, virtualMatrix[previousRow][previousCol] % 10,gemsTypeMatrix[previousRow][previousCol], false, false, false, 0, false, false);
                                        isPreviousMouseClick = true;
                                        canShowBorder = true;
                                    }
                                }
                            }
                        }else if(canShowBorder&&!isCurrentMouseClick&&isPreviousMouseClick){
                            if(board_rect.contains(downX, downY)) {
                                currentCol = (int) ((downX - borderH) / matblockheight);
                                currentRow = lowerRow-1 - (int) ((downY  - (advHeight  + 126)) / matblockheight);
                                currentRow+=lowerRow;
                                if ((!((currentRow == previousRow) && (currentCol == previousCol))) && CheckIndex(currentRow, currentCol)) {
                                    if ((virtualMatrix[currentRow][currentCol] / 10 != 5) && (virtualMatrix[currentRow][currentCol] / 10 != 6)) {

                                        replaceGem = new Gems(new Vect2(leftGap1+(currentCol * matblockheight ) + borderH,  (advHeight ) + 126 + ((rows-1 - currentRow ) * matblockheight )),
                                                currentRow, currentCol, virtualMatrix[currentRow][currentCol] % 10,gemsTypeMatrix[currentRow][currentCol], false, false, false, 0, false, false);
                                        isCurrentMouseClick = true;
                                    }
                                }
                            }
                        }else if(isCurrentMouseClick&&!isTargetFound){
                            FindTarget();
                            isPreviousMouseClick = false;
                            canShowBorder = false;
                            isCurrentMouseClick = false;
                        }
                    }
                    reset();
                    return false;
                }

                public boolean touchDragged(int x, int y, int pointer) {
                    if (canDetectTouch) {

                        int touchX = x*480/Gdx.graphics.getWidth();
                        int touchY = 800 - (y * 800/Gdx.graphics.getHeight() );

                        downX=touchX;
                        downY=touchY;

                        if ((!islevelCompleted &&!isLevelFailed)&&(moves > 0 || timer > 0)){

                            if (moveeggpower) {
                                moveeggx = downX;
                                moveeggy = downY;
                            } else if (moveshovelpower) {
                                moveshovelx = downX;
                                moveshovely = downY;
                            } else if (movetruckpower) {
                                movetruckx = downX;
                                movetrucky = downY;
                            } else if (movepluspower) {
                                moveplusx = downX;
                                moveplusy = downY;
                            } else if (movedogpower) {
                                movedogx = downX;
                                movedogy = downY;
                            }

                        }

                        // Dragging selects gems only when no power is being dragged, released, or
                        // flying back.
                        if (!moveeggpower && !moveshovelpower && !movetruckpower && !movepluspower &&!movedogpower&&!isshovelRealeased&&!istruckRealeased&&!isplusRealeased&&!isdogRealeased&&!iseggRealeased&&!canMovePowerImage) {

                            if(!canShowBorder){
                                if(board_rect.contains(downX, downY)){
                                    previousCol = (int) ((downX - borderH) / matblockheight);
                                    previousRow = lowerRow-1 - (int) ((downY - (advHeight  + 126)) / matblockheight);
                                    previousRow+=lowerRow;
                                    if (CheckIndex(previousRow, previousCol)) {
                                        if ((virtualMatrix[previousRow][previousCol] / 10 != 5) && (virtualMatrix[previousRow][previousCol] / 10 != 6)) {
                                            clickedGem = new Gems(new Vect2(leftGap1+(previousCol * matblockheight) + borderH, advHeight + 126 + ((rows-1 - previousRow) * matblockheight )),
                                                    previousRow, previousCol, virtualMatrix[previousRow][previousCol] % 10,gemsTypeMatrix[previousRow][previousCol], false, false, false, 0, false, false);
                                            isPreviousMouseClick = true;
                                            canShowBorder = true;
                                        }
                                    }
                                }
                            }else if(canShowBorder&&!isCurrentMouseClick&&isPreviousMouseClick){
                                if(board_rect.contains(downX, downY)) {
                                    currentCol = (int) ((downX - borderH) / matblockheight);
                                    currentRow = lowerRow-1 - (int) ((downY - (advHeight  + 126)) / matblockheight);
                                    currentRow+=lowerRow;
                                    if ((!((currentRow == previousRow) && (currentCol == previousCol))) && CheckIndex(currentRow, currentCol)) {
                                        if ((virtualMatrix[currentRow][currentCol] / 10 != 5) && (virtualMatrix[currentRow][currentCol] / 10 != 6)) {
                                            replaceGem = new Gems(new Vect2(leftGap1+(currentCol * matblockheight ) + borderH,  (advHeight ) + 126 + ((rows-1 - currentRow) * matblockheight)),
                                                    currentRow, currentCol, virtualMatrix[currentRow][currentCol] % 10,gemsTypeMatrix[currentRow][currentCol], false, false, false, 0, false, false);
                                            isCurrentMouseClick = true;
                                        }
                                    }
                                }
                            }else if(isCurrentMouseClick&&!isTargetFound){
                                FindTarget();
                                isPreviousMouseClick = false;
                                canShowBorder = false;
                                isCurrentMouseClick = false;
                            }


                        }

                    }
                    reset();
                    return false;
                }

                public boolean touchUp(int x, int y, int pointer, int button) {
                    // A touch while the goal panel is fully shown, and outside a final try, starts
                    // the panel moving away. dialogmovecounter lets the click sound play only on
                    // the first such touch.
                    if (goalScreenX >= 0 && !canFinalTry) {
                        goalScreenCanMove = true;
                        AlertTimeMode.StartMove = true;
                        dialogTween.Clear();
                        lfo.Reset();
                        lco.Reset();
                        dialogTween.setInitialized(true);
                        dialogmovecounter++;
                        if(dialogmovecounter==1){
                            if(!Menu_Screen.Sound) {
                                Assets.button_click.stop();
                                Assets.button_click.play();
                            }
                        }
                    }
                    int touchX = x*480/Gdx.graphics.getWidth();
                    int touchY = 800 - (y * 800/Gdx.graphics.getHeight() );
                    upX = touchX;
                    upY = touchY;

                    if(canDetectTouch){
                        if(moveeggpower){
                            // The egg is released only when it is dropped inside the 124 x 124
                            // square at (125, 685). Anywhere else, the icon flies back to its
                            // slot.
                            Rectangle rec1 = new Rectangle(125, 685, 124, 124);
                            if(rec1.contains(moveeggx,moveeggy)){
                                System.out.println("hii contain");
                                Rectangle rec = new Rectangle(125, 685, 124, 124);
                                if(rec.contains(moveeggx,moveeggy)){
                                    iseggRealeased= true;
                                    System.out.println("hii containnnnnnnnnnnnnnnnnnnnnnn");
                                    eggsound = true;
                                    canShowBorder=false;
                                    canDetectTouch=false;
                                    canShowTwoGems=false;
                                    showGem1= null;
                                    showGem2= null;
                                }
                                if(iseggRealeased){
                                    moveeggpower =false;
                                }else {
                                    powerind = 4;
                                    powerFinal = new Vect2(getleftposition(powerind),getbottomposition(powerind));
                                    // The flying icon starts centred on the release point. Region
                                    // height is used for both axes.
                                    particle1 = new Particle(upX - symbol[powerind].getRegionHeight() / 2,
                                            upY - symbol[powerind].getRegionHeight() / 2);
                                    // The icon tweens to its slot over one second.
                                    // canMovePowerImage keeps it drawn and updated until it
                                    // arrives.
                                    Tween.to(particle1, 3, 1.0f)
                                            .target(getleftposition(powerind),getbottomposition(powerind))
                                            .start(manager);
                                    canMovePowerImage = true;
                                    moveeggpower = false;
                                }
                            }else {
                                powerind = 4;
                                powerFinal = new Vect2(getleftposition(powerind),getbottomposition(powerind));
                                particle1 = new Particle(upX -symbol[powerind].getRegionHeight() / 2,
                                        upY -symbol[powerind].getRegionHeight() / 2);
                                Tween.to(particle1, 3, 1.0f)
                                        .target(getleftposition(powerind),getbottomposition(powerind))
                                        .start(manager);
                                canMovePowerImage = true;
                                moveeggpower = false;
                            }

                        }else if(moveshovelpower){
                            if(board_rect.contains(moveshovelx, moveshovely)){
                                inshovelmucol = (int) ((moveshovelx - borderH)/ matblockheight);
                                inshovelmurow = lowerRow-1  - (int) ((moveshovely - (advHeight + 126) )/ matblockheight);
                                inshovelmurow+=lowerRow;

                                // The shovel accepts a cell whose ones digit is 1 to 5 or 9, or
                                // whose tens digit is 3. Types 700 and 800 and cells holding 99
                                // are excluded.
                                if ((CheckFruite(virtualMatrix[inshovelmurow][inshovelmucol] % 10) ||
                                        ((virtualMatrix[inshovelmurow][inshovelmucol] % 10) == 9)||((virtualMatrix[inshovelmurow][inshovelmucol]/10) == 3)) &&
                                        (gemsTypeMatrix[inshovelmurow][inshovelmucol]) != 700 && (gemsTypeMatrix[inshovelmurow][inshovelmucol]) != 800&&(virtualMatrix[inshovelmurow][inshovelmucol]) != 99){
                                    isshovelRealeased =true;
                                    shovelsound=true;
                                    canShowBorder=false;
                                    canDetectTouch=false;
                                    canShowTwoGems=false;
                                    showGem1= null;
                                    showGem2= null;
                                }
                                if(isshovelRealeased){
                                    moveshovelpower =false;
                                }else {
                                    powerind = 0;
                                    powerFinal = new Vect2(getleftposition(powerind),getbottomposition(powerind));
                                    particle1 = new Particle(upX -symbol[powerind].getRegionHeight() / 2,
                                            upY -symbol[powerind].getRegionHeight() / 2);
                                    Tween.to(particle1, 3, 1.0f)
                                            .target(getleftposition(powerind),getbottomposition(powerind))
                                            .start(manager);
                                    canMovePowerImage = true;
                                    moveshovelpower = false;
                                }
                            }else {
                                powerind = 0;
                                powerFinal = new Vect2(getleftposition(powerind),getbottomposition(powerind));
                                particle1 = new Particle(upX -symbol[powerind].getRegionHeight() / 2,
                                        upY -symbol[powerind].getRegionHeight() / 2);
                                Tween.to(particle1, 3, 1.0f)
                                        .target(getleftposition(powerind),getbottomposition(powerind))
                                        .start(manager);
                                canMovePowerImage = true;
                                moveshovelpower = false;
                            }

                        }
                        else if(movetruckpower){
                            if(board_rect.contains(movetruckx, movetrucky)){
                                intruckmucol = (int) ((movetruckx - borderH)/ matblockheight);
                                intruckmurow = lowerRow-1 - (int) ((movetrucky - (advHeight + 126))/ matblockheight);
                                intruckmurow+=lowerRow;

                                // The truck uses the shovel's rule but also excludes types 200,
                                // 300, 400, 500 and 600.
                                if ((CheckFruite(virtualMatrix[intruckmurow][intruckmucol] % 10) ||
                                        ((virtualMatrix[intruckmurow][intruckmucol] % 10) == 9)||((virtualMatrix[intruckmurow][intruckmucol]/10) == 3)) &&
                                        (gemsTypeMatrix[intruckmurow][intruckmucol]) != 700 && (gemsTypeMatrix[intruckmurow][intruckmucol]) != 800&&
                                        (gemsTypeMatrix[intruckmurow][intruckmucol]) != 300&&
                                        (gemsTypeMatrix[intruckmurow][intruckmucol]) != 400&&
                                        (gemsTypeMatrix[intruckmurow][intruckmucol]) != 200&&
                                        (gemsTypeMatrix[intruckmurow][intruckmucol]) != 500&&
                                        (gemsTypeMatrix[intruckmurow][intruckmucol]) != 600&&
                                        (virtualMatrix[intruckmurow][intruckmucol]) != 99){
                                    istruckRealeased =true;
                                    trucksound=true;
                                    canShowBorder=false;
                                    canDetectTouch=false;
                                    canShowTwoGems=false;
                                    showGem1= null;
                                    showGem2= null;
                                }
                                if(istruckRealeased){
                                    movetruckpower =false;
                                }else {
                                    powerind = 1;
                                    powerFinal = new Vect2(getleftposition(powerind),getbottomposition(powerind));
                                    particle1 = new Particle(upX -symbol[powerind].getRegionHeight() / 2,
                                            upY -symbol[powerind].getRegionHeight() / 2);
                                    Tween.to(particle1, 3, 1.0f)
                                            .target(getleftposition(powerind),getbottomposition(powerind))
                                            .start(manager);
                                    canMovePowerImage = true;
                                    movetruckpower = false;
                                }
                            }else {
                                powerind = 1;
                                powerFinal = new Vect2(getleftposition(powerind),getbottomposition(powerind));
                                particle1 = new Particle(upX -symbol[powerind].getRegionHeight() / 2,
                                        upY -symbol[powerind].getRegionHeight() / 2);
                                Tween.to(particle1, 3, 1.0f)
                                        .target(getleftposition(powerind),getbottomposition(powerind))
                                        .start(manager);
                                canMovePowerImage = true;
                                movetruckpower = false;
                            }

                        }
                        else if(movepluspower){
                            if(board_rect.contains(moveplusx, moveplusy)){
                                inplusmucol = (int) ((moveplusx - borderH) / matblockheight);
                                inplusmurow = lowerRow-1 - (int) ((moveplusy - (advHeight + 126))/ matblockheight);
                                inplusmurow+=lowerRow;

                                // The plus uses the truck's rule, except that a ones digit of 9
                                // does not qualify.
                                if ((CheckFruite(virtualMatrix[inplusmurow][inplusmucol] % 10) ||
                                        ((virtualMatrix[inplusmurow][inplusmucol] /10) == 3)) &&
                                        (gemsTypeMatrix[inplusmurow][inplusmucol]) != 700 && (gemsTypeMatrix[inplusmurow][inplusmucol]) != 800&&
                                        (gemsTypeMatrix[inplusmurow][inplusmucol]) != 300&&
                                        (gemsTypeMatrix[inplusmurow][inplusmucol]) != 400&&
                                        (gemsTypeMatrix[inplusmurow][inplusmucol]) != 200&&
                                        (gemsTypeMatrix[inplusmurow][inplusmucol]) != 500&&
                                        (gemsTypeMatrix[inplusmurow][inplusmucol]) != 600&&
                                        (virtualMatrix[inplusmurow][inplusmucol]) != 99){
                                    isplusRealeased =true;
                                    plussound=true;
                                    canShowBorder=false;
                                    canDetectTouch=false;
                                    canShowTwoGems=false;
                                    showGem1= null;
                                    showGem2= null;
                                }
                                if(isplusRealeased){
                                    movepluspower =false;
                                }else {
                                    powerind = 2;
                                    powerFinal = new Vect2(getleftposition(powerind),getbottomposition(powerind));
                                    particle1 = new Particle(upX - symbol[powerind].getRegionHeight() / 2,
                                            upY - symbol[powerind].getRegionHeight() / 2);
                                    Tween.to(particle1, 3, 1.0f)
                                            .target(getleftposition(powerind),getbottomposition(powerind))
                                            .start(manager);
                                    canMovePowerImage = true;
                                    movepluspower = false;
                                }
                            }else {
                                powerind = 2;
                                powerFinal = new Vect2(getleftposition(powerind),getbottomposition(powerind));
                                particle1 = new Particle(upX - symbol[powerind].getRegionHeight() / 2,
                                        upY - symbol[powerind].getRegionHeight() / 2);
                                Tween.to(particle1, 3, 1.0f)
                                        .target(getleftposition(powerind),getbottomposition(powerind))
                                        .start(manager);
                                canMovePowerImage = true;
                                movepluspower = false;
                            }

                        }
                        else if(movedogpower){
                            if(board_rect.contains(movedogx, movedogy)){
                                indogmucol= (int) ((movedogx - borderH )/ matblockheight);
                                indogmurow = lowerRow-1 -  (int) ((movedogy - (advHeight + 126))/ matblockheight);
                                indogmurow+=lowerRow;

                                // The dog accepts the same cells as the plus.
                                if ((CheckFruite(virtualMatrix[indogmurow][indogmucol] % 10) ||
                                        ((virtualMatrix[indogmurow][indogmucol] / 10) == 3)) &&
                                        (gemsTypeMatrix[indogmurow][indogmucol]) != 700 && (gemsTypeMatrix[indogmurow][indogmucol]) != 800&&
                                        (gemsTypeMatrix[indogmurow][indogmucol]) != 300&&
                                        (gemsTypeMatrix[indogmurow][indogmucol]) != 400&&
                                        (gemsTypeMatrix[indogmurow][indogmucol]) != 200&&
                                        (gemsTypeMatrix[indogmurow][indogmucol]) != 500&&
                                        (gemsTypeMatrix[indogmurow][indogmucol]) != 600&&
                                        (virtualMatrix[indogmurow][indogmucol]) != 99){
                                    isdogRealeased =true;
                                    dogsound=true;
                                    canShowBorder=false;
                                    canDetectTouch=false;
                                    canShowTwoGems=false;
                                    showGem1= null;
                                    showGem2= null;
                                }
                                if(isdogRealeased){
                                    movedogpower =false;
                                }else {
                                    powerind = 3;
                                    powerFinal = new Vect2(getleftposition(powerind),getbottomposition(powerind));
                                    particle1 = new Particle(upX  - symbol[powerind].getRegionHeight() / 2,
                                            upY  - symbol[powerind].getRegionHeight() / 2);
                                    Tween.to(particle1, 3, 1.0f)
                                            .target(getleftposition(powerind),getbottomposition(powerind))
                                            .start(manager);
                                    canMovePowerImage = true;
                                    movedogpower = false;
                                }
                            }else {
                                powerind = 3;
                                powerFinal = new Vect2(getleftposition(powerind),getbottomposition(powerind));
                                particle1 = new Particle(upX -symbol[powerind].getRegionHeight() / 2,
                                        upY -symbol[powerind].getRegionHeight() / 2);
                                Tween.to(particle1, 3, 1.0f)
                                        .target(getleftposition(powerind),getbottomposition(powerind))
                                        .start(manager);
                                canMovePowerImage = true;
                                movedogpower = false;
                            }

                        }

                    }

                    // Tapping the pause area opens the pause overlay unless a level result is
                    // showing.
                    if (!backbuttonpress&&!islevelCompleted&&!isLevelFailed&&pauserect.contains(upX,upY)){
                        backbuttonpress =true;
                        canDetectTouch = false;
                        if(!Menu_Screen.Sound) {
                            Assets.button_click.stop();
                            Assets.button_click.play();
                        }
                    }
                    // Once the level ends, touches go to the completion or failure panel instead.
                    if (islevelCompleted) {

                        lco.onTouchDown(upX, upY);

                    }else if(isLevelFailed){
                        lfo.onTouchDown(upX, upY);
                    }
                    if(backbuttonpress)
                        bpo.backtouch(upX,upY);
                    reset1();
                    return false;
                }
                public boolean keyDown(int keycode) {
                    // BACKSPACE opens the pause overlay under the same conditions as the device
                    // back key.
                    if(keycode == Input.Keys.BACKSPACE&&!backbuttonpress&&!islevelCompleted&&!isLevelFailed&&!isGoalScreen&&!isLevelCompleteScreen&&!isLevelFailedScreen){
                        backbuttonpress = true;
                        canDetectTouch = false;
                    }
                    return super.keyDown(keycode);
                }
            });

        }

    }

}
