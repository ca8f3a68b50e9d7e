// Stand-in for unknown SDK plumbing (app.ads.AdResult): the wrapper app.json.task.UpdateTask builds.
package app.ads;

import app.json.task.JsonResult;

public class AdResult {

    public AdResult(JsonResult result) {
    }
}
