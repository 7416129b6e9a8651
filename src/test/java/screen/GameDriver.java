package screen;

import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.cytatro.frozeniceajewelskingdom.MyGame;

/**
 * Runs the real game, once per test JVM, in its 480x800 desktop window (under xvfb-run), started as
 * the desktop start does: MyGame -> Splash -> LoadScreen -> Menu_Screen. Tests act on it from the
 * GL thread, and touch it through the input processor the current screen installed, with world
 * coordinates (480x800, y up), which equal window pixels with y flipped.
 */
public class GameDriver {
	public static MyGame game;
	private static volatile Throwable crash;

	public static synchronized MyGame start() {
		if (game == null) {
			Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
			config.setWindowedMode(480, 800);
			config.setPreferencesConfig("target/prefs/", FileType.Local);
			game = new MyGame();
			Thread thread = new Thread(() -> new Lwjgl3Application(game, config), "game");
			thread.setDaemon(true);
			thread.setUncaughtExceptionHandler((t, e) -> crash = e);
			thread.start();
			while (Gdx.app == null && crash == null) {
				Thread.yield();
			}
			waitFor(() -> game.getScreen() instanceof Menu_Screen, 60);
		}
		return game;
	}

	/** Runs the call on the GL thread between two frames and returns its result. */
	public static <T> T gl(Callable<T> call) {
		CompletableFuture<T> result = new CompletableFuture<>();
		Gdx.app.postRunnable(() -> {
			try {
				result.complete(call.call());
			} catch (Throwable e) {
				result.completeExceptionally(e);
			}
		});
		try {
			return result.get(30, TimeUnit.SECONDS);
		} catch (Exception e) {
			throw new AssertionError(crash != null ? crash : e.getCause() != null ? e.getCause() : e);
		}
	}

	public static void gl(Runnable run) {
		gl(() -> {
			run.run();
			return null;
		});
	}

	/** Waits until the condition, checked on the GL thread once a frame, holds. */
	public static void waitFor(BooleanSupplier condition, int seconds) {
		long end = System.currentTimeMillis() + seconds * 1000L;
		while (!gl(condition::getAsBoolean)) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out", crash);
			}
		}
	}

	public static void frames(int n) {
		for (int i = 0; i < n; i++) {
			gl(() -> null);
		}
	}

	private static InputProcessor input() {
		return Gdx.input.getInputProcessor();
	}

	public static void touchDown(int x, int y) {
		gl(() -> input().touchDown(x, 800 - y, 0, 0));
		frames(2);
	}

	public static void drag(int x, int y) {
		gl(() -> input().touchDragged(x, 800 - y, 0));
		frames(2);
	}

	public static void touchUp(int x, int y) {
		gl(() -> input().touchUp(x, 800 - y, 0, 0));
		frames(2);
	}

	public static void tap(int x, int y) {
		touchDown(x, y);
		touchUp(x, y);
	}

	/** Opens the level as the level map does, then dismisses its goal panel. */
	public static void openLevel(int level) {
		gl(() -> {
			GameScreen.levelno = level;
			game.setScreen(new GameScreen(game));
		});
		dismissGoal();
	}

	/** Waits until the goal panel is fully in, then taps it away and waits for the board. */
	public static void dismissGoal() {
		waitFor(() -> GameScreen.isGoalScreen && GameScreen.goalScreenX >= 0, 20);
		tap(240, 400);
		waitFor(() -> GameScreen.canDetectTouch, 20);
	}

	/** The centre of a board column / row (rows 8..15, 15 at the bottom). */
	public static int cellX(int col) {
		return 37 + 58 * col;
	}

	public static int cellY(int row) {
		return 215 + 58 * (15 - row);
	}

	/** Drags the gem at (row, col) onto (row2, col2), as a player swaps two gems. */
	public static void dragGem(int row, int col, int row2, int col2) {
		touchDown(cellX(col), cellY(row));
		drag(cellX(col2), cellY(row2));
		drag(cellX(col2), cellY(row2));
		touchUp(cellX(col2), cellY(row2));
	}

	/** Saves what the window shows to target/shots/name.png, for a person to look at. */
	public static void shot(String name) {
		gl(() -> {
			Pixmap pixmap = Pixmap.createFromFrameBuffer(0, 0, 480, 800);
			Pixmap flipped = new Pixmap(480, 800, pixmap.getFormat());
			for (int y = 0; y < 800; y++) {
				flipped.drawPixmap(pixmap, 0, y, 480, 1, 0, 799 - y, 480, 1);
			}
			PixmapIO.writePNG(Gdx.files.local("target/shots/" + name + ".png"), flipped);
			pixmap.dispose();
			flipped.dispose();
		});
	}

	public static void key(int keycode) {
		gl(() -> input().keyDown(keycode));
		frames(2);
	}
}
