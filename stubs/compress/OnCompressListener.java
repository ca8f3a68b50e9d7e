// Stand-in for Luban's compression listener (renamed package).
package compress;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
