/*
 * Fans one scene touch listener out to many. Each event goes to the registered listeners in the
 * order they were added.
 */
package com.torrelia.lsflw2demo.tls;

import java.util.ArrayList;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;

public class TouchDistributor implements Scene.IOnSceneTouchListener {
    private ArrayList<Scene.IOnSceneTouchListener> touchListeners  = new ArrayList<Scene.IOnSceneTouchListener> ();

    public TouchDistributor(){
    }
    public void addTouchListener(Scene.IOnSceneTouchListener pTouchListener){
        touchListeners.add(pTouchListener);
    }
    public void removeTouchListener(Scene.IOnSceneTouchListener pTouchListener){
        touchListeners.remove(pTouchListener);
    }
    @Override
    public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
        for(int i=0;i<touchListeners.size();i++){
            // A listener returning false stops the loop, so later listeners miss that event; the
            // distributor itself still returns true.
            if (touchListeners.get(i).onSceneTouchEvent(pScene, pSceneTouchEvent) == false)
                break;
        }
        return true;
    }
}
