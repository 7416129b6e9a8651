/*
 * Sprite subclass whose frame setup, run at construction and by ReInitializeFrames, does nothing.
 */
package screen;

import controller.Sprite;

public class LevelFailSprite extends Sprite {

	public  LevelFailSprite()
	{
		Initialize();	
	}
	private void Initialize()
	{	
		
	}
	public void ReInitializeFrames()
	{
		Initialize();
	}
}
