package screen;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.cytatro.frozeniceajewelskingdom.MyGame;
import controller.Assets;
import java.util.ArrayList;
import java.util.Random;

public class GameScreen implements Screen {

	static int lowerRow;
	static int rows;
	static int cols;
	static Random ran;

	public static int[][] virtualMatrix, gemsTypeMatrix;
	public static boolean canDetectTouch;
	public static int myGameTime;
	public static Music gsbgm;
	private Gems gems;
	
	

	private float getleftposition(int powerind) {
		float a=0;
		switch (powerind) {
		// These x values match the power-up rectangles; unknown indexes return 0.
		case 0:
			a=20;
			break;
		case 1:
			a=108;
			break;
		case 2:a=198;
			break;
		case 3:a=292;
			break;
		case 4:a=379;
			break;
		default:
			
			break;
		}
		return a;
	}

	private float getbottomposition(int powerind) {
		float a=0;
		switch (powerind) {
		case 0:
			// These offsets match the power-up rectangles in getRequiredRectangle. The last power
			// sits one pixel lower, and unknown indexes return 0.
			a=((int) advHeight)+4;
			break;
		case 1:
			a=((int) advHeight)+4;
			break;
		case 2:a=((int) advHeight)+4;
			break;
		case 3:a=((int) advHeight)+4;
			break;
		case 4:a=((int) advHeight)+3;
			break;
		default:
			
			break;
		}
		return a;
	}


	private void getRequiredRectangle() {
		// The board is a square of side lowerRow*matblockheight-16, starting 126 above advHeight.
		board_rect = new Rectangle(leftGap1+borderH, advHeight + 126,
				lowerRow * matblockheight - 16, lowerRow * matblockheight - 16);
		pauserect = new Rectangle(420, 745, 40, 40);

		// powerups
		shovel_rect = new Rectangle(20, ((int) advHeight) + 4, symbol[0].getRegionWidth(), symbol[0].getRegionHeight());
		truck_rect = new Rectangle(108, advHeight + 4, symbol[1].getRegionWidth(), symbol[1].getRegionHeight());
		plus_rect = new Rectangle(198, advHeight + 4, symbol[2].getRegionWidth(), symbol[2].getRegionHeight());
		dog_rect = new Rectangle(292, advHeight + 4, symbol[3].getRegionWidth(), symbol[3].getRegionHeight());
		egg_rect = new Rectangle(379, advHeight + 3, symbol[4].getRegionWidth(), symbol[4].getRegionHeight());

	}
	/**
	 * Recolours only rows lowerRow to rows-1 and only cells whose last digit is 1 to 5; other
	 * values are left alone. For example, 34 becomes 30 plus a random 1 to 5. ChangeMatrix then
	 * breaks up any line of three this produces.
	 */
	private void CreateRandomMatrix() {
		for (int i = lowerRow; i < rows; i++) {
			for (int j = 0; j < cols; j++) {
				if (virtualMatrix[i][j] % 10 == 1 || virtualMatrix[i][j] % 10 == 2 || virtualMatrix[i][j] % 10 == 3
						|| virtualMatrix[i][j] % 10 == 4 || virtualMatrix[i][j] % 10 == 5) {
					virtualMatrix[i][j] = (virtualMatrix[i][j] - (virtualMatrix[i][j] % 10))+(ran.nextInt(5)+1);
				}
			}
		}
		ChangeMatrix();
	}

