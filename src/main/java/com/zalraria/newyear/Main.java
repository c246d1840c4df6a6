/*
 * Screen that draws a layered scene: background, four firework particle effects, an aurora band, a
 * foreground, then snow, all picked from Config. show loads every asset and must run before
 * render, because it creates the batch, textures and camera. Each frame, draw reloads any asset
 * whose Config flag is set, then renders the layers. The camera pans sideways from a progress
 * value. That value comes from resolver.getXOffset() while no finger is down, and from touch drags
 * otherwise. resize recomputes the portrait sizes and rebuilds the size-dependent effects and the
 * camera.
 */
package com.zalraria.newyear;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.World;

import java.util.Calendar;
import java.util.Random;

public class Main extends Base implements InputProcessor
{
	/**
	 * Registers itself for input at construction, so touch events arrive from the first frame on.
	 */
	public Main(Game game, Resolver resolver)
	{
		super(game, resolver);		
		Gdx.input.setInputProcessor(this);
	}
	
	private SpriteBatch batch;
	private OrthographicCamera camera;
	
	TextureAtlas backgroundAtlas;
	int backgroundIndex;
	Texture backgroundTexture;
	Sprite foregroundSprite;
	Texture foregroundTexture;
	
	ParticleEffect fireworkOne;
	ParticleEffect fireworkTwo;
	ParticleEffect fireworkThree;
	ParticleEffect fireworkFour;
    	
	ParticleEffect snowEffect;
	
	NorthLight northLight=new NorthLight();
	Texture sunTexture;	
	static TextureRegion f;
	/**
	 * Region cut from plasmaTexture by northlight_load. It is null whenever lightTest is off.
	 */
	static TextureRegion light;
	static TextureRegion sunl1;
	static TextureRegion sunl2;	
	Texture plasmaTexture;
	SunLight sunLight=new SunLight();
	
	World world;
	Vector3 point=new Vector3();
	Random random=new Random();
	Vector2 offset=new Vector2(0,0);
	private Random randomSource=new Random();
	CameraScroller scroll=new CameraScroller();
	
    	
	// screen size in portrait orientation
	public static int w;
	/**
	 * Set in resize, which swaps the two sizes when width exceeds height, so w is always the
	 * shorter or equal side and h the longer.
	 */
	public static int h;
    
	/**
	 * Config.load comes first because every loader reads Config fields. plasmaTexture is loaded
	 * before northlight_load, which cuts its region from it. sunTexture is split into two 154x154
	 * regions stacked vertically.
	 */
	@Override
	public void show(){
		//Initialize 	
		Config.load();
		
		batch = new SpriteBatch();
		sunTexture = new Texture(Gdx.files.internal("data/sunlight.png"));
		sunl1 = new TextureRegion(sunTexture, 0, 0, 154, 154);
		sunl2 = new TextureRegion(sunTexture, 0, 154, 154, 154);
	
		plasmaTexture = new Texture(Gdx.files.internal("data/plasma.png"));
		
		foreground_load();	
		background_load();		
		snow_load();	

		northlight_load();
		
		sunLight.init();
						
		//fireworks
		firework_asset();		
		resetCamera();		
				
	}
	
	/**
	 * Picks a 128x128 cell of plasmaTexture. Types 0 to 3 run along the top row at x = 0, 128, 256
	 * and 384. Type 4 is (0,128), and any other number is (128,128). Example: lightlist "2" gives
	 * the cell at (256,0). A non-numeric lightlist makes Integer.valueOf throw.
	 */
	public void northlight_load(){
		light= null;
		if(Config.lightTest){		
			int lightType=Integer.valueOf(Config.lightlist);
			if(lightType==0)
			light = new TextureRegion(plasmaTexture, 0, 0, 128, 128);
			else if(lightType==1)
			light = new TextureRegion(plasmaTexture, 128, 0, 128, 128);
			else if(lightType==2)
			light = new TextureRegion(plasmaTexture, 256, 0, 128, 128);
			else if(lightType==3)
			light = new TextureRegion(plasmaTexture, 384, 0, 128, 128);
			else if(lightType==4)
			light = new TextureRegion(plasmaTexture, 0, 128, 128, 128);
			else
			light = new TextureRegion(plasmaTexture, 128, 128, 128, 128);
		northLight.initRays();
		northLight.layoutRays();
		}   
		
	}
	
