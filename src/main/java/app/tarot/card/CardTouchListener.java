package app.tarot.card;

import android.view.MotionEvent;
import android.view.View;

import com.dorridex.horoscope.ui.tarot.TarotGameActivity;

/**
 * Hands a touch on a fan card to the game screen, which starts dragging a drawn card.
 */
public final class CardTouchListener implements View.OnTouchListener {
    public final TarotGameActivity activity;

    public CardTouchListener(TarotGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return TarotGameActivity.handleCardTouch(activity, view, event);
    }
}
