/*
 * Loads and hands out the game's textures, atlas regions, fonts, sounds and music through one
 * shared libGDX AssetManager held in static fields. The order is: construct Assets to set the
 * manager, call loadAll to queue every file, let the manager finish loading, then call getAll to
 * copy each loaded asset into its static field. libGDX's AssetManager.get throws if an asset has
 * not finished loading, so getAll before loading completes fails. After getAll, any class can read
 * the public static fields directly. DisposeMenu releases the textures behind the menu regions.
 */
package controller;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * All state is static, so every instance and caller shares the same manager and asset fields; the
 * constructor only replaces the shared manager.
 */
public class Assets {

	/**
	 * Each region is a named area of an atlas texture page, filled by the get methods; until
	 * getAll runs, every one of these is null.
	 */
	public static TextureRegion homebg, playButton, homeButtons[],
			backStone, resetgame, hor, ver, pause, next, sound[], paused,
			tick, magiccircle, lf0, lf1, lf2, ministar, steel, d, chamak0,
			chamak1, finaltry, nomore, lc0, lc1, lc2, alert0, alert1,
			transparent, retry, aboutbg, header, b0, b1, b2, chain0, chain1,
			ice0, ice1, coin, homes, blue, stone0, stone1, aboutbgPixmap, leaf,
			background, blank, cross, yes, no, timebonus, movesbonus,
			goalalert, header1, bucketRegion, bucketRegion1, trans, ls, lock,
			unlock;

	public static Texture bucketTexture, bucketTexture1, play, backButton, clock;
	public static Texture pow_0, pow_1, pow_2, pow_3, pow_4;

	/**
	 * Short effects loaded as Sound, which libGDX keeps in memory, so they can be played many
	 * times at once.
	 */
	public static Sound breaka, button_click, coinsound, complete, fall,
			connect_1, connect_9_6, connect_2, count, crosssound, daoshu, dis,
			effect, expodetype, falldown, lowerTime, match, ring, special,
			star_award, thunder, win, levelfailed;

	/**
	 * Music is streamed rather than held in memory, which is why only the two long background
	 * tracks use it.
	 */
	public static Music menuMusic, gameMusic;

	/**
	 * Set only by the constructor; loadAll and getAll dereference it, so calling them before an
	 * Assets is constructed throws NullPointerException.
	 */
	public static AssetManager manager;

	public static TextureAtlas menuAtlas, levelpage, gameatlas;
	/**
	 * Filled by getLevelManager with seven regions; index i holds the atlas region "map" numbered
	 * i + 1.
	 */
	public static TextureRegion[] map;

	/**
	 * All three fonts are built directly from their files in getMenuManager rather than taken from
	 * the manager.
	 */
	public static BitmapFont font;
	public static BitmapFont font1;
	public static BitmapFont font2;

	public static Texture levelSprite, cloud, girltTexture,
			Ground;

	/**
	 * Storing into a static field means a second construction redirects every later load and get
	 * to the new manager.
	 */
	public Assets(AssetManager assetmanager) {
		manager = assetmanager;
	}

	/**
	 * Only queues work: AssetManager.load records what to load, and nothing is available until the
	 * manager has finished loading.
	 */
	public static void loadAll() {
		// Clears the three atlas fields first, so code reading them between this call and getAll
		// sees null rather than an earlier atlas.
		relaseResources();
		LoadSoundManager();
		LoadGameManager();
		LoadLevelManager();
		LoadMenuManager();
		LoadTransparentManager();
	}

	/**
	 * Queues the five pow_ textures that getTransparentManager later fetches by the same paths.
	 */
	private static void LoadTransparentManager() {
		manager.load("data/transparent/pow_0.png", Texture.class);
		manager.load("data/transparent/pow_1.png", Texture.class);
		manager.load("data/transparent/pow_2.png", Texture.class);
		manager.load("data/transparent/pow_3.png", Texture.class);
		manager.load("data/transparent/pow_4.png", Texture.class);
	}

	/**
	 * Requires every file queued by loadAll to be fully loaded; the order of these calls does not
	 * matter because each only reads from the manager.
	 */
	public static void getAll() {
		getGameManager();
		getLevelManager();
		getManagerSound();
		getMenuManager();
		getTransparentManager();
	}

