/*
 * Advances a FaceView by one drawing stage per run and schedules a redraw until the step reaches
 * 10. Then it cancels itself and, on the view's main-looper handler, counts one finished draw on
 * the listener activity, starting it once every expected draw has finished.
 */
package com.evvemex.analyse.view;

import android.os.Handler;

import com.dorridex.horoscope.ui.face.FaceDetectActivity;

import java.util.TimerTask;

public final class StepTimerTask extends TimerTask {

	public final FaceView view;

	public StepTimerTask(FaceView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		// Checked before incrementing, so stage 10 was drawn after the previous run, and this run
		// only cancels and notifies.
		if (view.getMStep() >= 10) {
			cancel();
			Handler handler = view.getMHandler();
			if (handler != null) {
				handler.post(new Runnable() {
					@Override
					public final void run() {
						FaceView.OnDrawFinishListener listener = view.getMOnDrawFinishListener();
						if (listener != null) {
							FaceDetectActivity activity = (FaceDetectActivity) listener;
							// The listener must be a FaceDetectActivity. startWhenReady runs only
							// when this increment brings finishedDraws to exactly drawsToFinish.
							if (++activity.finishedDraws == activity.drawsToFinish) {
								activity.startWhenReady(null);
							}
						}
					}
				});
			}
		} else {
			view.setMStep(view.getMStep() + 1);
			view.postInvalidate();
		}
	}
}
