/*
 * Turns the first detection result into UI work and sets the shared finished flag, so later
 * results and errors are ignored. With more than one face, it stops animations and either restarts
 * drawing or shows a multiple-face error. Otherwise it copies the first face's gender, age, beauty
 * score and selected landmark points into a FaceDetectResult, hands that to the activity's
 * FaceView and starts the view's step timer.
 */
package face.detect;

import io.reactivex.functions.Consumer;

import com.google.gson.Gson;

import com.evvemex.analyse.bean.FaceDetectResult;
import com.evvemex.analyse.http.bean.Point;
import com.evvemex.analyse.view.FaceView;
import com.evvemex.analyse.view.StepTimerTask;
import com.dorridex.faceart.R;
import com.dorridex.horoscope.ui.face.FaceDetectActivity;
import com.sollavex.face_plus.bean.Face;
import com.sollavex.face_plus.bean.FaceplusDetectResult;
import com.sollavex.face_plus.bean.Landmark;

import contract.FaceDetectView;

import java.util.Arrays;

import log.LogUtils;

public final class FaceDetectSuccessHandler implements Consumer {
  public final FaceDetectState state;

  public FaceDetectSuccessHandler(FaceDetectState state) {
    this.state = state;
  }

  @Override
  public void accept(Object o) throws Exception {
    FaceplusDetectResult r = (FaceplusDetectResult) o;
    if (state.finished) {
      return;
    }
    state.finished = true;
    // Logs the whole result, serialized as JSON by Gson.
    LogUtils.log("face++人脸识别结果：" + new Gson().toJson(r));
    FaceDetectView activity = state.activity;
    if (r.getFaces().size() > 1) {
      ((FaceDetectActivity) activity).stopAnimations();
      // When faceType is 3, both draw counters are set to 1 and startWhenReady is called with null
      // instead of showing the dialog.
      if (((FaceDetectActivity) activity).faceType == 3) {
        ((FaceDetectActivity) activity).drawsToFinish = ((FaceDetectActivity) activity).finishedDraws = 1;
        ((FaceDetectActivity) activity).startWhenReady(null);
      } else {
        ((FaceDetectActivity) activity).showErrorDialog(
            ((FaceDetectActivity) activity).getString(R.string.tip_detect_multiple_human_face));
      }
    } else {
      // Only the last constructor argument, the raw result, is filled in; the setters below supply
      // the rest.
      FaceDetectResult face = new FaceDetectResult(null, 0, 0.0, 0, null, 0, null, null, null, null, null, r);
      // get(0) needs a non-empty list; FaceDetectResultFilter.test returns false for null results
      // and empty face lists.
      Face faceplusFace = r.getFaces().get(0);
      face.setGender(faceplusFace.getAttributes().getGender().getValue());
      face.setAge(faceplusFace.getAttributes().getAge().getValue());
      // Only the exact string "Male" selects the male score; any other gender value, null
      // included, takes the female score.
      face.setBeauty("Male".equals(face.getGender()) ?
          faceplusFace.getAttributes().getBeauty().getMale_score() :
          faceplusFace.getAttributes().getBeauty().getFemale_score());

      Landmark m = faceplusFace.getLandmark();
      face.setEyebrow(Arrays.asList(new Point(m.getLeft_eyebrow_left_corner().getX(), m.getLeft_eyebrow_left_corner().getY()),
          new Point(m.getRight_eyebrow_right_corner().getX(), m.getRight_eyebrow_right_corner().getY())));
      face.setEye(Arrays.asList(new Point(m.getLeft_eye_left_corner().getX(), m.getLeft_eye_left_corner().getY()),
          new Point(m.getLeft_eye_right_corner().getX(), m.getLeft_eye_right_corner().getY()),
          new Point(m.getRight_eye_left_corner().getX(), m.getRight_eye_left_corner().getY()),
          new Point(m.getRight_eye_right_corner().getX(), m.getRight_eye_right_corner().getY())));
      face.setContour(Arrays.asList(new Point(m.getContour_left4().getX(), m.getContour_left4().getY()),
          new Point(m.getContour_right4().getX(), m.getContour_right4().getY())));
      // The first nose point is the midpoint of the left1 and right1 nose contour points, so x
      // values 100 and 120 give 110; the second point is the nose tip.
      face.setNose(Arrays.asList(new Point((m.getNose_contour_left1().getX() + m.getNose_contour_right1().getX()) / 2,
              (m.getNose_contour_left1().getY() + m.getNose_contour_right1().getY()) / 2),
          new Point(m.getNose_tip().getX(), m.getNose_tip().getY())));
      face.setMouth(Arrays.asList(new Point(m.getMouth_left_corner().getX(), m.getMouth_left_corner().getY()),
          new Point(m.getMouth_upper_lip_top().getX(), m.getMouth_upper_lip_top().getY()),
          new Point(m.getMouth_right_corner().getX(), m.getMouth_right_corner().getY()),
          new Point(m.getMouth_lower_lip_bottom().getX(), m.getMouth_lower_lip_bottom().getY())));
      face.setDetectResult(r);

      FaceDetectActivity detectActivity = (FaceDetectActivity) activity;
      // The counters are reset to zero finished out of one expected draw before the new face is
      // drawn.
      detectActivity.finishedDraws = 0;
      detectActivity.drawsToFinish = 1;

      FaceView fv = ((FaceDetectActivity) activity).faceView;
      fv.setMFace(face);
      // The step is reset before the timer starts, so the animation begins at step 0 and repeats
      // every STEP_TIME.
      fv.step = 0;
      // Nothing is scheduled when timer is null, and any exception from scheduling is printed and
      // swallowed. Delay 0 runs the first step at once, then one step every STEP_TIME.
      try {
        if (fv.timer != null) {
          fv.timer.scheduleAtFixedRate(new StepTimerTask(fv), 0, fv.STEP_TIME);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

  }
}
