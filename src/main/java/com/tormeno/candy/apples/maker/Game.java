/*
 * Runs the game's single activity: it builds the AndEngine engine and camera, loads shared
 * resources, shows a splash scene, and after a 0.2 s engine timer builds the menu, four mixing and
 * decoration scene resources. Scenes reach it through the static getGameInstance and use its
 * getters for music, sounds, HUD, camera and the percentage-based sprite factories. It also drives
 * Android views laid over the render surface: an ad banner and interstitial, an image the player
 * erases by touch, and a horizontal category list whose clicks fill one shared grid. The btnvalue
 * field, set by the list, decides which decoration action a grid click triggers.
 */
package com.tormeno.candy.apples.maker;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tormeno.candy.apples.maker.bgwork.AsyncTaskLoader;
import com.tormeno.candy.apples.maker.interfaces.IAsyncCallback;
import com.tormeno.candy.apples.maker.manager.ResourcesManager;
import com.tormeno.candy.apples.maker.manager.SceneManager;
import com.tormeno.candy.apples.maker.scene.DecorationScene;
import com.tormeno.candy.apples.maker.scene.MenuScene;
import com.tormeno.candy.apples.maker.scene.MixingScene1;
import com.tormeno.candy.apples.maker.scene.MixingScene2;
import com.tormeno.candy.apples.maker.scene.MixingScene4;
import com.tormeno.candy.apples.maker.scene.Mixingscene3;
import com.tormeno.candy.apples.maker.scene.SplashScene;
import com.tormeno.candy.apples.maker.spritetouch.GameAnimatedSprite;
import com.tormeno.candy.apples.maker.spritetouch.GameSprite;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.SimpleLayoutGameActivity;
import org.andengine.util.debug.Debug;
import org.lucasr.twowayview.TwoWayView;

public class Game extends SimpleLayoutGameActivity implements View.OnTouchListener{
	/**
	 * Set as the first step of onCreateEngineOptions, so getGameInstance returns null until the
	 * engine options are being created.
	 */
	private static Game instance;
	/**
	 * Device pixel sizes read once in initliazeVariable; they size the camera and are the 100%
	 * base for getSize.
	 */
	private static int screenWidth;
	private static int screenHeight;
	private HUD hud;
	private TextureRegion[] splashResourceRegion;
	private PointParticleEmitter particleEmitter;
	private TextureRegion particleRegion;
	private DecorationScene decorationScreen;
	private MenuScene menuScreen;
	private MixingScene1 mixtureScreen;
	private MixingScene2 mixtureScene2;
	private Mixingscene3 mixtureScene3;
	private MixingScene4 mixtureScene4;
	private SharedPreferences saveData;
	private SharedPreferences.Editor editData;
	private Music[] music;
	private Sound[] sound;
	public  ZoomCamera  m_Camera;
	private TiledTextureRegion transImgRegion;
	private AdView adViewAdMobBanner;
	private InterstitialAd adMobInterstitial;
	private TiledTextureRegion dialogRegion;
	private ImageView viewForEat;
	protected Handler handler;
	public TwoWayView mListView;
	public GridView igrid_1;
	public GridView igrid_2;
	public ImageView  img ;
	RelativeLayout layout;
	/**
	 * Current image being erased; each touch replaces it with the newly punched bitmap, so the
	 * holes add up.
	 */
	Bitmap bit;
	Bitmap bit2;
	/**
	 * Grid position of the last item picked in any of the five item grids, read by the decoration
	 * scene actions.
	 */
	public int value;
	/**
	 * Category chosen in the horizontal list: 0 candy, 1 cookies, 2 background, 3 plate, 4 label.
	 */
	private int btnvalue; 
	public static Game getGameInstance() {
	     return instance;
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		// Assigned before anything else so code that runs during engine setup can already call
		// getGameInstance.
		instance = this;
		initliazeVariable();
		return setEngineAndCamera();
	}

