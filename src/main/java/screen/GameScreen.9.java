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
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import controller.Assets;
import controller.SpriteAccessor;
import controller.TweenAnimation;
import java.util.ArrayList;
import java.util.Random;

public class GameScreen implements Screen
{
	
		public static float screenW,screenH;			
		private static TweenAnimation dialogTween;
		private static TweenManager tweenManager;
	public static TextureRegion play;
	public static boolean scoreInTime=false;
	public static boolean timerAvailable = false;
	private static float timer1=0;
	private static SpriteAccessor spriteAccessor;
	public static boolean canShootTimer=false;
	public static boolean canFinalTry = false;
	public static boolean goalScreenCanMove;
	
	public static boolean BonusLevel;
	public static boolean PotLevel;
	public static boolean IceBreakLevel;
	public static boolean Match4Level;
	public static int WantedIce;
	
	private static void CreateZoomIn(TweenAnimation TA,TextureRegion tex,String spritename,float xx, float yy)
	{
		TA.addSprite(tex,spritename);
		TA.AddPoints(xx,yy);
		spriteAccessor.setValues(TA.getSprite(spritename), 1, xx, yy);
		Timeline.createSequence().push(ZoomIn(TA.getSprite(spritename), 0, .2f, 1.4f)).start(tweenManager);
	}
	
	private static void drawZoom(TweenAnimation TA,SpriteBatch batch,String spritename,int index, boolean zoom, float factor)
	{
		// Position is set from the stored point on every draw, so any position tween on this
		// sprite has no effect on where it is drawn.
		TA.getSprite(spritename).setPosition(TA.getX(index),TA.getY(index));
		if(zoom) TA.getSprite(spritename).setScale(factor);
		TA.getSprite(spritename).draw(batch);
	}
	private static void createZoomOut(TweenAnimation TA,SpriteBatch batch,String spritename,int index)
	{
		Timeline.createParallel().push(ZoomOut(TA.getSprite(spritename), 1, 0, 0)).start(tweenManager);
	}
	public static int myGameType = 0;
	public static int myGameTime;
	public static int myGameMode = 0;
	private int downX;
	private int downY;
	private int upX;
	private int upY;
	public static int[][] moveIndexMatrix;
	public static Vect2 diff;
	 private static int count;
	 private int speedyf=10;
	 private int speedxf=10;
	 public static boolean isTargetFound=false;
	 public static int previousRow=0;
	 public static int previousCol=0;
	 public static int currentRow=0;
	 public static int currentCol=0;
	 public static boolean canDetectTouch;
	 public static Gems replaceGem;
	 public static Gems clickedGem;
	 public static int countGap=0;
	 public static int numberOfElementFalls=0;
	 
