package com.torrelia.lsflw2demo.screens;

import org.anddev.andengine.ui.activity.BaseGameActivity;

/** Holds the screen size, taken from the display at start. */
public abstract class BaseScreen extends BaseGameActivity {
    public static int CAMERA_WIDTH;
    public static int CAMERA_HEIGHT;
}
