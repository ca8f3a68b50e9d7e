/*
 * Holds a config response that Gson fills from JSON by the @SerializedName keys, adding a data
 * object to whatever ResultBean carries. Data groups three separate config objects, and callers
 * reach them through getData() and then the matching getter. A nested object missing from the JSON
 * is left null. Every member is a plain getter or setter with no checks, so values stay exactly as
 * parsed or as a setter last wrote them.
 */
package com.garreza.face.common.net.bean;

import com.google.gson.annotations.SerializedName;

public class GetConfigResultBean extends ResultBean {

    /**
     * Null when the response has no "data" key, so callers must check it before reading any nested
     * config.
     */
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }


    /**
     * Static nested, so Gson can build it without an enclosing GetConfigResultBean instance.
     */
    public static class Data {

        /**
         * The three configs are parsed independently: one may be present while the others stay
         * null.
         */
        @SerializedName("adConfig")
        private AdConfig adConfig;
        @SerializedName("cnAdConfig")
        private CnAdConfig cnAdConfig;
        @SerializedName("gpAdConfig")
        private GpAdConfig gpAdConfig;

        public AdConfig getAdConfig() {
            return adConfig;
        }

        public CnAdConfig getCnAdConfig() {
            return cnAdConfig;
        }

        public GpAdConfig getGpAdConfig() {
            return gpAdConfig;
        }

        public void setAdConfig(AdConfig adConfig) {
            this.adConfig = adConfig;
        }

        public void setCnAdConfig(CnAdConfig cnAdConfig) {
            this.cnAdConfig = cnAdConfig;
        }

        public void setGpAdConfig(GpAdConfig gpAdConfig) {
            this.gpAdConfig = gpAdConfig;
        }

        public static class AdConfig {

            /**
             * No initializers here, so an absent id stays null and an absent open value stays 0.
             */
            @SerializedName("bannerAdId")
            private String bannerAdId;
            @SerializedName("bannerAdOpen")
            private int bannerAdOpen;
            @SerializedName("interstitialAdId")
            private String interstitialAdId;
            @SerializedName("interstitialAdOpen")
            private int interstitialAdOpen;

            public String getBannerAdId() {
                return bannerAdId;
            }

            public int getBannerAdOpen() {
                return bannerAdOpen;
            }

            public String getInterstitialAdId() {
                return interstitialAdId;
            }

            public int getInterstitialAdOpen() {
                return interstitialAdOpen;
            }

            public void setBannerAdId(String bannerAdId) {
                this.bannerAdId = bannerAdId;
            }

            public void setBannerAdOpen(int bannerAdOpen) {
                this.bannerAdOpen = bannerAdOpen;
            }

            public void setInterstitialAdId(String interstitialAdId) {
                this.interstitialAdId = interstitialAdId;
            }

            public void setInterstitialAdOpen(int interstitialAdOpen) {
                this.interstitialAdOpen = interstitialAdOpen;
            }
        }

        public static class CnAdConfig {

            /**
             * These initializers become defaults for keys the JSON omits, because Gson builds the
             * object through its implicit no-arg constructor and then sets only the keys present.
             * For example, a payload with just interstitialIntervalCount 3 gives commentGuideOpen
             * 1, effectHighestVersionCode 0 and interstitialIntervalCount 3.
             */
            @SerializedName("commentGuideOpen")
            private int commentGuideOpen=1 ;
            @SerializedName("effectHighestVersionCode")
            private int effectHighestVersionCode=0;
            @SerializedName("interstitialIntervalCount")
            private int interstitialIntervalCount=0;

            public int getCommentGuideOpen() {
                return commentGuideOpen;
            }

            public int getEffectHighestVersionCode() {
                return effectHighestVersionCode;
            }

            public int getInterstitialIntervalCount() {
                return interstitialIntervalCount;
            }

            public void setCommentGuideOpen(int commentGuideOpen) {
                this.commentGuideOpen = commentGuideOpen;
            }

            public void setEffectHighestVersionCode(int effectHighestVersionCode) {
                this.effectHighestVersionCode = effectHighestVersionCode;
            }

            public void setInterstitialIntervalCount(int interstitialIntervalCount) {
                this.interstitialIntervalCount = interstitialIntervalCount;
            }
        }

        public static class GpAdConfig {

            /**
             * Same three keys and defaults as CnAdConfig, but a separate type, so editing one
             * leaves the other unchanged.
             */
            @SerializedName("commentGuideOpen")
            private int commentGuideOpen=1;
            @SerializedName("effectHighestVersionCode")
            private int effectHighestVersionCode=0;
            @SerializedName("interstitialIntervalCount")
            private int interstitialIntervalCount=0;

            public int getCommentGuideOpen() {
                return commentGuideOpen;
            }

            public int getEffectHighestVersionCode() {
                return effectHighestVersionCode;
            }

            public int getInterstitialIntervalCount() {
                return interstitialIntervalCount;
            }

            public void setCommentGuideOpen(int commentGuideOpen) {
                this.commentGuideOpen = commentGuideOpen;
            }

            public void setEffectHighestVersionCode(int effectHighestVersionCode) {
                this.effectHighestVersionCode = effectHighestVersionCode;
            }

            public void setInterstitialIntervalCount(int interstitialIntervalCount) {
                this.interstitialIntervalCount = interstitialIntervalCount;
            }
        }
    }
}
