/*
 * Draws and runs the level-complete dialog, one frame per call to onlevelcompleted, after Reset
 * has prepared its particle effects, gold texture and tween sprites. Each frame advances the
 * shared TweenManager and the particle effects, starts the ZoomIn timelines for the dialog and its
 * two buttons, slides startx toward its resting value, then reveals the earned stars one at a
 * time. onTouchDown records a press on the home or next button and sets move; a later frame acts
 * on it by writing stars, score and coin reward into MyGame and switching GameScreen flags. Press
 * and star-progress fields are static and shared across instances; the button branches clear
 * revealedStar, isScreenSet and the stored touch position.
 */
package screen;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.TweenPaths;
import aurelienribon.tweenengine.equations.Back;
import aurelienribon.tweenengine.equations.Cubic;
import aurelienribon.tweenengine.equations.Quad;
import aurelienribon.tweenengine.equations.Quart;
import aurelienribon.tweenengine.equations.Quint;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.cytatro.frozeniceajewelskingdom.MyGame;
import com.zenvorio.adservice.VAdService;

import controller.Assets;
import controller.SpriteAccessor;
import controller.TweenAnimation;

public class LevelComplete {

    public static int starNumber = 1;
    /**
     * Side in pixels of the square dialog; drawZoom passes it to setBounds as both width and
     * height.
     */
    static final int dialogwidth = 459;
    public static int leftGap = 0;
    public static boolean[] StarShowTime = new boolean[3];
    /**
     * Set once the startx slide reaches its end; until then startotal and star draw nothing. The
     * button branches clear it for the next showing.
     */
    public static boolean isScreenSet = false;
    /**
     * Index of the star being animated; stars with a lower index are drawn filled. star() advances
     * it and caps it at countStar - 1.
     */
    public static int revealedStar = 0;
    /**
     * Slides from 0 toward screenW / 2 + 229 in steps of GameScreen.xspeed; the button branches
     * put it back to 0.
     */
    public float startx = 0;
    static int StarCounter;
    /**
     * True while a button press recorded by onTouchDown waits for onlevelcompleted to act on it;
     * onTouchDown ignores new presses meanwhile.
     */
    static boolean move = false;
    static int touchX, touchY;
    /**
     * Lets a pending press be acted on at most once per showing: Reset sets it and either button
     * branch clears it.
     */
    static boolean touch = false;
    /**
     * Direction of the glow pulse in glow(); static, so every instance shares it.
     */
    public static boolean up = false;
    /**
     * Current growth in pixels of the pulsing glow; counterplat2 counts calls to glow() so the
     * size changes only on every second call.
     */
    private float counterplay;
    /**
     * Countdown, lowered by 5 per frame, before star() moves to the next star. With screenW 480 it
     * starts near 102 and is no longer positive after 21 decrements.
     */
    private float counter1 = GameScreen.screenW / 7 + (GameScreen.screenW / 7) / 2;
    /**
     * Frame counters: count gates the dialog from the second frame and count1 gates the score text
     * from the 49th; both are clamped so they never grow without bound.
     */
    private int count, count1;
    /**
     * Two pairs of effects that are moved to the coordinates held by spriteAccessor1 and
     * spriteAccessor2.
     */
    private ParticleEffect redEffect, yellowEffect, redEffect1, yellowEffect1;
    /**
     * Nine effects loaded in Reset; star() draws indices 0, 2 and 4 only.
     */
    private ParticleEffect[] circlEffect;
    /**
     * Gold image for the two path sprites; a non-null value tells Reset that effects from an
     * earlier showing need disposing.
     */
    private Texture texture;
    private float counterplat2;
    /**
     * Coins added to GameScreen.levelcoin when a button is pressed; recomputed each frame and
     * zeroed by Reset.
     */
    private int reward;
    /**
     * One flag per star so each star's award sound plays once per showing; Reset sets all three.
     */
    private boolean sound1, sound2, sound3;
    /**
     * Holds the named sprites and their stored points; isInitialized is true only from Reset until
     * the end of the next frame.
     */
    private TweenAnimation dialogTween = new TweenAnimation();
    /**
     * Owns every tween and timeline this class starts; onlevelcompleted advances it by the frame
     * time, so nothing animates without that call.
     */
    private TweenManager tweenManager = new TweenManager();
    private SpriteAccessor spriteAccessor, spriteAccessor1, spriteAccessor2;

