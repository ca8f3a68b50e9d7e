/*
 * Handles the asynchronous reply to a love-compatibility request and fills a
 * CompatibilityResultActivity with the result. A reply counts as success only when the body is
 * present and its status contains "ok". On success, unless the activity is finishing, the score is
 * computed locally from the two profile signs and mapped to a label for the locale. Best-match
 * signs and icons are then set for both people. The section text comes from bundled asset files
 * chosen by locale, plus the server's content in the default locale. Every other outcome is
 * reported through the listener's onFailure when a listener is present.
 */
package com.dorridex.horoscope.api;

import horoscope.ui2.CompatibilityAdapter;

import android.support.v4.media.e_2;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dorridex.faceart.R;
import com.dorridex.horoscope.bean.CompatibilityResultBean;
import com.dorridex.horoscope.trans.Translator;
import com.dorridex.horoscope.ui.love.CompatibilityResultActivity;
import com.dorridex.horoscope.ui.love.ResultCallback;
import com.dorridex.horoscope.ui.love.ResultContentCallback;

import java.util.ArrayList;
import java.util.Locale;

import log.LogUtils;

import util.ResourceUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.ads2.UserSession;

import app.media.AppUtils;

import app.util.ZodiacUtil;

/**
 * Retrofit callback; fetchLoveCompatibility creates a new instance for each request.
 */
public final class CompatibilityCallback implements Callback<LoveCompatibilityResponse> {
    /**
     * May be null; each use below checks it first, and when it is null both success and failure
     * are dropped without effect.
     */
    public final HoroscopeClient.CompatibilityListener listener;

    public CompatibilityCallback(HoroscopeClient.CompatibilityListener compatibilityListener) {
        this.listener = compatibilityListener;
    }

