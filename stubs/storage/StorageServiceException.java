// Stand-in for the OSS SDK's server-side exception (renamed): the stand-in has no server, so none is made.
package storage;

public class StorageServiceException extends Exception {
    public String errorCode;
    public String requestId;
    public String hostId;
    public String rawMessage;
}