    /**
     * Registers SpriteAccessor with the tween engine for Sprite, which the Tween.to and Tween.set
     * calls below need, then builds the first set of effects through Reset.
     */
    public LevelComplete() {
        Tween.registerAccessor(Sprite.class, new SpriteAccessor());

        spriteAccessor = new SpriteAccessor();
        spriteAccessor1 = new SpriteAccessor();
        spriteAccessor2 = new SpriteAccessor();
        Reset();
    }

    /**
     * Prepares a new showing: zeroes counters and reward, re-arms the touch and sound flags,
     * replaces all particle effects and the gold texture, and starts the two gold path tweens.
     * Clearing dialogTween and marking it initialized makes the next frame rebuild the dialog
     * sprites. It leaves revealedStar, isScreenSet, startx and counter1 as they are.
     */
    public void Reset() {
        count = 0;
        count1 = 0;
        reward = 0;
        dialogTween.setInitialized(true);
        dialogTween.Clear();
        touch = true;
        sound1 = true;
        sound2 = true;
        sound3 = true;
        // The effects and the gold texture of the last showing are released before new ones load.
        if (texture != null) {
            // Reached only from the second call on, since the constructor's call finds texture
            // still null.
            texture.dispose();
            redEffect.dispose();
            yellowEffect.dispose();
            redEffect1.dispose();
            yellowEffect1.dispose();
            for (ParticleEffect effect : circlEffect) {
                effect.dispose();
            }
        }
        redEffect = new ParticleEffect();
        yellowEffect = new ParticleEffect();
        redEffect1 = new ParticleEffect();
        yellowEffect1 = new ParticleEffect();

        // All nine effects load the same circle1 file the same way; c runs 0 to 8 alongside i, so
        // each of the three branches fills three slots.
        circlEffect = new ParticleEffect[9];
        int c = -1;
        for (int i = 0; i < circlEffect.length; i++) {
            if (++c < 3) {
                circlEffect[i] = new ParticleEffect();
                circlEffect[i].load(Gdx.files.internal("data/particles/circle1"), Gdx.files.internal("data/particles"));
                circlEffect[i].start();
            } else if (c >= 3 && c < 6) {
                circlEffect[i] = new ParticleEffect();
                circlEffect[i].load(Gdx.files.internal("data/particles/circle1"), Gdx.files.internal("data/particles"));
                circlEffect[i].start();

            } else if (c >= 6 && c <= 8) {
                circlEffect[i] = new ParticleEffect();
                circlEffect[i].load(Gdx.files.internal("data/particles/circle1"), Gdx.files.internal("data/particles"));
                circlEffect[i].start();
            }

        }

        // Each effect uses data/particles as its image directory and is started at once; the
        // update calls in onlevelcompleted then advance it.
        redEffect.load(Gdx.files.internal("data/particles/levelcomplete"), Gdx.files.internal("data/particles"));
        redEffect.start();

        yellowEffect.load(Gdx.files.internal("data/particles/levelcomplete1"), Gdx.files.internal("data/particles"));
        yellowEffect.start();

        redEffect1.load(Gdx.files.internal("data/particles/levelcomplete"), Gdx.files.internal("data/particles"));
        redEffect1.start();

        yellowEffect1.load(Gdx.files.internal("data/particles/levelcomplete1"), Gdx.files.internal("data/particles"));
        yellowEffect1.start();

        texture = new Texture(Gdx.files.internal("data/gold.png"));
        TextureRegion textureRegion = new TextureRegion(texture);

        // The first gold sprite starts at (0,0) on the upward path, the second at (480,1000) on
        // the downward one; their start points also go to spriteAccessor1 and spriteAccessor2,
        // whose getX and getY place the particle effects each frame.
        createSprites(dialogTween, spriteAccessor1, textureRegion, "gold", 0, 0);
        createSpritesReverser(dialogTween, spriteAccessor2, textureRegion, "gold", 480, 1000);
    }

