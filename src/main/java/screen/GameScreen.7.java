package screen;
import com.badlogic.gdx.Screen;
import controller.Assets;
import controller.ScaleAnimation;
import java.util.ArrayList;

public class GameScreen implements Screen {
public static final int ColorGem = 500;
	private static ArrayList<ChamkShow> chamaktoshow;
	private static ArrayList<Boolean> showChamk;
	
	public static ArrayList<Bullet> colorGemsPosition;
	static int  rows;
	static int lowerRow;
	static int cols;
	public static boolean canTypeChange=false;
	public static ArrayList<ColorGem> colorGemSphere;
	public static int countForColorGem=0;
	private Bullet tempBullet;
	private ColorGem tempColorGem;
	public static int colorPattern;
	public static int colorPattern1;
	public static boolean Match3;
	public static boolean Match4;
	public static boolean Match5;
	public static ArrayList<TreasureMove> listOfPointsMove;
	public static ScaleAnimation coinAnimation;
	public static int[] gemsIndex;
	public static int levelTreasure1;
	public static int levelTreasure2;
	public static int noOfTreasure2;
	public static int noOfTreasure1;
	public static float advHeight;
	public static float matblockheight;
	public static int leftGap1;
	public static float borderH;
	public static boolean canDetectTouch;
	public static boolean canFinalTry;
	public static int[][] moveIndexMatrix;
	public static int[][] virtualMatrix;
	public static int[][] gemsTypeMatrix;
	public static ArrayList<Gems> gemsToBeDeleted;
	
	
	
    /**
     * Moves the gem at (i,j) as coded in moveIndexMatrix: 31 down-right, 21 down-left, 20 ten rows
     * down, any other code down by its ones digit. No bounds are checked, so every code must point
     * at a cell that exists.
     */
    private void checkFurterArrange(int i,int j){
    	if(moveIndexMatrix[i][j]==31){ 		 		    // diagonal move down-right
        		if(virtualMatrix[i+1][j+1]==98){	 	   
        			virtualMatrix[i+1][j+1]=virtualMatrix[i][j]%10;     // replace empty block 
        			gemsTypeMatrix[i+1][j+1]=gemsTypeMatrix[i][j];  
        			 
        		}
        		else if(checkBackStone(i+1, j+1)){	// else if back stone was there, add value
        			// A back stone keeps its tens digit and takes the gem colour as its ones
        			// digit, e.g. stone 30 plus colour 4 gives 34.
        			virtualMatrix[i+1][j+1]= (virtualMatrix[i][j]%10)+ virtualMatrix[i+1][j+1];
        			gemsTypeMatrix[i+1][j+1]=gemsTypeMatrix[i][j];  
        			 
        		}
			}
    	else if(moveIndexMatrix[i][j]==21){ 			// diagonal move down-left
      		if(virtualMatrix[i+1][j-1]==98){	 	
      			virtualMatrix[i+1][j-1]=virtualMatrix[i][j]%10;
      			gemsTypeMatrix[i+1][j-1]=gemsTypeMatrix[i][j];   
      			 
      		}
      		else if(checkBackStone(i+1, j-1)){	
      			virtualMatrix[i+1][j-1] = (virtualMatrix[i][j]%10) + virtualMatrix[i+1][j-1] ; 
      			gemsTypeMatrix[i+1][j-1]=gemsTypeMatrix[i][j];  
      			 
      		}
			
			}
    	else if(moveIndexMatrix[i][j]==20){ 	 	    // jump ten rows down
        		if(virtualMatrix[i+10][j]==98){
        			virtualMatrix[i+10][j]=virtualMatrix[i][j]%10;
        			gemsTypeMatrix[i+10][j]=gemsTypeMatrix[i][j];     
        			 
        
        		}
        		else if(checkBackStone(i+10, j)){	
        			virtualMatrix[i+10][j]=(virtualMatrix[i][j]%10)+ virtualMatrix[i+10][j];
        			gemsTypeMatrix[i+10][j]=gemsTypeMatrix[i][j];  
     			 
        		}
			
			}
    	
		     else if(virtualMatrix[(moveIndexMatrix[i][j]%10)+i][j]==98){	 				  
		    	 virtualMatrix[moveIndexMatrix[i][j]%10+i][j]=virtualMatrix[i][j]%10;        					    //move down
		    	 gemsTypeMatrix[moveIndexMatrix[i][j]%10+i][j]=gemsTypeMatrix[i][j];  
		    	 }
			else if(virtualMatrix[(moveIndexMatrix[i][j]%10)+i][j]!=1 && virtualMatrix[(moveIndexMatrix[i][j]%10)+i][j]!=2 && virtualMatrix[(moveIndexMatrix[i][j]%10)+i][j]!=3 && virtualMatrix[(moveIndexMatrix[i][j]%10)+i][j]!=4 && virtualMatrix[(moveIndexMatrix[i][j]%10)+i][j]!=5 && checkBackStone(moveIndexMatrix[i][j]%10+i, j)){
		    	//if there is back stone then add value of next block and this block
		    	 virtualMatrix[moveIndexMatrix[i][j]%10+i][j]=(virtualMatrix[i][j]%10)+ virtualMatrix[(moveIndexMatrix[i][j]%10)+i][j];
		    	 gemsTypeMatrix[moveIndexMatrix[i][j]%10+i][j] = gemsTypeMatrix[i][j];
			}
			
    	// The target cell has already copied this cell's colour and type, so clearing the source
    	// must come last or the moved gem is lost.
    	gemsTypeMatrix[i][j]= 100;			
		
		// A cell keeps the gem colour in its ones digit and any back stone in its tens digit.
		// Below 10 there is no stone, so the cell becomes empty (98). Otherwise only the stone is
		// kept, e.g. 23 becomes 20.
		if(virtualMatrix[i][j]<10)	 {
			virtualMatrix[i][j]= 98;
		}
		else
			{
			int temp=virtualMatrix[i][j];
		    virtualMatrix[i][j]= temp-(temp%10);
			}
		}
    