	private void initliazeVariable() {
		/**get Width and Height of Device**/
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenHeight = dm.heightPixels;
		screenWidth = dm.widthPixels;
		hud = new HUD();
		// The Handler is built inside a UI-thread runnable so it binds to the main looper; handler
		// stays null until that runnable runs.
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				handler = new Handler();
			}
		});
	}
	
	public Handler getGameHandler(){
		return handler;
	}

	private EngineOptions setEngineAndCamera() {
		 // The camera covers the full screen in pixels, so scene coordinates equal device pixels;
		 // bounds are on so zooming cannot scroll past them.
		 m_Camera = new ZoomCamera(0, 0, screenWidth, screenHeight);
		m_Camera.setHUD(hud);
		m_Camera.setBoundsEnabled(true);
		// The first argument asks for fullscreen; the ratio policy keeps the screen's aspect when
		// the surface is sized.
		EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.PORTRAIT_FIXED , new RatioResolutionPolicy(
						screenWidth,screenHeight), m_Camera);
		engineOptions.getAudioOptions().setNeedsMusic(true).setNeedsSound(true);
		/*Prevent App from turning off Screen*/
		engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
		engineOptions.getRenderOptions().setDithering(true);
		return engineOptions;
	}
	
	@Override
	public void onCreateResources() {
       // Must run first: every later getResourceManager call in this method uses the manager
       // prepared here.
       ResourcesManager.prepareManager(mEngine, this, m_Camera, getVertexBufferObjectManager());
       particleRegion = initializeParticleSystem("gfx/splash_screen/particle_point.png");
       particleEmitter = new PointParticleEmitter(0, 0);
       // Stores soundInfo as 0 each time resources are created, which onResumeGame then reads.
       saveData();
     /* Make Resourcce For Splash Screen/Intro Screen*/
       setSplashResourceRegion(new  TextureRegion[]{getResourceManager().getSimpleRegion(480, 800, "gfx/splash_screen/splash_bg.png")});
      /* Make Transparent Resource For Fade in Fade out Effect*/
      transImgRegion = getResourceManager().getTiledRegion(32, 28, "gfx/splash_screen/black_img.png", 1, 1);
      /* Make Dialog Region For Back Key Dialog*/
       dialogRegion = getResourceManager().getAnimatedRegion("gfx/dialog/", "dialog.xml", new int[1], 4);
      /*To Assign ImageView*/
       setViewForEat((ImageView) findViewById(R.id.imagetoeat));
       // Exactly one music track is loaded, which is why the pause and resume code only touches
       // index 0.
       setMusic(getResourceManager().loadMusicResource(new String[]{"themeSound.mp3"}));
       setSound(getResourceManager().loadSoundResource(new String[]{"click.ogg","suger.ogg","oil.mp3","add_powder.mp3","add_water.mp3","blender.mp3"}));
	}
	
	public TiledTextureRegion getTransparentResource() 
	{
		return transImgRegion;
	}
	
	public TiledTextureRegion getDialogResource() 
	{
		return dialogRegion;
	}

	private ResourcesManager getResourceManager(){
		return ResourcesManager.getInstance();
	}
	
	public TextureRegion getParticleRegion() {
		return particleRegion;
	}
	
	public void  setMusic(Music[] themeMusic){
		music = themeMusic;
	}
	
	public Music[] getMusic()
	{
		return music;
	}
	
	public void  setSound(Sound[] sound){
		this.sound= sound;
	}
	
	public Sound[]  getSound(){
		return sound;
	}

	public ImageView getViewForEat() {
		return viewForEat;
	}

	private void setViewForEat(ImageView viewForEat) {
		this.viewForEat = viewForEat;
	}

	@Override
	public Scene onCreateScene() {
		// Only schedules the loading of the other scenes, so the splash scene below is returned
		// right away and shown while they load.
		loadGameAsset(0.2f);
		SplashScene splashScene = new SplashScene();
		splashScene.createResource();
		splashScene.createScene();
		return splashScene;
	}

	/**
	 * Wraps the scene loading in an IAsyncCallback handed to AsyncTaskLoader, which is started
	 * from the UI thread; onComplete does nothing.
	 */
	private void loadGameAsset(final  float delay) {
		final IAsyncCallback callback = new IAsyncCallback() {

			@Override
			public void workToDo() {

				// The work itself is deferred to an engine TimerHandler, so the scene resources
				// are created on the engine's update thread after delay seconds.
				mEngine.registerUpdateHandler(new TimerHandler(delay, new ITimerCallback() {

					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						// Unregistering at once makes the timer fire a single time, so each scene
						// is built once.
						mEngine.unregisterUpdateHandler(pTimerHandler);
						// Builds the scene resources in a fixed order; the scene getters return
						// null until their step here has run.
						menuScreenResource();
						mixtureScreenResource();
						mixtureScreen2Resource();
						mixtureScreen3Resource();
						mixtureScreen4Resource();
						decorationScreenResource();
					}
				}));
				
			}

			@Override
			public void onComplete() {
			}
		};
		
		
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new  AsyncTaskLoader().execute(callback);
			}
		});
	}
	
	private void decorationScreenResource(){
		decorationScreen = new DecorationScene();
		decorationScreen.createResource();
	}
	
	public DecorationScene getDecorationScene(){
		return decorationScreen;
	}
	private void mixtureScreenResource() {
		mixtureScreen = new  MixingScene1();
		mixtureScreen.createResource();
	}
	
	public  MixingScene1  getMixtureScene(){
		return mixtureScreen;
	}
	private void mixtureScreen2Resource() {
		mixtureScene2 = new  MixingScene2();
		mixtureScene2.createResource();
	}
	
	public  MixingScene2  getMixtureScene2(){
		return mixtureScene2;
	}
	
	private void mixtureScreen3Resource() {
		mixtureScene3 = new  Mixingscene3();
		mixtureScene3.createResource();
	}
	
	public  Mixingscene3  getMixtureScene3(){
		return mixtureScene3;
	}
	private void mixtureScreen4Resource() {
		mixtureScene4 = new  MixingScene4();
		mixtureScene4.createResource();
	}
	
	public  MixingScene4  getMixtureScene4(){
		return mixtureScene4;
	}

	private void menuScreenResource() {
		menuScreen = new  MenuScene();
		menuScreen.createResource();
	}
	
	public  MenuScene  getMenuScene(){
		return menuScreen;
	}
    
	public TextureRegion[] getSplashResourceRegion() {
		return splashResourceRegion;
	}
	
	
	private void setSplashResourceRegion(TextureRegion[] splashResourceRegion) {
		this.splashResourceRegion = splashResourceRegion;
	}
	 
	
	/**
	 * Opens the private "Data" preferences and keeps both the store and one editor in fields for
	 * other code to use.
	 */
	private void saveData(){
		saveData = getSharedPreferences("Data", MODE_PRIVATE);
		editData = saveData.edit();
		// commit writes synchronously, so the value is in place before onResumeGame reads it.
		editData.putInt("soundInfo",0 );
		editData.commit();
	}
	
	public SharedPreferences getSharedPreferences(){
		return saveData;
	}
	
	public SharedPreferences.Editor getEditor(){
		return editData;
	}
	
	public HUD getHud(){
		return hud;
	}
	
	/**
	 * Posted to the update thread because the HUD's touch areas, modifiers and children are engine
	 * state changed while frames are drawn.
	 */
	public  void  clearHud(){
		runOnUpdateThread(new Runnable() {
			
			@Override
			public void run() {
				getHud().clearTouchAreas();
				getHud().clearEntityModifiers();
				getHud().detachChildren();
			}
		});
	}
	
	/**
	 * Turns a percentage into pixels: "w" scales by screen width, any other string by screen
	 * height, e.g. getSize("w", 50) on a 480 px wide screen gives 0.5 * 480 = 240.
	 */
	public  float  getSize(String dimension,  float size){
		float x=0.0f;
		if(dimension.equals("w")){
		    x = (size/100 ) * screenWidth;
		}else{
			x = (size/100 ) * screenHeight;
		}
		return x;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key with an active scene is handled; it opens the current scene's own
		// dialog instead of leaving the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK && getSceneManager().getCurrentScene() != null) {
			// mListView is assigned only in mList, so that must have run before back is pressed on
			// the decoration scene; the list is hidden so the dialog shows over the scene.
			if (getSceneManager().getCurrentScene().equals(getDecorationScene())) {
					mListView.setVisibility(View.INVISIBLE);
				getDecorationScene().appearDialog();
			} else if (getSceneManager().getCurrentScene().equals(getMenuScene())) {
				getMenuScene().appearDialog();
			} else if (getSceneManager().getCurrentScene().equals(getMixtureScene())) {
				getMixtureScene().appearDialog();
			} else if (getSceneManager().getCurrentScene().equals(getMixtureScene())) {
				getMixtureScene().appearDialog();
			} else if (getSceneManager().getCurrentScene().equals(getMixtureScene2())) {
				getMixtureScene2().appearDialog();
			} else if (getSceneManager().getCurrentScene().equals(getMixtureScene3())) {
				getMixtureScene3().appearDialog();
			} else if (getSceneManager().getCurrentScene().equals(getMixtureScene4())) {
				getMixtureScene4().appearDialog();
			}
		}
		// Returns false for every key, and super.onKeyDown is never called.
		return false;
	}
	
	private SceneManager getSceneManager(){
		return SceneManager.getInstance();
	}
	
	@Override
	protected int getLayoutID() {
		return R.layout.xml_file;
	}

	@Override
	protected void onSetContentView() {
		// The content view has to be set first, since the render surface and the banner container
		// below are looked up in it.
		super.setContentView(R.layout.xml_file);

		this.mRenderSurfaceView = (RenderSurfaceView) findViewById(R.id.xmllayoutRenderSurfaceView);
		  // The banner is added before the renderer is attached to the surface view.
		  loadAdMobLatest();
		  this.mRenderSurfaceView.setRenderer(this.mEngine, this);
	}

	@Override
	protected int getRenderSurfaceViewID() {
		loadAdMobLatest();
		return R.id.xmllayoutRenderSurfaceView;
	}
	
	/**
	 * Creates a smart-size banner, adds it to the lay_admob_banner container and requests an ad;
	 * the interstitial only gets its unit id here and is loaded in admobInterstial.
	 */
	private void loadAdMobLatest(){
		adViewAdMobBanner = new AdView(Game.this);
		adViewAdMobBanner.setBackgroundColor(0x000000);
		adViewAdMobBanner.setAdSize(AdSize.SMART_BANNER);
		adViewAdMobBanner.setAdUnitId(getString(R.string.add_mob_id));
		RelativeLayout adViewAdMobBannerLayout=(RelativeLayout) findViewById(R.id.lay_admob_banner); adViewAdMobBannerLayout.addView(adViewAdMobBanner);
		adViewAdMobBanner.loadAd(new AdRequest.Builder().build());
		adMobInterstitial = new InterstitialAd(this);
		adMobInterstitial.setAdUnitId(getString(R.string.add_mob_intersial_id));
	}
	
	/**
	 * On the UI thread shows the interstitial if one is loaded; otherwise it requests a new ad and
	 * then calls show right away.
	 */
	public void admobInterstial(){
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				if (adMobInterstitial.isLoaded()) {
					adMobInterstitial.show();
				}else{
					adMobInterstitial.loadAd(new AdRequest.Builder().build());
					adMobInterstitial.show();
				}
			}
		});
	}
	
	
	public void invisibleAdmob(){
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				adViewAdMobBanner.setVisibility(View.INVISIBLE);
			}
		});
	}
	
	public void visibleAdmob(){
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				adViewAdMobBanner.setVisibility(View.VISIBLE);
			}
		});
	}

	@Override
	public synchronized void onPauseGame() {
		super.onPauseGame();
		// Pauses the single theme track whenever the engine pauses.
		getMusic()[0].pause();
	}
	
	@Override
	public synchronized void onResumeGame() {
	    super.onResumeGame();
	    // Music starts on resume unless the stored soundInfo is 1; it is written as 0 in
	    // onCreateResources.
	    if(getSharedPreferences().getInt("soundInfo", 0) != 1){
	    	// Sound and music master volumes are set to 0.1, and the theme track to 0.8 on top of
	    	// that.
	    	getEngine().getSoundManager().setMasterVolume(0.1f);
	    	getEngine().getMusicManager().setMasterVolume(0.1f);
	    	getMusic()[0].setVolume(0.8f);
	    	getMusic()[0].play();
		    getMusic()[0].setLooping(true);
	    }
	}   
	
	public ZoomCamera getCamera(){
		return m_Camera;
	}

	/**
	 * One image in a 512x512 atlas, so the image must fit in 512x512.
	 */
	public TextureRegion initializeParticleSystem(String imgPath) {
		return getResourceManager().getSimpleRegion(512, 512, imgPath);
	}

	public void setParticlePos(float xPos, float yPos){
		particleEmitter.setCenter(xPos, yPos);
	}
	
	/**
	 * @return Simple Sprite 
	 */
	public  GameSprite  getSimpleSprite(float xPos,  float yPos,  float width,  float height ,TextureRegion commonSimpleRegion){
		// All four values are percentages of the screen, converted by getSize: x and width by
		// width, y and height by height.
		return new GameSprite(getSize("w", xPos), getSize("h", yPos), getSize("w", width), getSize("h", height), commonSimpleRegion, getVertexBufferObjectManager());
	}
    
	/**
	 * Position is in screen percentages, but the size is taken in pixels from tile regionId of the
	 * region, so the sprite keeps that tile's own size.
	 */
	public  GameAnimatedSprite  getAnimatedSprite(int regionId, float xPos,  float yPos, TiledTextureRegion commonAnimatedRegion){
		return  new GameAnimatedSprite(getSize("w", xPos), getSize("h", yPos), commonAnimatedRegion.getWidth(regionId), commonAnimatedRegion.getHeight(regionId), commonAnimatedRegion, getVertexBufferObjectManager());
	}
	
	/**
	 * @return Size is in percentage of Width and Height Equal to 100%
	 */
	
	public  GameAnimatedSprite  getAnimatedSprite(float xPos,  float yPos,  float width,  float height,ITiledTextureRegion commonAnimatedRegion){
		// Same as getSimpleSprite but for a tiled region: position and size are all percentages of
		// the screen.
		return  new GameAnimatedSprite(getSize("w", xPos), getSize("h", yPos), getSize("w", width), getSize("h", height), commonAnimatedRegion, getVertexBufferObjectManager());
	}
	
	/**
	 * On the UI thread, loads the image from the EatingFolder on external storage into the
	 * imagetoeat view, makes it visible and enables erasing by touch.
	 */
	public  void  show_eating_xml(){
		
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				layout = (RelativeLayout) findViewById(R.id.layout);
				img = (ImageView) findViewById(R.id.imagetoeat);
				// BitmapFactory.decodeFile returns null if the file is missing or unreadable;
				// onTouch then skips erasing.
				bit = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()+"/EatingFolder/image_to_eat.png");
				
				if(img.getVisibility() == View.INVISIBLE){
					
					img.setVisibility(View.VISIBLE);
					
				}
				img.setImageBitmap(bit);
				// Must follow the assignment of img above, since the listener is set on that view.
				touch_reg();
			}
		});
	}
	
	public void touch_reg(){
		img.setOnTouchListener(this);
	}

	/**
	 * Every touch event on the image erases a circle at the touch point, so dragging erases a
	 * trail; the point is passed in view coordinates as is.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		if (bit != null) {
			img.setImageBitmap(getErasedBitmap( bit,event.getX(), event.getY()));
		}
		
		
		Debug.e("out"+screenHeight+"Y point"+event.getY());
		// A fixed rectangle in view pixels is tested against the touch point; a hit is only
		// logged.
		if(event.getY()>169 && event.getY()<300 && event.getX()>90 && event.getX()<390){
			Debug.e("in");
			
		}
		// Returning true consumes each event so the view keeps receiving the following move events
		// of the gesture.
		return true;
		
	}


	
	
	/**
	 * Builds a new ARGB_8888 bitmap the size of bit, draws a circle of radius 30 at (x, y), then
	 * draws bitmap over it so the circle's pixels end up transparent.
	 */
	public Bitmap getErasedBitmap( Bitmap bitmap,float x,float y ) {
         Bitmap result = Bitmap.createBitmap(bit.getWidth(), bit.getHeight(), Bitmap.Config.ARGB_8888);
           Canvas canvas = new Canvas(result);
         Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
           paint.setAntiAlias(false);
         // The paint still has no transfer mode here, so the circle is drawn opaque and becomes
         // the mask for the next draw.
         canvas.drawCircle(x, y, 30, paint);
        // Keep only the bitmap pixels outside the drawn circle
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
       canvas.drawBitmap( bitmap, 0,0, paint);
         // Storing the result in bit is what makes the next touch start from the already-erased
         // image.
         this.bit=result;
         return result;
     }
	
	/**
	 * Hides the image and removes its touch listener, so touches stop erasing until
	 * show_eating_xml registers it again.
	 */
	public  void invisible_img(){
		
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				
				if(img.getVisibility() == View.VISIBLE){
					
					img.setVisibility(View.INVISIBLE);
				}
				img.setOnTouchListener(null);
			}
		});
			
		
		
	}
	/**
	 * Takes a View visibility constant and applies it on the UI thread to the imagetoeat view
	 * captured in onCreateResources.
	 */
	public  void  setVisibleInvisibleToImageView(final int visiblibleOrNot){
		
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				getViewForEat().setVisibility(visiblibleOrNot);
				
			}
		});
		
	}
	
	
