package com.sollavex.face_plus.bean;

/**
 * One detected face: its 83 landmark points and the attributes asked for in return_attributes.
 */
public class Face {
    private Landmark landmark;
    private Attributes attributes;

    public Attributes getAttributes() {
        return attributes;
    }

    public Landmark getLandmark() {
        return landmark;
    }
}
