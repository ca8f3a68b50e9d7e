package com.garreza.face.common.net.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Score of one face part; type is "eye", "nose", "mouth" or "face".
 */
public class DetailScore {

    @SerializedName("type")
    private String type;
    @SerializedName("score")
    public float score;

    public String getType() {
        return type;
    }
}
