package com.torrelia.lsflw2demo.screens.menu;

import com.torrelia.lsflw2demo.Save;
import com.torrelia.lsflw2demo.World;
import com.torrelia.lsflw2demo.screens.Base;
import com.torrelia.lsflw2demo.screens.BattleScene;
import com.torrelia.lsflw2demo.screens.MainMenu;
import com.torrelia.lsflw2demo.tls.CenteredText;
import com.torrelia.lsflw2demo.tls.gButton;

/**
 * A level of the grid: its number and the state of that level in the pack shown. A locked level
 * takes no touch and is dimmed; an open or won one starts its battle.
 */
public class LevelButton extends gButton {

    private final int level;
    private int pack;
    private MainMenu menu;
    private final CenteredText state;

    public LevelButton(final float pX, final float pY, final boolean pOpen, final int pLevel, final int pPack) {
        super(pX, pY, "gfx/menu/levels/" + Base.gfxSize + "/lvlButton.png", true);
        this.level = pLevel;
        this.pack = pPack;
        this.touchActionEnabled = pOpen;
        this.sprite.attachChild(new CenteredText(this.sprite.getWidth() / 2, this.sprite.getHeight() / 3, World.main.font_ocra_10, String.valueOf(pLevel), 2, 0));
        this.state = new CenteredText(this.sprite.getWidth() / 2, this.sprite.getHeight() * 2 / 3, World.main.font_ocra_10, "", 6, 0);
        this.sprite.attachChild(this.state);
    }

    /** The menu whose grid holds this button. */
    public void loadMenu(final MainMenu pMenu) {
        this.menu = pMenu;
    }

    public void updateButton(final int pPack) {
        this.pack = pPack;
        final int status = Save.getLevelStatus(this.pack + "-" + this.level);
        this.touchActionEnabled = status != -1;
        this.state.setText(status == -1 ? "locked" : status == 0 ? "open" : "won");
        this.setAlpha(status == -1 ? 0.4f : 1);
    }

    @Override
    public void actionStart() {
        World.log("Level " + this.pack + "-" + this.level);
        World.playSound(1001);
        World.main.getEngine().setScene(new BattleScene(this.pack, this.level));
    }
}
