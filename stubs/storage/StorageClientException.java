// Stand-in for the OSS SDK's client-side exception (renamed).
package storage;

public class StorageClientException extends Exception {
    public StorageClientException(Throwable cause) {
        super(cause);
    }
}