	// Shifts the colour of any gem that starts a line of three, repeating until no such line is left
	private void ChangeMatrix() {
		for (int i = lowerRow; i < rows; i++) {
			for (int j = 0; j < cols; j++) {
				if (virtualMatrix[i][j] % 10 == 1 || virtualMatrix[i][j] % 10 == 2 || virtualMatrix[i][j] % 10 == 3
						|| virtualMatrix[i][j] % 10 == 4 || virtualMatrix[i][j] % 10 == 5) {
					if (j + 2 < cols
							&& (virtualMatrix[i][j] % 10 == virtualMatrix[i][j + 1] % 10
									&& virtualMatrix[i][j + 1] % 10 == virtualMatrix[i][j + 2] % 10)) {
						virtualMatrix[i][j] =(virtualMatrix[i][j] - (virtualMatrix[i][j] % 10))
								+ ((virtualMatrix[i][j] % 10)%5+1);
						isChangeMatrix=true;
					} else {
						if ((i + 2 < rows)
								&& (virtualMatrix[i][j] % 10 == virtualMatrix[i + 1][j] % 10)
										&& (virtualMatrix[i + 1][j] % 10 == virtualMatrix[i + 2][j] % 10)) {
							isChangeMatrix=true;
							virtualMatrix[i][j] =(virtualMatrix[i][j] - (virtualMatrix[i][j] % 10))
									+ ((virtualMatrix[i][j] % 10)%5+1);
						}
					}
				}
			}
		}
		if(isChangeMatrix){
			isChangeMatrix=false;
			ChangeMatrix();
		}
	}
	private void NewGemsCreation() {
		for (int i = 0; i < lowerRow; i++) {
			for (int j = 0; j < cols; j++) {
				// 98 marks a cleared cell. Spawn rows above lowerRow are refilled with a bare
				// colour 1 to 5 that has no tens digit.
				if (virtualMatrix[i][j] == 98) {
					virtualMatrix[i][j] = ran.nextInt(5)+1;
				}
			}
		}
	}
	
		public static boolean isChangeMatrix;
		public static int[] gemsIndex;
		public static ArrayList<Gems> gemsToBeDeleted;
		public static ArrayList<ProjectileMotion> listOfProjectileStone;
		public static ArrayList<TreasureMove> listOfMovingTreasure;
		public static ArrayList<Vect2> bonusGemsList;
		public static float screenH, screenW,matblockheight, borderH;
		public static int moves;
	    public static int timerOffset;
		public static boolean isLevelCompleteScreen,isLevelFailedScreen;
		public static boolean isGoalScreen = false, noMoreMatch, noMoreMatchText, showFinalTryText,showMovesBonusText, canFinalTry;
		private int alpha;
		
		public static boolean PowersOff=false;
		public static int levelno;
		private boolean canGrow;
		public static int levelcoin;
		public static boolean inbb;
		public static float advHeight;
		public static boolean canShoot = false;
		public static int myGameType;
		public static boolean canTypeChange = false;
		public static ArrayList<Bullet> colorGemsPosition;

		public static int leftGap1;
		public static boolean backbuttonpress;
		private Rectangle pauserect,board_rect;
		TextureRegion symbol[]=new TextureRegion[5];
		
		
	
		private boolean isPowerActive[] = new boolean[5];
		
		static boolean islevelCompleted,isLevelFailed;
		private MyGame game;
		
	private Bullet tempBullet;
	private Rectangle egg_rect;
	private boolean iseggRealeased=false;
	
