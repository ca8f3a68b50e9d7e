/*
 * Models a multi-face comparison reply for Gson. The "data" object carries a result text and a
 * list of RankingFace entries, each with a float score, a face box and an int rank. isNoFaceError
 * reads the code inherited from ResultBean. data stays null when the reply lacks that key, so
 * check code or data before reading it.
 */
package com.garreza.face.common.net.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CompeteBeautyResultBean extends ResultBean {

    private static final int Error_No_Face = -1001;

    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * True only when code is exactly -1001; any other nonzero code still returns false here.
     */
    public boolean isNoFaceError() {
        return this.code == Error_No_Face;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        @SerializedName("resultDescribe")
        private String resultDescribe;
        @SerializedName("rankingFaces")
        private List<RankingFace> rankingFaces;

        public List<RankingFace> getRankingFaces() {
            return rankingFaces;
        }

        public String getResultDescribe() {
            return resultDescribe;
        }

        public void setRankingFaces(List<RankingFace> rankingFaces) {
            this.rankingFaces = rankingFaces;
        }

        public void setResultDescribe(String resultDescribe) {
            this.resultDescribe = resultDescribe;
        }
    }

    public static class RankingFace {

        @SerializedName("totalScore")
        private float totalScore;
        @SerializedName("faceRectangle")
        private FaceRectangle faceRectangle;
        /**
         * Read as int: a fractional JSON value here makes Gson's parse fail instead of being
         * rounded.
         */
        @SerializedName("ranking")
        private int ranking;

        public FaceRectangle getFaceRectangle() {
            return faceRectangle;
        }

        public int getRanking() {
            return ranking;
        }

        public float getTotalScore() {
            return totalScore;
        }

        public void setFaceRectangle(FaceRectangle faceRectangle) {
            this.faceRectangle = faceRectangle;
        }

        public void setRanking(int ranking) {
            this.ranking = ranking;
        }

        public void setTotalScore(float totalScore) {
            this.totalScore = totalScore;
        }
    }
}
