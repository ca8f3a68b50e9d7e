// Stand-in for Unity Ads' ScarRewardedAdHandler: a type only.
package com.unity3d.services.ads.gmascar.handlers;

public class ScarRewardedAdHandler {
}
