/*
 * Runs the decoration step of a candy apple game as an AndEngine scene. It draws a background,
 * plate, apple and sticker, and adds items the player picks one at a time, each shown at the frame
 * number held in activity.value. createResource must run before createScene, which reads the
 * regions and activity that createResource stores; the selected*, anim* and appearDialog methods
 * rely on sprites that createScene builds. Taps arrive through identifyClickButton, routed by the
 * name each sprite got in performActionsOnSprite, and drags through moveParticularSprite. The
 * right arrow freezes the added items and shows eat, more and home buttons, which save screen
 * captures to external storage for eating or sharing.
 */
package com.tormeno.candy.apples.maker.scene;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.tormeno.candy.apples.maker.Game;
import com.tormeno.candy.apples.maker.interfaces.SpriteClickHandler;
import com.tormeno.candy.apples.maker.manager.ResourcesManager;
import com.tormeno.candy.apples.maker.manager.SceneManager;
import com.tormeno.candy.apples.maker.spritetouch.GameAnimatedSprite;
import com.tormeno.candy.apples.maker.spritetouch.GameSprite;

import java.io.File;
import java.util.ArrayList;

import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.util.ScreenCapture;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.debug.Debug;

public class DecorationScene extends Scene implements SpriteClickHandler,View.OnTouchListener
{
	int i;
	/**
	 * Holds every sprite added by the selected* methods, so the right-arrow tap can unregister all
	 * of them at once.
	 */
	ArrayList<GameAnimatedSprite> arrayList=new ArrayList<GameAnimatedSprite>();
	private Game activity;
	private TiledTextureRegion  decorationScreenRegion;
	private TiledTextureRegion  dialogRegion;
	private GameAnimatedSprite transImg, sticker, morebtn, homebtn;
	private GameAnimatedSprite eatbtn, syrup, bg, cookie, rightArrow, noButton, yesButton, candy, dialog;
	private GameAnimatedSprite plate, appleinplate,bowl, toping, extra, soup;
	private int screenWidth, screenHeight;
	private boolean saveButtonClick, shareButtonClick;
	private TiledTextureRegion transparentImgRegion;
	private TiledTextureRegion bgs, extras,
			labelregion, bowlregion, topings, candyregion, cookiesregion, extraregion;
	public File shareFolder;
	private Bitmap image;
	/**
	 * Set only in createResource, so getDecorationSceneInstance returns null until a scene has
	 * loaded its resources, and the latest such scene after that.
	 */
	private static DecorationScene instance;
	/*
	 * returning instance for static access
	 */
	public static DecorationScene getDecorationSceneInstance() 
	{
		return instance;
	}
	/*
	 * Creating resource
	 */
	public void createResource() 
	{
		// Stored before any loading, so code that reaches the scene through
		// getDecorationSceneInstance gets this object.
		instance=this;
		activity = Game.getGameInstance();
		transparentImgRegion = activity.getTransparentResource();
		dialogRegion = activity.getDialogResource();
		getResourceManager().getTiledRegion(32, 28, "gfx/splash_screen/black_img.png", 1, 1);
		// Each region comes from an XML description in the decoration folder and is later indexed
		// by frame number through animate, so the frame numbers used below must exist in these
		// files.
		bgs = getResourceManager().getAnimatedRegion("gfx/decoration_screen/", "bgs.xml", new int[1], 14);
		extras = getResourceManager().getAnimatedRegion("gfx/decoration_screen/","extras.xml", new int[1], 15);
		bowlregion = getResourceManager().getAnimatedRegion("gfx/decoration_screen/", "bowls.xml", new int[1], 15);
		topings = getResourceManager().getAnimatedRegion("gfx/decoration_screen/", "topings.xml", new int[1], 15);
		candyregion = getResourceManager().getAnimatedRegion("gfx/decoration_screen/", "candies.xml", new int[1], 22);
		cookiesregion = getResourceManager().getAnimatedRegion("gfx/decoration_screen/", "cookies.xml", new int[1], 30);
		extraregion = getResourceManager().getAnimatedRegion("gfx/decoration_screen/", "cookies.xml", new int[1], 15);
		decorationScreenRegion = getResourceManager().getAnimatedRegion("gfx/decoration_screen/", "decoration.xml", new int[1], 24);
		labelregion = getResourceManager().getAnimatedRegion("gfx/decoration_screen/", "faces.xml", new int[1], 22);
	}

