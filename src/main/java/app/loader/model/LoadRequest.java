package app.loader.model;

import k1.l_2;

public final class LoadRequest {

    public Object source;

    public Object target;

    public int mode;

    public Class<?> type;

    public String name;

    public l_2 listener;

    public boolean loaded;

    /**
     * Starts with no target; mode, type, name and loaded keep their field defaults of 0, null and
     * false.
     */
    public LoadRequest(Object source, l_2 listener){
        this.source = source;
        this.target = null;
        this.listener = listener;
    }

}
