/*
 * Draws the exit confirmation dialog over a full-screen translucent layer and maps a touch to its
 * buttons. Yes quits the app, Rate opens the rating address, and No closes the dialog, and each of
 * these clears Menu_Screen.exitscreen. A tap on the picture area opens a page chosen by
 * Defaultdata.cid and leaves the dialog open.
 */
package screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;

import controller.Assets;
import controller.Defaultdata;

public class Dialogexit {
	private int px, py;

	public Dialogexit() {

	}

	public void drawDialog(SpriteBatch batch) {

		batch.draw(Assets.menuAtlas.findRegion("trans"), 0, 0, 480, 800);
		
		batch.draw(Assets.menuAtlas.findRegion("exit"), 10, 145, 459, 437);

		Assets.font.getData().setScale(0.4f);
		Assets.font.draw(batch, "Do You Want to Exit?", 100, 550);
		Assets.font.getData().setScale(1f);

		batch.draw(Assets.menuAtlas.findRegion("yes"), 65, 170, 110, 51);
		batch.draw(Assets.menuAtlas.findRegion("rate"), 182, 170, 110, 51);
		batch.draw(Assets.menuAtlas.findRegion("no"), 301, 170, 115, 51);

	}

	public void onTouchEvent(int mx, int my) {

		buttonclick(mx, my);

	}

	private void buttonclick(float x, float y) {

		// The hit boxes match the drawn button rectangles, and the picture area starts above the
		// buttons, so none of them overlap and the order of the if-chain does not change the
		// result.
		boolean yes = new Rectangle(65, 170, 110, 51).contains(x, y);
		boolean no = new Rectangle(301, 170, 115, 51).contains(x, y);
		boolean rate = new Rectangle(182, 170, 110, 51).contains(x, y);
		boolean image = new Rectangle(65, 230, 350, 260).contains(x, y);

		if (yes) {
			// The click sound plays only when Menu_Screen.Sound is false, and stopping it first
			// restarts the sound.
			if (!Menu_Screen.Sound) {
				Assets.button_click.stop();
				Assets.button_click.play();
			}
			Menu_Screen.exitscreen = false;
			Gdx.app.exit();
			System.exit(0);
		} else if (rate) {
			if (!Menu_Screen.Sound) {
				Assets.button_click.stop();
				Assets.button_click.play();
			}
			Menu_Screen.exitscreen = false;
			Gdx.net.openURI(Defaultdata.RateUrl);

		} else if (no) {
			System.out.println("exit dialogggg.....");
			if (!Menu_Screen.Sound) {
				Assets.button_click.stop();
				Assets.button_click.play();
			}
			Menu_Screen.exitscreen = false;
		}  else if (image) {
			if(Defaultdata.cid == 10003) {
				Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.example.promoapp");
			}else {
				Gdx.net.openURI(Defaultdata.defaultUrl);
			}
		}
	}
}
