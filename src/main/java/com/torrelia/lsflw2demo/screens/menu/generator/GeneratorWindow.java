package com.torrelia.lsflw2demo.screens.menu.generator;

import com.torrelia.lsflw2demo.World;
import com.torrelia.lsflw2demo.screens.BattleScene;
import com.torrelia.lsflw2demo.screens.MainMenu;
import com.torrelia.lsflw2demo.screens.menu.MenuWindow;

import java.util.Random;

/** The full build's custom game: a battle on a map generated from a new seed (pack 0). */
public class GeneratorWindow extends MenuWindow {

    public GeneratorWindow(final MainMenu pMenu) {
        super(pMenu, "CUSTOM GAME\n\nA battle on a newly generated map.");
        this.addButton("start", true, new Runnable() {
            @Override
            public void run() {
                World.main.getEngine().setScene(new BattleScene(0, new Random().nextInt(100000)));
            }
        });
    }

    @Override
    protected void close() {
        this.menu.hideGeneratorWindow();
    }
}
