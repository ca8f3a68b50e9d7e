/*
 * Mutable state shared by the detection handlers: the view, a disposable container, and a finished
 * flag that starts false.
 */
package face.detect;

import contract.FaceDetectView;

import io.reactivex.disposables.CompositeDisposable;

public final class FaceDetectState {
  public FaceDetectView activity;
  public CompositeDisposable subscriptions;
  public boolean finished;

  public FaceDetectState(FaceDetectView activity) {
    this.activity = activity;
    subscriptions = new CompositeDisposable();
  }

}
