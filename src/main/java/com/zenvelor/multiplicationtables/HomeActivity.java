/*
 * The home menu: five buttons, each wired to a MenuClickListener that learns which entry was
 * tapped from its action number.
 */
package com.zenvelor.multiplicationtables;

import android.os.Bundle;

import app.ui.MenuClickListener;
import e.i_2;

public class HomeActivity extends i_2 {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // The position in this list is the MenuClickListener action.
        int[] buttons = {R.id.menuTables, R.id.menuQuiz, R.id.menuRate, R.id.menuShare, R.id.menuPrivacy};
        // Actions run from 0 for menuTables to 4 for menuPrivacy.
        for (int action = 0; action < buttons.length; action++) {
            findViewById(buttons[action]).setOnClickListener(new MenuClickListener(this, action));
        }
    }
}
