/*
 * Draws the settings panel and handles taps on its three 50 by 50 buttons, reading and writing
 * shared state held in statics of Menu_Screen, MyGame and GameScreen. Each button's hit rectangle
 * equals the rectangle it is drawn in, so touch coordinates are taken in the same 480 by 800
 * space. A reset tap sets click, and the next draw turns the reset icon by 90 degrees, going back
 * to 0 at 360.
 */
package screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.cytatro.frozeniceajewelskingdom.MyGame;

import controller.Assets;

public class SettingPage{
	private boolean click;
	private int rotation;
	private int px=0,py=0;
	private boolean isResetGameBtnPressed=false;
	private boolean isSoundBtnPressed=false;
	
	public void settingpageDraw(SpriteBatch batch){
		batch.draw(Assets.menuAtlas.findRegion("trans"),0,0,480,800);
		batch.draw(Assets.menuAtlas.findRegion("rd"),10,310,460,202);
		if(!isResetGameBtnPressed)
		{
			if(click)
			{
				click=false;
				rotation+=90;
				if(rotation==360)
				{
					rotation=0;
				}
			}
		batch.draw(Assets.menuAtlas.findRegion("resetgame"), 350, 444, 25, 25 , 50 , 50 ,1,1 , rotation);
		}
		else
		{
			batch.draw(Assets.menuAtlas.findRegion("resetgame"),350,444,50,50);
		}
		// Sound true draws frame 1 of "sound", and the click sounds below play only while Sound is
		// false.
		if(Menu_Screen.Sound)
		batch.draw(Assets.menuAtlas.findRegion("sound",1),350,323,50,50);
	
		else
			batch.draw(Assets.menuAtlas.findRegion("sound",0),350,323,50,50);
		
		// Music false draws frame 1 of "music"; a tap that turns Music true starts bgm, and one
		// that turns it false stops it.
		if(!Menu_Screen.Music)
			batch.draw(Assets.menuAtlas.findRegion("music",1),350,382,50,50);
		else
			batch.draw(Assets.menuAtlas.findRegion("music",0),350,382,50,50);
		
		// The font scale is shared, so it is put back to 1 once these labels are drawn.
		Assets.font.getData().setScale(.4f);

		Assets.font.draw(batch,"Reset Level ?",90,480);
		Assets.font.draw(batch,"Music",90,420);
		Assets.font.draw(batch,"Sound",90,360);
		
		Assets.font.getData().setScale(1f);
	}
	

	public void settingtouch(int x_dn, int y_dn)
	{
		px=x_dn;
		py=y_dn;
		
		if(isResetGameBtnPressed)
		{
			isResetGameBtnPressed=false;
		}
		else if(isSoundBtnPressed)
		{
			isSoundBtnPressed=false;
		}
		
		if(new Rectangle(350,444,50,50).contains(px,py))//Reset Game Button
		{
			// The reset zeroes the level, the coins and each level's stars and high score in
			// memory, and then saves.
			MyGame.gameLevel=0;
			GameScreen.levelcoin=0;
			for(int i=0;i<MyGame.TotalLevel;i++)
			{
				MyGame.starArray[i]=0;
				MyGame.highscoreArray[i]=0;
			}
			// The stored stars and high scores are cleared too, or getState below reads them back.
			Preferences stars=Gdx.app.getPreferences("My_state1");
			stars.clear();
			stars.flush();
			Preferences scores=Gdx.app.getPreferences("My_state2");
			scores.clear();
			scores.flush();
			GameScreen.levelno=0;
			MyGame.saveState();
			MyGame.getState();
			click=true;
			if(!Menu_Screen.Sound)
			{
				Assets.button_click.stop();
				Assets.button_click.play();
			}
		}
		else if(new Rectangle(350,323,50,50).contains(px,py))//Sound Button
		{
			if(!Menu_Screen.Sound)
			{
				Assets.button_click.stop();
				Assets.button_click.play();
			}
			// The Sound flag is flipped, and saveSound then stores the new setting.
			Menu_Screen.Sound = Menu_Screen.Sound?false:true;
			MyGame.saveSound();
		}
		else if(new Rectangle(350,382,50,50).contains(px,py))//Music Button
		{
			if(!Menu_Screen.Sound){
				Assets.button_click.stop();
				Assets.button_click.play();
			}
			Menu_Screen.Music = Menu_Screen.Music?false:true;
			MyGame.saveSound();
			if(Menu_Screen.Music)
				Menu_Screen.bgm.play();
			else
				Menu_Screen.bgm.stop();
		}

	}

}
