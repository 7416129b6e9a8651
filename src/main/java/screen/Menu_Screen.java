/*
 * Runs the main menu. Each frame it advances a fade, a star particle effect and a scale pulse,
 * then draws one of several states chosen by boolean flags: the main menu with an optional
 * settings or exit overlay, a scrollable list of icons with text, or a fixed text page. Touches
 * are mapped to a 480x800 y-up space and tested against fixed rectangles that set those flags. The
 * back key, DEL key or back rectangle clear them one level at a time. After the play button is
 * pressed, a timer runs, and once it passes 0.5 seconds and the fade-out ends, the screen switches
 * to LevelScreen.
 */
package screen;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Back;
import aurelienribon.tweenengine.equations.Quad;
import aurelienribon.tweenengine.equations.Quart;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import com.cytatro.frozeniceajewelskingdom.MyGame;

import controller.Assets;
import controller.BlurUtils;
import controller.Defaultdata;
import controller.Fade;
import controller.ScaleAnimation;

public class Menu_Screen implements Screen {

	/**
	 * These are static, so they keep their values across Menu_Screen instances. Sound set to true
	 * silences every click, since clicks play only when it is false. Music decides whether show
	 * starts bgm. bak blocks a new back press until the cooldown in render clears it.
	 */
	public static boolean exitscreen, Sound = false,Music=true,CurrentMenuScreen,bak;
	public static Music bgm;
	/**
	 * In the shown code only drawBlurImage reads this, scaling it by speed over screen width.
	 */
	public static final float MAX_BLUR = 5f;
	private MyGame stGame;
	private OrthographicCamera camera;
	private SettingPage settingPage;
	private Dialogexit exitDialog;
	private TextureRegion backtRegion;
	private ScaleAnimation scaleAnimation2;
	private Rectangle backrect;
	private boolean rectPressed,aboutscreen, helpscreen, settingscreen, playButtonClicked, isBackButtonActive = false;
	/**
	 * InitialGap is the vertical scroll offset added to every item drawn by drawhelp and drawone.
	 * downy and movey hold drag positions in virtual coordinates. counter and internalcounter time
	 * the back-press cooldown in frames.
	 */
	private int InitialGap, movey, downy,counter,internalcounter;

	private Fade fade;
	private Texture fb, play,home;
	private Texture[] home_btn;
	private  ParticleEffect starEffect;
	private ParticleEffectPool BlinkEffectPool;
	private Array<PooledEffect> BlinkEffects = new Array<PooledEffect>();
	/**
	 * time counts seconds only while playButtonClicked is set, and gates both the fade-out and the
	 * switch to LevelScreen.
	 */
	private float time, bluValue;
	private boolean startBlur;

	public Menu_Screen(MyGame start) {

		stGame = start;
		bgm = Assets.menuMusic;
		camera = new OrthographicCamera();
		// The camera uses a fixed 480x800 world with y pointing up, and all touch conversions and
		// hard-coded rectangles assume that space.
		camera.setToOrtho(false, 480f, 800f);

		settingPage = new SettingPage();
		exitDialog = new Dialogexit();
		backtRegion = new TextureRegion(Assets. backButton);
		// Each axis gets a random rate between 0.001 and 0.003. For example, Math.random() of 0.5
		// gives (1 + 1) / 1000 = 0.002.
		scaleAnimation2 = new ScaleAnimation((float) (( Math.random() * 2 + 1) / 1000), (float) ((Math.random() * 2 + 1) / 1000), 0.8f,0.8f);

		// The y offset uses the region width, matching the position the back button is drawn at in
		// render and menudraw. A 60-wide region gives x = 410 and y = 675.
		backrect = new Rectangle(480 - backtRegion.getRegionWidth() - 10,
				800 - backtRegion.getRegionWidth() - 65, backtRegion.getRegionWidth(),
				backtRegion.getRegionHeight());
	CurrentMenuScreen=true;
		fade = new Fade(70, "fadein");
		
		
		starEffect= new ParticleEffect();
		starEffect.load(Gdx.files.internal("data/particles/starcomplete"), Gdx.files.internal("data/particles"));
		fb=new Texture(Gdx.files.internal("data/menu/fb.png"));
		fb.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		// The star effect is placed inside the play button area (240..340, 300..400). It is drawn
		// only after play is pressed.
		starEffect.setPosition(240f, 330f);
		starEffect.start();
		

		
		ParticleEffect BlinkEffect= new ParticleEffect();
		BlinkEffect.load(Gdx.files.internal("data/particles/blink"), Gdx.files.internal("data/particles"));
		// The pool starts with one effect and allows up to 100. One blink is taken out at the
		// screen centre, and render frees it back to the pool once it completes.
		BlinkEffectPool= new ParticleEffectPool(BlinkEffect, 1, 100);
		PooledEffect tmpEffect= BlinkEffectPool.obtain();
		tmpEffect.setPosition(240f,400f);
		BlinkEffects.add(tmpEffect);
	
		time = 0f;
		playButtonClicked = false;
		bluValue = 20f;
		startBlur = false;
		
		
		home_btn = new Texture[4];
	}