	 /**
	  * Only rows above lowerRow can take a special cell. 600 is placed at most once while
	  * timerAvailable is false, and only in game type 0 with 15 or less left on myGameTime.
	  */
	 private void TimerAndTreasureAvailable(int row,int col)
		{
			if(row < lowerRow)
			{
				if(myGameType==0 && !timerAvailable && myGameTime <= 15 && !canShootTimer && !canFinalTry)
				{gemsTypeMatrix[row][col] = 600; timerAvailable = true;}
				if(myGameMode==1 && !treasureAvailable)
				{
					// Picks 700 or 800 with even odds; if that type's quota (levelTreasure <
					// noOfTreasure) is met, the other type is tried, and if both are met nothing
					// is placed.
					int random = ran.nextInt(2);
					 switch(random)
					 {
					 case 0 :
						 if(levelTreasure1 < noOfTreasure1)
						 { 
							 gemsTypeMatrix[row][col] = 700;
							 treasureAvailable = true;
						 }
						 else if(levelTreasure2 < noOfTreasure2)
						 { 
							 gemsTypeMatrix[row][col] = 800;
							 treasureAvailable = true;
						 }
					 	break;
					 case 1 :
						 if(levelTreasure2 < noOfTreasure2)
						 { 
							 gemsTypeMatrix[row][col] = 800;
							 treasureAvailable = true;
						 }
						 else if(levelTreasure1 < noOfTreasure1)
						 { 
							 gemsTypeMatrix[row][col] = 700;
							 treasureAvailable = true;
						 }
					 	break;
					 default :
					 	break;
					 }
				}
			}
		}
	 	// for every gap, marks in moveIndexMatrix how far each gem above it has to fall
	 	private void SetMoveIndexMatrix() {
			int i = 0,k=0;
			for( i = rows - 1;i >= 0; i--)
			{
				for(int j = 0; j < cols;j++)
				{
					// Cell values 98, 10, 20, 30, 40 and 50 all count as gaps here; a gap already
					// marked -2 was counted by a lower gap and is skipped.
					if((virtualMatrix[i][j] == 98 || virtualMatrix[i][j] == 10 ||
					   virtualMatrix[i][j] == 20 || virtualMatrix[i][j] == 30 ||
					   virtualMatrix[i][j] == 40 || virtualMatrix[i][j] == 50) 
					   && moveIndexMatrix[i][j] != -2)
					{
						countGap = 1;
						for(k = i - 1; k >= 0;k--)
						{
								// 99 cells are not filled; the fall is carried across them in the
								// branch below.
								if(virtualMatrix[k][j] != 99)
								{
										if(moveIndexMatrix[k][j] == 0)
										{
											if((virtualMatrix[k][j] != 98 && virtualMatrix[k][j] != 10 &&
											   virtualMatrix[k][j] != 20 && virtualMatrix[k][j] != 30 &&
											   virtualMatrix[k][j] != 50 && virtualMatrix[k][j] != 40) == false)
											{
												moveIndexMatrix[k][j] = -2;
												countGap++;
											} else if(virtualMatrix[k][j] % 10 == 9 || ((virtualMatrix[k][j] / 10) == 6))
											{
												break;
											}
											
											else
											{ 
												moveIndexMatrix[k][j] = countGap + 10; 
												TimerAndTreasureAvailable(k,j);
											}
											
										} // if index is not set yet
								} // if not a dark block
								
								else if(virtualMatrix[k][j] == 99)
								{
									if(moveIndexMatrix[k][j] != -2)
									{
										// Only as many cells above the 99 block as there were gaps
										// below it may fall past it; crossing the block adds one
										// row to their distance.
										numberOfElementFalls = countGap; 									
										countGap++;
										for(int l =k-1; l >=0; l--)
										{
											if(virtualMatrix[l][j] != 99 && virtualMatrix[l][j] != 98 && 
											   virtualMatrix[l][j] != 10 && virtualMatrix[l][j] != 20 &&
											   virtualMatrix[l][j] != 30 && virtualMatrix[l][j] != 50 &&
											   virtualMatrix[l][j] != 40)
											 {
												if(virtualMatrix[l][j] % 10 == 9 || ((virtualMatrix[l][j] / 10) == 6))
												{
													break;
												}
												
												else
												{ 
													moveIndexMatrix[l][j] = countGap + 10; 
													TimerAndTreasureAvailable(l,j);
												
												numberOfElementFalls --;
												// Once that many cells are marked, countGap goes
												// back to 1 and the rest of the column is left.
												if(numberOfElementFalls == 0) {countGap = 1;  break;}
											}
											} //if
											else
											{
												moveIndexMatrix[l][j] = -2;
												countGap++;
											} 
										}   // for
										
									}
								} // else if
							}//k = i-1
						}//	j		
					}//i

		}
		}
		/**
		 * A swap is only accepted between cells that share a row or a column and lie one apart; a
		 * diagonal, distant or same cell re-enables touch instead.
		 */
		private void FindTarget() {
			 if(((currentCol == previousCol + 1) || (currentCol == previousCol - 1)) && (currentRow == previousRow))
					 { clickedGem.finalPosition.x = replaceGem.currentPosition.x;
					 	replaceGem.finalPosition.x = clickedGem.currentPosition.x;
					 	clickedGem.finalPosition.y = replaceGem.currentPosition.y;
						replaceGem.finalPosition.y = clickedGem.currentPosition.y;
					 	// diff is the unit direction from the clicked gem to its target, scaled by
					 	// 10 per axis, so the gem moves 10 units per step along that line.
					 	diff.ReturnDiff(clickedGem.currentPosition,clickedGem.finalPosition); 
					 	diff.Normalize();
					 	diff.x = diff.x * speedxf;
					 	diff.y = diff.y * speedyf;
					 	isTargetFound = true;
					 	canDetectTouch = false;
					 }
					 else if(((currentRow == previousRow + 1) || (currentRow == previousRow - 1)) && (currentCol == previousCol))
					 {
						 	clickedGem.finalPosition.x = replaceGem.currentPosition.x;
						 	replaceGem.finalPosition.x = clickedGem.currentPosition.x;
						 	clickedGem.finalPosition.y = replaceGem.currentPosition.y;
							replaceGem.finalPosition.y = clickedGem.currentPosition.y;
						 	diff.ReturnDiff(clickedGem.currentPosition,clickedGem.finalPosition); 
						 	diff.Normalize();
						 	diff.x = diff.x * speedxf;
						 	diff.y = diff.y * speedyf;
						 	isTargetFound = true;
						 	canDetectTouch = false; 
					 }
					 	else
		{
			canDetectTouch = true;
		}
		}
		/**
		 * False for cells that cannot take part in a swap: 99, 98, 9, 19, 29, 10, 20 and
		 * everything from 30 to 49.
		 */
		private boolean CheckIndex(int row,int col)
		{
			
			if(virtualMatrix[row][col] == 99 || virtualMatrix[row][col] == 19
				 || virtualMatrix[row][col] == 29 || virtualMatrix[row][col] == 9
				 || virtualMatrix[row][col] == 98 || virtualMatrix[row][col] / 10 == 3
				 || virtualMatrix[row][col] / 10 == 4 || virtualMatrix[row][col] == 10
				 || virtualMatrix[row][col] == 20)
				return false;
			
			else
			return true;
		}
		
