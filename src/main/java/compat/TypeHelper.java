/*
 * Resolves shared type references once, at class initialization: the DOM Node and Document classes
 * and the Java7Support instance, which can be null, so callers check it before use. It also tests
 * classes for a javax.xml superclass and creates instances of classes named at run time.
 */
package compat;

import java.io.Serializable;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

import util.ClassUtil;

public final class TypeHelper
    implements Serializable
{
    public final static TypeHelper INSTANCE = new TypeHelper();

    public final static Class<?> documentType;
    public final static Class<?> nodeType;
    static {
        Class<?> n = null, d = null;

        try {
            n = Node.class;
            d = Document.class;
        } catch (Exception e) {
            Logger.getLogger(TypeHelper.class.getName()).log(
                    Level.INFO,
                    "Could not load DOM `Node` and/or `Document` classes: no DOM support");
        }
        nodeType = n;
        documentType = d;
    }

    public final static Java7Support java7Support;
    static {
        Java7Support sup;
        try {
            // Reading the field runs Java7Support's initialization; catching Throwable keeps an
            // error there from failing this class.
            sup = Java7Support.support;
        } catch (Throwable t) {
            sup = null;
        }
        java7Support = sup;
    }

    public final boolean isXmlSubclass(Class<?> rawType) {
        Class<?> cls = rawType;
        while (true) {
            // The walk starts at the superclass, so rawType's own package is not checked, and an
            // interface returns false at once.
            cls = cls.getSuperclass();
            if (cls == null) return false;
            if (cls == Object.class) return false;
            String name = cls.getName();
            if (name.startsWith("javax.xml.")) return true;
        }
    }

    public final Object instantiateClass(String className) {  
        try {
            Class<?> complainHandler = Class.forName( className );
            return ClassUtil.createInstance(complainHandler, false);
        } catch (LinkageError | Exception e) { }
        return null;
    }
}
