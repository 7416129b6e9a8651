package screen;

import controller.Sprite;

/**
 * A character sprite. GameScreen builds it at the start and on the level-complete screen but never
 * updates or draws it, and Assets.girltTexture is never loaded, so it sets no frames.
 */
public class GirlSprite extends Sprite {
}