		private void reset()
		{
			downX = 0;
			downY = 0;
			
		}
		private void reset1()
		{
			upX = 0;
			upY = 0;
			// -100 is the resting position of every move marker between touches.
			moveeggx = -100; moveeggy = -100;
			moveshovelx = -100; moveshovely = -100;
			movetruckx = -100; movetrucky = -100;
			moveplusx = -100; moveplusy = -100;
			movedogx = -100; movedogy = -100;
		}
		 private static Timeline ZoomIn(Sprite target,int tweenType, float firstdelay, float seconddelay) 
		  {
		    // Tween type 1 is position, 3 scale and 4 angle; the sprite starts at scale 10, then
		    // shrinks to 1 over one second after firstdelay.
		    return Timeline.createSequence()
		    		.push(Tween.set(target, 1).target(0,0))   // x = 0 y = 0
		    		.push(Tween.set(target, 3).target(10,10))   // scale
		    		.push(Tween.set(target, 4).target(0))    // angle
		    		.push(Tween.set(target, 5).target(0))
		            .pushPause(firstdelay).beginParallel()
		                .push(Tween.to(target, 5, 1f).target(1).ease(Quart.INOUT))
		                .push(Tween.to(target, 3, 1f).target(1,1).ease(Quart.INOUT)).end();
		  }
		 private static Timeline ZoomOut(Sprite target,int tweenType, float firstdelay, float seconddelay) 
		  {
		    return Timeline.createSequence()
		    		.pushPause(-0.5f)
		            .push(Tween.to(target, 1, 1f).target(0,0).ease(Back.OUT))
		            .pushPause(seconddelay).beginParallel()
		                .push(Tween.to(target, 3, 0.3f).target(3,3).ease(Quad.IN))
		                .push(Tween.to(target, 5, 0.3f).target(0).ease(Quad.IN)).end();
		  }
		 