	private Rectangle shovel_rect,dog_rect,plus_rect,truck_rect;
	private boolean isshovelRealeased=false,istruckRealeased=false,isplusRealeased=false,isdogRealeased=false;
	private int powerAniFrame,powerAniFramecounter;
	private int intruckmurow,intruckmucol;
	private int inplusmurow,inplusmucol;
	private int inshovelmurow,inshovelmucol;
	private int indogmurow,indogmucol;
	//-----------------------------------ShowScreen()---------------------------------------
private void ShowScreen(){
	 // Text is shown while alpha counts down from 201 by 3, which takes 67 frames. Only then does
	 // the pending action run, in the order final try, no more match, then bonus.
	 if( alpha>0){
	  alpha=alpha-3;
	 }
	 else{
	    alpha=201;
	    if(showFinalTryText){
	     showFinalTryText=false;
	     canFinalTry=true;
	     
	    }
	    else if(noMoreMatchText){
	     noMoreMatchText=false;
	     noMoreMatch=true;
	   canGrow=false;
	    }
	    else if(showMovesBonusText){
	    	showMovesBonusText=false;
	    	MovesOrTimeBonusCode();
	    	canShoot=true;
	    	canTypeChange=true;
	    }
	 }
	}

//--------------------------------MovesOrTimeBonus-----------------------------------
private void MovesOrTimeBonusCode(){
	if(myGameType==1){
		 CreateList(moves);
		}else{
		  // Time bonus gems are the remaining time divided by a tier step. For example, 120
		  // seconds uses step 8 and gives 15 gems, and 40 seconds uses step 3 and gives 13.
		  if(myGameTime>100)
		  {
		    timerOffset=8; 
		  }
		  else if(myGameTime>50){
		    timerOffset=5;
		  }else if(myGameTime>30){
		  	timerOffset=3; 
		  }else if(myGameTime>15){
		    timerOffset=2; 
		  }else{
		    timerOffset=1; 
		  }
		  CreateList(myGameTime/timerOffset);
		}
		for (int i = 0; i < bonusGemsList.size(); i++) {
			Vect2 src = new Vect2(screenW*0.49f, screenH*0.94f);
			Vect2 dest = new Vect2(leftGap1+bonusGemsList.get(i).y*matblockheight+borderH+matblockheight/2,(rows-1-(bonusGemsList.get(i).x-10))*matblockheight+advHeight+126+matblockheight/2);
			int row=(int)bonusGemsList.get(i).x;
			int col=(int)bonusGemsList.get(i).y;
			// The colour digit 1 to 5 maps to gemsIndex slots 0 to 4.
			int index= gemsIndex[virtualMatrix[(int)bonusGemsList.get(i).x][(int)bonusGemsList.get(i).y]%10-1];
				// The id is row*10+col, so row 9, column 3 gives 93. It stays unique because
				// columns only run 0 to 7.
				tempBullet = new Bullet(src,dest, row, col, 15,index,((int)bonusGemsList.get(i).x)*10+((int)bonusGemsList.get(i).y), false);
				colorGemsPosition.add(tempBullet);
			
			
		}
		// Cleared so that the next bonus starts from an empty list.
		bonusGemsList.clear();
	
}
	
