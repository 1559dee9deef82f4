/*
 * Drives level 1-1 through the running game: each test starts from the main menu, taps play and
 * then level 1, and keeps the resulting BattleScene and the engine's camera for its checks.
 * Touches go through GameTest's dispatch as Android motion events, so they pass the engine's
 * screen-to-scene conversion. fingers and pinch build two-pointer events for zooming. The tests
 * cover the opening sign, the stars of a level, dragging and gliding the camera, the pinch zoom
 * limits and star selection.
 */
package com.torrelia.lsflw2demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.torrelia.lsflw2demo.gui.StarSelectGUI;
import com.torrelia.lsflw2demo.screens.BattleScene;
import com.torrelia.lsflw2demo.text.ShipCounter;
import com.torrelia.lsflw2demo.tls.CenteredText;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.engine.camera.ZoomCamera;
import org.junit.Before;
import org.junit.Test;

/** Level 1-1 started from the menu: a 1600x1600 map seen through the 800x480 camera. */
public class BattleTest extends GameTest {

    private ZoomCamera camera;
    private BattleScene battle;

    @Before
    public void startLevel() {
        // Play in the middle of the main menu opens the level grid, where (165, 146) is level 1,
        // open on a fresh save.
        tap(400, 240);
        tap(165, 146);
        battle = (BattleScene) World.main.getEngine().getScene();
        camera = World.main.getEngine().getCamera();
    }

