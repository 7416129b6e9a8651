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

public class GameScreen implements Screen {

    public static final String TITLE = "";
    public static float sfy;

    public static boolean GemsCollectedOff = false;

    public static int timerOffset;
    private Texture backgroundSplit;
    public static boolean canShowTimer = false;
    public static boolean canShootTimer = false;
    private  boolean ShowAd = false;
    private float top, left;
    private float tops, lefts;

    private boolean canGrow = false;
    public static boolean inbb = false;
    public static float screenW, screenH;
    public static int previousRow = 0, previousCol = 0, currentRow = 0,
            currentCol = 0,
            countStar = 0, countGap = 0, numberOfElementFalls = 0, levelScore = 0,
            levelBackStone = 0;
    public static int targetScore;
    public static int levelcoin;
    public static boolean isGoalScreen = false;
    public static boolean isTargetFound = false;
    public static boolean canShowTwoGems = false;
    public static boolean HorizontalShoot = false;
    public static boolean VerticalShoot = false;
    public static boolean canCheckForMatching = false;
    private Particle particle1;
    public static boolean isMoveIndexMatrixSet = false;
    public static boolean canCreateNewGems = false;
    public static boolean canShowBorder = false;
    public static boolean isPreviousMouseClick = false;
    public static boolean isCurrentMouseClick = false;
    public static boolean isReplaced = false;
    public static boolean canShoot = false;
    public static boolean canTypeChange = false;
    public static boolean isTouchEnable = true;
    public static int BreakedIce=0;
    public static int WantedIce=0;
    public static int failedscounter = 0;
    public static int comscounter = 0;
    public static int dialogmovecounter = 0;
    public static int leftmov = 0;
    public static boolean timerAvailable = false;
    public static int countForColorGem = 0;
    public static Gems showGem1;
    public static Gems showGem2;

    public static Gems replaceGem;
    public static int index;
    public static boolean IceBreakLevel=false;
    public static boolean PowersOff;

    /**
     * 0 is the same value as the Time constant.
     */
    public static int myGameMode = 0;

    public static int moveY, moveX, moveYNew, moveXNew;

    /**
     * Sized with the literals 16 by 8, which equal rows by cols. Changing rows or cols does not
     * resize this matrix.
     */
    public static int[][] moveIndexMatrix = new int[16][8];
    public static Gems clickedGem, tempGem;
    public static int timer;
    private static float timer1;
    public static int levelTreasure1, levelTreasure2;
    public static int noOfTreasure1, noOfTreasure2;
    public static int[] quakeIndex = new int[2];
    public static int myGameType, myGameTime;
    public static ArrayList<Bullet> colorGemsPosition = new ArrayList<Bullet>();
    public static ArrayList<Gems> gemsToBeDeleted = new ArrayList<Gems>();
    public static ArrayList<ProjectileMotion> listOfProjectileStone = new ArrayList<ProjectileMotion>();
    public static ArrayList<VerticalBullet> HorizontalBullet = new ArrayList<VerticalBullet>();

    public static ArrayList<VerticalBullet> VerticalBulletobject = new ArrayList<VerticalBullet>();

    public static ArrayList<Animation> listOfAnimations = new ArrayList<Animation>();
    public static ArrayList<Vect2> treasureBorder = new ArrayList<Vect2>();
    public static ArrayList<ColorGem> colorGemSphere = new ArrayList<ColorGem>();
    public static boolean scoreInTime;
    public static ArrayList<TreasureMove> listOfPointsMove = new ArrayList<TreasureMove>();
    public static ArrayList<TreasureMove> listOfMovingTreasure = new ArrayList<TreasureMove>();

    public static ArrayList<Vect2> bonusGemsList = new ArrayList<Vect2>();
    public static ArrayList<ParticleEffect> bombpaticleEffectList = new ArrayList<ParticleEffect>();

