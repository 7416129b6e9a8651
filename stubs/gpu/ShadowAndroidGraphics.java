package gpu;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the phone's GPU under Robolectric: libGDX's AndroidGraphics asks the native EGL
 * library whether OpenGL ES 2.0 is there, and the JVM has none. This shadow answers yes, so
 * AndroidLauncher.onCreate runs through; the GL thread then waits for a surface that never comes.
 */
@Implements(value = AndroidGraphics.class, isInAndroidSdk = false)
public class ShadowAndroidGraphics {

	@Implementation
	protected boolean checkGL20() {
		return true;
	}
}
