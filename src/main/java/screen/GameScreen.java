package screen;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.cytatro.frozeniceajewelskingdom.MyGame;

import controller.AlertTimeMode;
import controller.Assets;
import controller.Fade;
import controller.ScaleAnimation;
import controller.SpriteAccessor;
import controller.TweenAnimation;

import java.util.ArrayList;
import java.util.Random;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.equations.Back;
import aurelienribon.tweenengine.equations.Cubic;
import aurelienribon.tweenengine.equations.Quad;
import aurelienribon.tweenengine.equations.Quart;
import aurelienribon.tweenengine.equations.Quint;
import com.badlogic.gdx.math.MathUtils;

public class GameScreen implements Screen {

    public static final String TITLE = "";
    public static float sfy;

    public static boolean GemsCollectedOff = false;

    /**
     * Divisor for the time bonus. MovesOrTimeBonusCode sets it to 1, 2, 3, 5 or 8 depending on the
     * seconds left, then turns myGameTime / timerOffset into bonus gems, so 60 seconds left gives
     * a divisor of 5 and 12 gems. resetGameLevel puts it back to 1.
     */
    public static int timerOffset;
    private Texture backgroundSplit;
    /**
     * Turned on when the board finishes sliding in after the goal alert. render recomputes
     * myGameTime from Drawtext only while this is true and noMoreMatch is false, and the final-try
     * branch turns it off so the clock stops.
     */
    public static boolean canShowTimer = false;
    /**
     * True while timerBullet is in flight. TimerGemCode creates a bullet only while this is false,
     * so at most one timer bonus travels at a time; ShootTimer clears it when the bullet lands or
     * is dropped.
     */
    public static boolean canShootTimer = false;
    private  boolean ShowAd = false;
    private float top, left;
    /**
     * Scratch screen position of the cell being drawn. drawOverlayRow, drawSplitBg, GemsTypeDraw
     * and the tile loop in render each overwrite these right before drawing, so a value only holds
     * within that step.
     */
    private float tops, lefts;

    /**
     * Direction of the scaleBorder pulse in render: true counts scaleBorder up toward 0, false
     * counts it down. ShowScreen sets it false when the no-match shuffle begins, so the gems
     * shrink first.
     */
    private boolean canGrow = false;
    /**
     * Set by pause when the app is paused mid-play and the pause overlay is opened for that
     * reason.
     */
    public static boolean inbb = false;
    /**
     * Virtual screen size, fixed at 480 by 800 in the constructor. The camera, the touch mapping
     * in the input handlers and many literal positions assume these values.
     */
    public static float screenW, screenH;
    /**
     * previousRow/previousCol and currentRow/currentCol are the first and second cells picked by
     * touch, as virtualMatrix indices in lowerRow to rows-1. countStar counts starImage entries
     * equal to 0 once the level is complete. countGap and numberOfElementFalls are scratch
     * counters for SetMoveIndexMatrix. levelScore feeds the progress bar, and levelBackStone
     * counts back stones removed by CodeForSpecialGem.
     */
    public static int previousRow = 0, previousCol = 0, currentRow = 0,
            currentCol = 0,
            countStar = 0, countGap = 0, numberOfElementFalls = 0, levelScore = 0,
            levelBackStone = 0;
    /**
     * Score needed to win. resetGameLevel derives stepSize = targetScore / 100 from it, so the
     * 175-pixel progress bar reaches full width at 1.75 times the target. The goal alert prints
     * it.
     */
    public static int targetScore;
    /**
     * Coins owned. Power slot i (0 to 4) is usable only while levelcoin is at least 100 * (i + 1)
     * and PowersOff is false, and using that power subtracts the same amount. checkNoOfMatch adds
     * coins for matches on bonus and Match4 levels.
     */
    public static int levelcoin;
    /**
     * True from resetGameLevel until the goal alert has slid off the right edge. While it is true,
     * render draws only the goal alert instead of the board.
     */
    public static boolean isGoalScreen = false;
    /**
     * Set by FindTarget when the two picked cells are neighbours. While it is true and both gems
     * exist, render animates the swap; a result with three or more queued cells, or a finished
     * swap back, clears it.
     */
    public static boolean isTargetFound = false;
    /**
     * Hint state. isMatchAvailable sets it together with showGem1 and showGem2 after finding a
     * swap that would match, and render pulses both gems until a swap, a power pick or the end of
     * the level clears it.
     */
    public static boolean canShowTwoGems = false;
    /**
     * Each flag stays true while its bullet list is being driven. horizontalShoot and
     * verticalShoot turn it off once HorizontalBullet or VerticalBulletobject is empty.
     */
    public static boolean HorizontalShoot = false;
    public static boolean VerticalShoot = false;
    /**
     * Set on every frame that gemsToBeDeleted holds entries, and when colour-gem bullets finish.
     * Once the list is empty and no fall is pending, render uses it to settle the board, check the
     * end conditions and re-enable touch.
     */
    public static boolean canCheckForMatching = false;
    private Particle particle1;
    /**
     * True once SetMoveIndexMatrix has planned falls for the current board. render animates and
     * commits those falls only while this is set and isChangeInMoveIndexMatrix finds a pending
     * entry.
     */
    public static boolean isMoveIndexMatrixSet = false;
    public static boolean canCreateNewGems = false;
    /**
     * True after the first cell is picked. The chamak0 highlight is drawn on that cell, and the
     * touch handlers then wait for the second cell.
     */
    public static boolean canShowBorder = false;
    /**
     * Two-step pick state: isPreviousMouseClick marks that clickedGem is set, and
     * isCurrentMouseClick that replaceGem is set. The next touch event then calls FindTarget and
     * clears both.
     */
    public static boolean isPreviousMouseClick = false;
    public static boolean isCurrentMouseClick = false;
    /**
     * Set when the swap animation has reached its targets and the matrices have been swapped.
     * render then evaluates matches and, if there are none, animates the swap back using
     * finalPosition.
     */
    public static boolean isReplaced = false;
    /**
     * True while the colour-gem bullets in colorGemsPosition are flying. Shooting moves them and
     * turns this off when the list is empty.
     */
    public static boolean canShoot = false;
    /**
     * When true, bullets reaching their targets turn plain gems into a random bomb, horizontal or
     * vertical gem instead of clearing them. It is set when a colour gem is swapped with a special
     * gem and for the move or time bonus, and cleared once the bullets are spent.
     */
    public static boolean canTypeChange = false;
    /**
     * While true, render installs a fresh InputAdapter every frame; while false, the adapter
     * installed last stays in place.
     */
    public static boolean isTouchEnable = true;
    public static int BreakedIce=0;
    /**
     * DrawGoal prints WantedIce in the goal text of ice-break levels.
     */
    public static int WantedIce=0;
    /**
     * Frames spent in the fail or win branch of GameStatus. The sound and the one-time setup run
     * only when the counter equals 1, which is the first such frame. resetGameLevel zeroes both
     * counters.
     */
    public static int failedscounter = 0;
    public static int comscounter = 0;
    /**
     * Counts the touchUp calls that start the goal alert's exit; the click sound plays only for
     * the first one.
     */
    public static int dialogmovecounter = 0;
    public static int leftmov = 0;
    /**
     * True while a timer gem placed by TimerAndTreasureAvailable waits on the board, so a second
     * one is not placed. TimerGemCode clears it when that gem fires.
     */
    public static boolean timerAvailable = false;
    /**
     * Number of conversion bullets fired while canTypeChange is set. aimBulletsAtColour stops at
     * 5, and Shooting resets the count after FinalTryAnimation runs.
     */
    public static int countForColorGem = 0;
    /**
     * The pair highlighted as a hint: showGem1 is the gem that would move and showGem2 the cell it
     * would swap with.
     */
    public static Gems showGem1;
    public static Gems showGem2;

    /**
     * Second picked gem; clickedGem is the first. Both are rebuilt from the matrices on each pick,
     * and render sets both to null once a swap is resolved.
     */
    public static Gems replaceGem;
    /**
     * Cycles 0 to 23, advancing one step on each frame while isUpdate is true.
     */
    public static int index;
    /**
     * The level kind flags BonusLevel, PotLevel, IceBreakLevel, Match4Level and scoreInTime select
     * the goal text in DrawGoal, which checks them in that order.
     */
    public static boolean IceBreakLevel=false;
    /**
     * Disables all five powers: resetGameLevel and ActivatePower mark every slot inactive, and
     * drawpowerenable draws the grey pow images over the symbols.
     */
    public static boolean PowersOff;

    /**
     * With 0, the level is won by removing back stones (levelBackStone reaching
     * numberOfBackStones); with 1, by collecting both treasure kinds (AllTreasureFound).
     */
    public static int myGameMode = 0;//0 for Rearrangement 1 for Rest

    /**
     * Fall animation offsets in pixels. render adds 8 to moveX and moveY per frame while more than
     * 8 remain to matblockheight, then commits the fall with ReArrangeMatrix and zeroes moveX,
     * moveY and moveYNew. DrawGems multiplies the offsets by each cell's fall distance.
     */
    public static int moveY, moveX, moveYNew, moveXNew;

    /**
     * Sized with the literals 16 by 8, which equal rows by cols. Changing rows or cols does not
     * resize this matrix.
     * virtualMatrix%10 is the 1-based colour; a value with tens digit 6 acts as a blocker for
     * falling gems.
     */
    public static int[][] moveIndexMatrix = new int[16][8];
    /**
     * clickedGem is the first picked gem. tempGem is scratch for CheckMatchForAllGems, which
     * builds one per cell to pass to GemsMatching.
     */
    public static Gems clickedGem, tempGem;
    /**
     * Frames of quiet play. render counts it up to 10 and then runs isMatchAvailable each frame
     * until a hint is found; starting a swap sets it back to 0. touchDown also accepts a power
     * only while moves or timer is above 0.
     */
    public static int timer;
    /**
     * Seconds accumulator shared by DrawGoalAlertScreen, which waits for it to pass 1 before
     * drawing the goal text, and by the pot logic in render, which moves the pot on every 10
     * seconds and then zeroes it.
     */
    private static float timer1;
    //Treasure
    public static int levelTreasure1, levelTreasure2;
    /**
     * Treasure quotas. noOfTreasure1 and noOfTreasure2 are the counts to collect, and
     * levelTreasure1 and levelTreasure2 the counts collected so far; AllTreasureFound and
     * TimerAndTreasureAvailable compare them.
     */
    public static int noOfTreasure1, noOfTreasure2;
    /**
     * Two counters that render cycles while isEarthQuake is set, one through 0 to 1 and the other
     * through 0 to 3. Both return to 0 when the board settles.
     */
    public static int[] quakeIndex = new int[2];
    //for time Challenge Game
    public static int myGameType, myGameTime;//0 for Time Challenge and 1 for Move Challenge
    /**
     * Bullets flying from a colour gem, or from the bonus origin, toward target cells. Each
     * carries rowIndex, colIndex and the colorGemNumber of its sphere. myGameType selects the
     * challenge: 0 is a time challenge with myGameTime seconds, 1 a move challenge.
     */
    public static ArrayList<Bullet> colorGemsPosition = new ArrayList<Bullet>();// to store the list of Color Gems..
    /**
     * Cells queued for removal or animation. CheckGemInDeletionList scans this list so each cell
     * is queued once; some entries are placeholders with off-screen positions.
     */
    public static ArrayList<Gems> gemsToBeDeleted = new ArrayList<Gems>();// to store the list of gems for animation
    /**
     * Stones and ice shards thrown by CodeForSpecialGem and PowerUseTypeCheck.
     * drawProjectileStones draws and updates them, and the pot logic waits for this list to be
     * empty.
     */
    public static ArrayList<ProjectileMotion> listOfProjectileStone = new ArrayList<ProjectileMotion>();
    /**
     * Row-blast bullets, two per HorizontalGemRowBlast, stored as VerticalBullet objects like the
     * column ones.
     */
    public static ArrayList<VerticalBullet> HorizontalBullet = new ArrayList<VerticalBullet>();

    public static ArrayList<VerticalBullet> VerticalBulletobject = new ArrayList<VerticalBullet>();

    public static ArrayList<Animation> listOfAnimations = new ArrayList<Animation>();
    /**
     * Cells, given as x = row and y = column, where treasures are collected. TreasureTouchBorder
     * takes any treasure found on one, and drawTreasureBorder marks them.
     */
    public static ArrayList<Vect2> treasureBorder = new ArrayList<Vect2>();
    /**
     * One entry per fired colour gem, holding its cell as position.x = row and position.y =
     * column, plus the colorGemNumber shared with its bullets. colorgemsSphere keeps the entry
     * until all of those bullets land.
     */
    public static ArrayList<ColorGem> colorGemSphere = new ArrayList<ColorGem>();//Spheres which shoots from color gem to other gems
    public static boolean scoreInTime;
    public static ArrayList<TreasureMove> listOfPointsMove = new ArrayList<TreasureMove>(); //to store list of moving points
    public static ArrayList<TreasureMove> listOfMovingTreasure = new ArrayList<TreasureMove>(); //to store list of moving treasures

    /**
     * Cells picked by CreateList for the move or time bonus, as x = row and y = column.
     * MovesOrTimeBonusCode turns each into a bullet and then clears the list.
     */
    public static ArrayList<Vect2> bonusGemsList = new ArrayList<Vect2>();
    /**
     * Blast effects that render draws and advances each frame until isComplete, then removes.
     */
    public static ArrayList<ParticleEffect> bombpaticleEffectList = new ArrayList<ParticleEffect>();

    /**
     * Moves left in a move challenge. A swap that queues three or more cells uses one move, and
     * the egg power adds 10.
     */
    public static int moves;
    /**
     * Cleared whenever FinalTryAnimation fires a remaining special gem. The final-try branch of
     * render sets it again before firing, so it stays true only once a pass finds no special left.
     * GameStatus and the bonus check both wait for it.
     */
    public static boolean canGoFurther;
    //Rearrangement
    public static int numberOfBackStones;
    /**
     * Per-frame step for the swap animation, set by FindTarget from the two gem positions and
     * scaled by speedxf and speedyf. clickedGem moves by +diff and replaceGem by -diff.
     */
    public static Vect2 diff = new Vect2(0.0f, 0.0f);
    /**
     * Star drawn and moved by render while present; GameStatus sets it to null in its first-frame
     * win or fail setup.
     */
    public static Star movingStar;
    /**
     * Score per pixel of the progress bar; resetGameLevel sets it to targetScore / 100.
     */
    public static int stepSize;
    /**
     * Selects the textTreasures image for the two treasure kinds: element 0 for type 700 and
     * element 1 for type 800.
     */
    public static int[] treasureIndex = new int[2];
    /**
     * Maps a colour 1 to 5 onto an atlas frame, read as gemsIndex[colour - 1].
     */
    public static int[] gemsIndex = new int[5];//store the gems index
    /**
     * Set by ChangeMatrix when a pass recolours a gem, which makes it run another pass.
     */
    public static boolean isChangeMatrix = false;
    /**
     * Set by BombGemDeletion. While it is true, render cycles quakeIndex; the board settle step
     * clears it.
     */
    public static boolean isEarthQuake = false;
    /**
     * Frame counters: delay paces the border pulse in render, and delay1 holds the end-of-level
     * banner for 50 frames before it slides away.
     */
    public static int delay;
    public static int delay1;
    /**
     * Pixel inset passed to GemsTypeDraw as increment during the no-match shuffle. It pulses
     * between -2 and 0 in normal play and runs down to -28 and back while the board is reshuffled.
     */
    public static int scaleBorder;

    /**
     * Single random source for colours, bonus cells, treasures, converted gem types, projectile
     * speeds and the banner variant.
     */
    static Random ran = new Random();

    /**
     * Current level; gameLevel wraps 131 back to 1 before loading.
     */
    public static int levelno = 1;
    /**
     * Board geometry. Rows 0 to lowerRow-1 are spawn rows: NewGemsCreation refills them, and they
     * are drawn above the board, where render then covers them with the header strip. Rows
     * lowerRow to rows-1 form the visible 8 by 8 board.
     */
    static int rows = 16, lowerRow = 8, cols = 8;

    /**
     * Layout set in show: advHeight 60, borderH 8 and matblockheight 58 pixels per cell. A cell at
     * row i, column j is drawn at x = leftGap1 + j * matblockheight + borderH and y = advHeight +
     * 126 + (rows - 1 - i) * matblockheight, so row 15 lands at y 186 and row 8 at y 592.
     */
    public static float borderH, advHeight, matblockheight, mat_height, topgap;
    /**
     * Horizontal offset of the board. It slides in from -470 and is then set to 0, and it moves
     * right past the screen at the end of the level; resetGameLevel starts it at borderH.
     */
    public static int leftGap1;
    /**
     * Run lengths used by GemsMatching. Each counts the gem itself, so they start at 1, and
     * GemsMatching and resetGameLevel leave them at 1 for the next call.
     */
    public static int colorPattern, colorPattern1;

    /**
     * Set when TimerAndTreasureAvailable places a treasure; while it is true, no further treasure
     * is placed.
     */
    public static boolean treasureAvailable = false;
    /**
     * Index into starBitmap for each of the three header stars; resetGameLevel sets all three to
     * 1.
     */
    public static int[] starImage=new int[3];

    /**
     * goalScreenX is the x position of the sliding goal alert or end banner, and goalScreenCanMove
     * releases the next slide. For the goal alert, a touchUp sets it; for the end banner,
     * GameStatus sets it once the banner has left the screen.
     */
    public static boolean goalScreenCanMove;
    public static int goalScreenX;
    /**
     * Frames spent with under ten seconds left; the low-time sound plays on every 60th.
     */
    public static int timercounter;
    /**
     * Pause overlay. While it is true, render stops updates (isUpdate false), dims the screen and
     * passes touchUp positions to bpo.backtouch.
     */
    public static boolean backbuttonpress=false;
    /**
     * ishomepage makes the next render switch to LevelScreen, and resetGameLevel makes the next
     * render rebuild the level. islevelCompleted and isLevelFailed choose whether lco or lfo is
     * called each frame.
     */
    static boolean ishomepage=false,resetGameLevel = false,isPlayingMode = false,isPageLevel = false, islevelCompleted = false,isLevelFailed = false,isNextBtnPressed = false,isMenuBtnPressed = false,isRetryBtnPressed = false;
    /**
     * Bucket rotation in degrees on pot levels, advanced by getRotatedAngle. otherBucket is picked
     * at random in resetGameLevel and selects bucketRegion1 with PotValue 4 to 7, instead of
     * bucketRegion with 0 to 3.
     */
    private float PotAngle;
    private boolean otherBucket;
    /**
     * Static initializers run in declaration order and these read rows and cols. The declaration
     * of rows and cols must stay above them or the class will not compile.
     * The last digit of each value is a 1-based gem colour.
     */
    public static int[][] virtualMatrix = new int[rows][cols];
    /**
     * Level layout, copied into virtualMatrix by gameLevel after gm.levelMatrix is called.
     */
    public static int[][] mainGameMatrix = new int[rows][cols];
    /**
     * Special kind of each cell: 100 plain, 200 bomb, 300 horizontal, 400 vertical, 500 colour,
     * 600 timer, and 700 and 800 for treasures. resetGameLevel fills it with 100 before loading,
     * and the fall code carries it along with the colour.
     */
    public static int[][] gemsTypeMatrix = new int[rows][cols];
    /**
     * While isUpdate is false, movement and animation are frozen (the pause overlay sets it
     * false). isTimeGap is set back to true on reset and after a shuffle.
     */
    public static boolean isTimeGap = true;
    public static boolean isUpdate = true;
    /**
     * Seconds since the goal alert began; alertTimeMode is rendered once this reaches 1.
     */
    public static float count1 = 0;
    /**
     * Atlas regions filled by loadTextureRegions: textTreasures holds the four 'the' frames,
     * starBitmap and glowBitmap two frames each, and pload the two progress bar pieces.
     */
    static TextureRegion[] textTreasures = new TextureRegion[4];
    static TextureRegion[] gemarray = new TextureRegion[8];
    static TextureRegion[] gemarraysleep = new TextureRegion[8];
    static TextureRegion[] mc = new TextureRegion[8];
    static TextureRegion[] starBitmap = new TextureRegion[2];
    static TextureRegion[] glowBitmap = new TextureRegion[2];
    static TextureRegion[] pload = new TextureRegion[2];
    /**
     * Colours (1 to 5) the level asks the player to collect, one slot per entry. levelFruite and
     * noOfFruite hold each slot's collected and required counts.
     */
    public static ArrayList<Integer> gemsToBeCollected = new ArrayList<Integer>();
    public static boolean[] tickSprite = new boolean[4];
    public static int[] levelFruite = new int[4];
    public static int[] noOfFruite = new int[4];
    /**
     * Equal to the values TreasureTouchBorder passes to TreasureMove for treasure types 700 and
     * 800.
     */
    public final static int tt1 = 1110, tt2 = 1112;

    public final static int Time = 0, Moves = 1, Matching = 2;
    public final static int Gems1 = 1, Gems2 = 2, Gems3 = 3, Gems4 = 4,
            Gems5 = 5;
    public final static int Treasures = 1;
    public final static int BackStones = 0;
    /**
     * Cell codes kept in virtualMatrix. The tens digit is the cell's overlay and the last digit
     * the gem colour, so BackStoneGem3HalfIce (33) is colour 3 over BackStoneHalfIce (30).
     * Arithmetic such as code % 10 and code - code % 10 throughout the class relies on this
     * layout.
     */
    public final static int Stone = 9, BackStone = 10, BackStoneGem1 = 11,
            BackStoneGem2 = 12;
    public final static int BackStoneGem3 = 13, BackStoneGem4 = 14,
            BackStoneGem5 = 15;
    public final static int BackStoneBlueStone = 20,
            BackStoneBlueStoneGem1 = 21;
    public final static int BackStoneBlueStoneGem2 = 22,
            BackStoneBlueStoneGem3 = 23;
    public final static int BackStoneBlueStoneGem4 = 24,
            BackStoneBlueStoneGem5 = 25;
    public final static int BackStoneHalfStone = 19,BackStoneFullStone = 29;
    public final static int BackStoneHalfIce = 30, BackStoneGem1HalfIce = 31,
            BackStoneGem2HalfIce = 32;
    public final static int BackStoneGem3HalfIce = 33, BackStoneGem4HalfIce = 34,
            BackStoneGem5HalfIce = 35;
    public final static int BackStoneFullIce = 40, BackStoneGem1FullIce = 41,
            BackStoneGem2FullIce = 42;
    public final static int BackStoneGem3FullIce = 43,
            BackStoneGem4FullIce = 44;
    public final static int BackStoneGem5FullIce = 45, BackStoneChain1 = 50,
            BackStoneGem1Chain1 = 51, BackStoneGem2Chain1 = 52;
    public final static int BackStoneGem3Chain1 = 53,
            BackStoneGem4Chain1 = 54;
    public final static int BackStoneGem5Chain1 = 55,
            BackStoneGem1BothChain = 61, BackStoneGem2BothChain = 62;
    public final static int BackStoneGem3BothChain = 63,
            BackStoneGem4BothChain = 64;
    public final static int BackStoneGem5BothChain = 65;
    /**
     * 98 marks an empty cell waiting for a falling or new gem. 99 marks a position outside the
     * board, which draws the background and is skipped by matching and falls.
     */
    public final static int Blank = 98, Nothing = 99;
    /**
     * Values for gemsTypeMatrix, a separate set from the cell codes above.
     */
    public final static int SimpleGem = 100;
    public final static int VerticalGem = 400;
    public final static int HorizontalGem = 300;
    public final static int BombGem = 200;
    public final static int ColorGem = 500;
    public final static int TimerGems = 600;
    public final static int TreasureType1 = 700, TreasureType2 = 800;

