/*
 * Moves one item along a cubic curve from p0 to p3 as Draw is called each frame, counting only
 * frames on which GameScreen.isUpdate is set. After a short start delay t rises by 0.02, so the
 * path takes 50 counted frames. Point amounts are drawn as text along the way and added to the
 * score at the end; gems and treasures wait while t climbs by 2 up to 30, then add their counts
 * and remove themselves from GameScreen.listOfMovingTreasure.
 */
package screen;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import controller.Assets;

/**
 * This moves an item along a curve from p0 to p3. kind 1..5 and 1110/1112 are gem kinds and
 * treasures; values of 10 or more are point amounts.
 */
public class TreasureMove {
	Vect2 p0,p1,p2,p3;
	float t=0;
	int kind;
	int flycount;
	int row,col;
	
	/**
	 * Shared by every instance, so each step or reset of it by one item also counts toward the
	 * delay of the others.
	 */
	static int Delay;
	boolean canMove;
	public TreasureMove(Vect2 p0_,Vect2 p1_,Vect2 p2_,Vect2 p3_,int i,int fly,int row,int col)
	{
		p0=p0_;
		p1=p1_;
		p2=p2_;
		p3=p3_;
		kind=i;
		this.flycount=fly;
		this.row=row;
		this.col=col;
		canMove=false;
	}
	
	public void Draw(SpriteBatch batch)
	{
		if(!canMove)
		{
			// 1..5 are gem kinds, 1110 and 1112 are the two treasures
			if((kind<1 || kind>5) && kind!=1110 && kind!=1112)
			{
				GameScreen.listOfMovingTreasure.remove(this);
			}
			
			// Alone, an item spends one call raising Delay from 0 to 1 and starts moving on the
			// next call.
			if(Delay<1)
				Delay++;
			else
			{
				Delay=0;
				canMove=true;
			}
		}
		else
		{
			if(t<1)
			{
				if(GameScreen.isUpdate)
					t += 0.02f;
				
				Vect2 temp = GetPoint(t, p0, p1, p2, p3);
				
				if(kind>=10 && kind!=1110 && kind!=1112)
				{
					Assets.font1.getData().setScale(0.3f);
					// The amount is shown rounded down to tens, so a kind of 57 shows 50.
					Assets.font1.draw(batch, kind/10*10+"", temp.x,temp.y);
					Assets.font1.getData().setScale(1f);
				}
				else if(kind>=1 && kind<=5 || kind==1110)
				{
					
				}
			}
			else if(t <30 && (kind<10 || kind==1110 || kind==1112))
			{
				if(GameScreen.isUpdate)
					t+= 2f;
				
				GetPoint(1, p0, p1, p2, p3);
				if(kind>=1 && kind<=5 || kind==1110)
				{
					
				}
			}
			else {
				if(GameScreen.isUpdate)
				{
					if(kind>=1 && kind<=5)
					{
						// Adds flycount to the collected count for this gem's slot, and once that
						// reaches the slot's target it sets the tick once and plays the count
						// sound.
						GameScreen.levelFruite[GameScreen.getindexofgemforlevelfruite(kind)] += flycount;
						if(GameScreen.levelFruite[GameScreen.getindexofgemforlevelfruite(kind)]>=GameScreen.noOfFruite[GameScreen.getindexofgemforlevelfruite(kind)]
						   	&& !GameScreen.tickSprite[GameScreen.getindexofgemforlevelfruite(kind)] && !GameScreen.tickSprite[GameScreen.getindexofgemforlevelfruite(kind)]){
							GameScreen.tickSprite[GameScreen.getindexofgemforlevelfruite(kind)] = true;
							if(!Menu_Screen.Sound){
								Assets.count.stop();
								Assets.count.play();
							}
						}
						// The score rises by stepSize for each flown gem, and Bullet is given the
						// score measured in steps.
						GameScreen.levelScore += GameScreen.stepSize*flycount;
				    	Bullet.InterSectWithBar((GameScreen.levelScore/GameScreen.stepSize));
						GameScreen.listOfMovingTreasure.remove(this);
					}
					else if(kind==1110)
					{
						GameScreen.levelTreasure1++;
						if(!Menu_Screen.Sound){
							Assets.count.stop();
							Assets.count.play();
						}
						GameScreen.listOfMovingTreasure.remove(this);
						GameScreen.treasureAvailable=false;
					}
					else if(kind==1112)
					{
						GameScreen.levelTreasure2++;
						if(!Menu_Screen.Sound){
							Assets.count.stop();
							Assets.count.play();
						}
						GameScreen.listOfMovingTreasure.remove(this);
						GameScreen.treasureAvailable=false;
					}
					else
					{
						// Point amounts add the same rounded-down value that was drawn, so 57 adds
						// 50.
						GameScreen.levelScore += kind/10*10;
						GameScreen.listOfPointsMove.remove(this);
					}
				}
			}
		}
	}
	
	// cubic Bezier curve through the four control points
	private Vect2 GetPoint(float t, Vect2 p0 , Vect2 p1, Vect2 p2 , Vect2 p3)
	{
		// Coefficients of the expanded polynomial form; since ax + bx + cx equals p3 - p0, t = 0
		// gives p0 and t = 1 gives p3.
		float cx = 3 * (p1.x - p0.x);
        float cy = 3 * (p1.y - p0.y);
        float bx = 3 * (p2.x - p1.x) - cx;
        float by = 3 * (p2.y - p1.y) - cy;
        float ax = p3.x - p0.x - cx - bx;
        float ay = p3.y - p0.y - cy - by;
        
        float Cube = (t * t * t);
        float Square = t * t;
        
        float resX = (ax * Cube) + (bx * Square) + (cx * t) + p0.x;
        float resY = (ay * Cube) + (by * Square) + (cy * t) + p0.y;
        
        return (new Vect2(resX,resY));
	}
}