	/**
	 * Each path and class here must match the load call exactly, since the manager looks assets up
	 * by file name and type.
	 */
	private static void getTransparentManager() {
		pow_0 = manager.get("data/transparent/pow_0.png", Texture.class);
		pow_1 = manager.get("data/transparent/pow_1.png", Texture.class);
		pow_2 = manager.get("data/transparent/pow_2.png", Texture.class);
		pow_3 = manager.get("data/transparent/pow_3.png", Texture.class);
		pow_4 = manager.get("data/transparent/pow_4.png", Texture.class);

	}

	/**
	 * Each file queued here must be fetched in getManagerSound with the same path and the same
	 * class: a path loaded as Sound cannot be fetched as Music.
	 */
	private static void LoadSoundManager() {

		manager.load("data/sounds/breaka.mp3", Sound.class);
		manager.load("data/sounds/button_click.mp3", Sound.class);
		manager.load("data/sounds/coin.mp3", Sound.class);
		manager.load("data/sounds/complete.mp3", Sound.class);
		manager.load("data/sounds/connect_1.mp3", Sound.class);
		manager.load("data/sounds/connect_2.mp3", Sound.class);
		manager.load("data/sounds/connect_9_6.mp3", Sound.class);
		manager.load("data/sounds/count.mp3", Sound.class);
		manager.load("data/sounds/cross.mp3", Sound.class);
		manager.load("data/sounds/daoshu.mp3", Sound.class);
		manager.load("data/sounds/dis.mp3", Sound.class);
		manager.load("data/sounds/effect.mp3", Sound.class);
		manager.load("data/sounds/expodetype.mp3", Sound.class);
		manager.load("data/sounds/fall.mp3", Sound.class);
		manager.load("data/sounds/falldown.mp3", Sound.class);
		manager.load("data/sounds/lowerTime.mp3", Sound.class);
		manager.load("data/sounds/match.mp3", Sound.class);
		manager.load("data/sounds/ring.mp3", Sound.class);
		manager.load("data/sounds/special.mp3", Sound.class);
		manager.load("data/sounds/star_award.mp3", Sound.class);
		manager.load("data/sounds/thunder.mp3", Sound.class);
		manager.load("data/sounds/win.mp3", Sound.class);
		manager.load("data/sounds/levelfailed.mp3", Sound.class);
		// These two go in as Music so they stream; every earlier entry in this method is a Sound.
		manager.load("data/sounds/menusound.mp3", Music.class);
		manager.load("data/sounds/bgm.mp3", Music.class);

	}

	/**
	 * The field names do not always follow the file names: coin.mp3 goes to coinsound and
	 * cross.mp3 to crosssound.
	 */
	private static void getManagerSound() {

		breaka = manager.get("data/sounds/breaka.mp3", Sound.class);
		button_click = manager.get("data/sounds/button_click.mp3", Sound.class);
		coinsound = manager.get("data/sounds/coin.mp3", Sound.class);
		complete = manager.get("data/sounds/complete.mp3", Sound.class);
		connect_1 = manager.get("data/sounds/connect_1.mp3", Sound.class);
		connect_2 = manager.get("data/sounds/connect_2.mp3", Sound.class);
		connect_9_6 = manager.get("data/sounds/connect_9_6.mp3", Sound.class);
		count = manager.get("data/sounds/count.mp3", Sound.class);
		crosssound = manager.get("data/sounds/cross.mp3", Sound.class);
		daoshu = manager.get("data/sounds/daoshu.mp3", Sound.class);
		dis = manager.get("data/sounds/dis.mp3", Sound.class);
		effect = manager.get("data/sounds/effect.mp3", Sound.class);
		expodetype = manager.get("data/sounds/expodetype.mp3", Sound.class);
		fall = manager.get("data/sounds/fall.mp3", Sound.class);
		falldown = manager.get("data/sounds/falldown.mp3", Sound.class);
		lowerTime = manager.get("data/sounds/lowerTime.mp3", Sound.class);
		match = manager.get("data/sounds/match.mp3", Sound.class);
		ring = manager.get("data/sounds/ring.mp3", Sound.class);
		special = manager.get("data/sounds/special.mp3", Sound.class);
		star_award = manager.get("data/sounds/star_award.mp3", Sound.class);
		thunder = manager.get("data/sounds/thunder.mp3", Sound.class);
		win = manager.get("data/sounds/win.mp3", Sound.class);

		levelfailed = manager
				.get("data/sounds/levelfailed.mp3", Sound.class);

		// menusound.mp3 becomes menuMusic and bgm.mp3 becomes gameMusic.
		menuMusic = manager.get("data/sounds/menusound.mp3", Music.class);
		gameMusic = manager.get("data/sounds/bgm.mp3", Music.class);

	}

