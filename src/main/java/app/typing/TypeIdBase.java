/*
 * An empty serializable base for type id classes, with one abstract nested subclass.
 */
package app.typing;

import java.io.Serializable;

public abstract class TypeIdBase implements Serializable {

    public static abstract class TypeIdImpl extends TypeIdBase {
    }
}
