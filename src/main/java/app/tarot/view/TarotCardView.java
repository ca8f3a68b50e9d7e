package app.tarot.view;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dorridex.faceart.R;

import app.util.AppUtils;

/**
 * One card of the shuffle animation. Each of its two layers is a 90 dp wide strip, centred
 * horizontally, holding the card back at its top, so rotating a layer swings the card around the
 * strip's centre. The screen sizes the layers and animates them.
 */
public final class TarotCardView extends FrameLayout {
    public final FrameLayout layer1;
    public final FrameLayout layer2;

    public TarotCardView(Context context) {
        super(context);
        layer1 = addLayer(this);
        layer2 = addLayer(this);
    }

    public FrameLayout getLayer1() {
        return layer1;
    }

    public FrameLayout getLayer2() {
        return layer2;
    }

    /**
     * Adds a card strip to parent and returns it.
     */
    public static FrameLayout addLayer(FrameLayout parent) {
        Context context = parent.getContext();
        FrameLayout layer = new FrameLayout(context);
        ImageView card = new ImageView(context);
        card.setImageResource(R.drawable.icon_tarot_background_small);
        card.setScaleType(ImageView.ScaleType.FIT_XY);
        layer.addView(card, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(150), Gravity.TOP));
        parent.addView(layer, new FrameLayout.LayoutParams(AppUtils.dpToPx(90), ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER_HORIZONTAL));
        return layer;
    }
}
