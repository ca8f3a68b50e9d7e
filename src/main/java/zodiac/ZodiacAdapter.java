/*
 * Builds every cell in code rather than from a layout. onCreateViewHolder makes a vertical
 * LinearLayout holding an icon and two texts and hands their references to SignHolder, and
 * onBindViewHolder fills them from signs at the given position. The list is kept as passed in, so
 * getItemCount follows its size, and changes to it need RecyclerView's notify calls to be redrawn.
 * Taps go through the listener field, which is read when the tap happens.
 */
package zodiac;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.util.ZodiacUtil;
import app.util.AppUtils;

/**
 * Grid of signs: each cell shows the icon, the localized name and the date range. A tap reports
 * the cell's position to listener.
 */
public final class ZodiacAdapter extends RecyclerView.Adapter<ZodiacAdapter.SignHolder> {
    public final List<ZodiacSign> signs;
    /**
     * May stay null, and taps are then ignored; it can be set or replaced after cells are bound.
     */
    public OnSignSelectListener listener;

    public interface OnSignSelectListener {
        void onSignSelected(int position);
    }

    public ZodiacAdapter(List<ZodiacSign> signs) {
        this.signs = signs;
    }

    @NonNull
    @Override
    public SignHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        cell.setPadding(0, AppUtils.dpToPx(8), 0, AppUtils.dpToPx(8));
        cell.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView icon = new ImageView(context);
        // The icon gets a fixed 48 by 48 dp box, whatever the size of the drawable.
        cell.addView(icon, new LinearLayout.LayoutParams(AppUtils.dpToPx(48), AppUtils.dpToPx(48)));
        TextView name = new TextView(context);
        name.setTextColor(Color.WHITE);
        name.setTextSize(14);
        name.setGravity(Gravity.CENTER);
        cell.addView(name);
        TextView range = new TextView(context);
        // Alpha B3 is 179 of 255, about 70 percent, so the range shows dimmer than the white name.
        range.setTextColor(Color.parseColor("#B3FFFFFF"));
        range.setTextSize(11);
        range.setGravity(Gravity.CENTER);
        cell.addView(range);
        return new SignHolder(cell, icon, name, range);
    }

    @Override
    public void onBindViewHolder(@NonNull SignHolder holder, final int position) {
        ZodiacSign sign = signs.get(position);
        holder.icon.setImageResource(sign.iconRes);
        holder.name.setText(ZodiacUtil.getLocalizedName(sign.name));
        holder.range.setText(sign.dateRange);
        // Each bind replaces the click listener, so a tap reports the position from this holder's
        // latest bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSignSelected(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return signs.size();
    }

    public static final class SignHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;
        public final TextView range;

        public SignHolder(View itemView, ImageView icon, TextView name, TextView range) {
            super(itemView);
            this.icon = icon;
            this.name = name;
            this.range = range;
        }
    }
}
