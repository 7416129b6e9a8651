package com.cytatro.frozeniceajewelskingdom;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

import screen.GameScreen;
import screen.Menu_Screen;

/**
 * Holds the shared SpriteBatch and, in statics, saved progress and sound settings that screens
 * read and write.
 */
public class MyGame extends Game {
	public SpriteBatch batch;

	public static int TempLevel = 0;
	public static int gameLevel = 0;
	public static int TotalLevel = 130 + TempLevel;
	/**
	 * Sized once at class load from TotalLevel (130). Changing TotalLevel later does not resize
	 * them. Index is level number minus one.
	 */
	public static int[] starArray = new int[TotalLevel];
	public static int[] highscoreArray = new int[TotalLevel];

	public static boolean BackButtonPressed;

	ShaderProgram shader;
	final String VERT, FRAG;

	public MyGame() {
		super();
		VERT = "attribute vec4 a_position;\n" + "attribute vec4 a_color;\n"
				+ "attribute vec2 a_texCoord0;\n"
				+ "uniform mat4 u_projTrans;\n" + " \n" + "varying vec4 vColor;\n"
				+ "varying vec2 vTexCoord;\n" + "void main() {\n" + "\tvColor = a_color;\n"
				+ "\tvTexCoord = a_texCoord0;\n"
				+ "\tgl_Position =  u_projTrans * a_position;\n" + "}";

		FRAG = "#ifdef GL_ES\n" + "#define LOWP lowp\n"
				+ "precision mediump float;\n" + "#else\n" + "#define LOWP \n"
				+ "#endif\n" + "varying LOWP vec4 vColor;\n"
				+ "varying vec2 vTexCoord;\n" + "uniform sampler2D u_texture;\n" + "uniform float bias;\n"
				+ "void main() {\n"
				+ "\tvec4 texColor = texture2D(u_texture, vTexCoord, bias);\n"
				+ "\t\n" + "\tgl_FragColor = texColor * vColor;\n" + "}";

	}

	@Override
	public void create() {
		// Loads saved progress and sound flags into the statics before the first screen is set.
		getState();
		getSound();

		shader = new ShaderProgram(VERT, FRAG);
		if (!shader.isCompiled()) {
			Gdx.app.log("ShaderLessons", "Could not compile shaders: "
					+ shader.getLog());
			Gdx.app.exit();
		}
		this.batch = new SpriteBatch();
		this.setScreen(new Splash(this));
	}

	public static void getSound() {
		Preferences s = Gdx.app.getPreferences("sound");
		if (s.contains("soundvalue")) {
			Menu_Screen.Sound = s.getBoolean("soundvalue");
		}

		Preferences m = Gdx.app.getPreferences("music");
		if (m.contains("musicvalue")) {
			Menu_Screen.Music = m.getBoolean("musicvalue");
		}
	}

	public static void getState() {
		Preferences levelPrefs = Gdx.app.getPreferences("My_state");
		if (levelPrefs.contains("GameLevel")) {
			gameLevel = levelPrefs.getInteger("GameLevel");
		}

		Preferences starPrefs = Gdx.app.getPreferences("My_state1");
		for (int i = 0; i < TotalLevel; i++) {
			// Stored as strings under "sa0".."sa129". Missing keys leave the entry at 0. A
			// non-numeric stored value makes parseInt throw.
			if (starPrefs.contains("sa" + i)) {
				starArray[i] = Integer.parseInt(starPrefs.getString("sa" + i, null));
			}
		}

		Preferences scorePrefs = Gdx.app.getPreferences("My_state2");
		for (int j = 0; j < TotalLevel; j++) {
			if (scorePrefs.contains("hs" + j)) {
				highscoreArray[j] = Integer.parseInt(scorePrefs.getString("hs" + j,
						null));
			}
		}

		Preferences coinPrefs = Gdx.app.getPreferences("My_state3");
		if (coinPrefs.contains("lc")) {
			GameScreen.levelcoin = Integer.parseInt(coinPrefs.getString("lc", null));
		}
	}

	public static void saveSound() {
		Preferences volumePrefSound = Gdx.app.getPreferences("sound");
		volumePrefSound.putBoolean("soundvalue", Menu_Screen.Sound);
		volumePrefSound.flush();

		Preferences volumePrefMusic = Gdx.app.getPreferences("music");
		volumePrefMusic.putBoolean("musicvalue", Menu_Screen.Music);
		volumePrefMusic.flush();
	}

	public static void saveState() {
		// Level complete has already unlocked the next level, so gameLevel (0-based) is at least
		// levelno (1-based): GameLevel keeps its value and every star/score entry up to levelno-1
		// is rewritten from the arrays.
		if (gameLevel >= GameScreen.levelno) {
			Preferences levelPrefs = Gdx.app.getPreferences("My_state");
			levelPrefs.putInteger("GameLevel", gameLevel);

			Preferences starPrefs = Gdx.app.getPreferences("My_state1");
			for (int i = 0; i <= (GameScreen.levelno - 1); i++) {
				starPrefs.putString("sa" + i, String.valueOf(starArray[i]));
			}

			Preferences scorePrefs = Gdx.app.getPreferences("My_state2");
			for (int j = 0; j <= (GameScreen.levelno - 1); j++) {
				scorePrefs.putString("hs" + j, String.valueOf(highscoreArray[j]));
			}

			Preferences coinPrefs = Gdx.app.getPreferences("My_state3");
			coinPrefs.putString("lc", String.valueOf(GameScreen.levelcoin));

			// Nothing is persisted until flush, so all puts happen first.
			levelPrefs.flush();
			starPrefs.flush();
			scorePrefs.flush();
			coinPrefs.flush();
		} else {

			// New furthest level: GameLevel becomes levelno and only that level's entry is
			// written, e.g. levelno 5 writes "sa4" and "hs4".
			Preferences levelPrefs = Gdx.app.getPreferences("My_state");
			levelPrefs.putInteger("GameLevel", GameScreen.levelno);

			Preferences starPrefs = Gdx.app.getPreferences("My_state1");
			starPrefs.putString("sa" + ((GameScreen.levelno) - 1),
					String.valueOf(GameScreen.countStar));

			Preferences scorePrefs = Gdx.app.getPreferences("My_state2");
			scorePrefs.putString("hs" + ((GameScreen.levelno) - 1),
					String.valueOf(GameScreen.levelScore));

			Preferences coinPrefs = Gdx.app.getPreferences("My_state3");
			coinPrefs.putString("lc", String.valueOf(GameScreen.levelcoin));

			levelPrefs.flush();
			starPrefs.flush();
			scorePrefs.flush();
			coinPrefs.flush();

		}
	}
}
