/*
 * Callback contract for upload progress, given as current and total, and for the final success or
 * failure text.
 */
package com.dorridex.baselibrary.upload;

public interface OnUpLoadListener {
    void onFailure(String message);

    void onLoading(long current, long total);

    void onSuccess(String result);
}
