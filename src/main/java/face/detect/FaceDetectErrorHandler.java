/*
 * Handles a failed face detection once, using the finished flag in FaceDetectState so a later
 * error or result does nothing. After stopping animations, an error whose message contains
 * "returned null" shows the network error dialog. Any other error, including one with a null
 * message, shows the upload-a-face tip.
 */
package face.detect;

import io.reactivex.functions.Consumer;

import com.dorridex.faceart.R;
import com.dorridex.horoscope.ui.face.FaceDetectActivity;

public final class FaceDetectErrorHandler implements Consumer {
  public final FaceDetectState state;

  public FaceDetectErrorHandler(FaceDetectState state) {
    this.state = state;
  }

  @Override
  public void accept(Object o) throws Exception {
    Throwable e = (Throwable) o;
    if (state.finished) {
      return;
    }
    state.finished = true;
    String msg = e.getMessage();
    if (msg != null && msg.contains("returned null")) {
      ((FaceDetectActivity) state.activity).stopAnimations();
      ((FaceDetectActivity) state.activity).showErrorDialog(((FaceDetectActivity) state.activity).getString(R.string.net_error));
    } else {
      ((FaceDetectActivity) state.activity).stopAnimations();
      ((FaceDetectActivity) state.activity).showErrorDialog(((FaceDetectActivity) state.activity).getString(R.string.tip_upload_human_face));
    }
  }
}