	/**
	 * Disposes any previous effect first, so repeated calls from resize or the reload flag do not
	 * leak. A new effect exists only while snowTest is on. Type 0 loads snow.p, 1 loads snow1.p,
	 * and anything else loads snow2.p.
	 */
	public void snow_load(){
		if(snowEffect!=null){
			snowEffect.dispose();
			snowEffect=null;
		}
		if(Config.snowTest){
		snowEffect = new ParticleEffect();
		int snowType=Integer.valueOf(Config.snowtypelist);
		if(snowType==0)
		snowEffect.load(Gdx.files.internal("particles/snow.p"),Gdx.files.internal("particles"));
		else if(snowType==1)
		snowEffect.load(Gdx.files.internal("particles/snow1.p"),Gdx.files.internal("particles"));
		else
		snowEffect.load(Gdx.files.internal("particles/snow2.p"),Gdx.files.internal("particles"));
		// Spawn width is height × 1.2958, the same width the portrait background and foreground
		// are drawn at, so flakes cover the whole pannable picture. Example: height 1920 gives
		// about 2488 px.
		snowEffect.getEmitters().get(0).getSpawnWidth().setHighMin(Gdx.graphics.getHeight()*1.2958f);
		snowEffect.getEmitters().get(0).getSpawnWidth().setLowMin(Gdx.graphics.getHeight()*1.2958f);
		snowEffect.getEmitters().get(0).getSpawnWidth().setHighMax(Gdx.graphics.getHeight()*1.2958f);
		snowEffect.getEmitters().get(0).getSpawnWidth().setLowMax(Gdx.graphics.getHeight()*1.2958f);
		// Starts just left of x = 0 and at the top edge.
		snowEffect.setPosition(-sW/50,Gdx.graphics.getHeight());
		snowEffect.getEmitters().get(0).getWind().setActive(true);
		// Wind scales with (wind + 1) and the width. Example: sW 1080 and windlist "0" give low 54
		// and high 216. windlist "1" doubles both.
		snowEffect.getEmitters().get(0).getWind().setLow((Integer.valueOf(Config.windlist)+1)*(sW/20));
		snowEffect.getEmitters().get(0).getWind().setHigh((Integer.valueOf(Config.windlist)+1)*(sW/5));

		// Same (speed + 1) scaling: with sW 1080 and speed "0", highMin is 108 and highMax 432.
		snowEffect.getEmitters().get(0).getVelocity().setHighMin((Integer.valueOf(Config.snowspeedlist)+1)*(sW/10));
		snowEffect.getEmitters().get(0).getVelocity().setHighMax((Integer.valueOf(Config.snowspeedlist)+1)*(sW/2.5f));
		// Flake size from sW/150 to sW/50, so 7.2 to 21.6 at sW 1080.
		snowEffect.getEmitters().get(0).getXScale().setLow(sW/150);
		snowEffect.getEmitters().get(0).getXScale().setHigh(sW/50);
		snowEffect.start();
		}
	}
	
	public void foreground_load(){
		if(foregroundTexture!=null){
			foregroundTexture.dispose();
		}
			int foregroundType=Integer.valueOf(Config.foregroundlist);
			// Types 0 to 9 load foreground_(type+1). Any other value, including a negative one, loads
			// foreground_11.
			if(foregroundType==0)
				foregroundTexture = new Texture(Gdx.files.internal("data/foreground/foreground_1.png"));
				else if(foregroundType==1)
				foregroundTexture = new Texture(Gdx.files.internal("data/foreground/foreground_2.png"));
				else if(foregroundType==2)
				foregroundTexture = new Texture(Gdx.files.internal("data/foreground/foreground_3.png"));
				else if(foregroundType==3)
				foregroundTexture = new Texture(Gdx.files.internal("data/foreground/foreground_4.png"));
				else if(foregroundType==4)
				foregroundTexture = new Texture(Gdx.files.internal("data/foreground/foreground_5.png"));
				else if(foregroundType==5)
				foregroundTexture = new Texture(Gdx.files.internal("data/foreground/foreground_6.png"));
				else if(foregroundType==6)
				foregroundTexture = new Texture(Gdx.files.internal("data/foreground/foreground_7.png"));
				else if(foregroundType==7)
				foregroundTexture = new Texture(Gdx.files.internal("data/foreground/foreground_8.png"));
				else if(foregroundType==8)
				foregroundTexture = new Texture(Gdx.files.internal("data/foreground/foreground_9.png"));
				else if(foregroundType==9)
				foregroundTexture = new Texture(Gdx.files.internal("data/foreground/foreground_10.png"));
				else
				foregroundTexture = new Texture(Gdx.files.internal("data/foreground/foreground_11.png"));

				// Linear filtering, because the texture is drawn stretched to the screen height.
				foregroundTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

	}
	
