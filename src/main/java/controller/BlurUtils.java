package controller;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.math.MathUtils;

/**
 * Fills the mipmap levels of the bound texture with blurred copies of a pixmap, so that a MipMap
 * filter shows it blurred when it is drawn small.
 */
public class BlurUtils {

	/**
	 * Level i is the pixmap scaled to width x height halved i times, then box-blurred iterations
	 * times with the given radius. Level 0 is left as the texture has it.
	 */
	public static void generateBlurredMipmaps(Pixmap pixmap, int width, int height, int radius,
			int iterations, boolean disposePixmap) {
		for (int level = 1; width > 1 || height > 1; level++) {
			width = Math.max(1, width / 2);
			height = Math.max(1, height / 2);
			Pixmap mip = new Pixmap(width, height, Pixmap.Format.RGBA8888);
			mip.setBlending(Pixmap.Blending.None);
			mip.drawPixmap(pixmap, 0, 0, pixmap.getWidth(), pixmap.getHeight(), 0, 0, width, height);
			for (int i = 0; i < iterations; i++) {
				mip = blur(mip, radius);
			}
			Gdx.gl.glTexImage2D(GL20.GL_TEXTURE_2D, level, mip.getGLInternalFormat(), width, height,
					0, mip.getGLFormat(), mip.getGLType(), mip.getPixels());
			mip.dispose();
		}
		if (disposePixmap) {
			pixmap.dispose();
		}
	}

	/**
	 * Each pixel becomes the mean of the square of side 2 * radius + 1 around it, with the edge
	 * pixels repeated outside. The source is disposed.
	 */
	private static Pixmap blur(Pixmap source, int radius) {
		int width = source.getWidth(), height = source.getHeight();
		int n = (2 * radius + 1) * (2 * radius + 1);
		Pixmap target = new Pixmap(width, height, Pixmap.Format.RGBA8888);
		target.setBlending(Pixmap.Blending.None);
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				int r = 0, g = 0, b = 0, a = 0;
				for (int dy = -radius; dy <= radius; dy++) {
					for (int dx = -radius; dx <= radius; dx++) {
						int c = source.getPixel(MathUtils.clamp(x + dx, 0, width - 1),
								MathUtils.clamp(y + dy, 0, height - 1));
						r += c >>> 24;
						g += c >>> 16 & 0xff;
						b += c >>> 8 & 0xff;
						a += c & 0xff;
					}
				}
				target.drawPixel(x, y, r / n << 24 | g / n << 16 | b / n << 8 | a / n);
			}
		}
		source.dispose();
		return target;
	}
}
