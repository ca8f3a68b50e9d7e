package com.garreza.face.common.net.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A face's box widened around the face, in pixels of the uploaded photo.
 */
public class FaceRectangle {

    @SerializedName("expansionLeft")
    private int expansionLeft;
    @SerializedName("expansionTop")
    private int expansionTop;
    @SerializedName("expansionRight")
    private int expansionRight;
    @SerializedName("expansionBottom")
    private int expansionBottom;

    public int getExpansionBottom() {
        return expansionBottom;
    }

    public int getExpansionLeft() {
        return expansionLeft;
    }

    public int getExpansionRight() {
        return expansionRight;
    }

    public int getExpansionTop() {
        return expansionTop;
    }
}