	private Texture blur(Pixmap pixmap, int ImageWidth, int ImageHeight) {

		// The texture is created with mipmaps so the blurred levels generated below can fill them.
		Texture tex = new Texture(pixmap, Pixmap.Format.RGBA8888, true);
		// Under OpenGL, mipmap uploads go to the currently bound texture, so tex must be bound
		// before BlurUtils writes the levels.
		tex.bind(); // important!
		BlurUtils.generateBlurredMipmaps(pixmap, ImageWidth, ImageHeight, 1, 3,
				true);
		// Clamping keeps blurred edge pixels from sampling the opposite side of the image.
		tex.setWrap(Texture.TextureWrap.ClampToEdge,
				Texture.TextureWrap.ClampToEdge);
		tex.setFilter(Texture.TextureFilter.MipMap,
				Texture.TextureFilter.MipMap);
		return tex;
	}

	private Timeline buildSequence(Sprite target, int id, float delay1,
			float delay2) {
		// The first four set calls fix the starting values instantly. After delay1, tween types 5
		// and 3 run together for one second with Quart easing, ending at 1 and (1, 1).
		return Timeline
				.createSequence()
				.push(Tween.set(target, 1).target(0, 0))
				.push(Tween.set(target, 3).target(10, 10))
				.push(Tween.set(target, 4).target(0))
				.push(Tween.set(target, 5).target(0))
				.pushPause(delay1)
				.beginParallel()
				.push(Tween.to(target, 5, 1.0f)
						.target(1).ease(Quart.INOUT))
				.push(Tween.to(target, 3, 1.0f)
						.target(1, 1).ease(Quart.INOUT))
				.end();
	}

	private Timeline buildSequence1(Sprite target, int id, float delay1,
			float delay2) {
		// Tween type 1 moves to (0, 0) with Back.OUT over one second. After delay2, types 3 and 5
		// run together for 0.3 seconds toward (3, 3) and 0.
		return Timeline

				.createSequence()
				.pushPause(-0.5f)

				.push(Tween.to(target, 1, 1.0f).target(0, 0).ease(Back.OUT))

				.pushPause(delay2)
				.beginParallel()
				.push(Tween.to(target, 3, 0.3f)
						.target(3, 3).ease(Quad.IN))
				.push(Tween.to(target, 5, 0.3f).target(0)
						.ease(Quad.IN)).end();

	}
	protected void center(final Sprite sp, final float x, final float y) {
		// The sprite is positioned by its centre: a 100x50 sprite centred at (240, 400) lands at
		// (190, 375).
		sp.setPosition(x - sp.getWidth() / 2, y - sp.getHeight() / 2);
	}
	
