/*
 * Draws the level-failed dialog each frame and handles its home and retry buttons. Reset arms
 * dialogTween so that the next onlevelFailed call registers every sprite under a string key and
 * starts its zoom-in timeline on tweenManager; later calls only look the sprites up by key and
 * draw them. The dialog slides in by advancing the shared static startx. A tap on a button makes
 * onTouchDown set move, after which onlevelFailed slides the dialog out and then applies the home
 * or retry choice through GameScreen's static flags. The objective rows shown depend on
 * GameScreen.myGameMode.
 */
package screen;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Back;
import aurelienribon.tweenengine.equations.Cubic;
import aurelienribon.tweenengine.equations.Quad;
import aurelienribon.tweenengine.equations.Quart;
import aurelienribon.tweenengine.equations.Quint;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.zenvorio.adservice.VAdService;

import controller.Assets;
import controller.SpriteAccessor;
import controller.TweenAnimation;

public class LevelFailed {

	/**
	 * Horizontal slide offset. onlevelFailed moves it toward screenW/2+229 while the dialog enters
	 * and toward screenW+479 while it leaves, and sets it back to 0 once a button choice is
	 * applied.
	 */
	public static float startx=0;
	/**
	 * Set by onTouchDown after a button hit. While it is true, onlevelFailed runs the slide-out
	 * and onTouchDown ignores new taps.
	 */
	static boolean move;
	/**
	 * After Reset this counts 1, 2, 3, 2, 3 and so on. Drawing needs count>=2, so it starts on the
	 * second frame, after the first frame has created the sprites.
	 */
	private int count = 0;
	/**
	 * Last tap point. It is read when the slide-out ends to pick home or retry, then cleared to 0.
	 */
	static int touchX, touchY;
	private TweenAnimation dialogTween = new TweenAnimation();
	private TweenManager tweenManager = new TweenManager();
	private SpriteAccessor spriteAccessor;
	/**
	 * Seconds since Reset. The objective texts appear only after it passes 1.
	 */
	private float timer1;
	private boolean touch;
	public LevelFailed() {
		// Registering the accessor makes every Tween on a Sprite go through SpriteAccessor. The
		// separate spriteAccessor instance is called directly by CreateZoomIn and simpleZoom to
		// place sprites.
		Tween.registerAccessor(Sprite.class, new SpriteAccessor());
		spriteAccessor = new SpriteAccessor();

		Reset();
	}

	/**
	 * Call before each showing. setInitialized(true) makes the next onlevelFailed create the
	 * sprites and start their timelines again, and zeroing count and timer1 restarts the draw
	 * delay and the text delay.
	 */
	public void Reset() {
		count = 0;
		timer1=0;
		touch=false;
		dialogTween.setInitialized(true);
		dialogTween.Clear();

	}

