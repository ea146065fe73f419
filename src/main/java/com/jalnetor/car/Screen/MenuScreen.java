/*
 * Runs the level-select menu. show() takes textures from the shared AssetsManager, builds four
 * level panels with score, rate and arrow buttons, and starts loading the play-screen models.
 * render() then draws the stage each frame, opens a high-score dialog when asked to, applies any
 * pending panel move, pulses the arrows and draws a loading overlay until the asset manager
 * reports progress 1. The arrows never move panels themselves: they write the static
 * PANEL_POSITION, and render() hands it to moveLevelPanel(), which shifts LEVEL_NUMBER,
 * repositions all four images and clears the request. Tapping a panel goes through
 * applyTextureAndCreateScreen(), which acts only after loading ends and either opens the play
 * screen or shows a toast with the points needed.
 */
package com.jalnetor.car.Screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ProgressBar;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.jalnetor.car.BaseScreen.Screen2D;
import com.jalnetor.car.Constants.GameAssets;
import com.jalnetor.car.Constants.GameContants;
import com.jalnetor.car.Intermediate.CBManager;
import com.jalnetor.car.Manager.AssetsManager;
import com.jalnetor.car.Manager.ScreenManager;
import com.jalnetor.car.JalneTorGame;
import com.jalnetor.car.Utils.DialogueBox;

public class MenuScreen extends Screen2D {
	/**
	 * Index of the centred panel, 0 to 3. Each new MenuScreen starts at 0, as show() centres the
	 * first panel.
	 */
	private int LEVEL_NUMBER = 0;
	/**
	 * Static, so it is shared by every MenuScreen instance; show() sets it to the left x of the
	 * first panel once that panel has been laid out.
	 */
	private static float X_POITION = 0;
	/**
	 * Pending arrow request: "LEFT", "RIGHT" or "". The arrow touchDown handlers write it and
	 * moveLevelPanel() resets it to "". Because it is static, a request left pending is not tied
	 * to one instance.
	 */
	private static String PANEL_POSITION = "";

	private Image backgroundImage;

	private Image levelImage1;
	private Image levelImage2;
	private Image levelImage3;
	private Image levelImage4;

	private TextureRegion levelButton_1;
	private TextureRegion levelButton_2;
	private TextureRegion levelButton_3;
	private TextureRegion levelButton_4;

	private TextureRegion ButtonLeft;
	TextButton leftButton;

	private TextureRegion ButtonRight;
	TextButton rightButton;

	TextureRegion loadingBackground;
	private BitmapFont loadingFont;
	private GlyphLayout loadingGlyph;
	/**
	 * Becomes true near the end of show() and stays true until asset progress reaches 1. While
	 * true it drives the loading overlay and keeps the rate link closed.
	 */
	private boolean showLoading = false;
	TextureRegion loadingWheel;
	/**
	 * Rotation of the loading wheel in degrees. It starts at 90 and falls every loading frame.
	 */
	private float needleAngle = 90;
	public TextureRegion scoreButton;
	public TextureRegion rateButton;
	/**
	 * Set by the score button's second listener on touchUp. render() builds the dialog once and
	 * then clears this flag.
	 */
	private boolean highScoreLabel = false;

	//To select the level
	int levelNum;
	ProgressBar.ProgressBarStyle barStyle;
	/**
	 * Seconds gathered while loading. It wraps after passing 4 and picks which dotted "Loading"
	 * string is drawn.
	 */
	private float deltaT = 0;
	/**
	 * Frame counter for the arrow pulse in render(); it only ever increases.
	 */
	private int time = 0;
	TextButton.TextButtonStyle textButtonStyle;
	Skin skinBar;
	private BitmapFont bfont;
	private CBManager cbManager;
	/**
	 * Base arrow sizes, captured once after layout. The pulse always resizes from these, so sizes
	 * never drift from frame to frame.
	 */
	private float leftButtonHeight;
	private float leftButtonWidth;