    /**
     * Adds the sprite under name with its start point, passes that point to the given accessor for
     * tween type 2, and starts the upward catmull-Rom tween on it.
     */
    private void createSprites(TweenAnimation tweenAnimation, SpriteAccessor spriteAccessor, TextureRegion tex, String name, float x, float y) {
        tweenAnimation.addSprite(tex, name);
        tweenAnimation.AddPoints(x, y);
        spriteAccessor.setValues(tweenAnimation.getSprite(name),
                2, x, y);
        catmullRomPath(tweenAnimation.getSprite(name));
    }

    /**
     * Same as createSprites, but starts the downward path.
     */
    private void createSpritesReverser(TweenAnimation tweenAnimation, SpriteAccessor spriteAccessor, TextureRegion tex, String name, float x, float y) {
        tweenAnimation.addSprite(tex, name);
        tweenAnimation.AddPoints(x, y);
        spriteAccessor.setValues(tweenAnimation.getSprite(name),
                2, x, y);
        catmullRomPathReverse(tweenAnimation.getSprite(name));
    }

    /**
     * Five-second tween of type 2 through four waypoints that swing between x 0 and 480 while y
     * climbs 200, 400, 600, 800, ending at (0,1200). It starts after 0.5 s, repeatYoyo with 0
     * repeats plays it once, and Quad.INOUT eases the whole run along the catmull-Rom curve.
     */
    private void catmullRomPath(Sprite sprites) {
        float A1x = 480;
        float A1y = 200;
        float A2x = 0;
        float A2y = 400;
        float A3x = 480;
        float A3y = 600;
        float A4x = 0;
        float A4y = 800;
        float A5x = 0;
        float A5y = 1200;

        // The engine's waypoint limit is global and must allow the four waypoints before
        // waypoint() adds them.
        Tween.setWaypointsLimit(5);
        Tween.to(sprites, 2, 5f).waypoint(A1x, A1y).waypoint(A2x, A2y).waypoint(A3x,
                A3y).waypoint(A4x, A4y).target(A5x, A5y).ease(Quad.INOUT).path(TweenPaths.catmullRom).
                repeatYoyo(0, 0.2f).delay(0.5f).start(tweenManager);

    }

    /**
     * Mirror of catmullRomPath(): passes through the same heights top to bottom and ends at
     * (480,-300), below the screen.
     */
    private void catmullRomPathReverse(Sprite sprites) {
        float A1x = 480;
        float A1y = 800;
        float A2x = 0;
        float A2y = 600;
        float A3x = 480;
        float A3y = 400;
        float A4x = 0;
        float A4y = 200;
        float A5x = 480;
        float A5y = -300;

        // Same limit as in catmullRomPath, so either path can be built first.
        Tween.setWaypointsLimit(5);
        Tween.to(sprites, 2, 5f).waypoint(A1x, A1y).waypoint(A2x, A2y).waypoint(A3x,
                A3y).waypoint(A4x, A4y).target(A5x, A5y).ease(Quad.INOUT).path(TweenPaths.catmullRom).
                repeatYoyo(0, 0.2f).delay(0.5f).start(tweenManager);

    }

    /**
     * Draws the named sprite wherever it currently sits, optionally applying a uniform scale
     * first; unlike drawZoom it does not move the sprite to a stored point.
     */
    private void drawBezier(TweenAnimation tweenAnimation, SpriteBatch sb, String name, int indx, boolean doScale, float scale) {

        if (doScale) {
            tweenAnimation.getSprite(name).setScale(scale);
        }
        tweenAnimation.getSprite(name).draw(sb);
    }