	/**
	 * Index 0 to 4 loads back1 to back5, and any other number loads back6. Example: the default
	 * "4" loads back5.jpg. The old texture is disposed and nulled before replacement.
	 */
	public void background_load(){	
		if(backgroundTexture!=null){
			backgroundTexture.dispose();
			backgroundTexture= null;
		}			
		backgroundIndex=Integer.valueOf(Config.backgroundlist);
		if(backgroundIndex==0)
		backgroundTexture = new Texture(Gdx.files.internal("data/background/back1.jpg"));
		else if(backgroundIndex==1)
		backgroundTexture = new Texture(Gdx.files.internal("data/background/back2.jpg"));
		else if(backgroundIndex==2)
		backgroundTexture = new Texture(Gdx.files.internal("data/background/back3.jpg"));
		else if(backgroundIndex==3)
		backgroundTexture = new Texture(Gdx.files.internal("data/background/back4.jpg"));
		else if(backgroundIndex==4)
		backgroundTexture = new Texture(Gdx.files.internal("data/background/back5.jpg"));
		else
		backgroundTexture = new Texture(Gdx.files.internal("data/background/back6.jpg"));
	}
	
	/**
	 * Fireworks and snow are null-checked because their loaders create them only when the matching
	 * Config flag is on. The other textures and the batch come from show, which must have run.
	 */
	@Override
	public void dispose(){
		batch.dispose();
		if(backgroundAtlas!=null)
		backgroundAtlas.dispose();
		foregroundTexture.dispose();
		backgroundTexture.dispose();
		sunTexture.dispose();
		plasmaTexture.dispose();
		if(snowEffect!=null)
		snowEffect.dispose();
		if(fireworkOne!=null)
		fireworkOne.dispose();
		if(fireworkTwo!=null)
		fireworkTwo.dispose();
		if(fireworkThree!=null)
		fireworkThree.dispose();
		if(fireworkFour!=null)
		fireworkFour.dispose();
		scroll.touch.active=false;
	}
		
	@Override
	public void resize(int width, int height) {
		// Landscape when width exceeds height. The flag is passed to the touch handler.
		if(width>height){
			w=Gdx.graphics.getHeight();
			h=Gdx.graphics.getWidth();	
			scroll.touch.landscape=true;
		}
		else{
			w=Gdx.graphics.getWidth();
			h=Gdx.graphics.getHeight();
			scroll.touch.landscape=false;			
		}
				
		// Assigned before snow_load, sunLight.init, northlight_load and resetCamera, which all size
		// themselves from sW and sH.
		sW = width;
		sH = height; 
		
		// Fireworks are not reloaded here, so their velocities keep the sW they were built with.
		snow_load();
		//sunlight
		sunLight.init();
		northlight_load();
		
		resetCamera();		
		
		System.out.println("Main resize::::::::::::::::::::::::::"+width);		 
	}

	/**
	 * While a finger is down, progress keeps its value, so the resolver offset does not override
	 * the drag.
	 */
	@Override
	public void render(float delta){
		if(!scroll.touch.touching)
		scroll.touch.progress=resolver.getXOffset();
		draw(delta);				
	}	
	
