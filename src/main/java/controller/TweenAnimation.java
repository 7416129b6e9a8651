/*
 * Keeps named sprites and a list of points for animations. Sprites go into a map in insertion
 * order and, alongside it, into a list of keys that getIndex searches; points go into two parallel
 * lists read by index. Two flags record zoom-in and zoom-out setup, with zoom-in starting as true,
 * and Clear empties the sprites and points but leaves the flags.
 */
package controller;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class TweenAnimation {
		
	private ArrayList<Float> X;
	private ArrayList<Float> Y;
	private LinkedHashMap<String,Sprite> spritesByKey;
	private ArrayList<String> listSprite;
	private boolean ZoomInInitialized ;
	private boolean ZoomOutInitialized ;
	
	public boolean isZoomOutInitialized() {
		return ZoomOutInitialized;
	}


	public void setZoomOutInitialized(boolean zoomInitialized) {
		ZoomOutInitialized = zoomInitialized;
	}
	
	public TweenAnimation() {
		X = new ArrayList<Float>();
		Y = new ArrayList<Float>();
		spritesByKey = new LinkedHashMap<String,Sprite>();
		listSprite = new ArrayList<String>();
		setInitialized(true);
	}


	


	public Sprite getSprite(String key){
		// An unknown key throws a NullPointerException naming the key.
		if (spritesByKey.get(key)==null){
			throw new NullPointerException(" Not Found String "+key);	
		}
		return spritesByKey.get(key);
	}
	
	
	public void addSprite(TextureRegion reg,String key){
		Sprite sprite = new Sprite(reg);
		// Reusing a key replaces the sprite in the map but adds the key to the list again, so
		// getIndex finds its first position.
		spritesByKey.put(key, sprite);
		listSprite.add(key);
	}

	


	public void addSprite(Texture tex,String key){
		Sprite sprite = new Sprite(tex);
		spritesByKey.put(key,sprite);
		listSprite.add(key);
	}
	
	public void AddPoints(float x, float y){
		X.add(x);
		Y.add(y);	
	}
	
	public float getX(int index){
		return X.get(index);
	}
	

	public float getY(int index){
		return Y.get(index);
	}
	

	public void Clear(){
		X.clear();
		Y.clear();
		spritesByKey.clear();
		listSprite.clear();
	}


	public boolean isInitialized() {
		return ZoomInInitialized;
	}


	public void setInitialized(boolean initialized) {
		ZoomInInitialized = initialized;
	}
	
	
	
	// Returns 0 when no sprite has the given name
	public int getIndex(String name){
		for (int i=0; i< listSprite.size(); i++)
		{
		  // String.valueOf lets a null name or entry compare as the text null instead of throwing.
		  if (String.valueOf(listSprite.get(i)).equals(String.valueOf(name)))
		  {
			  return i;
	  	}
	}
		return 0;
	}

}
