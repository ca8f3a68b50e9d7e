/*
 * Carries one detected face: scalar attributes (gender, age, beauty, health, emotion, expression),
 * five lists of landmark points and the raw FaceplusDetectResult they came from. The single
 * constructor takes all twelve values in a fixed order and stores each one directly. Getters and
 * setters then read or replace single fields with no validation.
 */
package com.evvemex.analyse.bean;

import com.evvemex.analyse.http.bean.Point;
import com.sollavex.face_plus.bean.FaceplusDetectResult;

import java.util.List;

public class FaceDetectResult {

    // 性别
    private String gender;
    // 年龄
    private int age;
    // 颜值
    private double beauty;
    // 气色
    private int health;
    // 表情情感
    private String emotion;
    // 表情
    private int expression;

    /**
     * The five landmark lists are stored as the references passed in, so any later change a caller
     * makes to a list is visible through these getters.
     */
    private List<Point> eyebrow;
    private List<Point> eye;
    private List<Point> contour;
    private List<Point> nose;
    private List<Point> mouth;

    /**
     * The source detection result is kept alongside the derived values, so callers can still reach
     * data this class does not copy out.
     */
    private FaceplusDetectResult detectResult;

    /**
     * Argument order matters: five List<Point> parameters sit side by side, and swapping two of
     * them, such as eyebrow and eye, would still compile.
     */
    public FaceDetectResult(String gender, int age, double beauty, int health, String emotion, int expression, List<Point> eyebrow, List<Point> eye, List<Point> contour, List<Point> nose, List<Point> mouth, FaceplusDetectResult detectResult) {
        this.gender = gender;
        this.age = age;
        this.beauty = beauty;
        this.health = health;
        this.emotion = emotion;
        this.expression = expression;
        this.eyebrow = eyebrow;
        this.eye = eye;
        this.contour = contour;
        this.nose = nose;
        this.mouth = mouth;
        this.detectResult = detectResult;
    }

    public int getAge() {
        return age;
    }

    public double getBeauty() {
        return beauty;
    }

    public List<Point> getContour() {
        return contour;
    }

    public FaceplusDetectResult getDetectResult() {
        return detectResult;
    }

    public String getEmotion() {
        return emotion;
    }

    public int getExpression() {
        return expression;
    }

    public List<Point> getEye() {
        return eye;
    }

    public List<Point> getEyebrow() {
        return eyebrow;
    }

    public String getGender() {
        return gender;
    }

    public int getHealth() {
        return health;
    }

    public List<Point> getMouth() {
        return mouth;
    }

    public List<Point> getNose() {
        return nose;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setBeauty(double beauty) {
        this.beauty = beauty;
    }

    public void setContour(List<Point> contour) {
        this.contour = contour;
    }

    public void setDetectResult(FaceplusDetectResult detectResult) {
        this.detectResult = detectResult;
    }

    public void setEmotion(String emotion) {
        this.emotion = emotion;
    }

    public void setExpression(int expression) {
        this.expression = expression;
    }

    public void setEye(List<Point> eye) {
        this.eye = eye;
    }

    public void setEyebrow(List<Point> eyebrow) {
        this.eyebrow = eyebrow;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHealth(int health) {
        this.health = health;
    }

    public void setMouth(List<Point> mouth) {
        this.mouth = mouth;
    }

    public void setNose(List<Point> nose) {
        this.nose = nose;
    }
}
