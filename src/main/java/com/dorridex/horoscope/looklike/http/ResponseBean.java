package com.dorridex.horoscope.looklike.http;

public class ResponseBean {
    private String data;
    private int resultCode;

    /**
     * Takes the result code first, then the data. The no-arg constructor leaves the code at 0 and
     * the data null.
     */
    public ResponseBean(int i, String str) {
        this.resultCode = i;
        this.data = str;
    }

    public ResponseBean() {
    }

    public String getData() {
        return this.data;
    }

    public int getResultCode() {
        return this.resultCode;
    }

    public void setData(String str) {
        this.data = str;
    }

    public void setResultCode(int i) {
        this.resultCode = i;
    }
}
