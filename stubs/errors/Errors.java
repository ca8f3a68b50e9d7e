// Stand-in for Jackson's VersionUtil.throwInternal (renamed errors.Errors): called by
// app.typing.TypeSerializer for an inclusion it does not know.
package errors;

public final class Errors {

    public static void throwIllegalState() {
        throw new IllegalStateException();
    }
}
