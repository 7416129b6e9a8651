package screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import controller.Assets;
import controller.ScaleAnimation;
import java.util.ArrayList;
import java.util.Random;

public class GameScreen implements Screen
{
	private int mAniFrame;
	public static int previousRow=0,previousCol=0,currentRow=0,currentCol=0;
	static Random ran;
	static int rows,lowerRow,cols;
	public static float advHeight;
	public static float matblockheight;
	public static Gems clickedGem,tempGem,replaceGem,showGem2,showGem1;
	private Gems gems;
	public static boolean isTargetFound=false,canShowTwoGems=false,isReplaced=false;
	private ScaleAnimation[] ScaleAnimation;
	private float lefts,tops,rotation;
	private int magicFramecounter;
	public static int moveX,moveY,moveYNew;
	public static int leftGap1,scaleBorder;
	private boolean isBackButtonActive=false;
	public static boolean noMoreMatch;
	public static float borderH;
	/**
	 * virtualMatrix%10 is the 1-based colour; a value with tens digit 6 acts as a blocker for
	 * falling gems.
	 */
	public static int[][] moveIndexMatrix,virtualMatrix,gemsTypeMatrix;
	public static int[] treasureIndex,gemsIndex;
	public static ArrayList<Gems> gemsToBeDeleted;
	public static ArrayList<TreasureMove> listOfPointsMove;
	static  TextureRegion[] textTreasures,gemarray,gemarraysleep;
	public static ArrayList<Vect2> treasureBorder;
	private float decrement=0;
	public static ArrayList<ProjectileMotion> listOfProjectileStone;
	TextureRegion[] colorbomb=new TextureRegion[8];
	TextureRegion[] textTimer=new TextureRegion[8];
	public static int levelBackStone=0;
	