    /**
     * Runs one frame of the dialog: all animation advances by the same delta, then drawing goes
     * overlay, dialog and buttons, labels, coin and stars, with a pending button press handled in
     * between. It must be called every frame while the dialog shows, since the tweens, the slide
     * and the star countdown only move here.
     */
    public void onlevelcompleted(SpriteBatch batch) {

        tweenManager.update(Gdx.graphics.getDeltaTime());
        redEffect.update(Gdx.graphics.getDeltaTime());
        yellowEffect.update(Gdx.graphics.getDeltaTime());
        redEffect1.update(Gdx.graphics.getDeltaTime());
        yellowEffect1.update(Gdx.graphics.getDeltaTime());
        for (int i = 0; i < circlEffect.length; i++) {
            circlEffect[i].update(Gdx.graphics.getDeltaTime());
        }

        // Trace: count goes 1, 2, 3, then 4 is pulled back to 2, so it cycles 2, 3 and the dialog
        // shows from the second frame on. count1 reaches 50, then 51 becomes 49, so the score text
        // shows from frame 49 onward.
        count++;
        count1++;
        if (count > 3) {
            count = 2;
        }
        if (count1 > 50) {
            count1 = 49;
        }

        // Dim layer stretched 57 pixels past each side and 64 pixels above the screen, drawn first
        // so everything else lies over it.
        batch.draw(Assets.transparent, 0 - 57, 0, GameScreen.screenW + 57 + 57, GameScreen.screenH + 64);

        // The stored high score is raised before the labels are drawn, so High Score already shows
        // a beaten record on this screen.
        if (MyGame.highscoreArray[GameScreen.levelno - 1] < GameScreen.levelScore) {
            MyGame.highscoreArray[GameScreen.levelno - 1] = GameScreen.levelScore;
        }

        // True only on the first frame after Reset, so each dialog sprite and its ZoomIn timeline
        // are created once; setInitialized(false) at the end of the frame closes the gate.
        if (dialogTween.isInitialized()) {
            CreateZoomIn(dialogTween, Assets.alert1, "Assets.alert1", 10, 200);
            CreateZoomIn(dialogTween, Assets.homes, "Assets.homes", 45, 220);
            CreateZoomIn(dialogTween, Assets.next, "Assets.next", 320, 220);
        }

        // The 7-argument drawZoom uses setBounds, so these values are sizes in pixels: a 459 by
        // 459 dialog and 80 by 80 buttons.
        if (count >= 2) {
            drawZoom(dialogTween, batch, "Assets.alert1", dialogTween.getIndex("Assets.alert1"), true, dialogwidth, dialogwidth);
            drawZoom(dialogTween, batch, "Assets.homes", dialogTween.getIndex("Assets.homes"), true, 80, 80);
            drawZoom(dialogTween, batch, "Assets.next", dialogTween.getIndex("Assets.next"), true, 80, 80);
        }

        // The shared font is shrunk to 0.4 for the labels and set back to 1 after them, so later
        // drawing with it is at normal size.
        Assets.font.getData().setScale(0.4f);

        if (count1 >= 49) {

            Assets.font.draw(batch, "Score", 50, 390);
        }

        // startx moves by xspeed per frame until the gap to screenW / 2 + 229 is no more than
        // xspeed, then snaps to it and sets isScreenSet. With screenW 480 and xspeed 40 it stops
        // at 440, whose gap 29 is under 40, and snaps to 469. leftGap grows with startx and drops
        // to 0 at the snap; afterwards the else branch repeats each frame with no further change.
        if (startx <= (GameScreen.screenW / 2 + 229)) {
            if ((GameScreen.screenW / 2 + 229) - startx > GameScreen.xspeed) {
                startx += GameScreen.xspeed;
                leftGap += GameScreen.xspeed;
                GameScreen.isTouchEnable = true;

            } else {
                startx = GameScreen.screenW / 2 + 229;
                leftGap = 0;
                GameScreen.isTouchEnable = true;
                isScreenSet = true;
            }
        }
        // The pressed flags from onTouchDown are consumed, then the stored position picks the
        // action. The rectangles match those in onTouchDown, and touch lets only one action run
        // per showing.
        if (move) {

            if (GameScreen.isMenuBtnPressed) {
                GameScreen.isMenuBtnPressed = false;

            } else if (GameScreen.isNextBtnPressed) {
                GameScreen.isNextBtnPressed = false;
            }


            // Home button: records progress and returns to the home page.
            if ((new Rectangle(45, 220, 80, 80)).contains(touchX, touchY) && touch) {

                move = false;
                touch = false;
                startx = 0;

                new VAdService().isInterstitial();
                // Only finishing the highest unlocked level unlocks the next one. levelno is
                // 1-based and gameLevel 0-based. Replaying an earlier level leaves gameLevel
                // unchanged.
                if (GameScreen.levelno == MyGame.gameLevel + 1) {
                    MyGame.gameLevel++;
                }
                // Stars and high score only ever rise; a worse replay leaves the stored values.
                if (MyGame.starArray[GameScreen.levelno - 1] < GameScreen.countStar) {
                    MyGame.starArray[GameScreen.levelno - 1] = GameScreen.countStar;
                }
                if (MyGame.highscoreArray[GameScreen.levelno - 1] < GameScreen.levelScore) {
                    MyGame.highscoreArray[GameScreen.levelno - 1] = GameScreen.levelScore;
                }

                // reward here is the value the reward lines below computed on an earlier frame,
                // since this block runs before them.
                GameScreen.levelcoin += reward;

                // Saving follows every progress write above, so the saved state includes this
                // level's result.
                MyGame.saveState();
                MyGame.getState();

                // GameScreen flags switch from the level-complete screen to the home page and ask
                // for the level to be reset.
                GameScreen.isPlayingMode = false;
                GameScreen.resetGameLevel = true;
                GameScreen.ishomepage = true;
                GameScreen.islevelCompleted = false;
                GameScreen.isLevelCompleteScreen = false;
                GameScreen.canDetectTouch = true;


                // Cleared so the next showing starts with no stored press, no revealed stars and
                // the slide unfinished.
                touchX = 0;
                touchY = 0;
                revealedStar = 0;
                isScreenSet = false;

                // Background music is stopped only when music is on; the next-level branch leaves
                // it playing.
                if (Menu_Screen.Music) {
                    GameScreen.gsbgm.stop();
                }


            } else if ((new Rectangle(330, 220, 80, 80)).contains(touchX, touchY) && touch) {
                touch = false;
                startx = 0;
                move = false;

                new VAdService().isInterstitial();
                if (GameScreen.levelno == MyGame.gameLevel + 1) {
                    MyGame.gameLevel++;
                }
                if (MyGame.starArray[GameScreen.levelno - 1] < GameScreen.countStar) {
                    MyGame.starArray[GameScreen.levelno - 1] = GameScreen.countStar;
                }
                if (MyGame.highscoreArray[GameScreen.levelno - 1] < GameScreen.levelScore) {
                    MyGame.highscoreArray[GameScreen.levelno - 1] = GameScreen.levelScore;
                }

                GameScreen.levelcoin += reward;

                MyGame.saveState();
                MyGame.getState();

                // Both level-complete flags are cleared before nextLevel() runs, and the progress
                // writes above use levelno as it was before that call.
                GameScreen.isLevelCompleteScreen = false;
                GameScreen.islevelCompleted = false;
                GameScreen.nextLevel();
                GameScreen.resetGameLevel = true;


                touchX = 0;
                touchY = 0;
                revealedStar = 0;
                isScreenSet = false;

            }
        }


        // The reward is 50 coins per star, for example 3 stars give 150. It is set only while the
        // stored star count is below countStar, so replaying without improving pays nothing.
        if (MyGame.starArray[GameScreen.levelno - 1] < GameScreen.countStar && MyGame.highscoreArray[GameScreen.levelno - 1] < GameScreen.levelScore) {
            reward = GameScreen.countStar * 50 + 20;
        }
        if (MyGame.starArray[GameScreen.levelno - 1] < GameScreen.countStar) {
            reward = GameScreen.countStar * 50;
        }

        // The coin zooms in once per showing (getIndex gives 0 for a name not yet added).
        if (reward > 0) {
            if (dialogTween.getIndex("Assets.coin") == 0) {
                CreateZoomIn(dialogTween, Assets.coin, "Assets.coin", 180, 360);
            }
            // doScale is false here, so this 6-argument drawZoom only sets the position and the
            // coin keeps whatever its tweens set.
            drawZoom(dialogTween, batch, "Assets.coin", dialogTween.getIndex("Assets.coin"), false, 1);
        }

        if (count1 >= 49) {

            Assets.font.draw(batch, "" + GameScreen.levelScore, 50, 360);
            Assets.font.draw(batch, "High Score", 275, 390);
            Assets.font.draw(batch, "" + MyGame.highscoreArray[GameScreen.levelno - 1], 320, 360);
        }

        Assets.font.getData().setScale(1);

        // Closes the creation gate checked at the top of the frame.
        dialogTween.setInitialized(false);


        // Stars are drawn after the dialog so they sit over it; the four effects are then moved to
        // the coordinates held by spriteAccessor1 and spriteAccessor2 and started again.
        startotal(batch);
        redEffect.setPosition(spriteAccessor1.getX(), spriteAccessor1.getY());
        redEffect.start();

        yellowEffect.setPosition(spriteAccessor1.getX(), spriteAccessor1.getY());
        yellowEffect.start();

        redEffect1.setPosition(spriteAccessor2.getX(), spriteAccessor2.getY());
        redEffect1.start();

        yellowEffect1.setPosition(spriteAccessor2.getX(), spriteAccessor2.getY());
        yellowEffect1.start();

    }

