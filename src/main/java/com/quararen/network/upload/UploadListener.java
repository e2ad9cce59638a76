/*
 * Receives upload progress in bytes, the reply text, or the failure.
 */
package com.quararen.network.upload;

public interface UploadListener {

    void onProgress(long total, long current);

    void onSuccess(String response);

    void onFailure(Throwable e);
}