    public static int moves;
    public static boolean canGoFurther;
    public static int numberOfBackStones;
    public static Vect2 diff = new Vect2(0.0f, 0.0f);
    public static Star movingStar;
    public static int stepSize;
    public static int[] treasureIndex = new int[2];
    public static int[] gemsIndex = new int[5];
    public static boolean isChangeMatrix = false;
    public static boolean isEarthQuake = false;
    public static int delay;
    public static int delay1;
    public static int scaleBorder;

    static Random ran = new Random();

    public static int levelno = 1;
    static int rows = 16, lowerRow = 8, cols = 8;

    public static float borderH, advHeight, matblockheight, mat_height, topgap;
    public static int leftGap1;
    public static int colorPattern, colorPattern1;

    public static boolean treasureAvailable = false;
    public static int[] starImage=new int[3];

    public static boolean goalScreenCanMove;
    public static int goalScreenX;
    public static int timercounter;
    public static boolean backbuttonpress=false;
    static boolean ishomepage=false,resetGameLevel = false,isPlayingMode = false,isPageLevel = false, islevelCompleted = false,isLevelFailed = false,isNextBtnPressed = false,isMenuBtnPressed = false,isRetryBtnPressed = false;
    private float PotAngle;
    private boolean otherBucket;
    /**
     * Static initializers run in declaration order and these read rows and cols. The declaration
     * of rows and cols must stay above them or the class will not compile.
     */
    public static int[][] virtualMatrix = new int[rows][cols];
    public static int[][] mainGameMatrix = new int[rows][cols];
    public static int[][] gemsTypeMatrix = new int[rows][cols];
    public static boolean isTimeGap = true;
    public static boolean isUpdate = true;
    public static float count1 = 0;
    static TextureRegion[] textTreasures = new TextureRegion[4];
    static TextureRegion[] gemarray = new TextureRegion[8];
    static TextureRegion[] gemarraysleep = new TextureRegion[8];
    static TextureRegion[] mc = new TextureRegion[8];
    static TextureRegion[] starBitmap = new TextureRegion[2];
    static TextureRegion[] glowBitmap = new TextureRegion[2];
    static TextureRegion[] pload = new TextureRegion[2];
    public static ArrayList<Integer> gemsToBeCollected = new ArrayList<Integer>();
    /**
     * These three arrays share length 4, so one index addresses the matching slot in each.
     */
    public static boolean[] tickSprite = new boolean[4];
    public static int[] levelFruite = new int[4];
    public static int[] noOfFruite = new int[4];
    public final static int tt1 = 1110, tt2 = 1112;

    /**
     * Separate code sets reuse small values. Time and BackStones are both 0, and Treasures and
     * Gems1 are both 1, so compare a value only with constants of its own set.
     */
    public final static int Time = 0, Moves = 1, Matching = 2;
    public final static int Gems1 = 1, Gems2 = 2, Gems3 = 3, Gems4 = 4,
            Gems5 = 5;
    public final static int Treasures = 1;
    public final static int BackStones = 0;
    /**
     * Codes for cells holding a gem are a family base plus the gem number Gems1 to Gems5. For
     * example, BackStoneGem3 is 10 + 3 = 13 and BackStoneGem3HalfIce is 30 + 3 = 33. A new family
     * needs its own free block of ten.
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
    /**
     * 19 and 29 fall outside every base + 1 to 5 range (11 to 15, 21 to 25), so they clash with no
     * gem-bearing code.
     */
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
     * Both stay below SimpleGem = 100, like all the cell codes above.
     */
    public final static int Blank = 98, Nothing = 99;
    /**
     * Gem kinds are whole hundreds from 100 to 800. They are all distinct and all above every cell
     * code, Blank and Nothing, so a value of 100 or more is never a cell code.
     */
    public final static int SimpleGem = 100;
    public final static int VerticalGem = 400;
    public final static int HorizontalGem = 300;
    public final static int BombGem = 200;
    public final static int ColorGem = 500;
    public final static int TimerGems = 600;
    public final static int TreasureType1 = 700, TreasureType2 = 800;

