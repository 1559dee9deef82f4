/*
 * Base class for the game's Robolectric tests. Before each test it builds and resumes the Base
 * activity and runs 0.5 s of the main looper, so the game is up on its main menu. Subclasses then
 * drive the game only through touch events, key events and the save preferences, advance time with
 * frames, and read the scene tree with all and texts. World.main is read statically to reach the
 * engine, the scene and the game view.
 */
package com.torrelia.lsflw2demo;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.torrelia.lsflw2demo.screens.Base;
import com.torrelia.lsflw2demo.screens.MainMenu;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.text.Text;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Starts the game as Android does and touches its screen (800x480, so scene and screen agree in the menu). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public abstract class GameTest {

    protected ActivityController<Base> controller;

    @Before
    public void startGame() {
        // setup runs create, start and resume; the half second after it lets queued start-up work
        // run before the test begins.
        controller = Robolectric.buildActivity(Base.class).setup();
        frames(0.5f);
    }

    protected void restart() {
        // The old activity is taken down fully before a new one is built, so the new one starts
        // from whatever is in the save preferences, as the settings and full-version tests
        // require.
        controller.pause().stop().destroy();
        startGame();
    }

    protected static SharedPreferences save() {
        // The preferences file named save, where tests write level results such as "1-2" and flags
        // such as full.
        return RuntimeEnvironment.getApplication().getSharedPreferences("save", Context.MODE_PRIVATE);
    }

    protected static void frames(final float pSeconds) {
        // Moves the main looper's clock forward and runs whatever falls due: 0.1f gives 100 ms,
        // and the cast drops any fraction of a millisecond.
        ShadowLooper.idleMainLooper((long) (pSeconds * 1000), TimeUnit.MILLISECONDS);
    }

    protected static void touch(final int pAction, final float pX, final float pY) {
        // A one-pointer event at (pX, pY) whose down time and event time are the current uptime.
        final long now = SystemClock.uptimeMillis();
        dispatch(MotionEvent.obtain(now, now, pAction, pX, pY, 0));
    }

    /**
     * The event goes to the first view the activity placed in its content, not to the activity
     * itself.
     */
    protected static void dispatch(final MotionEvent pEvent) {
        ((ViewGroup) World.main.findViewById(android.R.id.content)).getChildAt(0).dispatchTouchEvent(pEvent);
    }

    /**
     * Down and up at one point, then 100 ms of frames so the scene can react before the caller
     * checks it.
     */
    protected static void tap(final float pX, final float pY) {
        touch(MotionEvent.ACTION_DOWN, pX, pY);
        touch(MotionEvent.ACTION_UP, pX, pY);
        frames(0.1f);
    }

    protected static MainMenu menu() {
        return (MainMenu) World.main.getEngine().getScene();
    }

    protected static String nextUrl() {
        // Robolectric removes the intent it returns, so each started activity is seen once, and a
        // second call gives null unless something else was started.
        return Shadows.shadowOf(World.main).getNextStartedActivity().getDataString();
    }

    /** The entities of that class in the tree, shown or hidden. */
    protected static <T> List<T> all(final Entity pRoot, final Class<T> pClass, final List<T> pFound) {
        // Visits depth first, root before children, so results follow the tree's child order.
        // pFound is filled and returned, so callers pass a fresh list.
        if (pClass.isInstance(pRoot)) {
            pFound.add(pClass.cast(pRoot));
        }
        for (int i = 0; i < pRoot.getChildCount(); i++) {
            all(pRoot.getChild(i), pClass, pFound);
        }
        return pFound;
    }

    /** Every text under the entity, shown or hidden, one per line. */
    protected static String texts(final Entity pEntity) {
        final StringBuilder texts = new StringBuilder();
        // For level button 1 this yields 1\nopen\n.
        for (final Text text : all(pEntity, Text.class, new ArrayList<Text>())) {
            texts.append(text.getText()).append('\n');
        }
        return texts.toString();
    }
}