	private float rightButtonHeight;
	private float rightButtonWidth;

	/**
	 * show() calls cbManager at once for ads, level progress and the high score, and the other
	 * handlers use it for toasts, so it must be set before the screen is shown.
	 */
	public MenuScreen(CBManager cbManager) {
		this.cbManager = cbManager;
	}
	
	@Override
	public void show() {
		super.show();
		// Runs on every show(), so each return to the menu shows or loads an interstitial.
		cbManager.showOrLoadInterstital();
		
		loadingFont = AssetsManager.font;
		loadingGlyph = new GlyphLayout();
		loadingGlyph.setText(loadingFont, "Loading  ");

		// Read once per show(). New progress appears only when the screen is shown again.
		levelNum = cbManager.getLevelNumber();

		scoreButton = new TextureRegion((Texture) AssetsManager.getInstance().assets.get(GameAssets.SCORE_BUTTON));
		rateButton = new TextureRegion((Texture) AssetsManager.getInstance().assets.get(GameAssets.RATE_BUTTON));

		loadingBackground = new TextureRegion(
				(Texture) AssetsManager.getInstance().assets.get(GameAssets.LOADING_BACOGROUND));
		loadingWheel = new TextureRegion((Texture) AssetsManager.getInstance().assets.get(GameAssets.LOADING_WHEEL));

		levelButton_1 = new TextureRegion((Texture) AssetsManager.getInstance().assets.get(GameAssets.LEVEL_1));

		System.out.println("LEVEL NUMBER : " + cbManager.getLevelNumber());

		// Each panel from 2 to 4 picks its unlocked or locked texture by comparing against
		// levelNum; panel 1 always uses the unlocked texture.
		if (levelNum >= 2) {
			levelButton_2 = new TextureRegion((Texture) AssetsManager.getInstance().assets.get(GameAssets.LEVEL_2));
		} else {
			levelButton_2 = new TextureRegion((Texture) AssetsManager.getInstance().assets.get(GameAssets.LEVEL_2_LOCK));
		}

		if (levelNum >= 3) {
			levelButton_3 = new TextureRegion((Texture) AssetsManager.getInstance().assets.get(GameAssets.LEVEL_3));
		} else {
			levelButton_3 = new TextureRegion((Texture) AssetsManager.getInstance().assets.get(GameAssets.LEVEL_3_LOCK));
		}

		if (levelNum >= 4) {
			levelButton_4 = new TextureRegion((Texture) AssetsManager.getInstance().assets.get(GameAssets.LEVEL_4));
		} else {
			levelButton_4 = new TextureRegion((Texture) AssetsManager.getInstance().assets.get(GameAssets.LEVEL_4_LOCK));
		}
		levelImage1 = new Image(levelButton_1);
		// Size is two thirds of the screen width by one third of its height, in integer pixels. On
		// 1080x1920 that gives 720x640, and the panel's centre sits at (540, 960+640-100) = (540,
		// 1500).
		levelImage1.setSize(Gdx.graphics.getWidth() - Gdx.graphics.getWidth() / 3, Gdx.graphics.getHeight() / 3);
		levelImage1.setPosition(Gdx.graphics.getWidth() / 2,
				Gdx.graphics.getHeight() / 2 + levelImage1.getHeight() - 100, Align.center);
		X_POITION = levelImage1.getX();
		levelImage2 = new Image(levelButton_2);
		levelImage2.setSize(Gdx.graphics.getWidth() - Gdx.graphics.getWidth() / 3, Gdx.graphics.getHeight() / 3);
		// Centre x is half the width plus 1.5 panel widths: 540+720+360 = 1620 on 1080 wide. The
		// panel therefore starts fully off the right edge. Panels 3 and 4 use the same formula, so
		// all three stack at that spot.
		levelImage2.setPosition((Gdx.graphics.getWidth() / 2) + levelImage1.getWidth() + (levelImage1.getWidth() / 2),
				Gdx.graphics.getHeight() / 2 - 100 + levelImage2.getHeight(), Align.center);
		levelImage3 = new Image(levelButton_3);
		levelImage3.setSize(Gdx.graphics.getWidth() - Gdx.graphics.getWidth() / 3, Gdx.graphics.getHeight() / 3);
		levelImage3.setPosition((Gdx.graphics.getWidth() / 2) + levelImage2.getWidth() + (levelImage2.getWidth() / 2),
				Gdx.graphics.getHeight() / 2 - 100 + levelImage3.getHeight(), Align.center);
		levelImage4 = new Image(levelButton_4);
		levelImage4.setSize(Gdx.graphics.getWidth() - Gdx.graphics.getWidth() / 3, Gdx.graphics.getHeight() / 3);
		levelImage4.setPosition((Gdx.graphics.getWidth() / 2) + levelImage3.getWidth() + (levelImage3.getWidth() / 2),
				Gdx.graphics.getHeight() / 2 - 100 + levelImage4.getHeight(), Align.center);
		TextureRegion backgroundTextureRegion = new TextureRegion(
				(Texture) AssetsManager.getInstance().assets.get(GameAssets.MENU_SCREEN));
		backgroundImage = new Image(backgroundTextureRegion);
		backgroundImage.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		// The stage draws actors in the order they were added, so the background goes first and
		// sits behind the panels and buttons.
		stage.addActor(backgroundImage);

		// This font is created here and freed in dispose(). It is not the shared AssetsManager
		// font.
		bfont = new BitmapFont(Gdx.files.internal("font/litho.fnt"),
				Gdx.files.internal("font/litho.png"), false);
		textButtonStyle = new TextButton.TextButtonStyle();
		textButtonStyle.font = bfont;
		textButtonStyle.fontColor = Color.WHITE;
		TextButton.TextButtonStyle textButtonStylePlay = new TextButton.TextButtonStyle();
		textButtonStylePlay.font = bfont;
		stage.addActor(levelImage1);
		stage.addActor(levelImage2);
		stage.addActor(levelImage3);
		stage.addActor(levelImage4);
		// Adding click actions to the level images
		addLevelListiner();

		ButtonLeft = new TextureRegion(
				(Texture) AssetsManager.getInstance().assets.get(GameAssets.BUTTON_LEFT));
		ButtonRight = new TextureRegion(
				(Texture) AssetsManager.getInstance().assets.get(GameAssets.BUTTON_RIGHT));


		//Score Button
		TextButton.TextButtonStyle textButtonStyleScore = new TextButton.TextButtonStyle();
		textButtonStyleScore.font = bfont;
		textButtonStyleScore.up = new TextureRegionDrawable(scoreButton);
		

		final TextButton scoreButton = new TextButton("", textButtonStyleScore);

		scoreButton.getLabel().setFontScale(2.5f);

		// The button is half the width by a seventh of the width, centred horizontally, with its
		// bottom edge at mid-height. On 1080x1920 that gives 540x154 at (270, 960).
		scoreButton.setSize(Gdx.graphics.getWidth() / 2, Gdx.graphics.getWidth() / 7);
		scoreButton.setPosition((Gdx.graphics.getWidth() / 2) - scoreButton.getWidth() / 2,
				(Gdx.graphics.getHeight() / 2));
		stage.addActor(scoreButton);
		

		// Rate button
		TextButton.TextButtonStyle textButtonStyleRate = new TextButton.TextButtonStyle();
		textButtonStyleRate.font = bfont;
		textButtonStyleRate.up = new TextureRegionDrawable(rateButton);
	
		final TextButton rateButton = new TextButton("", textButtonStyleRate);

		rateButton.getLabel().setFontScale(2.5f);
		 rateButton.setSize(Gdx.graphics.getWidth() / 2, Gdx.graphics.getWidth() / 7);
		 // The rate button sits one and a third score-button heights below it: 960 - (154 + 51.3)
		 // ≈ 755 on 1080x1920.
		 rateButton.setPosition((Gdx.graphics.getWidth() / 2) - rateButton.getWidth() / 2,
		 (Gdx.graphics.getHeight() / 2)
				 - (scoreButton.getHeight()+(scoreButton.getHeight()/3)));
		 stage.addActor(rateButton);

		// The flag is set before loading starts, so the overlay shows from the first frame.
		// render() moves the load forward by calling assets.update() while the flag holds.
		showLoading = true;
		AssetsManager.getInstance().loadPlayScreenModels();

		// The score button has two listeners and both receive each touch. This one only rescales
		// the label; the next one sets the dialog flag.
		scoreButton.addListener(new ClickListener() {

			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				scoreButton.getLabel().setFontScale(2.5f);
				return super.touchDown(event, x, y, pointer, button);
			};

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				scoreButton.getLabel().setFontScale(2.0f);

				super.touchUp(event, x, y, pointer, button);
			}

		});

		scoreButton.addListener(new ClickListener() {

			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				
				return super.touchDown(event, x, y, pointer, button);
			};

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				scoreButton.getLabel().setFontScale(2.0f);
				// Only raises the flag. The dialog is built in render(), outside the input
				// callback.
				highScoreLabel = true;
				super.touchUp(event, x, y, pointer, button);
			}

		});

		rateButton.addListener(new ClickListener() {

			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				rateButton.getLabel().setFontScale(2.5f);
				// The store page opens on touchDown, and only once loading has finished.
				if (!showLoading)
					Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.example.app");
				return super.touchDown(event, x, y, pointer, button);
			};

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				rateButton.getLabel().setFontScale(2.0f);

				super.touchUp(event, x, y, pointer, button);
			}

		});
		TextButton.TextButtonStyle leftButtonSt = new TextButton.TextButtonStyle();
		leftButtonSt.font = bfont;
		leftButtonSt.up = new TextureRegionDrawable(ButtonLeft);
		

		leftButton = new TextButton("", leftButtonSt);

		leftButton.getLabel().setFontScale(2.5f);

		leftButton.setSize(Gdx.graphics.getWidth() / 10, Gdx.graphics.getHeight() / 18);
		// The y offset subtracts the button's own width, half a panel height and 100. On 1080x1920
		// that is 1920-108-320-100 = 1392.
		leftButton.setPosition(0, Gdx.graphics.getHeight() - leftButton.getWidth()
				- (levelImage1.getHeight() / 2) - 100);
		stage.addActor(leftButton);

		leftButton.addListener(new ClickListener() {

			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				leftButton.getLabel().setFontScale(2.5f);
				// On the first panel a left press is ignored, so no request is queued.
				if (LEVEL_NUMBER != 0) {
					PANEL_POSITION = "LEFT";
				}
				return super.touchDown(event, x, y, pointer, button);
			};

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				leftButton.getLabel().setFontScale(2.0f);

				super.touchUp(event, x, y, pointer, button);
			}

		});

			TextButton.TextButtonStyle rightButtonSt = new TextButton.TextButtonStyle();
		rightButtonSt.font = bfont;
		rightButtonSt.up = new TextureRegionDrawable(ButtonRight);
		
		rightButton = new TextButton("", rightButtonSt);
		rightButton.getLabel().setFontScale(1.5f);

		rightButton.setSize(Gdx.graphics.getWidth() / 10, Gdx.graphics.getHeight() / 18);
		// The y uses leftButton's width, which equals this button's, so both arrows sit at the
		// same height.
		rightButton.setPosition(Gdx.graphics.getWidth() - rightButton.getWidth(),
				Gdx.graphics.getHeight() - leftButton.getWidth()
				- (levelImage1.getHeight() / 2) - 100);
		stage.addActor(rightButton);

		rightButton.addListener(new ClickListener() {

			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				rightButton.getLabel().setFontScale(2.5f);
				// On panel index 3 a right press is ignored.
				if (LEVEL_NUMBER != 3) {
					PANEL_POSITION = "RIGHT";
				}
				return super.touchDown(event, x, y, pointer, button);
			};

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				rightButton.getLabel().setFontScale(2.0f);

				super.touchUp(event, x, y, pointer, button);
			}

		});
		// Read after setSize() so the pulse in render() works from the laid-out sizes.
		leftButtonHeight = leftButton.getHeight();
		leftButtonWidth = leftButton.getWidth();
		
		
		rightButtonHeight = rightButton.getHeight();
		rightButtonWidth = rightButton.getWidth();
		
		skinBar = new Skin();
		// A 10x10 white texture goes into skinBar. The pixmap is freed once the Texture has been
		// built from it, and skinBar is disposed in dispose().
		Pixmap pixmap = new Pixmap(10, 10, Pixmap.Format.RGBA8888);
		pixmap.setColor(Color.WHITE);
		pixmap.fill();
		skinBar.add("white", new Texture(pixmap));
		pixmap.dispose();

		// Resets game speed and points every time the menu is shown.
		restartPlayScreenValues();

	}

	@Override
	public void render(float delta) {
		super.render(delta);
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		batch.setProjectionMatrix(camera.combined);
		stage.act(delta);
		stage.draw();
		// Exit asks the screen manager for a new MENUSCREEN. Input is pointed at the stage so the
		// dialog gets touches, and the flag is cleared so one tap opens exactly one dialog.
		if(highScoreLabel){
			Dialog d = new DialogueBox("", 1).text("High Score: "+cbManager.getHighScore()).button("Exit", new ClickListener() {
				public void clicked(InputEvent event, float x, float y) {
					JalneTorGame.getManagerScreen().createScreen(ScreenManager.MENUSCREEN);
				}
			});
			
			d.show(stage);
			Gdx.input.setInputProcessor(stage);
			highScoreLabel = false;
		}
		// At most one pending arrow request is applied per frame; moveLevelPanel() clears it.
		if (PANEL_POSITION != "") {

			moveLevelPanel(PANEL_POSITION);
		}
		
		// On every 50th frame both arrows grow 10 px past their base size, and on all other frames
		// they shrink 10 px below it. With a 108x106 base that is 118x116 on frame 50 and 98x96
		// otherwise.
		time++;
		if(time%50==0){
			leftButton.setSize(leftButtonWidth+10, leftButtonHeight+10);
			rightButton.setSize(rightButtonWidth+10, rightButtonHeight+10);
		}else{
			leftButton.setSize(leftButtonWidth-10, leftButtonHeight-10);
			rightButton.setSize(rightButtonWidth-10, rightButtonHeight-10);

		}
		// The overlay is drawn with batch after stage.draw(), so it appears on top of the menu.
		if (showLoading) {
			AssetsManager.getInstance().assets.update();
			batch.begin();
			deltaT += delta;
			// The background strip is full width at its own region height, at y = H/2 - h/2 + h/6.
			// For H = 1920 and h = 300 that is 860.
			batch.draw(loadingBackground, 0,
					Gdx.graphics.getHeight() / 2 - loadingBackground.getRegionHeight() / 2
							+ loadingBackground.getRegionHeight() / 6,
					Gdx.graphics.getWidth(), loadingBackground.getRegionHeight());

			needleAngle -= 500 * 0.208f * delta; // 104 degrees per second
			// The wheel hugs the right edge with its top at mid-height and turns about its own
			// centre. A falling angle turns it clockwise.
			batch.draw(loadingWheel, Gdx.graphics.getWidth() - loadingWheel.getRegionWidth(),
					Gdx.graphics.getHeight() / 2 - loadingWheel.getRegionHeight(), loadingWheel.getRegionWidth() / 2,
					loadingWheel.getRegionHeight() / 2, loadingWheel.getRegionWidth(), loadingWheel.getRegionHeight(), 1,
					1, needleAngle);
			// The cast truncates the percentage, so a progress of 0.537 shows as 53.
			loadingGlyph.setText(loadingFont,
					"Loading     " + (int) (AssetsManager.getInstance().assets.getProgress() * 100));
			// loadingFont is the shared AssetsManager.font, so the scale and colour set here stay
			// on it for any other code that draws with it.
			loadingFont.getData().setScale(1.5f);
			loadingFont.setColor(Color.ORANGE);
			loadingFont.draw(batch, loadingGlyph, -(loadingGlyph.width / 2) + Gdx.graphics.getWidth() / 2,
					Gdx.graphics.getHeight() * 0.48f);

			// Each whole second of deltaT, from 1 to 4, draws a different dotted string at the
			// same spot as the percentage text. At exact integer values none of these strings is
			// drawn.
			if (deltaT > 1 && deltaT < 2) {
				loadingFont.draw(batch, "Loading.    ", -(loadingGlyph.width / 2) + Gdx.graphics.getWidth() / 2,
						Gdx.graphics.getHeight() * 0.48f);
			}

			if (deltaT > 2 && deltaT < 3) {
				loadingFont.draw(batch, "Loading...  ", -(loadingGlyph.width / 2) + Gdx.graphics.getWidth() / 2,
						Gdx.graphics.getHeight() * 0.48f);
			}

			if (deltaT > 3 && deltaT < 4) {
				loadingFont.draw(batch, "Loading.... ", -(loadingGlyph.width / 2) + Gdx.graphics.getWidth() / 2,
						Gdx.graphics.getHeight() * 0.48f);
			}

			if (deltaT > 4) {
				deltaT = 0;
			}
			batch.end();
			// Only a progress of exactly 1 ends the overlay. After that, panel taps and the rate
			// link respond.
			if (AssetsManager.getInstance().assets.getProgress() == 1) {
				showLoading = false;
			}
		}

	}

	/**
	 * Play-screen globals are reset here so a new game starts at speed 60 with 0 points.
	 */
	private void restartPlayScreenValues() {
		GameContants.GAME_SPEED = 60;
		GameContants.GAME_POINTS = 0;

	}

	// Moves the level panel one level to the left or to the right

	private void moveLevelPanel(final String direction) {
		// A LEFT request lowers LEVEL_NUMBER, never below 0. The matching panel is centred at y =
		// H/2 + h - 100, and the other three are parked off-right at x = W + panelW + 150 (1950 on
		// 1080 wide) and y = H/2 - 100.
		if (direction.equalsIgnoreCase("LEFT")) {
			if (LEVEL_NUMBER > 0) {
				LEVEL_NUMBER--;
			}
			if (LEVEL_NUMBER == 0) {
				levelImage1.setPosition(Gdx.graphics.getWidth() / 2,
						Gdx.graphics.getHeight() / 2 + levelImage1.getHeight() - 100, Align.center);
				levelImage2.setPosition(Gdx.graphics.getWidth() + levelImage1.getWidth() + 150,
						Gdx.graphics.getHeight() / 2 - 100, Align.center);
				levelImage3.setPosition(Gdx.graphics.getWidth() + levelImage1.getWidth() + 150,
						Gdx.graphics.getHeight() / 2 - 100, Align.center);
				levelImage4.setPosition(Gdx.graphics.getWidth() + levelImage1.getWidth() + 150,
						Gdx.graphics.getHeight() / 2 - 100, Align.center);

			} else if (LEVEL_NUMBER == 1) {
				levelImage2.setPosition(Gdx.graphics.getWidth() / 2,
						Gdx.graphics.getHeight() / 2 + levelImage2.getHeight() - 100, Align.center);
				levelImage3.setPosition(Gdx.graphics.getWidth() + levelImage2.getWidth() + 150,
						Gdx.graphics.getHeight() / 2 - 100, Align.center);
				levelImage4.setPosition(Gdx.graphics.getWidth() + levelImage2.getWidth() + 150,
						Gdx.graphics.getHeight() / 2 - 100, Align.center);
				levelImage1.setPosition(Gdx.graphics.getWidth() + levelImage2.getWidth() + 150,
						Gdx.graphics.getHeight() / 2 - 100, Align.center);

			} else if (LEVEL_NUMBER == 2) {
				levelImage3.setPosition(Gdx.graphics.getWidth() / 2,
						Gdx.graphics.getHeight() / 2 + levelImage3.getHeight() - 100, Align.center);
				levelImage4.setPosition(Gdx.graphics.getWidth() + levelImage3.getWidth() + 150,
						Gdx.graphics.getHeight() / 2 - 100, Align.center);
				levelImage2.setPosition(Gdx.graphics.getWidth() + levelImage3.getWidth() + 150,
						Gdx.graphics.getHeight() / 2 - 100, Align.center);
				levelImage1.setPosition(Gdx.graphics.getWidth() + levelImage3.getWidth() + 150,
						Gdx.graphics.getHeight() / 2 - 100, Align.center);

			} else {
				levelImage4.setPosition(Gdx.graphics.getWidth() / 2,
						Gdx.graphics.getHeight() / 2 + levelImage4.getHeight() - 100, Align.center);
				levelImage1.setPosition(Gdx.graphics.getWidth() + levelImage4.getWidth() + 150,
						Gdx.graphics.getHeight() / 2 - 100, Align.center);
				levelImage2.setPosition(Gdx.graphics.getWidth() + levelImage4.getWidth() + 150,
						Gdx.graphics.getHeight() / 2 - 100, Align.center);
				levelImage3.setPosition(Gdx.graphics.getWidth() + levelImage4.getWidth() + 150,
						Gdx.graphics.getHeight() / 2 - 100, Align.center);

			}

		} else {
			// Any other direction raises LEVEL_NUMBER up to 4. Panels are then parked off-left at
			// x = -W - panelW - 150 (-1950 on 1080 wide), and the final else, reached at 4,
			// centres levelImage1.
			if (LEVEL_NUMBER < 4) {
				LEVEL_NUMBER++;
			}
			if (LEVEL_NUMBER == 1) {
				levelImage1.setPosition(-Gdx.graphics.getWidth() - (levelImage1.getWidth()) - 150,
						Gdx.graphics.getHeight() / 2  - 100, Align.center);
				levelImage3.setPosition(-Gdx.graphics.getWidth() - (levelImage1.getWidth()) - 150,
						Gdx.graphics.getHeight() / 2 - 100, Align.center);
				levelImage4.setPosition(-Gdx.graphics.getWidth() - (levelImage1.getWidth()) - 150,
						Gdx.graphics.getHeight() / 2 - 100, Align.center);
				// The other levels are moved off screen, the 2nd level goes to the middle
				levelImage2.setPosition(Gdx.graphics.getWidth() / 2,
						Gdx.graphics.getHeight() / 2 + levelImage2.getHeight() - 100, Align.center);
			} else if (LEVEL_NUMBER == 2) {
				levelImage2.setPosition(-Gdx.graphics.getWidth() - (levelImage2.getWidth()) - 150,
						Gdx.graphics.getHeight() / 2 - 100, Align.center);
				levelImage4.setPosition(-Gdx.graphics.getWidth() - (levelImage2.getWidth()) - 150,
						Gdx.graphics.getHeight() / 2 - 100, Align.center);
				levelImage1.setPosition(-Gdx.graphics.getWidth() - (levelImage2.getWidth()) - 150,
						Gdx.graphics.getHeight() / 2 - 100, Align.center);
				levelImage3.setPosition(Gdx.graphics.getWidth() / 2,
						Gdx.graphics.getHeight() / 2 + levelImage3.getHeight() - 100, Align.center);
			} else if (LEVEL_NUMBER == 3) {
				levelImage1.setPosition(-Gdx.graphics.getWidth() - (levelImage3.getWidth()) - 150,
						Gdx.graphics.getHeight() / 2 - 100, Align.center);
				levelImage2.setPosition(-Gdx.graphics.getWidth() - (levelImage3.getWidth()) - 150,
						Gdx.graphics.getHeight() / 2 - 100, Align.center);
				levelImage3.setPosition(-Gdx.graphics.getWidth() - (levelImage3.getWidth()) - 150,
						Gdx.graphics.getHeight() / 2 - 100, Align.center);
				levelImage4.setPosition(Gdx.graphics.getWidth() / 2,
						Gdx.graphics.getHeight() / 2 + levelImage4.getHeight() - 100, Align.center);
			} else {
				levelImage4.setPosition(-Gdx.graphics.getWidth() - (levelImage4.getWidth()) - 150,
						Gdx.graphics.getHeight() / 2 - 100, Align.center);
				levelImage2.setPosition(-Gdx.graphics.getWidth() - (levelImage4.getWidth()) - 150,
						Gdx.graphics.getHeight() / 2 - 100, Align.center);
				levelImage3.setPosition(-Gdx.graphics.getWidth() - (levelImage4.getWidth()) - 150,
						Gdx.graphics.getHeight() / 2 - 100, Align.center);
				levelImage1.setPosition(Gdx.graphics.getWidth() / 2,
						Gdx.graphics.getHeight() / 2 + levelImage1.getHeight() - 100, Align.center);
			}

		}

		// Clearing the request makes each press move the panels by exactly one step.
		PANEL_POSITION = "";

	}

	/**
	 * Every panel reacts on touchDown and passes its 1-based level number on. Parked panels lie
	 * off-screen and cannot be touched there.
	 */
	private void addLevelListiner() {
		levelImage1.addListener(new ClickListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				applyTextureAndCreateScreen(1);
				return super.touchDown(event, x, y, pointer, button);
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
			}
		});

		levelImage2.addListener(new ClickListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				applyTextureAndCreateScreen(2);
				return super.touchDown(event, x, y, pointer, button);
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
			}
		});
		levelImage3.addListener(new ClickListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				applyTextureAndCreateScreen(3);
				return super.touchDown(event, x, y, pointer, button);
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
			}
		});
		levelImage4.addListener(new ClickListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				applyTextureAndCreateScreen(4);
				return super.touchDown(event, x, y, pointer, button);
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
			}
		});

	}

	/**
	 * Taps are ignored until the asset manager reports progress 1. An unlocked level is stored in
	 * GameContants.LEVEL_NUMBER before its assets load and the play screen is created. A locked
	 * one shows a toast instead: levels 2, 3 and 4 need 100, 150 and 200 points, and any other
	 * number leaves points empty. For example, tapping 3 with levelNum 2 asks for 150 points from
	 * level 2.
	 */
	private void applyTextureAndCreateScreen(int number) {
		if (AssetsManager.getInstance().assets.getProgress() == 1) {
			if (levelNum >= number) {
				GameContants.LEVEL_NUMBER = number;
				if (AssetsManager.getInstance().assets.getProgress() == 1) {
					AssetsManager.getInstance().loadPlayScreenAssets(number);
				}
				JalneTorGame.getManagerScreen().createScreen(ScreenManager.PLAYSCREEN);
				// The flag is set after createScreen() has returned.
				GameContants.IS_PLAY_SCREEN_LOADED = true;
			} else {
				String points = "";
				if (number == 2) {
					points = "100";
				}else if(number == 3){
					points = "150";
				}else if(number == 4){
					points = "200";
				}
				cbManager.showToast("To unlock this leve you need "+points+" points from level: "+ (number-1), false);
			}
		}
	}

	@Override
	public void dispose() {
		// Frees the objects this screen created, then calls the base dispose(). Textures fetched
		// from AssetsManager are not disposed here.
		batch.dispose();
		stage.dispose();
		bfont.dispose();
		skinBar.dispose();
		super.dispose();
	}

}