    /**
     * Back stones are 10 to 50 in steps of ten with no gem on them. Any colour in the ones digit
     * makes this false.
     */
    private boolean checkBackStone(int i, int j) {
    	if(virtualMatrix[i][j]==10 || virtualMatrix[i][j]==20|| virtualMatrix[i][j]==50|| virtualMatrix[i][j]==40 || virtualMatrix[i][j]==30)
    		return true;
		return false;
	}

    /**
     * True while any cell still has a pending move, since 0 and -2 mean none. The scan starts at
     * row 0, not at lowerRow.
     */
    private boolean isChangeInMoveIndexMatrix(){
    	
		for (int i=0;i<GameScreen.rows; i++) {
		for (int j=0;j<GameScreen.cols; j++) {
			if(moveIndexMatrix[i][j]!=0 && moveIndexMatrix[i][j]!=-2){
				return true;
				 
			}
		}
    }
		return false;
    }
    /**
     * Both counts must equal their targets exactly, so overshooting either one returns false.
     */
    private boolean AllTreasureFound(){
    	if(noOfTreasure1==levelTreasure1 && noOfTreasure2==levelTreasure2)
    		return true ;
    	return false ;
    }
	
  public void ColorGemCode(int rowIndex, int colIndex, int color , boolean canTypeChange){  
	// Touch input stays off while the colour gem's bullets are set up.
	canDetectTouch=false;
	//first add that color gem to balls array
	tempColorGem = new ColorGem(new Vect2(rowIndex,colIndex),color,(rowIndex*10+colIndex));
	 colorGemSphere.add(tempColorGem);
	//find color gem location and add it too
	if(!CheckGemInDeletionList(rowIndex,colIndex))
	gemsToBeDeleted.add(new Gems(new Vect2(GameScreen.leftGap1+(colIndex)*GameScreen.matblockheight+GameScreen.borderH,(GameScreen.rows-1-rowIndex)*GameScreen.matblockheight+GameScreen.advHeight+126), rowIndex,colIndex,virtualMatrix[rowIndex][colIndex],gemsTypeMatrix[rowIndex][colIndex], true,false,false,0,false,false));
    checkCode(rowIndex , colIndex, color);
}
    
