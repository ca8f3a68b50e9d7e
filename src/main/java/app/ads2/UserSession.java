package app.ads2;

import android.text.TextUtils;

import com.dorridex.horoscope.api.HoroscopeClient;
import com.dorridex.horoscope.api.HoroscopeResponse;
import com.dorridex.horoscope.api.SecondaryHoroscopeClient;
import com.dorridex.horoscope.api.horoscope.SecondaryHoroscopeResponse;
import com.dorridex.horoscope.api.horoscope3.StarBean;
import com.dorridex.horoscope.bean.UserBean;
import com.dorridex.horoscope.trans.Translator;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.util.ZodiacUtil;
import events.DailyFortuneEvent;
import events.DailyPredictionEvent;
import prefs.PrefsHelper;

/**
 * The user's profile, kept in prefs as JSON under key_user_info, and the daily fortune of the
 * user's sign, kept in prefs for the forecast tab.
 */
public final class UserSession {

    /**
     * skipType is stored under key_user_info_skip_type: -1 for a profile the user entered, 0 for
     * a random profile saved when the user skipped the setup. The daily fortune of the saved
     * birthday's sign is then loaded.
     */
    public static void saveUser(UserBean user, int skipType) {
        PrefsHelper.put("key_user_info", new Gson().toJson(user));
        PrefsHelper.put("key_user_info_skip_type", skipType);
        loadDailyFortune();
    }

    /**
     * True while the stored profile is the random one saved by a skip.
     */
    public static boolean hasSkippedSetup() {
        return PrefsHelper.getInt("key_user_info_skip_type", -1) == 0;
    }

    public static String getNickname() {
        UserBean user = getUser();
        return user == null ? "" : user.getName();
    }

    public static boolean isFemale() {
        UserBean user = getUser();
        return user != null && "female".equals(user.getGender());
    }

    /**
     * The English sign name of the stored birthday (yyyy-MM-dd), e.g. "Aries". Without a stored
     * birthday today's date decides, as for the random profile.
     */
    public static String getZodiacSign() {
        UserBean user = getUser();
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        if (user != null && !TextUtils.isEmpty(user.getBirthday())) {
            String[] parts = user.getBirthday().split("-");
            month = Integer.parseInt(parts[1]);
            day = Integer.parseInt(parts[2]);
        }
        return ZodiacUtil.getZodiacSignByDate(month, day);
    }

    /**
     * Fetches today's horoscope of the user's sign and stores it: Chinese locales take the star
     * client's reply (key_daily_fortune_hans); other locales take the primary data
     * (key_daily_fortune_part1) and the secondary day prediction (key_daily_fortune_part2). Each
     * stored reply is followed by its event, the star reply by a DailyFortuneEvent.
     */
    public static void loadDailyFortune() {
        String sign = getZodiacSign();
        if (Translator.instance.isSimplifiedChinese() || Translator.instance.isChineseOutsideMainland()) {
            com.dorridex.horoscope.api.horoscope3.HoroscopeClient.instance.fetchHoroscope(ZodiacUtil.getPinyinName(sign), new com.dorridex.horoscope.api.horoscope3.HoroscopeClient.HoroscopeCallback() {
                @Override
                public void onSuccess(StarBean bean) {
                    PrefsHelper.put("key_daily_fortune_hans", new Gson().toJson(bean));
                    EventBus.getDefault().post(new DailyFortuneEvent());
                }

                @Override
                public void onFailure() {
                }
            });
            return;
        }
        HoroscopeClient.instance.fetchHoroscope(sign, new HoroscopeClient.HoroscopeCallback() {
            @Override
            public void onSuccess(HoroscopeResponse.Data data) {
                PrefsHelper.put("key_daily_fortune_part1", new Gson().toJson(data));
                EventBus.getDefault().post(new DailyFortuneEvent());
            }

            @Override
            public void onFailure() {
            }
        });
        String date = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        SecondaryHoroscopeClient.instance.fetchSecondaryHoroscope(date, sign.toLowerCase(), new SecondaryHoroscopeClient.SecondaryHoroscopeCallback() {
            @Override
            public void onSuccess(SecondaryHoroscopeResponse response) {
                PrefsHelper.put("key_daily_fortune_part2", new Gson().toJson(response.getToday()));
                EventBus.getDefault().post(new DailyPredictionEvent());
            }

            @Override
            public void onFailure() {
            }
        });
    }

    private static UserBean getUser() {
        String json = PrefsHelper.getString("key_user_info");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return new Gson().fromJson(json, UserBean.class);
    }
}
