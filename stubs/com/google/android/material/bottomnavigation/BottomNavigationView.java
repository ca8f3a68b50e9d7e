// Stand-in for Material's BottomNavigationView: builds its items from the menu resource named by
// the layout attribute app:menu, their labels coloured by app:itemTextColor. Child 0 is a
// BottomNavigationMenuView holding one BottomNavigationItemView (icon above title) per menu item.
// A tap or setSelectedItemId asks the listener, and the item becomes the selected one unless the
// listener returns false.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

public class BottomNavigationView extends FrameLayout {
    private static final String APP_NAMESPACE = "http://schemas.android.com/apk/res-auto";

    private final Menu menu;
    private final BottomNavigationMenuView menuView;
    private OnNavigationItemSelectedListener listener;

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        menu = new PopupMenu(context, this).getMenu();
        int menuRes = attrs == null ? 0 : attrs.getAttributeResourceValue(APP_NAMESPACE, "menu", 0);
        if (menuRes != 0) {
            new MenuInflater(context).inflate(menuRes, menu);
        }
        menuView = new BottomNavigationMenuView(context);
        addView(menuView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            BottomNavigationItemView itemView = new BottomNavigationItemView(context, item);
            itemView.setId(item.getItemId());
            itemView.setOnClickListener(v -> select(item));
            menuView.addView(itemView, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        if (menu.size() > 0) {
            menuView.getChildAt(0).setSelected(true);
        }
        int textColor = attrs == null ? 0 : attrs.getAttributeResourceValue(APP_NAMESPACE, "itemTextColor", 0);
        if (textColor != 0) {
            setItemTextColor(context.getColorStateList(textColor));
        }
    }

    public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setSelectedItemId(int itemId) {
        MenuItem item = menu.findItem(itemId);
        if (item != null) {
            select(item);
        }
    }

    public void setItemIconTintList(ColorStateList tint) {
        for (int i = 0; i < menuView.getChildCount(); i++) {
            ((BottomNavigationItemView) menuView.getChildAt(i)).icon.setImageTintList(tint);
        }
    }

    public void setItemTextColor(ColorStateList textColor) {
        for (int i = 0; i < menuView.getChildCount(); i++) {
            ((BottomNavigationItemView) menuView.getChildAt(i)).title.setTextColor(textColor);
        }
    }

    private void select(MenuItem item) {
        if (listener != null && !listener.onNavigationItemSelected(item)) {
            return;
        }
        for (int i = 0; i < menu.size(); i++) {
            menuView.getChildAt(i).setSelected(menu.getItem(i) == item);
        }
    }

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }
}