	/**
	 * Base.render clears and sets the viewport. Then the Android camera pan is applied, and
	 * requested reloads run here on the render thread before drawing. The second clear, to black,
	 * overwrites the earlier white ones.
	 */
	private void draw(float delta){
		super.render(delta);
		if(isAndroid&&resolver!=null){
			// The camera pans by 1.65 px for each unit of scrollX.
			camera.position.x=sW/2-1.65f*CameraScroller.scrollX;	
		}
		
		System.out.println("camera x:::::::::::::"+camera.position.x);
		System.out.println("p:::::::::::::"+CameraScroller.scrollX);
		 
		Gdx.gl.glClearColor(1f, 1f, 1f, 1f);//屏幕颜色
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		camera.update();		
		batch.setProjectionMatrix(camera.combined);	
		
		
		// Each flag triggers its loader once and is then cleared, so setting a flag repeats the
		// reload exactly one time.
		if(Config.firework_load){
			firework_asset();
			Config.firework_load=false;
		}
		if(Config.foreground_load){	
		   foreground_load();
		   Config.foreground_load=false;
		}
		if(Config.background_load){
			background_load();
			Config.background_load=false;
		}
		if(Config.snow_load){
			snow_load();	
			Config.snow_load=false;
		}
				
		if(Config.light_load){
			northlight_load();
			Config.light_load=false;
		}
		GL20 gl = Gdx.graphics.getGL20();
		gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);						
		batch.begin();			
		//背景
		batch.disableBlending();
		if(sW<sH){
			// The background sits 35% of the height up and is 65% tall. In portrait it is 1.2958 ×
			// height wide, wider than the screen, so the camera can pan across it. Example: height
			// 1920 gives 2488 × 1248 at y 672.
			batch.draw(backgroundTexture, 0,0.35f*Gdx.graphics.getHeight(), 1.2958f*Gdx.graphics.getHeight() , 0.65f*Gdx.graphics.getHeight());
		}else{
			batch.draw(backgroundTexture, 0,0.35f*Gdx.graphics.getHeight(), Gdx.graphics.getWidth() , 0.65f*Gdx.graphics.getHeight());
		}
		batch.enableBlending();		
			//火焰粒子特效
			if(Config.fireworkTest){				 
			 // Each burst is drawn, and once finished it is moved and restarted. x is the camera
			 // centre plus or minus a random value below sW/2. y lies in the upper half of the
			 // viewport. Example: sW 1080 gives an offset of −539 to 539.
			 fireworkOne.draw(batch,delta);			 
			 if(fireworkOne.isComplete()){			 
				 fireworkOne.setPosition(camera.position.x+(random.nextInt(2)==1?-random.nextInt((int)sW/2):random.nextInt((int)sW/2)),
						                 (float) (Math.random()*camera.viewportHeight/2)+camera.viewportHeight/2);
				 fireworkOne.reset();				 
			 }
			 
			 fireworkTwo.draw(batch,delta);
			 if(fireworkTwo.isComplete()){
				 fireworkTwo.setPosition(camera.position.x+(random.nextInt(2)==1?-random.nextInt((int)sW/2):random.nextInt((int)sW/2)),
						 (float) (Math.random()*camera.viewportHeight/2)+camera.viewportHeight/2);				 
				 fireworkTwo.reset();				 
			 }
			 
			 fireworkThree.draw(batch,delta);
			 if(fireworkThree.isComplete()){
				 fireworkThree.setPosition(camera.position.x+(random.nextInt(2)==1?-random.nextInt((int)sW/2):random.nextInt((int)sW/2)),
						         (float) (Math.random()*camera.viewportHeight/2)+camera.viewportHeight/2);						 
				 fireworkThree.reset();				 
			 }
			 
			 fireworkFour.draw(batch,delta);			 
			 if(fireworkFour.isComplete()){
				 fireworkFour.setPosition(camera.position.x+(random.nextInt(2)==1?-random.nextInt((int)sW/2):random.nextInt((int)sW/2)),
						          (float) (Math.random()*camera.viewportHeight/2)+camera.viewportHeight/2);				 
				 fireworkFour.reset();				 
			 }
						
		  }		     
		
