/*
 * Shows a clock that, once other code sets the shared StartMove flag, slides toward a fixed point
 * while shrinking. It then starts a particle effect there and stops drawing after more than two
 * seconds. Each render call runs Update, which advances the move and timer before placing the
 * sprite, and then draws the sprite and particles until StopDraw is set. The constructor resets
 * StopDraw, StartMove and GameScreen.count1.
 */
package controller;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

import screen.GameScreen;

public class AlertTimeMode {

	public static boolean StopDraw, StartMove;
	private Sprite watchSprite;
	private TextureRegion watchRegion ;
	private Vector2 Pos;
	private MoveToPosition moveToPosition;
	private ParticleEffect particleEffect;
	private boolean startTimer;
	private float timer,ScaleValue;

	public AlertTimeMode() {
		StopDraw = false;
		StartMove  =false;
		startTimer = false;
		ScaleValue = 1;
		watchRegion = Assets.gameatlas.findRegion("time", 1);
		watchSprite = new Sprite(Assets.clock);
		Pos = new Vector2(240, 400
				- watchSprite.getHeight() / 2);
		moveToPosition = new MoveToPosition();
		GameScreen.count1 = 0;
		timer = 0;
		particleEffect = new ParticleEffect();
		particleEffect.load(Gdx.files.internal("data/particles/circle3"),Gdx.files.internal("data/particles"));
	}


	private void Update() {
		startMoveAndTimer();
		moveToPosition.update();
		watchSprite.setPosition(Pos.x + moveToPosition.X - watchSprite.getRegionWidth()/2,
				Pos.y + moveToPosition.Y - watchSprite.getRegionHeight()/2);
	}

	public void render(SpriteBatch sb) {
		if (!StopDraw) {
			Update();
			watchSprite.draw(sb);
			particleEffect.draw(sb, Gdx.graphics.getDeltaTime());
		}
	}

	private void startMoveAndTimer() {
		if (StartMove){
			StartMove = false;
			moveToPosition.Move2Position(240, 400
					- watchSprite.getHeight() / 2, 215,  785, 200);
		}
			 
		// isReached clears both arrival flags when it returns true, so the effect starts and the
		// timer arms only once.
		if (moveToPosition.isReached()){
			particleEffect.setPosition(244,778);
			particleEffect.start();
			particleEffect.setDuration(100);
			startTimer = true;
		}
			 
		if (startTimer) {
			timer += Gdx.graphics.getDeltaTime();
				if (timer > 2) {
				startTimer = false;
				StopDraw = true;
				particleEffect.dispose();
				GameScreen.count1 = 0;
			 }
		 }
		if (moveToPosition.isMoving()){
			// This runs in the same 50 frames as the speed-200 move, so the scale falls from 1 by
			// 0.02 each frame to about 0 on arrival.
			ScaleValue-=0.02f;
			watchSprite.setScale(ScaleValue);
		}
		 
	}
}