    /**
     * Sends one event with pCount pointers, ids counting up from 0, all on the line y = 240 around
     * x = 400. Pointer 0 sits at 400 - pDistance / 2 and any other pointer at 400 + pDistance / 2,
     * so pDistance 200 puts two fingers at 300 and 500, 200 apart. With pCount 1 the lone pointer
     * takes the left spot.
     */
    private static void fingers(final int pAction, final int pCount, final float pDistance) {
        final MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[pCount];
        final MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pCount];
        for (int i = 0; i < pCount; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = 400 + (i == 0 ? -pDistance : pDistance) / 2;
            coords[i].y = 240;
        }
        // Down time and event time are both the current uptime; the remaining arguments are zero
        // flags and a precision of 1.
        final long now = SystemClock.uptimeMillis();
        dispatch(MotionEvent.obtain(now, now, pAction, pCount, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    private static void pinch(final float pFrom, final float pTo) {
        // Puts pointer index 1 into the action, so the pointer-down and pointer-up events name the
        // second finger, and the engine reads that finger's coordinates through the action index.
        final int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        // Finger one lands first, then finger two at pFrom apart; one move takes both to pTo
        // apart; then they lift in reverse order. A pinch from 200 to 100 therefore halves the
        // distance.
        fingers(MotionEvent.ACTION_DOWN, 1, pFrom);
        fingers(MotionEvent.ACTION_POINTER_DOWN | second, 2, pFrom);
        fingers(MotionEvent.ACTION_MOVE, 2, pTo);
        fingers(MotionEvent.ACTION_POINTER_UP | second, 2, pTo);
        fingers(MotionEvent.ACTION_UP, 1, pTo);
    }

    @Test
    public void getReadySignEndsWithTheFirstTouch() {
        // The status starts at 1004; the first tap anywhere changes it to 1005 and hides the sign.
        assertEquals(1004, BattleScene.playStatus);
        assertTrue(World.main.battleGUI.getReady.isVisible());
        final CenteredText sign = World.main.battleGUI.getReady;
        // setPosition on this text centres it on the point: with x 300 its left edge lands at 300
        // minus half its width, within 1 px.
        sign.setPosition(300, 200);
        assertEquals("centred on the new point", 300 - sign.getWidth() / 2, sign.getX(), 1);
        tap(400, 240);
        assertEquals(1005, BattleScene.playStatus);
        assertFalse(World.main.battleGUI.getReady.isVisible());
    }

    @Test
    public void eachLevelHasItsOwnStarsWithTheirShipCounts() {
        final List<Star> stars = all(battle, Star.class, new ArrayList<Star>());
        final List<ShipCounter> counters = all(battle, ShipCounter.class, new ArrayList<ShipCounter>());
        // At least five stars, and exactly one ShipCounter per star.
        assertTrue(stars.size() >= 5);
        assertEquals(stars.size(), counters.size());
        assertTrue(counters.get(0).charList.get(1).getCurrentTileIndex() < 10);

        // Status 0 opens level 2. Back returns to the grid, and (259, 146), 94 px right of level
        // 1, starts level 2, whose first star is expected at a different x from level 1's.
        save().edit().putInt("1-2", 0).commit();
        World.main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        tap(259, 146);
        final Star other = all(World.main.getEngine().getScene(), Star.class, new ArrayList<Star>()).get(0);
        assertNotEquals(stars.get(0).getX(), other.getX(), 0);
    }

    @Test
    public void dragMovesTheCameraAgainstTheFingerThenItGlidesToTheMapsEdge() {
        // Five seconds of play come first. The drag then moves the finger 100 px left in two steps
        // whose events are 20 ms apart, because frames advances the clock that touch reads.
        frames(5);
        touch(MotionEvent.ACTION_DOWN, 600, 300);
        frames(0.02f);
        touch(MotionEvent.ACTION_MOVE, 550, 300);
        frames(0.02f);
        touch(MotionEvent.ACTION_MOVE, 500, 300);
        // The camera started centred at (400, 240) and moves the same 100 px the other way, to
        // 500; y stays put because the finger stayed at 300.
        assertEquals(500, camera.getCenterX(), 0.01);
        assertEquals(240, camera.getCenterY(), 0.01);
        touch(MotionEvent.ACTION_UP, 500, 300);

        // A further second of frames while paused leaves the camera at 500, so the glide does not
        // advance during the pause.
        controller.pause();
        frames(1);
        assertTrue(World.main.paused);
        assertEquals(500, camera.getCenterX(), 0.01);
        controller.resume();
        frames(0.2f);
        // After 0.2 s of resumed frames the camera has glided past 600, and the parallax layer
        // sits at half the camera's x minus 400: a centre of 700 would put it at -50.
        assertTrue(camera.getCenterX() > 600);
        assertEquals(camera.getCenterX() / 2 - 400, battle.parallax.getX(), 0.01);
        // Eight more seconds end the glide at 1200, the map's right edge 1600 less half the 800 px
        // view.
        frames(8);
        assertEquals("kept within the map", 1600 - 400, camera.getCenterX(), 0.01);
    }

    @Test
    public void pinchZoomsWithinTheScrollersLimits() {
        // Halving the finger distance, 200 to 100, takes the zoom from 1 to 0.5.
        pinch(200, 100);
        assertEquals(0.5f, camera.getZoomFactor(), 0.001);
        pinch(200, 20);
        assertEquals("below the smallest zoom, 480 / 1600 * 1.1, nothing changes", 0.5f, camera.getZoomFactor(), 0.001);
        // A tenfold spread from 0.5 ends at 1.1, the top limit, whereas the too-small pinch above
        // left the zoom where it was.
        pinch(100, 1000);
        assertEquals(1.1f, camera.getZoomFactor(), 0.001);
    }

    @Test
    public void touchingAStarSelectsItAndATapOnTheMapUnselectsIt() {
        final Star star = all(battle, Star.class, new ArrayList<Star>()).get(0);
        final StarSelectGUI mark = all(battle, StarSelectGUI.class, new ArrayList<StarSelectGUI>()).get(0);
        // With the camera centred on the star at zoom 1, screen = scene - camera min. So x and y
        // give the screen point 24 px right of and below the star's position, which the test
        // expects to fall inside the star.
        camera.setCenter(star.getX(), star.getY());
        final float x = star.getX() + 24 - camera.getMinX();
        final float y = star.getY() + 24 - camera.getMinY();
        touch(MotionEvent.ACTION_DOWN, x, y);
        assertTrue(Star.starTouched);
        assertSame(star, World.selectedStar);
        assertTrue(mark.isVisible());
        // Lifting clears Star.starTouched, sets the star's touchUpMade and leaves the mark shown
        // at alpha 0.5.
        touch(MotionEvent.ACTION_UP, x, y);
        assertFalse(Star.starTouched);
        assertTrue(star.touchUpMade);
        assertEquals(0.5f, mark.getAlpha(), 0);

        // A tap 200 px right of the star, where the test expects bare map, clears the selection
        // and hides the mark.
        tap(x + 200, y);
        assertNull(World.selectedStar);
        assertFalse(mark.isVisible());
    }
}