/**
 * Sets up the horizontal category list on the UI thread with SimpleListAdapter and shows it; each
 * click stores the category in btnvalue and fills the item grid for it.
 */
public void  mList(){
		
		runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mListView = (TwoWayView) findViewById(R.id.list1);
        		mListView.setItemMargin(10);
        		mListView.setLongClickable(true);
        		
        		
        		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        			
        			@Override
        			public void onItemClick(AdapterView<?> parent, View view,
        					final int position, long id) {
        				
        				// btnvalue is set before the grid is filled, so the grid's click handler
        				// sees the category that opened it; positions outside 0 to 4 only store
        				// the value.
        				btnvalue= position;
        				
        				if(position ==0){
        				
        				btnvalue= position;
                          	mcandyList(0);
        			    
        			        }
        				
        				if(position ==1){
            				
            				btnvalue= position;
                              	mcookiesList(0);
            			    
            			        }
        				if(position ==2){
            				
            				btnvalue= position;
            				mBgList(0);
            			    
            			        }
        				if(position ==3){
            				
            				btnvalue= position;
            				mPlateList(0);
            			    
            			        }
        				if(position ==4){
            				
            				btnvalue= position;
            				mlabelList(0);
            			    
            			        }
        				
        				
        				
        			}

        		});
        		// The adapter is set after the listener and just before the list is shown.
        		mListView.setAdapter(new SimpleListAdapter(Game.this));
           
                mListView.setVisibility(View.VISIBLE);
            }
		});
	}