    /**
     * Three empty stars at x = 80, 180 and 280, with the middle one raised to y 450. Stars before
     * revealedStar are then drawn filled, and star revealedStar is animated.
     */
    private void startotal(SpriteBatch batch) {
        int k;
        if (isScreenSet) {

            for (k = 0; k <= 2; k++) {

                if (k == 1) {
                    batch.draw(GameScreen.starBitmap[1], (k * 100 + 80), 450);
                } else {
                    batch.draw(GameScreen.starBitmap[1], (k * 100 + 80), 430);
                }

            }


            // countStar 0 skips the animation entirely, leaving three empty stars.
            if (revealedStar < GameScreen.countStar) {
                star(batch, revealedStar);
            }

            // Filled stars are drawn last, covering the empty ones at the same positions.
            for (k = 0; k < revealedStar; k++) {
                if (k == 1) {
                    batch.draw(GameScreen.starBitmap[0], (k * 100 + 80), 450);
                } else {
                    batch.draw(GameScreen.starBitmap[0], (k * 100 + 80), 430);
                }

            }
        }
    }

    /**
     * Advances and draws the star being revealed. counter1 falls by 5 each frame; when it is no
     * longer positive, revealedStar moves on and the countdown restarts. With screenW 480 the
     * countdown starts near 102, so each star lasts 22 frames.
     */
    private void star(SpriteBatch batch, int i) {
        if (isScreenSet) {
            if (counter1 > 0) {
                counter1 -= 5;
            } else {
                revealedStar++;
                // revealedStar stops at countStar - 1, so the last earned star stays highlighted
                // instead of running past the earned count.
                if (revealedStar >= GameScreen.countStar) {
                    revealedStar = GameScreen.countStar - 1;
                }
                counter1 = GameScreen.screenW / 7 + (GameScreen.screenW / 7) / 2;
            }

            if (revealedStar < GameScreen.countStar) {
                // Each index has its own sound flag so the award sound plays once per star, only
                // while Menu_Screen.Sound is false; stop() before play() restarts it if it is
                // still playing. The middle star sits 20 pixels higher, matching startotal.
                if (revealedStar == 1) {
                    if (!Menu_Screen.Sound) {
                        if (sound2) {
                            sound2 = false;
                            Assets.star_award.stop();
                            Assets.star_award.play();
                        }
                    }
                    batch.draw(GameScreen.glowBitmap[0], (revealedStar * 100 + 80 - 25), 425);
                    batch.draw(GameScreen.starBitmap[0], (revealedStar * 100 + 80), 450);
                    circlEffect[4].setPosition(230, 500);
                    circlEffect[4].draw(batch);
                }
                // The glow is drawn 25 pixels below and left of the star before the star itself,
                // so the star covers it.
                if (revealedStar == 0) {
                    if (!Menu_Screen.Sound) {
                        if (sound1) {
                            sound1 = false;
                            Assets.star_award.stop();
                            Assets.star_award.play();
                        }
                    }
                    batch.draw(GameScreen.glowBitmap[0], (revealedStar * 100 + 80 - 25), 405);
                    batch.draw(GameScreen.starBitmap[0], (revealedStar * 100 + 80), 430);
                    circlEffect[0].setPosition(80, 430);
                    circlEffect[0].draw(batch);
                }
                if (revealedStar == 2) {
                    if (!Menu_Screen.Sound) {
                        if (sound3) {
                            sound3 = false;
                            Assets.star_award.stop();
                            Assets.star_award.play();
                        }
                    }
                    batch.draw(GameScreen.glowBitmap[0], (revealedStar * 100 + 80 - 25), 405);
                    batch.draw(GameScreen.starBitmap[0], (revealedStar * 100 + 80), 430);
                    circlEffect[2].setPosition((revealedStar * 100 + 80), 430);
                    circlEffect[2].draw(batch);
                }


            }

        }

    }

