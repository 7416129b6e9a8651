/*
 * Shows a scrollable level-select map made of stacked map images, 130 level markers with lock,
 * unlock and star icons, drifting clouds, a rain particle effect and a pulsing back button. The
 * scroll offset y is a shared static that is added to the y coordinate of every map image and
 * marker; the scroll code keeps it roughly between -getlimit() and 0. Each render call draws the
 * frame, advances any running fling, then installs an input adapter whose touch handlers change y,
 * start flings, open the tapped unlocked level in GameScreen or return to Menu_Screen. In editor
 * mode a tap moves the selected marker and the whole position list is printed as source lines.
 */
package screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.cytatro.frozeniceajewelskingdom.MyGame;

import controller.Assets;
import controller.Cloud;
import controller.Fade;
import controller.LevelSprite;
import controller.ScaleAnimation;

import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

public class LevelScreen implements Screen {
	/**
	 * Number of map images stacked vertically; getlimit derives the scroll range from it.
	 */
	private int noOfimage;
	private MyGame stGame;
	private Texture texture;
	private boolean iseditor;
	/**
	 * Virtual coordinate space of the camera; every touch is scaled into it before use.
	 */
	public static final int SCREEN_WIDTH = 480, SCREEN_HEIGHT = 800;
	/**
	 * Set by an editor tap in touchDown and used in touchUp, but only if the touch was not a drag.
	 */
	private boolean placePending;
	/**
	 * Index into position of the marker the editor moves, kept within 0..position.size() - 1.
	 */
	private int editorLevel;
	private boolean isBackButtonActive = false;
	private ScaleAnimation scaleAnimation2;
	/**
	 * Last touch point in virtual coordinates, written by touchDragged and touchUp.
	 */
	private float lx, ly;

	private TextureRegion backtRegion;

	/**
	 * Built with the same expressions as the back button's draw call in render, including the
	 * region width used in the vertical offset, so the hit area matches the drawn button.
	 */
	private Rectangle backrect;
	/**
	 * False while a touch still counts as a tap. A drag event sets it true, and so does a release
	 * fast enough to fling.
	 */
	private boolean move;
	private Music bgm;

	private Fade fade;

	private OrthographicCamera camera;

	/**
	 * 0 shows the bottom of the map and negative values reveal higher parts. Example: the last
	 * marker at map y 5380 appears at 580 when y is -4800.
	 */
	public static float y;
	private int downX, downY;
	/**
	 * start_up and start_down pick the fling direction; i_vel and d_vel mark its speeding-up and
	 * slowing-down phases.
	 */
	public static boolean start_up;
	public static boolean start_down;
	public static boolean i_vel;
	public static boolean d_vel;
	/**
	 * vel is the release speed a fling climbs to, and acc is its current per-frame step.
	 */
	private float vel;
	private float acc;
	private long time_up, time_down;
	private Date date;
	/**
	 * Angle in degrees of the spinning marker behind the current level.
	 */
	private int rotation;
	public static boolean CurrentLevelSCreen;
	/**
	 * Bottom-left corner of each level marker in map coordinates; index i is level i + 1.
	 */
	public ArrayList<Vector2> position;
	private ParticleEffect rainEffect;
	private LevelSprite levelSprite;
	private ScaleAnimation scaleAnimation[];
	public static Texture cloudone;
	public static Texture cloudtwo;
	public static Texture cloudfour;
	private ArrayList<Cloud> cloudlist;
	private Random r;
	private float move_x[];

