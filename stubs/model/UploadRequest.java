// Stand-in for the OSS SDK's put-object request (renamed): which file goes under which key.
package model;

import binding.Marker;

public final class UploadRequest extends BaseRequest {
    public String bucketName;
    public String objectKey;
    public String uploadFilePath;
    public RequestMetadata metadata;
    public Marker<UploadRequest> callback;

    public UploadRequest(String objectKey, String uploadFilePath) {
        this.objectKey = objectKey;
        this.uploadFilePath = uploadFilePath;
    }
}
