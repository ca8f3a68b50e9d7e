/*
 * Holds one ad slot's settings and builds them from a JSON object, field by field. initWithData
 * reads each known key only when it is present and stores it through the matching setter. A value
 * of the wrong type or an unparsable number is swallowed, leaving that field at its default: null,
 * false, 0, or 1 for the preload count. The remaining methods are plain accessors, and toString
 * gives a short comma-joined label.
 */
package io.lemon.api.base.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述： 广告数据 bean
 */
public class AdBean {
    /**
     * 用户广告 id
     */
    private String key;
    /**
     * 广告 ID
     */
    private String adId;
    /**
     * 是否自动加载广告
     */
    private boolean autoLoad;
    /**
     * 广告类型
     */
    private int adType;
    /**
     * 广告名称
     */
    private String adName;
    /**
     * 最大激活次数
     */
    private int adActiveCount;
    /**
     * 最大显示次数
     */
    private int adMaxShowCount;
    /**
     * 激活次数重置时间
     */
    private int adResetTime;
    /**
     * 每次预加载次数
     */
    private int adPreloadCount = 1;
    /**
     * 广告平台
     */
    private String adPlatform;
    /**
     * 广告回调参数 userID
     */
    private String rewardUserId;
    /**
     * 广告回调参数 数量
     */
    private String rewardAmount;

    /**
     * 是否强制加载广告
     */
    private boolean forceLoad;

    /**
     * Returns null for a null object, otherwise always a new bean, even when no key matches. The
     * JSON key adKey fills the key field; every other key has the field's own name.
     */
    public static AdBean initWithData(JSONObject data) {
        if (data == null) {
            return null;
        }
        AdBean adBean = new AdBean();
        if (data.has("adKey")) {
            try {
                // The cast needs a JSON string: a number here throws ClassCastException, which is
                // caught, so key stays null.
                adBean.setKey((String) data.get("adKey"));
            } catch (JSONException | ClassCastException ignored) {
            }
        }

        if (data.has("adId")) {
            try {
                adBean.setAdId((String) data.get("adId"));
            } catch (JSONException | ClassCastException ignored) {
            }
        }
        if (data.has("adName")) {
            try {
                adBean.setAdName((String) data.get("adName"));
            } catch (JSONException | ClassCastException ignored) {
            }
        }
        // Integer fields accept either a JSON integer or a numeric string. For example 3 and "3"
        // both give adType 3. "abc" fails in parseInt and is ignored, and a value of another type,
        // such as 3.5, matches neither branch; in both cases the field keeps its previous value.
        if (data.has("adType")) {
            try {
                if (data.get("adType") instanceof Integer) {
                    adBean.setAdType(data.optInt("adType"));
                } else if (data.get("adType") instanceof String) {
                    // parseInt sees the exact text, so "12" gives 12, while " 12" with a space
                    // throws and is ignored.
                    adBean.setAdType(Integer.parseInt(data.optString("adType")));
                }
            } catch (JSONException | NumberFormatException ignored) {
            }
        }
        if (data.has("autoLoad")) {
            try {
                // Unboxing cast: only a JSON boolean is taken; the string "true" throws
                // ClassCastException and autoLoad stays false.
                adBean.setAutoLoad((boolean) data.get("autoLoad"));
            } catch (JSONException | ClassCastException ignored) {
            }
        }
        // Negative numbers pass unchanged: "-1" parses to -1, and none of the counts gets a range
        // check.
        if (data.has("adActiveCount")) {
            try {
                if (data.get("adActiveCount") instanceof Integer) {
                    adBean.setAdActiveCount(data.optInt("adActiveCount"));
                } else if (data.get("adActiveCount") instanceof String) {
                    adBean.setAdActiveCount(Integer.parseInt(data.optString("adActiveCount")));
                }
            } catch (JSONException | NumberFormatException ignored) {
            }
        }
        if (data.has("adMaxShowCount")) {
            try {
                if (data.get("adMaxShowCount") instanceof Integer) {
                    adBean.setAdMaxShowCount(data.optInt("adMaxShowCount"));
                } else if (data.get("adMaxShowCount") instanceof String) {
                    adBean.setAdMaxShowCount(Integer.parseInt(data.optString("adMaxShowCount")));
                }
            } catch (JSONException | NumberFormatException ignored) {
            }
        }
        if (data.has("adResetTime")) {
            try {
                if (data.get("adResetTime") instanceof Integer) {
                    adBean.setAdResetTime(data.optInt("adResetTime"));
                } else if (data.get("adResetTime") instanceof String) {
                    adBean.setAdResetTime(Integer.parseInt(data.optString("adResetTime")));
                }
            } catch (JSONException | NumberFormatException ignored) {
            }
        }
        // Because adPreloadCount starts at 1, a missing or unparsable value leaves one preload
        // rather than zero.
        if (data.has("adPreloadCount")) {
            try {
                if (data.get("adPreloadCount") instanceof Integer) {
                    adBean.setAdPreloadCount(data.optInt("adPreloadCount"));
                } else if (data.get("adPreloadCount") instanceof String) {
                    adBean.setAdPreloadCount(Integer.parseInt(data.optString("adPreloadCount")));
                }
            } catch (JSONException | NumberFormatException ignored) {
            }
        }
        if (data.has("adPlatform")) {
            // These three use optString without a try block, so a non-string value such as a
            // number is stored in its text form instead of being skipped, unlike adKey, adId and
            // adName.
            adBean.setAdPlatform(data.optString("adPlatform"));
        }
        if (data.has("rewardUserId")) {
            adBean.setRewardUserId(data.optString("rewardUserId"));
        }
        if (data.has("rewardAmount")) {
            adBean.setRewardAmount(data.optString("rewardAmount"));
        }
        return adBean;
    }

    public int getAdActiveCount() {
        return adActiveCount;
    }

    public String getAdId() {
        return adId;
    }

    public int getAdMaxShowCount() {
        return adMaxShowCount;
    }

    public String getAdName() {
        return adName;
    }

    public String getAdPlatform() {
        return adPlatform;
    }

    public int getAdPreloadCount() {
        return adPreloadCount;
    }

    public int getAdResetTime() {
        return adResetTime;
    }

    public int getAdType() {
        return adType;
    }

    public String getKey() {
        return key;
    }

    public String getRewardAmount() {
        return rewardAmount;
    }

    public String getRewardUserId() {
        return rewardUserId;
    }

    public boolean isAutoLoad() {
        return autoLoad;
    }

    public boolean isForceLoad() {
        return forceLoad;
    }

    public void setAdActiveCount(int adActiveCount) {
        this.adActiveCount = adActiveCount;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdMaxShowCount(int adMaxShowCount) {
        this.adMaxShowCount = adMaxShowCount;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public void setAdPlatform(String adPlatform) {
        this.adPlatform = adPlatform;
    }

    public void setAdPreloadCount(int adPreloadCount) {
        this.adPreloadCount = adPreloadCount;
    }

    public void setAdResetTime(int adResetTime) {
        this.adResetTime = adResetTime;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setAutoLoad(boolean autoLoad) {
        this.autoLoad = autoLoad;
    }

    public void setForceLoad(boolean forceLoad) {
        this.forceLoad = forceLoad;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setRewardAmount(String rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public void setRewardUserId(String rewardUserId) {
        this.rewardUserId = rewardUserId;
    }

    @Override
    public String toString() {
        // Joins key, adId and adName with commas; a null field shows as the text null, for example
        // "k1,null,Banner".
        return new StringBuilder().append(key)
                .append(",")
                .append(adId)
                .append(",")
                .append(adName)
                .toString();
    }

}
