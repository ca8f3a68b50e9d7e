package com.sollavex.face_plus.bean;

import java.util.List;

/**
 * Response of the Face++ Detect call. faces is empty when no face was found.
 */
public class FaceplusDetectResult {
    private List<Face> faces;

    public List<Face> getFaces() {
        return faces;
    }
}
