/*
 * Declares an abstract parser with a name, a parent link and four collection queries, two of which
 * take a strategy argument; hasParent only tests getParent against null.
 */
package app.loader.model;

import b2.h_2;

import java.util.Collection;

import v1.g_2;

public abstract class Parser {

    public abstract String getName();

    public abstract Collection getDependencies(g_2 context, b2.b_2 notifier);
    public abstract Collection getAuxiliary(g_2 context, b2.b_2 notifier);

    public abstract Collection getDependenciesWithStrategy(g_2 context, h_2 notifier, t1.h_2 newInstance);
    public abstract Collection getAuxiliaryWithStrategy(g_2 context, h_2 notifier, t1.h_2 newInstance);

    public abstract Parser getParent();
    public boolean hasParent(){
        return getParent() != null;
    }
}