	/**
	 * Picks rows lowerRow to 2*lowerRow-1 and columns 0 to 7. An accepted cell lowers the count by
	 * one. A rejected or repeated cell is retried with the same count, so every call adds one
	 * level of recursion.
	 */
	private void CreateList(int moves) {
		if (moves > 0) {
			int row=ran.nextInt(lowerRow)+lowerRow;
			int col=ran.nextInt(8);
			if(CheckGem(row, col)&&!AlreadyInBonusList(row, col)){
				bonusGemsList.add(new Vect2(row,col));
				CreateList(moves-1);
				}
			else{
				CreateList(moves);
			}
			
		}
	}
	private boolean AlreadyInBonusList(int row,int col) {
		for (int i = 0; i < bonusGemsList.size(); i++) {
			if(row==bonusGemsList.get(i).x&&col==bonusGemsList.get(i).y){
				return true;
			}
			
		}
		return false;
	}
//---------------------------------------DrawTextDialogue------------------------------------
private void DrawTextDialogue(SpriteBatch batch) {
	if (showFinalTryText) {
		game.batch.draw(Assets.finaltry, 20, 340);
		ShowScreen();
	} else if (showMovesBonusText) {
		if(myGameType==1)
		{game.batch.draw(Assets.movesbonus, 20, 340);}
		else
		{game.batch.draw(Assets.timebonus, 20, 340);}
		ShowScreen();
	} else if (noMoreMatchText) {
		game.batch.draw(Assets.nomore, 20, 340);
		ShowScreen();
	}
}
	
private void PowerUseTypeCheck(int inshovelmurow,int inshovelmucol) {
	// The special type in gemsTypeMatrix is checked before the cell's own value. Codes 200 to 600
	// go to the matching blast, colour or timer handler.
	if (gemsTypeMatrix[inshovelmurow][inshovelmucol] == 200) {
			BombGemDeletion(inshovelmurow,inshovelmucol);
	} else {
		if (gemsTypeMatrix[inshovelmurow][inshovelmucol] == 300) {
			HorizontalGemRowBlast(inshovelmurow,inshovelmucol);
		} else {
			if (gemsTypeMatrix[inshovelmurow][inshovelmucol] == 400) {
				VerticalGemColumnBlast(inshovelmurow,inshovelmucol);
			} else {
				if (gemsTypeMatrix[inshovelmurow][inshovelmucol] == 500) {
					ColorGemCode(inshovelmurow,inshovelmucol, virtualMatrix[inshovelmurow][inshovelmucol]%10, false);
					canShoot=true;
				} else {
					if (gemsTypeMatrix[inshovelmurow][inshovelmucol] == 600) {
						TimerGemCode(inshovelmurow,inshovelmucol);
						virtualMatrix[inshovelmurow][inshovelmucol] =98;
						// An off-screen entry at (-100,-100) with value 98 records the removal
						// without drawing a gem, and the cell itself becomes 98.
						gemsToBeDeleted.add(new Gems(new Vect2(-100,-100),
								0, 0, 98,
								0,
								true, false, false, 1, false,
								false));
					} else {
						if (FruitesToCollect(virtualMatrix[inshovelmurow][inshovelmucol])) {
							if(!Menu_Screen.Sound){
								Assets.effect.stop();
								Assets.effect.play();
							}
							listOfMovingTreasure.add(new TreasureMove(
							new Vect2(leftGap1+inshovelmucol*matblockheight+borderH,(rows-1-inshovelmurow)*matblockheight+advHeight+126),
							new Vect2(leftGap1+(inshovelmucol-1)*matblockheight+borderH,(rows-1-inshovelmurow-2)*matblockheight+advHeight+126),
							new Vect2(leftGap1+(inshovelmucol+1)*matblockheight+borderH,(rows-1-inshovelmurow-4)*matblockheight+advHeight+126),
							new Vect2(getLeftFinalPosition((virtualMatrix[inshovelmurow][inshovelmucol]%10))+15, 765),
							virtualMatrix[inshovelmurow][inshovelmucol],
							1,inshovelmurow, inshovelmucol));	
							virtualMatrix[inshovelmurow][inshovelmucol] = 98;
							gemsToBeDeleted.add(new Gems(new Vect2(-100,-100),
							    0, 0, 98,
							    0,
							    true, false, false, 1, false,
							    false));

						} else {
							
								if(virtualMatrix[inshovelmurow][inshovelmucol]%10 ==9){
									gems.BurstIceStone(inshovelmurow, inshovelmucol);
									gemsToBeDeleted.add(new Gems(new Vect2(-100,-100), 0, 0, 98, 0, true,
											false, false, 1, false, false));
								}else{
									if((virtualMatrix[inshovelmurow][inshovelmucol]/10)==3){
											if(!Menu_Screen.Sound){
												Assets.breaka.stop();
												Assets.breaka.play();
											}
										// A value in the 30s drops to the 10s, so 34 becomes 14.
										// It breaks one layer and throws five ice stones.
										virtualMatrix[inshovelmurow][inshovelmucol]=(virtualMatrix[inshovelmurow][inshovelmucol]-20);
										for(int i=0;i<5;i++){
											listOfProjectileStone.add(new ProjectileMotion(
													Assets.ice0, "Assets.ice0", 200,
													leftGap1+inshovelmucol*matblockheight+borderH,
													(rows-1-inshovelmurow)*matblockheight+advHeight +126,
													(ran.nextInt(21)+30),-0.3f));
										}
										canDetectTouch=true;
									}
									else{
								if(!Menu_Screen.Sound){
									Assets.connect_1.stop();
									Assets.connect_1.play();
								}
								gemsToBeDeleted.add(new Gems(
										new Vect2(leftGap1+inshovelmucol*matblockheight+borderH,(rows-1-inshovelmurow)*matblockheight+advHeight+126), inshovelmurow, inshovelmucol,
										virtualMatrix[inshovelmurow][inshovelmucol],
										1, true, false, false, 0, false, false));
							}}
						}
					}
				}
			}
		}

	}
}
	