    /**
     * Pulses a glow behind the middle star: counterplay swings between screenW * 0.2604 and
     * screenW * 0.2917, changing by screenW * 0.002083 on every second call. With screenW 480 that
     * is 125 to 140 in steps of about 1. From its starting 0 the first call flips up to true and
     * the size climbs into that range. Only i == 1 draws: a square 150 + counterplay wide, shifted
     * by half the growth so it stays centred.
     */
    private void glow(SpriteBatch batch, int i) {
        counterplat2++;
        if (up) {
            if (counterplay <= GameScreen.screenW * .2916666666666667) {
                if (counterplat2 % 2 == 0) {
                    counterplay += GameScreen.screenW * 0.002083;
                }
            } else {
                up = false;
            }
        }
        if (!up) {
            if (counterplay >= GameScreen.screenW * .2604166666666667) {
                if (counterplat2 % 2 == 0) {
                    counterplay -= GameScreen.screenW * 0.002083;
                }
            }
            else {
                up = true;
            }
        }
        if (i == 1) {
            batch.draw(GameScreen.glowBitmap[1], (i * 100 + 80 - 25 - counterplay / 2), (405 - counterplay / 2), (150 + counterplay), (150 + counterplay));
        }

    }

    /**
     * Sequence that first sets tween types 1, 3, 4 and 5 to (0,0), (10,10), 0 and 0, waits delay1
     * seconds, then runs types 5 and 3 together for one second to 1 and (1,1) with Quart.INOUT.
     */
    private Timeline ZoomIn(Sprite target, int id, float delay1, float delay2) {
        return Timeline.createSequence()
                .push(Tween.set(target, 1).target(0, 0))
                .push(Tween.set(target, 3).target(10, 10))
                .push(Tween.set(target, 4).target(0))
                .push(Tween.set(target, 5).target(0))
                .pushPause(delay1)
                .beginParallel()
                .push(Tween.to(target, 5, 1).target(1).ease(Quart.INOUT))
                .push(Tween.to(target, 3, 1f).target(1, 1).ease(Quart.INOUT))
                .end();
    }

