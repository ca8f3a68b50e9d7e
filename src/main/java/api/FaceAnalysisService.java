/*
 * Declares four form-encoded POSTs to the analysis backend. Each sends the photo URL as its only
 * field, url, and returns an RxJava Observable of the parsed reply. The request runs only once the
 * Observable is subscribed to.
 */
package api;

import com.garreza.face.common.net.bean.BeautyTestResultBean;
import com.garreza.face.common.net.bean.CompeteBeautyResultBean;
import com.garreza.face.common.net.bean.FaceShapeAnalysisResultBean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The analysis backend. Each call takes the public URL of the uploaded photo.
 */
public interface FaceAnalysisService {

    @FormUrlEncoded
    @POST("beauty/test")
    Observable<BeautyTestResultBean> requestBeautyTest(@Field("url") String url);

    @FormUrlEncoded
    @POST("beauty/compete")
    Observable<CompeteBeautyResultBean> requestCompeteBeauty(@Field("url") String url);

    @FormUrlEncoded
    @POST("face/shape")
    Observable<FaceShapeAnalysisResultBean> requestFaceShapeAnalysis(@Field("url") String url);

    /**
     * The skin test reply is parsed into the same BeautyTestResultBean as the beauty test.
     */
    @FormUrlEncoded
    @POST("skin/test")
    Observable<BeautyTestResultBean> requestSkinTest(@Field("url") String url);
}
