package listeners;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import app.animals.FaceIndexTable;

import com.dorridex.faceart.R;
import com.dorridex.horoscope.ui.faceart.FaceAnimalActivity;

/**
 * Messages of the animal screen. 0: a load has finished, so the result may be shared once an
 * animal is loaded. 1: hide the toolbox and bring back the animal list.
 */
public final class MessageCallback implements Handler.Callback {
    public final FaceAnimalActivity activity;

    public MessageCallback(FaceAnimalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        if (msg.what == 0) {
            activity.canShare = activity.animalMorphInfo != null;
        } else if (msg.what == 1) {
            LinearLayout toolbox = activity.findViewById(R.id.linear_toolbox);
            if (toolbox.getVisibility() == View.VISIBLE) {
                FaceIndexTable.toggleAnimated(toolbox, activity.getApplicationContext(), R.anim.anim_up_in, R.anim.anim_up_out);
                FaceIndexTable.toggleAnimated((LinearLayout) activity.findViewById(R.id.linear_list_animal), activity.getApplicationContext(), R.anim.anim_down_in, R.anim.anim_down_out);
            }
        }
        return true;
    }
}