	private void drawBlurImage(SpriteBatch batch,
			Texture textureRegion, float x, float y, boolean startBlur,
			float speed) {

		if (startBlur) {
			float bV = MAX_BLUR * (speed / Gdx.graphics.getWidth());

		}

		// The flush sends this draw to the GPU at once, before any later batch changes.
		batch.draw(textureRegion, x, y);
		batch.flush();

	}


	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0.5f, 0.5f, 0.5f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		try{
		
		
			fade.Update(stGame.batch);
			starEffect.update(Gdx.graphics.getDeltaTime());
			scaleAnimation2.update();

			// Leaving the menu needs all three conditions: play was pressed, time has passed 0.5
			// seconds, and the fade-out has ended. CurrentMenuScreen is cleared before the new
			// screen takes over.
			if(!fade.FadeOutGoingOn()&&playButtonClicked&& time> 0.5f){
				CurrentMenuScreen=false;
				stGame.setScreen(new LevelScreen(stGame));
				if(!Sound){
					Assets.  button_click.stop();
					Assets.  button_click.play();
				}
	}
		camera.update();
		stGame.batch.setProjectionMatrix(camera.combined);
		stGame.batch.begin();
		
		
			// From 0.5 seconds after play, the fade-out is requested every frame until the
			// transition fires.
			if(time> 0.5f)
				fade.FadeOut(true);
			
		// When aboutscreen is set, the scrolling help list is drawn. When helpscreen is set, the
		// fixed about page is drawn.
		if (aboutscreen) {

			drawhelp(stGame.batch);
			// The back button sits at the same spot as backrect and is scaled about its own centre
			// by the pulse animation.
			stGame.batch.draw(backtRegion,
							480
									- backtRegion.getRegionWidth()
									- 10,
					800
							- backtRegion
									.getRegionWidth()
							- 65,
					backtRegion
							.getRegionWidth() / 2,
					backtRegion
							.getRegionHeight() / 2,
					backtRegion.getRegionWidth(),
					backtRegion.getRegionHeight(),
					scaleAnimation2.getScaleX(),
					scaleAnimation2.getScaleY(), 0);
		

		} else if (helpscreen) {
			drawabout(stGame.batch);
			stGame.batch.draw(backtRegion,
							480
									- backtRegion.getRegionWidth()
									- 10,
					800
							- backtRegion
									.getRegionWidth()
							- 65,
					backtRegion.getRegionWidth() / 2,
					backtRegion.getRegionHeight() / 2,
					backtRegion.getRegionWidth(),
					backtRegion.getRegionHeight(),
					scaleAnimation2.getScaleX(),
					scaleAnimation2.getScaleY(), 0);
		} else {
			menudraw(stGame.batch);
				if(playButtonClicked){
					starEffect.start();
					starEffect.draw(stGame.batch);
					time+=Gdx.graphics.getDeltaTime();
				}
				
				// short cooldown after a back press before another one is accepted
				if(bak){
					// The counter goes up every 10 frames and the cooldown clears at 2, so a back
					// press is blocked for about 20 frames.
					internalcounter++;
					if(internalcounter%10==0)
						counter++;
					if(counter>=2){	
						counter=0;
						internalcounter=0;
						bak=false;
						}
						
				}
		}
		// The loop walks backwards, so removeIndex does not skip the next effect when a finished
		// one is freed.
		for (int i = BlinkEffects.size - 1; i >= 0; i--) {
			PooledEffect effect = BlinkEffects.get(i);
			effect.draw(stGame.batch, delta);
			if (effect.isComplete()) {
				effect.free();
				BlinkEffects.removeIndex(i);
			}
		}

		stGame.batch.end();
		if(isBackButtonActive){
		// One press clears only the innermost open state: the help list, then the about page, then
		// settings. With none of these open, it opens the exit dialog. Setting bak stops one held
		// key from unwinding several levels.
		if (!bak && (Gdx.input.isKeyPressed(Keys.BACK) || MyGame.BackButtonPressed || rectPressed)) {
			MyGame.BackButtonPressed = false;
			rectPressed = false;
			bak = true;
			if (aboutscreen) {
				aboutscreen = false;
			} else if (helpscreen) {
				helpscreen = false;
			} else if (settingscreen) {
				settingscreen = false;
			} else if (!aboutscreen && !helpscreen && !settingscreen
					&& !exitscreen) {
				exitscreen = true;
			}
		}
		}
		// A new InputAdapter replaces the previous one every frame, and its handlers read and
		// write this screen's fields directly.
		Gdx.input.setInputProcessor(new InputAdapter() {
			
			@Override
			public boolean touchDown(int screenX, int screenY, int pointer,	int button) {
				if (aboutscreen) {
					// Touch y is scaled to 800 and flipped to y-up. On a 1600-pixel-high screen, a
					// raw y of 400 becomes 200, then 600.
					screenY = screenY * 800 / Gdx.graphics.getHeight();
					screenY = 800 - screenY;
					downy = screenY;

				}
				return super.touchDown(screenX, screenY, pointer, button);
			}

			@Override
			public boolean touchDragged(int screenX, int screenY, int pointer) {

				if (aboutscreen) {
					screenY = screenY * 800 / Gdx.graphics.getHeight();
					screenY = 800 - screenY;
					movey = screenY;
					// Dragging upward gives direction 0 and adds 10 to InitialGap, up to at most
					// 460. Dragging downward subtracts 5, down to -5. Each event compares with the
					// touch-down point, not the previous move.
					byte direction = (byte) ((movey - downy) > 0 ? 0 : 1);
					switch (direction) {
					case 0:
						if (InitialGap <= 450)
							InitialGap = InitialGap + 10;
						break;
					case 1:
						if (InitialGap >=  0)
							InitialGap = InitialGap - 5;

						break;
					default:
						break;
					}
				}
				return super.touchDragged(screenX, screenY, pointer);
			}

			@Override
			public boolean touchUp(int screenX, int screenY, int pointer,
									int button) {
				// Any release ends the back cooldown early.
				bak = false;
				bluValue = 50f;
				// Touch x is scaled to the 480-wide world, so a raw x of 540 on a 1080-wide screen
				// becomes 240.
				screenX = screenX * 480 / Gdx.graphics.getWidth();
				screenY = 800 - (screenY * 800 / Gdx.graphics
						.getHeight());

				if (backrect.contains(screenX, screenY)) {
					rectPressed = true;
				}
				// On the help list and about page, only the back rectangle reacts, and that is
				// handled above.
				if (aboutscreen || helpscreen) {
				} else if (settingscreen) {

					settingPage.settingtouch(screenX, screenY);
				} else if (exitscreen) {

					exitDialog.onTouchEvent(screenX, screenY);
				} else if (!aboutscreen && !helpscreen && !settingscreen
						&& !exitscreen) {
					// The rectangles match what menudraw draws. The play button is 100x100 at
					// (240, 300), and the four 80x80 home buttons start at x = 124 and are spaced
					// 90 apart. Only the first matching rectangle acts.
					if(new Rectangle(240f, 300f, 100f, 100f).contains(screenX, screenY)){
						playButtonClicked=true;
						if(!Sound){
							Assets.  button_click.stop();
							Assets.  button_click.play();
						}
						}
					else if (new Rectangle(124, 60, 80, 80).contains(screenX,
							screenY)) {
					
						Gdx.net.openURI(Defaultdata.defaultUrl);
						if(!Sound){
							Assets.  button_click.stop();
							Assets.  button_click.play();
						}
						
					} 
					else if (new Rectangle(214, 60, 80, 80).contains(screenX,
							screenY)) {
						settingscreen = true;
						if(!Sound){
							Assets.  button_click.stop();
							Assets.  button_click.play();
						}
					} 
					else if (new Rectangle(304, 60, 80, 80).contains(screenX,
							screenY)) {
						// This opens the fixed about page, and the next button opens the help
						// list.
						helpscreen = true;
						if(!Sound){
							Assets.  button_click.stop();
							Assets.  button_click.play();
						}
					} 
					else if (new Rectangle(394, 60, 80, 80).contains(screenX,
							screenY)) {
						aboutscreen = true;
						if(!Sound){
							Assets.  button_click.stop();
							Assets.  button_click.play();
						}
					}
					
					else if (new Rectangle(40, 67, 70, 70).contains(screenX,
							screenY)) {
						
						// This rectangle matches the fb icon drawn in menudraw.
						Gdx.net.openURI("https://privacy.example/privacy-policy");
						if(!Sound){
							Assets.  button_click.stop();
							Assets.  button_click.play();
						}
						
					}
				}
				return super.touchUp(screenX, screenY, pointer, button);
			}

			@Override
			public boolean keyDown(int keycode) {
				
				// DEL unwinds the same way as back but skips the bak cooldown. With no other state
				// open, it sets exitscreen even when the dialog is already showing.
				if (keycode == Keys.DEL) {
					if (aboutscreen) {
						aboutscreen = false;
					} else if (helpscreen) {
						helpscreen = false;
					} else if (settingscreen) {
						settingscreen = false;
					} else {
						exitscreen = true;
					}
				}
				return super.keyDown(keycode);
			}
		});
		}catch(Exception e){
		}
	}

	private void drawsetting(SpriteBatch batch) {
		settingPage.settingpageDraw(batch);
	}

	private void drawexit(SpriteBatch batch) {
		exitDialog.drawDialog(batch);
	}

	private void menudraw(SpriteBatch batch) {
		// The settings and exit overlays are drawn after the base menu, so they appear on top of
		// it.
		stGame.batch.draw(Assets.homebg, 0, 0);
		stGame.batch.draw(Assets.playButton, 240, 300, 100, 100);
		stGame.batch.draw(fb, 40, 67, 70, 70);
		for (int i = 0; i < 4; i++) {
			stGame.batch.draw(Assets.homeButtons[i], i * 90 + 124, 60, 80, 80);
		}

			if (settingscreen) {
				
				drawsetting(stGame.batch);
				stGame.batch.draw(backtRegion,
								480
										- backtRegion.getRegionWidth()
										- 10,
						800
								- backtRegion
										.getRegionWidth()
								- 65,
						backtRegion.getRegionWidth() / 2,
						backtRegion.getRegionHeight() / 2,
						backtRegion.getRegionWidth(),
						backtRegion.getRegionHeight(),
						scaleAnimation2.getScaleX(),
						scaleAnimation2.getScaleY(), 0);

			} else if (exitscreen) {
				drawexit(stGame.batch);
			}
		

	}

	private void drawhelp(SpriteBatch batch) {
		batch.draw(Assets.aboutbg, 0, 0);
		// This panel starts at x = -57 with width 594, so it covers the whole 480-wide view.
		batch.draw(Assets.transparent, 480 - 537, 0, 530 + 64, 480 + 384);
		Assets.font1.getData().setScale(0.5f);

		// Only the title and the first caption line scroll with InitialGap here. Every drawone
		// item scrolls too, with rows placed 100 units apart from 600 down to -400.
		Assets.font1.draw(batch, "Help", (480 - 120) / 2, InitialGap + 740);
		Assets.font1.getData().setScale(1);
		drawone(
				batch,
				" Level No 24,26,44,50,54,60,62,70,79,#110 can be used to get more coins",
				"coin", 600);
		Assets.font1.getData().setScale(0.28f);
		Assets.font1.draw(batch, " for completion of hard levels", 75,
				InitialGap + 595 + 2);
		drawone(batch,
				" Match or more gems on # backplanes to clear backplanes.",
				"backStone", 500);
		drawone(batch, " Treasures are collected when# they touch this border.",
				"d", 400);
		drawone(batch,
				" Match 4 gems horizontally to# create column blaster gem.",
				"ver", 300);
		drawone(batch, " Match 4 gems vertically to create# row blaster gem.",
				"hor", 200);
		drawone(batch, " Match 5 gems in T or L shape to# create bomb gem.",
				"bomb", 100);
		drawone(batch,
				" Match 5 gems horizontal or# vertical to create magic gem.",
				"magiccircle", 0);
		drawone(batch, " Ice can be broken by bursting# gems around it.",
				"ice", -100);
		drawone(batch, " Chain can be broken by bursting# gem inside it.",
				"chain", -200);
		drawone(batch,
				" This block can't be broken.",
				"steel", -300);
		drawone(batch, " Stone can be broken by bursting# gems around it.",
				"stone", -400);
	}

	// draws an icon and its text, '#' in the text starts a new line
	private void drawone(SpriteBatch batch, String stringtodraw,
							String imagetodraw, int y) {
		// Each '#' piece is drawn 30 units below the previous one. The icon is 58x58 at x = 10 and
		// the text starts at x = 78.
		String[] lines1 = stringtodraw.split("#");
		int bw = 58;
		float yoffset1 = y + bw;
		Assets.font1.getData().setScale(0.28f);

		// h comes from the font metrics at scale 0.28, and 15% of it nudges the first text line
		// toward the icon top.
		float h= Assets.font1.getDescent() - Assets.font1.getAscent();
		batch.draw(Assets.gameatlas.findRegion(imagetodraw), 10, InitialGap
				+ y, bw, bw);
		for (int i = 0; i < lines1.length; i++) {
			Assets.font1.draw(batch, lines1[i], 78, (float) (InitialGap + yoffset1
					+ (h*0.15) - i * 30));
		}
		// The scale goes back to 1 so the next caller starts from the default.
		Assets.font1.getData().setScale(1);
	}

	/**
	 * Unlike drawhelp, this page uses no InitialGap, so it does not scroll.
	 */
	private void drawabout(SpriteBatch batch) {
		stGame.batch.draw(Assets.aboutbg, 0, 0);
		batch.draw(Assets.transparent, 480 - 537, 0, 530 + 64, 480 + 384);
		Assets.font1.getData().setScale(0.5f);

		Assets.font1.draw(batch, "About", (480 - 120) / 2, 500);
		Assets.font1.getData().setScale(1);

		Assets.font1.getData().setScale(0.30f);
		Assets.font1.draw(batch, "Jewels Temple Crush", 80, 400);
		Assets.font1.draw(batch, "Licence Version 0.0.0.1", 80, 350);
		Assets.font1.draw(batch, "Powered by Sample Studio.", 80, 300);
		Assets.font1.getData().setScale(0.26f);
		Assets.font1.draw(batch, "Email:contact@studio.example", 19,
				250);
		Assets.font1.getData().setScale(1);

	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {
		// The back key is caught so that presses reach render's back handling.
		setBackButtonActive(true);

		// Looping is always set, but playback starts only when Music is true.
		bgm.setLooping(true);
		if (Music) {
			bgm.play();
		}

	}
	private void setBackButtonActive(boolean isBackButtonActive) {
		Gdx.input.setCatchBackKey(true);
		this.isBackButtonActive = isBackButtonActive;
	}
	
	// Each visit to the menu builds a new Menu_Screen, so this one is never shown again.
	@Override
	public void hide() {
		starEffect.dispose();
		fb.dispose();
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {

	}
}
