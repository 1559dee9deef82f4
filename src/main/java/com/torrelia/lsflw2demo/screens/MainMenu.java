/*
 * Builds the main menu as one scene with two screens: a main screen with play, help, credits,
 * settings and link buttons, and a level grid of 18 buttons for the pack chosen in the level pack
 * switcher. The constructor loads the shared textures and lays out each sprite against the camera
 * size. It then creates the level screen and, last, the overlay windows, each built with a
 * reference to this scene. showMainButtons and showLevels switch screens by hiding containers and
 * moving them far off screen. Each also records the active screen in World.current_menu, which the
 * generator and statistics buttons check before acting, while updateMenu and updateColor push
 * saved progress and player colors back into the existing children.
 */
package com.torrelia.lsflw2demo.screens;

import android.content.Intent;
import android.net.Uri;

import com.torrelia.lsflw2demo.Save;
import com.torrelia.lsflw2demo.World;
import com.torrelia.lsflw2demo.effects.Monitor;
import com.torrelia.lsflw2demo.screens.menu.Credits;
import com.torrelia.lsflw2demo.screens.menu.DemoWindow;
import com.torrelia.lsflw2demo.screens.menu.Help;
import com.torrelia.lsflw2demo.screens.menu.LevelButton;
import com.torrelia.lsflw2demo.screens.menu.LevelpackSwitcher;
import com.torrelia.lsflw2demo.screens.menu.ProgressIndicator;
import com.torrelia.lsflw2demo.screens.menu.Statistics;
import com.torrelia.lsflw2demo.screens.menu.VersusDemoButton;
import com.torrelia.lsflw2demo.screens.menu.VoteButton;
import com.torrelia.lsflw2demo.screens.menu.generator.GeneratorWindow;
import com.torrelia.lsflw2demo.screens.menu.settings.SettingsWindow;
import com.torrelia.lsflw2demo.tls.GSprite;
import com.torrelia.lsflw2demo.tls.gButton;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.HorizontalAlign;

/**
 * Children are drawn in the order they are attached. The background and panels go first, then the
 * monitor effect, the main buttons and the level screen, and the windows last, on top.
 */
public final class MainMenu extends Scene {

    private GSprite background, l_back;
    public GSprite title;
    /**
     * Holds the controls that belong only to the main screen, so showMainButtons can move them all
     * in one step.
     */
    private Entity mainButtons;
    /**
     * Groups the settings, credits and help labels of the bottom panel so they leave together with
     * the main buttons. The custom game and statistics labels sit beside it on the panel and are
     * toggled by visibility instead.
     */
    private Entity text_ButtonsEntity;
    private gButton fullVersion, backButton;
    private gButton bExit, bPlay, bHelp, bCredits, bOptions, bGenerator, bStatistics;
    private VersusDemoButton _versusDemoButton;
    /**
     * Filled row by row in the same order the buttons are attached to levels. updateMenu and
     * updateColor rely on that match.
     */
    public List<LevelButton> levelButtonsList;
    /**
     * levelsButtons is the whole level screen: grid, back button, pack switcher and vote button.
     * levels is only the grid inside it, which is positioned so the grid is centered.
     */
    private Entity levels, levelsButtons;
    private LevelpackSwitcher _levelPackSwitcher;
    private ProgressIndicator _progressIndicator;
    private VoteButton _voteButton;
    public SettingsWindow windowSettings;
    public Credits windowCredits;
    public Help windowHelp;
    public DemoWindow demoWindow;
    public GeneratorWindow windowGenerator;
    public Statistics windowStatistics;
    private static BitmapTextureAtlas mTextureTitle, mTextureLBack, mTextureBackground, mTexturePanel;
    private Monitor tMonitor;
	/**
	 * Labels for the generator and statistics buttons, shown only while the level grid is on
	 * screen.
	 */
	private Text customGame_text, statistics_text;