		// Ending and restarting the batch begins a second pass, so the aurora, foreground and snow
		// are drawn over the fireworks.
		batch.end();		
		batch.begin();	
		    batch.enableBlending();  	 	
		  //北极光		 				 
		   if(Config.lightTest){	
			northLight.update(delta);
			northLight.draw(batch); 
		   } 
		   if(sW<sH){
			   // Anchored at the origin, full screen height. In portrait it uses the same 1.2958
			   // width factor as the background.
			   batch.draw(foregroundTexture, 0,0, Gdx.graphics.getHeight()*1.2958f, Gdx.graphics.getHeight());
		   }else{
			  batch.draw(foregroundTexture, 0,0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
			}		   
	   // Passes the current progress, whether it came from the resolver or from the last drag.
	   scroll.update(scroll.touch.progress);
	  
	   //雪花         
	   batch.setColor(1, 1, 1, 1); 
	   // Uses the same flag that decides whether snow_load created the effect, and is drawn last
	   // so it falls in front of the foreground.
	   if(Config.snowTest)
	   snowEffect.draw(batch,delta);     
       batch.end();
          	       
	}   
	
	/**
	 * Chooses the background by local hour. Hours 16 to 19 load eve.jpg with index 3, hours 6 to
	 * 15 load sky.JPG with index 0, and all other hours load night_sky_1.jpg with index 5.
	 */
	private void auto_update(){				
		Calendar ci = Calendar.getInstance();
		if(ci.getTime().getHours()<20&&ci.getTime().getHours()>=6){	
			if(ci.getTime().getHours()>=16&&ci.getTime().getHours()<20){
				backgroundTexture = new Texture(Gdx.files.internal("data/background/eve.jpg"));
				backgroundIndex=3;
			}else{
				backgroundTexture = new Texture(Gdx.files.internal("data/background/sky.JPG"));
				backgroundIndex=0;
				}			
		}else{
			backgroundTexture = new Texture(Gdx.files.internal("data/background/night_sky_1.jpg"));
			backgroundIndex=5;
		}		
	}
	
	/**
	 * Disposes all four effects, then rebuilds them only when fireworkTest is on. Types 0 to 3
	 * give all four the same colour. Any other number, including the default "4", gives one each
	 * of yellow, blue, green and red.
	 */
	public void firework_asset(){	
		if(fireworkOne!=null)
		fireworkOne.dispose();
		if(fireworkTwo!=null)
		fireworkTwo.dispose();
		if(fireworkThree!=null)
		fireworkThree.dispose();
		if(fireworkFour!=null)
		fireworkFour.dispose();
		if(Config.fireworkTest)			  
		{
			fireworkOne = new ParticleEffect();
			fireworkTwo = new ParticleEffect();
			fireworkThree = new ParticleEffect();
			fireworkFour = new ParticleEffect();
		int firework_type=Integer.valueOf(Config.fireworklist);
		if(firework_type==0){
		fireworkOne.load(Gdx.files.internal("particles/firework_blue.p"),Gdx.files.internal("particles"));
		fireworkTwo.load(Gdx.files.internal("particles/firework_blue.p"),Gdx.files.internal("particles"));
		fireworkThree.load(Gdx.files.internal("particles/firework_blue.p"),Gdx.files.internal("particles"));
		fireworkFour.load(Gdx.files.internal("particles/firework_blue.p"),Gdx.files.internal("particles"));
		}else if(firework_type==1){
		fireworkOne.load(Gdx.files.internal("particles/firework_green.p"),Gdx.files.internal("particles"));
		fireworkTwo.load(Gdx.files.internal("particles/firework_green.p"),Gdx.files.internal("particles"));
		fireworkThree.load(Gdx.files.internal("particles/firework_green.p"),Gdx.files.internal("particles"));
		fireworkFour.load(Gdx.files.internal("particles/firework_green.p"),Gdx.files.internal("particles"));
		}else if(firework_type==2){
		fireworkOne.load(Gdx.files.internal("particles/firework_red.p"),Gdx.files.internal("particles"));
		fireworkTwo.load(Gdx.files.internal("particles/firework_red.p"),Gdx.files.internal("particles"));
		fireworkThree.load(Gdx.files.internal("particles/firework_red.p"),Gdx.files.internal("particles"));
		fireworkFour.load(Gdx.files.internal("particles/firework_red.p"),Gdx.files.internal("particles"));
		}else if(firework_type==3){
		fireworkOne.load(Gdx.files.internal("particles/firework_yellow.p"),Gdx.files.internal("particles"));
		fireworkTwo.load(Gdx.files.internal("particles/firework_yellow.p"),Gdx.files.internal("particles"));
		fireworkThree.load(Gdx.files.internal("particles/firework_yellow.p"),Gdx.files.internal("particles"));
		fireworkFour.load(Gdx.files.internal("particles/firework_yellow.p"),Gdx.files.internal("particles"));
		}else{
		fireworkOne.load(Gdx.files.internal("particles/firework_yellow.p"),Gdx.files.internal("particles"));
		fireworkTwo.load(Gdx.files.internal("particles/firework_blue.p"),Gdx.files.internal("particles"));
		fireworkThree.load(Gdx.files.internal("particles/firework_green.p"),Gdx.files.internal("particles"));
		fireworkFour.load(Gdx.files.internal("particles/firework_red.p"),Gdx.files.internal("particles"));
		} 
		
		// Velocity spans sW/50 to sW/4, so 21.6 to 270 at sW 1080. Each effect starts at the
		// screen centre, and draw later moves it at random.
		fireworkOne.getEmitters().get(0).getVelocity().setHighMin(sW/50); 
		fireworkOne.getEmitters().get(0).getVelocity().setHighMax(sW/4);
		fireworkOne.setPosition(Gdx.graphics.getWidth()/2, Gdx.graphics.getHeight()/2);
		fireworkOne.start();
		
		fireworkTwo.getEmitters().get(0).getVelocity().setHighMin(sW/50); 
		fireworkTwo.getEmitters().get(0).getVelocity().setHighMax(sW/4);
		fireworkTwo.setPosition(Gdx.graphics.getWidth()/2, Gdx.graphics.getHeight()/2);
		fireworkTwo.start();
		
		fireworkThree.getEmitters().get(0).getVelocity().setHighMin(sW/50); 
		fireworkThree.getEmitters().get(0).getVelocity().setHighMax(sW/4);
		fireworkThree.setPosition(Gdx.graphics.getWidth()/2, Gdx.graphics.getHeight()/2);
		fireworkThree.start();
		
		fireworkFour.getEmitters().get(0).getVelocity().setHighMin(sW/50); 
		fireworkFour.getEmitters().get(0).getVelocity().setHighMax(sW/4);
		fireworkFour.setPosition(Gdx.graphics.getWidth()/2, Gdx.graphics.getHeight()/2);
		fireworkFour.start();
		
		}
	}
	