	public LevelScreen(final MyGame stGame) {
		this.stGame = stGame;
		editorLevel = 0;
		noOfimage = 7;
		iseditor = false;
		cloudlist = new ArrayList<Cloud>();
		r = new Random();

		backtRegion = new TextureRegion(Assets.backButton);
		scaleAnimation2 = new ScaleAnimation((float) (((Math.random() * 2) + 1) / 1000), (float) (((Math.random() * 2) + 1) / 1000), 0.6f, 0.6f);

		// The vertical offset uses the region width, as in render's draw call, so the rectangle
		// stays aligned with the drawn button.
		backrect = new Rectangle(SCREEN_WIDTH - backtRegion.getRegionWidth() - 10, SCREEN_HEIGHT - backtRegion.getRegionWidth() - 65, backtRegion.getRegionWidth(), backtRegion.getRegionHeight());

		bgm = Assets.menuMusic;
		// The same Menu_Screen.Music flag guards every later bgm.stop() call.
		if (Menu_Screen.Music) {
			bgm.setLooping(true);
			bgm.play();
		}
		fade = new Fade(70, "fadein");
		// Static flag that is true while this screen is active; the switches to the menu or a
		// level clear it first.
		CurrentLevelSCreen = true;
		camera = new OrthographicCamera();
		camera.setToOrtho(false, SCREEN_WIDTH, SCREEN_HEIGHT);
		position = new ArrayList<Vector2>();
		rainEffect = new ParticleEffect();
		rainEffect.load(Gdx.files.internal("data/particles/rain"), Gdx.files.internal("data/particles"));
		levelSprite = new LevelSprite();
		rainEffect.start();

		// All three cloud fields refer to the same texture, so getCloudimage's random choice
		// always yields that image.
		cloudone = Assets.cloud;
		cloudtwo = Assets.cloud;
		cloudfour = Assets.cloud;

		scaleAnimation = new ScaleAnimation[6];
		scaleAnimation[0] = new ScaleAnimation(0.001F, 0.000F, 0.9F, 0.000F);
		scaleAnimation[1] = new ScaleAnimation(0.001F, 0.000F, 0.8F, 0.000F);
		scaleAnimation[2] = new ScaleAnimation(0.001F, 0.000F, 0.7F, 0.000F);
		scaleAnimation[3] = new ScaleAnimation(0.001F, 0.000F, 0.8F, 0.000F);
		scaleAnimation[4] = new ScaleAnimation(0.001F, 0.000F, 0.9F, 0.000F);
		scaleAnimation[5] = new ScaleAnimation(0.001F, 0.000F, 0.7F, 0.000F);

		addPosition();
		move_x = new float[6];
		// Fills cloudlist only after r exists and the cloud textures are set, because each Cloud
		// takes a random texture.
		setValueinCloudList();

	}

	/**
	 * Adds five clouds (i runs 0..4), each with a random texture, x in 0..799, speed in 30..89 and
	 * top in 500..799.
	 */
	private void setValueinCloudList() {
		for (int i = 0; i <= 4; i++) {
			cloudlist.add(new Cloud(getCloudimage(), getCloudx(), getCloudspeedx(), getCloudTop()));
		}

	}

	private float getCloudTop() {
		return r.nextInt(300) + 500;
	}

	private int getCloudspeedx() {

		return r.nextInt(60) + 30;
	}

	/**
	 * Returns 0..299. render uses it for the rain emitter's y, so the emitter jumps to a new
	 * height every frame.
	 */
	private int getPosY() {

		return r.nextInt(300);
	}

	private int getCloudx() {
		return r.nextInt(800);
	}

	/**
	 * Picks one of the three cloud fields with equal chance; the starting value is only a default
	 * for the switch.
	 */
	private Texture getCloudimage() {
		Texture image = cloudone;
		switch (r.nextInt(3)) {
		case 0: {
			image = cloudone;
			break;
		}
		case 1: {
			image = cloudtwo;
			break;
		}
		case 2: {
			image = cloudfour;
			break;
		}

		}
		return image;
	}

	/**
	 * Null entries are skipped, so a removed cloud slot does not break drawing.
	 */
	private void showcloud(SpriteBatch batch) {

		for (int i = 0; i < cloudlist.size(); i++) {
			if (cloudlist.get(i) != null) {
				cloudlist.get(i).drawcloud(batch);
			}

		}
	}

