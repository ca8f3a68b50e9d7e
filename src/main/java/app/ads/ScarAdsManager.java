/*
 * Adapter that builds interstitial and rewarded loaders from a per-placement QueryInfo held in
 * queryInfoHelper and hands each load to DensityUtil.post as a task. The constructor passes the
 * same SignalConfig into the SignalCollector, so the collector and both load methods work over one
 * shared instance.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import adapter.AdError;
import adapter.AdapterBase;
import adapter.ErrorHandler;
import collector.SignalCollector;
import loaders.InterstitialAdLoader;
import loaders.RewardedAdLoader;
import meta.AdMetadata;
import signals.SignalConfig;
import util.DensityUtil;

public final class ScarAdsManager extends AdapterBase {
    public SignalConfig queryInfoHelper;

    public ScarAdsManager(ErrorHandler<AdError> factory) {
        super(factory);
        this.queryInfoHelper = new SignalConfig();
        // signalCollector is an inherited field; it is assigned after queryInfoHelper so the
        // collector receives the live instance rather than null.
        this.signalCollector = new SignalCollector(queryInfoHelper);
    }

    @Override
    public final void loadInterstitialAd(Context context, AdMetadata request, ScarInterstitialAdHandler loaderListener) {
        // The lookup is keyed by placement id and cast to QueryInfo; a null result passes the cast
        // and reaches the loader as is.
        InterstitialAdLoader loader = new InterstitialAdLoader(context, (QueryInfo) queryInfoHelper.get(request.placementId), request, this.errorHandler, loaderListener);
        DensityUtil.post(new InterstitialLoadTask(this, loader, request));
    }

    @Override
    public final void loadRewardedAd(Context context, AdMetadata request, ScarRewardedAdHandler loaderListener) {
        RewardedAdLoader loader = new RewardedAdLoader(context, (QueryInfo) queryInfoHelper.get(request.placementId), request, this.errorHandler, loaderListener);
        DensityUtil.post(new RewardedLoadTask(this, loader, request));
    }
}