	private void CodeForSpecialGem(Gems gem)
	{
		
			if(virtualMatrix[gem.rowIndex][gem.colIndex]>=21&&virtualMatrix[gem.rowIndex][gem.colIndex]<=25){
				// The path steps down one block at a time from the gem's cell and then ends at the
				// fixed point (20,750). The +8 in the row term shifts the start eight blocks up.
				listOfPointsMove.add(new TreasureMove(new Vect2(leftGap1+gem.colIndex*matblockheight+borderH, advHeight+matblockheight*(rows-1-gem.rowIndex-lowerRow+8)+126),
						new Vect2(leftGap1+gem.colIndex*matblockheight+borderH, advHeight+matblockheight*(rows-1-gem.rowIndex-lowerRow+8-1)+126),
						new Vect2(leftGap1+gem.colIndex*matblockheight+borderH, advHeight+matblockheight*(rows-1-gem.rowIndex-lowerRow+8-2)+126),
						new Vect2(20,750),21,0,gem.rowIndex,gem.colIndex));
				// The random factor ranges from 30 to 50 inclusive.
				listOfProjectileStone.add(new ProjectileMotion(Assets.blue,"Assets.blue", 200, leftGap1+gem.colIndex*matblockheight+borderH, advHeight+matblockheight*(rows-1-gem.rowIndex-lowerRow+8)+126,
						ran.nextInt(21)+30,-0.3f));
				// Removing one layer keeps the colour digit: 23 becomes 13, and 13 becomes 3.
				// Because of the else, one call strips only one layer.
				virtualMatrix[gem.rowIndex][gem.colIndex]=virtualMatrix[gem.rowIndex][gem.colIndex]-10;

			}
			else if(virtualMatrix[gem.rowIndex][gem.colIndex]>=11&&virtualMatrix[gem.rowIndex][gem.colIndex]<=15){
				listOfPointsMove.add(new TreasureMove(new Vect2(leftGap1+gem.colIndex*matblockheight+borderH, advHeight+matblockheight*(rows-1-gem.rowIndex-lowerRow+8)+126),
						new Vect2(leftGap1+gem.colIndex*matblockheight+borderH, advHeight+matblockheight*(rows-1-gem.rowIndex-lowerRow+8-1)+126),
						new Vect2(leftGap1+gem.colIndex*matblockheight+borderH, advHeight+matblockheight*(rows-1-gem.rowIndex-lowerRow+8-2)+126),
						new Vect2(20,750),27,0,gem.rowIndex,gem.colIndex));
				levelBackStone++;
				listOfProjectileStone.add(new ProjectileMotion(Assets.backStone,"Assets.backStone", 200, leftGap1+gem.colIndex*matblockheight+borderH, advHeight+matblockheight*(rows-1-gem.rowIndex-lowerRow+8)+126,
						ran.nextInt(21)+30,0.1f));
				virtualMatrix[gem.rowIndex][gem.colIndex]=virtualMatrix[gem.rowIndex][gem.colIndex]-10;
			}
			gems.CheckForIceAndStone(gem.rowIndex, gem.colIndex);
	}
	private boolean CheckGemInDeletionList(int row,int col)
	{
		for(int k=0;k<gemsToBeDeleted.size();k++)
			if(col==gemsToBeDeleted.get(k).colIndex && row==gemsToBeDeleted.get(k).rowIndex)
				return true;
		return false;
	}
	private boolean NotInTreasureBorder(int row,int col)
	{
		for(int i=0;i<treasureBorder.size();i++)
			if(row==treasureBorder.get(i).x-10 && col==treasureBorder.get(i).y)
				return false;
		return true;		
	}
	private void setBackButtonActive(boolean val) {
		// The back key is caught in every case; only the flag follows val.
		Gdx.input.setCatchBackKey(true);
		this.isBackButtonActive = val;
	}
	private void DrawGems(SpriteBatch batch,final int i,int j)
	{
		// When no matches remain, every cell is drawn static and widened by scaleBorder.
		if (!noMoreMatch) 
		{
			//set the gem at second release position...
			if ((isTargetFound && ((previousRow == i && previousCol == j) ||
				    (currentRow == i && currentCol == j)))||(canShowTwoGems && showGem1!=null && showGem2!=null && ( (showGem1.rowIndex == i && showGem1.colIndex == j) || (showGem2.rowIndex == i && showGem2.colIndex == j)))) 
			{
				if (!canShowTwoGems) 
				{
					if (!isReplaced) 
					{
					    TypeDisplay(batch,clickedGem, clickedGem.currentPosition);
						TypeDisplay(batch,replaceGem, replaceGem.currentPosition);
					} else 
					{
					//	display to its correct replaced position...
						TypeDisplay(batch,replaceGem, replaceGem.finalPosition);
					    TypeDisplay(batch,clickedGem, clickedGem.finalPosition);
					}
				} 
				else 
				{
					TypeDisplay(batch,showGem1, showGem1.currentPosition);
					TypeDisplay(batch,showGem2, showGem2.currentPosition);
				}
			}
			else
			{
				// A value of 20 is drawn twice: here it is shifted by -10*moveY, and below it
				// falls into the tens-digit-2 branch with dec 0, which puts it at rest.
				if (moveIndexMatrix[i][j] == 20)
					GemsTypeDraw(batch,i, j, 0, moveY, -10, 0);
				// A tens digit of 1 drops the gem by (value%10)*(moveY+moveYNew); for example, 13
				// gives -3*(moveY+moveYNew). A value of 0 gives dec 0, so the gem is drawn in
				// place.
				if (moveIndexMatrix[i][j] / 10 == 1 || (moveIndexMatrix[i][j]) == 0)
					GemsTypeDraw(batch,i, j, 0, moveY+moveYNew, -moveIndexMatrix[i][j] % 10, 0);
				else if (moveIndexMatrix[i][j] / 10 == 2)
					GemsTypeDraw(batch,i, j, -moveX, -moveY, moveIndexMatrix[i][j] % 10, 0);
				else if (moveIndexMatrix[i][j] / 10 == 3)
					GemsTypeDraw(batch,i, j, moveX, -moveY, moveIndexMatrix[i][j] % 10, 0);

			}

		} else
		{
			GemsTypeDraw(batch,i, j, 0, 0, 0, scaleBorder);
		}
		
	}
	private void TypeDisplay(SpriteBatch batch,Gems clickedGem1,Vect2 clickpos)
	{
		if(clickedGem1.gemType==100)
		{
			// Color is 1-based, hence the -1. The rotation is 2*scaling degrees, and the treasure
			// types below use 30*scaling.
			batch.draw(gettextureregion(gemarray[(gemsIndex[clickedGem1.Color-1])],0),clickpos.x,clickpos.y, matblockheight/2,matblockheight/2,matblockheight, matblockheight, ScaleAnimation[0].getScaleX(),ScaleAnimation[0].getScaleY(), 2*(clickedGem1.scaling));
		}
		else if(clickedGem1.gemType==200)
		{
			batch.draw(colorbomb[(gemsIndex[clickedGem1.Color-1])],clickpos.x,clickpos.y, matblockheight/2,matblockheight/2,matblockheight, matblockheight, ScaleAnimation[0].getScaleX(),ScaleAnimation[0].getScaleY(), 2*(clickedGem1.scaling));

		}
		else if(clickedGem1.gemType==400)//ver
		{
			batch.draw(Assets.ver,clickpos.x,clickpos.y, matblockheight/2,matblockheight/2,matblockheight, matblockheight, ScaleAnimation[0].getScaleX(),ScaleAnimation[0].getScaleY(), 2*(clickedGem1.scaling));
			// The gem is drawn over the stripe with the second scale animation.
			batch.draw(gettextureregion(gemarray[(gemsIndex[clickedGem1.Color-1])],0),clickpos.x,clickpos.y, matblockheight/2,matblockheight/2,matblockheight, matblockheight, ScaleAnimation[1].getScaleX(),ScaleAnimation[1].getScaleY(), 2*(clickedGem1.scaling));
		}
		else if(clickedGem1.gemType==300)//hor
		{
			batch.draw(Assets.hor,clickpos.x,clickpos.y, matblockheight/2,matblockheight/2,matblockheight, matblockheight, ScaleAnimation[0].getScaleX(),ScaleAnimation[0].getScaleY(), 2*(clickedGem1.scaling));
			batch.draw(gettextureregion(gemarray[(gemsIndex[clickedGem1.Color-1])],0),clickpos.x,clickpos.y, matblockheight/2,matblockheight/2,matblockheight, matblockheight, ScaleAnimation[1].getScaleX(),ScaleAnimation[1].getScaleY(), 2*(clickedGem1.scaling));
		}
		else if(clickedGem1.gemType==500)
		{
			batch.draw(Assets.magiccircle,clickpos.x,clickpos.y, matblockheight/2,matblockheight/2,matblockheight, matblockheight, ScaleAnimation[0].getScaleX(),ScaleAnimation[0].getScaleY(), 2*(clickedGem1.scaling));
		}
		else if(clickedGem1.gemType==600)
		{
			batch.draw(textTimer[(gemsIndex[clickedGem1.Color-1])],clickpos.x,clickpos.y, matblockheight/2,matblockheight/2,matblockheight, matblockheight, ScaleAnimation[1].getScaleX(),ScaleAnimation[1].getScaleY(), 2*(clickedGem1.scaling));
			batch.draw(Assets.tick,clickpos.x,clickpos.y, matblockheight/2,matblockheight/2,matblockheight, matblockheight, ScaleAnimation[0].getScaleX(),ScaleAnimation[0].getScaleY(), (rotation));
			
		}
		else if(clickedGem1.gemType==700)
		{
			batch.draw(textTreasures[treasureIndex[0]],clickpos.x,clickpos.y, matblockheight/2,matblockheight/2,matblockheight, matblockheight, ScaleAnimation[0].getScaleX(),ScaleAnimation[0].getScaleY(), 30*(clickedGem1.scaling));
		}
		else if(clickedGem1.gemType==800)
		{
			batch.draw(textTreasures[treasureIndex[1]],clickpos.x,clickpos.y, matblockheight/2,matblockheight/2,matblockheight, matblockheight, ScaleAnimation[0].getScaleX(),ScaleAnimation[0].getScaleY(), 30*(clickedGem1.scaling));
		}
	}
	private void GemsTypeDraw(SpriteBatch batch,int x, int y, int movX, int movY, int dec,int increment)
	{
			// Here x is the row and y is the column. Row 0 is drawn highest; with rows=9, row 0
			// sits at advHeight+8*matblockheight+126.
			lefts = leftGap1+(y*matblockheight)+borderH;
			tops = advHeight+matblockheight*(rows-1-x)+126;
			if(gemsTypeMatrix[x][y]==100)
			{
				// The colour comes from the units digit of virtualMatrix, so 13 selects
				// gemsIndex[2].
				batch.draw(gemarraysleep[(gemsIndex[(virtualMatrix[x][y])%10-1])],lefts+movX*(dec)-increment,tops+movY*(dec)
						,increment*3+matblockheight,matblockheight);
			}
			else if(gemsTypeMatrix[x][y]==200)
			{
				batch.draw(colorbomb[(gemsIndex[(virtualMatrix[x][y])%10-1])],lefts+movX*(dec)-increment,tops+movY*(dec)
						,increment*3+matblockheight,matblockheight);

			}
			else if(gemsTypeMatrix[x][y]==400)
			{
				// The stripe is inset by decrement on every side.
				batch.draw(Assets.ver,(lefts+movX*(dec)-increment)+decrement,(tops+movY*(dec))+decrement
						,(increment*3+matblockheight)-2*decrement,
						(matblockheight)-2*decrement);
				batch.draw(gettextureregion(gemarray[(gemsIndex[(virtualMatrix[x][y])%10-1])],0),lefts+movX*(dec)-increment,tops+movY*(dec)
						,increment*3+matblockheight,matblockheight);
			}
			else if(gemsTypeMatrix[x][y]==300)//hor
			{
				batch.draw(Assets.hor,(lefts+movX*(dec)-increment)+decrement,(tops+movY*(dec))+decrement
						,(increment*3+matblockheight)-2*decrement,
						(matblockheight)-2*decrement);
				batch.draw(gettextureregion(gemarray[(gemsIndex[(virtualMatrix[x][y])%10-1])],0),lefts+movX*(dec)-increment,tops+movY*(dec)
						,increment*3+matblockheight,matblockheight);
			}
			else if(gemsTypeMatrix[x][y]==500)
			{
				if(noMoreMatch)batch.draw(Assets.magiccircle,lefts+movX*(dec)-increment,tops+movY*(dec)
						,increment*3+matblockheight,matblockheight);
				else drawImageFromLinearSheetwh(batch, "SPT", mAniFrame,(int)(lefts+movX*(dec)-increment),(int)(tops+movY*(dec)),(int)(increment*3+matblockheight),(int)(matblockheight));
				magicFramecounter++;
				// The counter is shared by every magic gem drawn in a frame, so two such gems on
				// the board advance the animation twice as fast. The frame steps every 10 calls
				// and wraps after frame 3.
				if (magicFramecounter % 10 == 0) {
					mAniFrame++;
					if (mAniFrame >=4 ) {
						mAniFrame = 0;
						magicFramecounter = 0;
					}
				}
			}
			else if(gemsTypeMatrix[x][y]==600)
			{
				batch.draw(textTimer[(gemsIndex[(virtualMatrix[x][y])%10-1])],lefts+movX*(dec)-increment,tops+movY*(dec)
						,increment*3+matblockheight,matblockheight);
				
			
				// The tick spins about its centre only while matches remain.
				if(noMoreMatch)batch.draw(Assets.tick,lefts+movX*(dec)-increment,tops+movY*(dec)
						,increment*3+matblockheight,matblockheight);
				else if(!noMoreMatch)batch.draw(Assets.tick,lefts+movX*(dec)-increment,tops+movY*(dec), matblockheight/2,matblockheight/2,matblockheight, matblockheight, 1,1, (rotation));
				
			}
			else if(gemsTypeMatrix[x][y]==700)
			{
				batch.draw(textTreasures[treasureIndex[0]],lefts+movX*(dec)-increment,tops+movY*(dec)
						,increment*3+matblockheight,matblockheight);
			}
			else if(gemsTypeMatrix[x][y]==800)
			{
				batch.draw(textTreasures[treasureIndex[1]],lefts+movX*(dec)-increment,tops+movY*(dec)
						,increment*3+matblockheight,matblockheight);
			}
	}
	//marks gems that slide diagonally past a blocked cell: 31 to the right, 21 to the left
	private void SetMoveIndexMatrixForDiagonal()
	{
		// Rows run from lowerRow downward on screen and columns run left to right, so marks set
		// earlier affect the checks for later cells.
		for(int i=lowerRow;i<rows;i++)
			for(int j=0;j<cols;j++)
				if(moveIndexMatrix[i][j]==0 &&(virtualMatrix[i][j]%10==2||(virtualMatrix[i][j]%10)==3||virtualMatrix[i][j]%10==4||virtualMatrix[i][j]%10==1||virtualMatrix[i][j]%10==5)&&(virtualMatrix[i][j]/10!=6))
				{
					// The right-hand slide is tested first; the left-hand slide is only tried when
					// this condition fails.
					if(j+1<cols&&i+1<rows&&(virtualMatrix[i][j+1]/10==6||virtualMatrix[i][j+1]==9||virtualMatrix[i][j+1]==29||virtualMatrix[i][j+1]==19||virtualMatrix[i][j+1]==10||virtualMatrix[i][j+1]==20||virtualMatrix[i][j+1]==50||virtualMatrix[i][j+1]==98||virtualMatrix[i][j+1]==99)&&(virtualMatrix[i+1][j+1]==98||virtualMatrix[i+1][j+1]==10||virtualMatrix[i+1][j+1]==20||virtualMatrix[i+1][j+1]==50||virtualMatrix[i+1][j+1]==40||virtualMatrix[i+1][j+1]==30))
					{
						// IsStoneInCOl scans from row i up to row 0, not to lowerRow, so a blocker
						// above the visible rows also counts.
						if(IsStoneInCOl(i+1,j+1)==true&&IsSetMoveInNextCOl(i, j+1)==false)
							if(IsDiagonalInCOl(i,j)==false)
								moveIndexMatrix[i][j]=31;	
					}else 
					if(j-1>=0&&i+1<rows&&(virtualMatrix[i][j-1]/10==6||virtualMatrix[i][j-1]==9||virtualMatrix[i][j-1]==29||virtualMatrix[i][j-1]==19||virtualMatrix[i][j-1]==10||virtualMatrix[i][j-1]==20||virtualMatrix[i][j-1]==50||virtualMatrix[i][j-1]==98||virtualMatrix[i][j-1]==99)&&(virtualMatrix[i+1][j-1]==98||virtualMatrix[i+1][j-1]==10||virtualMatrix[i+1][j-1]==20||virtualMatrix[i+1][j-1]==50||virtualMatrix[i+1][j-1]==30||virtualMatrix[i+1][j-1]==40))
					{
						// If the gem two columns left is already sliding right, it targets the
						// same cell, so this gem stays put.
						if(j-2>=0&&moveIndexMatrix[i][j-2]==31){}
						else
							if(IsStoneInCOl(i+1,j-1)==true&&IsDiagonalInCOl(i,j)==false&&IsSetMoveInNextCOl(i, j-1)==false)
								moveIndexMatrix[i][j]=21;
					}
				}
			
		
	}
	//if any gem is matching ...set them to be deleted...
		private void CheckMatchForAllGems()
		{
			for(int i=lowerRow;i<rows;i++)
			{
				for(int j=0;j<cols;j++)
				{
					// Cells with tens digit 5 or 6, treasures, magic gems and cells already queued
					// for deletion are not matched.
					if(CheckIndex(i,j)&&(virtualMatrix[i][j]/10!=5)&&(virtualMatrix[i][j]/10!=6)
							&&NotTreasure(gemsTypeMatrix[i][j])&&gemsTypeMatrix[i][j]!=500
							&&CheckGemInDeletionList(i, j)==false)
					{
						// tempGem is a shared static that is overwritten on each call.
						tempGem = new Gems(new Vect2(leftGap1+j*matblockheight+borderH,
								advHeight+matblockheight*(rows-1-i)+126), i, j,
								(virtualMatrix[i][j]%10),(gemsTypeMatrix[i][j]),false,false,false,0,false,false);
						GemsMatching(tempGem);
					}
				}
			}
		}
	private boolean  IsStoneInCOl(int row,int col)
	{
				for(int i=row-1;i>=0;i--)
					if(virtualMatrix[i][col]/10==6 || virtualMatrix[i][col]==9||virtualMatrix[i][col]==19||virtualMatrix[i][col]==29)
						return true;
				return false;
	}
	private boolean  IsDiagonalInCOl(int row,int col)
	{
		for(int i=row-1;i>=lowerRow;i--)
		{
			if(moveIndexMatrix[i][col]==31 || moveIndexMatrix[i][col]==21)
				return true;
		}
		return false;


	}
	private boolean  IsSetMoveInNextCOl(int row,int col)
	{
		for(int i=row-1;i>=lowerRow;i--)
		{
			// Any mark other than 0 or -2 above this row means the column already has movement.
			if(moveIndexMatrix[i][col]!=0&&moveIndexMatrix[i][col]!=-2)
				return true;
		}
		return false;


	}

}