	/**
	 * Adds 130 marker positions in level order. Their y runs far beyond one 800-unit screen, so
	 * render and the hit test add y to them.
	 */
	private void addPosition() {
		position.add(new Vector2(30f, 90f));
		position.add(new Vector2(165f, 90f));
		position.add(new Vector2(290f, 75f));
		position.add(new Vector2(380f, 110f));
		position.add(new Vector2(250f, 150f));
		position.add(new Vector2(120f, 170f));
		position.add(new Vector2(172f, 255f));
		position.add(new Vector2(300f, 330f));
		position.add(new Vector2(195f, 375f));
		position.add(new Vector2(130f, 440f));
		position.add(new Vector2(332f, 452f));
		position.add(new Vector2(415f, 524f));
		position.add(new Vector2(223f, 560f));
		position.add(new Vector2(75f, 560f));
		position.add(new Vector2(50f, 630f));
		position.add(new Vector2(205f, 650f));
		position.add(new Vector2(350f, 635f));
		position.add(new Vector2(378f, 746f));
		position.add(new Vector2(213f, 740f));
		position.add(new Vector2(117f, 757f));
		position.add(new Vector2(195f, 805.5f));
		position.add(new Vector2(245f, 870.5f));
		position.add(new Vector2(123f, 889.5f));
		position.add(new Vector2(50f, 924.5f));
		position.add(new Vector2(175f, 980.5f));
		position.add(new Vector2(287f, 1027f));
		position.add(new Vector2(375f, 1058f));
		position.add(new Vector2(260f, 1100f));
		position.add(new Vector2(146f, 1100f));
		position.add(new Vector2(30f, 1127f));
		position.add(new Vector2(95f, 1175f));
		position.add(new Vector2(220f, 1181f));
		position.add(new Vector2(307f, 1235f));
		position.add(new Vector2(230f, 1325f));
		position.add(new Vector2(307f, 1356f));
		position.add(new Vector2(315f, 1425f));
		position.add(new Vector2(223f, 1482f));
		position.add(new Vector2(150f, 1520f));
		position.add(new Vector2(265f, 1555f));
		position.add(new Vector2(395f, 1585f));
		position.add(new Vector2(425f, 1680f));
		position.add(new Vector2(338f, 1750f));
		position.add(new Vector2(203f, 1748.5f));
		position.add(new Vector2(102f, 1770.5f));
		position.add(new Vector2(290f, 1850.5f));
		position.add(new Vector2(198f, 1875.5f));
		position.add(new Vector2(80f, 1880.5f));
		position.add(new Vector2(8f, 1910.5f));
		position.add(new Vector2(12f, 1998.5f));
		position.add(new Vector2(110f, 1995.5f));
		position.add(new Vector2(248f, 1990f));
		position.add(new Vector2(380f, 1964f));
		position.add(new Vector2(425f, 2087.5f));
		position.add(new Vector2(260f, 2077f));
		position.add(new Vector2(160f, 2117f));
		position.add(new Vector2(84f, 2180f));
		position.add(new Vector2(160f, 2232f));
		position.add(new Vector2(305f, 2237f));
		position.add(new Vector2(378f, 2290f));
		position.add(new Vector2(241f, 2320f));
		position.add(new Vector2(125f, 2357f));
		position.add(new Vector2(82f, 2439.5f));
		position.add(new Vector2(87f, 2540.5f));
		position.add(new Vector2(185f, 2600.5f));
		position.add(new Vector2(321f, 2599.5f));
		position.add(new Vector2(257f, 2685.5f));
		position.add(new Vector2(178f, 2736.5f));
		position.add(new Vector2(83f, 2775.5f));
		position.add(new Vector2(10f, 2837.5f));
		position.add(new Vector2(32f, 2910.5f));
		position.add(new Vector2(130f, 2940.5f));
		position.add(new Vector2(200f, 2900.5f));
		position.add(new Vector2(280f, 2853.5f));
		position.add(new Vector2(390f, 2868.5f));
		position.add(new Vector2(408f, 2950.5f));
		position.add(new Vector2(342f, 3012.5f));
		position.add(new Vector2(217f, 3010.5f));
		position.add(new Vector2(145f, 3070f));
		position.add(new Vector2(95f, 3140f));
		position.add(new Vector2(232f, 3195f));
		position.add(new Vector2(344f, 3163f));
		position.add(new Vector2(339f, 3250f));
		position.add(new Vector2(229f, 3275f));
		position.add(new Vector2(133f, 3320f));
		position.add(new Vector2(28f, 3340f));
		position.add(new Vector2(98f, 3400f));
		position.add(new Vector2(215f, 3425f));
		position.add(new Vector2(388f, 3410f));
		position.add(new Vector2(325f, 3475f));
		position.add(new Vector2(211f, 3530f));
		position.add(new Vector2(95f, 3586f));
		position.add(new Vector2(8f, 3628f));
		position.add(new Vector2(8f, 3702f));
		position.add(new Vector2(105f, 3772f));
		position.add(new Vector2(240f, 3715f));
		position.add(new Vector2(317f, 3631f));
		position.add(new Vector2(425f, 3635f));
		position.add(new Vector2(417f, 3725f));
		position.add(new Vector2(333f, 3760f));
		position.add(new Vector2(350f, 3857.5f));
		position.add(new Vector2(245f, 3902.5f));
		position.add(new Vector2(186f, 3990.5f));
		position.add(new Vector2(369f, 3997.5f));
		position.add(new Vector2(407f, 4101.5f));
		position.add(new Vector2(286f, 4120.5f));
		position.add(new Vector2(162f, 4108.5f));
		position.add(new Vector2(186f, 4191f));
		position.add(new Vector2(322f, 4211.5f));
		position.add(new Vector2(411f, 4270f));
		position.add(new Vector2(299f, 4309f));
		position.add(new Vector2(375f, 4376f));
		position.add(new Vector2(418f, 4460f));
		position.add(new Vector2(312f, 4504f));
		position.add(new Vector2(185f, 4459f));
		position.add(new Vector2(117f, 4527f));
		position.add(new Vector2(216f, 4584f));
		position.add(new Vector2(375f, 4590f));
		position.add(new Vector2(405f, 4685f));
		position.add(new Vector2(271f, 4728.5f));
		position.add(new Vector2(378f, 4772.5f));
		position.add(new Vector2(215f, 4843.5f));
		position.add(new Vector2(326f, 4893f));
		position.add(new Vector2(422f, 4951f));
		position.add(new Vector2(268f, 5011f));
		position.add(new Vector2(406f, 5083f));
		position.add(new Vector2(290f, 5176f));
		position.add(new Vector2(400f, 5240f));
		position.add(new Vector2(296f, 5285f));
		position.add(new Vector2(178f, 5310f));
		position.add(new Vector2(300f, 5380f));

	}

