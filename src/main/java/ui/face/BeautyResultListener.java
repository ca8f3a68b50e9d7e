/*
 * Takes an image URL, sends it to the analysis request chosen by the activity's faceType, and,
 * when an ok result comes back, opens the matching result screen with the result's data as JSON in
 * the "data" extra. Request errors and failures reported through the upload callback both stop the
 * activity's animations and show a network error dialog.
 */
package ui.face;

import android.content.Intent;

import com.garreza.face.common.net.bean.BeautyTestResultBean;
import com.garreza.face.common.net.bean.CompeteBeautyResultBean;
import com.garreza.face.common.net.bean.FaceShapeAnalysisResultBean;
import com.dorridex.faceart.R;
import com.dorridex.horoscope.ui.face.BeautyCompeteActivity;
import com.dorridex.horoscope.ui.face.FaceBeautyResultActivity;
import com.dorridex.horoscope.ui.face.FaceShapeResultActivity;
import com.dorridex.horoscope.ui.face.SkinTestResultActivity;

import api.ApiClient;
import com.google.gson.Gson;
import mainthread.MainThreadScheduler;
import observer.ResultObserver;
import io.reactivex.schedulers.Schedulers;
import oss.upload.UploadClientProvider;

public final class BeautyResultListener
    implements UploadClientProvider.ResultCallback
{
    public final ActivityHolder owner;

    public BeautyResultListener(ActivityHolder owner) { this.owner = owner; }

    @Override
    public final void requestResult(String url) {
        // faceType chooses the request: 1 beauty test, 2 face shape, 3 compete, anything else a
        // skin test. Work runs on the IO scheduler and results arrive on the main thread, so
        // onNext may use the activity.
        int type = this.owner.activity.faceType;
        (type == 1 ? ApiClient.getInstance().getService().requestBeautyTest(url)
                : type == 2 ? ApiClient.getInstance().getService().requestFaceShapeAnalysis(url)
                : type == 3 ? ApiClient.getInstance().getService().requestCompeteBeauty(url)
                : ApiClient.getInstance().getService().requestSkinTest(url))
                .subscribeOn(Schedulers.io()).observeOn(MainThreadScheduler.get()).subscribe(new ResultObserver<Object>() {
            @Override
            public final void onComplete() { }

            @Override
            public final void onError(Throwable e) { requestFailed(); }

            @Override
            public final void onNext(Object obj) {
                if (obj == null) return;                
                
                // Beauty and skin tests both answer with BeautyTestResultBean, so faceType decides
                // the screen: 1 opens the beauty result, 4 the skin result.
                if (BeautyResultListener.this.owner.activity.faceType == 1 &&
                        obj instanceof BeautyTestResultBean) {
                    BeautyTestResultBean beautyTestResult = (BeautyTestResultBean)obj;
                    // A result that is not ok opens nothing and shows no error.
                    if (beautyTestResult.isOk()) {

                        Intent beautyResultIntent = new Intent(owner.activity, FaceBeautyResultActivity.class);
                        // Only the result's data, not the whole bean, is passed on as a JSON
                        // string.
                        beautyResultIntent.putExtra("data", (new Gson().toJson(beautyTestResult.getData())));

                        owner.activity.startWhenReady(beautyResultIntent);
                    }
                }

                // Face shape and compete results are matched by bean type alone, without checking
                // faceType.
                if (obj instanceof FaceShapeAnalysisResultBean) {

                    FaceShapeAnalysisResultBean faceShapeAnalysisResultBean = (FaceShapeAnalysisResultBean)obj;
                    if (faceShapeAnalysisResultBean.isOk()) {

                        Intent faceShapeResultIntent = new Intent(owner.activity, FaceShapeResultActivity.class);
                        faceShapeResultIntent.putExtra("data", (new Gson().toJson(faceShapeAnalysisResultBean.getData())));

                        owner.activity.startWhenReady(faceShapeResultIntent);
                    }
                }

                if (owner.activity.faceType == 4 &&
                        obj instanceof BeautyTestResultBean) {
                    BeautyTestResultBean beautyTestResult = (BeautyTestResultBean)obj;
                    if (beautyTestResult.isOk()) {

                        Intent skinResultIntent = new Intent(owner.activity, SkinTestResultActivity.class);
                        skinResultIntent.putExtra("data", (new Gson().toJson(beautyTestResult.getData())));

                        owner.activity.startWhenReady(skinResultIntent);
                    }
                }

                if (obj instanceof CompeteBeautyResultBean) {
                    CompeteBeautyResultBean competeBeautyResultBean = (CompeteBeautyResultBean)obj;
                    if (competeBeautyResultBean.isOk()) {

                        Intent competeResultIntent = new Intent(owner.activity, BeautyCompeteActivity.class);
                        competeResultIntent.putExtra("data", (new Gson().toJson(competeBeautyResultBean.getData())));

                        owner.activity.startWhenReady(competeResultIntent);
                    }
                }
            }
        });
    }

    @Override
    public final void requestFailed() {
        // Upload callbacks may come on another thread: the network error shows on the main thread.
        owner.activity.runOnUiThread(() -> {
            owner.activity.stopAnimations();
            owner.activity.showErrorDialog(owner.activity.getString(R.string.net_error));
        });
    }
}
