/*
 * Animates one thrown piece in two ways at once: a hand-stepped arc for `position`, and a private
 * Box2D world in which five small box bodies fall onto two static ramp planes and are drawn as the
 * piece's fragments. The constructor picks a random launch angle, builds the vertex arrays before
 * the planes that read them, and creates every body. Update must then run each frame to step the
 * world and advance the arc, while Draw reads the fragment bodies to draw them and, on pot levels,
 * scores them against GameScreen.rectangle. After 150 frames below the landing line the piece
 * removes itself from GameScreen.listOfProjectileStone and tears down its world.
 */
package screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

import controller.Assets;
import controller.ConvertUnits;

import java.util.ArrayList;

/**
 * Each instance flies on its own position and velocities. The fields marked static are shared by
 * every instance; the launch angle and power among them are read only while one is built.
 */
public class ProjectileMotion{
	public Vector2 position ;
	public TextureRegion tex;
	/**
	 * Compared with GemsValue in GemsinPot to decide whether a fragment that reaches the rectangle
	 * counts as a correct gem.
	 */
	public static int PotValue;
	/**
	 * Set to the constructor's index for every name getBodyTexture recognizes, and left at 0 for
	 * any other name.
	 */
	private int GemsValue;
	public float x;
	public float y;
	public float rotation;
	public float rotationSpeed;
	/**
	 * DrawParticle and WrongDrawParticle are only set to true in this class, by Draw, for a
	 * matching or a non-matching fragment.
	 */
	public static boolean DrawParticle = false;
	public static boolean WrongDrawParticle = false;
    public int index;
    public static boolean StartParticle;
    public static ParticleEffect particleEffect;
    public static ParticleEffect WrongParticleEffect;

    private Body left, Right;
    public static float time = 0;
    public int drift;
    private Vector2[] leftTriangleVector2s, rightTriangleVector2s;
    /**
     * The five dynamic fragment bodies; an index here matches the same index in offArrayList and
     * paid.
     */
    private Body[] PartBody;
	private World world;
	public static int vel = 0;
	public float currX = 0;
	public float currY = 0;
	/**
	 * Per-frame pixel steps of the arc: velocity_x is added to x, and velocity_y is subtracted
	 * from y and grows by 0.40 each flying frame.
	 */
	public float velocity_x = 0;
	public float velocity_y = 0;
	public static float cosAngle = 0, sinAngle = 0;
	public static float angle;
	public static float theta1;
	public static int power = 0;
	private int counter = 0;
	private OrthographicCamera b2dcam;
	/**
	 * Per fragment, true once its test point has entered GameScreen.rectangle, after which Draw
	 * stops drawing it.
	 */
	private ArrayList<Boolean> offArrayList = new ArrayList<Boolean>();
	/**
	 * Per fragment, true once it has been scored, so a fragment is scored at most once.
	 */
	private boolean[] paid = new boolean[5];
	private Sprite BodySprite;
	private TextureRegion BodyTextureRegion;
	private String loadBodyString;

	/**
	 * The static vel and the static launch values are overwritten by each new instance.
	 * getBodyTexture must run before the Sprite is built from its region, and valuesformation
	 * reads the static power as it stands at this moment.
	 */
	public ProjectileMotion(TextureRegion inTexture,String Name, int i , float inx, float iny,int InVel, float inRotationSpeed) {
		tex = inTexture;
		vel = InVel;
		x = inx;
		y = iny;
        index = i;
        // Gravity of -10 pulls along y; the second argument lets idle bodies sleep.
        world = new World(new Vector2(0, -10), true);
        BodyTextureRegion = getBodyTexture(Name, index);
        BodySprite = new Sprite(BodyTextureRegion);
		valuesformation((int)(inx),(int) (iny));
		rotationSpeed = inRotationSpeed;
		position = new Vector2( inx,  iny);
		// drift is 0..4; 3 or 4 shifts x right by that amount each frame, 0..2 shifts it left,
		// and 0 gives no shift.
		drift = (int)(Math.random() * 5);
		b2dcam = new OrthographicCamera();
		// A 480 by 800 view with y pointing up, recentred on every Draw.
		b2dcam.setToOrtho(false, 480f, 800f);

		PartBody = new Body[5];
		// The vertex arrays must exist before createLeftTriaglePlane and createRightTriaglePlane,
		// which pass them to shape.set.
		createVertices();
		for (int j = 0; j < 5; j++) {
			createSmallBody(j);
			offArrayList.add(false);
		}
        createLeftTriaglePlane();
        createRightTriaglePlane();
	}

	private void createVertices() {
		createLeft();
		createRight();
	}

	private Vector2[] createLeft() {
		leftTriangleVector2s = new Vector2[4];
		leftTriangleVector2s[0] = new Vector2(ConvertUnits.tometer(0), ConvertUnits.tometer(0));
		leftTriangleVector2s[1] = new Vector2(ConvertUnits.tometer(-30), ConvertUnits.tometer(75));
		leftTriangleVector2s[2] = new Vector2(ConvertUnits.tometer(170), ConvertUnits.tometer(0));
		leftTriangleVector2s[3] = new Vector2(ConvertUnits.tometer(170), ConvertUnits.tometer(7));
		return leftTriangleVector2s;
    }

