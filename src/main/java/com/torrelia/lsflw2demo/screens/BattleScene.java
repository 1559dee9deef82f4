/*
 * Builds a battle in layers: a background scaled to the map size, then a map entity holding the
 * selection ring and the stars. A TouchDistributor splits touches between a speed tracker and
 * MapScroller. The layout comes from a Random seeded by pack and level, so a given level always
 * gets the same map. The scroller is both a touch listener and an update handler.
 */
package com.torrelia.lsflw2demo.screens;

import android.view.MotionEvent;

import com.torrelia.lsflw2demo.Star;
import com.torrelia.lsflw2demo.World;
import com.torrelia.lsflw2demo.gui.BattleGUI;
import com.torrelia.lsflw2demo.gui.StarSelectGUI;
import com.torrelia.lsflw2demo.tls.GSprite;
import com.torrelia.lsflw2demo.tls.MapScroller;
import com.torrelia.lsflw2demo.tls.TouchDistributor;

import java.util.Random;

import org.anddev.andengine.engine.camera.ZoomCamera;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;

/**
 * The battle map of a level: a background layer, the stars laid out from the pack and level, and
 * the map scrolled and zoomed by MapScroller. It starts in the get-ready phase (1004).
 */
public class BattleScene extends Scene {

    /**
     * 1004 while the get-ready sign shows, and 1005 once BattleGUI's sign starts play.
     */
    public static int playStatus;
    public final GSprite parallax;

    public BattleScene(final int pPack, final int pLevel) {
        World.log("Starting level " + pPack + "-" + pLevel);
        // Both values are static, so the selection left from an earlier battle has to be cleared.
        World.selectedStar = null;
        Star.starTouched = false;
        final BitmapTextureAtlas texture = new BitmapTextureAtlas(1024, 512, TextureOptions.BILINEAR);
        World.main.getEngine().getTextureManager().loadTexture(texture);
        this.parallax = new GSprite(0, 0, BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, World.main, "gfx/menu/background.png", 0, 0));
        // Stretches the background to the 1600×1600 map. A 1024-wide image gets an x scale of 1600
        // / 1024 = 1.5625.
        this.parallax.setScaleX(World.size2[0] / this.parallax.getWidth());
        this.parallax.setScaleY(World.size2[1] / this.parallax.getHeight());
        this.attachChild(this.parallax);

        final Entity map = new Entity();
        this.attachChild(map);
        map.attachChild(new StarSelectGUI());
        // Level 1-3 seeds 1003. That gives 5 to 10 stars, at x and y from 100 to 1499, with 1 to
        // 99 ships each.
        final Random random = new Random(pPack * 1000 + pLevel);
        final int stars = 5 + random.nextInt(6);
        for (int i = 0; i < stars; i++) {
            final Star star = new Star(100 + random.nextInt((int) World.size2[0] - 200), 100 + random.nextInt((int) World.size2[1] - 200), 1 + random.nextInt(99));
            map.attachChild(star);
            // Only the star sprites are touch areas.
            this.registerTouchArea(star.sprite);
        }

        final ZoomCamera camera = World.main.getEngine().getCamera();
        final MapScroller scroller = new MapScroller(camera, World.size2[0], World.size2[1], map);
        scroller.setBounds(World.size2[0], World.size2[1]);
        scroller.setCanScroll(true);
        final TouchDistributor distributor = new TouchDistributor();
        // The drag's last speed, handed to the scroller on release so that the map glides on.
        // It comes before the scroller, which clears Star.starTouched on release.
        distributor.addTouchListener(new IOnSceneTouchListener() {
            private float lastX, lastY, speedX, speedY;
            private long lastTime;

            @Override
            public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pTouchEvent) {
                final MotionEvent event = pTouchEvent.getMotionEvent();
                // Time since the last event, converted to seconds. On a move the speed is in
                // pixels per second: 30 px in 20 ms gives 1500.
                final float seconds = (event.getEventTime() - lastTime) / 1000f;
                if (pTouchEvent.isActionDown()) {
                    speedX = 0;
                    speedY = 0;
                } else if (pTouchEvent.isActionMove() && seconds > 0) {
                    speedX = (event.getRawX() - lastX) / seconds;
                    speedY = (event.getRawY() - lastY) / seconds;
                } else if (pTouchEvent.isActionUp() && !Star.starTouched) {
                    scroller.setSpeedX(speedX);
                    scroller.setSpeedY(speedY);
                }
                // Stored for every event, the down included, so the first move measures from the
                // touch point.
                lastX = event.getRawX();
                lastY = event.getRawY();
                lastTime = event.getEventTime();
                return true;
            }
        });
        distributor.addTouchListener(scroller);
        this.setOnSceneTouchListener(distributor);
        this.registerUpdateHandler(scroller);

        // The sign is centred on the camera centre as it stands when the scene is built.
        World.main.battleGUI = new BattleGUI(camera.getCenterX(), camera.getCenterY());
        this.attachChild(World.main.battleGUI);
        playStatus = 1004;
    }
}