/**
 * Fills the shared item_grid with candy items; visibility 0 shows the grid, 1 sets it GONE, any
 * other value leaves it unchanged.
 */
public void  mcandyList(final int visibility){   
	 runOnUiThread(new Runnable() {
         @Override
         public void run() {
        	 igrid_1 = (GridView) findViewById(R.id.item_grid);
             igrid_1.setLongClickable(true);
             igrid_1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

             	@Override
             	public void onItemClick(AdapterView<?> parent, View view,
             			int position, long id) {
             		
             		value= position;
             	// The decoration action runs only if the candy category is still the selected one;
             	// the grid is hidden after any click.
             	if(btnvalue ==0){
         		decorationScreen.selectedcandy();
         	    }
                    igrid_1.setVisibility(View.GONE);
                    
             	}

             });
             igrid_1.setAdapter(new CandyListAdapter(Game.this));
             // Visibility is applied last, after the adapter, so the grid appears already filled.
             if(visibility ==0){
             igrid_1.setVisibility(View.VISIBLE);
             }
             if(visibility ==1){
            	 igrid_1.setVisibility(View.GONE);
             }

         }
	 });
	}

/**
 * Same as mcandyList but with the cookie adapter; a click calls selectedcookie when btnvalue is 1.
 */
public void  mcookiesList(final int visibility){   
	runOnUiThread(new Runnable() {
        @Override
        public void run() {
       	 igrid_1 = (GridView) findViewById(R.id.item_grid);
            igrid_1.setLongClickable(true);
            igrid_1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            	@Override
            	public void onItemClick(AdapterView<?> parent, View view,
            			int position, long id) {
            		
            		value= position;
            	// The clicked position is already stored in value, so selectedcookie can read
            	// which cookie was chosen.
            	if(btnvalue ==1){
        		decorationScreen.selectedcookie();
        	    }
                   igrid_1.setVisibility(View.GONE);
                   
            	}

            });
            igrid_1.setAdapter(new CookiesListAdapter(Game.this));
            if(visibility ==0){
            igrid_1.setVisibility(View.VISIBLE);
           
            }
            if(visibility ==1){
           	 igrid_1.setVisibility(View.GONE);
            }

        }
	 });
}



