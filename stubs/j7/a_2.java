// Stand-in for the zelory Compressor's compress-to-file task (name kept): runs b_2 on one file.
package j7;

import java.io.File;
import java.util.concurrent.Callable;

public final class a_2 implements Callable<File> {
    private final b_2 compressor;
    private final File file;
    private final String name;

    public a_2(b_2 compressor, File file, String name) {
        this.compressor = compressor;
        this.file = file;
        this.name = name;
    }

    @Override
    public File call() throws Exception {
        return compressor.compress(file, name);
    }
}
