package binding;

import model.BaseRequest;
import model.BaseResult;

import storage.StorageClientException;
import storage.StorageServiceException;

/**
 * Completion callback of an upload: attach reports a failure, detach the request's result.
 */
public interface Binder<T1 extends BaseRequest, T2 extends BaseResult> {
    void attach(T1 target, StorageClientException clientException, StorageServiceException serviceException);

    void detach(T1 target, T2 value);
}
