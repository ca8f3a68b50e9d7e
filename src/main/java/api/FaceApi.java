package api;

import com.sollavex.face_plus.bean.FaceplusDetectResult;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Face++ Detect: finds the faces in a Base64 image and returns their landmarks and the attributes
 * named in returnAttributes.
 */
public interface FaceApi {

    @FormUrlEncoded
    @POST("facepp/v3/detect")
    Observable<FaceplusDetectResult> detect(@Field("api_key") String apiKey,
                                            @Field("api_secret") String apiSecret,
                                            @Field("image_base64") String imageBase64,
                                            @Field("return_landmark") int returnLandmark,
                                            @Field("return_attributes") String returnAttributes);
}