    public static int PotValue;
    public static boolean PotLevel;
    public static boolean BonusLevel;
    private boolean moveshovelpower=false;
    private boolean isshovelRealeased=false;
    /**
     * -100 places each power image outside the 480 by 800 view until it is moved.
     */
    private int moveshovelx=-100, moveshovely=-100;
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
    private Rectangle shovel_rect;
    private Rectangle plus_rect;
    private Rectangle board_rect;
    private Rectangle truck_rect;
    private Rectangle egg_rect;
    private Rectangle dog_rect;
    private boolean isBoxClicked;

    public static boolean Match5,Match3,Match4;
    public static boolean Match4Level;

    public static boolean isGameSummaryPage = false, isLevelCompleteScreen = false,
            isLevelFailedScreen = false;
private  Rectangle des;
    private Rectangle src;
    private MyGame game;
    private int alpha;

    private OrthographicCamera camera;
    private ShapeRenderer sr;
    private int p = 0;
    private Gems gems;

    private float t1;
int timeLeft=0;
int newx = 0, newy;

    private GirlSprite girlSprite;

    private int score = 0;
    private boolean isReset = false;

    public static boolean noMoreMatch = false;
    public static boolean showFinalTryText = false;
    public static boolean showMovesBonusText = false;


    private boolean settingpage = false;

    public static boolean isRearrangementDone = false;

    public static float xspeed;
    private boolean Decrement=true;
    private float decrement = 0;

    private LevelFailSprite levelFailSprite;

    public static boolean noMoreMatchText;

    private static SpriteAccessor spriteAccessor;
    private Fade fade;

    private LevelComplete lco, levelComplete;
    private LevelFailed lfo;
    private BackPress bpo;
    public static Rectangle rectangle;
private Drawtext dt =new Drawtext();

    private boolean isBackButtonActive = false;

    private static AlertTimeMode alertTimeMode;

    private int powerAniFrame, powerAniFramecounter;
    private int powerind;
    private float powerHeight;

    private static ArrayList<ChamkShow> chamaktoshow;
    private static ArrayList<Boolean> showChamk;

    private boolean isPowerActive[] = new boolean[5];
    TextureRegion symbol[] = new TextureRegion[5];
    private Vect2 powerFinal = new Vect2(0.0f, 0.0f);

    private static TweenAnimation dialogTween;
    private static ScaleAnimation fontAnimation;
    private ParticleEffectPool IceEffectPool;
    private ParticleEffectPool IceMeltPool;
    private com.badlogic.gdx.utils.Array<ParticleEffectPool.PooledEffect> Iceeffects = new com.badlogic.gdx.utils.Array<ParticleEffectPool.PooledEffect>();
    private com.badlogic.gdx.utils.Array<ParticleEffectPool.PooledEffect> IceMelts = new com.badlogic.gdx.utils.Array<ParticleEffectPool.PooledEffect>();
    private static TweenManager tweenManager;
    private TweenManager manager;

    private int speedyf = 10;
    private int speedxf = 10;

    private static int count = 0;
    private int downX, downY, upX, upY;
    private boolean dogsound;

    private boolean eggsound;
    private boolean plussound;
    private boolean shovelsound;
    private boolean trucksound;
    private int inplusmucol;
    private int inplusmurow;
    private int inshovelmurow;
    private int inshovelmucol;


    	private Rectangle pauserect;

    private int mAniFrame;
    private ScaleAnimation ScaleAnimation[];
    private boolean finalTry;
    private int intruckmucol;
    private int indogmucol;
    private int intruckmurow;
    private int indogmurow;

    private Bullet tempBullet;
    private Bullet timerBullet;
    private ColorGem tempColorGem;
    private int tempRow;
    private int tempCol;

    TextureRegion[] colorbomb = new TextureRegion[8];
    TextureRegion[] textTimer = new TextureRegion[8];

    public static boolean CurrentGameScreen;
    public static boolean isTimeStart;
    public static boolean canDetectTouch;
    public static boolean canFinalTry;
    public static int blockReArranged;
    public static Music gsbgm;
    private static GameMatrix gm;
    private Sprite groundSprite;

