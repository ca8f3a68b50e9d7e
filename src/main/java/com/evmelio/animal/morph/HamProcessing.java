/*
 * Wraps the native face-landmark and save calls and prepares the files the detector reads.
 * hasCascadeFiles points the three cascade fields at files in the app's private "mdata" directory
 * and reports whether all three exist, and copyRawResource can fill such a file from a raw
 * resource. getLandmarks passes a bitmap and a directory path straight to native code, while save
 * falls back to plain Java writing when the native call isn't linked.
 */
package com.evmelio.animal.morph;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class HamProcessing {
    public File dataDir = null;
    public File frontalFaceCascade = null;
    public File leftEyeCascade = null;
    public File rightEyeCascade = null;

    /**
     * The fields are assigned before the check, so they hold the paths even when false is
     * returned; any exception also gives false.
     */
    public final boolean hasCascadeFiles(Context context) {
        try {
            dataDir = context.getDir("mdata", Context.MODE_PRIVATE);
            frontalFaceCascade = new File(dataDir, "haarcascade_frontalface_alt2.xml");
            leftEyeCascade = new File(dataDir, "haarcascade_mcs_lefteye.xml");
            rightEyeCascade = new File(dataDir, "haarcascade_mcs_righteye.xml");

            return frontalFaceCascade.exists() && leftEyeCascade.exists() && rightEyeCascade.exists();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Copies in 4096-byte chunks, replacing any existing file; an IOException is only printed, so
     * the caller gets no sign that the copy failed.
     */
    public final void copyRawResource(Context context, int resourceId, File file) {
        try {
            InputStream in = context.getResources().openRawResource(resourceId);
            FileOutputStream out = new FileOutputStream(file);
            byte[] buff = new byte[4096];
            int read;
            while ((read = in.read(buff)) != -1) {
                out.write(buff, 0, read);
            }
            in.close();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static native int[] nativeGetLandmarks(Bitmap bitmap, String dataDir);

    private static native void nativeSave(Bitmap bitmap, String path);

    /**
     * Nothing is caught here: an unlinked native method throws UnsatisfiedLinkError to the caller,
     * which FaceDetectTask handles.
     */
    public final int[] getLandmarks(Bitmap bitmap, String dataDir) {
        return nativeGetLandmarks(bitmap, dataDir);
    }

    /**
     * Without the native library (libh_gifanimorph is not shipped) the bitmap is written to the
     * path as a JPEG at quality 100.
     */
    public final void save(Bitmap bitmap, String path) {
        try {
            // Only UnsatisfiedLinkError triggers the JPEG fallback; other errors from the native
            // call pass to the caller.
            nativeSave(bitmap, path);
        } catch (UnsatisfiedLinkError e) {
            try {
                FileOutputStream out = new FileOutputStream(path);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.close();
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }
    }
}
