// Stand-in for Material's BottomNavigationMenuView: the row of item views in a
// BottomNavigationView, each taking an equal share of the width.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.widget.LinearLayout;

public class BottomNavigationMenuView extends LinearLayout {

    public BottomNavigationMenuView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }
}
