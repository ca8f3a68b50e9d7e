package app.tarot.view;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * One card of the drawing fan: a card strip like TarotCardView's, whose card back takes the
 * touches. The card is focusable, which marks it as still available to draw.
 */
public final class TarotFlipCardView extends FrameLayout {
    public final FrameLayout layer2;
    public final ImageView card;

    public TarotFlipCardView(Context context) {
        super(context);
        layer2 = TarotCardView.addLayer(this);
        card = (ImageView) layer2.getChildAt(0);
        card.setFocusable(true);
    }

    public ImageView getCard() {
        return card;
    }

    public FrameLayout getLayer2() {
        return layer2;
    }
}
