// Stand-in for androidx.renderscript.Element: an element is compatible with an equal one.
package androidx.renderscript;

public class Element {

    public boolean isCompatible(Element element) {
        return equals(element);
    }
}
