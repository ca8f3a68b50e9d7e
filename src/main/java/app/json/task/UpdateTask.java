/*
 * Delivers the host's result, read when run and not when constructed, to that result's owner
 * wrapped in an AdResult.
 */
package app.json.task;

import app.ads.AdResult;

public final class UpdateTask implements Runnable {
    public final UpdateHost host;

    public UpdateTask(UpdateHost host) {
        this.host = host;
    }

    @Override
    public final void run() {
        JsonResult result = host.result;
        result.owner.onResult(new AdResult(result));
    }
}
