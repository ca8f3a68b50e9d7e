/*
 * Models a face-shape reply for Gson: DataBean holds a type key, a name, a description and a
 * FaceRectangle. The public FACE_SHAPE_TYPE constants list type strings that callers can compare
 * with getFaceShapeType using equals. Two predicates read the inherited code and tell -1001 apart
 * from -1002; any other failing code matches neither.
 */
package com.garreza.face.common.net.bean;

import com.google.gson.annotations.SerializedName;

public class FaceShapeAnalysisResultBean extends ResultBean {

    /**
     * Compare with equals, not ==, because faceShapeType is a new String produced by parsing. A
     * value outside these ten constants is still stored unchanged.
     */
    public static final String FACE_SHAPE_TYPE_ROUND = "round_face";

    public static final String FACE_SHAPE_TYPE_LONG_SQUARE = "long_square_face";
    public static final String FACE_SHAPE_TYPE_LONG = "long_face";
    public static final String FACE_SHAPE_TYPE_SQUARE = "square_face";
    public static final String FACE_SHAPE_TYPE_NORMAL = "normal_face";
    public static final String FACE_SHAPE_TYPE_PEAR = "pear_face";
    public static final String FACE_SHAPE_TYPE_POINTED = "pointed_face";
    public static final String FACE_SHAPE_TYPE_ASYMMETRIC = "asymmetric_face";
    public static final String FACE_SHAPE_TYPE_OVAL = "oval_face";
    public static final String FACE_SHAPE_TYPE_DIAMOND = "diamond_face";


    private static final int Error_No_Face = -1001;
    private static final int Error_Face_Invalid = -1002;

    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }


    /**
     * True only for code -1002. A code of -1001 is reported by isNoFaceError instead, so the two
     * never both hold.
     */
    public boolean isInvalidFaceError() {
        return this.code == Error_Face_Invalid;
    }


    public boolean isNoFaceError() {
        return this.code == Error_No_Face;
    }


    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        @SerializedName("faceShapeDescribe")
        private String faceShapeDescribe;
        @SerializedName("faceShapeName")
        private String faceShapeName;
        /**
         * Branch on this key rather than on faceShapeName, since only this field is paired with
         * the constants above.
         */
        @SerializedName("faceShapeType")
        private String faceShapeType;
        @SerializedName("faceRectangle")
        private FaceRectangle faceRectangle;

        public FaceRectangle getFaceRectangle() {
            return faceRectangle;
        }

        public String getFaceShapeDescribe() {
            return faceShapeDescribe;
        }

        public String getFaceShapeName() {
            return faceShapeName;
        }

        public String getFaceShapeType() {
            return faceShapeType;
        }

        public void setFaceRectangle(FaceRectangle faceRectangle) {
            this.faceRectangle = faceRectangle;
        }

        public void setFaceShapeDescribe(String faceShapeDescribe) {
            this.faceShapeDescribe = faceShapeDescribe;
        }

        public void setFaceShapeName(String faceShapeName) {
            this.faceShapeName = faceShapeName;
        }

        public void setFaceShapeType(String faceShapeType) {
            this.faceShapeType = faceShapeType;
        }
    }
}
