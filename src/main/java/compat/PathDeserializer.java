/*
 * Turns a JSON string into a java.nio.file.Path. A string with no colon, or one starting with a
 * drive letter when the platform has drive roots, goes straight to Paths.get. Anything else is
 * parsed as a URI and resolved through Paths.get or, when no file system exists for it, through
 * the first ServiceLoader provider whose scheme matches. Failures in the URI steps are reported
 * through the context as instantiation problems.
 */
package compat;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.file.FileSystemNotFoundException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.spi.FileSystemProvider;
import java.util.ServiceLoader;

import json.JsonToken;
import deser.StdScalarDeserializer;

public final class PathDeserializer
    extends StdScalarDeserializer
{
    // true when some file-system root starts with a drive letter such as "C:"
    public final static boolean hasWindowsDrives;

    static {
        boolean hasDrives = false;

        // Only the first two characters of each root count, e.g. "C:\" sets the flag and "/" does
        // not.
        for (File f : File.listRoots()) {
            String path = f.getPath();
            if (path.length() >=2) {
                char c = path.charAt(0);
                if (Character.isLetter(c) && path.charAt(1) == ':') {
                    hasDrives = true;
                    break;
                }
            }
        }
        hasWindowsDrives = hasDrives;
    }

    public PathDeserializer() { super(Path.class); }

    @Override
    public final Object d(k1.i_2 p, t1.f_2 ctxt)
        throws IOException, k1.j_2
    {
        // the context's handle* calls below always throw
        if (!p.isExpectedToken(JsonToken.VALUE_STRING)) {
            ctxt.handleUnexpectedToken(Path.class, p);
            throw null;
        }
        String str = p.getText();
        // No colon means no URI scheme, e.g. "data/in.json" becomes a relative path.
        if (str.indexOf(':') < 0) {
            return Paths.get(str);
        }
        // Without this check, "C:/tmp" would be read as a URI with scheme "C".
        if (hasWindowsDrives && str.length() >= 2 &&
                Character.isLetter(str.charAt(0)) && str.charAt(1) == ':') { 
            return Paths.get(str);
        }
        URI uri;
        try {
            uri = new URI(str);
        } catch (URISyntaxException e) {
            ctxt.handleInstantiationProblem(valueClass, e);
            throw null;
        }
        try {
            return Paths.get(uri);
        } catch (FileSystemNotFoundException cause) {
            try {
                String scheme = uri.getScheme();
                // The scheme comparison ignores case, e.g. "JAR" matches a provider that reports
                // "jar".
                for (FileSystemProvider prov : ServiceLoader.load(FileSystemProvider.class)) {
                    if (prov.getScheme().equalsIgnoreCase(scheme)) {
                        return prov.getPath(uri);
                    }
                }
                ctxt.handleInstantiationProblem(valueClass, cause);
                throw null;
            } catch (Throwable e2) {
                // The first FileSystemNotFoundException stays attached as suppressed, so both
                // failures are reported.
                e2.addSuppressed(cause);
                ctxt.handleInstantiationProblem(valueClass, e2);
                throw null;
            }
        } catch (Throwable e) {
            ctxt.handleInstantiationProblem(valueClass, e);
            throw null;
        }
    }
}