	/**
	 * Only sets the atlas fields to null; it disposes nothing and does not touch the manager.
	 */
	private static void relaseResources() {

		menuAtlas = null;
		levelpage = null;
		gameatlas = null;
	}

	/**
	 * Queues the three .fnt files in the manager as well, though getMenuManager builds its fonts
	 * from the files directly.
	 */
	private static void LoadMenuManager() {

		manager.load("data/menu/menu_images.pack", TextureAtlas.class);
		manager.load("data/font/font.fnt", BitmapFont.class);
		manager.load("data/font/font1.fnt", BitmapFont.class);
		manager.load("data/font/font2.fnt", BitmapFont.class);
		manager.load("data/game/next_2.png", Texture.class);
	}

	/**
	 * Needs loadAll's menu queue loaded first; the atlas comes from the manager, while the fonts
	 * below are created here.
	 */
	private static void getMenuManager() {

		// backButton holds the texture next_2.png, queued by LoadMenuManager even though it lives
		// in the game folder.
		backButton = manager.get("data/game/next_2.png", Texture.class);

		menuAtlas = manager.get("data/menu/menu_images.pack",
				TextureAtlas.class);

		homebg = menuAtlas.findRegion("homebg");
		// The filter is set on the texture page, not on the region, so every region on the same
		// page gets linear filtering. If findRegion finds no region with that name it returns
		// null, and getTexture then throws NullPointerException.
		homebg.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);