    private ParticleEffect progress;
    private boolean strteffect;
    public static ScaleAnimation coinAnimation;
	private int magicFramecounter;
   public static TextureRegion play;
    private boolean canMovePowerImage;
    private int rotationss;
    private float rotation;


    // Sets up the coin, font and general scale animations.
    private void movetopos() {

      coinAnimation =new ScaleAnimation(0.03f,0.03f,0.8f,0.8f);
       fontAnimation =new ScaleAnimation(0.001f,0.001f,0.9f,0.8f);
       // The field has the same name as its type. In expressions the simple name ScaleAnimation
       // resolves to this array, so static members of the class cannot be reached by that name
       // here.
       ScaleAnimation=new ScaleAnimation[2];

        for (int i = 0; i < ScaleAnimation.length; i++) {
            ScaleAnimation[i] = new ScaleAnimation(0.004f, 0.004f, 0.9f, 0.9f);
        }
    }

    /**
     * Sets nothing. game, camera and every other field assigned in the other constructor stay
     * null. Only field initializers run.
     */
    public GameScreen() {
    }

    public GameScreen(MyGame game) {
        this.game = game;
        gsbgm = Assets.gameMusic;
        gems = new Gems();

        // World size is 480 by 800 units, so (240, 400) used for snow is its center. These are
        // static, so every reader sees the last screen's values.
        screenW = 480.0f;
        screenH = 800.0f;

        camera = new OrthographicCamera();
        // false keeps y pointing up with the origin at bottom-left. A y of -10, as in rectangle
        // below, lies 10 units under the bottom edge.
        camera.setToOrtho(false, screenW, screenH);

        levelComplete = new LevelComplete();

        getTextureforRegion();

        initializeTreasures();

        gm = new GameMatrix( );

        lco=new LevelComplete();
lfo=new LevelFailed();
        bpo=new BackPress();
        sr = new ShapeRenderer();
        CurrentGameScreen = true;
        groundSprite = new Sprite(Assets.Ground);

        // These effects are static on ProjectileMotion, so each new GameScreen replaces them for
        // every user. The second path is the folder the effect's images are read from.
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
        // Keeps at most 100 idle effects for reuse. obtain still creates a new effect when none is
        // free, so more than 100 can be live at once.
        IceEffectPool = new ParticleEffectPool(IceEffect, 1, 100);


        ParticleEffect IceEffect1 = new ParticleEffect();
        IceEffect1.load(Gdx.files.internal("data/particles/circle5"), Gdx.files.internal("data/particles"));
        IceMeltPool = new ParticleEffectPool(IceEffect1, 1, 100);

// Static lists, replaced with empty ones each time a GameScreen is built.
chamaktoshow = new ArrayList<ChamkShow>();

        showChamk = new ArrayList<Boolean>();

        dialogTween = new TweenAnimation();
        tweenManager = new TweenManager();
        // The accessor registry is global and keyed by class, so every Tween on a Sprite uses this
        // accessor. Each new GameScreen registers it again.
        Tween.registerAccessor(Sprite.class, new SpriteAccessor());
        spriteAccessor = new SpriteAccessor();

        fade = new Fade(70, "fadein");

        play =new TextureRegion(Assets.play);

        progress = new ParticleEffect();
        // Loaded but not started here, unlike the effects above.
        progress.load(Gdx.files.internal("data/particles/progress"), Gdx.files.internal("data/particles"));

        stepSize = 1;

        snow = new ParticleEffect();

        snow.load(Gdx.files.internal("data/particles/snow"), Gdx.files.internal("data/particles"));

        snow.start();
        snow.setPosition(240, 400);
        movetopos();
        resetGameLevel();
    }
    private ParticleEffect snow;

    private void getTextureforRegion() {
        backgroundSplit = Assets.background.getTexture();
        // The filter is set on the shared Texture, so every region of that texture draws with
        // linear filtering, which smooths it when scaled.
        backgroundSplit.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

    }

}
