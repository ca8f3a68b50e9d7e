/*
 * Passes only non-null detection results that contain at least one face. On the first failing
 * result, while finished is still false, it sets finished and stops animations. A result with no
 * faces then shows the upload-a-face tip, while a null result finishes the activity.
 */
package face.detect;

import io.reactivex.functions.Predicate;

import check.ObjectChecks;

import com.dorridex.faceart.R;
import com.dorridex.horoscope.ui.face.FaceDetectActivity;
import com.sollavex.face_plus.bean.FaceplusDetectResult;

public final class FaceDetectResultFilter implements Predicate {
  public final FaceDetectState state;

  public FaceDetectResultFilter(FaceDetectState state) {
    this.state = state;
  }

  @Override
  public boolean test(Object o) throws Exception {
    FaceplusDetectResult r = (FaceplusDetectResult) o;
    boolean success = ObjectChecks.isNotNull(r) && !r.getFaces().isEmpty();
    if (!success && !state.finished) {
      state.finished = true;
      if (ObjectChecks.isNotNull(r)) {
        ((FaceDetectActivity) state.activity).stopAnimations();
        ((FaceDetectActivity) state.activity).showErrorDialog(((FaceDetectActivity) state.activity).getString(R.string.tip_upload_human_face));
      } else {
        ((FaceDetectActivity) state.activity).stopAnimations();
        ((FaceDetectActivity) state.activity).finish();
      }
    }
    // Failures still return false after finished is set, so they are dropped without further UI
    // work.
    return success;
  }
}
