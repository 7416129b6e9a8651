package screen;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.cytatro.frozeniceajewelskingdom.MyGame;
import controller.Assets;

import java.util.ArrayList;

public class GameScreen implements Screen {
    public static int leftGap1;

    public static int levelcoin;

    public static int myGameType;

    public static float matblockheight;
    public static boolean HorizontalShoot = false;
    public static boolean VerticalShoot = false;

    public static boolean canShowBorder=false;
    public static int previousRow=0;
    public static int previousCol=0;
    public static ArrayList<ProjectileMotion>listOfProjectileStone=null;
    public static ArrayList<VerticalBullet> VerticalBulletobject;
    public static ArrayList<VerticalBullet> HorizontalBullet;
    private static ArrayList<Boolean> showChamk;
    private static ArrayList<ChamkShow> chamaktoshow;


    public static ArrayList<Animation> listOfAnimations = null;
    public static ArrayList<Vect2> treasureBorder = null;
    public static ArrayList<TreasureMove> listOfPointsMove = null;


    public static boolean BonusLevel = false;
    public static boolean Match3 = false;
    public static boolean Match4 = false;
    public static boolean Match5 = false;
    public static boolean Match4Level = false;

    static int rows;
    static int lowerRow;

    static int cols;
    public static int[][] virtualMatrix;
    private Texture backgroundSplit;
    public static boolean PowersOff=false;
    public static boolean isUpdate;

    private MyGame game;

    private int rotationss;


    private float lefts, tops;
    public static float advHeight, borderH;
    private float powerHeight;
    private float decrement = 0;
    private boolean Decrement = true;

    /**
     * Adds bonus coins for the latest match size. Only one flag is consumed per call, checked 3,
     * then 4, then 5, so any other set flag waits for a later call. Outside both level modes no
     * flag is cleared and no coins are added.
     */
    private void checkNoOfMatch() {
        if (BonusLevel) {
            if (Match3) {
                levelcoin += 2;
                Match3 = false;
            } else if (Match4) {
                levelcoin += 3;
                Match4 = false;
            } else if (Match5) {
                levelcoin += 5;
                Match5 = false;
            }
        } else if (Match4Level) {
            // A 4-match level pays only for 4 and 5 matches, so Match3 is left set here.
            if (Match4) {

                levelcoin += 3;
                Match4 = false;
            } else if (Match5) {

                levelcoin += 5;
                Match5 = false;
            }
        }
    }
    private void DrawImage(SpriteBatch sb, TextureRegion textureRegion, float X, float Y, float W, float H) {
        sb.draw(textureRegion, X, Y, W, H);
    }
    private void gemsDraw() {
        // Gems are drawn for every row from 0, while overlays and cell backgrounds start at
        // lowerRow.
        for (int i = 0; i < rows; i++) {
            drawFurtherGems(i);
        }
    }

    private void drawFurtherGems(int i) {
        for (int j = 0; j < cols; j++) {
            // 99 marks a cell with no gem; drawSplitBg paints the board background there instead.
            if (virtualMatrix[i][j] != 99) {
                drawgemsInSwitch(i, j);
            }
        }
    }

