/*
 * Pairs an integer result code with a data string; the no-argument constructor leaves data null
 * and the code 0, so setters must fill them.
 */
package com.dorridex.horoscope.looklike.http;

public class ResponseBean {
    private String data;
    private int resultCode;

    public ResponseBean(int resultCode, String data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public ResponseBean() {
    }

    public String getData() {
        return this.data;
    }

    public int getResultCode() {
        return this.resultCode;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }
}
