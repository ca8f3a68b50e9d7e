// Stand-in for unknown SDK callback plumbing (app.ads.BannerListener): the result call app.json.task.UpdateTask makes.
package app.ads;

public interface BannerListener {

    void onResult(AdResult result);
}