    /**
     * Sequence: type 1 to (0,0) over one second with Back.OUT, a pause of delay2, then types 3 and
     * 5 together over 0.3 s to (3,3) and 0 with Quad.IN.
     */
    private Timeline ZoomOut(Sprite target, int id, float delay1, float delay2) {
        return Timeline.createSequence()
                .pushPause(-.5f)
                .push(Tween.to(target, 1, 1f).target(0, 0).ease(Back.OUT))
                .pushPause(delay2)
                .beginParallel()
                .push(Tween.to(target, 3, 0.3f).target(3, 3).ease(Quad.IN))
                .push(Tween.to(target, 5, 0.3f).target(0).ease(Quad.IN))
                .end();
    }

    /**
     * Registers a sprite under name with its stored point, gives that point to spriteAccessor for
     * type 1, and starts a ZoomIn with a 0.2 s pause on tweenManager. drawZoom later reads the
     * stored point back by index.
     */
    private void CreateZoomIn(TweenAnimation tweenAnimation, TextureRegion tex, String name, float x, float y) {
        tweenAnimation.addSprite(tex, name);
        tweenAnimation.AddPoints(x, y);
        spriteAccessor.setValues(tweenAnimation.getSprite(name),
                1, x, y);

        Timeline.createSequence().push(ZoomIn(tweenAnimation.getSprite(name), 0, .2f, 1.4f)).start(tweenManager);

    }

    /**
     * Moves the sprite to the stored point at indx before each draw, so its drawn position is
     * always that point; doScale applies a uniform scale.
     */
    private void drawZoom(TweenAnimation tweenAnimation, SpriteBatch sb, String name, int indx, boolean doScale, float scale) {

        tweenAnimation.getSprite(name).setPosition(tweenAnimation.getX(indx), tweenAnimation.getY(indx));
        if (doScale) {
            tweenAnimation.getSprite(name).setScale(scale);
        }
        tweenAnimation.getSprite(name).draw(sb);
    }