	public void onlevelFailed(SpriteBatch batch) {
		
		// The tweens advance only here, so the zoom-ins progress only while this method is being
		// called each frame.
		tweenManager.update(Gdx.graphics.getDeltaTime());

		count++;
		timer1+=Gdx.graphics.getDeltaTime();
		if(count>3)
			count=2;

		// Slide-in toward screenW/2+229. With screenW 480 and xspeed 20, startx goes 0, 20 … 460
		// and then snaps to 469 because 469-460=9 is less than 20. From then on the test stays
		// true, so the else branch re-snaps every frame and keeps leftGap at 0.
		if(startx<=GameScreen.screenW/2f+229)
		{
			if (GameScreen.screenW/2f+229 - startx > GameScreen.xspeed) {

				startx += GameScreen.xspeed;
				LevelComplete.leftGap += GameScreen.xspeed;
				GameScreen.isTouchEnable = true;
			}
			else
			{
				startx=GameScreen.screenW/2f+229;
				LevelComplete.leftGap=0;
				GameScreen.isTouchEnable = true;
			}
		}
		// Slide-out toward screenW+479, started by onTouchDown. The choice is applied only once
		// startx is within one step of that edge.
		if(move)
		{
			if (GameScreen.screenW+479 - startx > GameScreen.xspeed) {

				startx += GameScreen.xspeed;
			} else {
				// The pressed flags are cleared here. The choice is then read from touchX/touchY,
				// which cannot change during the slide because onTouchDown ignores taps while move
				// is true.
				if (GameScreen.isMenuBtnPressed) {
					GameScreen.isMenuBtnPressed = false;
				} else if (GameScreen.isRetryBtnPressed) {
					GameScreen.isRetryBtnPressed = false;
				}

				// This is the same box in which the homes sprite is drawn, 80x80 at (45,210). The
				// branch leaves playing mode, shows the home page and stops the music when
				// Menu_Screen.Music is set.
				if(new Rectangle(45, 210, 80, 80).contains(touchX,touchY))	
				{
					move = false;
					startx=0;
					GameScreen.islevelCompleted = false;
					GameScreen.isLevelFailed = false;
					GameScreen.resetGameLevel = true;
					GameScreen.isPlayingMode = false;
					GameScreen.ishomepage = true;
					GameScreen.canDetectTouch = true;
					touchX=0;
					touchY=0;
					if (Menu_Screen.Music)
					GameScreen.gsbgm.stop();
				}
				else if(new Rectangle(330, 210, 80, 80).contains(touchX,touchY))	
				{
					// Retry box, matching the retry sprite at (330,210). It requests a level reset
					// but leaves isPlayingMode and ishomepage unchanged.
					startx=0;
					move = false;
					GameScreen.isLevelFailed = false;
					GameScreen.resetGameLevel = true;
					GameScreen.canDetectTouch = true;
					touchX=0;
					touchY=0;
				}
			}
		}
		// The overlay starts at x=-57 and is screenW+114 wide and screenH+64 tall, so it reaches
		// past every screen edge.
		batch.draw(Assets.transparent, -57,0,57+(GameScreen.screenW+57),64+GameScreen.screenH);

		// This is true only on the first frame after Reset, so each sprite is created and its
		// timeline started once per showing.
		if(dialogTween.isInitialized()){
			CreateZoomIn(dialogTween,Assets.alert0,"Assets.alert0",10,180);
			CreateZoomIn(dialogTween,Assets.homes,"Assets.homes",45,210);
			CreateZoomIn(dialogTween,Assets.retry,"Assets.retry",330,210);
		}
		if(count>=2){
		
			// In this overload the last two values go to setBounds, so they are width and height
			// in pixels, not scale factors.
			drawZoom(dialogTween, batch, "Assets.alert0", dialogTween.getIndex("Assets.alert0"),true, 459f, 489f);
			drawZoom(dialogTween, batch, "Assets.homes", dialogTween.getIndex("Assets.homes"),true, 80, 80);
			drawZoom(dialogTween, batch, "Assets.retry", dialogTween.getIndex("Assets.retry"),true, 80, 80);
		}
		Assets.font.getData().setScale(0.3f);
		if(timer1 > 1)
			Assets.font.draw(batch, "1. Target : "+GameScreen.targetScore+" Points", 100, 540);
		// The yes or no marker is created under the branch taken on the first frame, and it is
		// drawn under the same key on later frames.
		if(GameScreen.levelScore>=GameScreen.targetScore)
		{
			if(dialogTween.isInitialized()){
				CreateZoomIn(dialogTween,Assets.yes,"Assets.yes",360,515);
			}
			
			if(count>=2)
			{
				drawZoom(dialogTween, batch, "Assets.yes", dialogTween.getIndex("Assets.yes"),true, 20, 20);
			}
		}
		else
		{
			if(dialogTween.isInitialized()){
				CreateZoomIn(dialogTween,Assets.no,"Assets.no",360,515);
			}
			if(count>=2)
				drawZoom(dialogTween, batch, "Assets.no", dialogTween.getIndex("Assets.no"),true, 20, 20);
		}
		
		Assets.font.getData().setScale(1f);
		if(GameScreen.myGameMode==GameScreen.BackStones)
		{
			Assets.font.getData().setScale(0.3f);
			if(timer1 > 1)
				Assets.font.draw(batch, "2. Eliminate All Back Planes", 100, 510);
			
			if(dialogTween.isInitialized()){
				// These positions scale with screen size. For a 480x800 screen the blank sits at
				// x=480/3.84+10=135 and y=25+800*0.48=409.
				CreateZoomIn(dialogTween,Assets.blank,"Assets.blank",GameScreen.screenW/3.84f+10,25+GameScreen.screenH*0.48f);
				CreateZoomIn(dialogTween,Assets.backStone,"Assets.backStone",GameScreen.screenW*0.35f+10,(float) (GameScreen.screenH*0.5+30));
			}
			
			if(count>=2){		
				
				drawZoom(dialogTween, batch, "Assets.blank", dialogTween.getIndex("Assets.blank"),true, 200, 73);
				drawZoom(dialogTween, batch, "Assets.backStone", dialogTween.getIndex("Assets.backStone"),true, 35, 35);
			}
			if(timer1 > 1)
				Assets.font.draw(batch, GameScreen.levelBackStone+" / "+GameScreen.numberOfBackStones, 220, 461);
			if(GameScreen.levelBackStone>=GameScreen.numberOfBackStones)
			{
				if(dialogTween.isInitialized()){
					// The key "Assets.yes1" differs from "Assets.yes", so this second marker gets
					// its own sprite and point even though it uses the same texture.
					CreateZoomIn(dialogTween,Assets.yes,"Assets.yes1",292,438);
				}
				
				if(count>=2){
					
					drawZoom(dialogTween, batch, "Assets.yes1", dialogTween.getIndex("Assets.yes1"),true, 20, 20);
				}
			}
			else
			{
				if(dialogTween.isInitialized()){
					CreateZoomIn(dialogTween,Assets.no,"Assets.no1",292,438);
				}
				if(count>=2)
					drawZoom(dialogTween, batch, "Assets.no1", dialogTween.getIndex("Assets.no1"),true, 20, 20);
				
			}
			Assets.font.getData().setScale(1f);

		}
		else if(GameScreen.myGameMode==GameScreen.Treasures)
		{
			Assets.font.getData().setScale(0.3f);
			if(timer1 > 1)
				Assets.font.draw(batch, "2. Collect All Treasures", 110, 513);
			
			if(dialogTween.isInitialized()){
				CreateZoomIn(dialogTween,Assets.blank,"Assets.blank",GameScreen.screenW/4f+10,(float) (GameScreen.screenH*0.5));
				
				// The key is the literal text of the expression. The texture itself is chosen by
				// treasureIndex[0] at creation time.
				CreateZoomIn(dialogTween,GameScreen.textTreasures[GameScreen.treasureIndex[0]],"GameScreen.textTreasures[GameScreen.treasureIndex[0]]",GameScreen.screenW/3.29f+10,(float) (GameScreen.screenH*0.52));
			}
			
			if(count>=2){	
				
				// These sizes are screen ratios. For a 480-wide screen the blank is about
				// 480/2.13≈225 pixels wide.
				drawZoom(dialogTween, batch, "Assets.blank", dialogTween.getIndex("Assets.blank"),true, GameScreen.screenW/2.13f, GameScreen.screenH/8.56f);
	
			drawZoom(dialogTween, batch, "GameScreen.textTreasures[GameScreen.treasureIndex[0]]", dialogTween.getIndex("GameScreen.textTreasures[GameScreen.treasureIndex[0]]"),true, GameScreen.screenW/10.105f, GameScreen.screenH/17.263f);
			}
			
			if(timer1 > 1)
				Assets.font.draw(batch, GameScreen.levelTreasure1 + " / " + GameScreen.noOfTreasure1, 150, 480);
			
			if (GameScreen.levelTreasure1 >= GameScreen.noOfTreasure1) {
				if(dialogTween.isInitialized()){
					CreateZoomIn(dialogTween,Assets.yes,"Assets.yes1",210,436);
				}
				if(count>=2){	
					
					drawZoom(dialogTween, batch, "Assets.yes1", dialogTween.getIndex("Assets.yes1"),true, 20, 20);

				}
			} else {
				if(dialogTween.isInitialized()){
					CreateZoomIn(dialogTween,Assets.no,"Assets.no1",210,436);
				}
				if(count>=2)
					drawZoom(dialogTween, batch, "Assets.no1", dialogTween.getIndex("Assets.no1"),true, 20, 20);
			}
			if(dialogTween.isInitialized())
			{
				CreateZoomIn(dialogTween,GameScreen.textTreasures[GameScreen.treasureIndex[1]],"GameScreen.textTreasures[GameScreen.treasureIndex[1]]",GameScreen.screenW*0.5f+10,(float) (GameScreen.screenH*0.52));

			}
			if(count>=2)
			{
			drawZoom(dialogTween, batch, "GameScreen.textTreasures[GameScreen.treasureIndex[1]]", dialogTween.getIndex("GameScreen.textTreasures[GameScreen.treasureIndex[1]]"),true, 
					(int)(GameScreen.screenW/10.105f), (int)(GameScreen.screenH/17.263f));
			}
			if(timer1 > 1)
				Assets.font.draw(batch, GameScreen.levelTreasure2 + " / " + GameScreen.noOfTreasure2, 250, 480);
			if (GameScreen.levelTreasure2 >= GameScreen.noOfTreasure2) {
				if(dialogTween.isInitialized()){
					// The "2" keys keep the second treasure's marker apart from the first
					// treasure's "1" keys.
					CreateZoomIn(dialogTween,Assets.yes,"Assets.yes2",302,436);
				}
				if(count>=2){	
					drawZoom(dialogTween, batch, "Assets.yes2", dialogTween.getIndex("Assets.yes2"),true, 20, 20);
				}
			} else {
				if(dialogTween.isInitialized()){
					CreateZoomIn(dialogTween,Assets.no,"Assets.no2",302,436);
				}
				if(count>=2)
					drawZoom(dialogTween, batch, "Assets.no2", dialogTween.getIndex("Assets.no2"),true, 20, 20);
			}
			Assets.font.getData().setScale(1f);

		}
		Assets.font.getData().setScale(0.2f);
		Assets.font.getData().setScale(1f);
		// Clearing the flag makes later frames only draw, leaving the timelines started above
		// running.
		dialogTween.setInitialized(false);
	}
	/**
	 * Builds a sequence without starting it. It sets tween types 1, 3, 4 and 5 to fixed values,
	 * waits delay1 seconds, then eases types 5 and 3 to 1 together over one second with
	 * Quart.INOUT. The caller starts the timeline.
	 */
	private Timeline ZoomIn(Sprite target,final int id,float delay1,float delay2)
	{
		return  Timeline.createSequence()
		
			.push(Tween.set(target, 1).target(0, 0))
			.push(Tween.set(target, 3).target(10, 10))
			.push(Tween.set(target, 4).target(0))
			.push(Tween.set(target, 5).target(0))
			.pushPause(delay1)
			.beginParallel()
			.push(Tween.to(target, 5,1).target(1).ease(Quart.INOUT))
			.push(Tween.to(target, 3,1).target(1, 1).ease(Quart.INOUT))
			.end();
			
			
	}
	/**
	 * Builds an unstarted sequence. It begins with a -0.5 pause, eases type 1 to (0,0) with
	 * Back.OUT, waits delay2, then over 0.3 s eases type 3 to (3,3) and type 5 to 0 in parallel.
	 */
	private Timeline ZoomOut(Sprite target,final int id,float delay1,float delay2)
	{
		return  Timeline.createSequence()
			
			.pushPause(-0.5f)
			.push(Tween.to(target, 1,1).target(0, 0).ease(Back.OUT))
			.pushPause(delay2)
			.beginParallel()
			.push(Tween.to(target, 3,0.3f).target(3, 3).ease(Quad.IN))
			.push(Tween.to(target, 5,0.3f).target(0).ease(Quad.IN))
			.end();
			
			
	}
	

