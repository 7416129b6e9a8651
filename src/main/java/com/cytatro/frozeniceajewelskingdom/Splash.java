package com.cytatro.frozeniceajewelskingdom;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import screen.LoadScreen;

/**
 * Plays the logo animation once, then switches to LoadScreen.
 */
public class Splash implements Screen{

	private MyGame myGame;
	private OrthographicCamera camera;
	
	TextureAtlas loading_atlas;
 
	public Texture logoText;
	private int mode;
	private Sprite logoSpriteText;
	private int counter=0;
	private int index=1;
	
	public Texture logoStar;
	
	private int count=0;
	private boolean isCounterStart;
	private boolean loaded = false;
	private float percent;

	
	public Splash(MyGame p_game){
		this.myGame = p_game;
		
		camera = new OrthographicCamera();
		// Fixed 480x800 y-up view. Positions below are in these units.
		camera.setToOrtho(false , 480, 800);
		
		logoText = new Texture(Gdx.files.internal("data/Loader/logoText.png"));
		introDelay = 0; shiftX = 0;mode = 0; move = 0;
		isShifting = false; isMove = false;isCounterStart =false;
		
		logoSpriteText = new Sprite(logoText);
		
		logoText.setFilter(TextureFilter.Linear, TextureFilter.Linear);
	}
	

	private int shiftX;
	private boolean isShifting;
	private Sprite logoSpriteStar;
	private int introDelay;
	private boolean isMove;
	private int move;
	
	@Override
	public void render(float theDeltaTime) {
		Gdx.gl.glClearColor(0, 0, 0, 0);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		myGame.batch.setProjectionMatrix(camera.combined);
		myGame.batch.begin();			
		{
			logoSpriteText.setSize(192,192);
			logoSpriteText.setPosition(130+shiftX+move,300);
			logoSpriteText.draw(myGame.batch);
			logoSpriteText.setOrigin(logoSpriteText.getWidth()/2,logoSpriteText.getHeight()/2);
			
			// introDelay steps by 5 from 0, so it hits exactly 535 after 107 frames. A start value
			// not divisible by 5 would never start the shift.
			if(introDelay<=530){
				introDelay+=5;
				if(introDelay == 535){
					isShifting = true;
				}
			}
			// The logo shifts right 20 units and back, one per frame, then the move phase runs.
			if(isShifting == true){
				if(mode == 0){
					shiftX++;
					if(shiftX == 20){
						mode = 1;
					}
				}
				else if(mode == 1){
					shiftX--;
					if(shiftX == 0){
						isShifting = false;
						isMove = true;
					}
				}
			}
			
			if(isMove == true){
				move++;
				// Stops after 51 frames at move 51. The switch to LoadScreen follows 151 frames
				// later.
				if(move>50){
					isMove = false;
					isCounterStart = true;
				}
			}
		}
		
		counter++;
		if(counter%4 == 0){
			index++;
		}
		// Keeps index in 1–4. It advances on every fourth frame.
		if(index ==5){
			index=1;
		}
		myGame.batch.end();
		
		if(isCounterStart == true){
			count++;
		}
		
		if( count > 150){
			myGame.setScreen(new LoadScreen(myGame));
		}
	}


	@Override
	public void resize(int width, int height) {
		
	}

	@Override
	public void show() {
		
	}

	// Splash is never shown again once it has switched to the load screen.
	@Override
	public void hide() {
		logoText.dispose();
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
