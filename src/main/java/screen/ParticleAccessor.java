package screen;

import aurelienribon.tweenengine.TweenAccessor;

/**
 * Lets the Tween Engine move a Particle. Its one tween type (GameScreen uses 3) is the position.
 */
public class ParticleAccessor implements TweenAccessor<Particle> {

	@Override
	public int getValues(Particle target, int tweenType, float[] returnValues) {
		returnValues[0] = target.getX();
		returnValues[1] = target.getY();
		return 2;
	}

	@Override
	public void setValues(Particle target, int tweenType, float[] newValues) {
		target.setPosition(newValues[0], newValues[1]);
	}
}
