// Stand-in for androidx.renderscript.Type: the Element of an Allocation.
package androidx.renderscript;

public class Type {
    Element element;

    public Element getElement() {
        return element;
    }
}