    public MainMenu(final int pWidth, final int pHeight, final boolean pShowLevels) {
        // 100 is the same value showMainButtons(true) writes, so a fresh menu starts in the
        // main-screen state even when pShowLevels later switches to the grid.
        World.current_menu = 100;

        World.log("Creating a menu...");

        // The atlases are static, so they are created and loaded only once and reused by every
        // later MainMenu.
        if (mTextureBackground == null) {
            mTextureBackground = new BitmapTextureAtlas(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
            World.main.getEngine().getTextureManager().loadTexture(mTextureBackground);
        }

		// Background
		final TextureRegion mTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTextureBackground, World.main, "gfx/menu/background.png", 0, 0);
		this.background = new GSprite(0, 0, mTextureRegion);

		if (mTexturePanel == null) {
			mTexturePanel = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			World.main.getEngine().getTextureManager().loadTexture(mTexturePanel);
		}

		// Black Panel Up
		TextureRegion mTextureRegionPanel = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTexturePanel, World.main, "gfx/menu/panel.png", 0, 0);
		GSprite blackPanel1 = new GSprite(0, 0, mTextureRegionPanel);

		// Black Panel Down
		TextureRegion mTextureRegionPanel2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTexturePanel, World.main, "gfx/menu/panel.png", 0, 0);
		mTextureRegionPanel2.setFlippedVertical(true);
		GSprite blackPanel2 = new GSprite(0, 0, mTextureRegionPanel2);

        // Text
        final Text title_text = new Text(0, 0, World.main.font_ocra_10, "- Little Stars for Little Wars 2 - ");
        // Centered horizontally as half the camera width minus half the text width. For an 800
        // wide camera and a 300 wide text, x is 250.
        title_text.setPosition(Base.CAMERA_WIDTH / 2 - title_text.getWidth() / 2, 4);
        blackPanel1.attachChild(title_text);

        final Text options_text = new Text(0, 0, World.main.font_ocra_10, "[settings]");
        // These labels end up inside blackPanel2, so positions are local to the panel. A y of
        // panel height minus text height puts each label on the panel's bottom edge; this one is
        // right-aligned with a 10 pixel margin.
        options_text.setPosition(Base.CAMERA_WIDTH - options_text.getWidth() - 10, blackPanel2.getHeight() - options_text.getHeight());

        final Text credits_text = new Text(0, 0, World.main.font_ocra_10, "[credits]");
        credits_text.setPosition(10, blackPanel2.getHeight() - credits_text.getHeight());

        final Text help_text = new Text(0, 0, World.main.font_ocra_10, "[help]");
        help_text.setPosition(Base.CAMERA_WIDTH / 2 - help_text.getWidth() / 2, blackPanel2.getHeight() - help_text.getHeight());

	// Placed exactly where the settings label is, and statistics_text where the credits label is,
	// matching the generator and statistics buttons that take those corners on the level screen.
	customGame_text = new Text(0, 0, World.main.font_ocra_10, "[custom game]");
	customGame_text.setPosition(Base.CAMERA_WIDTH - customGame_text.getWidth() - 10, blackPanel2.getHeight() - customGame_text.getHeight());
	customGame_text.setVisible(false);

	statistics_text = new Text(0, 0, World.main.font_ocra_10, "[statistics]");
	statistics_text.setPosition(10, blackPanel2.getHeight() - statistics_text.getHeight());
	statistics_text.setVisible(false);

        this.text_ButtonsEntity = new Entity();

        // Title
        if (mTextureTitle == null) {
            mTextureTitle = new BitmapTextureAtlas(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
            World.main.getEngine().getTextureManager().loadTexture(mTextureTitle);
        }

		final TextureRegion mTextureRegionTitle = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTextureTitle, World.main, "gfx/menu/title.png", 0, 0);
        this.title = new GSprite(0, 0, mTextureRegionTitle);
		this.title.setColor(World.player2[0], World.player2[1], World.player2[2]);

        // Scaling from the top-left corner keeps the stretched background's origin at 0,0.
        this.background.setScaleCenter(0, 0);
        title.setScaleCenter(0, 0);

		// Both sprites take their factors from the background's size, so the title gets the same
		// scale as the background rather than being fitted on its own. With a 1024 wide image and
		// an 800 wide camera, both scale by 0.78125 in x.
		this.background.setScaleX(Base.CAMERA_WIDTH / this.background.getWidth());
		this.title.setScaleX(Base.CAMERA_WIDTH / this.background.getWidth());

		this.background.setScaleY(Base.CAMERA_HEIGHT / this.background.getHeight());
		this.title.setScaleY(Base.CAMERA_HEIGHT / this.background.getHeight());

		// The panels take the stretched background width. The bottom one is then moved so its
		// lower edge meets the background's scaled bottom.
		blackPanel1.setWidth(background.getWidthScaled());
		blackPanel2.setWidth(background.getWidthScaled());
		blackPanel2.setPosition(0, background.getHeightScaled() - blackPanel2.getHeight());

		// Centered by the scaled size, so this has to come after the scale factors are set.
		this.title.setPosition(Base.CAMERA_WIDTH / 2 - this.title.getWidthScaled() / 2, Base.CAMERA_HEIGHT / 2 - this.title.getHeightScaled() / 2);

        this.text_ButtonsEntity.attachChild(options_text);
        this.text_ButtonsEntity.attachChild(credits_text);
        this.text_ButtonsEntity.attachChild(help_text);

        blackPanel2.attachChild(this.text_ButtonsEntity);
	blackPanel2.attachChild(customGame_text);
	blackPanel2.attachChild(statistics_text);

		this.attachChild(background);
		this.attachChild(blackPanel1);
		this.attachChild(blackPanel2);
        // Attached after the panels and before the buttons, so it draws over the backdrop but
        // under the controls.
        tMonitor = new Monitor(Base.CAMERA_WIDTH, Base.CAMERA_HEIGHT);
        this.attachChild(tMonitor);
        mainButtons = new Entity();
        this.attachChild(mainButtons);

        // Levels background
        if (mTextureLBack == null) {
            mTextureLBack = new BitmapTextureAtlas(1024, 512, TextureOptions.NEAREST);
            World.main.getEngine().getTextureManager().loadTexture(mTextureLBack);
        }
		final TextureRegion mTextureRegionLback = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTextureLBack, World.main, "gfx/menu/levels/" + Base.gfxSize + "/back.png", 0, 0);
		this.l_back = new GSprite(0, 0, mTextureRegionLback);
		// Centered on the camera by the unscaled size; the casts truncate to whole pixels.
		this.l_back.setPosition((int) (Base.CAMERA_WIDTH / 2 - this.l_back.getWidth() / 2), (int) (Base.CAMERA_HEIGHT / 2 - this.l_back.getHeight() / 2));
		this.attachChild(this.l_back);
		this.levelsButtons = new Entity();
		this.attachChild(this.levelsButtons);

		this.levels = new Entity();
		this.levelsButtons.attachChild(this.levels);

        // Main Buttons

        this.bExit = new gButton(0, 0, "gfx/menu/main/" + Base.gfxSize + "/exit.png", true) {
            @Override
            public void actionStart() {
                World.playSound(1001);
                World.closeApp();
            }
        };
        this.bExit.touchActionEnabled = true;
        // Each button registers its touch area with this scene. Hiding a container later does not
        // unregister these areas, which is why hidden containers are also moved off screen.
        this.bExit.registerTouchIn(this);
		this.bExit.colorChangeEnabled = false;
        mainButtons.attachChild(bExit);

        // The exit button sits at the top-left corner, with its [x] label 4 pixels in.
        Text closeText = new Text(4, 4, World.main.font_ocra_10, "[x]");
        bExit.attachChild(closeText);

        // These starting coordinates are replaced below, once the low-detail scale is known.
        this.bPlay = new gButton(Base.CAMERA_WIDTH - 253 - 8, Base.CAMERA_HEIGHT - 109 - 8, "gfx/menu/main/" + Base.gfxSize + "/play.png", false) {
            @Override
            public void actionStart() {
                showMainButtons(false);
                showLevels(true);
                World.playSound(1001);
            }
        };
        // On low-detail graphics the sprite is scaled around its own center by camera height over
        // 480. For example, 320 / 480 gives about 0.67.
        if (Base.gfxSize == "low") {
			this.bPlay.sprite.setScaleCenter(this.bPlay.sprite.getWidth() / 2, this.bPlay.sprite.getHeight() / 2);
			this.bPlay.sprite.setScale((float) BaseScreen.CAMERA_HEIGHT / 480);
        }
		this.bPlay.setPosition(Base.CAMERA_WIDTH / 2 - this.bPlay.getWidth() / 2, Base.CAMERA_HEIGHT / 2 - this.bPlay.getHeight() / 2);
        this.bPlay.touchActionEnabled = true;
        this.bPlay.registerTouchIn(this);
		this.bPlay.colorChangeEnabled = false;
        //versus demo button
        if (World.isDmo) {
			this._versusDemoButton = new VersusDemoButton(0, 0, this);
			// Centered on the camera, 10 pixels below the play button.
			this._versusDemoButton.setPosition(Base.CAMERA_WIDTH / 2 - this._versusDemoButton.getWidth() / 2, this.bPlay.getY() + this.bPlay.getHeight() + 10);
			mainButtons.attachChild(_versusDemoButton);
        }
        mainButtons.attachChild(bPlay);

        String tPaidPath;
        // The image depends on the saved full flag. It is always read from the normal folder and,
        // like play, scaled down on low detail.
        if (Save.getIsFull()) {
            tPaidPath = "gfx/menu/main/" + "normal" + "/fullVersion2.png";
        } else {
            tPaidPath = "gfx/menu/main/" + "normal" + "/fullVersion.png";
        }
		this.fullVersion = new gButton(Base.CAMERA_WIDTH - 253 - 8, Base.CAMERA_HEIGHT - 109 - 8, tPaidPath, false) {
            @Override
            public void actionStart() {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://market.android.com/details?id=YOUR_APP_ID"));
                World.main.startActivity(i);
                World.playSound(1001);
            }
        };
        if (Base.gfxSize == "low") {
			this.fullVersion.sprite.setScaleCenter(this.fullVersion.sprite.getWidth() / 2, this.fullVersion.sprite.getHeight() / 2);
			this.fullVersion.sprite.setScale((float) BaseScreen.CAMERA_HEIGHT / 480);
        }
		// Centered horizontally, a third of its own height from the top.
		this.fullVersion.setPosition(Base.CAMERA_WIDTH / 2 - this.fullVersion.getWidth() / 2, this.fullVersion.getHeight() / 3);
        this.fullVersion.touchActionEnabled = true;
        this.fullVersion.registerTouchIn(this);
		this.fullVersion.colorChangeEnabled = false;
        if (Save.getIsFull()) { //appgratis
            Text tText, tText2, tText3;
	    // Two black copies are offset one pixel down-right and one pixel up-left. They are
	    // attached before the white copy, so they draw under it and give the white text a dark
	    // edge.
	    tText2 = new Text(0, 0, World.main.font_ocra_10, "Unlocked by AppGratis!");
            tText2.setColor(0, 0, 0);
            mainButtons.attachChild(tText2);

            tText3 = new Text(0, 0, World.main.font_ocra_10, "Unlocked by AppGratis!");
            tText3.setColor(0, 0, 0);
            mainButtons.attachChild(tText3);

	    tText = new Text(0, 0, World.main.font_ocra_10, "Unlocked by AppGratis!");
            tText.setColor(1, 1, 1);
            // Sits just under the full-version button, overlapping its bottom by 5 pixels.
            tText.setPosition(Base.CAMERA_WIDTH / 2 - tText.getWidth() / 2, this.fullVersion.getY() + this.fullVersion.getHeight() - 5);
            tText2.setPosition(tText.getX() + 1, tText.getY() + 1);
            tText3.setPosition(tText.getX() - 1, tText.getY() - 1);
            mainButtons.attachChild(tText);
        }
        mainButtons.attachChild(fullVersion);

        this.bHelp = new gButton(0, 0, "gfx/menu/main/" + Base.gfxSize + "/help.png", true) {
            @Override
            public void actionStart() {
                showMainButtons(false);
                windowHelp.setEnabled(true);
                World.playSound(1001);
            }
        };
		this.bHelp.setPosition(Base.CAMERA_WIDTH / 2 - this.bHelp.getWidth() / 2, Base.CAMERA_HEIGHT - this.bHelp.getHeight());
        this.bHelp.touchActionEnabled = true;
		this.bHelp.setColor(World.player2[0], World.player2[1], World.player2[2]);
        this.bHelp.registerTouchIn(this);
		this.bHelp.colorChangeEnabled = false;
        mainButtons.attachChild(bHelp);

		this.bCredits = new gButton(8, Base.CAMERA_HEIGHT - 54 - 8, "gfx/menu/main/" + Base.gfxSize + "/credits.png", true) {
            @Override
            public void actionStart() {
                showMainButtons(false);
                windowCredits.setEnabled(true);
                World.playSound(1001);
            }
        };
		// Bottom-left corner, flush with the camera edge; the constructor coordinates are
		// replaced.
		this.bCredits.setPosition(0, Base.CAMERA_HEIGHT - this.bCredits.getHeight());
        this.bCredits.touchActionEnabled = true;
		this.bCredits.setColor(World.player2[0], World.player2[1], World.player2[2]);
        bCredits.registerTouchIn(this);
		this.bCredits.colorChangeEnabled = false;
        mainButtons.attachChild(bCredits);

		this.bOptions = new gButton(8, Base.CAMERA_HEIGHT - 54 - 54 - 8, "gfx/menu/main/" + Base.gfxSize + "/options.png", true) {
            @Override
            public void actionStart() {
                World.log("Options");
                windowSettings.setEnabled(true);
                World.playSound(1001);
            }
        };
		this.bOptions.setPosition(Base.CAMERA_WIDTH - this.bOptions.getWidth(), Base.CAMERA_HEIGHT - this.bOptions.getHeight());
        this.bOptions.touchActionEnabled = true;
		this.bOptions.setColor(World.player2[0], World.player2[1], World.player2[2]);
        bOptions.registerTouchIn(this);
		this.bOptions.colorChangeEnabled = false;
        mainButtons.attachChild(bOptions);

		// Uses the options image and the same bottom-right corner as bOptions. It is attached to
		// the scene rather than mainButtons, so it stays in place when the main screen is moved
		// away.
		this.bGenerator = new gButton(8, Base.CAMERA_HEIGHT - 54 - 54 - 8, "gfx/menu/main/" + Base.gfxSize + "/options.png", true) {
            @Override
            public void actionStart() {
                // Acts only while the level grid is the active screen (101). When World.isDmo is
                // set, the demo window opens instead of the generator.
                if (World.current_menu == 101) {
                    World.log("Generator");
                    if (!World.isDmo) {
                        showGeneratorWindow();
                    } else {
                        openDemoWindow();
                    }
                    World.playSound(1001);
                }
            }
        };
		this.bGenerator.setPosition(Base.CAMERA_WIDTH - this.bOptions.getWidth(), Base.CAMERA_HEIGHT - this.bOptions.getHeight());
        this.bGenerator.touchActionEnabled = true;
        this.bGenerator.registerTouchIn(this);
		this.bGenerator.colorChangeEnabled = false;
        this.attachChild(bGenerator);

		this.bStatistics = new gButton(8, Base.CAMERA_HEIGHT - 54 - 54 - 8, "gfx/menu/main/" + Base.gfxSize + "/options.png", true) {
            @Override
            public void actionStart() {
                // Shares the bottom-left corner with bCredits and its touch is never toggled. This
                // check on 101 is what keeps it idle on the main screen, where the value is 100.
                if (World.current_menu == 101) {
                    World.log("Statistics");
                    showStatistics();
                    World.playSound(1001);
                }
            }
        };
		this.bStatistics.setPosition(0, Base.CAMERA_HEIGHT - this.bStatistics.getHeight());
        this.bStatistics.touchActionEnabled = true;
        this.bStatistics.registerTouchIn(this);
		this.bStatistics.colorChangeEnabled = false;
        this.attachChild(bStatistics);

        addSocialButtons();

        //Text version
		Font tFont;
        // Low detail uses the nearest-filtered font; other sizes use the visitor font.
        if (Base.gfxSize == "low") {
            tFont = World.main.font_SG10_12_nearest;
        } else {
            tFont = World.main.font_visitor;
        }
        // Right-aligned in the top-right corner with a 5 pixel margin.
        Text text = new Text(0, 0, tFont, "v.1.4.08 -]", HorizontalAlign.RIGHT);
        text.setPosition(Base.CAMERA_WIDTH - text.getWidth() - 5, 5);
        this.attachChild(text);
        createLevelsMenu();
        // Must stay after createLevelsMenu(), since showLevels(true) calls updateMenu(), which needs
        // the grid, the switcher and the vote button.
        if (pShowLevels) {
            this.showMainButtons(false);
            this.showLevels(true);
        }

        // The windows are created after the level screen; showLevels and showMainButtons never use
        // them, so the earlier pShowLevels switch does not depend on them.
        windowSettings = new SettingsWindow(this);
        windowSettings.updateButtons();
        this.attachChild(windowSettings);

        this.windowCredits = new Credits(this);
        this.attachChild(windowCredits);

        this.windowHelp = new Help(this);
        this.attachChild(windowHelp);

        this.demoWindow = new DemoWindow(this);
        this.attachChild(demoWindow);

        this.windowGenerator = new GeneratorWindow(this);
        this.attachChild(windowGenerator);

        this.windowStatistics = new Statistics(this);
        this.attachChild(windowStatistics);

        World.log("The menu is created.");
    }

    /**
     * 148 marks the statistics screen. showLevels(false) does not change current_menu, so the
     * value survives; while it is not 101, the generator and statistics buttons ignore taps.
     */
    public void showStatistics() {
        World.current_menu = 148;
        this.windowStatistics.setEnabled(true);

		this.showLevels(false);
		this.customGame_text.setVisible(false);
		this.statistics_text.setVisible(false);
    }
    
    /**
     * Returns to the level grid. showLevels(true) refreshes the buttons and sets current_menu back
     * to 101.
     */
    public void hideStatistics() {
    	this.customGame_text.setVisible(false);
		this.windowStatistics.setEnabled(false);
		this.showLevels(true);

		this.customGame_text.setVisible(true);
		this.statistics_text.setVisible(true);
        
    }

    /**
     * Both link buttons are built at 64 by 32, placed at the right edge and attached to
     * mainButtons, so they leave with the main screen.
     */
    private void addSocialButtons() {
        gButton bFacebook = new gButton(0, 0, "gfx/menu/main/" + Base.gfxSize + "/facebook.png", 64, 32, true) {
            @Override
            public void actionStart() {
                World.log("Facebook");
                final Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.facebook.com/example_game"));
                World.main.startActivity(i);
                // The handler clears the touched flag itself, right after handing off to another
                // activity.
                this._isTouched = false;
                World.playSound(1001);
            }
        };
		bFacebook.setPosition(Base.CAMERA_WIDTH - bFacebook.getWidth() - 9, 30);
        bFacebook.touchActionEnabled = true;
        bFacebook.registerTouchIn(this);
		bFacebook.colorChangeEnabled = false;
        mainButtons.attachChild(bFacebook);

        gButton bTwitter = new gButton(0, 0, "gfx/menu/main/" + Base.gfxSize + "/twitter.png", 64, 32, true) {
            @Override
            public void actionStart() {
                World.log("Twitter");
                final Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/example_author"));
                World.main.startActivity(i);
                this._isTouched = false;
                World.playSound(1001);
            }
        };
		// Stacked under the first link with half a button height between them. With a 32 pixel
		// height, y is 30 + 32 + 16 = 78.
		bTwitter.setPosition(Base.CAMERA_WIDTH - bTwitter.getWidth() - 9, 30 + bTwitter.getHeight() + bTwitter.getHeight() * 0.5f);
        bTwitter.touchActionEnabled = true;
        bTwitter.registerTouchIn(this);
		bTwitter.colorChangeEnabled = false;
        mainButtons.attachChild(bTwitter);
    }

    /**
     * Hides both screens so that only the demo window is active. Reached from the generator button
     * when World.isDmo is set.
     */
    public void openDemoWindow() {
		this.showMainButtons(false);
		this.showLevels(false);
		this.demoWindow.setEnabled(true);

    }

    /**
     * Besides the visibility flag, the containers move to -5000,-5000 so their registered touch
     * areas sit far off screen; 0,0 brings them back. The generator's touch is set to the opposite
     * of the main screen's state, because it shares a corner with bOptions. Only the true branch
     * sets current_menu.
     */
    public void showMainButtons(final Boolean value) {
        this.mainButtons.setVisible(value);
		if (value) {
            World.current_menu = 100;
			this.mainButtons.setPosition(0, 0);
            this.text_ButtonsEntity.setPosition(0, 0);
            bGenerator.touchActionEnabled = false;
        } else {
			this.mainButtons.setPosition(-5000, -5000);
            this.text_ButtonsEntity.setPosition(-5000, -5000);
            bGenerator.touchActionEnabled = true;
        }
    }

    /**
     * 102 marks the generator screen. As with statistics, showLevels(false) leaves that value in
     * place, so the level screen's buttons stay idle.
     */
    public void showGeneratorWindow() {
	World.current_menu = 102;
	this.windowGenerator.setEnabled(true);
	this.showLevels(false);

	this.customGame_text.setVisible(false);
	this.statistics_text.setVisible(false);
    }

    /**
     * Returns to the level grid through showLevels(true), which restores current_menu to 101.
     */
    public void hideGeneratorWindow() {
		this.customGame_text.setVisible(false);
		this.windowGenerator.setEnabled(false);
		this.showLevels(true);

		this.customGame_text.setVisible(true);
		this.statistics_text.setVisible(true);

    }

    /**
     * Only the true branch sets current_menu (101). Hiding leaves the value to the caller, which
     * is how showStatistics, showGeneratorWindow and closeLevelsMenu keep their own.
     */
    public void showLevels(final Boolean value) {
        this.levelsButtons.setVisible(value);
		if (value) {
            // Finishing the last level of a pack unlocks the next pack
            if (Save.getLevelStatus("1-18") != 0 && Save.getLevelStatus("1-18") != -1) {
                Save.openLevel("2-1");
            }

            if (Save.getLevelStatus("2-18") != 0 && Save.getLevelStatus("2-18") != -1) {
                Save.openLevel("3-1");
            }

            updateMenu();
            World.current_menu = 101;

			this.levelsButtons.setPosition(0, 0);
			// The title and the level backdrop swap visibility, so only one of them is on screen.
			this.title.setVisible(false);
			this.l_back.setVisible(true);
            this.customGame_text.setVisible(true);
            this.statistics_text.setVisible(true);
		} else {
			this.levelsButtons.setPosition(-5000, -5000);
			this.title.setVisible(true);
			this.l_back.setVisible(false);
            this.customGame_text.setVisible(false);
            this.statistics_text.setVisible(false);
        }


    }

    private void createLevelsMenu() {
        levelButtonsList = new ArrayList<LevelButton>();
        // A throwaway button, placed far off screen and never attached, used only to measure the
        // button size for spacing.
        final LevelButton lvlButton = new LevelButton(-1000, 1000, false, 0, 0);
        final float buttonWidth = lvlButton.sprite.getWidth();
        final float buttonHeight = lvlButton.sprite.getHeight();
        float buttonOffset;
        // Spacing from one button's origin to the next is the button width plus a 20 pixel gap on
        // low detail, or 30 otherwise.
        if (Base.gfxSize == "low") {
            buttonOffset = buttonWidth + 20;
        } else {
            buttonOffset = buttonWidth + 30;
        }
        LevelButton lvlButton1;
        int pPack = 1;
        int xx = 0;
        int yy = 0;
        int ii = 1;
        // Three rows of six give levels 1 to 18 of pack 1. ii counts straight through the rows, so
        // row two starts at 7. Other packs reuse these same buttons through updateMenu, which
        // passes the switcher's current pack.
        for (int l = 0; l < 3; l++) {
            for (int c = 0; c < 6; c++) {

                // A status of -1 builds a locked button with touch off; any other status builds an
                // open one.
                if (Save.getLevelStatus(pPack + "-" + ii) != -1) {
                    lvlButton1 = new LevelButton(xx, yy, true, ii, pPack);
                    lvlButton1.touchActionEnabled = true;
                    this.levels.attachChild(lvlButton1);
                } else {
                    lvlButton1 = new LevelButton(xx, yy, false, ii, pPack);
                    lvlButton1.touchActionEnabled = false;
                    this.levels.attachChild(lvlButton1);
                }
                lvlButton1.registerTouchIn(this);
                lvlButton1.loadMenu(this);

                lvlButton1.setColor(World.player1[0], World.player1[1], World.player1[2]);

                levelButtonsList.add(lvlButton1);

                xx += buttonOffset;
                ii++;
            }
            yy += buttonOffset;
            xx = 0;
        }
		// The grid spans five gaps plus one button across and two gaps plus one button down. With
		// 64 pixel buttons on normal graphics, that is 5 × 94 + 64 = 534 wide and 2 × 94 + 64 =
		// 252 high, and half of each is taken from the camera center.
		this.levels.setPosition(Base.CAMERA_WIDTH / 2 - (buttonOffset * 5 + buttonWidth) / 2, Base.CAMERA_HEIGHT / 2 - (buttonOffset * (3 -1) + buttonHeight) / 2);

        backButton = new gButton(10, Base.CAMERA_HEIGHT / 2 - 32, "gfx/menu/levels/" + Base.gfxSize + "/lvlBack.png", true) {
            @Override
            public void actionStart() {
                World.log("Back Levels Button");
                closeLevelsMenu();
            }
        };
		// Left edge, 10 pixels in, vertically centered by its own height.
		this.backButton.setPosition(10, Base.CAMERA_HEIGHT / 2 - this.backButton.getHeight() / 2);
        backButton.touchActionEnabled = true;
        backButton.setColor(World.player1[0], World.player1[1], World.player1[2]);
        backButton.registerTouchIn(this);
        this.levelsButtons.attachChild(this.backButton);

        this._progressIndicator = new ProgressIndicator(0, 0);
        // Attached to l_back, so it shows and hides with the level backdrop. It uses a smaller top
        // offset on low detail.
        l_back.attachChild(_progressIndicator);
        if (Base.gfxSize == "low") {
			this._progressIndicator.setPosition(5, 2);
        } else {
			this._progressIndicator.setPosition(5, 5);
        }
        // This is safe before the switcher and vote button exist, because only showLevels(true)
        // calls updateMenu. The grid starts hidden.
        this.showLevels(false);
        this._levelPackSwitcher = new LevelpackSwitcher(levelButtonsList, l_back, this);
	this.levelsButtons.attachChild(this._levelPackSwitcher);

	this._voteButton = new VoteButton(0, 0, this);
	this._voteButton.setPosition(Base.CAMERA_WIDTH / 2 - this._voteButton.getWidth() / 2, 20);
	this.levelsButtons.attachChild(this._voteButton);
	// The first refresh, now that the switcher's numberOfPack, the progress indicator and the vote
	// button all exist.
	this.updateMenu();
    }

    /**
     * showMainButtons(true) runs first and sets current_menu to 100. showLevels(false) then hides
     * the grid without touching that value.
     */
    protected void closeLevelsMenu() {
		this.showMainButtons(true);
		this.showLevels(false);
		World.playSound(1001);
    }

    @Override
    protected void onManagedUpdate(final float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);
    }

    /**
     * Called from showLevels(true) and at the end of createLevelsMenu. It dereferences the
     * switcher, progress indicator and vote button, so it cannot run before createLevelsMenu has
     * set them.
     */
    public void updateMenu() {
		// Loops over the children of levels but indexes levelButtonsList. The two must stay the
		// same length and order, which createLevelsMenu() guarantees by adding each button to
		// both.
		for (int i = 0; i < this.levels.getChildCount(); i++) {
			this.levelButtonsList.get(i).updateButton(_levelPackSwitcher.numberOfPack);
        }
		this._progressIndicator.updateStatCounter();
		this._voteButton.updateButton();
    }

    /**
     * Reapplies the player colors after they change: player1 for the level screen, and player2 for
     * the title and the main-screen buttons. The monitor and the settings, credits and help
     * windows recolor themselves. It uses the same pairing of levels and levelButtonsList as
     * updateMenu.
     */
    public void updateColor() {
		for (int i = 0; i < this.levels.getChildCount(); i++) {
            this.levelButtonsList.get(i).setColor(World.player1[0], World.player1[1], World.player1[2]);
        }
		this.tMonitor.updateColor();
		this.windowSettings.updateColors();
		this.levels.setColor(World.player1[0], World.player1[1], World.player1[2]);
		this.windowCredits.updateColors();
		this.bCredits.setColor(World.player2[0], World.player2[1], World.player2[2]);
		this.backButton.setColor(World.player1[0], World.player1[1], World.player1[2]);
		this.bOptions.setColor(World.player2[0], World.player2[1], World.player2[2]);
		this.bHelp.setColor(World.player2[0], World.player2[1], World.player2[2]);
		this.windowHelp.updateColors();
		this.title.setColor(World.player2[0], World.player2[1], World.player2[2]);
    }
}