	//+++++++++++++++++++++power drawig code--------------------------------------------------
private void drawDog(SpriteBatch batch) {
	
	float a=(leftGap1+indogmucol*matblockheight+borderH-29+matblockheight/2);
	float b=((rows-1-indogmurow)*matblockheight+advHeight+126-29+matblockheight/2);

	// The 634-high strip starts 317 below the cell centre, so it is centred vertically on the
	// cell.
	drawImageFromLinearSheetwh(batch, "vss", powerAniFrame, (int) a, (int) b-317+29, 57, 634);

	powerAniFramecounter++;
	// %1 is always 0, so the dog frame advances every frame and the effect fires on frame 6.
	if(powerAniFramecounter%1==0){
		powerAniFrame++;
		if(powerAniFrame>=6){
			isdogRealeased=false;
			isPowerActive[3] = false;
			VerticalGemColumnBlast(indogmurow,indogmucol);
			powerAniFrame=0;
			levelcoin=levelcoin-400;
			ActivatePower();
			indogmurow=-100;
			indogmucol=-100;
			
		}
	}
	
	
}
private void drawPlus(SpriteBatch batch) {
	float a=(leftGap1+inplusmucol*matblockheight+borderH-32+matblockheight/2);
	float b=((rows-1-inplusmurow)*matblockheight+advHeight+126-32+matblockheight/2);

	// Rotated 90° about its lower-left corner, the strip extends left of x. Moving x right by
	// 317+29 centres it on the cell's row.
	drawImageFromLinearSheetwhr90(batch, "vss", powerAniFrame, (int) a+317+29, (int) b, 57, 634);

	powerAniFramecounter++;
	if(powerAniFramecounter%1==0){
		powerAniFrame++;
		if(powerAniFrame>=7){
			isplusRealeased=false;
			isPowerActive[2] = false;
			HorizontalGemRowBlast(inplusmurow,inplusmucol);
			powerAniFrame=0;
			levelcoin=levelcoin-300;
			ActivatePower();
			inplusmurow=-100;
			inplusmucol=-100;
		}
		
	}
	
}
private void drawTruck(SpriteBatch batch) {
	float a=(leftGap1+intruckmucol*matblockheight+borderH+matblockheight);
	float b=(rows-1-intruckmurow)*matblockheight+advHeight+126+matblockheight/2;

	drawImageFromLinearSheetindex(batch, "blast",1, powerAniFrame, (int) a-104, (int) b-104, 165);

	powerAniFramecounter++;
	// Five frames at one step per 5 calls lasts 25 calls. The bomb fires at the end, after which
	// coins are deducted and affordability is recomputed.
	if(powerAniFramecounter%5==0){
		powerAniFrame++;
		if(powerAniFrame>=5){
			istruckRealeased=false;
			isPowerActive[1] = false;
			BombGemDeletion(intruckmurow,intruckmucol);
			powerAniFrame=0;
			levelcoin=levelcoin-200;
			ActivatePower();
			// -100 places the target outside the board until the next use.
			intruckmurow=-100;
			intruckmucol=-100;
		}
	}
	
}
private void drawShovel(SpriteBatch batch) {
	float a=(leftGap1+inshovelmucol*matblockheight+borderH);
	float b=(rows-1-inshovelmurow)*matblockheight+advHeight+126;

	drawImageFromLinearSheetindex(batch, "chamak",1, 0, (int) a, (int) b, 64);
	drawImageFromLinearSheet(batch, "hs", powerAniFrame, (int) a, (int) b, 100);

	powerAniFramecounter++;
	// Three frames at one step per 5 calls. The hit cell is resolved before the coins are taken.
	if(powerAniFramecounter%5==0){
		powerAniFrame++;
		if(powerAniFrame>=3){
			isshovelRealeased=false;
			PowerUseTypeCheck(inshovelmurow,inshovelmucol);
			powerAniFrame=0;
			isPowerActive[0] = false;
			levelcoin=levelcoin-100;
			ActivatePower();
			inshovelmurow=-100;
			inshovelmucol=-100;
		}
	}
	
}
	private void ActivatePower() {

		for (int j = 0; j < 5; j++) {
			// Power j needs 100*(j+1) coins, so 100, 200, 300, 400 and 500. The sound restarts
			// once for every power the player can afford.
			if (PowersOff||levelcoin < 100 + j * 100) {
				isPowerActive[j] = false;
			} else {
				if (!isPowerActive[j]) {
					isPowerActive[j] = true;
				}
				if(!Menu_Screen.Sound){
					Assets.special.stop();
					Assets.special.play();
				}
			}
		}
	}
	
	
	
	
	//***************************EGG POWER ****************************************************************
	
private void drawEgg(SpriteBatch batch){	

	drawImageFromLinearSheet(batch, "icebreak", powerAniFrame, 190, 735, 82);

	powerAniFramecounter++;
	// One frame per 10 calls, so the extra moves arrive after 50 calls.
	if(powerAniFramecounter%10==0){
		powerAniFrame++;
		if(powerAniFrame>=5){
			iseggRealeased=false;
			moves=moves+10;
			powerAniFrame=0;
			isPowerActive[0] = false;
			levelcoin=levelcoin-100;
			ActivatePower();
			canDetectTouch=true;
		}
	}
	
}
	
//************************animation methods*****************************************************
	private void drawImageFromLinearSheetwhr90(SpriteBatch batch, String sheetName, int powerAniFrame, int a2, int b2, int w,
			int h) {
		// Rotates 90° about origin (0,0), the drawn image's lower-left corner.
		batch.draw(Assets.gameatlas.findRegion(sheetName).getTexture(), a2, b2, 0, 0,w, h, 1, 1, 90, w * powerAniFrame + Assets.gameatlas.findRegion(sheetName).getRegionX(),
				Assets.gameatlas.findRegion(sheetName).getRegionY() , w, h, false, false);

	}

