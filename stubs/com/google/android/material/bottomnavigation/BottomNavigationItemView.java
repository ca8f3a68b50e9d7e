// Stand-in for Material's BottomNavigationItemView: one menu item's icon above its title. While
// selected it also reports state_checked, so icon and colour selectors may use either state.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BottomNavigationItemView extends LinearLayout {
    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    final ImageView icon;
    final TextView title;

    BottomNavigationItemView(Context context, MenuItem item) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        icon = new ImageView(context);
        icon.setDuplicateParentStateEnabled(true);
        icon.setImageDrawable(item.getIcon());
        addView(icon);
        title = new TextView(context);
        title.setDuplicateParentStateEnabled(true);
        title.setText(item.getTitle());
        addView(title);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (isSelected()) {
            mergeDrawableStates(state, CHECKED_STATE_SET);
        }
        return state;
    }
}
