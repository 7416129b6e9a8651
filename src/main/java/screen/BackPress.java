/*
 * Draws the pause panel with its home and resume buttons and animates it; drawbutton runs each
 * frame and backtouch runs on each touch. The panel slides in from the left until it is centred. A
 * tap on a button stores the point and sets move, and drawbutton then slides the panel off to the
 * right before it acts on that stored point.
 */
package screen;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;

import controller.Assets;

public class BackPress {
	private boolean move;
	private boolean isHomeBtnPressed=false,isResumeBtnPressed = false;
	private int px = 0,py = 0;
	private float startx = 0.0f;
	/**
	 * This is the panel width, and startx is the panel's right edge, so the panel is drawn at
	 * startx - dwidth.
	 */
	private final int dwidth = 459;

	public BackPress() {
	}

	public void drawbutton(SpriteBatch batch) {
		// slide the pause panel in until it is centred
		if(startx<=GameScreen.screenW/2.0f+dwidth/2){
			if((GameScreen.screenW/2.0f+dwidth/2-startx)>GameScreen.xspeed){
				 startx += GameScreen.xspeed;
			}else{
				 startx = GameScreen.screenW/2.0f+dwidth/2;
			}
		}
		
		if (move) {
			// The panel keeps sliding until startx reaches screenW + dwidth, fully past the right
			// edge, and only then is the stored touch handled.
			if ((GameScreen.screenW + dwidth - startx) > GameScreen.xspeed) {
				startx += GameScreen.xspeed;
			} else {
				if(isHomeBtnPressed)
					isHomeBtnPressed = false;
				else if(isResumeBtnPressed)
					isResumeBtnPressed = false;
				
				if (new Rectangle(45, 270, 80, 80).contains(px, py)) {
					startx = 0;
					move = false;
					GameScreen.islevelCompleted = false;
					GameScreen.resetGameLevel = true;
					GameScreen.backbuttonpress = false;
					GameScreen.isPlayingMode = false;
					GameScreen.ishomepage = true;
					GameScreen.canDetectTouch = true;
					GameScreen.isUpdate = true;
					if (Menu_Screen.Music) {
						GameScreen.gsbgm.stop();
					}

				} else if (new Rectangle(330, 270, 80, 80).contains(px, py)) {
					move = false;
					startx = 0;
					GameScreen.backbuttonpress = false;
					GameScreen.isTimeGap = true;
					GameScreen.isUpdate = true;
					GameScreen.canDetectTouch = true;
					if(GameScreen.inbb){
					GameScreen.myGameTime = (int)(GameScreen.myGameTime+Drawtext.activitygap);
					Drawtext.targettime = (int)(Drawtext.targettime+Drawtext.activitygap);
					Drawtext.second = Drawtext.second-Drawtext.activitygap;
					GameScreen.inbb = false;
					}
				}
			}
		}
		batch.draw(Assets.paused, 0 + (startx - dwidth), 230, 460, 268);
		batch.draw(Assets.homes, 45 + (startx - dwidth), 270, 75, 75);
		batch.draw(Assets.retry, 330 + (startx - dwidth), 270, 75, 75);
	}

	public boolean backtouch(int x_dn, int y_dn) {
		// Touches are ignored while the panel slides out, so one tap acts once.
		if (!move) {
			px = x_dn;
			py = y_dn;
			if(new Rectangle(45, 270, 80, 80).contains(px, py)){
				if (!Menu_Screen.Sound) {
					Assets.button_click.stop();
					Assets.button_click.play();
				}
				isHomeBtnPressed = true;
			}else if(new Rectangle(330, 270, 80, 80).contains(px, py)){
				if (!Menu_Screen.Sound) {
					Assets.button_click.stop();
					Assets.button_click.play();
				}
				isResumeBtnPressed = true;
			}
			if(isHomeBtnPressed)
				move = true;
			else if(isResumeBtnPressed)
				move = true;
				
		}
		return true;
	}
}
