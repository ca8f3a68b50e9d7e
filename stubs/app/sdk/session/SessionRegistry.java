// Stand-in for the IAB OMID SDK's session registry (renamed app.sdk.session.SessionRegistry): the singleton
// and fields app.media.AppUtils.init uses. Nothing in this build sets config or owner.
package app.sdk.session;

import app.sdk.process.SessionProcessor;

public final class SessionRegistry {

    private static final SessionRegistry instance = new SessionRegistry();

    public Object config;

    public Object owner;

    public SessionProcessor processor;

    public static SessionRegistry getInstance() {
        return instance;
    }
}