	private Vector2[] createRight() {
		rightTriangleVector2s = new Vector2[4];
		rightTriangleVector2s[0] = new Vector2(ConvertUnits.tometer(0), ConvertUnits.tometer(0));
		rightTriangleVector2s[1] = new Vector2(ConvertUnits.tometer(200), ConvertUnits.tometer(0));
		rightTriangleVector2s[2] = new Vector2(ConvertUnits.tometer(200), ConvertUnits.tometer(75));
		rightTriangleVector2s[3] = new Vector2(ConvertUnits.tometer(200), ConvertUnits.tometer(7));
		return rightTriangleVector2s;
    }

	/**
	 * Chooses the region by the exact literal name passed in; a name matching no case returns
	 * null. The gem case indexes GameScreen.gemarray by index and does not set loadBodyString.
	 */
	private TextureRegion getBodyTexture(String name, int index) {
		TextureRegion tempReagion = null;

		switch (name) {
            case "Assets.stone0":
				loadBodyString = "Assets.stone0";
				GemsValue = index;
				tempReagion = Assets.stone0;
				break;
            case "Assets.ice0":
				loadBodyString = "Assets.ice0";
				GemsValue = index;
				tempReagion = Assets.ice0;
				break;
            case "GameScreen.gemarray[GameScreen.gemsIndex[x - 1]]":
				GemsValue = index;
				tempReagion = GameScreen.gemarray[index];
				break;
            case "Assets.backStone":
				loadBodyString = "Assets.backStone";
				GemsValue = index;
				tempReagion = Assets.backStone;
				break;
            case "Assets.stone1":
				loadBodyString = "Assets.stone1";
				GemsValue = index;
				tempReagion = Assets.stone1;
				break;
            case "Assets.blue":
				loadBodyString = "Assets.blue";
				GemsValue = index;
				tempReagion = Assets.blue;
				break;
		}
		return tempReagion;
	}

	/**
	 * Each fragment starts at a random offset of up to 50 px either way from (x, y) and is a 40 by
	 * 40 px box, since setAsBox takes half extents of 20.
	 */
	private void createSmallBody(int i) {
		BodyDef bdef = new BodyDef();
		bdef.type = BodyType.DynamicBody;
		bdef.position.set(ConvertUnits.tometer(x + MathUtils.random(-50, 50)),
				ConvertUnits.tometer(y + MathUtils.random(-50, 50)));
		PartBody[i] = world.createBody(bdef);

		PolygonShape shape = new PolygonShape();
		shape.setAsBox(ConvertUnits.tometer(20), ConvertUnits.tometer(20));

		FixtureDef fdef = new FixtureDef();
		fdef.shape = shape;
		fdef.density = .1F;
		fdef.friction = 1f;
		fdef.restitution = 0;
		// Category 2 marks a fragment; the planes use mask 2, so fragments and planes collide with
		// each other.
		fdef.filter.categoryBits=2;
		// collides with the left (8) and right (32) planes
		fdef.filter.maskBits=40;
		PartBody[i].createFixture(fdef);
		shape.dispose();
	}

	private void createLeftTriaglePlane() {
		BodyDef bdef = new BodyDef();
		bdef.type = BodyType.StaticBody;
		// Pot levels lift both planes to 60 px, against 20 px otherwise.
		if (GameScreen.PotLevel) {
			bdef.position.set(0, ConvertUnits.tometer(60));
		} else {
			bdef.position.set(0, ConvertUnits.tometer(20));
		}
		left = world.createBody(bdef);
		PolygonShape shape = new PolygonShape();
		shape.set(leftTriangleVector2s);
		FixtureDef fdef = new FixtureDef();
		fdef.shape = shape;
		fdef.density = 1;
		fdef.friction = 1f;
		fdef.filter.categoryBits=8;
		fdef.filter.maskBits=2;
		left.createFixture(fdef);
		shape.dispose();
	}

	private void createRightTriaglePlane() {
		BodyDef bdef = new BodyDef();
		bdef.type = BodyType.StaticBody;
		if (GameScreen.PotLevel) {
			// The right plane's origin sits at x = 240 px, the middle of the 480 px view.
			bdef.position.set(ConvertUnits.tometer(240), ConvertUnits.tometer(60));
		} else {
			bdef.position.set(ConvertUnits.tometer(240), ConvertUnits.tometer(20));
		}
		Right = world.createBody(bdef);
		PolygonShape shape = new PolygonShape();
		shape.set(rightTriangleVector2s);
		FixtureDef fdef = new FixtureDef();
		fdef.shape = shape;
		fdef.density = 1;
		fdef.friction = 1f;
		// Category 32 with mask 2 lets this plane touch only fragment bodies.
		fdef.filter.categoryBits=32;
		fdef.filter.maskBits=2;
		Right.createFixture(fdef);
		shape.dispose();
	}