		private static void simpleZoom(TweenAnimation TA,TextureRegion tex,String spritename,float xx, float yy)
		{
			TA.addSprite(tex,spritename);
			TA.AddPoints(xx,yy);
			spriteAccessor.setValues(TA.getSprite(spritename), 1, xx, yy);
			Timeline.createSequence().push(Tween.set(TA.getSprite(spritename),5).target(0))
	                .push(Tween.to(TA.getSprite(spritename), 5, .7f).target(1))
	                .push(Tween.to(TA.getSprite(spritename), 2, .7f).target(3,0).ease(Cubic.INOUT))
	                .beginParallel()
	                .push(Tween.to(TA.getSprite(spritename), 4, 1f).target(360))
	                .push(Tween.to(TA.getSprite(spritename), 5, 0.5f).target(0).repeatYoyo(1, 0))
	                .end()
	                .push(Tween.to(TA.getSprite(spritename), 2, .7f).target(0,0).ease(Quint.INOUT))
	                .push(Tween.to(TA.getSprite(spritename), 3, 0.8f).target(2.5f,2.5f).ease(Back.INOUT))
	                .push(Tween.to(TA.getSprite(spritename), 6, 0.4f).target(1,0,0))
	                .push(Tween.to(TA.getSprite(spritename), 6, 0.4f).target(0,1,0))
	                .push(Tween.to(TA.getSprite(spritename), 6, 0.4f).target(0,0,1))
	                .push(Tween.to(TA.getSprite(spritename), 6, 0.4f).target(0,0,0))
	                .push(Tween.to(TA.getSprite(spritename), 5, 0.7f).target(0))
	                .repeat(-1, 0.5f)
	                .start(tweenManager);
		}
	public static void DrawGoalAlertScreen(SpriteBatch batch)
	{
		// count is 1 on the first call, so nothing is drawn that frame; after that it stays
		// between 2 and 3, so it never overflows.
		count++;
		// timer1 holds the goal text back until the dialog has been open for more than one second.
		timer1+=Gdx.graphics.getDeltaTime();	
		count1+=Gdx.graphics.getDeltaTime();
		if(count>3)
			count=2;
	
		
		float tempWidth = 57f; float tempHeight = 64f;
		// The backdrop reaches 57 units beyond both sides and 64 above the screen so edges stay
		// covered.
		batch.draw(Assets.transparent,-tempWidth,0,tempWidth +(screenW + tempWidth),tempHeight + screenH);

		
		// Sprites are only created while dialogTween reports initialized; setInitialized(false) at
		// the end makes this happen once.
		if(dialogTween.isInitialized()){
			CreateZoomIn(dialogTween,Assets.goalalert,"Assets.goalalert",10,180);
			CreateZoomIn(dialogTween,play,"play",240,200);
		}
		
		if(count>=2)
		{
			drawZoom(dialogTween,batch,"Assets.goalalert",dialogTween.getIndex("Assets.goalalert"), false, 0);
				Assets.font.setScale(.3f);
				if(timer1>1 && !goalScreenCanMove)		
					DrawGoal(batch);
		}
		
		
		
		if(myGameMode==0){
	
			if(dialogTween.isInitialized()){
				CreateZoomIn(dialogTween,Assets.blank,"Assets.blank",110+(float)screenW/3.84f,0.48f*screenH);
				CreateZoomIn(dialogTween,Assets.backStone,"Assets.backStone",120+(float)screenW*.3f,(float)0.5f*screenH+4);
				CreateZoomIn(dialogTween,Assets.cross,"Assets.cross",10+(float)screenW*0.46f,(float)0.52f*screenH-100);
			}
			
			// Level 54 shows no back stone panel or count.
			if(count>=2 && levelno!=54)
		{
			drawZoom(dialogTween,batch,"Assets.blank",dialogTween.getIndex("Assets.blank"), false, 0);
			drawZoom(dialogTween,batch,"Assets.backStone",dialogTween.getIndex("Assets.backStone"), false, 0);
			drawZoom(dialogTween,batch,"Assets.cross",dialogTween.getIndex("Assets.cross"), true, .1f);
		}
		if(timer1>1 && !goalScreenCanMove && levelno!=54 && count>=2)		
					Assets.font.draw(batch, ""+numberOfBackStones, 360, 440);			
			
		}
		else if(myGameMode==1){
			if(dialogTween.isInitialized()){
				CreateZoomIn(dialogTween,Assets.blank,"Assets.blank",110+(float)screenW/3.84f,0.48f*screenH);
				CreateZoomIn(dialogTween,textTreasures[treasureIndex[0]],"textTreasures[treasureIndex[0]]",110+(float)screenW/3.29f,(float)0.5f*screenH);
				CreateZoomIn(dialogTween,Assets.cross,"Assets.cross",10+(float)screenW*0.46f,(float)0.52f*screenH-100);
				}
			if(count>=2)
		{
			drawZoom(dialogTween,batch,"Assets.blank",dialogTween.getIndex("Assets.blank"), false, 0);
			drawZoom(dialogTween,batch,"textTreasures[treasureIndex[0]]",dialogTween.getIndex("textTreasures[treasureIndex[0]]"), false, 0);
			if(timer1>1 && !goalScreenCanMove)
					Assets.font.draw(batch,"" +noOfTreasure1,250, 467);
		}
			if(dialogTween.isInitialized()){
				CreateZoomIn(dialogTween,textTreasures[treasureIndex[1]],"textTreasures[treasureIndex[1]]",70+(float)screenW*0.58f,(float)0.5f*screenH);
				// The second cross uses its own name so it gets its own sprite and point instead
				// of replacing the first.
				CreateZoomIn(dialogTween,Assets.cross,"Assets.cross1",20+(float)screenW*0.56f+80,(float)0.56f*screenH);
		}
			if(count>=2)
		{
			drawZoom(dialogTween,batch,"textTreasures[treasureIndex[1]]",dialogTween.getIndex("textTreasures[treasureIndex[1]]"), false, 0);
			drawZoom(dialogTween,batch,"Assets.cross1",dialogTween.getIndex("Assets.cross1"), true, .1f);
			if(timer1>1 && !goalScreenCanMove)
					Assets.font.draw(batch,"" +noOfTreasure2,345, 467);
		}
	}	
		// Font scale is changed above for the goal text and must be put back to 1 before other
		// text is drawn.
		Assets.font.setScale(1f);
		if(count>=2)
		{
			drawZoom(dialogTween,batch,"play",dialogTween.getIndex("play"), false, 0);	
		}
		dialogTween.setInitialized(false);
				
	}
	public static boolean treasureAvailable = false;
	
