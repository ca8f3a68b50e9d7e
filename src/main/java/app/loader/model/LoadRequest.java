/*
 * Carries the mutable state of one load: source and listener are set at construction, target
 * starts null, and the rest keep defaults until assigned.
 */
package app.loader.model;

import json.JsonToken;

public final class LoadRequest {

    public Object source;

    public Object target;

    public int mode;

    public Class<?> type;

    public String name;

    public JsonToken listener;

    public boolean loaded;

    public LoadRequest(Object source, JsonToken listener){
        this.source = source;
        this.target = null;
        this.listener = listener;
    }

}
