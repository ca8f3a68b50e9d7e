package com.garreza.face.common.net.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Common part of the analysis service responses: code 0 means success, negative codes are errors.
 */
public class ResultBean {

    @SerializedName("code")
    protected int code;

    public boolean isOk() {
        return code == 0;
    }
}