  /**
   * Targets every other cell from lowerRow down whose colour matches and whose value is 1 to 25,
   * meaning the colour alone or on a back stone. Cells already queued or already targeted are
   * skipped.
   */
  private void checkCode(int rowIndex, int colIndex, int color) {
  	for(int i=lowerRow; i<rows; i++){
  		for(int j=0; j<cols; j++){
  			if(i==rowIndex && j==colIndex) continue;
  			// This reads the static canTypeChange, not ColorGemCode's parameter of the same name.
  			// Only plain gems (type 100) are taken, and at most 5 in total, because
  			// countForColorGem is static and not reset here.
  			if(canTypeChange){
  				if(virtualMatrix[i][j]%10==color && virtualMatrix[i][j]>=1 && virtualMatrix[i][j]<26 && gemsTypeMatrix[i][j]==(100) && !CheckGemInDeletionList(i,j) && !AlreadyInColorGem(i,j)){
  					if(countForColorGem>=5) return;
  					tempBullet = createBullet(rowIndex , colIndex,color , i, j);
  					countForColorGem++;
  			}
			}
  			else{
  				// Treasures and other colour gems are never targeted. Each target goes into
  				// colorGemsPosition so AlreadyInColorGem skips it later.
  				if(virtualMatrix[i][j]%10==color && virtualMatrix[i][j]>=1 && virtualMatrix[i][j]<26 && NotTreasure(gemsTypeMatrix[i][j]) && gemsTypeMatrix[i][j]!=ColorGem && !CheckGemInDeletionList(i,j) && !AlreadyInColorGem(i,j)){
  					tempBullet = createBullet(rowIndex , colIndex,color , i, j);
  					colorGemsPosition.add(tempBullet);
  				}
  			}
  		}
    	}
	}

