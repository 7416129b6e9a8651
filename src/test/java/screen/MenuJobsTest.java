/*
 * Drives the main menu through GameDriver taps, drags and keys: Play, the settings toggles and
 * reset, help and about scrolling, and the exit dialog. Each test opens a fresh menu with every
 * dialog closed, sound off and music on. Private Menu_Screen flags are read by reflection on the
 * game thread. The exit test replaces Gdx.app and Gdx.net with recording proxies and puts the
 * originals back in a finally block.
 */
package screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static screen.GameDriver.*;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Net;
import com.cytatro.frozeniceajewelskingdom.MyGame;

import controller.Defaultdata;

public class MenuJobsTest {
	private MyGame game;
	private Menu_Screen menu;

	@Before
	public void openMenu() {
		game = start();
		gl(() -> {
			// Dialog and back-press flags are static and would carry over from the previous test.
			Menu_Screen.exitscreen = Menu_Screen.bak = MyGame.BackButtonPressed = false;
			Menu_Screen.Sound = false;
			Menu_Screen.Music = true;
			game.setScreen(menu = new Menu_Screen(game));
		});
	}

	private Object field(String name) throws Exception {
		Field field = Menu_Screen.class.getDeclaredField(name);
		field.setAccessible(true);
		// Reads the field on the game thread, between frames.
		return gl(() -> field.get(menu));
	}

	@Test
	public void playBurstsStarsFadesOutAndOpensTheLevelMapWithTheMenuMusicLooping() {
		assertTrue(gl(() -> Menu_Screen.bgm.isPlaying() && Menu_Screen.bgm.isLooping()));
		tap(240, 300);
		// Twenty frames after Play the menu is still showing; the map opens only later.
		frames(20);
		assertSame(menu, game.getScreen());
		waitFor(() -> game.getScreen() instanceof LevelScreen, 10);
		assertTrue(gl(() -> Menu_Screen.bgm.isPlaying()));
	}

	@Test
	public void settingsTogglesSwitchAtOnceAreSavedAndReadAtTheNextStart() throws Exception {
		// Opens settings; the next two taps flip Sound and then Music.
		tap(214, 60);
		assertTrue((boolean) field("settingscreen"));
		tap(375, 348);
		tap(375, 407);
		assertTrue(Menu_Screen.Sound);
		assertFalse(Menu_Screen.Music || gl(() -> Menu_Screen.bgm.isPlaying()));
		// Sets the opposite values in memory, so getSound() can show the saved ones only by
		// reading them back.
		gl(() -> { Menu_Screen.Sound = false; Menu_Screen.Music = true; MyGame.getSound(); });
		assertTrue(Menu_Screen.Sound && !Menu_Screen.Music);
		tap(375, 348);
		tap(375, 407);
		assertTrue(gl(() -> Menu_Screen.bgm.isPlaying()));
		gl(() -> { Menu_Screen.Sound = true; Menu_Screen.Music = false; MyGame.getSound(); });
		assertTrue(!Menu_Screen.Sound && Menu_Screen.Music);
	}

	// A start with Music saved off leaves the freshly loaded track unlooped until Settings turns it on.
	@Test
	public void musicTurnedOnInSettingsLoops() {
		gl(() -> {
			Menu_Screen.bgm.stop();
			Menu_Screen.bgm.setLooping(false);
			Menu_Screen.Music = false;
			game.setScreen(menu = new Menu_Screen(game));
		});
		tap(214, 60);
		tap(375, 407);
		assertTrue(gl(() -> Menu_Screen.bgm.isPlaying() && Menu_Screen.bgm.isLooping()));
	}

	@Test
	public void resetRelocksTheLevelsAndClearsTheStoredStarsAndHighScores() {
		gl(() -> {
			MyGame.gameLevel = 5;
			MyGame.starArray[0] = 3;
			MyGame.highscoreArray[0] = 99999;
			GameScreen.levelno = 1;
			MyGame.saveState();
		});
		tap(214, 60);
		tap(375, 469);
		assertEquals(0, MyGame.gameLevel);
		// A default of -1 makes a missing key fail the check.
		assertEquals(0, (int) gl(() -> Gdx.app.getPreferences("My_state").getInteger("GameLevel", -1)));
		// Stars and high scores are checked in memory, then again after getState() reloads them
		// from storage.
		for (int pass = 0; pass < 2; pass++) {
			assertEquals(0, MyGame.starArray[0]);
			assertEquals(0, MyGame.highscoreArray[0]);
			gl(() -> { MyGame.getState(); });
		}
	}

	@Test
	public void helpScrollsByDragAndTheBackButtonOrBackKeyClosesHelpAndAbout() throws Exception {
		tap(394, 60);
		assertTrue((boolean) field("aboutscreen"));
		// After dragging down and back up, the help text's gap reads 15.
		touchDown(200, 300);
		drag(200, 400);
		drag(200, 500);
		drag(200, 250);
		assertEquals(15, field("InitialGap"));
		touchUp(200, 250);
		// The back button closes the about dialog.
		tap(440, 705);
		assertFalse((boolean) field("aboutscreen"));
		tap(304, 60);
		assertTrue((boolean) field("helpscreen"));
		key(Keys.DEL);
		assertFalse((boolean) field("helpscreen"));
		tap(304, 60);
		gl(() -> { MyGame.BackButtonPressed = true; });
		frames(2);
		assertFalse((boolean) field("helpscreen"));
	}

	@SuppressWarnings("removal")
	@Test
	public void backKeyOpensTheExitDialogWhoseButtonsQuitCloseOrOpenTheLinks() {
		// In call order: each URI opened, each Application.exit, and each System.exit status.
		List<String> calls = new ArrayList<>();
		Application app = Gdx.app;
		Net net = Gdx.net;
		// Only exit is recorded; every other call goes to the real Application.
		Gdx.app = (Application) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { Application.class },
				(proxy, method, args) -> method.getName().equals("exit") ? calls.add("exit") : method.invoke(app, args));
		Gdx.net = (Net) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { Net.class },
				(proxy, method, args) -> method.getName().equals("openURI") ? calls.add("" + args[0]) : method.invoke(net, args));
		// Every permission passes. System.exit is recorded and then refused, so the test JVM keeps
		// running.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission perm) {
			}

			public void checkExit(int status) {
				calls.add("System.exit " + status);
				throw new SecurityException();
			}
		});
		try {
			tap(164, 100);
			tap(75, 100);
			key(Keys.DEL);
			assertTrue(Menu_Screen.exitscreen);
			tap(358, 195);
			assertFalse(Menu_Screen.exitscreen);
			gl(() -> { MyGame.BackButtonPressed = true; });
			frames(2);
			assertTrue(Menu_Screen.exitscreen);
			tap(237, 195);
			assertFalse(Menu_Screen.exitscreen);
			key(Keys.DEL);
			tap(240, 360);
			// The refused exit may surface in the test as an AssertionError, which is swallowed.
			try {
				tap(120, 195);
			} catch (AssertionError refused) {
			}
		} finally {
			// Restores the real objects even if an assertion failed.
			System.setSecurityManager(null);
			Gdx.app = app;
			Gdx.net = net;
		}
		// Expected order: three dialog links, the promo link, then Application.exit followed by
		// System.exit(0).
		assertEquals(Arrays.asList(Defaultdata.defaultUrl, "https://privacy.example/privacy-policy", Defaultdata.RateUrl,
				"https://play.google.com/store/apps/details?id=com.example.promoapp", "exit", "System.exit 0"), calls);
	}
}