    /**
     * Retrofit calls this for any HTTP reply, including error codes, for which body() is null and
     * control falls to the failure report at the end; on Android, Retrofit delivers it on the main
     * thread, which is why views are set directly.
     */
    @Override
    public final void onResponse(Call<LoveCompatibilityResponse> call, Response<LoveCompatibilityResponse> response) {
        int compatibility;
        LoveCompatibilityResponse responseBody = response.body();
        if (responseBody != null) {
            String status = responseBody.getStatus();
            // Status is matched as a case-insensitive substring, so "OK" and "ok" both pass; a
            // null or empty status goes to onFailure.
            if (!TextUtils.isEmpty(status) && status.toLowerCase().contains("ok") && this.listener != null) {
                // data is used only for its content in the default-locale branch; the score shown
                // below is not taken from it.
                LoveCompatibilityResponse.CompatibilityData data = responseBody.getData();
                ResultCallback resultCallback = (ResultCallback) this.listener;
                // If the activity is finishing, the method returns without setting any view and
                // without reporting failure.
                if (!resultCallback.activity.isFinishing()) {
                    resultCallback.activity.hideLoadFail();
                    CompatibilityResultActivity.setLoadingState(resultCallback.activity, true);
                    // The order of the two signs depends on the user's gender
                    if (UserSession.isFemale()) {
                        CompatibilityResultActivity activity = resultCallback.activity;
                        compatibility = ZodiacUtil.getCompatibility(activity.youProfile.sign, activity.partnerProfile.sign);
                    } else {
                        CompatibilityResultActivity activity = resultCallback.activity;
                        // For any user not flagged female, the partner's sign is the first
                        // argument.
                        compatibility = ZodiacUtil.getCompatibility(activity.partnerProfile.sign, activity.youProfile.sign);
                    }
                    // The raw score drives both the progress bar and the label bands below.
                    resultCallback.activity.progressBar.setProgress(compatibility);
                    TextView textView = resultCallback.activity.commentText;
                    // Language and country come from the device default locale, not from
                    // Translator, so zh with country CN gets simplified labels and zh with any
                    // other country gets traditional ones.
                    String currentLanguage = Locale.getDefault().getLanguage();
                    String country = Locale.getDefault().getCountry();
                    String comment;
                    if ("zh".equals(currentLanguage)) {
                        if ("CN".equals(country)) {
                            // Bands are checked from the top and the first threshold met wins: a
                            // score of 85 fails 98 and 90 and stops at 80, while anything under 50
                            // gets the last label.
                            if (compatibility >= 98) {
                                comment = "天生的一对";
                            } else if (compatibility >= 90) {
                                comment = "相濡以沫的一对";
                            } else if (compatibility >= 80) {
                                comment = "相处和谐的一对";
                            } else if (compatibility >= 70) {
                                comment = "小吵小闹的一对";
                            } else if (compatibility >= 60) {
                                comment = "互相吸引又互相排斥的一对";
                            } else if (compatibility >= 50) {
                                comment = "需要努力维持的一对";
                            } else {
                                comment = "未来渺茫的一对";
                            }
                        } else if (compatibility >= 98) {
                            comment = "天生的一對";
                        } else if (compatibility >= 90) {
                            comment = "相濡以沫的一對";
                        } else if (compatibility >= 80) {
                            comment = "相處和諧的一對";
                        } else if (compatibility >= 70) {
                            comment = "小吵小鬧的一對";
                        } else if (compatibility >= 60) {
                            comment = "互相吸引又互相排斥的一對";
                        } else if (compatibility >= 50) {
                            comment = "需要努力維持的一對";
                        } else {
                            comment = "未來渺茫的一對";
                        }
                    } else if (Translator.instance.isArabicLocale()) {
                        if (compatibility >= 98) {
                            comment = "ثنائى ممتاز";
                        } else if (compatibility >= 90) {
                            comment = "زوج من بعضهما البعض";
                        } else if (compatibility >= 80) {
                            comment = "زوجان متناغمان";
                        } else if (compatibility >= 70) {
                            comment = "زوجان صاخبان";
                        } else if (compatibility >= 60) {
                            comment = "زوج يجذب ويتنافر";
                        } else if (compatibility >= 50) {
                            comment = "زوج يحتاج إلى صيانة";
                        } else {
                            comment = "زوجان مع القليل من الأمل في المستقبل";
                        }
                    } else if (compatibility >= 98) {
                        comment = "Perfect Couple";
                    } else if (compatibility >= 90) {
                        comment = "A pair of each other";
                    } else if (compatibility >= 80) {
                        comment = "A harmonious couple";
                    } else if (compatibility >= 70) {
                        comment = "A noisy couple";
                    } else if (compatibility >= 60) {
                        comment = "A pair that attracts and repels each other";
                    } else if (compatibility >= 50) {
                        comment = "A pair that needs to be maintained";
                    } else {
                        comment = "A couple with little hope in the future";
                    }
                    textView.setText(comment);
                    CompatibilityResultActivity titleActivity = resultCallback.activity;
                    // Title for the user's column: the resource's format string is filled with the
                    // localized name of the user's sign.
                    titleActivity.bestSignYouTitle.setText(String.format(titleActivity.getString(R.string.compatibility_best_sign_title), new Object[]{ZodiacUtil.getLocalizedName(resultCallback.activity.youProfile.sign)}));
                    // The user's best match is looked up with the user's gender flag and the
                    // partner's with the inverted flag, so the partner is treated as the opposite
                    // gender.
                    String youBestMatch = ZodiacUtil.findBestMatch(UserSession.isFemale(), resultCallback.activity.youProfile.sign);
                    resultCallback.activity.bestSignYouName.setText(ZodiacUtil.getLocalizedName(youBestMatch));
                    CompatibilityResultActivity partnerTitleActivity = resultCallback.activity;
                    partnerTitleActivity.bestSignPartnerTitle.setText(String.format(partnerTitleActivity.getString(R.string.compatibility_best_sign_title), new Object[]{ZodiacUtil.getLocalizedName(resultCallback.activity.partnerProfile.sign)}));
                    String partnerBestMatch = ZodiacUtil.findBestMatch(!UserSession.isFemale(), resultCallback.activity.partnerProfile.sign);
                    resultCallback.activity.bestSignPartnerName.setText(ZodiacUtil.getLocalizedName(partnerBestMatch));
                    // Both branches here, and both in the next check, set the drawable found by
                    // resource name in this app's package for the lower-cased best-match sign.
                    if (!UserSession.isFemale()) {
                        String iconName = e_2.d("ic_").append(youBestMatch.toLowerCase()).toString();
                        CompatibilityResultActivity activity = resultCallback.activity;
                        activity.bestSignYouIcon.setImageResource(ResourceUtils.getIdentifier(activity.getPackageName(), "drawable", iconName));
                    } else {
                        String iconName = e_2.d("ic_").append(youBestMatch.toLowerCase()).toString();
                        CompatibilityResultActivity activity = resultCallback.activity;
                        activity.bestSignYouIcon.setImageResource(ResourceUtils.getIdentifier(activity.getPackageName(), "drawable", iconName));
                    }
                    if (UserSession.isFemale()) {
                        String iconName = e_2.d("ic_").append(partnerBestMatch.toLowerCase()).toString();
                        CompatibilityResultActivity activity = resultCallback.activity;
                        activity.bestSignPartnerIcon.setImageResource(ResourceUtils.getIdentifier(activity.getPackageName(), "drawable", iconName));
                    } else {
                        String iconName = e_2.d("ic_").append(partnerBestMatch.toLowerCase()).toString();
                        CompatibilityResultActivity activity = resultCallback.activity;
                        activity.bestSignPartnerIcon.setImageResource(ResourceUtils.getIdentifier(activity.getPackageName(), "drawable", iconName));
                    }
                    // Asset choice uses Translator's checks in order: simplified Chinese, then
                    // Chinese outside the mainland, then the English asset set for everything
                    // else, including Arabic.
                    if (Translator.instance.isSimplifiedChinese()) {
                        StringBuilder fileNameBuilder = new StringBuilder();
                        // The file name joins the two sign codes with no separator, user first and
                        // partner second, so swapping the profiles picks a different file.
                        fileNameBuilder.append(ZodiacUtil.getSignCode(resultCallback.activity.youProfile.sign.toLowerCase()));
                        fileNameBuilder.append(ZodiacUtil.getSignCode(resultCallback.activity.partnerProfile.sign.toLowerCase()));
                        fileNameBuilder.append(".txt");
                        String fileName = fileNameBuilder.toString();
                        StringBuilder pathBuilder = new StringBuilder();
                        pathBuilder.append("compatibility_hans/");
                        pathBuilder.append(fileName);
                        // The asset must contain the analysis heading and, after it, the notes
                        // heading; without either, indexing [1] throws and the result list is not
                        // filled. Text before the analysis heading is discarded.
                        String[] parts = AppUtils.readAssetText(resultCallback.activity, pathBuilder.toString()).split("解析：")[1].split("注意事项：");
                        ArrayList<CompatibilityResultBean> list = new ArrayList<>();
                        CompatibilityResultBean header = new CompatibilityResultBean();
                        header.setTitle("解析：");
                        // Each part is wrapped in a paragraph tag, giving exactly two sections,
                        // analysis and notes; the server content is not used in this branch.
                        header.setContent(e_2.d("<p>").append(parts[0]).append("</p>").toString());
                        list.add(header);
                        CompatibilityResultBean middle = new CompatibilityResultBean();
                        middle.setTitle("注意事项：");
                        middle.setContent(e_2.d("<p>").append(parts[1]).append("</p>").toString());
                        list.add(middle);
                        CompatibilityAdapter adapter = new CompatibilityAdapter(list);
                        resultCallback.activity.rvList.setAdapter(adapter);
                    } else if (Translator.instance.isChineseOutsideMainland()) {
                        // Same layout as the simplified branch, reading from compatibility_hant
                        // with its own notes heading; the same heading precondition applies.
                        StringBuilder fileNameBuilder = new StringBuilder();
                        fileNameBuilder.append(ZodiacUtil.getSignCode(resultCallback.activity.youProfile.sign.toLowerCase()));
                        fileNameBuilder.append(ZodiacUtil.getSignCode(resultCallback.activity.partnerProfile.sign.toLowerCase()));
                        fileNameBuilder.append(".txt");
                        String fileName = fileNameBuilder.toString();
                        StringBuilder pathBuilder = new StringBuilder();
                        pathBuilder.append("compatibility_hant/");
                        pathBuilder.append(fileName);
                        String[] parts = AppUtils.readAssetText(resultCallback.activity, pathBuilder.toString()).split("解析：")[1].split("註意事項：");
                        ArrayList<CompatibilityResultBean> list = new ArrayList<>();
                        CompatibilityResultBean header = new CompatibilityResultBean();
                        header.setTitle("解析：");
                        header.setContent(e_2.d("<p>").append(parts[0]).append("</p>").toString());
                        list.add(header);
                        CompatibilityResultBean middle = new CompatibilityResultBean();
                        middle.setTitle("註意事項：");
                        middle.setContent(e_2.d("<p>").append(parts[1]).append("</p>").toString());
                        list.add(middle);
                        CompatibilityAdapter adapter = new CompatibilityAdapter(list);
                        resultCallback.activity.rvList.setAdapter(adapter);
                    } else {
                        StringBuilder fileNameBuilder = new StringBuilder();
                        // Here the file is named from the lower-cased sign names joined by a
                        // hyphen; for example, signs Aries and Leo read
                        // compatibility/aries-leo.txt.
                        fileNameBuilder.append(resultCallback.activity.youProfile.sign.toLowerCase());
                        fileNameBuilder.append("-");
                        fileNameBuilder.append(resultCallback.activity.partnerProfile.sign.toLowerCase());
                        fileNameBuilder.append(".txt");
                        String fileName = fileNameBuilder.toString();
                        StringBuilder pathBuilder = new StringBuilder();
                        pathBuilder.append("compatibility/");
                        pathBuilder.append(fileName);
                        String assetText = AppUtils.readAssetText(resultCallback.activity, pathBuilder.toString());
                        ArrayList<CompatibilityResultBean> list = new ArrayList<>();
                        // The love section always comes first and is the only one filled from the
                        // server reply; the others are cut from the asset.
                        CompatibilityResultBean loveBean = new CompatibilityResultBean();
                        loveBean.setTitle(resultCallback.activity.getString(R.string.label_love));
                        StringBuilder contentBuilder = new StringBuilder();
                        contentBuilder.append("<p>");
                        contentBuilder.append(data.getContent());
                        contentBuilder.append("</p>");
                        loveBean.setContent(contentBuilder.toString());
                        list.add(loveBean);
                        // Each section is the text between its heading and the next expected
                        // heading; an empty or missing match leaves that section out, so the list
                        // holds one to five entries. Text under Communication and intellect and
                        // under Shared Activities is not shown.
                        String trust = CompatibilityResultActivity.extractGroup(resultCallback.activity, "<h2>Trust</h2>(.*?)<h2>Communication and intellect</h2>", assetText);
                        if (!TextUtils.isEmpty(trust)) {
                            CompatibilityResultBean trustBean = new CompatibilityResultBean();
                            trustBean.setTitle(resultCallback.activity.getString(R.string.label_trust));
                            trustBean.setContent(trust);
                            list.add(trustBean);
                        }
                        String emotions = CompatibilityResultActivity.extractGroup(resultCallback.activity, "<h2>Emotions</h2>(.*?)<h2>Values</h2>", assetText);
                        if (!TextUtils.isEmpty(emotions)) {
                            CompatibilityResultBean emotionsBean = new CompatibilityResultBean();
                            emotionsBean.setTitle(resultCallback.activity.getString(R.string.label_emotions));
                            emotionsBean.setContent(emotions);
                            list.add(emotionsBean);
                        }
                        String values = CompatibilityResultActivity.extractGroup(resultCallback.activity, "<h2>Values</h2>(.*?)<h2>Shared Activities</h2>", assetText);
                        if (!TextUtils.isEmpty(values)) {
                            CompatibilityResultBean valuesBean = new CompatibilityResultBean();
                            valuesBean.setTitle(resultCallback.activity.getString(R.string.label_values));
                            valuesBean.setContent(values);
                            list.add(valuesBean);
                        }
                        // An end marker is appended so the summary section can be matched up to the end of the text
                        StringBuilder summarySource = new StringBuilder();
                        summarySource.append(assetText);
                        summarySource.append("\n</end>");
                        String summary = CompatibilityResultActivity.extractGroup(resultCallback.activity, "<h2>Summary</h2>(.*?)</end>", summarySource.toString());
                        LogUtils.print(summary);
                        if (!TextUtils.isEmpty(summary)) {
                            CompatibilityResultBean summaryBean = new CompatibilityResultBean();
                            summaryBean.setTitle(resultCallback.activity.getString(R.string.label_summary));
                            summaryBean.setContent(summary);
                            list.add(summaryBean);
                        }
                        CompatibilityAdapter adapter = new CompatibilityAdapter(list);
                        // Outside Arabic, the adapter is attached at once with the untranslated
                        // sections.
                        if (!Translator.instance.isArabicLocale()) {
                            resultCallback.activity.rvList.setAdapter(adapter);
                        } else {
                            // Arabic: every section's content is translated
                            View flProgress = resultCallback.activity.findViewById(R.id.fl_progressBar);
                            flProgress.setVisibility(View.VISIBLE);
                            // The activity's shared counter is reset before any translation
                            // starts. Each bean gets its own callback holding the whole list, the
                            // progress view and the adapter, and the adapter is not attached in
                            // this method.
                            resultCallback.activity.loadedCount.set(0);
                            for (CompatibilityResultBean bean : list) {
                                Translator.instance.translateWithCache(bean.getContent(), new ResultContentCallback(resultCallback, bean, list, flProgress, adapter));
                            }
                        }
                    }
                }
                // The handled path ends here; falling through means a missing body, a status
                // without "ok" or a null listener.
                return;
            }
        }
        if (listener != null) {
            ((ResultCallback) listener).onFailure();
        }
    }

    /**
     * Network errors, timeouts and conversion failures arrive here and get the same failure report
     * as a bad status.
     */
    @Override
    public final void onFailure(Call<LoveCompatibilityResponse> call, Throwable t) {
        if (listener != null) {
            ((ResultCallback) listener).onFailure();
        }
    }
}