	/**
	 * Registers tex under name together with its point, places the sprite through type 1 at (x,y),
	 * and starts ZoomIn with a 0.2 s pause on tweenManager. drawZoom later uses the same name to
	 * find the sprite and getIndex(name) to find its point.
	 */
	private void CreateZoomIn(TweenAnimation tweenAnimation,TextureRegion tex,String name,float x,float y) 
	{
		

		tweenAnimation.addSprite(tex,name);
		tweenAnimation.AddPoints(x, y);
		spriteAccessor.setValues(tweenAnimation.getSprite(name), 1, x, y);
		Timeline.createSequence().push(ZoomIn(tweenAnimation.getSprite(name), 0, 0.2f, 1.4f)).start(tweenManager);
	

	}
	/**
	 * Moves the named sprite to the stored point at indx each frame. When doScale is true it also
	 * applies one uniform scale.
	 */
	private void drawZoom(TweenAnimation tweenAnimation,SpriteBatch sb,String name,int indx,boolean doScale,float scale) 
	{
		
		tweenAnimation.getSprite(name).setPosition(tweenAnimation.getX(indx), tweenAnimation.getY(indx));
		if(doScale)
			tweenAnimation.getSprite(name).setScale(scale);
		tweenAnimation.getSprite(name).draw(sb);	

	}
	/**
	 * setBounds sets both the position and the size, so each frame the sprite is redrawn at its
	 * stored point with size scaleX by scaleY.
	 */
	private void drawZoom(TweenAnimation tweenAnimation,SpriteBatch sb,String name,int indx,boolean doScale,float scaleX,float scaleY) 
	{
		
		tweenAnimation.getSprite(name).setPosition(tweenAnimation.getX(indx), tweenAnimation.getY(indx));
		if(doScale)
			tweenAnimation.getSprite(name).setBounds(tweenAnimation.getX(indx), tweenAnimation.getY(indx),scaleX, scaleY);	
		tweenAnimation.getSprite(name).draw(sb);

	}
	private void createZoomOut(TweenAnimation tweenAnimation,SpriteBatch sb,String name,int indx)
	{
		
		// Starts ZoomOut on the named sprite with both delays at 0.
		Timeline.createParallel().push(ZoomOut(tweenAnimation.getSprite(name), 1, 0, 0)).start(tweenManager);

	}
	/**
	 * Registers and places the sprite like CreateZoomIn, then starts a multi-step timeline.
	 * repeat(-1, 0.5f) loops that timeline with no end, leaving a 0.5 s gap between passes.
	 */
	private void simpleZoom(TweenAnimation tweenAnimation,TextureRegion tex,String name,float x,float y) 
	{
		

		tweenAnimation.addSprite(tex,name);
		tweenAnimation.AddPoints(x, y);
		spriteAccessor.setValues(tweenAnimation.getSprite(name), 1, x, y);
		Timeline.createSequence()
		
		.push(Tween.set(tweenAnimation.getSprite(name), 5).target(0))
		.push(Tween.to(tweenAnimation.getSprite(name), 5,0.7f).target(1))
		.push(Tween.to(tweenAnimation.getSprite(name), 2,0.7f).target(3, 0).ease(Cubic.INOUT))
		.beginParallel()
		.push(Tween.to(tweenAnimation.getSprite(name), 4,1).target(360))
		.push(Tween.to(tweenAnimation.getSprite(name), 5,0.5f).target(0).repeatYoyo(1, 0f))
		.end()
		.push(Tween.to(tweenAnimation.getSprite(name), 2,0.7f).target(0, 0).ease(Quint.INOUT))
		.push(Tween.to(tweenAnimation.getSprite(name), 3,0.8f).target(2.5f, 2.5f).ease(Back.INOUT))
		
		.push(Tween.to(tweenAnimation.getSprite(name), 6,0.4f).target(1, 0, 0))
		.push(Tween.to(tweenAnimation.getSprite(name), 6,0.4f).target(0, 1, 0))
		.push(Tween.to(tweenAnimation.getSprite(name), 6,0.4f).target(0, 0, 1))
		.push(Tween.to(tweenAnimation.getSprite(name), 6,0.4f).target(0, 0, 0))
		
		.push(Tween.to(tweenAnimation.getSprite(name), 5,0.7f).target(0))
		.repeat(-1, 0.5f)
		.start(tweenManager);
		

	}
	