    /**
     * Copy of ProjectileMotion.PotValue made in resetGameLevel; the rotation and the timing read
     * ProjectileMotion.PotValue.
     */
    public static int PotValue;
    public static boolean PotLevel;
    public static boolean BonusLevel;
    /**
     * Power drag state. move*power is true while that symbol follows the finger; is*Realeased is
     * true after a valid drop until its animation finishes and the effect fires.
     */
    private boolean moveshovelpower=false;
    private boolean isshovelRealeased=false;
    /**
     * -100 places each power image outside the 480 by 800 view until it is moved.
     * -100 keeps an undragged symbol off screen.
     */
    private int moveshovelx=-100, moveshovely=-100;
    /**
     * Drag state and positions of the other four symbols, parked at -100 in the same way.
     */
    private boolean movetruckpower=false;
    private boolean istruckRealeased=false;
    private int movetruckx=-100, movetrucky=-100;
    private boolean movepluspower=false;
    private boolean isplusRealeased=false;
    private int moveplusx=-100, moveplusy=-100;
    private boolean movedogpower=false;
    private boolean isdogRealeased=false;
    private int movedogx=-100, movedogy=-100;
    private boolean moveeggpower=false;
    private boolean iseggRealeased=false;
    private int moveeggx=-100, moveeggy=-100;
    /**
     * Hit areas built in getRequiredRectangle: one for the board, and one for each power slot
     * sized to its symbol region.
     */
    private Rectangle shovel_rect;
    private Rectangle plus_rect;
    private Rectangle board_rect;
    private Rectangle truck_rect;
    private Rectangle egg_rect;
    private Rectangle dog_rect;
    private boolean isBoxClicked;

    /**
     * Set by GemsMatching for a run of 3, 4, or more cells, and consumed by checkNoOfMatch, which
     * adds coins on bonus and Match4Level levels.
     */
    public static boolean Match5,Match3,Match4;
    public static boolean Match4Level;

    /**
     * isLevelCompleteScreen and isLevelFailedScreen drive the banner slide in GameStatus.
     * isGameSummaryPage becomes true once the board has left and stops movingStar being drawn.
     */
    public static boolean isGameSummaryPage = false, isLevelCompleteScreen = false,
            isLevelFailedScreen = false;
private  Rectangle des;
    private Rectangle src;
    private MyGame game;
    private int alpha;

    /**
     * Camera over the fixed 480 by 800 view; render sets the batch projection from it every frame.
     */
    private OrthographicCamera camera;
    private ShapeRenderer sr;
    /**
     * Random value from 0 to 2 chosen in resetGameLevel; it picks lc0 to lc2 or lf0 to lf2 for the
     * end banner.
     */
    private int bannerVariant = 0;
    private Gems gems;

    private float t1;
int timeLeft=0;
int newx = 0, newy;

    /**
     * Recreated when the level is won.
     */
    private GirlSprite girlSprite;

    private int score = 0;
    private boolean isReset = false;

    public static boolean noMoreMatch = false;
    public static boolean showFinalTryText = false;//to show final try text
    public static boolean showMovesBonusText = false;


    private boolean settingpage = false;

    /**
     * Set when the board settles after a move, when time runs out, and when colour-gem shots end
     * during final try. render checks the end-of-level conditions only while this and isUpdate are
     * true.
     */
    public static boolean isRearrangementDone = false;

    /**
     * Set to 30 in show.
     */
    public static float xspeed;
    /**
     * shrinking and decrement drive a pulse that updatehorandver steps once per frame between 0
     * and -10. GemsTypeDraw uses decrement to grow the stripe image behind horizontal and vertical
     * gems.
     */
    private boolean shrinking=true;
    private float decrement = 0;

    private LevelFailSprite levelFailSprite;

    public static boolean noMoreMatchText;

    /**
     * Used by CreateZoomIn and simpleZoom to set a sprite's starting values before its timeline
     * starts.
     */
    private static SpriteAccessor spriteAccessor;
    private Fade fade;

    private LevelComplete lco, levelComplete;
    private LevelFailed lfo;
    private BackPress bpo;
    public static Rectangle rectangle;
private Drawtext dt =new Drawtext();

    private boolean isBackButtonActive = false;

    /**
     * Created in resetGameLevel for time challenges, and rendered by render once count1 reaches 1.
     */
    private static AlertTimeMode alertTimeMode;

    /**
     * Frame index and frame counter for the released power's sprite-sheet animation, shared by all
     * five power draw methods.
     */
    private int powerAniFrame, powerAniFramecounter;
    /**
     * Slot whose symbol flies back after a drop that does not count.
     */
    private int powerind;
    /**
     * Set to 50 on every call of drawpowerenable, which places the first symbol at y 60 and the
     * others at y 100.
     */
    private float powerHeight;

    /**
     * Parallel lists: each ChamkShow position has a flag in showChamk that stays true until
     * drawUpperEffects has started its two pooled effects.
     */
    private static ArrayList<ChamkShow> chamaktoshow;
    private static ArrayList<Boolean> showChamk;

    /**
     * Which of the five powers can be used. The order is shovel, truck, plus, dog, egg, matching
     * the symbol frames and the slot rectangles.
     */
    private boolean isPowerActive[] = new boolean[5];
    TextureRegion symbol[] = new TextureRegion[5];
    /**
     * Slot position the returning symbol tweens to; render stops the return when particle1 reaches
     * it exactly.
     */
    private Vect2 powerFinal = new Vect2(0.0f, 0.0f);

    private static TweenAnimation dialogTween;
    private static ScaleAnimation fontAnimation;
    /**
     * Pools for the ice-break and circle effects, each starting with 1 instance and keeping at
     * most 100 free. Iceeffects and IceMelts hold the instances in use, and each must be freed
     * back to its pool.
     */
    private ParticleEffectPool IceEffectPool;
    private ParticleEffectPool IceMeltPool;
    private com.badlogic.gdx.utils.Array<ParticleEffectPool.PooledEffect> Iceeffects = new com.badlogic.gdx.utils.Array<ParticleEffectPool.PooledEffect>();
    private com.badlogic.gdx.utils.Array<ParticleEffectPool.PooledEffect> IceMelts = new com.badlogic.gdx.utils.Array<ParticleEffectPool.PooledEffect>();
    /**
     * tweenManager drives the dialog sprites and is advanced at the top of render. manager,
     * created in show, drives only the returning power symbol.
     */
    private static TweenManager tweenManager;
    private TweenManager manager;

    /**
     * Swap speed in pixels per frame; a gem within this distance of its target on an axis snaps
     * onto it.
     */
    private int speedyf = 10;
    private int speedxf = 10;

    /**
     * Frames into the goal alert, held between 2 and 3 once started, so the dialog is drawn from
     * its second frame on.
     */
    private static int count = 0;
    /**
     * Touch positions mapped onto the 480 by 800 view; resetTouchDown and resetTouchUp zero them
     * after each event.
     */
    private int downX, downY, upX, upY;
    /**
     * Each power's sound flag is set on a valid drop and cleared in render after the sound has
     * played once.
     */
    private boolean dogsound;

    private boolean eggsound;
    private boolean plussound;
    private boolean shovelsound;
    private boolean trucksound;
    private int inplusmucol;
    /**
     * Cells a dropped power landed on, as virtualMatrix indices. The draw methods set them to -100
     * after the effect fires.
     */
    private int inplusmurow;
    private int inshovelmurow;
    private int inshovelmucol;


    	private Rectangle pauserect;

    /**
     * Frame 0 to 3 of the colour-gem sheet, advanced on every tenth colour-gem draw.
     */
    private int mAniFrame;
    private ScaleAnimation scaleAnimations[];
    private boolean finalTry;
    private int intruckmucol;
    private int indogmucol;
    private int intruckmurow;
    private int indogmurow;

    /**
     * The one timer bonus in flight from a timer gem toward the clock.
     */
    private static Bullet timerBullet;
    /**
     * Colour gem most recently built by ColorGemCode; createBullet reads its colorGemNumber.
     */
    private ColorGem tempColorGem;
    /**
     * Scratch values for the swap code; they hold cell codes and gem types as well as indices.
     */
    private int tempRow;
    private int tempCol;

    TextureRegion[] colorbomb = new TextureRegion[8];
    TextureRegion[] textTimer = new TextureRegion[8];

    public static boolean CurrentGameScreen;
    /**
     * Set when the board becomes playable after the goal alert.
     */
    public static boolean isTimeStart;
    /**
     * Main input gate. touchDown and touchDragged ignore every event while it is false, and
     * touchUp skips power drops. Most animations turn it off, and the settle step turns it back
     * on.
     */
    public static boolean canDetectTouch;
    /**
     * True once the final-try text has faded; render then fires the special gems still on the
     * board before the result is judged.
     */
    public static boolean canFinalTry;
    public static int blockReArranged;
    public static Music gsbgm;
    private static GameMatrix gm;
    private Sprite groundSprite;

    /**
     * Particle effect whose position follows the end of the progress bar.
     */
    private ParticleEffect progress;
    private boolean strteffect;
    /**
     * Restarted by GemsMatching for each scoring match; on bonus and pot levels render stops it
     * after one cycle.
     */
    public static ScaleAnimation coinAnimation;
	private int magicFramecounter;
   public static TextureRegion play;
    /**
     * True while a rejected power symbol tweens back to its slot. touchDown refuses new power
     * picks until it arrives, and the arrival turns touch back on.
     */
    private boolean canMovePowerImage;
    /**
     * Glow angle for active power slots, stepped 1 degree per frame and wrapped after 360.
     */
    private int rotationss;
    /**
     * Spin angle for the tick, magic circle and timer bullet. It grows by 20 on each updating
     * frame, resets to 0 once it reaches 360, and gains 5 more per frame while colour-gem bullets
     * fly.
     */
    private float rotation;


    // Sets up the coin, font and general scale animations.
    private void initScaleAnimations() {

      // coinAnimation pulses the header coin after a scoring match. The two scaleAnimations are
      // identical: TypeDisplay draws the outer layer of a moving gem with element 0 and its face
      // with element 1.
      coinAnimation =new ScaleAnimation(0.03f,0.03f,0.8f,0.8f);
       fontAnimation =new ScaleAnimation(0.001f,0.001f,0.9f,0.8f);
       scaleAnimations=new ScaleAnimation[2];

        for (int i = 0; i < scaleAnimations.length; i++) {
            scaleAnimations[i] = new ScaleAnimation(0.004f, 0.004f, 0.9f, 0.9f);
        }
    }

    /**
     * Leaves game, camera, textures and every helper object unset; only the MyGame constructor
     * prepares what render and show use.
     */
    public GameScreen() {
    }

    /**
     * Builds everything the screen draws with. The order matters: resetGameLevel, called last,
     * reads dialogTween, fade, lfo, lco, the effect lists and gm, all created above it.
     */
    public GameScreen(MyGame game) {
        this.game = game;
        gsbgm = Assets.gameMusic;
        gems = new Gems();

        screenW = 480.0f;
        screenH = 800.0f;

        camera = new OrthographicCamera();
        camera.setToOrtho(false, screenW, screenH);

        levelComplete = new LevelComplete();

        loadBackground();

        loadTextureRegions();

        gm = new GameMatrix( );

        lco=new LevelComplete();
lfo=new LevelFailed();
        bpo=new BackPress();
        sr = new ShapeRenderer();
        CurrentGameScreen = true;
        groundSprite = new Sprite(Assets.Ground);

        // ProjectileMotion's two effects are static, so each new screen replaces them. render
        // plays them at 238, 95 whenever ProjectileMotion sets DrawParticle or WrongDrawParticle.
        ProjectileMotion.particleEffect = new ParticleEffect();
        ProjectileMotion.particleEffect.load(Gdx.files.internal("data/particles/gems1"), Gdx.files.internal("data/particles"));
        ProjectileMotion.particleEffect.start();

        ProjectileMotion.WrongParticleEffect = new ParticleEffect();
        ProjectileMotion.WrongParticleEffect.load(Gdx.files.internal("data/particles/gems0"), Gdx.files.internal("data/particles"));
        ProjectileMotion.WrongParticleEffect.start();

        rectangle = new Rectangle(205, -10, 80, 125);
        girlSprite = new GirlSprite();

        levelFailSprite = new LevelFailSprite();


        ParticleEffect IceEffect = new ParticleEffect();
        IceEffect.load(Gdx.files.internal("data/particles/icebreak"), Gdx.files.internal("data/particles"));
        // obtain on these pools hands out copies of the loaded effect, and drawUpperEffects frees
        // each one back when it completes.
        IceEffectPool = new ParticleEffectPool(IceEffect, 1, 100);


        ParticleEffect IceEffect1 = new ParticleEffect();
        IceEffect1.load(Gdx.files.internal("data/particles/circle5"), Gdx.files.internal("data/particles"));
        IceMeltPool = new ParticleEffectPool(IceEffect1, 1, 100);

chamaktoshow = new ArrayList<ChamkShow>();

        showChamk = new ArrayList<Boolean>();

        dialogTween = new TweenAnimation();
        tweenManager = new TweenManager();
        // Registers the Sprite accessor with the tween engine globally; the dialog timelines
        // depend on it.
        Tween.registerAccessor(Sprite.class, new SpriteAccessor());
        spriteAccessor = new SpriteAccessor();

        fade = new Fade(70, "fadein");

        play =new TextureRegion(Assets.play);

        progress = new ParticleEffect();
        progress.load(Gdx.files.internal("data/particles/progress"), Gdx.files.internal("data/particles"));

        stepSize = 1;

        // Snow is drawn near the end of every frame, centred at 240, 400.
        snow = new ParticleEffect();

        snow.load(Gdx.files.internal("data/particles/snow"), Gdx.files.internal("data/particles"));

        snow.start();
        snow.setPosition(240, 400);
        initScaleAnimations();
        // Must stay last: it loads the level and resets every flag, using the helpers created
        // above.
        resetGameLevel();
    }
    private ParticleEffect snow;

    /**
     * Linear filtering keeps the background smooth when the 480 by 800 view is scaled to the
     * window.
     */
    private void loadBackground() {
        backgroundSplit = Assets.background.getTexture();
        backgroundSplit.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

    }


