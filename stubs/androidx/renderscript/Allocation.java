// Stand-in for androidx.renderscript.Allocation: only its Type is read.
package androidx.renderscript;

public class Allocation {
    Type type;

    public Type getType() {
        return type;
    }
}