    /**
     * Same, but doScale replaces the size through setBounds, so scaleX and scaleY are width and
     * height in pixels.
     */
    private void drawZoom(TweenAnimation tweenAnimation, SpriteBatch sb, String name, int indx, boolean doScale, float scaleX, float scaleY) {

        tweenAnimation.getSprite(name).setPosition(tweenAnimation.getX(indx), tweenAnimation.getY(indx));
        if (doScale) {
            tweenAnimation.getSprite(name).setBounds(tweenAnimation.getX(indx), tweenAnimation.getY(indx), scaleX, scaleY);
        }
        tweenAnimation.getSprite(name).draw(sb);
    }

    /**
     * Starts a ZoomOut on the named sprite with no pause.
     */
    private void createZoomOut(TweenAnimation tweenAnimation, SpriteBatch sb, String name, int indx) {
        Timeline.createParallel().push(ZoomOut(tweenAnimation.getSprite(name), 1, 0f, 0)).start(tweenManager);
    }

    /**
     * Adds a sprite and starts an endlessly repeating timeline, repeat -1 with 0.5 s between runs:
     * type 5 set to 0 then raised to 1, a type 2 move to (3,0), a one-second parallel of type 4 to
     * 360 with type 5 dipping to 0 and back, a type 2 move back to (0,0), type 3 to (2.5,2.5),
     * type 6 stepping through (1,0,0), (0,1,0), (0,0,1) and (0,0,0), and type 5 back to 0.
     */
    private void simpleZoom(TweenAnimation tweenAnimation, TextureRegion tex, String name, float x, float y) {
        tweenAnimation.addSprite(tex, name);
        tweenAnimation.AddPoints(x, y);
        spriteAccessor.setValues(tweenAnimation.getSprite(name),
                1, x, y);
        Timeline.createSequence()
                .push(Tween.set(tweenAnimation.getSprite(name), 5).target(0))
                .push(Tween.to(tweenAnimation.getSprite(name), 5, 0.7f).target(1))
                .push(Tween.to(tweenAnimation.getSprite(name), 2, 0.7f).target(3, 0).ease(Cubic.INOUT))
                .beginParallel()
                .push(Tween.to(tweenAnimation.getSprite(name), 4, 1).target(360))
                .push(Tween.to(tweenAnimation.getSprite(name), 5, 0.5f).target(0).repeatYoyo(1, 0))
                .end()
                .push(Tween.to(tweenAnimation.getSprite(name), 2, 0.7f).target(0, 0).ease(Quint.INOUT))
                .push(Tween.to(tweenAnimation.getSprite(name), 3, .8f).target(2.5f, 2.5f).ease(Back.INOUT))
                .push(Tween.to(tweenAnimation.getSprite(name), 6, .4f).target(1, 0, 0))
                .push(Tween.to(tweenAnimation.getSprite(name), 6, .4f).target(0, 1, 0))
                .push(Tween.to(tweenAnimation.getSprite(name), 6, .4f).target(0, 0, 1))
                .push(Tween.to(tweenAnimation.getSprite(name), 6, .4f).target(0, 0, 0))
                .push(Tween.to(tweenAnimation.getSprite(name), 5, 0.7f).target(0))
                .repeat(-1, 0.5f).start(tweenManager);
    }

    /**
     * Ignored while a press is waiting to be handled. The down position is stored in touchX and
     * touchY, which onlevelcompleted tests against the same rectangles.
     */
    public void onTouchDown(int x_dn, int y_dn) {
        // The position is stored for any press, but move becomes true only while one of the
        // GameScreen pressed flags is set, which a press inside either rectangle does.
        if (!move) {
            touchX = x_dn;
            touchY = y_dn;
            // Home rectangle; it and the next rectangle at x 330 must match the ones tested in
            // onlevelcompleted.
            if ((new Rectangle(45, 220, 80, 80)).contains(x_dn, y_dn)) {
                GameScreen.isMenuBtnPressed = true;
                // Click sound only while Menu_Screen.Sound is false, restarted with stop() first.
                if (!Menu_Screen.Sound) {
                    Assets.button_click.stop();
                    Assets.button_click.play();
                }

            } else if ((new Rectangle(330, 220, 80, 80)).contains(x_dn, y_dn)) {
                GameScreen.isNextBtnPressed = true;
                if (!Menu_Screen.Sound) {
                    Assets.button_click.stop();
                    Assets.button_click.play();

                }
            }
            if (GameScreen.isMenuBtnPressed) {
                move = true;

            } else if (GameScreen.isNextBtnPressed) {
                move = true;

            }

        }

    }

}
