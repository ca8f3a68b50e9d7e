// Stand-in for unknown SDK callback plumbing (app.ads.AdCallbacks) whose nested Listener
// app.json.task.JsonResult implements; declares nothing else.
package app.ads;

public interface AdCallbacks {

    interface Listener {
    }
}
