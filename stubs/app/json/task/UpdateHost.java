// Stand-in for unknown SDK plumbing (app.json.task.UpdateHost): the result field app.json.task.UpdateTask reads.
package app.json.task;

public class UpdateHost {

    public JsonResult result;
}