	/**
	 * A y-up camera of sW by sH centred on the screen. World units equal pixels, with the origin
	 * at the bottom-left. It is rebuilt on every resize so it matches the new size.
	 */
	private void resetCamera(){		
		camera = new OrthographicCamera(sW, sH);
		camera.setToOrtho(false, sW, sH);
		camera.position.set(sW / 2, sH / 2, 0);
	}
	 
	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		 return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		// point receives the world position from unproject. The touch handler itself gets the raw
		// screen coordinates.
		point.x=screenX;
		point.y=screenY;
		point.z=0;
		camera.unproject(point);
		scroll.touch.touchX=screenX;
		scroll.touch.touchY=screenY;
		scroll.touch.handleTouch(camera);
		scroll.touch.action="down";
		scroll.touch.touching=true;
		// downX marks where the drag began. touchUp measures the distance from it.
		scroll.touch.downX=screenX;
		// Returns false so the event is not marked as consumed.
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		scroll.touch.touchX=screenX;
		scroll.touch.touchY=screenY;
		scroll.touch.handleTouch(camera);
		scroll.touch.action="up";
		scroll.touch.touching=false;
		scroll.touch.upX=screenX;//up位置
		// horizontal drag distance as a fraction of three screen widths
		scroll.touch.dragDelta=(scroll.touch.downX-scroll.touch.upX)/sW/3;
		// Moves the start to the release point so the same drag is not counted twice.
		scroll.touch.downX=scroll.touch.upX;
    	scroll.touch.progress=Math.max(Math.min(scroll.touch.progress+scroll.touch.dragDelta,1), 0);//更新 
		return false; 
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		scroll.touch.touchX=screenX;
		scroll.touch.touchY=screenY;
		scroll.touch.handleTouch(camera);
		scroll.touch.action="move";		
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}	
}