/**
 * Background picks set the decoration scene's background to the picked frame.
 */
public void  mBgList(final int visibility){   

	runOnUiThread(new Runnable() {
        @Override
        public void run() {
       	 igrid_1 = (GridView) findViewById(R.id.item_grid);
            igrid_1.setLongClickable(true);
            igrid_1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            	@Override
            	public void onItemClick(AdapterView<?> parent, View view,
            			int position, long id) {
            		
            		value= position;
            	// Only runs while the background category (btnvalue 2) is selected.
            	if(btnvalue ==2){
        		decorationScreen.animbg();
        	    }
                   igrid_1.setVisibility(View.GONE);
                   
            	}

            });
            igrid_1.setAdapter(new BgListAdapter(Game.this));
            if(visibility ==0){
            igrid_1.setVisibility(View.VISIBLE);
            }
            if(visibility ==1){
           	 igrid_1.setVisibility(View.GONE);
            }

        }
	 });
}


/**
 * Same grid setup with the label adapter; a click triggers animatesticker only while btnvalue is
 * 4.
 */
public void  mlabelList(final int visibility){

	runOnUiThread(new Runnable() {
        @Override
        public void run() {
       	 igrid_1 = (GridView) findViewById(R.id.item_grid);
            igrid_1.setLongClickable(true);
            igrid_1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            	@Override
            	public void onItemClick(AdapterView<?> parent, View view,
            			int position, long id) {
            		
            		value= position;
            	if(btnvalue ==4){
        		decorationScreen.animatesticker();
        	    }
                   igrid_1.setVisibility(View.GONE);
                   
            	}

            });
            igrid_1.setAdapter(new LabelListAdapter(Game.this));
            if(visibility ==0){
            igrid_1.setVisibility(View.VISIBLE);
            }
            if(visibility ==1){
           	 igrid_1.setVisibility(View.GONE);
            }

        }
	 });
}

/**
 * Same grid setup with the plate adapter; a click triggers animateplate only while btnvalue is 3.
 */
public void  mPlateList(final int visibility){

	runOnUiThread(new Runnable() {
        @Override
        public void run() {
       	 igrid_1 = (GridView) findViewById(R.id.item_grid);
            igrid_1.setLongClickable(true);
            igrid_1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            	@Override
            	public void onItemClick(AdapterView<?> parent, View view,
            			int position, long id) {
            		
            		value= position;
            	// Each mXList call replaces the grid's listener and adapter, so only the last
            	// opened category's handler stays attached.
            	if(btnvalue ==3){
        		decorationScreen.animateplate();
        	    }
                   igrid_1.setVisibility(View.GONE);
                   
            	}

            });
            igrid_1.setAdapter(new PlateListAdapter(Game.this));
            if(visibility ==0){
            igrid_1.setVisibility(View.VISIBLE);
            }
            if(visibility ==1){
           	 igrid_1.setVisibility(View.GONE);
            }

        }
	 });
}
}
