/*
 * Holds a beauty-test reply read by Gson: the "data" object becomes a FaceDataBean, and
 * isNoFaceError checks the inherited code against -1001.
 */
package com.garreza.face.common.net.bean;

import com.google.gson.annotations.SerializedName;

public class BeautyTestResultBean extends ResultBean {

    private static final int Error_No_Face = -1001;

    @SerializedName("data")
    private FaceDataBean data;

    public FaceDataBean getData() {
        return data;
    }

    public boolean isNoFaceError() {
        return this.code == Error_No_Face;
    }

    public void setData(FaceDataBean data) {
        this.data = data;
    }

}
