package app.typing;

import java.io.Serializable;

/**
 * Combination of a type (Class) with an optional logical name.
 */
public final class NamedType implements Serializable {
    public final Class<?> type;
    /**
     * Logical name to use for type, if any; {@code null} if none.
     */
    public String name;

    /**
     * Hash of the type's class name, computed once in the constructor.
     */
    public final int nameHash;

    public NamedType(Class<?> t, String n)
    {
        type = t;
        // The hash comes from the class name so it agrees with equals(), which compares only the
        // class. A null t throws NullPointerException here.
        nameHash = type.getName().hashCode();
        // Empty and null names are both stored as null, so hasName() is false for either.
        name = (n == null || n.length() == 0) ? null : n;
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this) return true;
        if (o == null) return false;
        if (o.getClass() != NamedType.class) return false;
        NamedType other = (NamedType) o;
        // The name is ignored, so two entries for the same class with different names are equal.
        return (type == other.type);
    }

    @Override
    public int hashCode() {
        return nameHash;
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("[NamedType, class ").append(type.getName()).append(", name: ");
        if (name == null) {
            sb.append("null");
        } else {
            sb.append("'").append(name).append("'");
        }
        sb.append("]");
        return sb.toString();
    }

    public boolean hasName() {
        return name != null;
    }

}