	private void drawImageFromLinearSheetwh(SpriteBatch batch, String sheetName, int powerAniFrame, int a2, int b2, int width, int height) {
		// Frames sit side by side in the atlas region, so frame n starts at regionX + width*n.
		batch.draw(Assets.gameatlas.findRegion(sheetName).getTexture(), a2, b2, width * powerAniFrame + Assets.gameatlas.findRegion(sheetName).getRegionX(),
				Assets.gameatlas.findRegion(sheetName).getRegionY() , width, height);

	}
	
	public void drawImageFromLinearSheet(SpriteBatch batch, String sheetName, int powerAniFrame, int a2, int b2, int matblockheight) {
		batch.draw(Assets.gameatlas.findRegion(sheetName).getTexture(), a2, b2, matblockheight * powerAniFrame + Assets.gameatlas.findRegion(sheetName).getRegionX(),
				Assets.gameatlas.findRegion(sheetName).getRegionY() , matblockheight, matblockheight);

	}
	
	private void drawImageFromLinearSheetindex(SpriteBatch batch, String sheetName,int x, int powerAniFrame, int a2, int b2, int matblockheight) {
		batch.draw(Assets.gameatlas.findRegion(sheetName,x).getTexture(), a2, b2, matblockheight * powerAniFrame + Assets.gameatlas.findRegion(sheetName,x).getRegionX(),
				Assets.gameatlas.findRegion(sheetName,x).getRegionY() , matblockheight, matblockheight);

	}
	private TextureRegion gettextureregion(TextureRegion region, int index) {
			// Takes square tiles of side matblockheight from a horizontal strip. Index 2 starts at
			// x = 2*matblockheight.
			return new TextureRegion(region, (int) (matblockheight * index), 0,
					(int) matblockheight, (int) matblockheight);

		}
	
	@Override
	public void hide() {

	}

	@Override
	public void pause() {
		Drawtext.activitypause = true;
		// The pause start is recorded only for a first pause during play, not on result or goal
		// screens. Touch is disabled in every case.
		if (!backbuttonpress && !islevelCompleted&&!isLevelFailed&&!isGoalScreen
				&&!isLevelCompleteScreen&&!isLevelFailedScreen) {
			inbb = true;
			backbuttonpress = true;
			Drawtext.apausetime = System.currentTimeMillis() / 1000;
		}
		canDetectTouch = false;
	}

	@Override
	public void resume() {

		// Both timestamps are whole seconds, so the gap is in seconds.
		Drawtext.apauseendtime = System.currentTimeMillis() / 1000;
		Drawtext.activitygap = Drawtext.apauseendtime
				- Drawtext.apausetime;

		Drawtext.activitypause = false;

	}

	@Override
	public void dispose() {
		gsbgm.dispose();
	}

	public static void nextLevel() {
		// The level number must be raised before gameLevel runs.
		levelno=levelno+1;
		gameLevel();
		
	}
	
	
}