	private void drawStarRating(SpriteBatch batch, float buttonX, float buttonY, int stars) {

		// The stars are centred on buttonX at 19 units apart. Example: 3 stars at x 100 gives t =
		// 72 and stars at 93, 112 and 131. With 0 stars nothing is drawn.
		int t = (int) (buttonX - ((stars * 19) / 2));
		for (int i = 1; i <= stars; i++) {

			// With exactly three stars the middle one sits 5 units higher than the other two.
			if (stars == 3 && i == 2) {
				batch.draw(Assets.ministar, t + 21, buttonY + 55);
			} else
				batch.draw(Assets.ministar, t + 21, buttonY + 50);

			t += 19;
		}

	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		stGame.batch.setProjectionMatrix(camera.combined);
		fade.Update(stGame.batch);
		rainEffect.update(Gdx.graphics.getDeltaTime());
		stGame.batch.begin();

		levelSprite.update(delta);
		scaleAnimation2.update();

		// Image i is drawn at y + i * 800. Example: with y at -1600, image 2 fills the screen from
		// 0.
		for (int i = 0; i < noOfimage; i++)
			stGame.batch.draw(Assets.map[i], 0f, y + i * SCREEN_HEIGHT, SCREEN_WIDTH, SCREEN_HEIGHT);

		// The angle rises one degree per frame and wraps from 361 back to 0, so it stays within
		// 0..360.
		rotation++;

		if (rotation == 361)
			rotation = 0;

		// Clamped so that a gameLevel past the last index (for example 130) still selects marker
		// 129.
		Vector2 current = position.get(Math.min(MyGame.gameLevel, position.size() - 1));
		// The 100 by 100 image starts 25 units left of and below the 50 by 50 marker and turns
		// about its own centre (origin 50, 50), so it spins around the marker's centre.
		stGame.batch.draw(Assets.ls, current.x - 25, current.y + y - 25, 50, 50, 100, 100, 1, 1, rotation);

		// Levels up to gameLevel are unlocked, and only those below it show stars. Once all 130 are
		// done (gameLevel 130) the marker stays on the last one.
		for (int i = 0; i < position.size(); i++) {
			if (i <= MyGame.gameLevel) {
				stGame.batch.draw(Assets.unlock, position.get(i).x, position.get(i).y + y, 50, 50);

				if (i < MyGame.gameLevel) {
					drawStarRating(stGame.batch, position.get(i).x, position.get(i).y + y, MyGame.starArray[i]);
				}

				// Labels for levels 1 to 9 are shifted 25 units right; two- and three-digit labels
				// are shifted 15 units to stay roughly centred.
				Assets.font2.getData().setScale(0.3f);
				if (i < 9) {
					Assets.font2.draw(stGame.batch, "" + (i + 1), 25 + position.get(i).x, position.get(i).y + y);
				} else {
					if (i >= 9 && i < 99) {
						Assets.font2.draw(stGame.batch, "" + (i + 1), 15 + position.get(i).x, position.get(i).y + y);
					} else if (i >= 99 && i < 999) {
						Assets.font2.draw(stGame.batch, "" + (i + 1), 15 + position.get(i).x, position.get(i).y + y);
					}
				}
			} else {
				stGame.batch.draw(Assets.lock, position.get(i).x, position.get(i).y + y, 50, 50);
			}
		}

		levelSprite.render(stGame.batch, current.x, current.y + y);
		// The editor shows the selected marker index at the top centre.
		if (iseditor) {

			Assets.font1.getData().setScale(1);
			Assets.font1.draw(stGame.batch, "" + editorLevel, 240, 735);

		}

		for (int i = 0; i < scaleAnimation.length; i++) {
			scaleAnimation[i].update();
		}

		// The emitter stays at screen centre x (240) with a random y each frame.
		rainEffect.setPosition(240, getPosY());

		rainEffect.draw(stGame.batch);

		showcloud(stGame.batch);

		// Drawn at the backrect position and scaled about the region's centre by the pulse
		// animation.
		stGame.batch
				.draw(backtRegion, SCREEN_WIDTH - backtRegion.getRegionWidth() - 10, SCREEN_HEIGHT - backtRegion.getRegionWidth() - 65, backtRegion.getRegionWidth() / 2, backtRegion.getRegionHeight() / 2,
						backtRegion.getRegionWidth(), backtRegion.getRegionHeight(), scaleAnimation2.getScaleX(), scaleAnimation2.getScaleY(), 0.0f);

		stGame.batch.end();

		// fling scrolling: speed up until the release velocity is reached, then slow down to a stop
		if (start_up) {
			// Each frame acc rises by 1 until it passes vel, then falls by 1 until it goes below
			// 0, and y moves 2 * acc per frame. Example: with vel 3.2, acc runs 1,2,3,4,3,2,1,0
			// and the map moves 32 units in total before the fling stops.
			if (i_vel) {
				acc++;

			}
			if (d_vel) {
				acc--;

			}

			if (acc > vel) {
				i_vel = false;
				d_vel = true;
			}
			if (acc < 0) {
				d_vel = false;
				start_up = false;
				acc = 0;
			}

			// When y has already passed -getlimit(), it snaps to the limit and does not move
			// further.
			if (y > -getlimit()) {
				y = y - SCREEN_HEIGHT * Math.abs((2 * acc) / SCREEN_HEIGHT);
			} else
				y = -getlimit();

		}

		if (start_down) {
			if (i_vel) {
				acc++;

			}
			if (d_vel) {
				acc--;

			}

			if (acc > vel) {
				i_vel = false;
				d_vel = true;
			}
			if (acc < 0) {
				d_vel = false;
				start_down = false;
				acc = 0;
			}

			// The test reduces to y < 0; otherwise y snaps to 0, the bottom of the map.
			if (y + getlimit() < getlimit())
				y = y + SCREEN_HEIGHT * Math.abs((2 * acc) / SCREEN_HEIGHT);
			else
				y = 0;

		}

		// Inactive until show() runs. The shared MyGame.BackButtonPressed flag is cleared before
		// switching, so it triggers only once.
		if (isBackButtonActive && (Gdx.input.isKeyPressed(Input.Keys.BACK) || MyGame.BackButtonPressed)) {
			MyGame.BackButtonPressed = false;
			Menu_Screen.bak = true;
			CurrentLevelSCreen = false;
			stGame.setScreen(new Menu_Screen(stGame));

		}

		// A new adapter replaces the previous one on every frame. Its handlers run between frames
		// and write to this screen's fields, which the next render reads.
		Gdx.input.setInputProcessor(new InputAdapter() {

			@Override
			public boolean keyDown(int keycode) {
				// The DEL key returns to the menu, stopping the music only if the music setting is
				// on.
				if (keycode == Input.Keys.DEL) {

					CurrentLevelSCreen = false;
					if (Menu_Screen.Music) {
						bgm.stop();
					}
					stGame.setScreen(new Menu_Screen(stGame));
				}

				return super.keyDown(keycode);
			}

			@Override
			public boolean touchDragged(int screenX, int screenY,
					int pointer) {
				// Scales device pixels into the 480x800 space and flips y so that 0 is the bottom,
				// with integer truncation. Example: on a 1080x1920 display, a touch at (540, 480)
				// becomes (240, 600).
				screenX = screenX * SCREEN_WIDTH / Gdx.graphics.getWidth();
				screenY = SCREEN_HEIGHT - screenY * SCREEN_HEIGHT / Gdx.graphics.getHeight();

				lx = screenX;
				ly = screenY;
				move = true;

				// Compares against the press point, not the previous event, so once the finger is
				// more than 24 units away every drag event moves y by 7.5. Dragging down lowers y,
				// and dragging up raises it, each only while inside the limits.
				if (ly - downY < -24) {

					if (y > -getlimit())

						y -= 7.5;

				}
				if (ly - downY > 24) {

					if (y + getlimit() < getlimit())

						y += 7.5;

				}

				return false;
			}

			@Override
			public boolean touchDown(int screenX, int screenY, int pointer, int button) {
				screenX = screenX * SCREEN_WIDTH / Gdx.graphics.getWidth();
				screenY = SCREEN_HEIGHT - screenY * SCREEN_HEIGHT / Gdx.graphics.getHeight();
				downY = screenY;
				// The press point is kept for the drag threshold, the release speed and the tap
				// test in touchUp.
				downX = screenX;
				// In editor mode the top-left box raises editorLevel and the top-right box lowers it,
				// both clamped to 0..position.size() - 1. Any other tap marks that the selected level
				// should move.
				if (iseditor) {
					if (new Rectangle(0, SCREEN_HEIGHT - 20, 30, 30).contains(downX, downY)) {
						editorLevel++;
						if (editorLevel >= position.size())
							editorLevel = position.size() - 1;
					} else if (new Rectangle(SCREEN_WIDTH - 20, SCREEN_HEIGHT - 20, 30, 30).contains(downX, downY)) {
						editorLevel--;
						if (editorLevel <= 0)
							editorLevel = 0;
					} else {
						placePending = true;
					}
				}
				// Resetting acc to 0 ends a fling in its slowing phase on the next frame, because
				// acc then drops below 0; a fling still speeding up starts over.
				date = new Date();

				acc = 0;
				time_down = date.getTime();
				// Every touch starts as a tap until a drag or fast release proves otherwise.
				move = false;
				return false;
			}

			// ------------------------touchup section---------------------
			@Override
			public boolean touchUp(int screenX, int screenY, int pointer, int button) {
				screenX = screenX * SCREEN_WIDTH / Gdx.graphics.getWidth();
				screenY = SCREEN_HEIGHT - screenY * SCREEN_HEIGHT / Gdx.graphics.getHeight();
				lx = screenX;
				ly = screenY;

				// Checked first, so a release on the back button never selects a level or edits a
				// marker.
				if (backrect.contains(lx, ly)) {
					stGame.setScreen(new Menu_Screen(stGame));
					return false;
				}

				if (iseditor) {
					// Centres the marker on the touch and converts to map coordinates by
					// subtracting the scroll offset. Example: y -800 and a touch at (200, 400)
					// give the position (175, 1175).
					if (placePending && !move) {
						placePending = false;
						position.get(editorLevel).x = lx - 25;
						position.get(editorLevel).y = -y + ly - 25;
					}

					// Prints every position in the same form as addPosition's lines, so the output
					// can be pasted back into it.
					for (int i = 0; i < position.size(); i++) {
						System.out.println("position.add(new Vector2(" + position.get(i).x + "f," + position.get(i).y + "f));");
					}
					System.out.println("-----------------------------------------------------------------------------------------");
				}

				date = new Date();
				time_up = date.getTime();

				// Speed is 10 times the vertical units moved per millisecond. Example: 200 units
				// in 100 ms gives 20, which is enough to fling.
				vel = 10 * Math.abs((ly - downY) / (time_up - time_down));

				// A release within 5 units of the press point counts as a tap even if drag events
				// fired.
				if (ly - downY <= 5 && ly - downY >= -5) {

					move = false;

				}

				// A fling also needs more than 24 units of travel; its direction follows the sign
				// of the movement.
				if (vel >= 12.5) {

					move = true;

					if (ly - downY < -24) {

						start_up = true;
						i_vel = true;
						start_down = false;
					}

					if (ly - downY > 24) {
						start_down = true;
						start_up = false;
						i_vel = true;
					}
				}
				// The shifted rectangle test is equivalent to asking whether the touch falls
				// inside the marker's drawn 50x50 box at (x, y + offset).
				if (!move) {
					for (int i = 0; i < position.size(); i++) {
						if (new Rectangle(position.get(i).x - 25, position.get(i).y - 25, 50, 50).contains(lx - 25, ly - 25 - y) ) {
							if (!iseditor) {
								// Locked markers ignore taps; GameScreen.levelno is 1-based, so
								// index i opens level i + 1.
								if (i <= MyGame.gameLevel) {

									GameScreen.levelno = i + 1;
									CurrentLevelSCreen = false;
									stGame.setScreen(new GameScreen(stGame));
									if (Menu_Screen.Music) {
										bgm.stop();
									}
									if (!Menu_Screen.Sound) {
										Assets.button_click.stop();
										Assets.button_click.play();
									}

								}
							}

						}

					}
				}

				return false;
			}

		});

	}

	/**
	 * With seven images this is 4800, the offset at which the top image fills the screen.
	 */
	public float getlimit() {
		return (noOfimage - 1) * SCREEN_HEIGHT;
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
		// Back-key handling in render starts only from here.
		setBackButtonActive(true);
	}

	private void setBackButtonActive(boolean isBackButtonActive) {
		// Catching the back key keeps the system from handling it, so render's check can route it
		// to the menu.
		Gdx.input.setCatchBackKey(true);
		this.isBackButtonActive = isBackButtonActive;
	}

	// Each visit to the map builds a new LevelScreen, so this one is never shown again.
	@Override
	public void hide() {
		rainEffect.dispose();
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {

		// bgm refers to the shared Assets.menuMusic object, so this releases that asset itself,
		// along with Assets.levelpage.
		bgm.dispose();
		Assets.levelpage.dispose();

	}
}