  /**
   * The bullet flies from the centre of the colour gem's cell to the centre of cell (i,j), and
   * half a block is added to reach each centre. gemsIndex is indexed by color-1, so colours start
   * at 1.
   */
  private Bullet createBullet(int rowIndex, int colIndex, int color, int i, int j) {
	return new Bullet(new Vect2(GameScreen.leftGap1+(colIndex)*GameScreen.matblockheight+GameScreen.borderH+GameScreen.matblockheight/2,
			(GameScreen.rows-1-rowIndex)*GameScreen.matblockheight+GameScreen.matblockheight/2+GameScreen.advHeight+126),
			new Vect2(GameScreen.leftGap1+(j)*GameScreen.matblockheight+GameScreen.borderH+GameScreen.matblockheight/2,
					(GameScreen.rows-1-i)*GameScreen.matblockheight+GameScreen.matblockheight/2+GameScreen.advHeight+126),i,j,15,gemsIndex[color-1],tempColorGem.colorGemNumber,false);
}
  private boolean AlreadyInColorGem(int row, int col) {
	  	boolean contains=false ;
  		for(int i=0;i<colorGemsPosition.size();i++){
  			if(row==colorGemsPosition.get(i).rowIndex && col==colorGemsPosition.get(i).colIndex){
  				contains=true;
  				break;
  			}
  			contains=false;
  		}
  		return contains ;
  	}
  /**
   * 700 and 800 are the treasure types.
   */
  private boolean NotTreasure(int gemTypeIndex) {
  			if(gemTypeIndex==700 ||  gemTypeIndex==800 ) 
  				return false;
  			return true ;
    	}
    /**
     * Fires a special gem caught in a match: 400 is a column blast, 300 a row blast, 200 a bomb. A
     * timer gem (600) fires only outside the final try and only if its cell is not already queued
     * for deletion.
     */
    private void SpecialGemsInMatchPattern(int row, int col) {

			if(gemsTypeMatrix[row][col]==400 ){
    			VerticalGemColumnBlast(row,col); // call this only when in match pattern
    		}
    		else if(gemsTypeMatrix[row][col]==300 ){
    			HorizontalGemRowBlast(row,col);  // call this only when in match pattern

    		}
    		else if(gemsTypeMatrix[row][col]==200 ){
    			BombGemDeletion(row,col);  // call this only when in match pattern
    		
    		}
    		else if(gemsTypeMatrix[row][col]==600 &&  !canFinalTry && !CheckGemInDeletionList(row, col)) {
    			// if timer gem is hit and only when not in delete mode and its not already in timergem list
    					TimerGemCode(row,col);
    		}
    		}
    		
	
    /**
     * Finds the vertical and horizontal runs of inGem's colour through its cell and queues them
     * for deletion. Upgrades inGem to a special gem for a run of 4 or 5, or for two crossing runs
     * of 3, and returns the number of cells counted. colorPattern and colorPattern1 must be 1 on
     * entry, and both are reset to 1 before returning.
     */
    private int GemsMatching(Gems inGem){
    		int match=0;
    		int start1=0;
    		int end1=0;
    		int start2=0;
    		int end2=0;
			int Index_row=inGem.rowIndex;
			int Index_col=inGem.colIndex;
			 end1=Index_row;
	    	start1=Index_row;
	    	
	    	

	    	
			//check colors on up
	    	while(true){
	    		if(Index_row-1<lowerRow) break;
	    		if(!CheckIndex(Index_row - 1,Index_col))
	    			break;
				if(inGem.Color == (virtualMatrix[Index_row - 1][Index_col]%10) && gemsTypeMatrix[Index_row-1][Index_col]!=ColorGem && NotTreasure(gemsTypeMatrix[Index_row-1][Index_col])){
					colorPattern++;
				}
				else
	    			break;
			    	Index_row --;
			    	}
			Index_row=inGem.rowIndex;
			// colorPattern includes inGem itself, so two matches above row 5 give 3 and start1 =
			// 3.
			if(colorPattern>=3)
				start1=Index_row-colorPattern+1;
	    //check colors on down 
			while(true){
		    		if(Index_row+1>=rows) break;
		    		if(!CheckIndex(Index_row + 1,Index_col))
		    			break;
					if(inGem.Color == (virtualMatrix[Index_row + 1][Index_col]%10) && gemsTypeMatrix[Index_row+1][Index_col]!=ColorGem && NotTreasure(gemsTypeMatrix[Index_row+1][Index_col])){
						colorPattern1++ ;
					}
					else
			    			break;
				    	Index_row ++;
				    	}
			Index_row=inGem.rowIndex;
			if(colorPattern1>=3){
				end1=Index_row+colorPattern1-1;
			}
			//check where both color pattern 2
			if(colorPattern==2 && colorPattern1==2){
	    		if(end1==Index_row) end1 = Index_row+1;
	    		if(start1==Index_row) start1=Index_row-1;
	    	}
			//check where up colorpattern 3
			else if(colorPattern>=3 && colorPattern1==2){
				if(end1==Index_row) end1=Index_row+colorPattern1-1;
			}
			//check where down colorpattern 3
			else if(colorPattern==2 && colorPattern1>=3){
				if(start1==Index_row) start1=Index_row-colorPattern+1;
				
			}
			
			// Reset before the horizontal scan reuses the same counters.
			colorPattern=1;
			colorPattern1=1;
			//---------------- for row---------------
			Index_col =inGem.colIndex;
			Index_row=inGem.rowIndex;
			end2=Index_col  ; 
			start2=Index_col  ;
			
			//check for values left of inGem
			while(true){
		    		if(Index_col-1<0) break;
		    		if(!CheckIndex(Index_row,Index_col-1))
		    			break;
					if(inGem.Color == (virtualMatrix[Index_row][Index_col-1]%10) && gemsTypeMatrix[Index_row][Index_col-1]!=ColorGem && NotTreasure(gemsTypeMatrix[Index_row][Index_col-1])){
						colorPattern++;
					}
					else
			    			break;
				    Index_col--;
				    	}
			Index_col =inGem.colIndex;
			if(colorPattern>=3)
			    start2=Index_col-colorPattern+1;
			//check for values right of inGem
			while(true){
	    		if(Index_col+1>=cols) break;
	    		if(!CheckIndex(Index_row,Index_col+1))
	    			break;
				if(inGem.Color == (virtualMatrix[Index_row][Index_col+1]%10) && gemsTypeMatrix[Index_row][Index_col+1]!=ColorGem && NotTreasure(gemsTypeMatrix[Index_row][Index_col+1])){
					colorPattern1++;
				}
				else
		    			break;
			    Index_col ++;
			    	}
		Index_col =inGem.colIndex;
		if(colorPattern1>=3){
			end2=Index_col+colorPattern1-1;
		}
		//check where both color pattern 2
		if(colorPattern==2 && colorPattern1==2){
    		if(end2==Index_col) end2 = Index_col+1;
    		if(start2==Index_col) start2=Index_col-1;
    	}
    	else if(colorPattern>=3 && colorPattern1==2){
			if(end2==Index_col) end2=Index_col+colorPattern1-1;
		}
    	else if(colorPattern==2 && colorPattern1>=3){
			if(start2==Index_col) start2=Index_col-colorPattern+1;
		}
		//--------------------------------------------
		
		
		if(end2-start2+1>=3){
			for(int i=start2;i<=end2;i++){
				SpecialGemsInMatchPattern(Index_row,i);
			}
		}
    	if(end1-start1+1>=3){
			for(int i=start1;i<=end1;i++){
				 
				SpecialGemsInMatchPattern(i,Index_col);
			}
		}
		
    	/**** for colorgem--------------------*/
    	if(end2-start2+1==5 || end1-start1+1==5){
			gemsTypeMatrix[inGem.rowIndex][inGem.colIndex]= ColorGem;
    		if(isInGemToBeCollected(virtualMatrix[inGem.rowIndex][inGem.colIndex]%10))
    			listOfPointsMove.add(new TreasureMove(new Vect2(GameScreen.leftGap1+(inGem.colIndex)*GameScreen.matblockheight+GameScreen.borderH,(GameScreen.rows-1-inGem.rowIndex)*GameScreen.matblockheight+GameScreen.advHeight+126),new Vect2(GameScreen.leftGap1+(inGem.colIndex)*GameScreen.matblockheight+GameScreen.borderH,(GameScreen.rows-1-inGem.rowIndex-1)*GameScreen.matblockheight+GameScreen.advHeight+126),new Vect2(GameScreen.leftGap1+(inGem.colIndex)*GameScreen.matblockheight+GameScreen.borderH,(GameScreen.rows-1-inGem.rowIndex-2)*GameScreen.matblockheight+GameScreen.advHeight+126),new Vect2(20,750),virtualMatrix[inGem.rowIndex][inGem.colIndex]%10+70 ,0,inGem.rowIndex,inGem.colIndex
	    				 ));
				CodeForSpecialGem(inGem);
			// Sound plays only while Menu_Screen.Sound is false, and stop() first restarts a clip
			// that is already playing.
			if(!Menu_Screen.Sound){
				Assets.special.stop();
				Assets.special.play();
			}
	    	}
	    	/**for bomb * 3 on vertical horizontal**/
	    	else if(end2-start2+1==3 && end1-start1+1==3){
				gemsTypeMatrix[inGem.rowIndex][inGem.colIndex]= 200;
	    		if(GameScreen.isInGemToBeCollected(virtualMatrix[inGem.rowIndex][inGem.colIndex]%10))
	    			listOfPointsMove.add(new TreasureMove(new Vect2(GameScreen.leftGap1+(inGem.colIndex)*GameScreen.matblockheight+GameScreen.borderH,(GameScreen.rows-1-inGem.rowIndex)*GameScreen.matblockheight+GameScreen.advHeight+126),new Vect2(GameScreen.leftGap1+(inGem.colIndex)*GameScreen.matblockheight+GameScreen.borderH,(GameScreen.rows-1-inGem.rowIndex-1)*GameScreen.matblockheight+GameScreen.advHeight+126),new Vect2(GameScreen.leftGap1+(inGem.colIndex)*GameScreen.matblockheight+GameScreen.borderH,(GameScreen.rows-1-inGem.rowIndex-2)*GameScreen.matblockheight+GameScreen.advHeight+126),new Vect2(20,750),virtualMatrix[inGem.rowIndex][inGem.colIndex]%10+50 ,0,inGem.rowIndex,inGem.colIndex
	    				));
	    		if(!Menu_Screen.Sound){
	    		Assets.special.stop();
	    		Assets.special.play();
	    		}
	    			CodeForSpecialGem(inGem);
	    	}
	    
	    	/**for 4 matches vertical or horizontal**/
	    	if(end2-start2+1==4){
				gemsTypeMatrix[inGem.rowIndex][inGem.colIndex]= 400;
	    		if(GameScreen.isInGemToBeCollected(virtualMatrix[inGem.rowIndex][inGem.colIndex]%10))
	    			listOfPointsMove.add(new TreasureMove(new Vect2(GameScreen.leftGap1+(inGem.colIndex)*GameScreen.matblockheight+GameScreen.borderH,(GameScreen.rows-1-inGem.rowIndex)*GameScreen.matblockheight+GameScreen.advHeight+126),new Vect2(GameScreen.leftGap1+(inGem.colIndex)*GameScreen.matblockheight+GameScreen.borderH,(GameScreen.rows-1-inGem.rowIndex-1)*GameScreen.matblockheight+GameScreen.advHeight+126),new Vect2(GameScreen.leftGap1+(inGem.colIndex)*GameScreen.matblockheight+GameScreen.borderH,(GameScreen.rows-1-inGem.rowIndex-2)*GameScreen.matblockheight+GameScreen.advHeight+126) ,new Vect2(20,750),virtualMatrix[inGem.rowIndex][inGem.colIndex]%10+20 ,0,inGem.rowIndex,inGem.colIndex));
	    	if(!Menu_Screen.Sound){
	    		Assets.special.stop();
	    		Assets.special.play();
	    	}

	    		CodeForSpecialGem(inGem);
	    	}
	    	else if(end1-start1+1==4){
	    		
				gemsTypeMatrix[inGem.rowIndex][inGem.colIndex]= 300;
	    		if(GameScreen.isInGemToBeCollected(virtualMatrix[inGem.rowIndex][inGem.colIndex]%10))
	    		listOfPointsMove.add(new TreasureMove(new Vect2(GameScreen.leftGap1+(inGem.colIndex)*GameScreen.matblockheight+GameScreen.borderH,(GameScreen.rows-1-inGem.rowIndex)*GameScreen.matblockheight+GameScreen.advHeight+126),new Vect2(GameScreen.leftGap1+(inGem.colIndex)*GameScreen.matblockheight+GameScreen.borderH,(GameScreen.rows-1-inGem.rowIndex-1)*GameScreen.matblockheight+GameScreen.advHeight+126),new Vect2(GameScreen.leftGap1+(inGem.colIndex)*GameScreen.matblockheight+GameScreen.borderH,(GameScreen.rows-1-inGem.rowIndex-2)*GameScreen.matblockheight+GameScreen.advHeight+126) ,new Vect2(20,750),virtualMatrix[inGem.rowIndex][inGem.colIndex]%10+20 ,0,inGem.rowIndex,inGem.colIndex
	    				));
	    		if(!Menu_Screen.Sound){
		    		Assets.special.stop();
		    		Assets.special.play();
		    	}

	    		CodeForSpecialGem(inGem);
	    	}
		
	    	
			
	    	if(end2-start2+1>=3){
				for(int i=start2;i<=end2;i++){
					
					chamaktoshow.add(new ChamkShow(GameScreen.leftGap1+(GameScreen.matblockheight)+i*GameScreen.matblockheight+GameScreen.borderH,(GameScreen.rows-1-Index_row)*GameScreen.matblockheight+GameScreen.advHeight+126,(int)(i*GameScreen.matblockheight),GameScreen.rows-1-Index_row));
					showChamk.add(true);
					// This if guards the whole if/else, but match still counts cells that were
					// already queued.
					if(!CheckGemInDeletionList(Index_row,i))
	 		    	if(gemsTypeMatrix[Index_row][i]==400 || gemsTypeMatrix[Index_row][i]==300 || gemsTypeMatrix[Index_row][i]==200 || gemsTypeMatrix[Index_row][i]==ColorGem){
	 		    	gemsToBeDeleted.add(new Gems(new Vect2(GameScreen.leftGap1+(i)*GameScreen.matblockheight+GameScreen.borderH,(GameScreen.rows-1-Index_row)*GameScreen.matblockheight+GameScreen.advHeight+126), Index_row,i,virtualMatrix[Index_row][i],gemsTypeMatrix[Index_row][i], false,false,false,0,false,true));
	 		    	 
	 		    	 }
	 		    	else{
	 					gemsToBeDeleted.add(new Gems(new Vect2(GameScreen.leftGap1+(i)*GameScreen.matblockheight+GameScreen.borderH,(GameScreen.rows-1-Index_row)*GameScreen.matblockheight+GameScreen.advHeight+126), Index_row,i,virtualMatrix[Index_row][i],gemsTypeMatrix[Index_row][i], true,false,false,0,false,false));	
	 					 }				
	 		 	match++;}
	 		}
	 	// When both runs reach 3, the crossing cell is counted in each, so two crossing runs of 3
	 	// give match 6.
	 	if(end1-start1+1>=3){
			for(int i=start1;i<=end1;i++){
				chamaktoshow.add(new ChamkShow(GameScreen.leftGap1+(GameScreen.matblockheight)+(Index_col)*GameScreen.matblockheight+GameScreen.borderH,(GameScreen.rows-1-i)*GameScreen.matblockheight+GameScreen.advHeight+126, (Index_col), GameScreen.rows-1-i));
				showChamk.add(true);
     	    	if(!CheckGemInDeletionList(i,Index_col))
 	    		if(gemsTypeMatrix[i][Index_col]==300 || gemsTypeMatrix[i][Index_col]==400 || gemsTypeMatrix[i][Index_col]==200 || gemsTypeMatrix[i][Index_col]==ColorGem){
 	    			gemsToBeDeleted.add(new Gems(new Vect2(GameScreen.leftGap1+(Index_col)*GameScreen.matblockheight+GameScreen.borderH,(GameScreen.rows-1-i)*GameScreen.matblockheight+GameScreen.advHeight+126),i,Index_col,virtualMatrix[i][Index_col],gemsTypeMatrix[i][Index_col], false,false,false,0,false,true));
 	    		 	
	    		}
 	    		else{
 					gemsToBeDeleted.add(new Gems(new Vect2(GameScreen.leftGap1+(Index_col)*GameScreen.matblockheight+GameScreen.borderH,(GameScreen.rows-1-i)*GameScreen.matblockheight+GameScreen.advHeight+126),i,Index_col,virtualMatrix[i][Index_col],gemsTypeMatrix[i][Index_col], true,false,false,0,false,false));
 					 }					match++;
 		 	}}
    
    	colorPattern=1;
    	colorPattern1=1;
		// Match3, Match4 and Match5 are set only inside the sound check. Anything above 4,
		// including crossed runs, counts as Match5.
		if(match>=3){
			coinAnimation.setUpdate(true);
 			if(!Menu_Screen.Sound){
	 			if(match==3){
	 				Match3 = true;
	 				Assets.connect_1.stop();
	 				Assets.connect_1.play();
	 			}
	 			else if(match==4){
	 				Match4 = true;
	 				Assets.connect_2.stop();
	 				Assets.connect_2.play();
	 			}
	 			else{
	 				Match5 = true;
	 				Assets.connect_9_6.stop();
	 				Assets.connect_9_6.play();
		 	}
		}
		}
		
     	return match;
    }
    
}
