/*
 * Refills the window's text from Save.countLevels each time it is shown, and leaves closing to the
 * menu.
 */
package com.torrelia.lsflw2demo.screens.menu;

import com.torrelia.lsflw2demo.Save;
import com.torrelia.lsflw2demo.screens.MainMenu;

/** Levels won and open in each pack, counted from the saved progress each time it opens. */
public class Statistics extends MenuWindow {

    public Statistics(final MainMenu pMenu) {
        super(pMenu, "");
    }

    @Override
    public void setEnabled(final boolean pValue) {
        super.setEnabled(pValue);
        if (pValue) {
            final StringBuilder text = new StringBuilder("STATISTICS\n");
            for (int pack = 1; pack <= 3; pack++) {
                // "Open" counts status 0 and above, so won levels count as open too. 3 won plus 1
                // more open gives "3 won, 4 open of 18".
                text.append("\npack ").append(pack).append(": ").append(Save.countLevels(pack, 1)).append(" won, ")
                        .append(Save.countLevels(pack, 0)).append(" open of 18");
            }
            this.text.setText(text.toString());
        }
    }

    @Override
    protected void close() {
        // Does not hide itself; MainMenu.hideStatistics does the closing.
        this.menu.hideStatistics();
    }
}