	//Textures required for the game
	private void loadTextureRegions()
	{
		// findRegion with an index loads numbered frames of one name; these are the four treasure
		// frames that treasureIndex chooses from.
		for (int i = 0; i < 4; i++) {
			textTreasures[i] = Assets.gameatlas.findRegion("the", i);
			textTreasures[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		}

		// Eight frames each. gemarray and gemarraysleep get the same 'gems' regions, and mc gets
		// the same 'bomb' regions as colorbomb; gem frames are picked through gemsIndex.
		for (int i = 0; i < 8; i++) {
			gemarray[i] = Assets.gameatlas.findRegion("gems", i);
			gemarray[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			gemarraysleep[i] = Assets.gameatlas.findRegion("gems", i);
			gemarraysleep[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			colorbomb[i] = Assets.gameatlas.findRegion("bomb", i);
			colorbomb[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			mc[i] = Assets.gameatlas.findRegion("bomb", i);
			mc[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			textTimer[i] = Assets.gameatlas.findRegion("time", i);
			textTimer[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		}
		// Five power symbols in slot order: shovel, truck, plus, dog, egg.
		for (int i = 0; i < 5; i++) {
			symbol[i] = Assets.gameatlas.findRegion("pow", i);
			symbol[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		}

		// starBitmap holds two star frames, indexed by starImage; glowBitmap holds the matching
		// glows.
		for (int i = 0; i < 2; i++) {
			starBitmap[i] = Assets.gameatlas.findRegion("star", i);

			starBitmap[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

			glowBitmap[i] = Assets.gameatlas.findRegion("glow", i);

			glowBitmap[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		}


		// drawgemsonheader draws pload[1] at a width that follows the score, then pload[0] over it
		// at the full 175 pixels.
		for (int i = 0; i < 2; i++) {
			pload[i] = Assets.gameatlas.findRegion("pload", i);

			pload[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		}
	}


	/**
	 * Steps PotAngle 5 degrees per call toward the quarter turn for the current PotValue: 0 or 4
	 * means 0 degrees, 1 or 5 means 90, 2 or 6 means 180, and 3 or 7 means 270. Example: when
	 * PotValue moves from 1 to 2 with the angle at 90, it takes 18 calls to reach 180. From 270,
	 * PotValue 0 keeps turning past 360 and wraps to 0; any smaller angle snaps straight to 0.
	 * render calls it once per pot frame.
	 */
	private float getRotatedAngle()
	{
		if (!otherBucket)
		{
			if (ProjectileMotion.PotValue == 0)
			{
				if (PotAngle >= 270) {
					PotAngle += 5;
					if (PotAngle > 360) {
						PotAngle = 0;
					}
				} else {
					PotAngle = 0;
				}
			}

			else if (ProjectileMotion.PotValue == 1) {
				PotAngle += 5;
				if (PotAngle > 90) {
					PotAngle = 90;
				}
			}

			else if (ProjectileMotion.PotValue == 2) {
				PotAngle += 5;
				if (PotAngle > 180) {
					PotAngle = 180;
				}
			}
			else if (ProjectileMotion.PotValue == 3) {
				PotAngle += 5;
				if (PotAngle > 270) {
					PotAngle = 270;
				}
			}

		}
		else if (otherBucket)
		{
			if (ProjectileMotion.PotValue == 4) {

				if (PotAngle >= 270) {
					PotAngle += 5;
					if (PotAngle > 360) {
						PotAngle = 0;
					}
				} else {
					PotAngle = 0;
				}
			}

			else if (ProjectileMotion.PotValue == 5) {
				PotAngle += 5;
				if (PotAngle > 90) {
					PotAngle = 90;
				}
			}

			else if (ProjectileMotion.PotValue == 6) {
				PotAngle += 5;
				if (PotAngle > 180) {
					PotAngle = 180;
				}
			}

			else if (ProjectileMotion.PotValue == 7) {
				PotAngle += 5;
				if (PotAngle > 270) {
					PotAngle = 270;
				}
			}

		}

		return PotAngle;
	}


    /**
     * Runs one frame. It clears the screen, draws the background and header and advances timers,
     * then draws either the goal alert or the board (tiles, deletions, swap, falls, end checks,
     * bullets, powers), then overlays, effects and the pause menu, and finally reinstalls the
     * input handlers. Because the state flags are static and checked in this order, moving a block
     * can change which stage sees a flag first.
     */
    @Override
    public void render(float delta) {

        // Draws to the whole window; the camera maps the fixed 480 by 800 view onto it.
        Gdx.gl.glViewport(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
        camera.update();
        // Advances the dialog zoom timelines.
        tweenManager.update(Gdx.graphics.getDeltaTime());
        // The fade runs only once the goal alert is gone.
        if (!isGoalScreen)
            fade.Update(game.batch);

        snow.update(delta);
        for (int i=0;i<scaleAnimations.length;i++)
            scaleAnimations[i].update();
        // On bonus and pot levels the coin pulse plays one cycle, then stops until GemsMatching
        // restarts it.
        if(GameScreen.BonusLevel||GameScreen.PotLevel) {
            coinAnimation.update();
            if(coinAnimation.isOneCycleCompleted()){
                coinAnimation.setUpdate(false);
            }
        }
        game.batch.setProjectionMatrix(camera.combined);
        // The background is opaque, so it is drawn without blending in its own batch; blending is
        // then turned back on for everything else.
        game.batch.disableBlending();
        game.batch.begin();
        game.batch.draw(Assets.background, 0, 0);
        game.batch.end();
        game.batch.enableBlending();
        game.batch.begin();
        game.batch.draw(Assets.header, 0, 660);
        if(!PotLevel)
        game.batch.draw(Assets.header1, 0, advHeight);
        // On bonus levels the coin is centred at 200, 735. Otherwise it sits to the left of the
        // coin count, shifted by the text width so it stays next to the number.
        if(BonusLevel){
            game.batch.draw(Assets.coin, 200-Assets.coin.getRegionWidth()/2, 735 - Assets.coin.getRegionHeight()/2,
                    Assets.coin.getRegionWidth()/2,Assets.coin.getRegionHeight()/2,Assets.coin.getRegionWidth(),Assets.coin.getRegionHeight(),
                    1.0f,1.0f,0);
        }
        else
            game.batch.draw(Assets.coin, 370 - new GlyphLayout(Assets.font1, "" + levelcoin).width, 765, 25, 25);

        // The header is drawn here, under the board, and again after the board so that the spawn
        // rows end up hidden under it.
        drawgemsonheader(delta);
        // A reset requested elsewhere runs here, once, before the board is drawn.
        if (resetGameLevel) {
            resetGameLevel = false;
            resetGameLevel();
        }
        if(!PotLevel)
            drawpowerenable(game.batch);
        // Pot levels raise the ground sprite to y 100; other levels use 60.
        if(PotLevel) {
            groundSprite.setPosition(0,100);
        }
        else{groundSprite.setPosition(0,60);
        }
        groundSprite.setOrigin(groundSprite.getOriginX(),groundSprite.getOriginY());
        groundSprite.draw(game.batch);

        // Hint timer: after 10 quiet frames with touch enabled, isMatchAvailable runs each frame
        // until it finds a hint or announces that no move exists.
        if (canDetectTouch && isUpdate&&!canFinalTry) {
            if (timer < 10) {
                timer++;
            } else {
                if (!canShowTwoGems && !noMoreMatch) {
                    isMatchAvailable();
                }
            }
        }
        // Steps the stripe pulse that GemsTypeDraw uses.
        updatehorandver();
        if (!isGoalScreen) {
            // Board slide-in after the goal alert. leftGap1 starts at -470 and climbs 20 per
            // frame; with goalScreenX at 8, it passes through 10, then snaps to 0, re-arms
            // goalScreenX at -470 and opens play (touch, timer display and clock).
            if (goalScreenCanMove && !isLevelCompleteScreen && !isLevelFailedScreen) {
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
            // Time-challenge clock: myGameTime is the target minus the elapsed Drawtext time,
            // floored at 0. At 0, the board is marked settled and pending ice effects are freed so
            // the end check can run.
            if (canShowTimer && !noMoreMatch) {
                if (isUpdate && myGameType == 0) {
                    if (myGameTime <= 0) {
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

                    } else {
                        myGameTime = Math.max(0, Drawtext.targettime - (int) (Drawtext.hour * 60 * 60 + Drawtext.minut * 60 + Drawtext.second));
                        // With under ten seconds left, the warning sound repeats every 60 frames,
                        // and only while Menu_Screen.Sound is false, as with every effect sound
                        // here.
                        if(myGameTime < 10) {
                            timercounter++;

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
            // Board tiles for the visible rows only: a checker of b1 and b2 over b0, then the
            // back-stone image for back-stone codes, plus the blue overlay for codes 20 to 25.
            for (int i = lowerRow; i < rows; i++) {
                for (int j = 0; j < cols; j++) {

                    lefts = (leftGap1 + j * matblockheight) + borderH;
                    tops = advHeight + (126) + (((rows - 1) - i) * matblockheight);

                    if (virtualMatrix[i][j] != 99) {
                        DrawImage(game.batch, Assets.b0, lefts, tops, matblockheight, matblockheight);
                        if ((i + j) % 2 == 0) {
                            DrawImage(game.batch, Assets.b1, lefts, tops, matblockheight, matblockheight);
                        } else {
                            DrawImage(game.batch, Assets.b2, lefts, tops, matblockheight, matblockheight);
                        }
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
            // Drives the queued cells: those ready to delete call Deletion, and the rest are drawn
            // and animated. While anything is queued, the pick state is cleared and
            // canCheckForMatching is set, so the settle step runs once the queue is empty.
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
                clickedGem = null;
                replaceGem = null;
                isTargetFound = false;
                isReplaced = false;
                canCheckForMatching = true;
                // The list can be empty here only if Deletion emptied it during this pass. Falls
                // are then planned, unless colour-gem bullets are still flying.
                if (gemsToBeDeleted.size() == 0) {
                    if (isUpdate && !canShoot) {
                        SetMoveIndexMatrix();
                        this.SetMoveIndexMatrixForDiagonal();
                        isMoveIndexMatrixSet = true;
                    }
                }
            }
            // Gems first, then ice, chain and stone overlays, then the header strip at y 650 and
            // its contents over the spawn rows, then background patches over the 99 cells so
            // falling gems disappear behind them.
            gemsDraw();
            drawChainStoneIce();
            game.batch.draw(backgroundSplit, 0, 650,  Assets.background.getRegionX(), Assets.background.getRegionY(), 480, 150);
            game.batch.draw(Assets.header, 0, 660);
            drawgemsonheader(delta);
            drawSplitBackground();
            drawUpperEffects(game.batch,delta);
            if (isUpdate) {
                // Swap, first phase: both gems step by diff (clickedGem by +diff, replaceGem by
                // -diff) and snap onto their target once an axis is within 10 pixels. The swap is
                // committed when replaceGem arrives.
                if (isTargetFound && clickedGem != null && replaceGem != null) {
                    if (!isReplaced) {
                        canShowTwoGems = false;
                        showGem1 = null;
                        showGem2 = null;
                        timer = 0;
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
                            // Commits the swap. Indices are exchanged, then each cell takes the
                            // moving gem's colour while keeping its own tens digit. Example:
                            // clickedGem with colour 4 moving into a cell coded 11 leaves 14
                            // there, and replaceGem with colour 1 moving into a cell coded 24
                            // leaves 21. The gemsTypeMatrix entries are exchanged whole.
                            tempRow = clickedGem.rowIndex;
                            clickedGem.rowIndex = replaceGem.rowIndex;
                            replaceGem.rowIndex = tempRow;
                            tempCol = clickedGem.colIndex;
                            clickedGem.colIndex = replaceGem.colIndex;
                            replaceGem.colIndex = tempCol;
                            tempRow = virtualMatrix[clickedGem.rowIndex][clickedGem.colIndex];
                            tempCol = virtualMatrix[replaceGem.rowIndex][replaceGem.colIndex];
                            virtualMatrix[clickedGem.rowIndex][clickedGem.colIndex] = clickedGem.Color + ((tempRow) - (tempRow % 10));
                            virtualMatrix[replaceGem.rowIndex][replaceGem.colIndex] = replaceGem.Color + ((tempCol) - (tempCol % 10));
                            tempRow = gemsTypeMatrix[replaceGem.rowIndex][replaceGem.colIndex];
                            gemsTypeMatrix[replaceGem.rowIndex][replaceGem.colIndex] = gemsTypeMatrix[clickedGem.rowIndex][clickedGem.colIndex];
                            gemsTypeMatrix[clickedGem.rowIndex][clickedGem.colIndex] = tempRow;
                            isReplaced = true;
                        }
                    } else {
                        // Second phase, evaluated each frame after the commit. Two special gems
                        // swapped together fire even without a line: each side with no match runs
                        // SpecialGemsInMatchPattern on its own cell. Otherwise GemsMatching runs
                        // for each gem that is not a treasure.
                        if (clickedGem.gemType != 500 && replaceGem.gemType != 500) {
                        if (clickedGem.gemType != 100 && replaceGem.gemType != 100&&NotTreasure(clickedGem.gemType)&&NotTreasure(replaceGem.gemType)) {
                                if (GemsMatching(clickedGem) == 0) {// no direct match: look for special gems in the pattern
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
                            // Colour gem picked first. With a plain partner, every gem of the
                            // partner's colour is shot; with another colour gem, both colours are
                            // shot; with a striped, bomb or timer partner, canTypeChange is set so
                            // the targets are converted rather than cleared.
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
                                ColorGemCode(clickedGem.rowIndex, clickedGem.colIndex, replaceGem.Color%10, true);
                                canShoot = true;
                                canTypeChange = true;

                            } else {
                                NotTreasure(replaceGem.gemType);
                            }
                        } else if (replaceGem.gemType == 500) {
                            // The same cases with the colour gem picked second; the case of two
                            // colour gems is handled above.
                            if (clickedGem.gemType == 100) {
                                GemsMatching(clickedGem);
                                ColorGemCode(replaceGem.rowIndex, replaceGem.colIndex,  clickedGem.Color%10, false);
                                canShoot = true;
                            }else if(clickedGem.gemType ==400||clickedGem.gemType ==300||clickedGem.gemType ==200||clickedGem.gemType ==600){
                                ColorGemCode(replaceGem.rowIndex, replaceGem.colIndex, clickedGem.Color%10, true);
                                canShoot = true;
                                canTypeChange = true;
                            } else {
                                NotTreasure(clickedGem.gemType);
                            }
                        }
                        // Three or more queued cells count as a successful swap and use a move in
                        // a move challenge; fewer means the gems swap back.
                        if (gemsToBeDeleted.size() >= 3) {
                            isTargetFound = false;
                            clickedGem = null;
                            replaceGem = null;
                            isRearrangementDone = false;
                            if (myGameType == 1 && moves > 0) {
                                moves--;
                            }
                        } else {
                            // Swap back: each gem's finalPosition, where it is drawn after the
                            // commit, steps back toward the other gem's currentPosition with the
                            // same 10-pixel snap.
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
                                // Both gems are home: codes and types are exchanged again, which
                                // restores the board as it was before the swap, and touch is
                                // re-enabled.
                                isTargetFound = false;
                                canDetectTouch = true;
                                isReplaced = false;
                                tempRow = virtualMatrix[clickedGem.rowIndex][clickedGem.colIndex];
                                tempCol = virtualMatrix[replaceGem.rowIndex][replaceGem.colIndex];
                                virtualMatrix[clickedGem.rowIndex][clickedGem.colIndex] = replaceGem.Color + ((tempRow) - (tempRow % 10));
                                virtualMatrix[replaceGem.rowIndex][replaceGem.colIndex] = clickedGem.Color + ((tempCol) - (tempCol % 10));
                                tempRow = gemsTypeMatrix[replaceGem.rowIndex][replaceGem.colIndex];
                                gemsTypeMatrix[replaceGem.rowIndex][replaceGem.colIndex] = gemsTypeMatrix[clickedGem.rowIndex][clickedGem.colIndex];
                                gemsTypeMatrix[clickedGem.rowIndex][clickedGem.colIndex] = tempRow;
                                clickedGem = null;
                                replaceGem = null;
                            }
                        }
                    }
                }
                // Fall animation. Offsets grow 8 pixels per frame while more than 8 remain to the
                // 58-pixel cell, so moveY runs 8, 16, ... 56 over 7 frames and the eighth frame
                // commits with ReArrangeMatrix. The falling sound plays on each moving frame and
                // the landing sound on the commit.
                if (isMoveIndexMatrixSet && isChangeInMoveIndexMatrix()) {
                    if ((matblockheight - moveX) > 8) {
                        moveX += 8;
                    }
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

                    // Settle step, reached once no deletion or fall remains. If the level's limit
                    // or goal is reached and all goal gems are collected, touch stays off for the
                    // end sequence; otherwise touch returns unless bullets are flying or the level
                    // is won. Quake state and pending ice effects are cleared, and
                    // isRearrangementDone lets the end checks run.
                    isMoveIndexMatrixSet = false;
                    timer = 0;
                    if (((myGameType == 1 && moves == 0) || (myGameType == 0 && myGameTime == 0 && timerBullet== null) ||
                            (myGameMode ==0 && levelBackStone == numberOfBackStones) || (myGameMode ==1 && AllTreasureFound() )) && isAllPetCollected()) {
                        canDetectTouch = false;
                    } else {
                        if (!canShoot && !VerticalShoot && !HorizontalShoot &&! islevelCompleted) {
                            canDetectTouch = true;
                            canCheckForMatching = false;
                        }
                    }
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
                // Pulses the hint pair.
                if (canShowTwoGems) {
                    showGem1.GrowShrink();
                    showGem2.GrowShrink();
                }
                // Collects treasures that have reached a treasure border cell.
                TreasureTouchBorder();

            }
            TreasureMoveDraw(game.batch);
            // Border pulse: every fourth frame scaleBorder moves one step, bouncing between -2 and
            // 0.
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
                    // No-match shuffle. After 10 frames (delay is not reset in this branch, so
                    // from then on it steps every frame) the gems shrink from 0 to -28,
                    // CreateRandomMatrix recolours the board, and they grow back to 0, which ends
                    // the shuffle and re-enables play.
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
            // End-of-level checks, run once the board has settled. When the limit or goal is
            // reached and no colour-gem sphere is left, the final-try text starts, and ShowScreen
            // later sets canFinalTry. The next settled frame sets canGoFurther and fires every
            // remaining special through FinalTryAnimation; any special found clears canGoFurther
            // again, so this repeats until a pass finds none.
            if (isRearrangementDone && isUpdate) {
                if(!showFinalTryText&&!canFinalTry&&colorGemSphere.size() == 0
                        &&((myGameType == 1&&moves==0)||((myGameType ==0) && (myGameTime==0))
                        ||(myGameMode==0 && levelBackStone==numberOfBackStones && isAllPetCollected())
                        ||(myGameMode==1 && AllTreasureFound() && isAllPetCollected()))) {
                    // 200 is the fade ShowScreen counts down by 3 per frame, about 67 frames.
                    alpha=200;
                  showFinalTryText = true;
                    System.out.println("lOADINGGGGGGGGGGGGGGG");
                    // Drops any power being dragged and the hint, stops input and the clock
                    // display, and discards a timer bullet in flight.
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
                // Goal met with moves or time left, and final try has found no special: starts the
                // bonus text. ShowScreen then turns the remainder into bonus shots through
                // MovesOrTimeBonusCode.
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
            // Drives the striped-gem bullets.
            shoot();

            // The swapping gems are drawn again here so they appear above the overlays and their
            // neighbours.
            if (isTargetFound && clickedGem != null && replaceGem != null) {

                if (!isReplaced) {
                    TypeDisplay(game.batch, clickedGem, clickedGem.currentPosition);
                    TypeDisplay(game.batch, replaceGem, replaceGem.currentPosition);
                } else {
                    TypeDisplay(game.batch, replaceGem, replaceGem.finalPosition);
                    TypeDisplay(game.batch, clickedGem, clickedGem.finalPosition);
                }
            }

            // Win or fail detection and the end banner.
            GameStatus(game.batch, delta);
            if (isUpdate) {
                if (index < 23) {
                    index++;
                } else {
                    index = 0;
                }
            }
            drawTreasureBorder();
            drawAnimations();
            // The star grows with movingStar.scaling: it is drawn 2 * scaling + 15 pixels wide and
            // offset by scaling so it stays centred.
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

            // A released power plays its animation until it fires. Its sound plays once because
            // the flag is cleared after playing, and the else-if chain lets only one power animate
            // at a time.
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

            // Returning symbol: drawn at the tweened particle position until that equals
            // powerFinal, at which point touch returns.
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
            // Goal alert. It slides in from -470 by 30 per frame and snaps to 0 (-470 reaches -20,
            // then 0). After a touchUp sets goalScreenCanMove, it slides right to the screen
            // width, then hands over to the board slide-in by setting goalScreenX to leftGap1 and
            // leftGap1 to -470.
            DrawGoalAlertScreen(game.batch);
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
                        goalScreenX = leftGap1;
                        leftGap1 = -(int) (screenW * 0.98);
                        isGoalScreen = false;
                    }
                }
            }
        }
        // The time-mode alert appears one second into the goal alert and is drawn until its
        // StopDraw flag is set.
        if(!AlertTimeMode.StopDraw&&count1>=1) {
            alertTimeMode.render(game.batch);

        }if(islevelCompleted){
            lco.onlevelcompleted(game.batch);
            // While the level is complete, countStar is recomputed each frame as the number of
            // starImage entries equal to 0.
            GameScreen.countStar = 0;
            for(int i =0;i<starImage.length;i++){
                if(starImage[i] == 0){
                    GameScreen.countStar++;
                }
            }
        }else if(isLevelFailed){
            lfo.onlevelFailed(game.batch);
        }
        DrawTextDialogue(game.batch);
        // Pause overlay: freezes updates, dims the view with margins that extend past both edges,
        // and draws the pause buttons.
        if(backbuttonpress){
            isUpdate = false;
            game.batch.draw(Assets.transparent,-57,0,screenW + 57 + 57, screenH + 64);
            bpo.drawbutton(game.batch);
        }
        // remove(i--) keeps the loop on the element that slid into the removed slot.
        if(bombpaticleEffectList.size() > 0){
            for(int i =0;i<bombpaticleEffectList.size();i++){
                if(!bombpaticleEffectList.get(i).isComplete()){
                    bombpaticleEffectList.get(i).draw(game.batch);
                    bombpaticleEffectList.get(i).update(delta);
                }else if(bombpaticleEffectList.get(i).isComplete()){
                    bombpaticleEffectList.remove(i--);
                }
            }
        }
        if(ishomepage) {
            ishomepage = false;
            CurrentGameScreen = false;
            game.setScreen(new LevelScreen(game));
        }
        // Pot levels: the bucket is drawn rotated by getRotatedAngle about a point near its
        // centre. Every 10 seconds the pot moves on one quarter turn, but only when no particle
        // effect or stone is in flight, wrapping 0 to 3 or 4 to 7.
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
            drawMovingPoints();
            drawProjectileStones(delta);
        }
        snow.draw(game.batch);
        // Pot hit or miss effect at the bucket; it is restarted after completing so the next hit
        // plays from the start.
        if(ProjectileMotion.DrawParticle&&!isLevelCompleteScreen&&!isLevelFailedScreen&&!isGoalScreen&&!islevelCompleted&&!isLevelFailed&&!backbuttonpress) {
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
        // Pays coins for at most one match flag per frame.
        checkNoOfMatch();
        game.batch.end();
        // The Android back key (caught through setBackButtonActive) or the game's own back flag
        // opens the pause overlay, unless an overlay or alert is already showing.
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

        // A new adapter is installed on every frame while isTouchEnable holds. The handlers keep
        // no state of their own; everything they use lives in the screen's fields.
        if(isTouchEnable) {
            Gdx.input.setInputProcessor(new InputAdapter() {

                // True for colours 1 to 5.
                public boolean CheckFruite( int index) {
                    return (index == 1) || (index == 2) || (index == 3) || (index == 4) || (index == 5);
                }

                // touchDown maps the touch to the 480 by 800 view, starts a power drag when a
                // usable slot is pressed, and advances the two-cell pick.
                public boolean touchDown(int x, int y, int pointer, int button) {
                    if (canDetectTouch) {

                        strteffect = true;
                        // map the touch onto the 480x800 virtual screen
                        int touchX = x*480/Gdx.graphics.getWidth();
                        // y is flipped because input counts from the top and the view from the
                        // bottom. Example on a 1080 by 1920 window: x 540 maps to 240, and y 480
                        // maps to 800 - 200 = 600.
                        int touchY = 800 - (y * 800/Gdx.graphics.getHeight() );

                        downX=touchX;
                        downY=touchY;

                        if ((!islevelCompleted &&!isLevelFailed)) {

                            if (!canFinalTry) {
                                // Powers can be picked only with moves or time left and nothing
                                // else in progress (no released power, returning symbol or
                                // no-match sequence). The egg is accepted only in move challenges.
                                if ((moves > 0 || timer > 0)&&!isshovelRealeased&&!istruckRealeased&&!isplusRealeased&&!isdogRealeased&&!iseggRealeased&&!canMovePowerImage && !noMoreMatch && !noMoreMatchText) {

                                    if (egg_rect.contains(downX, downY)) {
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
                        // First pick. Column = (x - borderH) / 58 and row = lowerRow - 1 - (y -
                        // (advHeight + 126)) / 58 + lowerRow. Example: x 100, y 200 gives column 1
                        // and row 7 - 0 + 8 = 15, the bottom row. CheckIndex and the chain checks
                        // (tens digit 5 or 6) reject cells that cannot move.
                        if(!canShowBorder){
                            if(board_rect.contains(downX, downY)){
                                previousCol = (int) ((downX - borderH) / matblockheight);
                                previousRow = lowerRow-1 - (int) ((downY - (advHeight  + 126)) / matblockheight);
                                previousRow+=lowerRow;
                                if (CheckIndex(previousRow, previousCol)) {
                                    if ((virtualMatrix[previousRow][previousCol] / 10 != 5) && (virtualMatrix[previousRow][previousCol] / 10 != 6)) {
                                        clickedGem = new Gems(new Vect2(leftGap1+(previousCol * matblockheight ) + borderH, advHeight  + 126 + ((rows-1 - previousRow ) * matblockheight )),
                                                previousRow, previousCol, virtualMatrix[previousRow][previousCol] % 10,gemsTypeMatrix[previousRow][previousCol], false, false, false, 0, false, false);
                                        isPreviousMouseClick = true;
                                        canShowBorder = true;
                                    }
                                }
                            }
                        }else if(canShowBorder&&!isCurrentMouseClick&&isPreviousMouseClick){
                            // Second pick, which must be a different selectable cell; the
                            // following touch event then calls FindTarget.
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
                            // Third event: checks adjacency, then clears the pick state either
                            // way.
                            FindTarget();
                            isPreviousMouseClick = false;
                            canShowBorder = false;
                            isCurrentMouseClick = false;
                        }
                    }
                    resetTouchDown();
                    return false;
                }

                // touchDragged moves a dragged power symbol; otherwise it runs the same pick steps
                // as touchDown, so a swipe across two cells picks and swaps them.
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

                        // Cell picking is skipped while any power is dragged, released or
                        // returning.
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
                    resetTouchDown();
                    return false;
                }

                // touchUp: a release while the goal alert is shown starts its exit. After that, a
                // dragged power is dropped, the pause button is checked and the end overlays
                // receive the touch.
                public boolean touchUp(int x, int y, int pointer, int button) {
                    // goalScreenX is at least 0 while the alert rests on screen, so any release
                    // dismisses it.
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
                        // Egg drop: it counts only inside the 124 by 124 box at 125, 685 near the
                        // header, and a valid drop disables touch until drawEgg finishes. Any
                        // other drop starts a one-second tween that flies the symbol back to its
                        // slot.
                        if(moveeggpower){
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
                                    particle1 = new Particle(upX - symbol[powerind].getRegionHeight() / 2,
                                            upY - symbol[powerind].getRegionHeight() / 2);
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
                            // Shovel drop: valid on a gem of colour 1 to 5 (specials included), a
                            // cell ending in 9 (stone) or a half-ice cell (tens digit 3), but not
                            // on a treasure or a 99 cell. The cell is found with the same formula
                            // as picking.
                            if(board_rect.contains(moveshovelx, moveshovely)){
                                inshovelmucol = (int) ((moveshovelx - borderH)/ matblockheight);
                                inshovelmurow = lowerRow-1  - (int) ((moveshovely - (advHeight + 126) )/ matblockheight);
                                inshovelmurow+=lowerRow;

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
                            // Truck drop: the same rule as the shovel, except that any special gem
                            // is also refused.
                            if(board_rect.contains(movetruckx, movetrucky)){
                                intruckmucol = (int) ((movetruckx - borderH)/ matblockheight);
                                intruckmurow = lowerRow-1 - (int) ((movetrucky - (advHeight + 126))/ matblockheight);
                                intruckmurow+=lowerRow;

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
                            // Plus drop: accepts a plain gem of colour 1 to 5 or half ice; refuses
                            // stones, treasures, special gems and 99 cells.
                            if(board_rect.contains(moveplusx, moveplusy)){
                                inplusmucol = (int) ((moveplusx - borderH) / matblockheight);
                                inplusmurow = lowerRow-1 - (int) ((moveplusy - (advHeight + 126))/ matblockheight);
                                inplusmurow+=lowerRow;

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
                            // Dog drop uses the same rule as the plus.
                            if(board_rect.contains(movedogx, movedogy)){
                                indogmucol= (int) ((movedogx - borderH )/ matblockheight);
                                indogmurow = lowerRow-1 -  (int) ((movedogy - (advHeight + 126))/ matblockheight);
                                indogmurow+=lowerRow;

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

                    // Pause button: 40 by 40 at 420, 745.
                    if (!backbuttonpress&&!islevelCompleted&&!isLevelFailed&&pauserect.contains(upX,upY)){
                        backbuttonpress =true;
                        canDetectTouch = false;
                        if(!Menu_Screen.Sound) {
                            Assets.button_click.stop();
                            Assets.button_click.play();
                        }
                    }
                    // The level complete or failed overlay receives the release position.
                    if (islevelCompleted) {

                        lco.onTouchDown(upX, upY);

                    }else if(isLevelFailed){
                        lfo.onTouchDown(upX, upY);
                    }
                    if(backbuttonpress)
                        bpo.backtouch(upX,upY);
                    // Parks the drag positions back at -100.
                    resetTouchUp();
                    return false;
                }
                // Backspace opens the pause overlay on desktop, under the same conditions as the
                // back key.
                public boolean keyDown(int keycode) {
                    if(keycode == Input.Keys.BACKSPACE&&!backbuttonpress&&!islevelCompleted&&!isLevelFailed&&!isGoalScreen&&!isLevelCompleteScreen&&!isLevelFailedScreen){
                        backbuttonpress = true;
                        canDetectTouch = false;
                    }
                    return super.keyDown(keycode);
                }
            });

        }

    }


    /**
     * Turns the match flags from GemsMatching into coins. On bonus levels a run of 3 pays 2, a run
     * of 4 pays 3 and a longer run pays 5; on Match4Level only runs of 4 (3 coins) or more (5
     * coins) pay. Only the first set flag is consumed per call, so another waits for the next
     * frame.
     */
    private void checkNoOfMatch() {
        if (BonusLevel) {
            if (Match3) {
                levelcoin += 2;
                Match3 = false;
            } else if (Match4) {
                levelcoin += 3;
                Match4 = false;
            } else if (Match5) {
                levelcoin += 5;
                Match5 = false;
            }
        } else if (Match4Level) {
            if (Match4) {

                levelcoin += 3;
                Match4 = false;
            } else if (Match5) {

                levelcoin += 5;
                Match5 = false;
            }
        }
    }

    private void DrawImage(SpriteBatch sb, TextureRegion textureRegion, float X, float Y, float W, float H) {
        sb.draw(textureRegion, X, Y, W, H);
    }

    /**
     * Draws gems in every row, spawn rows included; render covers the spawn rows with the header
     * strip afterwards.
     */
    private void gemsDraw() {
        for (int i = 0; i < rows; i++) {
            drawGemRow(i);
        }
    }


    private void drawGemRow(int i) {
        for (int j = 0; j < cols; j++) {
            if (virtualMatrix[i][j] != 99) {
                drawGemInCell(i, j);
            }
        }
    }


    private void drawGemInCell(int i, int j) {
        // Gem codes end in 1 to 5, and the tens digit selects the overlay drawn in
        // drawCellOverlay. Codes 30, 40, 50 and 66 get an overlay but no gem.
        switch (virtualMatrix[i][j]) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:

            case 11:
            case 12:
            case 13:
            case 14:
            case 15:

            case 21:
            case 22:
            case 23:
            case 24:
            case 25:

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
                DrawGems(game.batch,i,j);
                break;
        }
    }

    /**
     * Draws ice, chain, stone and steel overlays on top of the gems in the visible rows.
     */
    private void drawChainStoneIce() {
        for (int i = lowerRow; i < rows; i++) {
            drawOverlayRow(i);
        }
    }


    private void drawOverlayRow(int i) {
        for (int j = 0; j < cols; j++) {
            lefts = leftGap1 + j * matblockheight + borderH;
            tops = (rows - 1 - i) * matblockheight + advHeight + 126.0F;
            if (virtualMatrix[i][j] != 99) {
                drawCellOverlay(i, j);
            }
        }
    }


    /**
     * 9 and 29 use stone0 and 19 uses stone1; 30 to 35 use ice0 and 40 to 45 use ice1; 50 to 55
     * use chain0, 61 to 65 chain1, and 66 steel.
     */
    private void drawCellOverlay(int i, int j) {
        switch (virtualMatrix[i][j]) {
            case 9:
            case 29:
                game.batch.draw(Assets.stone0, lefts, tops,
                        matblockheight, matblockheight);
                break;
            case 19:
                game.batch.draw(Assets.stone1, lefts, tops,
                        matblockheight, matblockheight);
                break;
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
                game.batch.draw(Assets.ice0, lefts, tops,
                        matblockheight, matblockheight);
                break;
            case 40:
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
                game.batch.draw(Assets.ice1, lefts, tops,
                        matblockheight, matblockheight);
                break;
            case 50:
            case 51:
            case 52:
            case 53:
            case 54:
            case 55:

                game.batch.draw(Assets.chain0,
                        lefts, tops,
                        matblockheight, matblockheight);
                break;
            case 61:
            case 62:
            case 63:
            case 64:
            case 65:
                game.batch.draw(Assets.chain1,
                        lefts, tops,
                        matblockheight, matblockheight);
                break;
            case 66:
                game.batch.draw(Assets.steel,
                        lefts, tops,
                        matblockheight, matblockheight);
                break;
        }
    }

    /**
     * Paints the background back over every 99 cell, so gems falling through those columns vanish
     * behind it.
     */
    private void drawSplitBackground() {
        for (int i = lowerRow; i < rows; i++) {
            drawSplitBg(i);
        }
    }

    private void drawSplitBg(int i) {
        for (int j = 0; j < cols; j++) {
            lefts = leftGap1 + j * matblockheight + borderH;
            // Uses the same cell placement as drawOverlayRow, so background tiles line
            // up with the overlays.
            tops = (rows - 1 - i) * matblockheight + advHeight + 126.0F;
            // The source rectangle is the same area of the background texture: x is the atlas x
            // plus the screen x, and y is flipped because texture rows count from the top (800 -
            // tops - cell height).
            if (virtualMatrix[i][j] == 99) {
                // drawing matrix background
                game.batch.draw(backgroundSplit, lefts, tops,
                        (int) (Assets.background.getRegionX() + lefts),
                        (int) (Assets.background.getRegionY() + 800 - tops
                                - matblockheight),
                        (int) matblockheight, (int) matblockheight);
            }
        }
    }

    private void drawMovingPoints() {
        for (int i = 0; i < listOfPointsMove.size(); i++) {

            listOfPointsMove.get(i).Draw(game.batch);
        }
    }

    /**
     * Runs each striped-gem bullet list while its flag is set.
     */
    private void shoot() {
        if (VerticalShoot) {
            verticalShoot();
        }
        if (HorizontalShoot) {
            horizontalShoot();
        }
    }


    /**
     * Draws every row bullet and, while not paused, moves it and lets it act on the board; the
     * true argument marks the horizontal kind. The flag drops once the list is empty.
     */
    private void horizontalShoot() {
        for (int i = 0; i < HorizontalBullet.size(); i++) {
            if (HorizontalBullet.get(i) != null) {
                HorizontalBullet.get(i).Draw(game.batch);

                if (isUpdate) {
                    HorizontalBullet.get(i).Update();
                    HorizontalBullet.get(i).Shooting(VerticalShoot, HorizontalShoot, true);
                }
            }

        }
        if (HorizontalBullet.size() == 0) {
            HorizontalShoot = false;
        }
    }


    /**
     * Column version of horizontalShoot, which passes false.
     */
    private void verticalShoot() {
        for (int i = 0; i < VerticalBulletobject.size(); i++) {
            if (VerticalBulletobject.get(i) != null) {
                VerticalBulletobject.get(i).Draw(game.batch);
                if (isUpdate) {
                    VerticalBulletobject.get(i).Update();
                    VerticalBulletobject.get(i).Shooting(VerticalShoot, HorizontalShoot, false);
                }
            }
        }
        if (VerticalBulletobject.size() == 0) {
            VerticalShoot = false;

        }
    }


    /**
     * treasureBorder cells are marked with Assets.d at a fractional offset inside the cell. While
     * a first pick is held, chamak0 highlights that cell.
     */
    private void drawTreasureBorder() {
        for (int i = 0; i < treasureBorder.size(); i++) {
            drawBorder(Assets.d,
                    (int) ((treasureBorder.get(i).y + .25F) * matblockheight + leftGap1 + borderH)
                    , (rows - 2 - treasureBorder.get(i).x + .5F) * matblockheight + advHeight + 126.0F);
        }
        if (canShowBorder) {

            game.batch.draw(Assets.chamak0, leftGap1 + previousCol * matblockheight + borderH,
                    (rows - 1 - previousRow) * matblockheight + advHeight + 126.0F, matblockheight, matblockheight);
        }
    }


    private void drawBorder(TextureRegion textureRegion, float X, float Y) {
        game.batch.draw(textureRegion, X, Y);
    }



    private void drawAnimations() {
        for (int i = 0; i < listOfAnimations.size(); i++) {
            drawAnimation(i);
        }
    }


    private void drawAnimation(int i) {
        if (listOfAnimations.get(i) != null) {
            drawAnimationlist(i);
            if (isUpdate) {

                listOfAnimations.get(i).Update();
            }
        }
    }


    private void drawAnimationlist(int i) {

        listOfAnimations.get(i).Draw(game.batch);
    }


    private void drawProjectileStones(float delta) {
        for (int i = 0; i < listOfProjectileStone.size(); i++) {
            drawProjectileStone(i, delta);
            if (isUpdate) {
                listOfProjectileStone.get(i).Update();
            }
        }
    }


    private void drawProjectileStone(int i, float delta) {
        listOfProjectileStone.get(i).Draw(game.batch, delta);
    }


    /**
     * While dragging, draws the symbol centred on the finger. The else chain means only one symbol
     * is drawn, with the egg checked first.
     */
    private void drawPowers() {

        if (moveeggpower) {
            game.batch.draw(symbol[4], moveeggx
                    - (symbol[4].getRegionWidth()) / 2, moveeggy
                    - (symbol[4].getRegionHeight()) / 2);
        } else {
            if (moveshovelpower) {
                game.batch.draw(symbol[0], moveshovelx
                        - (symbol[0].getRegionWidth()) / 2, moveshovely
                        - (symbol[0].getRegionHeight()) / 2);
            } else {
                if (movetruckpower) {

                    game.batch.draw(symbol[1], movetruckx
                            - (symbol[1].getRegionWidth()) / 2, movetrucky
                            - (symbol[1].getRegionHeight()) / 2);

                } else {
                    if (movepluspower) {
                        game.batch.draw(symbol[2], moveplusx
                                - (symbol[2].getRegionWidth()) / 2, moveplusy
                                - (symbol[2].getRegionHeight()) / 2);
                    } else {
                        if (movedogpower) {

                            game.batch.draw(symbol[3], movedogx
                                    - (symbol[3].getRegionWidth()) / 2, movedogy
                                    - (symbol[3].getRegionHeight()) / 2);
                        }
                    }
                }
            }
        }
    }


    /**
     * Turns each new highlight position into two pooled effects, ice break and circle, offset by
     * -29 and +29. Effects are drawn every frame and freed back to their pool when complete; the
     * loops run backwards so removeIndex does not skip entries.
     */
    private void drawUpperEffects(SpriteBatch sb, float dt) {
        if (chamaktoshow.size() > 0) {
            for (int i = 0; i < chamaktoshow.size(); i++) {
                if (showChamk.get(i)) {
                    showChamk.set(i, false);

                    PooledEffect effect = IceEffectPool.obtain();
                    effect.setPosition(
                            chamaktoshow.get(i).x - 29,
                            chamaktoshow.get(i).y + 29);
                    Iceeffects.add(effect);

                    effect = IceMeltPool.obtain();
                    effect.setPosition(
                            chamaktoshow.get(i).x - 29,
                            chamaktoshow.get(i).y + 29);
                    IceMelts.add(effect);

                }
            }


            for (int i = Iceeffects.size - 1; i >= 0; i--) {
                PooledEffect effect = Iceeffects.get(i);
                effect.draw(sb, dt);
                if (effect.isComplete()) {
                    effect.free();
                    Iceeffects.removeIndex(i);
                }
            }


            for (int i = IceMelts.size - 1; i >= 0; i--) {
                PooledEffect effect = IceMelts.get(i);
                effect.draw(sb, dt);
                if (effect.isComplete()) {
                    effect.free();
                    IceMelts.removeIndex(i);
                }
            }

        }
    }

    /**
     * Draws the five power slots. An active slot gets a spinning glow, and with PowersOff the
     * greyed pow image covers the symbol. In time challenges the egg slot (element 4) is not
     * drawn, matching touchDown, which accepts the egg only in move challenges.
     */
    private void drawpowerenable(SpriteBatch batch) {
        rotationss++;
        powerHeight = 50;
        if (rotationss == 361) {
            rotationss = 0;
        }
        for (int i = 0; i < 5; i++) {
            if (myGameType == 0 && i != 4) {
                if (i == 0) {
                    if (isPowerActive[i]) {
                        batch.draw(Assets.chamak1, (i * 90) + 8, powerHeight
                                + 5 - 10, 75, 75, 150, 150, 1, 1, rotationss);
                    }
                    batch.draw(symbol[i], (i * 90) + 25,
                            +10 + powerHeight, 100, 100);
                    if (!isPowerActive[i]&& PowersOff) {
                        batch.draw(Assets.pow_0,  (i * 90) + 25,
                                + 10+powerHeight, 100,100 );
                    }
                }
                if (i == 1) {
                    if (isPowerActive[i]) {
                        batch.draw(Assets.chamak1, (i * 90), powerHeight + 5 - 10, 75, 75, 150,
                                150, 1, 1, rotationss);
                    }
                    batch.draw(symbol[i], (i * 90) + 40, powerHeight*2,
                            65, 65);
                    if (!isPowerActive[i]&& PowersOff) {
                        batch.draw(Assets.pow_1,  (i * 90) + 40, powerHeight*2,
                                65, 65);
                    }

                }
                if (i == 2) {
                    if (isPowerActive[i]) {
                        batch.draw(Assets.chamak1, (i * 90), powerHeight + 5 - 10, 75, 75, 150,
                                150, 1, 1, rotationss);
                    }
                    batch.draw(symbol[i], (i * 90) + 30, powerHeight*2,
                            65, 65);
                    if (!isPowerActive[i]&& PowersOff) {
                        batch.draw(Assets.pow_2,  (i * 90) + 30, powerHeight*2,
                                65, 65);
                    }
                }
                if (i == 3) {
                    if (isPowerActive[i]) {
                        batch.draw(Assets.chamak1, (i * 90) - 15, powerHeight + 5 - 10, 75, 75, 150,
                                150, 1, 1, rotationss);
                    }
                    batch.draw(symbol[i], (i * 90) + 30, powerHeight*2,
                            65, 65);
                    if (!isPowerActive[i]&& PowersOff) {
                        batch.draw(Assets.pow_3,  (i * 90) + 30, powerHeight*2,
                                65, 65);
                    }
                }
                if (i == 4) {
                    if (isPowerActive[i]) {
                        batch.draw(Assets.chamak1, (i * 90) - 30, powerHeight + 5 - 10, 75, 75, 150,
                                150, 1, 1, rotationss);
                    }
                    batch.draw(symbol[i], (i * 90) + 15, powerHeight*2,
                            65, 65);
                    if (!isPowerActive[i]&& PowersOff) {
                        batch.draw(Assets.pow_4,  (i * 90) + 15, powerHeight*2,
                                65, 65);
                    }

                }
            }

            if (myGameType == 1) {
                if (i == 0) {
                    if (isPowerActive[i]) {
                        batch.draw(Assets.chamak1, (i * 90) + 8, powerHeight
                                + 5 - 10, 75, 75, 150, 150, 1, 1, rotationss);
                    }
                    batch.draw(symbol[i], (i * 90) + 25,
                            powerHeight + 10, 100, 100);
                    if (!isPowerActive[i]&& PowersOff) {
                        batch.draw(Assets.pow_0,  (i * 90) + 25,
                                powerHeight+10, 100,100 );
                    }
                }
                if (i == 1) {
                    if (isPowerActive[i]) {
                        batch.draw(Assets.chamak1, (i * 90) - 3, powerHeight + 5 - 10, 75, 75, 150,
                                150, 1, 1, rotationss);
                    }
                    batch.draw(
                            symbol[i], (i * 90) + 40, powerHeight*2,
                            65, 65);
                    if (!isPowerActive[i]&& PowersOff) {
                        batch.draw(Assets.pow_1,  (i * 90) + 40, powerHeight*2,
                                65, 65);
                    }

                }
                if (i == 2) {
                    if (isPowerActive[i]) {
                        batch.draw(Assets.chamak1, (i * 90) - 10, powerHeight + 5 - 10, 75, 75, 150,
                                150, 1, 1, rotationss);
                    }
                    batch.draw(
                            symbol[i], (i * 90) + 30, powerHeight*2,
                            65, 65);
                    if (!isPowerActive[i]&& PowersOff) {
                        batch.draw(Assets.pow_2,  (i * 90) + 30, powerHeight*2,
                                65, 65);
                    }
                }
                if (i == 3) {
                    if (isPowerActive[i]) {
                        batch.draw(Assets.chamak1, (i * 90) - 15, powerHeight + 5 - 10, 75, 75, 150,
                                150, 1, 1, rotationss);
                    }
                    batch.draw(symbol[i],
                            (i * 90) + 30, powerHeight*2,
                            65, 65);
                    if (!isPowerActive[i]&& PowersOff) {
                        batch.draw(Assets.pow_3,  (i * 90) + 30, powerHeight*2,
                                65, 65);
                    }
                }
                if (i == 4) {
                    if (isPowerActive[i]) {
                        batch.draw(Assets.chamak1, (i * 90) - 30, powerHeight + 5 - 10, 75, 75, 150,
                                150, 1, 1, rotationss);
                    }
                    batch.draw(symbol[i], (i * 90) + 15, powerHeight*2,
                            65, 65);
                    if (!isPowerActive[i]&& PowersOff) {
                        batch.draw(Assets.pow_4,  (i * 90) + 15, powerHeight*2,
                                65, 65);
                    }
                }
            }
        }
    }


    /**
     * decrement runs 0, -1 ... -10 and back to 0, one step per frame, a 20-frame cycle.
     */
    private void updatehorandver() {
        if (shrinking)
            decrement -= 1;
        else
            decrement += 1;
        if (decrement == -10)
            shrinking = false;
        if (decrement == 0)
            shrinking = true;
    }


    private void drawTimeDIalog(SpriteBatch sb) {



    }


    /**
     * Decides the level result and drives the end banner. At 0 seconds in a time challenge, a
     * score-in-time level wins at targetScore, and a bonus level is marked complete. When moves or
     * time run out on other levels, the goal (back stones or treasures), the score and all goal
     * gems must be met. Every branch first waits for canGoFurther and for the points, bullets and
     * treasure animations to end.
     */
    private void GameStatus(SpriteBatch batch, float delta) {

        if (!isLevelCompleteScreen && !isLevelFailedScreen) {

            if (myGameType == 0 && myGameTime == 0) {
                //myGameTime is the time for which game is played

                if (!BonusLevel && scoreInTime && canGoFurther) {
                    if (listOfPointsMove.size() == 0) {
                        if (colorGemsPosition.size() == 0 && listOfMovingTreasure.size() == 0) {
                            if (levelScore >= targetScore && !isLevelCompleteScreen && goalScreenX != screenW) {

                                // comscounter makes the inner block run only on the first winning
                                // frame.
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
            if (myGameType == 1 && moves == 0 || myGameType == 0 && myGameTime == 0) {
                //moves is number of moves available for move Challenge

                if (canGoFurther && !BonusLevel && !scoreInTime) {
                    if (listOfPointsMove.size() == 0) {

                        if (colorGemsPosition.size() == 0 && listOfMovingTreasure.size() == 0) {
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

        // bannerVariant picks one of three banner images. Any value other than 0 or 1 uses the
        // third one.
        if (isLevelCompleteScreen || isLevelFailedScreen) {
            if (isLevelCompleteScreen) {
                if (bannerVariant == 0) {
                    game.batch.draw(Assets.lc0, goalScreenX + 20, 400 - Assets.lc0.getRegionHeight() / 2);
                } else if (bannerVariant == 1) {
                    game.batch.draw(Assets.lc1, goalScreenX + 20, 400 - Assets.lc1.getRegionHeight() / 2);
                } else {
                    game.batch.draw(Assets.lc2, goalScreenX + 20, 400 - Assets.lc2.getRegionHeight() / 2);
                }
            } else if (isLevelFailedScreen) {
                if (bannerVariant == 0) {
                    game.batch.draw(Assets.lf0, goalScreenX + 20, 400 - Assets.lf0.getRegionHeight() / 2);
                } else if (bannerVariant == 1) {
                    game.batch.draw(Assets.lf1, goalScreenX + 20, 400 - Assets.lf1.getRegionHeight() / 2);
                } else {
                    game.batch.draw(Assets.lf2, goalScreenX + 20, 400 - Assets.lf2.getRegionHeight() / 2);
                }
            }
            // Banner slide: from -470 by 20 per frame to 0 (the last step from -10 snaps), then a
            // 50-frame hold, then right by 20 to the screen width. After that the board slides
            // right past 490 and the summary step runs.
            if (goalScreenX < 0) {
                if (0 - goalScreenX > 20) {
                    goalScreenX += 20;
                } else {
                    goalScreenX = 0;
                }
            } else {
                if (delay1 < 50) {
                    delay1++;
                } else {
                    if (!goalScreenCanMove) {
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
     * With input off, waits one second of frame time, then marks the level complete and re-enables
     * input; the view is dimmed meanwhile.
     */
    private void drawLevelCompleteSprite(float delta) {
        isTouchEnable = false;
        t1 = t1 + Gdx.graphics.getDeltaTime();
        if (t1 >= 1) {
            islevelCompleted = true;
            isTouchEnable = true;
            t1 = 0;
        }
        game.batch.draw(Assets.transparent, -57, 0, screenW + 57 + 57, screenH + 64);
    }



    /**
     * The same one-second wait for a failed level, without the dimming.
     */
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
     * True when every one of the four goal slots has its required count; slots with a required
     * count of 0 pass.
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


    /**
     * Timer bonus flight. When the bullet lands, it adds 15 to myGameTime and to
     * Drawtext.targettime and takes 15 from Drawtext.second, the values render uses to recompute
     * myGameTime. The bullet is dropped without a bonus if the final-try text appears or updates
     * are paused.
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
                myGameTime = myGameTime + 15;
                Drawtext.targettime = Drawtext.targettime + 15;
                Drawtext.second = Drawtext.second - 15;
            } else {
                batch.draw(textTimer[gemsIndex[timerBullet.rowIndex - 1]], (int) timerBullet.current.x, (int) timerBullet.current.y, matblockheight, matblockheight);
                batch.draw(Assets.tick, (int) timerBullet.current.x, (int) timerBullet.current.y, matblockheight / 2, matblockheight / 2, matblockheight, matblockheight, 1, 1, rotation);
                if (showFinalTryText || !isUpdate) {
                    timerBullet = null;
                    canShootTimer = false;
                } else {
                    timerBullet.Movement();
                }
            }
        }

    }



    /**
     * While any bullet with this sphere's colorGemNumber is still flying, the magic circle spins
     * on the colour gem's cell. When none remain, 59 points fly from that cell toward 20, 750
     * along a path one and two cells down-left, and the sphere is removed.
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

            float gapX = leftGap1;
            float cellX = colorGemSphere.get(index).position.y * matblockheight + gapX;
            float startX = borderH + cellX;
            float startY = (rows - 1 - colorGemSphere.get(index).position.x) * matblockheight
                    + advHeight + 126;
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


    /**
     * Drives colour-gem bullets. Each arriving bullet acts once on its target cell unless that
     * cell is already queued. Normally it fires any special there and queues the gem for clearing;
     * with canTypeChange it sends gemsIndex[colour - 1] + 50 points and turns the gem into a
     * random bomb, horizontal or vertical gem, queued as a special. Arrived bullets are removed
     * with i-- so none is skipped.
     */
    private void Shooting(SpriteBatch batch) {

        if (isUpdate) {
            if (rotation < 360) {
                rotation = rotation + 20;
            } else {
                rotation = 0;
            }
        }

        if (canShoot) {

            // Backwards, since a finished sphere removes itself from the list.
            for (int i = colorGemSphere.size() - 1; i >= 0; i--) {
                colorgemsSphere(i, batch);

            }

            rotation = rotation + 5;

            for (int i = 0; i < colorGemsPosition.size(); i++) {
                if (colorGemsPosition.get(i) != null) {

                    if (colorGemsPosition.get(i).canDelete) {

                        if (!CheckGemInDeletionList(colorGemsPosition.get(i).rowIndex, colorGemsPosition.get(i).colIndex)) {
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
                                int scoreValue = gemsIndex[virtualMatrix[colorGemsPosition.get(i).rowIndex][colorGemsPosition.get(i).colIndex] % 10 - 1] + 50;
                                int rowIndex = colorGemsPosition.get(i).rowIndex;
                                int colIndex = colorGemsPosition.get(i).colIndex;
                                listOfPointsMove.add(new TreasureMove(firstPos, secondPos, thirdPos, target, scoreValue, 0, rowIndex, colIndex));
                                if (!Menu_Screen.Sound) {
                                    Assets.special.stop();
                                    Assets.special.play();

                                }
                                // (0 to 2, plus 2) * 100 gives 200, 300 or 400.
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
                        colorGemsPosition.remove(i--);

                    } else {
                        colorGemsPosition.get(i).Draw(batch);
                        if (isUpdate) {
                            colorGemsPosition.get(i).Movement();
                        }
                    }
                }
            }
            // All bullets done, so matching resumes. After a conversion, FinalTryAnimation fires
            // every special on the board, the new ones included; during final try the board is
            // marked settled straight away so the end checks continue.
            if (colorGemsPosition.size() == 0) {
                canShoot = false;
                canCheckForMatching = true;
                colorGemSphere.clear();

                if (canTypeChange && !canFinalTry) {
                    FinalTryAnimation(true);
                    countForColorGem = 0;
                } else {
                    if (canFinalTry) {
                        FinalTryAnimation(false);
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
                }

                canTypeChange = false;

            }
        }
    }

 
    /**
     * Takes every treasure sitting on a treasure border cell, unless a swap is in progress. The
     * treasure flies to its header slot (type 700 toward 145, 695 and type 800 toward 225, 695),
     * an off-screen placeholder is queued with row x - 10, and the cell becomes an empty plain
     * cell (98, type 100).
     */
    private void TreasureTouchBorder() {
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


    /**
     * Header: goal gems, progress bar, three stars and the coin. The bar is levelScore / stepSize
     * pixels wide, capped at 175. Example: targetScore 5000 gives stepSize 50, so 2000 points draw
     * 40 pixels.
     */
    private void drawgemsonheader(float delta) {
        // Header: level and moves, gems to collect, score bar, stars and coin
        dt.drawlevelandmovetext(game.batch,Assets.backStone, Assets.pause);

        Assets.font1.getData().setScale(.2f);
        if (!BonusLevel) {
            drawgemstocollected(game.batch, 0, true, false);
        }

        float startY = 666;
        float height = 20;
        if (levelScore / stepSize < 175) {
            game.batch.draw(pload[1], (int) (screenW * 0.29f), startY, levelScore / stepSize, height);
            if (!islevelCompleted && !isLevelFailed) {
            	progress.setPosition((int) (screenW * 0.29f) + levelScore / stepSize, 685);
            }

        } else if (levelScore / stepSize >= 175) {
            game.batch.draw(pload[1], (int) (screenW * 0.29f), startY, 175, height);
        }
        game.batch.draw(pload[0], (int) (screenW * 0.29f), startY, 175, height);
        // The stars sit at x 210, 252 and 294 (0.4375 * 480, then steps of 0.088 * 480).
        for (int i = 0; i < 3; i++) {
            game.batch.draw(starBitmap[starImage[i]], (int) (screenW * 0.4375f + i * (screenW* 0.088)), startY,
                    15, 15);
        }
        if (BonusLevel) {
            game.batch.draw(Assets.coin, 200 - Assets.coin.getRegionWidth() / 2,
                    735 - Assets.coin.getRegionHeight() / 2, Assets.coin.getRegionWidth() / 2,
                    Assets.coin.getRegionHeight() / 2, Assets.coin.getRegionWidth(), Assets.coin.getRegionHeight(),
                    1, 1, 0);
        } else {
            game.batch.draw(Assets.coin, 370 - new GlyphLayout(Assets.font1, "" + levelcoin).width, 765, 25, 25);
        }
        Assets.font1.getData().setScale(.2f);
    }


    /**
     * Fires every special gem on the visible board; each one found clears canGoFurther, so the end
     * sequence waits for another settled board.
     */
    private void FinalTryAnimation(boolean isColorGem) {
        for (int i = lowerRow; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                animateFinalTry(i, j, false);
            }
        }
    }


    /**
     * Colour gems fire on their own colour, striped gems blast their row or column, and bombs
     * their neighbourhood; timer and plain gems are left.
     */
    private void animateFinalTry(int i, int j, boolean isColorGem) {
        if (gemsTypeMatrix[i][j] == 500) {
            canGoFurther = false;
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


    /**
     * Index of the queued entry for a cell, or -1. Callers use it only after
     * CheckGemInDeletionList has found the cell.
     */
    private int ReturnIndexOfGem(int i, int j) {
        for (int a = 0; a < gemsToBeDeleted.size(); a++) {
            if (i == gemsToBeDeleted.get(a).rowIndex && j == gemsToBeDeleted.get(a).colIndex) {
                return a;

            }
        }
        return -1;
    }


    /**
     * Bomb: plays the blast effect, sends 59 points and queues the centre cell ready to delete (or
     * marks its existing entry so), then handles the 3 by 3 block on the visible board. Special
     * neighbours fire in turn, other bombs included; the recursion ends because every call queues
     * its own cell first and queued cells are skipped. isEarthQuake starts the shake.
     */
    public void BombGemDeletion(int i, int j) {
        if (!Menu_Screen.Sound) {
            Assets.expodetype.stop();
            Assets.expodetype.play();
        }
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
                if (row >= lowerRow && row < rows && col >= 0 && col < cols) {
                    if (virtualMatrix[row][col] != 99 && virtualMatrix[row][col] != 98
                            && NotTreasure(gemsTypeMatrix[row][col])) {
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
                                // The timer cell is cleared like a plain gem, so a back stone
                                // under it is counted.
                                gemsToBeDeleted.add(new Gems(new Vect2(leftGap1+col * matblockheight + borderH,
                                        (rows - 1 - row) * matblockheight + advHeight+126), row, col,
                                        virtualMatrix[row][col], gemsTypeMatrix[row][col], true, false, false, 0, false,
                                        false));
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
        isEarthQuake = true;

    }


    /**
     * Only one timer bullet exists at a time: a second timer gem hit while one flies adds no time.
     * The bullet flies from the cell to 400, 720.
     */
    public void TimerGemCode(int i, int j) {
        if (!canShootTimer) {
            timerBullet = new Bullet(
                    new Vect2(leftGap1+j * matblockheight + borderH, (rows - 1 - i) * matblockheight + advHeight+126),
                    new Vect2(400, 720), virtualMatrix[i][j] % 10, j, 15,
                    virtualMatrix[i][j] % 10, 10, true);
            canShootTimer = true;
            timerAvailable = false;
        }
    }


    /**
     * Queues every gem in the column (not 98, 99 or a treasure) for animation rather than
     * immediate deletion, and adds an ice highlight for each such cell, whether it was queued
     * before or not.
     */
    private void VerticalGemColumnDeletion(int j) {
        for (int i = lowerRow; i < rows; i++) {
            if (virtualMatrix[i][j] != 99 && virtualMatrix[i][j] != 98
                    && NotTreasure(gemsTypeMatrix[i][j])) {
                if (!CheckGemInDeletionList(i, j)) {
                    gemsToBeDeleted.add(new Gems(new Vect2(leftGap1+j * matblockheight + borderH,
                            (rows - 1 - i) * matblockheight + advHeight+126), i, j, virtualMatrix[i][j],
                            gemsTypeMatrix[i][j], false, false, false, 0, false, false));

                }
                chamaktoshow.add(new ChamkShow(leftGap1+matblockheight + j * matblockheight + borderH,
                        (rows - 1 - i) * matblockheight + advHeight+126, j, rows - 1 - i));
                showChamk.add(true);

            }
        }
    }


    /**
     * Vertical striped gem: sound, effect and 59 points. If CheckGem accepts the cell, the gem is
     * queued for deletion, two bullets head up and down by lowerRow rows (kinds 1 and 0), and the
     * whole column is queued. The -lowerRow + 8 terms cancel while lowerRow is 8.
     */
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
                new Vect2(20, 750), 59, 0, i, j));
        if (CheckGem(i, j)) {
            if (!CheckGemInDeletionList(i, j)) {
                gemsToBeDeleted.add(new Gems(new Vect2(leftGap1+j * matblockheight + borderH,
                        (rows - 1 - i) * matblockheight + advHeight+126), i, j, virtualMatrix[i][j],
                        gemsTypeMatrix[i][j], true, false, false, 0, false, false));
            } else {
                gemsToBeDeleted.get(ReturnIndexOfGem(i, j)).canDelete = true;
            }
            VerticalBulletobject.add(new VerticalBullet(
                    new Vect2(leftGap1+j * matblockheight + borderH, (rows - 1 - i) * matblockheight + advHeight+126),
                    new Vect2(leftGap1+j * matblockheight + borderH,
                            (rows - 1 - i + lowerRow) * matblockheight + advHeight+126),
                    i, j, 15, 1, gemsIndex[virtualMatrix[i][j] % 10 - 1]));
            VerticalBulletobject.add(new VerticalBullet(
                    new Vect2(leftGap1+j * matblockheight + borderH, (rows - 1 - i) * matblockheight + advHeight+126),
                    new Vect2(leftGap1+j * matblockheight + borderH,
                            (rows - 1 - i - lowerRow) * matblockheight + advHeight+126),
                    i, j, 15, 0, gemsIndex[virtualMatrix[i][j] % 10 - 1]));
            VerticalGemColumnDeletion(j);
            VerticalShoot = true;
        }

    }

    /**
     * Horizontal striped gem: like the column blast, with bullets toward the left edge (kind 3)
     * and past the right edge (kind 2), then the whole row queued.
     */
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

            HorizontalBullet.add(new VerticalBullet(
                    new Vect2(leftGap1+j * matblockheight + borderH, (rows - 1 - i) * matblockheight + advHeight+126),
                    new Vect2(-1 * matblockheight + leftGap1, (rows - 1 - i) * matblockheight + advHeight+126),
                    i, j, 15, 3, gemsIndex[virtualMatrix[i][j] % 10 - 1]));
            HorizontalBullet.add(new VerticalBullet(
                    new Vect2(leftGap1+j * matblockheight + borderH, (rows - 1 - i) * matblockheight + advHeight+126),
                    new Vect2(leftGap1+(cols + 1) * matblockheight + j * matblockheight + borderH,
                            (rows - 1 - i) * matblockheight + advHeight+126),
                    i, j, 15, 2, gemsIndex[virtualMatrix[i][j] % 10 - 1]));

            HorizontalGemRowDeletion(i);

            HorizontalShoot = true;
        }
    }


    /**
     * Row version of VerticalGemColumnDeletion; here the ice highlight is added only for cells not
     * yet queued.
     */
    private void HorizontalGemRowDeletion(int i) {
        for (int j = 0; j < cols; j++) {
            if (virtualMatrix[i][j] != 99 && virtualMatrix[i][j] != 98
                    && NotTreasure(gemsTypeMatrix[i][j])) {
                if (!CheckGemInDeletionList(i, j)) {

                    gemsToBeDeleted.add(new Gems(new Vect2(leftGap1+j * matblockheight + borderH,
                            (rows - 1 - i) * matblockheight + advHeight+126), i, j, virtualMatrix[i][j],
                            gemsTypeMatrix[i][j], false, false, false, 0, false, false));

                    chamaktoshow.add(new ChamkShow(leftGap1+matblockheight + j * matblockheight + borderH,
                            (rows - 1 - i) * matblockheight + advHeight+126, j, rows - 1 - i));
                    showChamk.add(true);
                }

            }
        }
    }


    /**
     * Commits one step of falling. Rows are walked from the bottom up, so each lower gem has moved
     * out (leaving 98) before a gem above lands in its cell, and every cell's pending move is then
     * cleared. Afterwards the spawn rows are refilled and the board is checked for new lines: with
     * three or more queued cells the fall waits for them, otherwise the next fall is planned.
     */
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
        if (gemsToBeDeleted.size() >= 3) {
            isMoveIndexMatrixSet = false;
        } else {
            SetMoveIndexMatrix();
            SetMoveIndexMatrixForDiagonal();
            isMoveIndexMatrixSet = true;
        }
    }


    /**
     * Only cells with a pending move (not 0 or -2) holding colour 1 to 5 are moved.
     */
    private void checkReaarange(int i, int j) {

        if (moveIndexMatrix[i][j] != 0 && moveIndexMatrix[i][j] != -2) {
            if (virtualMatrix[i][j] % 10 == 1 || virtualMatrix[i][j] % 10 == 2 || virtualMatrix[i][j] % 10 == 3
                    || virtualMatrix[i][j] % 10 == 4 || virtualMatrix[i][j] % 10 == 5) {
                checkFurterArrange(i, j);
            }
        }
    }

	
	
	
    /**
     * Moves one gem by its moveIndexMatrix code: 31 goes one row down and right, 21 one row down
     * and left, 20 ten rows down, and any other value (value % 10) rows down. A target coded 98
     * takes the bare colour; a bare overlay accepted by checkBackStone adds the colour to its code
     * (colour 3 onto 10 gives 13). The source then becomes plain and keeps only its tens digit: 23
     * becomes 20, and 4 becomes 98.
     */
    private void checkFurterArrange(int i,int j){
    	if(moveIndexMatrix[i][j]==31){ 		 		    // diagonal move down-right
        		if(virtualMatrix[i+1][j+1]==98){	 	   
        			virtualMatrix[i+1][j+1]=virtualMatrix[i][j]%10;     // replace empty block 
        			gemsTypeMatrix[i+1][j+1]=gemsTypeMatrix[i][j];  
        			 
        		}
        		else if(checkBackStone(i+1, j+1)){	// else if back stone was there, add value
        			virtualMatrix[i+1][j+1]= (virtualMatrix[i][j]%10)+ virtualMatrix[i+1][j+1];
        			gemsTypeMatrix[i+1][j+1]=gemsTypeMatrix[i][j];  
        			 
        		}
			}
    	else if(moveIndexMatrix[i][j]==21){ 			// diagonal move down-left
      		if(virtualMatrix[i+1][j-1]==98){	 	
      			virtualMatrix[i+1][j-1]=virtualMatrix[i][j]%10;
      			gemsTypeMatrix[i+1][j-1]=gemsTypeMatrix[i][j];   
      			 
      		}
      		else if(checkBackStone(i+1, j-1)){	
      			virtualMatrix[i+1][j-1] = (virtualMatrix[i][j]%10) + virtualMatrix[i+1][j-1] ; 
      			gemsTypeMatrix[i+1][j-1]=gemsTypeMatrix[i][j];  
      			 
      		}
			
			}
    	else if(moveIndexMatrix[i][j]==20){ 	 	    // jump ten rows down
        		if(virtualMatrix[i+10][j]==98){
        			virtualMatrix[i+10][j]=virtualMatrix[i][j]%10;
        			gemsTypeMatrix[i+10][j]=gemsTypeMatrix[i][j];     
        			 
        
        		}
        		else if(checkBackStone(i+10, j)){	
        			virtualMatrix[i+10][j]=(virtualMatrix[i][j]%10)+ virtualMatrix[i+10][j];
        			gemsTypeMatrix[i+10][j]=gemsTypeMatrix[i][j];  
     			 
        		}
			
			}
    	
		     else if(virtualMatrix[(moveIndexMatrix[i][j]%10)+i][j]==98){	 				  
		    	 virtualMatrix[moveIndexMatrix[i][j]%10+i][j]=virtualMatrix[i][j]%10;        					    //move down
		    	 gemsTypeMatrix[moveIndexMatrix[i][j]%10+i][j]=gemsTypeMatrix[i][j];  
		    	 }
			else if(virtualMatrix[(moveIndexMatrix[i][j]%10)+i][j]!=1 && virtualMatrix[(moveIndexMatrix[i][j]%10)+i][j]!=2 && virtualMatrix[(moveIndexMatrix[i][j]%10)+i][j]!=3 && virtualMatrix[(moveIndexMatrix[i][j]%10)+i][j]!=4 && virtualMatrix[(moveIndexMatrix[i][j]%10)+i][j]!=5 && checkBackStone(moveIndexMatrix[i][j]%10+i, j)){
		    	//if there is back stone then add value of next block and this block
		    	 virtualMatrix[moveIndexMatrix[i][j]%10+i][j]=(virtualMatrix[i][j]%10)+ virtualMatrix[(moveIndexMatrix[i][j]%10)+i][j];
		    	 gemsTypeMatrix[moveIndexMatrix[i][j]%10+i][j] = gemsTypeMatrix[i][j];
			}
			
    	gemsTypeMatrix[i][j]= 100;			
		
		if(virtualMatrix[i][j]<10)	 {
			virtualMatrix[i][j]= 98;
		}
		else
			{
			int temp=virtualMatrix[i][j];
		    virtualMatrix[i][j]= temp-(temp%10);
			}
		}

    
    /**
     * Bare overlays a falling gem may land on: back stone 10, blue back stone 20, half ice 30,
     * full ice 40 and chain 50.
     */
    private boolean checkBackStone(int i, int j) {
    	if(virtualMatrix[i][j]==10 || virtualMatrix[i][j]==20|| virtualMatrix[i][j]==50|| virtualMatrix[i][j]==40 || virtualMatrix[i][j]==30)
    		return true;
		return false;
	}


    /**
     * True while any cell still has a pending fall.
     */
    private boolean isChangeInMoveIndexMatrix(){
    	
		for (int i=0;i<GameScreen.rows; i++) {
		for (int j=0;j<GameScreen.cols; j++) {
			if(moveIndexMatrix[i][j]!=0 && moveIndexMatrix[i][j]!=-2){
				return true;
				 
			}
		}
    }
		return false;
    }

    private boolean AllTreasureFound(){
    	if(noOfTreasure1==levelTreasure1 && noOfTreasure2==levelTreasure2)
    		return true ;
    	return false ;
    }

	
  public void ColorGemCode(int rowIndex, int colIndex, int color , boolean canTypeChange){  
	canDetectTouch=false;
	//first add that color gem to balls array
	tempColorGem = new ColorGem(new Vect2(rowIndex,colIndex),color,(rowIndex*10+colIndex));
	 colorGemSphere.add(tempColorGem);
	//find color gem location and add it too
	if(!CheckGemInDeletionList(rowIndex,colIndex))
	gemsToBeDeleted.add(new Gems(new Vect2(GameScreen.leftGap1+(colIndex)*GameScreen.matblockheight+GameScreen.borderH,(GameScreen.rows-1-rowIndex)*GameScreen.matblockheight+GameScreen.advHeight+126), rowIndex,colIndex,virtualMatrix[rowIndex][colIndex],gemsTypeMatrix[rowIndex][colIndex], true,false,false,0,false,false));
    aimBulletsAtColour(rowIndex , colIndex, color);
}

    
  private void aimBulletsAtColour(int rowIndex, int colIndex, int color) {
  	for(int i=lowerRow; i<rows; i++){
  		for(int j=0; j<cols; j++){
  			if(i==rowIndex && j==colIndex) continue;
  			if(canTypeChange){
  				if(virtualMatrix[i][j]%10==color && virtualMatrix[i][j]>=1 && virtualMatrix[i][j]<26 && gemsTypeMatrix[i][j]==(100) && !CheckGemInDeletionList(i,j) && !AlreadyInColorGem(i,j)){
  					if(countForColorGem>=5) return;
  					colorGemsPosition.add(createBullet(rowIndex , colIndex,color , i, j));
  					countForColorGem++;
  			}
			}
  			else{
  				if(virtualMatrix[i][j]%10==color && virtualMatrix[i][j]>=1 && virtualMatrix[i][j]<26 && NotTreasure(gemsTypeMatrix[i][j]) && gemsTypeMatrix[i][j]!=ColorGem && !CheckGemInDeletionList(i,j) && !AlreadyInColorGem(i,j)){
  					colorGemsPosition.add(createBullet(rowIndex , colIndex,color , i, j));
  				}
  			}
  		}
    	}
	}


  private Bullet createBullet(int rowIndex, int colIndex, int color, int i, int j) {
	return new Bullet(new Vect2(GameScreen.leftGap1+(colIndex)*GameScreen.matblockheight+GameScreen.borderH+GameScreen.matblockheight/2,
			(GameScreen.rows-1-rowIndex)*GameScreen.matblockheight+GameScreen.matblockheight/2+GameScreen.advHeight+126),
			new Vect2(GameScreen.leftGap1+(j)*GameScreen.matblockheight+GameScreen.borderH+GameScreen.matblockheight/2,
					(GameScreen.rows-1-i)*GameScreen.matblockheight+GameScreen.matblockheight/2+GameScreen.advHeight+126),i,j,15,gemsIndex[color-1],tempColorGem.colorGemNumber,false);
}

  private boolean AlreadyInColorGem(int row, int col) {
	  	boolean contains=false ;
  		for(int i=0;i<colorGemsPosition.size();i++){
  			if(row==colorGemsPosition.get(i).rowIndex && col==colorGemsPosition.get(i).colIndex){
  				contains=true;
  				break;
  			}
  			contains=false;
  		}
  		return contains ;
  	}

  private boolean NotTreasure(int gemTypeIndex) {
  			if(gemTypeIndex==700 ||  gemTypeIndex==800 ) 
  				return false;
  			return true ;
    	}

    private void SpecialGemsInMatchPattern(int row, int col) {

			if(gemsTypeMatrix[row][col]==400 ){
    			VerticalGemColumnBlast(row,col); // call this only when in match pattern
    		}
    		else if(gemsTypeMatrix[row][col]==300 ){
    			HorizontalGemRowBlast(row,col);  // call this only when in match pattern

    		}
    		else if(gemsTypeMatrix[row][col]==200 ){
    			BombGemDeletion(row,col);  // call this only when in match pattern
    		
    		}
    		else if(gemsTypeMatrix[row][col]==600 &&  !canFinalTry && !CheckGemInDeletionList(row, col)) {
    			// if timer gem is hit and only when not in delete mode and its not already in timergem list
    					TimerGemCode(row,col);
    		}
    		}

    		
	
    private int GemsMatching(Gems inGem){
    		int match=0;
    		int start1=0;
    		int end1=0;
    		int start2=0;
    		int end2=0;
			int Index_row=inGem.rowIndex;
			int Index_col=inGem.colIndex;
			 end1=Index_row;
	    	start1=Index_row;
	    	
	    	

	    	
			//check colors on up
	    	while(true){
	    		if(Index_row-1<lowerRow) break;
	    		if(!CheckIndex(Index_row - 1,Index_col))
	    			break;
				if(inGem.Color == (virtualMatrix[Index_row - 1][Index_col]%10) && gemsTypeMatrix[Index_row-1][Index_col]!=ColorGem && NotTreasure(gemsTypeMatrix[Index_row-1][Index_col])){
					colorPattern++;
				}
				else
	    			break;
			    	Index_row --;
			    	}
			Index_row=inGem.rowIndex;
			if(colorPattern>=3)
				start1=Index_row-colorPattern+1;
	    //check colors on down 
			while(true){
		    		if(Index_row+1>=rows) break;
		    		if(!CheckIndex(Index_row + 1,Index_col))
		    			break;
					if(inGem.Color == (virtualMatrix[Index_row + 1][Index_col]%10) && gemsTypeMatrix[Index_row+1][Index_col]!=ColorGem && NotTreasure(gemsTypeMatrix[Index_row+1][Index_col])){
						colorPattern1++ ;
					}
					else
			    			break;
				    	Index_row ++;
				    	}
			Index_row=inGem.rowIndex;
			if(colorPattern1>=3){
				end1=Index_row+colorPattern1-1;
			}
			//check where both color pattern 2
			if(colorPattern==2 && colorPattern1==2){
	    		if(end1==Index_row) end1 = Index_row+1;
	    		if(start1==Index_row) start1=Index_row-1;
	    	}
			//check where up colorpattern 3
			else if(colorPattern>=3 && colorPattern1==2){
				if(end1==Index_row) end1=Index_row+colorPattern1-1;
			}
			//check where down colorpattern 3
			else if(colorPattern==2 && colorPattern1>=3){
				if(start1==Index_row) start1=Index_row-colorPattern+1;
				
			}
			
			colorPattern=1;
			colorPattern1=1;
			//---------------- for row---------------
			Index_col =inGem.colIndex;
			Index_row=inGem.rowIndex;
			end2=Index_col  ; 
			start2=Index_col  ;
			
			//check for values left of inGem
			while(true){
		    		if(Index_col-1<0) break;
		    		if(!CheckIndex(Index_row,Index_col-1))
		    			break;
					if(inGem.Color == (virtualMatrix[Index_row][Index_col-1]%10) && gemsTypeMatrix[Index_row][Index_col-1]!=ColorGem && NotTreasure(gemsTypeMatrix[Index_row][Index_col-1])){
						colorPattern++;
					}
					else
			    			break;
				    Index_col--;
				    	}
			Index_col =inGem.colIndex;
			if(colorPattern>=3)
			    start2=Index_col-colorPattern+1;
			//check for values right of inGem
			while(true){
	    		if(Index_col+1>=cols) break;
	    		if(!CheckIndex(Index_row,Index_col+1))
	    			break;
				if(inGem.Color == (virtualMatrix[Index_row][Index_col+1]%10) && gemsTypeMatrix[Index_row][Index_col+1]!=ColorGem && NotTreasure(gemsTypeMatrix[Index_row][Index_col+1])){
					colorPattern1++;
				}
				else
		    			break;
			    Index_col ++;
			    	}
		Index_col =inGem.colIndex;
		if(colorPattern1>=3){
			end2=Index_col+colorPattern1-1;
		}
		//check where both color pattern 2
		if(colorPattern==2 && colorPattern1==2){
    		if(end2==Index_col) end2 = Index_col+1;
    		if(start2==Index_col) start2=Index_col-1;
    	}
    	else if(colorPattern>=3 && colorPattern1==2){
			if(end2==Index_col) end2=Index_col+colorPattern1-1;
		}
    	else if(colorPattern==2 && colorPattern1>=3){
			if(start2==Index_col) start2=Index_col-colorPattern+1;
		}
		//--------------------------------------------
		
		
		if(end2-start2+1>=3){
			for(int i=start2;i<=end2;i++){
				SpecialGemsInMatchPattern(Index_row,i);
			}
		}
    	if(end1-start1+1>=3){
			for(int i=start1;i<=end1;i++){
				 
				SpecialGemsInMatchPattern(i,Index_col);
			}
		}
		
    	/**** for colorgem--------------------*/
    	if(end2-start2+1==5 || end1-start1+1==5){
			gemsTypeMatrix[inGem.rowIndex][inGem.colIndex]= ColorGem;
    		if(isInGemToBeCollected(virtualMatrix[inGem.rowIndex][inGem.colIndex]%10))
    			listOfPointsMove.add(new TreasureMove(new Vect2(GameScreen.leftGap1+(inGem.colIndex)*GameScreen.matblockheight+GameScreen.borderH,(GameScreen.rows-1-inGem.rowIndex)*GameScreen.matblockheight+GameScreen.advHeight+126),new Vect2(GameScreen.leftGap1+(inGem.colIndex)*GameScreen.matblockheight+GameScreen.borderH,(GameScreen.rows-1-inGem.rowIndex-1)*GameScreen.matblockheight+GameScreen.advHeight+126),new Vect2(GameScreen.leftGap1+(inGem.colIndex)*GameScreen.matblockheight+GameScreen.borderH,(GameScreen.rows-1-inGem.rowIndex-2)*GameScreen.matblockheight+GameScreen.advHeight+126),new Vect2(20,750),virtualMatrix[inGem.rowIndex][inGem.colIndex]%10+70 ,0,inGem.rowIndex,inGem.colIndex
	    				 ));
				CodeForSpecialGem(inGem);
			if(!Menu_Screen.Sound){
				Assets.special.stop();
				Assets.special.play();
			}
	    	}
	    	/**for bomb * 3 on vertical horizontal**/
	    	else if(end2-start2+1==3 && end1-start1+1==3){
				gemsTypeMatrix[inGem.rowIndex][inGem.colIndex]= 200;
	    		if(GameScreen.isInGemToBeCollected(virtualMatrix[inGem.rowIndex][inGem.colIndex]%10))
	    			listOfPointsMove.add(new TreasureMove(new Vect2(GameScreen.leftGap1+(inGem.colIndex)*GameScreen.matblockheight+GameScreen.borderH,(GameScreen.rows-1-inGem.rowIndex)*GameScreen.matblockheight+GameScreen.advHeight+126),new Vect2(GameScreen.leftGap1+(inGem.colIndex)*GameScreen.matblockheight+GameScreen.borderH,(GameScreen.rows-1-inGem.rowIndex-1)*GameScreen.matblockheight+GameScreen.advHeight+126),new Vect2(GameScreen.leftGap1+(inGem.colIndex)*GameScreen.matblockheight+GameScreen.borderH,(GameScreen.rows-1-inGem.rowIndex-2)*GameScreen.matblockheight+GameScreen.advHeight+126),new Vect2(20,750),virtualMatrix[inGem.rowIndex][inGem.colIndex]%10+50 ,0,inGem.rowIndex,inGem.colIndex
	    				));
	    		if(!Menu_Screen.Sound){
	    		Assets.special.stop();
	    		Assets.special.play();
	    		}
	    			CodeForSpecialGem(inGem);
	    	}
	    
	    	/**for 4 matches vertical or horizontal**/
	    	if(end2-start2+1==4){
				gemsTypeMatrix[inGem.rowIndex][inGem.colIndex]= 400;
	    		if(GameScreen.isInGemToBeCollected(virtualMatrix[inGem.rowIndex][inGem.colIndex]%10))
	    			listOfPointsMove.add(new TreasureMove(new Vect2(GameScreen.leftGap1+(inGem.colIndex)*GameScreen.matblockheight+GameScreen.borderH,(GameScreen.rows-1-inGem.rowIndex)*GameScreen.matblockheight+GameScreen.advHeight+126),new Vect2(GameScreen.leftGap1+(inGem.colIndex)*GameScreen.matblockheight+GameScreen.borderH,(GameScreen.rows-1-inGem.rowIndex-1)*GameScreen.matblockheight+GameScreen.advHeight+126),new Vect2(GameScreen.leftGap1+(inGem.colIndex)*GameScreen.matblockheight+GameScreen.borderH,(GameScreen.rows-1-inGem.rowIndex-2)*GameScreen.matblockheight+GameScreen.advHeight+126) ,new Vect2(20,750),virtualMatrix[inGem.rowIndex][inGem.colIndex]%10+20 ,0,inGem.rowIndex,inGem.colIndex));
	    	if(!Menu_Screen.Sound){
	    		Assets.special.stop();
	    		Assets.special.play();
	    	}

	    		CodeForSpecialGem(inGem);
	    	}
	    	else if(end1-start1+1==4){
	    		
				gemsTypeMatrix[inGem.rowIndex][inGem.colIndex]= 300;
	    		if(GameScreen.isInGemToBeCollected(virtualMatrix[inGem.rowIndex][inGem.colIndex]%10))
	    		listOfPointsMove.add(new TreasureMove(new Vect2(GameScreen.leftGap1+(inGem.colIndex)*GameScreen.matblockheight+GameScreen.borderH,(GameScreen.rows-1-inGem.rowIndex)*GameScreen.matblockheight+GameScreen.advHeight+126),new Vect2(GameScreen.leftGap1+(inGem.colIndex)*GameScreen.matblockheight+GameScreen.borderH,(GameScreen.rows-1-inGem.rowIndex-1)*GameScreen.matblockheight+GameScreen.advHeight+126),new Vect2(GameScreen.leftGap1+(inGem.colIndex)*GameScreen.matblockheight+GameScreen.borderH,(GameScreen.rows-1-inGem.rowIndex-2)*GameScreen.matblockheight+GameScreen.advHeight+126) ,new Vect2(20,750),virtualMatrix[inGem.rowIndex][inGem.colIndex]%10+20 ,0,inGem.rowIndex,inGem.colIndex
	    				));
	    		if(!Menu_Screen.Sound){
		    		Assets.special.stop();
		    		Assets.special.play();
		    	}

	    		CodeForSpecialGem(inGem);
	    	}
		
	    	
			
	    	if(end2-start2+1>=3){
				for(int i=start2;i<=end2;i++){
					
					chamaktoshow.add(new ChamkShow(GameScreen.leftGap1+(GameScreen.matblockheight)+i*GameScreen.matblockheight+GameScreen.borderH,(GameScreen.rows-1-Index_row)*GameScreen.matblockheight+GameScreen.advHeight+126,i,GameScreen.rows-1-Index_row));
					showChamk.add(true);
					if(!CheckGemInDeletionList(Index_row,i))
	 		    	if(gemsTypeMatrix[Index_row][i]==400 || gemsTypeMatrix[Index_row][i]==300 || gemsTypeMatrix[Index_row][i]==200 || gemsTypeMatrix[Index_row][i]==ColorGem){
	 		    	gemsToBeDeleted.add(new Gems(new Vect2(GameScreen.leftGap1+(i)*GameScreen.matblockheight+GameScreen.borderH,(GameScreen.rows-1-Index_row)*GameScreen.matblockheight+GameScreen.advHeight+126), Index_row,i,virtualMatrix[Index_row][i],gemsTypeMatrix[Index_row][i], false,false,false,0,false,true));
	 		    	 
	 		    	 }
	 		    	else{
	 					gemsToBeDeleted.add(new Gems(new Vect2(GameScreen.leftGap1+(i)*GameScreen.matblockheight+GameScreen.borderH,(GameScreen.rows-1-Index_row)*GameScreen.matblockheight+GameScreen.advHeight+126), Index_row,i,virtualMatrix[Index_row][i],gemsTypeMatrix[Index_row][i], true,false,false,0,false,false));	
	 					 }				
	 		 	match++;}
	 		}
	 	if(end1-start1+1>=3){
			for(int i=start1;i<=end1;i++){
				chamaktoshow.add(new ChamkShow(GameScreen.leftGap1+(GameScreen.matblockheight)+(Index_col)*GameScreen.matblockheight+GameScreen.borderH,(GameScreen.rows-1-i)*GameScreen.matblockheight+GameScreen.advHeight+126, (Index_col), GameScreen.rows-1-i));
				showChamk.add(true);
     	    	if(!CheckGemInDeletionList(i,Index_col))
 	    		if(gemsTypeMatrix[i][Index_col]==300 || gemsTypeMatrix[i][Index_col]==400 || gemsTypeMatrix[i][Index_col]==200 || gemsTypeMatrix[i][Index_col]==ColorGem){
 	    			gemsToBeDeleted.add(new Gems(new Vect2(GameScreen.leftGap1+(Index_col)*GameScreen.matblockheight+GameScreen.borderH,(GameScreen.rows-1-i)*GameScreen.matblockheight+GameScreen.advHeight+126),i,Index_col,virtualMatrix[i][Index_col],gemsTypeMatrix[i][Index_col], false,false,false,0,false,true));
 	    		 	
	    		}
 	    		else{
 					gemsToBeDeleted.add(new Gems(new Vect2(GameScreen.leftGap1+(Index_col)*GameScreen.matblockheight+GameScreen.borderH,(GameScreen.rows-1-i)*GameScreen.matblockheight+GameScreen.advHeight+126),i,Index_col,virtualMatrix[i][Index_col],gemsTypeMatrix[i][Index_col], true,false,false,0,false,false));
 					 }					match++;
 		 	}}
    
    	colorPattern=1;
    	colorPattern1=1;
		// Anything above 4, including crossed runs, counts as Match5.
		if(match>=3){
			coinAnimation.setUpdate(true);
			if(match==3) Match3 = true; else if(match==4) Match4 = true; else Match5 = true;
 			if(!Menu_Screen.Sound){
	 			if(match==3){
	 				Assets.connect_1.stop();
	 				Assets.connect_1.play();
	 			}
	 			else if(match==4){
	 				Assets.connect_2.stop();
	 				Assets.connect_2.play();
	 			}
	 			else{
	 				Assets.connect_9_6.stop();
	 				Assets.connect_9_6.play();
		 	}
		}
		}
		
     	return match;
    }

	




	private void CodeForSpecialGem(Gems gem)
	{
		
			if(virtualMatrix[gem.rowIndex][gem.colIndex]>=21&&virtualMatrix[gem.rowIndex][gem.colIndex]<=25){
				listOfPointsMove.add(new TreasureMove(new Vect2(leftGap1+gem.colIndex*matblockheight+borderH, advHeight+matblockheight*(rows-1-gem.rowIndex-lowerRow+8)+126),
						new Vect2(leftGap1+gem.colIndex*matblockheight+borderH, advHeight+matblockheight*(rows-1-gem.rowIndex-lowerRow+8-1)+126),
						new Vect2(leftGap1+gem.colIndex*matblockheight+borderH, advHeight+matblockheight*(rows-1-gem.rowIndex-lowerRow+8-2)+126),
						new Vect2(20,750),21,0,gem.rowIndex,gem.colIndex));
				listOfProjectileStone.add(new ProjectileMotion(Assets.blue,"Assets.blue", 200, leftGap1+gem.colIndex*matblockheight+borderH, advHeight+matblockheight*(rows-1-gem.rowIndex-lowerRow+8)+126,
						ran.nextInt(21)+30,-0.3f));
				virtualMatrix[gem.rowIndex][gem.colIndex]=virtualMatrix[gem.rowIndex][gem.colIndex]-10;

			}
			else if(virtualMatrix[gem.rowIndex][gem.colIndex]>=11&&virtualMatrix[gem.rowIndex][gem.colIndex]<=15){
				listOfPointsMove.add(new TreasureMove(new Vect2(leftGap1+gem.colIndex*matblockheight+borderH, advHeight+matblockheight*(rows-1-gem.rowIndex-lowerRow+8)+126),
						new Vect2(leftGap1+gem.colIndex*matblockheight+borderH, advHeight+matblockheight*(rows-1-gem.rowIndex-lowerRow+8-1)+126),
						new Vect2(leftGap1+gem.colIndex*matblockheight+borderH, advHeight+matblockheight*(rows-1-gem.rowIndex-lowerRow+8-2)+126),
						new Vect2(20,750),27,0,gem.rowIndex,gem.colIndex));
				levelBackStone++;
				listOfProjectileStone.add(new ProjectileMotion(Assets.backStone,"Assets.backStone", 200, leftGap1+gem.colIndex*matblockheight+borderH, advHeight+matblockheight*(rows-1-gem.rowIndex-lowerRow+8)+126,
						ran.nextInt(21)+30,0.1f));
				virtualMatrix[gem.rowIndex][gem.colIndex]=virtualMatrix[gem.rowIndex][gem.colIndex]-10;
			}
			gems.CheckForIceAndStone(gem.rowIndex, gem.colIndex);
	}

	private boolean CheckGemInDeletionList(int row,int col)
	{
		for(int k=0;k<gemsToBeDeleted.size();k++)
			if(col==gemsToBeDeleted.get(k).colIndex && row==gemsToBeDeleted.get(k).rowIndex)
				return true;
		return false;
	}

	private boolean NotInTreasureBorder(int row,int col)
	{
		for(int i=0;i<treasureBorder.size();i++)
			if(row==treasureBorder.get(i).x-10 && col==treasureBorder.get(i).y)
				return false;
		return true;		
	}

	private void setBackButtonActive(boolean val) {
		Gdx.input.setCatchBackKey(true);
		this.isBackButtonActive = val;
	}

	private void DrawGems(SpriteBatch batch,final int i,int j)
	{
		if (!noMoreMatch) 
		{
			//set the gem at second release position...
			if ((isTargetFound && ((previousRow == i && previousCol == j) ||
				    (currentRow == i && currentCol == j)))||(canShowTwoGems && showGem1!=null && showGem2!=null && ( (showGem1.rowIndex == i && showGem1.colIndex == j) || (showGem2.rowIndex == i && showGem2.colIndex == j)))) 
			{
				if (!canShowTwoGems) 
				{
					if (!isReplaced) 
					{
					    TypeDisplay(batch,clickedGem, clickedGem.currentPosition);
						TypeDisplay(batch,replaceGem, replaceGem.currentPosition);
					} else 
					{
					//	display to its correct replaced position...
						TypeDisplay(batch,replaceGem, replaceGem.finalPosition);
					    TypeDisplay(batch,clickedGem, clickedGem.finalPosition);
					}
				} 
				else 
				{
					TypeDisplay(batch,showGem1, showGem1.currentPosition);
					TypeDisplay(batch,showGem2, showGem2.currentPosition);
				}
			}
			else
			{
				if (moveIndexMatrix[i][j] == 20)
					GemsTypeDraw(batch,i, j, 0, moveY, -10, 0);
				if (moveIndexMatrix[i][j] / 10 == 1 || (moveIndexMatrix[i][j]) == 0)
					GemsTypeDraw(batch,i, j, 0, moveY+moveYNew, -moveIndexMatrix[i][j] % 10, 0);
				else if (moveIndexMatrix[i][j] / 10 == 2)
					GemsTypeDraw(batch,i, j, -moveX, -moveY, moveIndexMatrix[i][j] % 10, 0);
				else if (moveIndexMatrix[i][j] / 10 == 3)
					GemsTypeDraw(batch,i, j, moveX, -moveY, moveIndexMatrix[i][j] % 10, 0);

			}

		} else
		{
			GemsTypeDraw(batch,i, j, 0, 0, 0, scaleBorder);
		}
		
	}

	private void TypeDisplay(SpriteBatch batch,Gems clickedGem1,Vect2 clickpos)
	{
		if(clickedGem1.gemType==100)
		{
			batch.draw(gettextureregion(gemarray[(gemsIndex[clickedGem1.Color-1])],0),clickpos.x,clickpos.y, matblockheight/2,matblockheight/2,matblockheight, matblockheight, scaleAnimations[0].getScaleX(),scaleAnimations[0].getScaleY(), 2*(clickedGem1.scaling));
		}
		else if(clickedGem1.gemType==200)
		{
			batch.draw(colorbomb[(gemsIndex[clickedGem1.Color-1])],clickpos.x,clickpos.y, matblockheight/2,matblockheight/2,matblockheight, matblockheight, scaleAnimations[0].getScaleX(),scaleAnimations[0].getScaleY(), 2*(clickedGem1.scaling));

		}
		else if(clickedGem1.gemType==400)//ver
		{
			batch.draw(Assets.ver,clickpos.x,clickpos.y, matblockheight/2,matblockheight/2,matblockheight, matblockheight, scaleAnimations[0].getScaleX(),scaleAnimations[0].getScaleY(), 2*(clickedGem1.scaling));
			batch.draw(gettextureregion(gemarray[(gemsIndex[clickedGem1.Color-1])],0),clickpos.x,clickpos.y, matblockheight/2,matblockheight/2,matblockheight, matblockheight, scaleAnimations[1].getScaleX(),scaleAnimations[1].getScaleY(), 2*(clickedGem1.scaling));
		}
		else if(clickedGem1.gemType==300)//hor
		{
			batch.draw(Assets.hor,clickpos.x,clickpos.y, matblockheight/2,matblockheight/2,matblockheight, matblockheight, scaleAnimations[0].getScaleX(),scaleAnimations[0].getScaleY(), 2*(clickedGem1.scaling));
			batch.draw(gettextureregion(gemarray[(gemsIndex[clickedGem1.Color-1])],0),clickpos.x,clickpos.y, matblockheight/2,matblockheight/2,matblockheight, matblockheight, scaleAnimations[1].getScaleX(),scaleAnimations[1].getScaleY(), 2*(clickedGem1.scaling));
		}
		else if(clickedGem1.gemType==500)
		{
			batch.draw(Assets.magiccircle,clickpos.x,clickpos.y, matblockheight/2,matblockheight/2,matblockheight, matblockheight, scaleAnimations[0].getScaleX(),scaleAnimations[0].getScaleY(), 2*(clickedGem1.scaling));
		}
		else if(clickedGem1.gemType==600)
		{
			batch.draw(textTimer[(gemsIndex[clickedGem1.Color-1])],clickpos.x,clickpos.y, matblockheight/2,matblockheight/2,matblockheight, matblockheight, scaleAnimations[1].getScaleX(),scaleAnimations[1].getScaleY(), 2*(clickedGem1.scaling));
			batch.draw(Assets.tick,clickpos.x,clickpos.y, matblockheight/2,matblockheight/2,matblockheight, matblockheight, scaleAnimations[0].getScaleX(),scaleAnimations[0].getScaleY(), (rotation));
			
		}
		else if(clickedGem1.gemType==700)
		{
			batch.draw(textTreasures[treasureIndex[0]],clickpos.x,clickpos.y, matblockheight/2,matblockheight/2,matblockheight, matblockheight, scaleAnimations[0].getScaleX(),scaleAnimations[0].getScaleY(), 30*(clickedGem1.scaling));
		}
		else if(clickedGem1.gemType==800)
		{
			batch.draw(textTreasures[treasureIndex[1]],clickpos.x,clickpos.y, matblockheight/2,matblockheight/2,matblockheight, matblockheight, scaleAnimations[0].getScaleX(),scaleAnimations[0].getScaleY(), 30*(clickedGem1.scaling));
		}
	}

	private void GemsTypeDraw(SpriteBatch batch,int x, int y, int movX, int movY, int dec,int increment)
	{
			lefts = leftGap1+(y*matblockheight)+borderH;
			tops = advHeight+matblockheight*(rows-1-x)+126;
			if(gemsTypeMatrix[x][y]==100)
			{
				batch.draw(gemarraysleep[(gemsIndex[(virtualMatrix[x][y])%10-1])],lefts+movX*(dec)-increment,tops+movY*(dec)
						,increment*3+matblockheight,matblockheight);
			}
			else if(gemsTypeMatrix[x][y]==200)
			{
				batch.draw(colorbomb[(gemsIndex[(virtualMatrix[x][y])%10-1])],lefts+movX*(dec)-increment,tops+movY*(dec)
						,increment*3+matblockheight,matblockheight);

			}
			else if(gemsTypeMatrix[x][y]==400)
			{
				batch.draw(Assets.ver,(lefts+movX*(dec)-increment)+decrement,(tops+movY*(dec))+decrement
						,(increment*3+matblockheight)-2*decrement,
						(matblockheight)-2*decrement);
				batch.draw(gettextureregion(gemarray[(gemsIndex[(virtualMatrix[x][y])%10-1])],0),lefts+movX*(dec)-increment,tops+movY*(dec)
						,increment*3+matblockheight,matblockheight);
			}
			else if(gemsTypeMatrix[x][y]==300)//hor
			{
				batch.draw(Assets.hor,(lefts+movX*(dec)-increment)+decrement,(tops+movY*(dec))+decrement
						,(increment*3+matblockheight)-2*decrement,
						(matblockheight)-2*decrement);
				batch.draw(gettextureregion(gemarray[(gemsIndex[(virtualMatrix[x][y])%10-1])],0),lefts+movX*(dec)-increment,tops+movY*(dec)
						,increment*3+matblockheight,matblockheight);
			}
			else if(gemsTypeMatrix[x][y]==500)
			{
				if(noMoreMatch)batch.draw(Assets.magiccircle,lefts+movX*(dec)-increment,tops+movY*(dec)
						,increment*3+matblockheight,matblockheight);
				else drawImageFromLinearSheetwh(batch, "SPT", mAniFrame,(int)(lefts+movX*(dec)-increment),(int)(tops+movY*(dec)),(int)(increment*3+matblockheight),(int)(matblockheight));
				magicFramecounter++;
				if (magicFramecounter % 10 == 0) {
					mAniFrame++;
					if (mAniFrame >=4 ) {
						mAniFrame = 0;
						magicFramecounter = 0;
					}
				}
			}
			else if(gemsTypeMatrix[x][y]==600)
			{
				batch.draw(textTimer[(gemsIndex[(virtualMatrix[x][y])%10-1])],lefts+movX*(dec)-increment,tops+movY*(dec)
						,increment*3+matblockheight,matblockheight);
				
			
				if(noMoreMatch)batch.draw(Assets.tick,lefts+movX*(dec)-increment,tops+movY*(dec)
						,increment*3+matblockheight,matblockheight);
				else if(!noMoreMatch)batch.draw(Assets.tick,lefts+movX*(dec)-increment,tops+movY*(dec), matblockheight/2,matblockheight/2,matblockheight, matblockheight, 1,1, (rotation));
				
			}
			else if(gemsTypeMatrix[x][y]==700)
			{
				batch.draw(textTreasures[treasureIndex[0]],lefts+movX*(dec)-increment,tops+movY*(dec)
						,increment*3+matblockheight,matblockheight);
			}
			else if(gemsTypeMatrix[x][y]==800)
			{
				batch.draw(textTreasures[treasureIndex[1]],lefts+movX*(dec)-increment,tops+movY*(dec)
						,increment*3+matblockheight,matblockheight);
			}
	}

	//marks gems that slide diagonally past a blocked cell: 31 to the right, 21 to the left
	private void SetMoveIndexMatrixForDiagonal()
	{
		for(int i=lowerRow;i<rows;i++)
			for(int j=0;j<cols;j++)
				if(moveIndexMatrix[i][j]==0 &&(virtualMatrix[i][j]%10==2||(virtualMatrix[i][j]%10)==3||virtualMatrix[i][j]%10==4||virtualMatrix[i][j]%10==1||virtualMatrix[i][j]%10==5)&&(virtualMatrix[i][j]/10!=6))
				{
					if(j+1<cols&&i+1<rows&&(virtualMatrix[i][j+1]/10==6||virtualMatrix[i][j+1]==9||virtualMatrix[i][j+1]==29||virtualMatrix[i][j+1]==19||virtualMatrix[i][j+1]==10||virtualMatrix[i][j+1]==20||virtualMatrix[i][j+1]==50||virtualMatrix[i][j+1]==98||virtualMatrix[i][j+1]==99)&&(virtualMatrix[i+1][j+1]==98||virtualMatrix[i+1][j+1]==10||virtualMatrix[i+1][j+1]==20||virtualMatrix[i+1][j+1]==50||virtualMatrix[i+1][j+1]==40||virtualMatrix[i+1][j+1]==30))
					{
						if(IsStoneInCOl(i+1,j+1)==true&&IsSetMoveInNextCOl(i, j+1)==false)
							if(IsDiagonalInCOl(i,j)==false)
								moveIndexMatrix[i][j]=31;	
					}else 
					if(j-1>=0&&i+1<rows&&(virtualMatrix[i][j-1]/10==6||virtualMatrix[i][j-1]==9||virtualMatrix[i][j-1]==29||virtualMatrix[i][j-1]==19||virtualMatrix[i][j-1]==10||virtualMatrix[i][j-1]==20||virtualMatrix[i][j-1]==50||virtualMatrix[i][j-1]==98||virtualMatrix[i][j-1]==99)&&(virtualMatrix[i+1][j-1]==98||virtualMatrix[i+1][j-1]==10||virtualMatrix[i+1][j-1]==20||virtualMatrix[i+1][j-1]==50||virtualMatrix[i+1][j-1]==30||virtualMatrix[i+1][j-1]==40))
					{
						if(j-2>=0&&moveIndexMatrix[i][j-2]==31){}
						else
							if(IsStoneInCOl(i+1,j-1)==true&&IsDiagonalInCOl(i,j)==false&&IsSetMoveInNextCOl(i, j-1)==false)
								moveIndexMatrix[i][j]=21;
					}
				}
			
		
	}

	//if any gem is matching ...set them to be deleted...
		private void CheckMatchForAllGems()
		{
			for(int i=lowerRow;i<rows;i++)
			{
				for(int j=0;j<cols;j++)
				{
					if(CheckIndex(i,j)&&(virtualMatrix[i][j]/10!=5)&&(virtualMatrix[i][j]/10!=6)
							&&NotTreasure(gemsTypeMatrix[i][j])&&gemsTypeMatrix[i][j]!=500
							&&CheckGemInDeletionList(i, j)==false)
					{
						tempGem = new Gems(new Vect2(leftGap1+j*matblockheight+borderH,
								advHeight+matblockheight*(rows-1-i)+126), i, j,
								(virtualMatrix[i][j]%10),(gemsTypeMatrix[i][j]),false,false,false,0,false,false);
						GemsMatching(tempGem);
					}
				}
			}
		}

	private boolean  IsStoneInCOl(int row,int col)
	{
				for(int i=row-1;i>=0;i--)
					if(virtualMatrix[i][col]/10==6 || virtualMatrix[i][col]==9||virtualMatrix[i][col]==19||virtualMatrix[i][col]==29)
						return true;
				return false;
	}

	private boolean  IsDiagonalInCOl(int row,int col)
	{
		for(int i=row-1;i>=lowerRow;i--)
		{
			if(moveIndexMatrix[i][col]==31 || moveIndexMatrix[i][col]==21)
				return true;
		}
		return false;


	}

	private boolean  IsSetMoveInNextCOl(int row,int col)
	{
		for(int i=row-1;i>=lowerRow;i--)
		{
			if(moveIndexMatrix[i][col]!=0&&moveIndexMatrix[i][col]!=-2)
				return true;
		}
		return false;


	}

	
	private static void CreateZoomIn(TweenAnimation TA,TextureRegion tex,String spritename,float xx, float yy)
	{
		TA.addSprite(tex,spritename);
		TA.AddPoints(xx,yy);
		spriteAccessor.setValues(TA.getSprite(spritename), 1, xx, yy);
		Timeline.createSequence().push(ZoomIn(TA.getSprite(spritename), 0, .2f, 1.4f)).start(tweenManager);
	}

	
	private static void drawZoom(TweenAnimation TA,SpriteBatch batch,String spritename,int index, boolean zoom, float factor)
	{
		TA.getSprite(spritename).setPosition(TA.getX(index),TA.getY(index));
		if(zoom) TA.getSprite(spritename).setScale(factor);
		TA.getSprite(spritename).draw(batch);
	}

	private static void createZoomOut(TweenAnimation TA,SpriteBatch batch,String spritename,int index)
	{
		Timeline.createParallel().push(ZoomOut(TA.getSprite(spritename), 1, 0, 0)).start(tweenManager);
	}

	 
	 private void TimerAndTreasureAvailable(int row,int col)
		{
			if(row < lowerRow)
			{
				if(myGameType==0 && !timerAvailable && myGameTime <= 15 && !canShootTimer && !canFinalTry)
				{gemsTypeMatrix[row][col] = 600; timerAvailable = true;}
				if(myGameMode==1 && !treasureAvailable)
				{
					int random = ran.nextInt(2);
					 switch(random)
					 {
					 case 0 :
						 if(levelTreasure1 < noOfTreasure1)
						 { 
							 gemsTypeMatrix[row][col] = 700;
							 treasureAvailable = true;
						 }
						 else if(levelTreasure2 < noOfTreasure2)
						 { 
							 gemsTypeMatrix[row][col] = 800;
							 treasureAvailable = true;
						 }
					 	break;
					 case 1 :
						 if(levelTreasure2 < noOfTreasure2)
						 { 
							 gemsTypeMatrix[row][col] = 800;
							 treasureAvailable = true;
						 }
						 else if(levelTreasure1 < noOfTreasure1)
						 { 
							 gemsTypeMatrix[row][col] = 700;
							 treasureAvailable = true;
						 }
					 	break;
					 default :
					 	break;
					 }
				}
			}
		}

	 	// for every gap, marks in moveIndexMatrix how far each gem above it has to fall
	 	private void SetMoveIndexMatrix() {
			int i = 0,k=0;
			for( i = rows - 1;i >= 0; i--)
			{
				for(int j = 0; j < cols;j++)
				{
					if((virtualMatrix[i][j] == 98 || virtualMatrix[i][j] == 10 ||
					   virtualMatrix[i][j] == 20 || virtualMatrix[i][j] == 30 ||
					   virtualMatrix[i][j] == 40 || virtualMatrix[i][j] == 50) 
					   && moveIndexMatrix[i][j] != -2)
					{
						countGap = 1;
						for(k = i - 1; k >= 0;k--)
						{
								if(virtualMatrix[k][j] != 99)
								{
										if(moveIndexMatrix[k][j] == 0)
										{
											if((virtualMatrix[k][j] != 98 && virtualMatrix[k][j] != 10 &&
											   virtualMatrix[k][j] != 20 && virtualMatrix[k][j] != 30 &&
											   virtualMatrix[k][j] != 50 && virtualMatrix[k][j] != 40) == false)
											{
												moveIndexMatrix[k][j] = -2;
												countGap++;
											} else if(virtualMatrix[k][j] % 10 == 9 || ((virtualMatrix[k][j] / 10) == 6))
											{
												break;
											}
											
											else
											{ 
												moveIndexMatrix[k][j] = countGap + 10; 
												TimerAndTreasureAvailable(k,j);
											}
											
										} // if index is not set yet
								} // if not a dark block
								
								else if(virtualMatrix[k][j] == 99)
								{
									if(moveIndexMatrix[k][j] != -2)
									{
										numberOfElementFalls = countGap; 									
										countGap++;
										for(int l =k-1; l >=0; l--)
										{
											if(virtualMatrix[l][j] != 99 && virtualMatrix[l][j] != 98 && 
											   virtualMatrix[l][j] != 10 && virtualMatrix[l][j] != 20 &&
											   virtualMatrix[l][j] != 30 && virtualMatrix[l][j] != 50 &&
											   virtualMatrix[l][j] != 40)
											 {
												if(virtualMatrix[l][j] % 10 == 9 || ((virtualMatrix[l][j] / 10) == 6))
												{
													break;
												}
												
												else
												{ 
													moveIndexMatrix[l][j] = countGap + 10; 
													TimerAndTreasureAvailable(l,j);
												
												numberOfElementFalls --;
												if(numberOfElementFalls == 0) {countGap = 1;  break;}
											}
											} //if
											else
											{
												moveIndexMatrix[l][j] = -2;
												countGap++;
											} 
										}   // for
										
									}
								} // else if
							}//k = i-1
						}//	j		
					}//i

		}
		}

		private void FindTarget() {
			 if(((currentCol == previousCol + 1) || (currentCol == previousCol - 1)) && (currentRow == previousRow))
					 { clickedGem.finalPosition.x = replaceGem.currentPosition.x;
					 	replaceGem.finalPosition.x = clickedGem.currentPosition.x;
					 	clickedGem.finalPosition.y = replaceGem.currentPosition.y;
						replaceGem.finalPosition.y = clickedGem.currentPosition.y;
					 	diff.ReturnDiff(clickedGem.currentPosition,clickedGem.finalPosition); 
					 	diff.Normalize();
					 	diff.x = diff.x * speedxf;
					 	diff.y = diff.y * speedyf;
					 	isTargetFound = true;
					 	canDetectTouch = false;
					 }
					 else if(((currentRow == previousRow + 1) || (currentRow == previousRow - 1)) && (currentCol == previousCol))
					 {
						 	clickedGem.finalPosition.x = replaceGem.currentPosition.x;
						 	replaceGem.finalPosition.x = clickedGem.currentPosition.x;
						 	clickedGem.finalPosition.y = replaceGem.currentPosition.y;
							replaceGem.finalPosition.y = clickedGem.currentPosition.y;
						 	diff.ReturnDiff(clickedGem.currentPosition,clickedGem.finalPosition); 
						 	diff.Normalize();
						 	diff.x = diff.x * speedxf;
						 	diff.y = diff.y * speedyf;
						 	isTargetFound = true;
						 	canDetectTouch = false; 
					 }
					 	else
		{
			canDetectTouch = true;
		}
		}

		private boolean CheckIndex(int row,int col)
		{
			
			if(virtualMatrix[row][col] == 99 || virtualMatrix[row][col] == 19
				 || virtualMatrix[row][col] == 29 || virtualMatrix[row][col] == 9
				 || virtualMatrix[row][col] == 98 || virtualMatrix[row][col] / 10 == 3
				 || virtualMatrix[row][col] / 10 == 4 || virtualMatrix[row][col] == 10
				 || virtualMatrix[row][col] == 20)
				return false;
			
			else
			return true;
		}

		
		private void resetTouchDown()
		{
			downX = 0;
			downY = 0;
			
		}

		private void resetTouchUp()
		{
			upX = 0;
			upY = 0;
			moveeggx = -100; moveeggy = -100;
			moveshovelx = -100; moveshovely = -100;
			movetruckx = -100; movetrucky = -100;
			moveplusx = -100; moveplusy = -100;
			movedogx = -100; movedogy = -100;
		}

		 private static Timeline ZoomIn(Sprite target,int tweenType, float firstdelay, float seconddelay) 
		  {
		    return Timeline.createSequence()
		    		.push(Tween.set(target, 1).target(0,0))   // x = 0 y = 0
		    		.push(Tween.set(target, 3).target(10,10))   // scale
		    		.push(Tween.set(target, 4).target(0))    // angle
		    		.push(Tween.set(target, 5).target(0))
		            .pushPause(firstdelay).beginParallel()
		                .push(Tween.to(target, 5, 1f).target(1).ease(Quart.INOUT))
		                .push(Tween.to(target, 3, 1f).target(1,1).ease(Quart.INOUT)).end();
		  }

		 private static Timeline ZoomOut(Sprite target,int tweenType, float firstdelay, float seconddelay) 
		  {
		    return Timeline.createSequence()
		    		.pushPause(-0.5f)
		            .push(Tween.to(target, 1, 1f).target(0,0).ease(Back.OUT))
		            .pushPause(seconddelay).beginParallel()
		                .push(Tween.to(target, 3, 0.3f).target(3,3).ease(Quad.IN))
		                .push(Tween.to(target, 5, 0.3f).target(0).ease(Quad.IN)).end();
		  }

		 
		private static void simpleZoom(TweenAnimation TA,TextureRegion tex,String spritename,float xx, float yy)
		{
			TA.addSprite(tex,spritename);
			TA.AddPoints(xx,yy);
			spriteAccessor.setValues(TA.getSprite(spritename), 1, xx, yy);
			Timeline.createSequence().push(Tween.set(TA.getSprite(spritename),5).target(0))
	                .push(Tween.to(TA.getSprite(spritename), 5, .7f).target(1))
	                .push(Tween.to(TA.getSprite(spritename), 2, .7f).target(3,0).ease(Cubic.INOUT))
	                .beginParallel()
	                .push(Tween.to(TA.getSprite(spritename), 4, 1f).target(360))
	                .push(Tween.to(TA.getSprite(spritename), 5, 0.5f).target(0).repeatYoyo(1, 0))
	                .end()
	                .push(Tween.to(TA.getSprite(spritename), 2, .7f).target(0,0).ease(Quint.INOUT))
	                .push(Tween.to(TA.getSprite(spritename), 3, 0.8f).target(2.5f,2.5f).ease(Back.INOUT))
	                .push(Tween.to(TA.getSprite(spritename), 6, 0.4f).target(1,0,0))
	                .push(Tween.to(TA.getSprite(spritename), 6, 0.4f).target(0,1,0))
	                .push(Tween.to(TA.getSprite(spritename), 6, 0.4f).target(0,0,1))
	                .push(Tween.to(TA.getSprite(spritename), 6, 0.4f).target(0,0,0))
	                .push(Tween.to(TA.getSprite(spritename), 5, 0.7f).target(0))
	                .repeat(-1, 0.5f)
	                .start(tweenManager);
		}

	public static void DrawGoalAlertScreen(SpriteBatch batch)
	{
		count++;
		timer1+=Gdx.graphics.getDeltaTime();	
		count1+=Gdx.graphics.getDeltaTime();
		if(count>3)
			count=2;
	
		
		float tempWidth = 57f; float tempHeight = 64f;
		batch.draw(Assets.transparent,-tempWidth,0,tempWidth +(screenW + tempWidth),tempHeight + screenH);

		
		if(dialogTween.isInitialized()){
			CreateZoomIn(dialogTween,Assets.goalalert,"Assets.goalalert",10,180);
			CreateZoomIn(dialogTween,play,"play",240,200);
		}
		
		if(count>=2)
		{
			drawZoom(dialogTween,batch,"Assets.goalalert",dialogTween.getIndex("Assets.goalalert"), false, 0);
				Assets.font.getData().setScale(.3f);
				if(timer1>1 && !goalScreenCanMove)		
					DrawGoal(batch);
		}
		
		
		
		if(myGameMode==0){
	
			if(dialogTween.isInitialized()){
				CreateZoomIn(dialogTween,Assets.blank,"Assets.blank",110+screenW/3.84f,0.48f*screenH);
				CreateZoomIn(dialogTween,Assets.backStone,"Assets.backStone",120+screenW*.3f,0.5f*screenH+4);
				CreateZoomIn(dialogTween,Assets.cross,"Assets.cross",10+screenW*0.46f,0.52f*screenH-100);
			}
			
			if(count>=2 && levelno!=54)
		{
			drawZoom(dialogTween,batch,"Assets.blank",dialogTween.getIndex("Assets.blank"), false, 0);
			drawZoom(dialogTween,batch,"Assets.backStone",dialogTween.getIndex("Assets.backStone"), false, 0);
			drawZoom(dialogTween,batch,"Assets.cross",dialogTween.getIndex("Assets.cross"), true, .1f);
		}
		if(timer1>1 && !goalScreenCanMove && levelno!=54 && count>=2)		
					Assets.font.draw(batch, ""+numberOfBackStones, 360, 440);			
			
		}
		else if(myGameMode==1){
			if(dialogTween.isInitialized()){
				CreateZoomIn(dialogTween,Assets.blank,"Assets.blank",110+screenW/3.84f,0.48f*screenH);
				CreateZoomIn(dialogTween,textTreasures[treasureIndex[0]],"textTreasures[treasureIndex[0]]",110+screenW/3.29f,0.5f*screenH);
				CreateZoomIn(dialogTween,Assets.cross,"Assets.cross",10+screenW*0.46f,0.52f*screenH-100);
				}
			if(count>=2)
		{
			drawZoom(dialogTween,batch,"Assets.blank",dialogTween.getIndex("Assets.blank"), false, 0);
			drawZoom(dialogTween,batch,"textTreasures[treasureIndex[0]]",dialogTween.getIndex("textTreasures[treasureIndex[0]]"), false, 0);
			if(timer1>1 && !goalScreenCanMove)
					Assets.font.draw(batch,"" +noOfTreasure1,250, 467);
		}
			if(dialogTween.isInitialized()){
				CreateZoomIn(dialogTween,textTreasures[treasureIndex[1]],"textTreasures[treasureIndex[1]]",70+screenW*0.58f,0.5f*screenH);
				CreateZoomIn(dialogTween,Assets.cross,"Assets.cross1",20+screenW*0.56f+80,0.56f*screenH);
		}
			if(count>=2)
		{
			drawZoom(dialogTween,batch,"textTreasures[treasureIndex[1]]",dialogTween.getIndex("textTreasures[treasureIndex[1]]"), false, 0);
			drawZoom(dialogTween,batch,"Assets.cross1",dialogTween.getIndex("Assets.cross1"), true, .1f);
			if(timer1>1 && !goalScreenCanMove)
					Assets.font.draw(batch,"" +noOfTreasure2,345, 467);
		}
	}	
		Assets.font.getData().setScale(1f);
		if(count>=2)
		{
			drawZoom(dialogTween,batch,"play",dialogTween.getIndex("play"), false, 0);	
		}
		dialogTween.setInitialized(false);
				
	}

	 private static void DrawGoal(SpriteBatch batch)
	 {
		 if(BonusLevel){
			 Assets.font.getData().setScale(.27f);
			 Assets.font.draw(batch, "1. Target: "+targetScore+" Points", 115, 530);
			 Assets.font.draw(batch, "2. Get bonus coins before time run out", 55, 500);
		 }
		 else if(PotLevel){
			 Assets.font.getData().setScale(.25f);
			 Assets.font.draw(batch, "1. Target: "+targetScore+" Points", 55, 530);
			 Assets.font.draw(batch, "2. Get coins on match the gems of having same color as the pot", 55, 500, 350, Align.left, true);
		 } 
		 else if(IceBreakLevel){
			 Assets.font.getData().setScale(.25f);
			 Assets.font.draw(batch, "1. Target: "+targetScore+" Points", 55, 530);
			 Assets.font.draw(batch, "2. Break "+WantedIce+" grass in "+Drawtext.WantedTime+" min to get bonus coins ", 55, 500, 400, Align.left, true);
		 }
		 else if(Match4Level){
			 Assets.font.getData().setScale(.25f);
			 Assets.font.draw(batch, "1. Target: "+targetScore+" Points", 55, 530);
			 Assets.font.draw(batch, "2. Break min 4 gems to get bonus coins", 55, 500, 400, Align.left, true);
		 }
		 else if(scoreInTime){
			 Assets.font.getData().setScale(.25f);
			 Assets.font.draw(batch, "1. Target: "+targetScore+" Points", 55, 530);
			 Assets.font.draw(batch, "2. Get target score in given time", 55, 500, 400, Align.left, true);
		 }
		 else{
			 Assets.font.getData().setScale(.3f);
			 Assets.font.draw(batch, "1. Target: "+targetScore+" Points", 115, 520);
		 }
	 }

	
	
	
	
	private void drawgemstocollected(SpriteBatch batch,int ga,boolean onhead,boolean lf)
	{		
		int fb,xx,yy;
		if(onhead){
			fb=50;
			if(lf){
				xx = 360; yy=-30;}
			else{
				xx = 750; yy=-30;}
		}
		else{
			fb=35;
			xx = 338; yy=0;
		}
			int xGap =((480-ReturnYellowBoxWidth(fb))/2)+40;
		for(int i=0;i<gemsToBeCollected.size();i++)	
		{		
				if(gemsToBeCollected.get(i)>=1 && gemsToBeCollected.get(i)<=5){
					batch.draw(gettextureregion(gemarray[gemsIndex[gemsToBeCollected.get(i)-1]],0),ga+xGap,xx+yy,fb*2/3,fb*2/3);			
					if(onhead)
						Assets.font1.draw(batch, levelFruite[i]+"/"+noOfFruite[i], ga+xGap+5,(xx+yy)-10);
					else
						Assets.font1.draw(batch, noOfFruite[i]+"", ga+xGap+5,(xx+yy)-10);
					if(levelFruite[i]>=noOfFruite[i])
					batch.draw(Assets.yes, ga+xGap+5,(xx+yy)-7,30,30);
				}
				xGap = xGap+fb+20;
		}	
		
	}

	private static int ReturnYellowBoxWidth(int fb)
	{
		int xGap = 0;
		for(int i=0;i<gemsToBeCollected.size();i++)		
			xGap = xGap + fb+20;
		
		return xGap;
	}

	public boolean FruitesToCollect(int index)
	{
		for(int i=0;i<gemsToBeCollected.size();i++)	
		{
			if(index==gemsToBeCollected.get(i) && index>=1 && index<=5)
				return true;
		}
		
		return false;
	}

	public static boolean isInGemToBeCollected(int index)
	{
		for(int i=0;i<gemsToBeCollected.size();i++)	
		{
			if(index==gemsToBeCollected.get(i))
				return true;
		}
		return false;
	}

	public static float getLeftFinalPosition(int index){
		
		float leftposition=0f;
		int fb=50;
		int xGap =((480-ReturnYellowBoxWidth(fb))/2)+5;
		for(int i=0;i<gemsToBeCollected.size();i++)	
		{
				if(gemsToBeCollected.get(i)==index){
					leftposition=xGap;
					break;
				}
			xGap = xGap+fb+20;
		}
		return leftposition;
	}


    // Position of the given gem type in the list of gems to collect, 0 if absent
    public static int getindexofgemforlevelfruite(int index) {
        for (int i = 0; i < gemsToBeCollected.size(); i++) {
            if (index == gemsToBeCollected.get(i).intValue())
                return i;
        }
        return 0;
    }


    // Looks for a swap that would make a match and marks it as a hint; if none exists, shows the "no more match" text
    private void isMatchAvailable() {
        if (!canShowTwoGems) {
            for (int i = lowerRow; i < rows; i++) {
                for (int j = 0; j < cols; j++) {
                    if (CheckGem(i, j) && virtualMatrix[i][j] / 10 != 3 && virtualMatrix[i][j] / 10 != 4
                            && virtualMatrix[i][j] / 10 != 5 && virtualMatrix[i][j] / 10 != 6) {
                        int gem = virtualMatrix[i][j] % 10;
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
                    if (canShowTwoGems)
                        return;
                }
            }
        }
        if (!canShowTwoGems) {
            if (!Menu_Screen.Sound) {
                Assets.daoshu.stop();
                Assets.daoshu.play();
            }
            noMoreMatchText = true;
            alpha = 200;
            canDetectTouch = false;
            canShowBorder = false;
            scaleBorder = 0;
        }
    }


    private boolean CheckIndexNew(int i, int j) {
        int gem = virtualMatrix[i][j] % 10;
        return (gem == 1 || gem == 2 || gem == 3 || gem == 4 || gem == 5)
                && virtualMatrix[i][j] / 10 != 3 && virtualMatrix[i][j] / 10 != 4
                && gemsTypeMatrix[i][j] != 500 && gemsTypeMatrix[i][j] != 700 && gemsTypeMatrix[i][j] != 800;
    }


    private void ShowGemsMethod(int i, int j, int gem1X, int gem1Y) {
        if (CheckGem(i, j) && virtualMatrix[i][j] / 10 != 3 && virtualMatrix[i][j] / 10 != 4
                && virtualMatrix[i][j] / 10 != 5 && virtualMatrix[i][j] / 10 != 6) {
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
        Tween.registerAccessor(Particle.class, new ParticleAccessor());
        manager = new TweenManager();
        getRequiredRectangle();

        setBackButtonActive(true);
    }





    private void resetGameLevel() {
        for (int i = 0; i < rows; i++)
            for (int j = 0; j < cols; j++) {
                gemsTypeMatrix[i][j] = 100;
            }

        ShowAd = true;
        gameLevel();
        CreateRandomMatrix();

        if (myGameType == 0)
            alertTimeMode = new AlertTimeMode();

        islevelCompleted = false;
        isLevelFailed = false;

        isBoxClicked = false;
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
        stepSize = targetScore / 100;
        isGameSummaryPage = false;
        goalScreenX = -((int) (screenW * .98));
        goalScreenCanMove = false;
        ProjectileMotion.DrawParticle = false;
        ProjectileMotion.WrongDrawParticle = false;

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

        for (int i = Iceeffects.size - 1; i >= 0; i--) {
            ParticleEffectPool.PooledEffect effect = Iceeffects.get(i);
            effect.free();
        }
        Iceeffects.clear();
        for (int i = IceMelts.size - 1; i >= 0; i--) {
            ParticleEffectPool.PooledEffect effect = IceMelts.get(i);
            effect.free();
        }
        IceMelts.clear();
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
        bannerVariant = ran.nextInt(3);

        for (int i = 0; i < 5; i++) {
            if (PowersOff || levelcoin < i * 100 + 100) {
                isPowerActive[i] = false;
                continue;
            }
            if (!isPowerActive[i]) {
                isPowerActive[i] = true;
            }

            if (!Menu_Screen.Sound) {
                Assets.special.stop();
                Assets.special.play();
            }

        }

    }


    public static void gameLevel() {
        if(levelno==131)
            levelno=1;
        gm.levelMatrix((short) levelno);
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                virtualMatrix[i][j] = mainGameMatrix[i][j];
            }
        }
    }








    @Override
    public void resize(int width, int height) {

    }

	
	

	private float getleftposition(int powerind) {
		float a=0;
		switch (powerind) {
		case 0:
			a=20;
			break;
		case 1:
			a=108;
			break;
		case 2:a=198;
			break;
		case 3:a=292;
			break;
		case 4:a=379;
			break;
		default:
			
			break;
		}
		return a;
	}


	private float getbottomposition(int powerind) {
		float a=0;
		switch (powerind) {
		case 0:
			a=((int) advHeight)+4;
			break;
		case 1:
			a=((int) advHeight)+4;
			break;
		case 2:a=((int) advHeight)+4;
			break;
		case 3:a=((int) advHeight)+4;
			break;
		case 4:a=((int) advHeight)+3;
			break;
		default:
			
			break;
		}
		return a;
	}



	private void getRequiredRectangle() {
		board_rect = new Rectangle(leftGap1+borderH, advHeight + 126,
				lowerRow * matblockheight - 16, lowerRow * matblockheight - 16);
		pauserect = new Rectangle(420, 745, 40, 40);

		// powerups
		shovel_rect = new Rectangle(20, ((int) advHeight) + 4, symbol[0].getRegionWidth(), symbol[0].getRegionHeight());
		truck_rect = new Rectangle(108, advHeight + 4, symbol[1].getRegionWidth(), symbol[1].getRegionHeight());
		plus_rect = new Rectangle(198, advHeight + 4, symbol[2].getRegionWidth(), symbol[2].getRegionHeight());
		dog_rect = new Rectangle(292, advHeight + 4, symbol[3].getRegionWidth(), symbol[3].getRegionHeight());
		egg_rect = new Rectangle(379, advHeight + 3, symbol[4].getRegionWidth(), symbol[4].getRegionHeight());

	}

	private void CreateRandomMatrix() {
		for (int i = lowerRow; i < rows; i++) {
			for (int j = 0; j < cols; j++) {
				if (virtualMatrix[i][j] % 10 == 1 || virtualMatrix[i][j] % 10 == 2 || virtualMatrix[i][j] % 10 == 3
						|| virtualMatrix[i][j] % 10 == 4 || virtualMatrix[i][j] % 10 == 5) {
					virtualMatrix[i][j] = (virtualMatrix[i][j] - (virtualMatrix[i][j] % 10))+(ran.nextInt(5)+1);
				}
			}
		}
		ChangeMatrix();
	}


	// Shifts the colour of any gem that starts a line of three, repeating until no such line is left
	private void ChangeMatrix() {
		for (int i = lowerRow; i < rows; i++) {
			for (int j = 0; j < cols; j++) {
				if (virtualMatrix[i][j] % 10 == 1 || virtualMatrix[i][j] % 10 == 2 || virtualMatrix[i][j] % 10 == 3
						|| virtualMatrix[i][j] % 10 == 4 || virtualMatrix[i][j] % 10 == 5) {
					if (j + 2 < cols
							&& (virtualMatrix[i][j] % 10 == virtualMatrix[i][j + 1] % 10
									&& virtualMatrix[i][j + 1] % 10 == virtualMatrix[i][j + 2] % 10)) {
						virtualMatrix[i][j] =(virtualMatrix[i][j] - (virtualMatrix[i][j] % 10))
								+ ((virtualMatrix[i][j] % 10)%5+1);
						isChangeMatrix=true;
					} else {
						if ((i + 2 < rows)
								&& (virtualMatrix[i][j] % 10 == virtualMatrix[i + 1][j] % 10)
										&& (virtualMatrix[i + 1][j] % 10 == virtualMatrix[i + 2][j] % 10)) {
							isChangeMatrix=true;
							virtualMatrix[i][j] =(virtualMatrix[i][j] - (virtualMatrix[i][j] % 10))
									+ ((virtualMatrix[i][j] % 10)%5+1);
						}
					}
				}
			}
		}
		if(isChangeMatrix){
			isChangeMatrix=false;
			ChangeMatrix();
		}
	}

	private void NewGemsCreation() {
		for (int i = 0; i < lowerRow; i++) {
			for (int j = 0; j < cols; j++) {
				if (virtualMatrix[i][j] == 98) {
					virtualMatrix[i][j] = ran.nextInt(5)+1;
				}
			}
		}
	}

	//-----------------------------------ShowScreen()---------------------------------------
private void ShowScreen(){
	 if( alpha>0){
	  alpha=alpha-3;
	 }
	 else{
	    alpha=201;
	    if(showFinalTryText){
	     showFinalTryText=false;
	     canFinalTry=true;
	     
	    }
	    else if(noMoreMatchText){
	     noMoreMatchText=false;
	     noMoreMatch=true;
	   canGrow=false;
	    }
	    else if(showMovesBonusText){
	    	showMovesBonusText=false;
	    	MovesOrTimeBonusCode();
	    	canShoot=true;
	    	canTypeChange=true;
	    }
	 }
	}


//--------------------------------MovesOrTimeBonus-----------------------------------
private void MovesOrTimeBonusCode(){
	if(myGameType==1){
		 CreateList(moves);
		}else{
		  if(myGameTime>100)
		  {
		    timerOffset=8; 
		  }
		  else if(myGameTime>50){
		    timerOffset=5;
		  }else if(myGameTime>30){
		  	timerOffset=3; 
		  }else if(myGameTime>15){
		    timerOffset=2; 
		  }else{
		    timerOffset=1; 
		  }
		  CreateList(myGameTime/timerOffset);
		}
		for (int i = 0; i < bonusGemsList.size(); i++) {
			Vect2 src = new Vect2(screenW*0.49f, screenH*0.94f);
			Vect2 dest = new Vect2(leftGap1+bonusGemsList.get(i).y*matblockheight+borderH+matblockheight/2,(rows-1-bonusGemsList.get(i).x)*matblockheight+advHeight+126+matblockheight/2);
			int row=(int)bonusGemsList.get(i).x;
			int col=(int)bonusGemsList.get(i).y;
			int index= gemsIndex[virtualMatrix[(int)bonusGemsList.get(i).x][(int)bonusGemsList.get(i).y]%10-1];
				colorGemsPosition.add(new Bullet(src,dest, row, col, 15,index,((int)bonusGemsList.get(i).x)*10+((int)bonusGemsList.get(i).y), false));
			
			
		}
		bonusGemsList.clear();
	
}

	
	private void CreateList(int moves) {
		if (moves > 0) {
			int row=ran.nextInt(lowerRow)+lowerRow;
			int col=ran.nextInt(8);
			if(CheckGem(row, col)&&!AlreadyInBonusList(row, col)){
				bonusGemsList.add(new Vect2(row,col));
				CreateList(moves-1);
				}
			else{
				CreateList(moves);
			}
			
		}
	}

	private boolean AlreadyInBonusList(int row,int col) {
		for (int i = 0; i < bonusGemsList.size(); i++) {
			if(row==bonusGemsList.get(i).x&&col==bonusGemsList.get(i).y){
				return true;
			}
			
		}
		return false;
	}

//---------------------------------------DrawTextDialogue------------------------------------
private void DrawTextDialogue(SpriteBatch batch) {
	if (showFinalTryText) {
		game.batch.draw(Assets.finaltry, 20, 340);
		ShowScreen();
	} else if (showMovesBonusText) {
		if(myGameType==1)
		{game.batch.draw(Assets.movesbonus, 20, 340);}
		else
		{game.batch.draw(Assets.timebonus, 20, 340);}
		ShowScreen();
	} else if (noMoreMatchText) {
		game.batch.draw(Assets.nomore, 20, 340);
		ShowScreen();
	}
}

	
private void PowerUseTypeCheck(int inshovelmurow,int inshovelmucol) {
	if (gemsTypeMatrix[inshovelmurow][inshovelmucol] == 200) {
			BombGemDeletion(inshovelmurow,inshovelmucol);
	} else {
		if (gemsTypeMatrix[inshovelmurow][inshovelmucol] == 300) {
			HorizontalGemRowBlast(inshovelmurow,inshovelmucol);
		} else {
			if (gemsTypeMatrix[inshovelmurow][inshovelmucol] == 400) {
				VerticalGemColumnBlast(inshovelmurow,inshovelmucol);
			} else {
				if (gemsTypeMatrix[inshovelmurow][inshovelmucol] == 500) {
					ColorGemCode(inshovelmurow,inshovelmucol, virtualMatrix[inshovelmurow][inshovelmucol]%10, false);
					canShoot=true;
				} else {
					if (gemsTypeMatrix[inshovelmurow][inshovelmucol] == 600) {
						TimerGemCode(inshovelmurow,inshovelmucol);
						// Cleared like a plain gem, so a back stone under it is counted.
						gemsToBeDeleted.add(new Gems(
								new Vect2(leftGap1+inshovelmucol*matblockheight+borderH,(rows-1-inshovelmurow)*matblockheight+advHeight+126), inshovelmurow, inshovelmucol,
								virtualMatrix[inshovelmurow][inshovelmucol],
								600, true, false, false, 0, false, false));
					} else {
						if (FruitesToCollect(virtualMatrix[inshovelmurow][inshovelmucol])) {
							if(!Menu_Screen.Sound){
								Assets.effect.stop();
								Assets.effect.play();
							}
							listOfMovingTreasure.add(new TreasureMove(
							new Vect2(leftGap1+inshovelmucol*matblockheight+borderH,(rows-1-inshovelmurow)*matblockheight+advHeight+126),
							new Vect2(leftGap1+(inshovelmucol-1)*matblockheight+borderH,(rows-1-inshovelmurow-2)*matblockheight+advHeight+126),
							new Vect2(leftGap1+(inshovelmucol+1)*matblockheight+borderH,(rows-1-inshovelmurow-4)*matblockheight+advHeight+126),
							new Vect2(getLeftFinalPosition((virtualMatrix[inshovelmurow][inshovelmucol]%10))+15, 765),
							virtualMatrix[inshovelmurow][inshovelmucol],
							1,inshovelmurow, inshovelmucol));	
							virtualMatrix[inshovelmurow][inshovelmucol] = 98;
							gemsToBeDeleted.add(new Gems(new Vect2(-100,-100),
							    0, 0, 98,
							    0,
							    true, false, false, 1, false,
							    false));

						} else {
							
								if(virtualMatrix[inshovelmurow][inshovelmucol]%10 ==9){
									gems.BurstIceStone(inshovelmurow, inshovelmucol);
									gemsToBeDeleted.add(new Gems(new Vect2(-100,-100), 0, 0, 98, 0, true,
											false, false, 1, false, false));
								}else{
									if((virtualMatrix[inshovelmurow][inshovelmucol]/10)==3){
											if(!Menu_Screen.Sound){
												Assets.breaka.stop();
												Assets.breaka.play();
											}
										virtualMatrix[inshovelmurow][inshovelmucol]=(virtualMatrix[inshovelmurow][inshovelmucol]-20);
										for(int i=0;i<5;i++){
											listOfProjectileStone.add(new ProjectileMotion(
													Assets.ice0, "Assets.ice0", 200,
													leftGap1+inshovelmucol*matblockheight+borderH,
													(rows-1-inshovelmurow)*matblockheight+advHeight +126,
													(ran.nextInt(21)+30),-0.3f));
										}
										canDetectTouch=true;
									}
									else{
								if(!Menu_Screen.Sound){
									Assets.connect_1.stop();
									Assets.connect_1.play();
								}
								gemsToBeDeleted.add(new Gems(
										new Vect2(leftGap1+inshovelmucol*matblockheight+borderH,(rows-1-inshovelmurow)*matblockheight+advHeight+126), inshovelmurow, inshovelmucol,
										virtualMatrix[inshovelmurow][inshovelmucol],
										1, true, false, false, 0, false, false));
							}}
						}
					}
				}
			}
		}

	}
}

	
	//+++++++++++++++++++++power drawig code--------------------------------------------------
private void drawDog(SpriteBatch batch) {
	
	float a=(leftGap1+indogmucol*matblockheight+borderH-29+matblockheight/2);
	float b=((rows-1-indogmurow)*matblockheight+advHeight+126-29+matblockheight/2);

	drawImageFromLinearSheetwh(batch, "vss", powerAniFrame, (int) a, (int) b-317+29, 57, 634);

	powerAniFramecounter++;
	if(powerAniFramecounter%1==0){
		powerAniFrame++;
		if(powerAniFrame>=6){
			isdogRealeased=false;
			isPowerActive[3] = false;
			VerticalGemColumnBlast(indogmurow,indogmucol);
			powerAniFrame=0;
			levelcoin=levelcoin-400;
			ActivatePower();
			indogmurow=-100;
			indogmucol=-100;
			
		}
	}
	
	
}

private void drawPlus(SpriteBatch batch) {
	float a=(leftGap1+inplusmucol*matblockheight+borderH-32+matblockheight/2);
	float b=((rows-1-inplusmurow)*matblockheight+advHeight+126-32+matblockheight/2);

	drawImageFromLinearSheetwhr90(batch, "vss", powerAniFrame, (int) a+317+29, (int) b, 57, 634);

	powerAniFramecounter++;
	if(powerAniFramecounter%1==0){
		powerAniFrame++;
		if(powerAniFrame>=7){
			isplusRealeased=false;
			isPowerActive[2] = false;
			HorizontalGemRowBlast(inplusmurow,inplusmucol);
			powerAniFrame=0;
			levelcoin=levelcoin-300;
			ActivatePower();
			inplusmurow=-100;
			inplusmucol=-100;
		}
		
	}
	
}

private void drawTruck(SpriteBatch batch) {
	float a=(leftGap1+intruckmucol*matblockheight+borderH+matblockheight);
	float b=(rows-1-intruckmurow)*matblockheight+advHeight+126+matblockheight/2;

	drawImageFromLinearSheetindex(batch, "blast",1, powerAniFrame, (int) a-104, (int) b-104, 165);

	powerAniFramecounter++;
	if(powerAniFramecounter%5==0){
		powerAniFrame++;
		if(powerAniFrame>=5){
			istruckRealeased=false;
			isPowerActive[1] = false;
			BombGemDeletion(intruckmurow,intruckmucol);
			powerAniFrame=0;
			levelcoin=levelcoin-200;
			ActivatePower();
			intruckmurow=-100;
			intruckmucol=-100;
		}
	}
	
}

private void drawShovel(SpriteBatch batch) {
	float a=(leftGap1+inshovelmucol*matblockheight+borderH);
	float b=(rows-1-inshovelmurow)*matblockheight+advHeight+126;

	drawImageFromLinearSheetindex(batch, "chamak",1, 0, (int) a, (int) b, 64);
	drawImageFromLinearSheet(batch, "hs", powerAniFrame, (int) a, (int) b, 100);

	powerAniFramecounter++;
	if(powerAniFramecounter%5==0){
		powerAniFrame++;
		if(powerAniFrame>=3){
			isshovelRealeased=false;
			PowerUseTypeCheck(inshovelmurow,inshovelmucol);
			powerAniFrame=0;
			isPowerActive[0] = false;
			levelcoin=levelcoin-100;
			ActivatePower();
			inshovelmurow=-100;
			inshovelmucol=-100;
		}
	}
	
}

	private void ActivatePower() {

		for (int j = 0; j < 5; j++) {
			if (PowersOff||levelcoin < 100 + j * 100) {
				isPowerActive[j] = false;
			} else {
				if (!isPowerActive[j]) {
					isPowerActive[j] = true;
				}
				if(!Menu_Screen.Sound){
					Assets.special.stop();
					Assets.special.play();
				}
			}
		}
	}

	
	
	
	
	//***************************EGG POWER ****************************************************************
	
private void drawEgg(SpriteBatch batch){	

	drawImageFromLinearSheet(batch, "icebreak", powerAniFrame, 190, 735, 82);

	powerAniFramecounter++;
	if(powerAniFramecounter%10==0){
		powerAniFrame++;
		if(powerAniFrame>=5){
			iseggRealeased=false;
			moves=moves+10;
			powerAniFrame=0;
			isPowerActive[4] = false;
			levelcoin=levelcoin-500;
			ActivatePower();
			canDetectTouch=true;
		}
	}
	
}

	
//************************animation methods*****************************************************
	private void drawImageFromLinearSheetwhr90(SpriteBatch batch, String sheetName, int powerAniFrame, int a2, int b2, int w,
			int h) {
		batch.draw(Assets.gameatlas.findRegion(sheetName).getTexture(), a2, b2, 0, 0,w, h, 1, 1, 90, w * powerAniFrame + Assets.gameatlas.findRegion(sheetName).getRegionX(),
				Assets.gameatlas.findRegion(sheetName).getRegionY() , w, h, false, false);

	}


	private void drawImageFromLinearSheetwh(SpriteBatch batch, String sheetName, int powerAniFrame, int a2, int b2, int width, int height) {
		batch.draw(Assets.gameatlas.findRegion(sheetName).getTexture(), a2, b2, width * powerAniFrame + Assets.gameatlas.findRegion(sheetName).getRegionX(),
				Assets.gameatlas.findRegion(sheetName).getRegionY() , width, height);

	}

	
	public void drawImageFromLinearSheet(SpriteBatch batch, String sheetName, int powerAniFrame, int a2, int b2, int matblockheight) {
		batch.draw(Assets.gameatlas.findRegion(sheetName).getTexture(), a2, b2, matblockheight * powerAniFrame + Assets.gameatlas.findRegion(sheetName).getRegionX(),
				Assets.gameatlas.findRegion(sheetName).getRegionY() , matblockheight, matblockheight);

	}

	
	private void drawImageFromLinearSheetindex(SpriteBatch batch, String sheetName,int x, int powerAniFrame, int a2, int b2, int matblockheight) {
		batch.draw(Assets.gameatlas.findRegion(sheetName,x).getTexture(), a2, b2, matblockheight * powerAniFrame + Assets.gameatlas.findRegion(sheetName,x).getRegionX(),
				Assets.gameatlas.findRegion(sheetName,x).getRegionY() , matblockheight, matblockheight);

	}

	private TextureRegion gettextureregion(TextureRegion region, int index) {
			return new TextureRegion(region, (int) (matblockheight * index), 0,
					(int) matblockheight, (int) matblockheight);

		}

	
	@Override
	public void hide() {

	}


	@Override
	public void pause() {
		Drawtext.activitypause = true;
		if (!backbuttonpress && !islevelCompleted&&!isLevelFailed&&!isGoalScreen
				&&!isLevelCompleteScreen&&!isLevelFailedScreen) {
			inbb = true;
			backbuttonpress = true;
			Drawtext.apausetime = System.currentTimeMillis() / 1000;
		}
		canDetectTouch = false;
	}


	@Override
	public void resume() {

		Drawtext.apauseendtime = System.currentTimeMillis() / 1000;
		Drawtext.activitygap = Drawtext.apauseendtime
				- Drawtext.apausetime;

		Drawtext.activitypause = false;

	}


	@Override
	public void dispose() {
		gsbgm.dispose();
	}


	public static void nextLevel() {
		levelno=levelno+1;
		gameLevel();
		
	}
}