	private ResourcesManager getResourceManager() 
	{
		return ResourcesManager.getInstance();
	}

	public TiledTextureRegion getDecorationResource() 
	{
		return decorationScreenRegion;
	}
	/*
	 * calling functions to make this scene and adding admob interstial ad
	 */
	public void createScene() 
	{
		// Order matters: initilazeVariable sets the screen size the captures use, bg is attached
		// before the plate, apple and sticker so it draws behind them, and arrow must run before
		// any selected* call because those use rightArrow.
		activity.mList();
		initilazeVariable();
		actionsOnScene();
		bg();
		candyapple();
		finalbuttons();
		arrow();
		dialog();
		activity.admobInterstial();
	}

	/**
	 * Shows the confirm dialog: the overlay goes to full scale and the dialog grows from scale 0
	 * to 1 while turning 720 degrees, two full turns, over 0.4 seconds.
	 */
	public void appearDialog() 
	{
		registerTouchArea(transImg);
		registerTouchArea(yesButton);
		registerTouchArea(noButton);
		transImg.setScale(1);
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(
				new ScaleModifier(0.4f, 0.0f, 1.0f), new RotationModifier(0.4f,
						0.0f, 720.0f)));

		// Front-to-back traversal gives the top-most area, here the dialog buttons, the first
		// chance at a tap.
		setOnAreaTouchTraversalFrontToBack();
		activity.setVisibleInvisibleToImageView(View.INVISIBLE);
	}

	/**
	 * The dialog is a child of the HUD overlay and the yes and no buttons are children of the
	 * dialog, so setting the overlay or dialog scale to 0 hides all of them together.
	 */
	private void dialog() {
		transImg = activity.getAnimatedSprite(0, 0, 100, 100,transparentImgRegion);
		activity.getHud().attachChild(transImg);
		performActionsOnSprite(transImg, "transImg");
		registerTouchArea(transImg);
		transImg.animate(new long[] { 1 }, new int[] { 0 });
		transImg.setScale(0);

		dialog = activity.getAnimatedSprite(0, 25, 100, 50, dialogRegion);
		transImg.attachChild(dialog);
		dialog.animate(new long[] { 1 }, new int[] { 1 });
		dialog.setScale(0);

		yesButton = activity.getAnimatedSprite(10, 34, 35, 11, dialogRegion);
		dialog.attachChild(yesButton);
		performActionsOnSprite(yesButton, "yesButton");
		registerTouchArea(yesButton);
		yesButton.animate(new long[] { 1 }, new int[] { 3 });

		noButton = activity.getAnimatedSprite(50, 34, 35, 11, dialogRegion);
		dialog.attachChild(noButton);
		performActionsOnSprite(noButton, "noButton");
		registerTouchArea(noButton);
		noButton.animate(new long[] { 1 }, new int[] { 0 });
	}

	/**
	 * Posted to the UI thread because Android views may only be changed there, while this is
	 * called from engine touch callbacks.
	 */
	private void setVisibleInvisibleToImageView(final int visiblibleOrNot) {
		activity.runOnUiThread(new Runnable() 
		{

			@Override
			public void run() 
			{
				activity.getViewForEat().setVisibility(visiblibleOrNot);
			}
		});
	}

	private void makeDirectory() 
	{
		// Creates only the last folder level; captureImage writes the shared picture here and
		// setImageToImageView reads it back from the same path.
		shareFolder = new File(Environment.getExternalStorageDirectory() + "/CKF");
		if (!shareFolder.exists()) 
		{
			shareFolder.mkdir();
		}
	}

	private void bg() 
	{
		bg = activity.getAnimatedSprite(0, 0, 100, 100, bgs);
		attachChild(bg);
		// Frame 8 is the starting background until animbg switches it.
		bg.animate(new long[] { 1 }, new int[] { 8 });
	}

	public void animbg() 
	{
		// activity.value is used directly as the frame index.
		bg.animate(new long[] { 1 }, new int[] { activity.value });
	}

	private void candyapple() 
	{
		plate = activity.getAnimatedSprite(10, 65, 80, 30,decorationScreenRegion);
		plate.animate(new long[] { 1 }, new int[] { 7 });
		attachChild(plate);

		appleinplate = activity.getAnimatedSprite(28, 33, 44, 44,decorationScreenRegion);
		appleinplate.animate(new long[] { 1 }, new int[] { 4 });
		attachChild(appleinplate);

		sticker = activity.getAnimatedSprite(35, 50, 30, 20, labelregion);
		sticker.animate(new long[] { 1 }, new int[] { 2 });
		attachChild(sticker);
	}

	public void animateplate() 
	{
		// Plate frames are offset by 5, so value 0 shows frame 5 and value 2 shows frame 7, the
		// frame candyapple starts with.
		plate.animate(new long[] { 1 }, new int[] { 5 + activity.value });
	}

	public void animatesticker() 
	{
		sticker.animate(new long[] { 1 }, new int[] { activity.value });
	}

	/**
	 * Each call makes a new sprite; the candy field points only to the newest, while earlier ones
	 * stay attached and reachable through arrayList.
	 */
	public void selectedcandy() 
	{
		candy = activity.getAnimatedSprite(58, 60, 23, 16, candyregion);
		attachChild(candy);
		candy.animate(new long[] { 1 }, new int[] { activity.value });
		// The name "candy" sends drags to the centering branch of moveParticularSprite.
		performActionsOnSprite(candy, "candy");
		registerTouchArea(candy);
		arrayList.add(candy);
		rightArrow.setVisible(true);
		registerTouchArea(rightArrow);
	}

	public void selectedcookie() 
	{
		cookie = activity.getAnimatedSprite(12, 62, 22, 17, cookiesregion);
		attachChild(cookie);
		cookie.animate(new long[] { 1 }, new int[] { activity.value });
		performActionsOnSprite(cookie, "cookie");
		registerTouchArea(cookie);
		arrayList.add(cookie);
		rightArrow.setVisible(true);
		registerTouchArea(rightArrow);
	}

	public void selectedlabel() 
	{
	}

	public void selectedsyrup() 
	{
		// The name "syrup" matches no branch in identifyClickButton or moveParticularSprite, so a
		// touch on it only plays the click sound.
		syrup = activity.getAnimatedSprite(40, 30, 25, 17,decorationScreenRegion);
		attachChild(syrup);
		performActionsOnSprite(syrup, "syrup");
		registerTouchArea(syrup);
		syrup.animate(new long[] { 1 }, new int[] { activity.value });
		arrayList.add(syrup);
		rightArrow.setVisible(true);
	}

	public void selectedtoping() 
	{
		// Registered under the name "candy" and stored in the candy field, so a topping drags
		// exactly like a candy.
		candy = activity.getAnimatedSprite(50, 60, 30, 22, topings);
		attachChild(candy);
		performActionsOnSprite(candy, "candy");
		registerTouchArea(candy);
		candy.animate(new long[] { 1 }, new int[] { activity.value });
		arrayList.add(candy);
		rightArrow.setVisible(true);
	}

	public void selectedextra() 
	{
		extra = activity.getAnimatedSprite(30, 55, 30, 22, extras);
		attachChild(extra);
		performActionsOnSprite(extra, "extra");
		registerTouchArea(extra);
		extra.animate(new long[] { 1 }, new int[] { activity.value });
		arrayList.add(extra);
		rightArrow.setVisible(true);

	}

	/**
	 * All three buttons start at scale 0 and so are not drawn; the right-arrow tap scales them to
	 * 1.
	 */
	private void finalbuttons() 
	{
		homebtn = activity.getAnimatedSprite(42, 12, 15, 9,decorationScreenRegion);
		homebtn.animate(new long[] { 1 }, new int[] { 21 });
		attachChild(homebtn);
		performActionsOnSprite(homebtn, "homebtn");
		registerTouchArea(homebtn);
		homebtn.setScale(0);

		morebtn = activity.getAnimatedSprite(70, 12, 15, 9, decorationScreenRegion);
		morebtn.animate(new long[] { 1 }, new int[] { 22 });
		attachChild(morebtn);
		performActionsOnSprite(morebtn, "morebtn");
		registerTouchArea(morebtn);
		morebtn.setScale(0);

		eatbtn = activity.getAnimatedSprite(15, 22, 80, 8, decorationScreenRegion);
		eatbtn.animate(new long[] { 1 }, new int[] { 23 });
		attachChild(eatbtn);
		performActionsOnSprite(eatbtn, "eatbtn");
		registerTouchArea(eatbtn);
		eatbtn.setScale(0);
	}

	private void arrow() 
	{
		rightArrow = activity.getAnimatedSprite(78, 42, 15, 12,decorationScreenRegion);
		performActionsOnSprite(rightArrow, "rightArrow");
		rightArrow.animate(new long[] { 1 }, new int[] { 20 });
		rightArrow.setVisible(true);
		performActionsOnSprite(rightArrow, "rightArrow");
		registerTouchArea(rightArrow);
	}

	/**
	 * Attaches only when the sprite has no parent, so sprites already placed on the HUD or inside
	 * the dialog are not added to the scene a second time.
	 */
	private void performActionsOnSprite(GameAnimatedSprite sprite,String distinguesh) 
	{
		sprite.updateCurrentObject(distinguesh);
		sprite.setClickHandler(this);
		if (!sprite.hasParent())
			attachChild(sprite);
	}

	private void initilazeVariable() 
	{
		saveButtonClick = false;
		shareButtonClick = false;

		// Pixel size of the default display, later used as the capture rectangle.
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenHeight = dm.heightPixels;
		screenWidth = dm.widthPixels;
	}

	private void actionsOnScene()
	{
		// Binding on action down keeps a touch area receiving move events after the finger leaves
		// its bounds, which lets dragged items follow the finger.
		reset();
		setCullingEnabled(true);
		setOnAreaTouchTraversalFrontToBack();
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
	}

	public void capture_image()
	{
	}

	private void sharePic() 
	{
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("image/png");
		// Points at the file captureImage has just written.
		share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(shareFolder, "Candy Apples Maker.png")));
		activity.startActivity(Intent.createChooser(share, "Share"));
	}

	private SceneManager getSceneManager() 
	{
		return SceneManager.getInstance();
	}

	@Override
	public void identifyClickButton(TouchEvent touchEvent,String buttonName) 
	{
		// Sound plays unless soundInfo is 1; a missing key reads as 0, so sound is on by default.
		if (activity.getSharedPreferences().getInt("soundInfo", 0) != 1) 
		{
			activity.getSound()[0].setVolume(0.3f);
			activity.getSound()[0].play();
		}

		// Sprites with these names only get the click sound.
		if(buttonName.equals("candyOnScene") || buttonName.equals("toppingOnScene") ||  
				buttonName.equals("sweetOnScene") || buttonName.equals("transImg"))
		{
			// taps on these objects are ignored
		}
		else if(buttonName.equals("yesButton"))
		{
			// Hides the overlay and dialog, then clears the HUD on the engine's update thread
			// rather than during touch handling.
			transImg.setScale(0);
			dialog.clearEntityModifiers();
			dialog.setScale(0);
			setVisibleInvisibleToImageView(View.INVISIBLE);
			activity.runOnUpdateThread(new Runnable() {

				@Override
				public void run() {
					activity.getHud().clearTouchAreas();
					activity.getHud().detachChildren();
				}
			});
			getSceneManager()
					.clearCurrentScene(getSceneManager().getCurrentScene());
			// The menu scene is built again before it is shown.
			activity.getMenuScene().createScene();
			getSceneManager().setScene(activity.getMenuScene());
		}
		else if (buttonName.equals("noButton"))
		{
			// Ends the whole process.
			System.exit(0);
		}
		
		else if (buttonName.equals("rightArrow")) 
		{
			// Swaps the arrow for the final three buttons.
			eatbtn.setScale(1.0f);
			morebtn.setScale(1.0f);
			homebtn.setScale(1.0f);
			rightArrow.setScale(0.0f);
			// Stops each added item from receiving touches, so they can no longer be dragged.
			for (int i = 0; i < arrayList.size(); i++) 
			{
				unregisterTouchArea(arrayList.get(i));
			}
			unregisterTouchArea(extra);
			unregisterTouchArea(toping);
			activity.runOnUiThread(new Runnable() 
			{
				
				@Override
				public void run() 
				{
					// Hides the activity's item list on the UI thread, since it is an Android
					// view.
					activity.mListView.setVisibility(View.INVISIBLE);
				}
			});
		}
		else if (buttonName.equals("homebtn")) 
		{
			activity.getMenuScene().createScene();
			getSceneManager().setScene(activity.getMenuScene());
		}
		else if (buttonName.equals("morebtn")) 
		{

			shareButtonClick = true;
			// With "share", the chooser opens only after the file has been written.
			captureImage("share");
		}
		else if (buttonName.equals("eatbtn")) 
		{
			// Buttons are hidden before the capture so they are not in the saved picture.
			eatbtn.setScale(0.0f);
			morebtn.setScale(0.0f);
			homebtn.setScale(0.0f);
			capture_image_Eating();

		}

	}

	public void capture_image_Eating() 
	{
		// Reads the display size into locals rather than using the fields.
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenHeight = dm.heightPixels;
		int screenWidth = dm.widthPixels;
		Debug.e("screenHeight" + screenHeight);
		Debug.e("screenWidth" + screenWidth);
		ScreenCapture snapShot = new ScreenCapture();
		File eatingFolder = new File(Environment.getExternalStorageDirectory()+ "/EatingFolder");
		if (!eatingFolder.exists()) 
		{
			eatingFolder.mkdir();
		}
		// AndEngine's ScreenCapture grabs pixels during its own draw, so it must be attached to
		// the scene to run.
		attachChild(snapShot);
		snapShot.capture(
						0,
						0,
						screenWidth,
						screenHeight,
						eatingFolder.getAbsolutePath() + "/image_to_eat"
								+ ".png",
						new ScreenCapture.IScreenCaptureCallback() 
						{
							private int count;

							@Override
							public void onScreenCaptured(String pFilePath) 
							{
								// After the file is saved, the apple sprite is hidden and the
								// activity's show_eating_xml is called.
								appleinplate.setVisible(false);
								activity.show_eating_xml();
							}

							@Override
							public void onScreenCaptureFailed(String pFilePath,
									Exception pException) 
							{
								activity.toastOnUIThread("Image not capture");
							}
						});
	}

	/**
	 * Captures the screen to CKF/Candy Apples Maker.png in external storage; "share" then offers
	 * the picture to other apps.
	 */
	private void captureImage(final String type) 
	{
		makeDirectory();
		ScreenCapture snapShot = new ScreenCapture();
		attachChild(snapShot);
		// Uses the fields set by initilazeVariable, so createScene must have run first.
		snapShot.capture(0, 0, screenWidth, screenHeight,
				new File(shareFolder, "Candy Apples Maker.png").getAbsolutePath(),
				new ScreenCapture.IScreenCaptureCallback() 
				{
					@Override
					public void onScreenCaptured(String pFilePath) 
					{
						// Only "share" acts on success; any other type just leaves the saved file.
						if (type.equals("share")) 
						{
							sharePic();
						}
					}

					@Override
					public void onScreenCaptureFailed(String pFilePath, Exception pException) 
					{
						activity.toastOnUIThread("Image not capture");
					}
				});
	}

	/*
	 * Get size of element according to screen size
	 */
	private float getSize(String dimension, float size) 
	{
		float x;
		// "w" gives a percentage of screen width, any other string a percentage of height; for
		// example, size 50 on a 1080-pixel width gives 540.
		if (dimension.equals("w")) 
			x = (size / 100) * screenWidth;
		else
			x = (size / 100) * screenHeight;
		return x;

	}

	/**
	 * Runs on the UI thread so the Handler binds to the main looper, then after 10 ms decodes the
	 * shared picture, shows it and makes onTouch receive touches on that view.
	 */
	private void setImageToImageView() 
	{
		activity.runOnUiThread(new Runnable() 
		{

			@Override
			public void run() 
			{
				new Handler().postDelayed(new Runnable() 
				{
					
					@Override
					public void run() 
					{
						setVisibleInvisibleToImageView(View.VISIBLE);
						image = BitmapFactory.decodeFile(Environment
								.getExternalStorageDirectory()
								+ "/CKF/Candy Apples Maker.png");
						activity.getViewForEat().setImageBitmap(image);
						activity.getViewForEat()
								.setOnTouchListener(
										DecorationScene.this);
					}
				}, 10);
			}
		});
	}

	@Override
	@SuppressLint("ClickableViewAccessibility")
	public boolean onTouch(View v, MotionEvent event)
	{
		// Only a press erases, and only once a bitmap is loaded; returning true consumes every
		// event on the view.
		if (event.getAction() == MotionEvent.ACTION_DOWN && image != null)
		{
			activity.getViewForEat().setImageBitmap(
					getErasedBitmap(image, event.getX(), event.getY()));
		}
		return true;
	}

	/**
	 * Makes a new ARGB bitmap the size of the image field, draws an opaque circle whose radius
	 * comes from the activity's getSize with "w" and 4.16, then draws the bitmap over it.
	 */
	public Bitmap getErasedBitmap(Bitmap bitmap, float centerX,
			float centerY) 
	{
		Bitmap result = Bitmap.createBitmap(image.getWidth(), image.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

		paint.setAntiAlias(false);
		canvas.drawCircle(centerX, centerY, activity.getSize("w", 4.16f), paint);
		// SRC_OUT keeps the bitmap only outside the circle.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
		canvas.drawBitmap(bitmap, 0, 0, paint);
		// The result replaces image, so each tap adds a hole to the previous ones.
		image = result;
		return result;
	}

	@Override
	public void stopDesireFunction(String desireFunction)
	{
	}

	@Override
	public void moveParticularSprite(TouchEvent touchEvent,GameSprite gameSprite, String currentObject)
	{
	}

	@Override
	public void moveParticularSprite(TouchEvent event,GameAnimatedSprite gameAnimatedSprite, String currentObject) 
	{
		// Centers the sprite under the finger; for example, a sprite 100 wide touched at x 300 is
		// placed at x 250.
		if (currentObject.equals("toping") || currentObject.equals("candy"))
		{
			gameAnimatedSprite.setPosition(event.getX()-gameAnimatedSprite.getWidth()/2, event.getY()-gameAnimatedSprite.getHeight()/2);
		}
		// The same centering applies to extras and cookies.
		if (currentObject.equals("extra") || currentObject.equals("cookie"))
		{
			gameAnimatedSprite.setPosition(event.getX()-gameAnimatedSprite.getWidth()/2, event.getY()-gameAnimatedSprite.getHeight()/2);
		}
		}

}
