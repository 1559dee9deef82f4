package com.torrelia.lsflw2demo.gui;

import com.torrelia.lsflw2demo.World;
import com.torrelia.lsflw2demo.screens.BattleScene;
import com.torrelia.lsflw2demo.tls.CenteredText;

import org.anddev.andengine.entity.Entity;

/** The battle's signs. It starts with the get-ready sign in the middle of the first view. */
public class BattleGUI extends Entity {

    public final GetReady getReady;

    public BattleGUI(final float pCenterX, final float pCenterY) {
        this.getReady = new GetReady(pCenterX, pCenterY);
        this.attachChild(this.getReady);
    }

    public static class GetReady extends CenteredText {

        GetReady(final float pCenterX, final float pCenterY) {
            super(pCenterX, pCenterY, World.main.font_ocra_10, "Get ready! Touch to start", 30, 0);
        }

        /** Takes the sign away and starts play (1005). */
        public void doReadyAction() {
            this.setVisible(false);
            BattleScene.playStatus = 1005;
        }
    }
}
