/*
 * Declares Retrofit endpoints that send a multipart POST to a URL given on each call, with a map
 * of named form parts and one file part. The two methods differ only in whether the map values are
 * RequestBody or arbitrary objects.
 */
package com.dorridex.baselibrary.upload;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

public interface FileUploadService {
    @Multipart
    @POST
    Call<ResponseBody> uploadFile(@Url String url, @PartMap Map<String, RequestBody> map, @Part MultipartBody.Part part);

    @Multipart
    @POST
    Call<ResponseBody> uploadFiles(@Url String url, @PartMap Map<String, Object> map, @Part MultipartBody.Part part);
}
