/*
 * Plain data holder that Gson fills from the love_compatibility reply: a status string, a message
 * and a nested data object with the two signs, a rate and text content. The shown callback reads
 * the status and, from the nested object, only the content; message, the sign names and the rate
 * are not read there.
 */
package com.dorridex.horoscope.api;

public class LoveCompatibilityResponse {
    private String message;
    private String status;
    private CompatibilityData data;

    public CompatibilityData getData() {
        return this.data;
    }

    public String getMessage() {
        return this.message;
    }

    public String getStatus() {
        return this.status;
    }

    public void setData(CompatibilityData data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public class CompatibilityData {
        private String content;
        private String horoscope1;
        private String horoscope2;
        /**
         * Stays 0 when the field is absent from the JSON, since Gson leaves missing primitives at
         * their default.
         */
        private int rate;

        public String getContent() {
            return this.content;
        }

        public String getHoroscope1() {
            return this.horoscope1;
        }

        public String getHoroscope2() {
            return this.horoscope2;
        }

        public int getRate() {
            return this.rate;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setHoroscope1(String horoscope1) {
            this.horoscope1 = horoscope1;
        }

        public void setHoroscope2(String horoscope2) {
            this.horoscope2 = horoscope2;
        }

        public void setRate(int rate) {
            this.rate = rate;
        }
    }
}
