/*
 * Shows a loading page while game assets load through an AssetManager, then switches to
 * Menu_Screen. The constructor loads the loader's own textures, hands the manager to Assets and
 * calls Assets.loadAll. Each render draws the page, lights one gem per tenth of manager progress
 * and calls manager.update(). When update reports completion, render calls Assets.getAll, sets the
 * menu screen and disposes this screen's textures.
 */
package screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.cytatro.frozeniceajewelskingdom.MyGame;

import controller.Assets;

public class LoadScreen implements Screen{
	
	/**
	 * texture is reassigned for each loader image and ends up holding loading.png. The earlier
	 * images stay reachable only through their regions, which is how dispose frees them.
	 */
	private Texture texture ,gems[];
	private TextureRegion trans,homebg,Chamak;
	private AssetManager manager;
	private Assets assets;
	private OrthographicCamera camera;
	private MyGame myGame;
	private float GemsStrtPoint_X;
	private float GemsStrtPoint_y;
	
	public LoadScreen(MyGame myGame) {
		this.myGame = myGame;
		LoadGems();

		manager = new AssetManager();
		assets = new Assets(manager);

		texture = new Texture("data/Loader/transparent_3.png");
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		trans = new TextureRegion(texture);
		
		texture=new Texture("data/Loader/loadingPage.png"); 
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		homebg= new TextureRegion(texture);
		
		
		texture = new Texture("data/Loader/chamak_1.png");
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		Chamak = new TextureRegion(texture);
		
		// Last assignment. render draws this image centred at (240,200), and CalculateStartPoint
		// reads its height.
		texture = new Texture("data/Loader/loading.png");
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		

		Assets.loadAll();

		camera = new OrthographicCamera();
		// Fixed 480x800 view, so every coordinate in this screen is in that space whatever the
		// window size.
		camera.setToOrtho(false, 480, 800);
		// Must run after loading.png is assigned, because it reads that texture's height.
		CalculateStartPoint();
		
	}
	
	private void CalculateStartPoint() {
		GemsStrtPoint_X = 104;
		// The gem row sits 50 below the bottom of the loading image. For a 100-high image this
		// gives 200-50-50=100.
		GemsStrtPoint_y = (200-texture.getHeight()/2)-50;
	}

	private void LoadGems() {
		gems = new Texture[10];
		for(int i=0;i<gems.length;i++){
			gems[i] = new Texture("data/Loader/gems_"+i+".png");
			gems[i].setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		}
	}
	
	
	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		myGame.batch.setProjectionMatrix(camera.combined);
		myGame.batch.begin();
		myGame.batch.draw(homebg, 0, 0, 480, 800);
		myGame.batch.draw(trans, 0, 0, 480, 800);
		myGame.batch.draw(texture, (240 - texture.getWidth() / 2)
				, (200 - texture.getHeight() / 2));
		
		ProgressingGems(myGame.batch,manager);

		myGame.batch.end();

		// Drawing happens before update, so the frame where loading finishes is still drawn.
		// Screens are not disposed by setScreen, so this screen calls dispose on itself.
		if (manager.update()) {
			Assets.getAll();
			myGame.setScreen(new Menu_Screen(myGame));
			dispose();
		}
	}

	private void ProgressingGems(SpriteBatch sb,AssetManager manager) {
		
		for(int i=0;i<gems.length;i++){
			// getProgress runs from 0 to 1, so gem i shows once progress reaches i*10 percent. Gem
			// 0 always shows, and at 45% gems 0 to 4 show.
			if(i*10<=manager.getProgress()*100){
					// The 40x40 glow is offset by -10 so it centres on the 24x24 gem drawn after
					// it.
					sb.draw(Chamak, GemsStrtPoint_X+(i*25)-10,GemsStrtPoint_y-10 , 40, 40);
					sb.draw(gems[i], GemsStrtPoint_X+(i*25), GemsStrtPoint_y, 24, 24);			
			}
		}
	}

	@Override
	public void resize(int width, int height) {
		
	}

	@Override
	public void show() {
		
	}

	@Override
	public void hide() {
		
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void dispose() {
		// Frees the loading image and the three region textures, then each of the ten gems.
		texture.dispose();
		homebg.getTexture().dispose();
		trans.getTexture().dispose();
		Chamak.getTexture().dispose();
		for(int i=0;i<gems.length;i++){
			gems[i].dispose();
		}
	}

}