	public static int levelTreasure1 = 0;
	public static int levelTreasure2 = 0;
	public static int noOfTreasure2 = 0;
	public static int numberOfBackStones=0;
	public static int[] treasureIndex;
	public static int[] gemsIndex;
	public static int noOfTreasure1 = 0;
	public static int targetScore;
	static Random ran;
	public static int levelno;
	static int rows;
	static int lowerRow;
	static int cols;
	private int moveshovelx=-100,moveshovely=-100, movetruckx=-100, movetrucky=-100, moveplusx=-100,moveplusy=-100, movedogx=-100, movedogy=-100, moveeggx=-100, moveeggy=-100;
	public static int[][] virtualMatrix;
	public static int[][] gemsTypeMatrix;
	static TextureRegion[] textTreasures;
	static TextureRegion[] gemarray;
	public static ArrayList<Integer> gemsToBeCollected; 
	public static int[] levelFruite;
	public static int[] noOfFruite;
	 private static void DrawGoal(SpriteBatch batch)
	 {
		 if(BonusLevel){
			 Assets.font.setScale(.27f);
			 Assets.font.draw(batch, "1. Target: "+targetScore+" Points", 115, 530);
			 Assets.font.draw(batch, "2. Get bonus coins before time run out", 55, 500);
		 }
		 else if(PotLevel){
			 Assets.font.setScale(.25f);
			 Assets.font.draw(batch, "1. Target: "+targetScore+" Points", 55, 530);
			 Assets.font.drawWrapped(batch, "2. Get coins on match the gems of having same color as the pot", 55, 500,350);
		 } 
		 else if(IceBreakLevel){
			 Assets.font.setScale(.25f);
			 Assets.font.draw(batch, "1. Target: "+targetScore+" Points", 55, 530);
			 Assets.font.drawWrapped(batch, "2. Break "+WantedIce+" grass in "+Drawtext.WantedTime+" min to get bonus coins ", 55, 500,400);
		 }
		 else if(Match4Level){
			 Assets.font.setScale(.25f);
			 Assets.font.draw(batch, "1. Target: "+targetScore+" Points", 55, 530);
			 Assets.font.drawWrapped(batch, "2. Break min 4 gems to get bonus coins", 55, 500,400);
		 }
		 else if(scoreInTime){
			 Assets.font.setScale(.25f);
			 Assets.font.draw(batch, "1. Target: "+targetScore+" Points", 55, 530);
			 Assets.font.drawWrapped(batch, "2. Get target score in given time", 55, 500,400);
		 }
		 else{
			 Assets.font.setScale(.3f);
			 Assets.font.draw(batch, "1. Target: "+targetScore+" Points", 115, 520);
		 }
	 }
	
	
	 public static float count1=0;
	
	
	
	
	private void drawgemstocollected(SpriteBatch batch,int ga,boolean onhead,boolean lf)
	{		
		int fb,xx,yy;
		if(onhead){
			fb=50;
			if(lf){
				xx = 360; yy=-30;}
			else{
				xx = 750; yy=-30;}
		}
		else{
			fb=35;
			xx = 338; yy=0;
		}
			// Centres the row in a width of 480: with 3 entries and fb 50 the row is 3 × 70 = 210
			// wide, so it starts at (480 - 210) / 2 + 40 = 175.
			int xGap =((480-ReturnYellowBoxWidth(fb))/2)+40;
		for(int i=0;i<gemsToBeCollected.size();i++)	
		{		
				// Only types 1 to 5 are drawn, but the slot is still advanced, so other entries
				// leave a blank space.
				if(gemsToBeCollected.get(i)>=1 && gemsToBeCollected.get(i)<=5){
					// xx + yy is the vertical position: 330 or 720 on the head bar, 338 otherwise.
					// Icon size is integer fb*2/3, 33 for 50 and 23 for 35.
					batch.draw(gettextureregion(gemarray[gemsIndex[gemsToBeCollected.get(i)-1]],0),ga+xGap,xx+yy,fb*2/3,fb*2/3);			
					if(onhead)
						Assets.font1.draw(batch, levelFruite[i]+"/"+noOfFruite[i], ga+xGap+5,(xx+yy)-10);
					else
						Assets.font1.draw(batch, noOfFruite[i]+"", ga+xGap+5,(xx+yy)-10);
					// The tick appears once the collected count reaches the target.
					if(levelFruite[i]>=noOfFruite[i])
					batch.draw(Assets.yes, ga+xGap+5,(xx+yy)-7,30,30);
				}
				xGap = xGap+fb+20;
		}	
		
	}
	/**
	 * Each entry takes fb + 20 units; an empty list gives 0.
	 */
	private static int ReturnYellowBoxWidth(int fb)
	{
		int xGap = 0;
		for(int i=0;i<gemsToBeCollected.size();i++)		
			xGap = xGap + fb+20;
		
		return xGap;
	}
	/**
	 * True only for types 1 to 5 that are in the list.
	 */
	public boolean FruitesToCollect(int index)
	{
		for(int i=0;i<gemsToBeCollected.size();i++)	
		{
			if(index==gemsToBeCollected.get(i) && index>=1 && index<=5)
				return true;
		}
		
		return false;
	}
	public static boolean isInGemToBeCollected(int index)
	{
		for(int i=0;i<gemsToBeCollected.size();i++)	
		{
			if(index==gemsToBeCollected.get(i))
				return true;
		}
		return false;
	}
	/**
	 * Uses the same spacing as the head bar with an offset of 5 instead of 40. Returns the first
	 * matching slot, or 0 when index is not in the list.
	 */
	public static float getLeftFinalPosition(int index){
		
		float leftposition=0f;
		int fb=50;
		int xGap =((480-ReturnYellowBoxWidth(fb))/2)+5;
		for(int i=0;i<gemsToBeCollected.size();i++)	
		{
				if(gemsToBeCollected.get(i)==index){
					leftposition=xGap;
					break;
				}
			xGap = xGap+fb+20;
		}
		return leftposition;
	}
	
	
}
