/*
 * Lets a tween engine read and write a libGDX Sprite's position, centre, scale, rotation, opacity
 * and tint, each chosen by one of six type constants. getValues fills the engine's buffer and
 * returns how many floats it wrote, and setValues applies them back to the sprite. Both also
 * remember the last sprite and its first two values, which getX and getY read. A two-float
 * setValues overload can be called directly and also records scale and colour in the accessor's
 * own fields.
 */
package controller;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * Provides the accessor methods for the
 * com.badlogic.gdx.graphics.g2d.Sprite
 */
public class SpriteAccessor implements TweenAccessor<Sprite>
{
	public static final int POS_XY = 1;
	public static final int CPOS_XY = 2;//center position of pivot
	public static final int SCALE_XY = 3;
	public static final int ROTATION = 4;
	public static final int OPACITY = 5;
	public static final int TINT = 6;
	
	private float ScaleX;
	private float ScaleY;
	private Sprite sprite;
	
	/**
	 * Holds the first two values of the last setValues call; getX and getY overwrite them with the
	 * remembered sprite's position.
	 */
	private float[] values = new float[2];
	
	private Color color = new Color();

	
	public Color getColor() {
		return color;
	}


	public void setColor(Color color) {
		this.color = color;
	}

	public float getScaleY() {
		return ScaleY;
	}

	public void setScaleY(float scaleY) {
		ScaleY = scaleY;
	}

	public float getScaleX() {
		return ScaleX;
	}

	public void setScaleX(float scaleX) {
		ScaleX = scaleX;
	}

	/**
	 * Reads from the sprite stored by the last getValues or setValues call, so one of those must
	 * run first.
	 */
	public float getX(){
		values[0] = sprite.getX();
		return values[0];
	}
	
	public float getY(){
		values[1] = sprite.getY();
		return values[1];
	}
	
	@Override
	public int getValues(Sprite target, int tweenType, float[] returnValues)
	{
		sprite = target;
		switch (tweenType)
		{
			case POS_XY:
				returnValues[0] = target.getX();
				returnValues[1] = target.getY();
				return 2;
				
			case CPOS_XY:
				// Example: a sprite at x 100 that is 40 wide gives 120, and setValues with 120
				// puts it back at 100.
				returnValues[0] = target.getX() + target.getWidth()/2f;
				returnValues[1] = target.getY() + target.getHeight()/2f;
				return 2;
				
			case SCALE_XY:
				returnValues[0] = target.getScaleX();
				returnValues[1] = target.getScaleY();
				return 2;
				
			case ROTATION:
				returnValues[0] = target.getRotation();
				return 1;
				
			case OPACITY:
				returnValues[0] = target.getColor().a;
				return 1;
				
			// Writes three floats, so the buffer must hold at least three.
			case TINT:
				returnValues[0] = target.getColor().r;
				returnValues[1] = target.getColor().g;
				returnValues[2] = target.getColor().b;
				return 3;
				
			// An unknown type fails the assert when assertions are enabled and otherwise reports
			// -1 values.
			default:
				assert false;
				return -1;
		}
	}
	
	@Override
	public void setValues(Sprite target, int tweenType, float[] newValues)
	{
		values[0] = newValues[0];
		values[1] = newValues[1];
		
		sprite = target;
		
		switch (tweenType)
		{
			case POS_XY:
				target.setPosition(newValues[0], newValues[1]);
				break;
			
			case CPOS_XY:
				target.setPosition(
						newValues[0] - target.getWidth()/2f,
						newValues[1] - target.getHeight()/2f);
				break;
				
			case SCALE_XY:
				target.setScale(newValues[0], newValues[1]);
				break;
				
			case ROTATION:
				target.setRotation(newValues[0]);
				break;
				
			case OPACITY:
				Color c = target.getColor();
				c.set(c.r, c.g, c.b, newValues[0]);
				target.setColor(c);
				break;
				
			case TINT:
				c = target.getColor();
				c.set(newValues[0], newValues[1], newValues[2], c.a);
				target.setColor(c);
				break;
				
			default:
				assert false;
				break;
		}
	}
	
public void setValues(Sprite target, int tweenType, float x, float y)
{
	values[0] = x;
	values[1] = y;
	
	sprite = target;
	
	switch (tweenType)
	{
		case POS_XY:
			target.setPosition(x, y);
			break;
		
		case CPOS_XY:
			target.setPosition(
					x - target.getWidth()/2f,
					y - target.getHeight()/2f);
			break;
			
		case SCALE_XY:
			target.setScale(x, y);
			setScaleX(x);
			setScaleY(y);
			break;
			
		case ROTATION:
			target.setRotation(x);
			break;
			
		case OPACITY:
			Color c = target.getColor();
			c.set(c.r, c.g, c.b, x);
			target.setColor(c);
			color.set(target.getColor());
			break;
			
		case TINT:
			c = target.getColor();
			// Only red and green change here; blue and alpha keep their current values.
			c.set(x, y, c.b, c.a);
			target.setColor(c);
			color.set(target.getColor());
			break;
			
		default:
			assert false;
			break;
	}
}


	
}