		// aboutbg and homebg both point at the same "homebg" region.
		aboutbg = menuAtlas.findRegion("homebg");
		aboutbg.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);

		playButton = menuAtlas.findRegion("play");
		playButton.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);

		trans = menuAtlas.findRegion("trans");
		trans.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		// The array sizes fix the valid indices: homeButtons takes home 0 to 3 and sound takes
		// sound 0 and 1. Adding a frame means growing the array as well.
		homeButtons = new TextureRegion[4];
		sound = new TextureRegion[2];

		homeButtons[0] = menuAtlas.findRegion("home", 0);
		homeButtons[0].getTexture().setFilter(Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear);

		homeButtons[1] = menuAtlas.findRegion("home", 1);
		homeButtons[1].getTexture().setFilter(Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear);

		homeButtons[2] = menuAtlas.findRegion("home", 2);
		homeButtons[2].getTexture().setFilter(Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear);

		homeButtons[3] = menuAtlas.findRegion("home", 3);
		homeButtons[3].getTexture().setFilter(Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear);

		resetgame = menuAtlas.findRegion("resetgame");
		resetgame.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);

		sound[0] = menuAtlas.findRegion("sound", 0);
		sound[0].getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);

		sound[1] = menuAtlas.findRegion("sound", 1);
		sound[1].getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);

		// A new BitmapFont is created here from the .fnt and .png pair, so this object, not the
		// manager, owns its texture; calling getAll again creates new fonts and replaces these
		// references.
		font = new BitmapFont(Gdx.files.internal("data/font/font.fnt"),
				Gdx.files.internal("data/font/font.png"), false);
		// Linear filtering on the glyph texture smooths text when it is drawn scaled.
		font.getRegion().getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);

		font1 = new BitmapFont(Gdx.files.internal("data/font/font1.fnt"),
				Gdx.files.internal("data/font/font1.png"), false);
		font1.getRegion().getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);

		font2 = new BitmapFont(Gdx.files.internal("data/font/font2.fnt"),
				Gdx.files.internal("data/font/font2.png"), false);
		font2.getRegion().getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);

	}

	/**
	 * Disposes the texture behind each menu region, in place, through the region; after this, none
	 * of these regions, nor any others on the same page, may be drawn. Regions that share a page
	 * share one texture object, so several of these calls reach the same texture.
	 */
	public static void DisposeMenu() {

		homebg.getTexture().dispose();
		aboutbg.getTexture().dispose();
		playButton.getTexture().dispose();
		trans.getTexture().dispose();
		homeButtons[0].getTexture().dispose();
		homeButtons[1].getTexture().dispose();
		homeButtons[2].getTexture().dispose();
		homeButtons[3].getTexture().dispose();
		resetgame.getTexture().dispose();
		sound[0].getTexture().dispose();
		sound[1].getTexture().dispose();

	}

	/**
	 * Queues the level atlas and two level textures; getLevelManager fetches the two textures from
	 * the manager but builds the atlas itself.
	 */
	private static void LoadLevelManager() {
		manager.load("data/level/levelpage.pack", TextureAtlas.class);
		manager.load("data/level/levelsprite.png", Texture.class);
		manager.load("data/level/cloud1.png", Texture.class);
	}

	/**
	 * Requires LoadLevelManager's files to be loaded, because levelSprite and cloud come from the
	 * manager.
	 */
	private static void getLevelManager() {

		levelSprite = manager.get("data/level/levelsprite.png", Texture.class);
		levelSprite.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		cloud = manager.get("data/level/cloud1.png", Texture.class);
		cloud.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		// Built straight from the pack file with new TextureAtlas, so this levelpage and its
		// textures belong to this field, separate from the atlas the manager loaded at the same
		// path, and each call to getAll creates another.
		levelpage = new TextureAtlas(Gdx.files.internal("data/level/levelpage.pack"));

		// Array length 7 fixes the valid indices at 0 to 6; adding a map means growing the array
		// and adding a findRegion call.
		map = new TextureRegion[7];

		// The array index is one less than the atlas index: map[0] is region "map" 1, and map[6]
		// is "map" 7.
		map[0] = levelpage.findRegion("map", 1);
		map[0].getTexture().setFilter(Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear);

		map[1] = levelpage.findRegion("map", 2);
		map[1].getTexture().setFilter(Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear);

		map[2] = levelpage.findRegion("map", 3);
		map[2].getTexture().setFilter(Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear);

		map[3] = levelpage.findRegion("map", 4);
		map[3].getTexture().setFilter(Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear);

		map[4] = levelpage.findRegion("map", 5);
		map[4].getTexture().setFilter(Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear);

		map[5] = levelpage.findRegion("map", 6);
		map[5].getTexture().setFilter(Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear);

		map[6] = levelpage.findRegion("map", 7);
		map[6].getTexture().setFilter(Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear);

		ls = levelpage.findRegion("ls");
		ls.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		lock = levelpage.findRegion("lock");
		lock.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		unlock = levelpage.findRegion("unlock");
		unlock.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		// leaf holds the atlas region named "cloud", not one named "leaf"; the separate cloud
		// field is the cloud1.png texture.
		leaf = levelpage.findRegion("cloud");
		leaf.getTexture()
				.setFilter(TextureFilter.Linear, TextureFilter.Linear);

	}

	/**
	 * Queues the game atlas plus five textures, including playalert.png from the menu folder and
	 * the ground image from the BodyLoader folder.
	 */
	private static void LoadGameManager() {

		manager.load("data/game/gamepage.pack", TextureAtlas.class);
		manager.load("data/menu/playalert.png", Texture.class);
		manager.load("data/BodyLoader/groundImage.png", Texture.class);
		manager.load("data/game/bucket.png", Texture.class);
		manager.load("data/game/bucket2.png", Texture.class);
		manager.load("data/game/clock_sample.png", Texture.class);

	}

	/**
	 * Requires LoadGameManager's files to be loaded; every region below comes from the one
	 * gamepage atlas, so they share its page textures and filters.
	 */
	private static void getGameManager() {

		bucketTexture = manager.get("data/game/bucket.png", Texture.class);
		// Wraps the whole bucket texture as a region so it can be drawn wherever a TextureRegion
		// is expected; bucketRegion1 does the same for bucket2.png.
		bucketRegion = new TextureRegion(bucketTexture);

		bucketTexture1 = manager.get("data/game/bucket2.png", Texture.class);

		clock = manager.get("data/game/clock_sample.png", Texture.class);
		clock.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		bucketRegion1 = new TextureRegion(bucketTexture1);

		play = manager.get("data/menu/playalert.png", Texture.class);
		play.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		// Assigned only here, so every gameatlas.findRegion call below depends on this line
		// running first.
		gameatlas = manager.get("data/game/gamepage.pack", TextureAtlas.class);

		ministar = gameatlas.findRegion("ministar");
		ministar.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);

		Ground = manager.get("data/BodyLoader/groundImage.png", Texture.class);
		Ground.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		paused = gameatlas.findRegion("paused");
		paused.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);

		homes = gameatlas.findRegion("home");
		homes.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		retry = gameatlas.findRegion("retry");
		retry.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		transparent = gameatlas.findRegion("transparent");
		transparent.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);

		alert0 = gameatlas.findRegion("alert", 0);
		alert0.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		alert1 = gameatlas.findRegion("alert", 1);
		alert1.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		next = gameatlas.findRegion("next");
		next.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		coin = gameatlas.findRegion("coin");
		coin.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		blue = gameatlas.findRegion("blue");
		blue.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		backStone = gameatlas.findRegion("backStone");
		backStone.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);

		stone0 = gameatlas.findRegion("stone", 0);
		stone0.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		stone1 = gameatlas.findRegion("stone", 1);
		stone1.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		ice0 = gameatlas.findRegion("ice", 0);
		ice0.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		ice1 = gameatlas.findRegion("ice", 1);
		ice1.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		blank = gameatlas.findRegion("blank");
		blank.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		cross = gameatlas.findRegion("cross");
		cross.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		yes = gameatlas.findRegion("yes");
		yes.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		no = gameatlas.findRegion("no");
		no.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		background = gameatlas.findRegion("background");
		background.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);

		// header holds the region whose atlas name is "headerupppr"; a change of that name in the
		// pack must be matched here.
		header = gameatlas.findRegion("headerupppr");
		header.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		header1 = gameatlas.findRegion("header1");
		header1.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);

		// Numbered regions such as b 0 to 2, lc 0 to 2 and lf 0 to 2 each go to a separate field
		// rather than an array, so a new frame needs a new field and a new lookup.
		b0 = gameatlas.findRegion("b", 0);
		b0.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		b1 = gameatlas.findRegion("b", 1);
		b1.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		b2 = gameatlas.findRegion("b", 2);
		b2.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		chain0 = gameatlas.findRegion("chain", 0);
		chain0.getTexture()
				.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		chain1 = gameatlas.findRegion("chain", 1);
		chain1.getTexture()
				.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		steel = gameatlas.findRegion("steel");
		steel.getTexture()
				.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		d = gameatlas.findRegion("d");
		d.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		chamak0 = gameatlas.findRegion("chamak", 0);
		chamak0.getTexture()
				.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		chamak1 = gameatlas.findRegion("chamak", 1);
		chamak1.getTexture()
				.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		lc0 = gameatlas.findRegion("lc", 0);
		lc0.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		lc1 = gameatlas.findRegion("lc", 1);
		lc1.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		lc2 = gameatlas.findRegion("lc", 2);
		lc2.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		lf0 = gameatlas.findRegion("lf", 0);
		lf0.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		lf1 = gameatlas.findRegion("lf", 1);
		lf1.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		lf2 = gameatlas.findRegion("lf", 2);
		lf2.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		tick = gameatlas.findRegion("tick");
		tick.getTexture()
				.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		magiccircle = gameatlas.findRegion("magiccircle");
		magiccircle.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);

		pause = gameatlas.findRegion("pause");
		pause.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		hor = gameatlas.findRegion("hor");
		hor.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		ver = gameatlas.findRegion("ver");
		ver.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		coin = gameatlas.findRegion("coin");
		coin.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		goalalert = gameatlas.findRegion("goalalert");
		goalalert.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);

		movesbonus = gameatlas.findRegion("movesbonus");
		movesbonus.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);

		timebonus = gameatlas.findRegion("timebonus");
		timebonus.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);

		nomore = gameatlas.findRegion("nomore");
		nomore.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);

		finaltry = gameatlas.findRegion("finaltry");
		finaltry.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);

	}

}
