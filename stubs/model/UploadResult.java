// Stand-in for the OSS SDK's put-object result (renamed).
package model;

public final class UploadResult extends BaseResult {
    public String eTag;
    public String requestId;
}
