/*
 * DatePicker that finds its NumberPicker columns in the constructor and keeps them in pickers so
 * they can be restyled later. setDividerColor replaces each column's divider drawable through
 * reflection, and setPickerMargin gives each column equal side margins. getDate and setDate
 * convert between the picker's state and a dash-separated year-month-day string with zero-padded
 * parts.
 */
package com.dorridex.horoscope.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class CustomDatePicker extends DatePicker {

    /**
     * Raw list filled in child order by the constructor; the styling methods cast each element
     * back to NumberPicker.
     */
    public ArrayList pickers = new ArrayList();

    public CustomDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Assumes spinner mode, where the first child holds a row of NumberPickers; any other
        // layout makes these casts throw ClassCastException.
        LinearLayout spinnerLayout = (LinearLayout) getChildAt(0);
        LinearLayout pickerRow = (LinearLayout) spinnerLayout.getChildAt(0);
        for (int i = 0; i < pickerRow.getChildCount(); i++) {
            NumberPicker picker = (NumberPicker) pickerRow.getChildAt(i);
            // Blocking descendant focus keeps each column's inner edit field from taking focus
            // when tapped.
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            pickers.add(i, picker);
        }
    }

    public String getDate() {
        // getMonth is zero-based, hence +1. For example, month index 0 and day 5 give "01" and
        // "05"; a four-digit year is unchanged by the padding.
        return formatTwoDigits(getYear()) + "-" + formatTwoDigits(getMonth() + 1) + "-" + formatTwoDigits(getDayOfMonth());
    }

    public void setDate(String dateStr) {
        if (!TextUtils.isEmpty(dateStr)) {
            // Needs exactly three dash-separated parts; a non-numeric part makes parseInt throw
            // NumberFormatException. The month is shifted to zero-based, so "03" becomes 2.
            String dates[] = dateStr.split("-");
            if (dates.length == 3) {
                int year = Integer.parseInt(dates[0]);
                int month = Integer.parseInt(dates[1]) - 1;
                int day = Integer.parseInt(dates[2]);
                updateDate(year, month, day);
                return;
            }
        }

        // Fallback for a null or empty string, or a wrong part count: the picker moves to the
        // current date.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), day);
    }


    /**
     * 修改分割线颜色
     */
    public void setDividerColor(int color) {
        // Each column gets its own ColorDrawable. If the private field is absent or inaccessible,
        // the stack trace is printed and that column is left unchanged.
        NumberPicker picker;
        for (int i = 0; i < pickers.size(); i++) {
            picker = (NumberPicker) pickers.get(i);
            try {
                // mSelectionDivider is a private framework field, read by reflection because
                // NumberPicker offers no public setter for it here.
                Field selectionDivider = NumberPicker.class.getDeclaredField("mSelectionDivider");
                selectionDivider.setAccessible(true);
                ColorDrawable colorDrawable = new ColorDrawable(color);
                selectionDivider.set(picker, colorDrawable);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 设置每列NumberPicker之间的间距
     */
    public void setPickerMargin(int margin) {
        for (Object pickerObj : pickers) {
            NumberPicker picker = (NumberPicker) pickerObj;
            // The cast relies on the column's parent being the LinearLayout row found in the
            // constructor.
            LinearLayout.LayoutParams pickerLP = (LinearLayout.LayoutParams) picker.getLayoutParams();
            pickerLP.setMargins(margin, 0, margin, 0);
            // The start and end margins are set as well as left and right, so both margin forms
            // agree.
            pickerLP.setMarginStart(margin);
            pickerLP.setMarginEnd(margin);
            picker.setLayoutParams(pickerLP);
        }
    }

    /**
     * Pads to at least two digits, using the default locale's digits: 7 gives "07", 12 stays "12".
     */
    public final String formatTwoDigits(int number) {
        return String.format(Locale.getDefault(), "%02d", number);
    }


}