	public void Update() {
		// Steps by the real frame time, with 6 velocity and 2 position iterations.
		world.step(Gdx.graphics.getDeltaTime(), 6, 2);
		
		// Adding rotationSpeed and then halving makes rotation converge on rotationSpeed: with a
		// speed of 4 it goes 2, 3, 3.5, and so on.
		if((position.y + tex.getRegionHeight() ) - 20 >= 0){
			rotation += rotationSpeed;
			rotation /= 2;
		}

		projectile_loop();
	}
	/**
	 * The angle is a whole number of degrees from 0 to 179, so its sine is never negative and
	 * velocity_y starts at zero or more. With power 10 and angle 30, velocity_x is about 8.66 and
	 * velocity_y is 5; power 0 gives no motion.
	 */
	private void valuesformation(int x ,int y){
		currX =  x;
		currY =  y;
		angle = GameScreen.ran.nextInt(180);
		theta1 = (float) (Math.PI * angle / 180);
		cosAngle = (float) Math.cos(theta1);
		sinAngle = (float) Math.sin(theta1);
		velocity_x = cosAngle * power;
		velocity_y = sinAngle * power;
	}
	private void projectile_loop(){
		// Flight phase: while the bottom of the region, offset by 60 px, is at or above zero, x
		// moves by velocity_x plus or minus drift, y drops by velocity_y, and each result is cut
		// to an int. In the example above x goes up about 8.66 plus drift and y down 5, then
		// velocity_y becomes 5.4.
		if((position.y + tex.getRegionHeight() ) - 60 >= 0){
			if(drift >= 3){
				position.x =  (int) ((currX +  velocity_x ) + drift);
			}
			else if(drift < 3){
				position.x =  (int) ((currX +  velocity_x ) - drift);
			}
			position.y =   (int) (currY - velocity_y);
			currX = position.x;
			currY = position.y;
			velocity_y = velocity_y + 0.40f;
		}
		
		// Landing phase; when the value is exactly 0 both this block and the flight block run in
		// the same frame.
		if((position.y + tex.getRegionHeight() ) - 60.0f <= 0 ){
			position.x =  (int) (currX);
			currX = position.x;
			// Sinks half a pixel per frame while x stays put.
			position.y =  position.y - 0.50f;
			currY = position.y;
			counter++;
			// 150 frames at 0.5 px each sink the piece 75 px before it is removed.
			if(counter >= 150){
                GameScreen.listOfProjectileStone.remove(this);
                world.destroyBody(PartBody[0]);
                world.destroyBody(Right);
                world.destroyBody(left);
                System.out.println("quinn");
                world.dispose();

			}
		}
	}
	
	private boolean GemsinPot(){
		if(GemsValue == PotValue){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * Ends the caller's batch to switch to b2dcam's projection, and on return leaves the batch
	 * begun again but still using that projection.
	 */
	public void Draw(SpriteBatch batch , float delta) {
		batch.end();
		b2dcam.position.set(480f / 2, 800f / 2, 0);
		b2dcam.update();

		batch.begin();
		batch.setProjectionMatrix(b2dcam.combined);
		for (int i = 0; i < PartBody.length; i++) {
			Vector2 BodyPos = PartBody[i].getPosition();
			// Body positions are in metres, so they are turned back into pixels before placing the
			// sprite's corner there.
			BodySprite.setPosition(ConvertUnits.topixel(BodyPos.x), ConvertUnits.topixel(BodyPos.y));
			BodySprite.setOrigin(BodySprite.getOriginX(), BodySprite.getOriginY());
			BodySprite.setRotation(MathUtils.radiansToDegrees * PartBody[i].getAngle());
			BodySprite.setScale(.4f);
			if (GameScreen.PotLevel) {
				// Hiding tests a point 50 px in from the sprite's corner, while scoring below
				// tests the corner itself, so a fragment can be hidden and scored on different
				// frames.
				if (GameScreen.rectangle.contains(BodySprite.getX() + 50, BodySprite.getY() + 50)) {
					offArrayList.set(i, true);
				}
				if (offArrayList.get(i) == false) {
					BodySprite.draw(batch);
				}
			} else if (!GameScreen.PotLevel) {
				BodySprite.draw(batch);
			}

			// Each fragment counts once, on the first frame its corner lies in the rectangle.
			if (GameScreen.PotLevel && !paid[i] && GameScreen.rectangle.contains(BodySprite.getX(), BodySprite.getY())) {
				paid[i] = true;
				if (GemsinPot()) {
					DrawParticle = true;
					GameScreen.levelcoin++;
					GameScreen.coinAnimation.setUpdate(true);
				} else {
					WrongDrawParticle = true;
				}
			}	
			
		}
		batch.end();
		batch.begin();
	}
}
