package app.util;

/**
 * A typed value accessor; isWritable reports writability separately from setValue.
 */
public interface Property {

    boolean isWritable();

    Object getValue();

    void setValue(Object value);

    Class getType();
}