    private void drawgemsInSwitch(int i, int j) {
        // Gem codes end in 1 to 5, and the tens digit selects the overlay drawn in drawStuffs.
        // Codes 30, 40, 50 and 66 get an overlay but no gem.
        switch (virtualMatrix[i][j]) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:

            case 11:
            case 12:
            case 13:
            case 14:
            case 15:

            case 21:
            case 22:
            case 23:
            case 24:
            case 25:

            case 31:
            case 32:
            case 33:
            case 34:
            case 35:

            case 41:
            case 42:
            case 43:
            case 44:
            case 45:

            case 51:
            case 52:
            case 53:
            case 54:
            case 55:

            case 61:
            case 62:
            case 63:
            case 64:
            case 65:
                DrawGems(game.batch,i,j);
                break;
        }
    }
    private void drawChainStoneIce() {
        for (int i = lowerRow; i < rows; i++) {
            drawChainandFurtherStuff(i);
        }
    }

    private void drawChainandFurtherStuff(int i) {
        for (int j = 0; j < cols; j++) {
            lefts = leftGap1 + j * matblockheight + borderH;
            // Row 0 is the top of the board while the batch's y axis points up. With rows = 9,
            // matblockheight = 70 and advHeight = 0, row 0 lands at y = 8 * 70 + 126 = 686 and row
            // 8 at y = 126.
            tops = (rows - 1 - i) * matblockheight + advHeight + 126.0F;
            if (virtualMatrix[i][j] != 99) {
                drawStuffs(i, j);
            }
        }
    }

    private void drawStuffs(int i, int j) {
        // Overlays are drawn over the gems. Codes 11 to 15 and 21 to 25 draw a gem with no
        // overlay, and 60 draws nothing.
        switch (virtualMatrix[i][j]) {
            case 9:
            case 29:
                game.batch.draw(Assets.stone0, lefts, tops,
                        matblockheight, matblockheight);
                break;
            case 19:
                game.batch.draw(Assets.stone1, lefts, tops,
                        matblockheight, matblockheight);
                break;
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
                game.batch.draw(Assets.ice0, lefts, tops,
                        matblockheight, matblockheight);
                break;
            case 40:
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
                game.batch.draw(Assets.ice1, lefts, tops,
                        matblockheight, matblockheight);
                break;
            case 50:
            case 51:
            case 52:
            case 53:
            case 54:
            case 55:

                game.batch.draw(Assets.chain0,
                        lefts, tops,
                        matblockheight, matblockheight);
                break;
            case 61:
            case 62:
            case 63:
            case 64:
            case 65:
                game.batch.draw(Assets.chain1,
                        lefts, tops,
                        matblockheight, matblockheight);
                break;
            case 66:
                game.batch.draw(Assets.steel,
                        lefts, tops,
                        matblockheight, matblockheight);
                break;
        }
    }
    private void drawSplitBackground() {
        for (int i = lowerRow; i < rows; i++) {
            drawSplitBg(i);
        }
    }
    private void drawSplitBg(int i) {
        for (int j = 0; j < cols; j++) {
            lefts = leftGap1 + j * matblockheight + borderH;
            // Uses the same cell placement as drawChainandFurtherStuff, so background tiles line
            // up with the overlays.
            tops = (rows - 1 - i) * matblockheight + advHeight + 126.0F;
            if (virtualMatrix[i][j] == 99) {
                // drawing matrix background
                game.batch.draw(backgroundSplit, lefts, tops,
                        (int) (Assets.background.getRegionX() + lefts),
                        (int) (Assets.background.getRegionY() + 800 - tops
                                - matblockheight),
                        (int) matblockheight, (int) matblockheight);
            }
        }
    }
    private void drawProjectile() {
        for (int i = 0; i < listOfPointsMove.size(); i++) {

            listOfPointsMove.get(i).Draw(game.batch);
        }
    }
    /**
     * Both bullet lists can run in the same frame. Each list clears its own flag once it is empty.
     */
    private void shoot() {
        if (VerticalShoot) {
            verticalShoot();
        }
        if (HorizontalShoot) {
            horizontalShoot();
        }
    }

    private void horizontalShoot() {
        // Bullets are always drawn, but they only advance while isUpdate is set, so a paused frame
        // still shows them. Null entries are skipped yet still keep the list non-empty, so
        // HorizontalShoot stays set.
        for (int i = 0; i < HorizontalBullet.size(); i++) {
            if (HorizontalBullet.get(i) != null) {
                HorizontalBullet.get(i).Draw(game.batch);

                if (isUpdate) {
                    HorizontalBullet.get(i).Update();
                    // The last argument tells the bullet it belongs to the horizontal list. The
                    // vertical loop passes false.
                    HorizontalBullet.get(i).Shooting(VerticalShoot, HorizontalShoot, true);
                }
            }

        }
        if (HorizontalBullet.size() == 0) {
            HorizontalShoot = false;
        }
    }

    private void verticalShoot() {
        for (int i = 0; i < VerticalBulletobject.size(); i++) {
            if (VerticalBulletobject.get(i) != null) {
                VerticalBulletobject.get(i).Draw(game.batch);
                if (isUpdate) {
                    VerticalBulletobject.get(i).Update();
                    VerticalBulletobject.get(i).Shooting(VerticalShoot, HorizontalShoot, false);
                }
            }
        }
        if (VerticalBulletobject.size() == 0) {
            VerticalShoot = false;

        }
    }

    private void drawTreasureBorder() {
        // The column (y) sets the screen x and the row (x) sets the screen y. The marker is offset
        // by a quarter cell horizontally and half a cell vertically from the cell corner. It is
        // drawn at the region's own size, not scaled to the cell.
        for (int i = 0; i < treasureBorder.size(); i++) {
            drawBorder(Assets.d,
                    (int) ((treasureBorder.get(i).y + .25F) * matblockheight + leftGap1 + borderH)
                    , (rows - 2 - treasureBorder.get(i).x + .5F) * matblockheight + advHeight + 126.0F);
        }
        if (canShowBorder) {

            // Highlights the last selected cell, placed the same way as the board cells.
            game.batch.draw(Assets.chamak0, leftGap1 + previousCol * matblockheight + borderH,
                    (rows - 1 - previousRow) * matblockheight + advHeight + 126.0F, matblockheight, matblockheight);
        }
    }

    private void drawBorder(TextureRegion textureRegion, float X, float Y) {
        game.batch.draw(textureRegion, X, Y);
    }


    private void listOfAnimation() {
        for (int i = 0; i < listOfAnimations.size(); i++) {
            drawAnimation(i);
        }
    }

    private void drawAnimation(int i) {
        if (listOfAnimations.get(i) != null) {
            drawAnimationlist(i);
            if (isUpdate) {

                listOfAnimations.get(i).Update();
            }
        }
    }

    private void drawAnimationlist(int i) {

        listOfAnimations.get(i).Draw(game.batch);
    }

    private void listOfStone(float delta) {
        // Each stone is drawn before it is updated, so a frame shows the position from the
        // previous update.
        for (int i = 0; i < listOfProjectileStone.size(); i++) {
            drawProjectilelist(i, delta);
            if (isUpdate) {
                listOfProjectileStone.get(i).Update();
            }
        }
    }

    private void drawProjectilelist(int i, float delta) {
        listOfProjectileStone.get(i).Draw(game.batch, delta);
    }
    private boolean[] isPowerActive = new boolean[5];
    TextureRegion[] symbol = new TextureRegion[5];
    private boolean moveshovelpower, movetruckpower, movepluspower, movedogpower, moveeggpower;
    /**
     * -100 keeps an undragged symbol off screen.
     */
    private int moveshovelx = -100, moveshovely = -100, movetruckx = -100, movetrucky = -100, moveplusx = -100,
            moveplusy = -100, movedogx = -100, movedogy = -100, moveeggx = -100, moveeggy = -100;

    private void drawPowers() {

        // Only one dragged power symbol is drawn, in the priority egg, shovel, truck, plus, dog.
        // Each is centred on its touch point. The integer halving drops half a pixel on odd region
        // sizes.
        if (moveeggpower) {
            game.batch.draw(symbol[4], moveeggx
                    - (symbol[4].getRegionWidth()) / 2, moveeggy
                    - (symbol[4].getRegionHeight()) / 2);
        } else {
            if (moveshovelpower) {
                game.batch.draw(symbol[0], moveshovelx
                        - (symbol[0].getRegionWidth()) / 2, moveshovely
                        - (symbol[0].getRegionHeight()) / 2);
            } else {
                if (movetruckpower) {

                    game.batch.draw(symbol[1], movetruckx
                            - (symbol[1].getRegionWidth()) / 2, movetrucky
                            - (symbol[1].getRegionHeight()) / 2);

                } else {
                    if (movepluspower) {
                        game.batch.draw(symbol[2], moveplusx
                                - (symbol[2].getRegionWidth()) / 2, moveplusy
                                - (symbol[2].getRegionHeight()) / 2);
                    } else {
                        if (movedogpower) {

                            game.batch.draw(symbol[3], movedogx
                                    - (symbol[3].getRegionWidth()) / 2, movedogy
                                    - (symbol[3].getRegionHeight()) / 2);
                        }
                    }
                }
            }
        }
    }

    private ParticleEffectPool IceEffectPool;

    private Array<PooledEffect> Iceeffects = new Array<PooledEffect>();

    private ParticleEffectPool IceMeltPool;

    private Array<PooledEffect> IceMelts = new Array<PooledEffect>();

    private void drawUpperEffects(SpriteBatch sb, float dt) {
        // showChamk is read in step with chamaktoshow and must be at least as long.
        if (chamaktoshow.size() > 0) {
            for (int i = 0; i < chamaktoshow.size(); i++) {
                if (showChamk.get(i)) {
                    // Clearing the flag spawns each burst only once. Each burst gets two pooled
                    // effects, ice and melt, placed at the same offset.
                    showChamk.set(i, false);

                    PooledEffect effect = IceEffectPool.obtain();
                    effect.setPosition(
                            chamaktoshow.get(i).x - 29,
                            chamaktoshow.get(i).y + 29);
                    Iceeffects.add(effect);

                    effect = IceMeltPool.obtain();
                    effect.setPosition(
                            chamaktoshow.get(i).x - 29,
                            chamaktoshow.get(i).y + 29);
                    IceMelts.add(effect);

                }
            }


            // Walks backwards so removeIndex does not shift entries that have not been visited
            // yet. free() hands the finished effect back to its pool for reuse.
            for (int i = Iceeffects.size - 1; i >= 0; i--) {
                PooledEffect effect = Iceeffects.get(i);
                effect.draw(sb, dt);
                if (effect.isComplete()) {
                    effect.free();
                    Iceeffects.removeIndex(i);
                }
            }


            for (int i = IceMelts.size - 1; i >= 0; i--) {
                PooledEffect effect = IceMelts.get(i);
                effect.draw(sb, dt);
                if (effect.isComplete()) {
                    effect.free();
                    IceMelts.removeIndex(i);
                }
            }

        }
    }
    private void drawpowerenable(SpriteBatch batch) {
        // Spins the glow one degree per call and wraps 361 to 0, so the angle stays in 0 to 360.
        rotationss++;
        powerHeight = 50;
        if (rotationss == 361) {
            rotationss = 0;
        }
        for (int i = 0; i < 5; i++) {
            // Game type 0 shows powers 0 to 3 and type 1 shows all five. Any other type draws
            // none.
            if (myGameType == 0 && i != 4) {
                if (i == 0) {
                    if (isPowerActive[i]) {
                        // The glow is drawn first so the symbol sits on top of it. The 75, 75
                        // origin is the centre of the 150 x 150 quad, so it spins in place. With
                        // powerHeight = 50 it sits at y = 45.
                        batch.draw(Assets.chamak1, (i * 90) + 8, powerHeight
                                + 5 - 10, 75, 75, 150, 150, 1, 1, rotationss);
                    }
                    batch.draw(symbol[i], (i * 90) + 25,
                            +10 + powerHeight, 100, 100);
                    // The pow_N overlay greys out a power that is inactive while powers are
                    // switched off.
                    if (!isPowerActive[i]&& PowersOff) {
                        batch.draw(Assets.pow_0,  (i * 90) + 25,
                                + 10+powerHeight, 100,100 );
                    }
                }
                if (i == 1) {
                    if (isPowerActive[i]) {
                        batch.draw(Assets.chamak1, (i * 90), powerHeight + 5 - 10, 75, 75, 150,
                                150, 1, 1, rotationss);
                    }
                    // Powers 1 to 4 use a 65 pixel icon at y = 100. Power 0 uses a 100 pixel icon
                    // at y = 60.
                    batch.draw(symbol[i], (i * 90) + 40, powerHeight*2,
                            65, 65);
                    if (!isPowerActive[i]&& PowersOff) {
                        batch.draw(Assets.pow_1,  (i * 90) + 40, powerHeight*2,
                                65, 65);
                    }

                }
                if (i == 2) {
                    if (isPowerActive[i]) {
                        batch.draw(Assets.chamak1, (i * 90), powerHeight + 5 - 10, 75, 75, 150,
                                150, 1, 1, rotationss);
                    }
                    batch.draw(symbol[i], (i * 90) + 30, powerHeight*2,
                            65, 65);
                    if (!isPowerActive[i]&& PowersOff) {
                        batch.draw(Assets.pow_2,  (i * 90) + 30, powerHeight*2,
                                65, 65);
                    }
                }
                if (i == 3) {
                    if (isPowerActive[i]) {
                        batch.draw(Assets.chamak1, (i * 90) - 15, powerHeight + 5 - 10, 75, 75, 150,
                                150, 1, 1, rotationss);
                    }
                    batch.draw(symbol[i], (i * 90) + 30, powerHeight*2,
                            65, 65);
                    if (!isPowerActive[i]&& PowersOff) {
                        batch.draw(Assets.pow_3,  (i * 90) + 30, powerHeight*2,
                                65, 65);
                    }
                }
                if (i == 4) {
                    if (isPowerActive[i]) {
                        batch.draw(Assets.chamak1, (i * 90) - 30, powerHeight + 5 - 10, 75, 75, 150,
                                150, 1, 1, rotationss);
                    }
                    batch.draw(symbol[i], (i * 90) + 15, powerHeight*2,
                            65, 65);
                    if (!isPowerActive[i]&& PowersOff) {
                        batch.draw(Assets.pow_4,  (i * 90) + 15, powerHeight*2,
                                65, 65);
                    }

                }
            }

            if (myGameType == 1) {
                if (i == 0) {
                    if (isPowerActive[i]) {
                        batch.draw(Assets.chamak1, (i * 90) + 8, powerHeight
                                + 5 - 10, 75, 75, 150, 150, 1, 1, rotationss);
                    }
                    batch.draw(symbol[i], (i * 90) + 25,
                            powerHeight + 10, 100, 100);
                    if (!isPowerActive[i]&& PowersOff) {
                        batch.draw(Assets.pow_0,  (i * 90) + 25,
                                powerHeight+10, 100,100 );
                    }
                }
                if (i == 1) {
                    if (isPowerActive[i]) {
                        batch.draw(Assets.chamak1, (i * 90) - 3, powerHeight + 5 - 10, 75, 75, 150,
                                150, 1, 1, rotationss);
                    }
                    batch.draw(
                            symbol[i], (i * 90) + 40, powerHeight*2,
                            65, 65);
                    if (!isPowerActive[i]&& PowersOff) {
                        batch.draw(Assets.pow_1,  (i * 90) + 40, powerHeight*2,
                                65, 65);
                    }

                }
                if (i == 2) {
                    if (isPowerActive[i]) {
                        batch.draw(Assets.chamak1, (i * 90) - 10, powerHeight + 5 - 10, 75, 75, 150,
                                150, 1, 1, rotationss);
                    }
                    batch.draw(
                            symbol[i], (i * 90) + 30, powerHeight*2,
                            65, 65);
                    if (!isPowerActive[i]&& PowersOff) {
                        batch.draw(Assets.pow_2,  (i * 90) + 30, powerHeight*2,
                                65, 65);
                    }
                }
                if (i == 3) {
                    if (isPowerActive[i]) {
                        batch.draw(Assets.chamak1, (i * 90) - 15, powerHeight + 5 - 10, 75, 75, 150,
                                150, 1, 1, rotationss);
                    }
                    batch.draw(symbol[i],
                            (i * 90) + 30, powerHeight*2,
                            65, 65);
                    if (!isPowerActive[i]&& PowersOff) {
                        batch.draw(Assets.pow_3,  (i * 90) + 30, powerHeight*2,
                                65, 65);
                    }
                }
                if (i == 4) {
                    if (isPowerActive[i]) {
                        batch.draw(Assets.chamak1, (i * 90) - 30, powerHeight + 5 - 10, 75, 75, 150,
                                150, 1, 1, rotationss);
                    }
                    batch.draw(symbol[i], (i * 90) + 15, powerHeight*2,
                            65, 65);
                    if (!isPowerActive[i]&& PowersOff) {
                        batch.draw(Assets.pow_4,  (i * 90) + 15, powerHeight*2,
                                65, 65);
                    }
                }
            }
        }
    }

    /**
     * Swings decrement one step per call from 0 down to -10 and back up to 0, a 20-call cycle. The
     * exact equality tests hold only while the step stays 1 and the start stays 0.
     */
    private void updatehorandver() {
        if (Decrement)
            decrement -= 1;
        else
            decrement += 1;
        if (decrement == -10)
            Decrement = false;
        if (decrement == 0)
            Decrement = true;
    }

    private void drawTimeDIalog(SpriteBatch sb) {



    }



}