	/**
	 * Ignored while move is true, so a tap during the slide-out cannot change the chosen button.
	 * The point is kept in touchX/touchY for onlevelFailed.
	 */
	public  void onTouchDown(int x_dn,int y_dn){
		// Set on every tap, including taps ignored during the slide-out.
		touch=true;
		//What happens when we touch the screen goes here
		if(!move)
		{
			touchX=x_dn;
			touchY=y_dn;

			// Same box as the home sprite and as the check in onlevelFailed.
			if(new Rectangle(45, 210, 80, 80).contains(x_dn,y_dn))	
			{
				GameScreen.isMenuBtnPressed = true;
				
				// Stopping before playing restarts the click if it is already sounding. Here the
				// click plays when Menu_Screen.Sound is false.
				if (!Menu_Screen.Sound)
				{
					
					Assets.button_click.stop();
					Assets.button_click.play();
				}
				new VAdService().isInterstitial();
			}
			else if(new Rectangle(330, 210, 80, 80).contains(x_dn, y_dn))	
			{
				GameScreen.isRetryBtnPressed = true;
				new VAdService().isInterstitial();
				if (!Menu_Screen.Sound)
				{
					
					Assets.button_click.stop();
					Assets.button_click.play();
				}
		
			}

			// move is set whenever either GameScreen flag is true, which also covers a flag set
			// before this tap.
			if(GameScreen.isMenuBtnPressed)
			{
				new VAdService().isInterstitial();
				move = true;
				
			}
			else if(GameScreen.isRetryBtnPressed)
			{
				
				new VAdService().isInterstitial();
				move = true;
			}
		}
		
	}

}
