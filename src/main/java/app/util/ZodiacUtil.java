/*
 * Answers zodiac questions from fixed parallel tables: the sign for a birth date, its date range,
 * name, one-letter code and localized string. It also gives a 12 by 12 compatibility score and a
 * best-match search over it. Scores are looked up by position in zodiacNames for rows and
 * zodiacNamesReversed for columns, so reordering either array silently changes results. It also
 * sends a file as a multipart upload through a shared network holder built on first use, and
 * carries small coroutine and collection helpers.
 */
package app.util;

import app.ads2.HoroscopeApp;

import app.network.NetworkHolder;
import app.network.UploadCallback;

import com.dorridex.baselibrary.upload.FileUploadService;
import com.dorridex.baselibrary.upload.OnUpLoadListener;
import com.dorridex.faceart.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Map;
import java.util.Set;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.ranges.IntRange;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DefaultExecutorKt;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;
import kotlinx.coroutines.internal.ContextScope;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

public class ZodiacUtil {
    public static final String[] aliyunDomains = new String[]{"aliyuncs.com", "aliyun-inc.com", "aliyun.com"};
    public static final String[] aliyunDomainSuffixes = new String[]{"aliyuncs.com", "aliyun-inc.com", "aliyun.com"};


    /**
     * Builds the shared holder on first call under a class lock, then posts the file to url with
     * params as a multipart part named "image". The outcome reaches the listener through
     * UploadCallback.
     */
    public static void upload(String url,
                              Map params,
                              File file,
                              final OnUpLoadListener callback) {
        if (NetworkHolder.instance == null) {
            synchronized (NetworkHolder.class) {
                if (NetworkHolder.instance == null) {
                    // Published only once init has run, so no caller sees a half-set holder.
                    NetworkHolder created = new NetworkHolder();
                    created.init();
                    NetworkHolder.instance = created;
                }
            }
        }
        NetworkHolder holder = NetworkHolder.instance;
        Retrofit retrofit = holder.retrofit;
        // Without a configured Retrofit, the listener gets a message asking for a base URL and
        // nothing is sent.
        if (retrofit == null) {
            callback.onFailure("请设置baseUrl!");
            return;
        }

        FileUploadService uploadService = retrofit.create(FileUploadService.class);

        UploadCallback uploadCallback = new UploadCallback(callback);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("image", file.getName(), requestBody);
        Call call = uploadService.uploadFile(url, params, part);
        // Runs asynchronously, so upload returns before the request finishes.
        call.enqueue(uploadCallback);
    }

    // Adds a Job to the context when it has none.
    public static final CoroutineScope createScope(CoroutineContext context) {
        // The new JobImpl has no parent, so the scope's job is a root that no outer job cancels.
        CoroutineContext scopeContext = context.get(Job.Key) == null ? context.plus(new JobImpl(null)) : context;
        return new ContextScope(scopeContext);
    }

    /**
     * Radix 10 always lies in 2 to 36, so this returns without throwing.
     */
    public static final void checkRadix() {
        if (!new IntRange(2, 36).contains(10)) {
            throw new IllegalArgumentException(new StringBuilder().append("radix ").append(10)
                    .append(" was not in valid range ").append(new IntRange(2, 36)).toString());
        }
    }

    // Rows follow zodiacNames, columns follow zodiacNamesReversed.
    public static int[][] compatibilityMatrix =

            {
                    {79, 88, 58, 99, 70, 85, 65, 94, 47, 82, 75, 90},
                    {81, 66, 93, 61, 78, 57, 97, 45, 75, 72, 88, 68},
                    {48, 99, 64, 86, 69, 93, 57, 81, 71, 89, 76, 79},
                    {97, 74, 87, 70, 92, 66, 84, 61, 89, 78, 82, 52},
                    {62, 84, 77, 92, 45, 81, 72, 87, 69, 79, 56, 97},
                    {84, 55, 95, 72, 81, 49, 89, 66, 88, 76, 91, 61},
                    {64, 95, 47, 80, 71, 90, 77, 88, 58, 98, 74, 85},
                    {92, 57, 76, 47, 87, 73, 84, 65, 97, 68, 80, 60},
                    {44, 78, 75, 89, 68, 86, 58, 98, 65, 81, 70, 92},
                    {77, 74, 88, 64, 85, 51, 92, 59, 80, 70, 97, 43},
                    {60, 87, 69, 82, 51, 96, 64, 78, 58, 91, 41, 72},
                    {88, 69, 82, 54, 99, 74, 65, 61, 93, 46, 78, 71}
            };

    /// <summary>
    /// 存储所有星座名称
    /// </summary>
    public static String[] zodiacNames =
            {"Aries", "Taurus", "Gemini", "Cancer", "Leo", "Virgo", "Libra", "Scorpio", "Sagittarius", "Capricorn", "Aquarius", "Pisces"};
    /**
     * Holds the same twelve names as zodiacNames in reverse, so column j is the sign at row 11 -
     * j. For example, compatibilityMatrix[0][0] pairs Aries with Pisces and gives 79.
     */
    public static String[] zodiacNamesReversed =
            {"Pisces", "Aquarius", "Capricorn", "Sagittarius", "Scorpio", "Libra", "Virgo", "Leo", "Cancer", "Gemini", "Taurus", "Aries"};


    /// <summary>
    /// 根据两个星座，获得匹配度
    /// </summary>
    /// <param name="zodiac1">星座1</param>
    /// <param name="zodiac2">星座2</param>
    public static int getCompatibility(String zodiac1, String zodiac2) {
        int i, j;
        for (i = 0; i < 12; ++i) {
            if (zodiacNames[i].equals(zodiac1)) {
                break;
            }
        }
        // A name not found, including null, leaves the index at 12 and falls back to 0, so an
        // unknown first sign reads the Aries row.
        if (i == 12) {
            i = 0;
        }
        for (j = 0; j < 12; ++j) {
            if (zodiacNamesReversed[j].equals(zodiac2)) {
                break;
            }
        }
        // An unknown second sign falls back to column 0, which is Pisces.
        if (j == 12) {
            j = 0;
        }
        return compatibilityMatrix[i][j];
    }

    /**
     * time must be epoch milliseconds as a decimal string, or parseLong throws
     * NumberFormatException. The date uses the default time zone, so "0" gives 1970-01-01 in UTC
     * but 1969-12-31 west of it.
     */
    public static String formatDate(String time) {
        long timestamp = Long.parseLong(time);
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(timestamp));
    }

    /**
     * With flag true, match is a row sign and the result is the column sign with the highest
     * score. With flag false, match is a column sign and the best row sign is returned. Unknown
     * names use index 0, and ties keep the earliest position because the comparison is strict.
     */
    public static String findBestMatch(boolean flag, String match) {
        String match_zodiac = "";
        if (flag) {
            int index = 0;
            for (int i = 0; i < 12; ++i) {
                if (zodiacNames[i].equals(match)) {
                    index = i;
                    break;
                }
            }
            int maxScore = 0, maxIndex = 0;
            for (int i = 0; i < 12; ++i) {
                if (compatibilityMatrix[index][i] > maxScore) {
                    maxScore = compatibilityMatrix[index][i];
                    maxIndex = i;
                }
            }
            // For example, "Aries" scores 99 at column 3, giving Sagittarius.
            match_zodiac = zodiacNamesReversed[maxIndex];
        } else {
            int index = 0;
            for (int i = 0; i < 12; ++i) {
                if (zodiacNamesReversed[i].equals(match)) {
                    index = i;
                    break;
                }
            }
            int maxScore = 0, maxIndex = 0;
            for (int i = 0; i < 12; ++i) {
                if (compatibilityMatrix[i][index] > maxScore) {
                    maxScore = compatibilityMatrix[i][index];
                    maxIndex = i;
                }
            }
            // For example, "Pisces" is column 0, whose top score 97 sits at row 3, giving Cancer.
            match_zodiac = zodiacNames[maxIndex];
        }
        return match_zodiac;
    }

    // Uses the context's interceptor when it is a Delay, else the default one.
    public static final Delay getDelay(CoroutineContext context) {
        CoroutineContext.Element element = context.get(ContinuationInterceptor.Key);
        Delay delay;
        if (element instanceof Delay) {
            delay = (Delay) element;
        } else {
            delay = null;
        }
        return delay == null ? DefaultExecutorKt.getDefaultDelay() : delay;
    }

    /**
     * month must be 1 to 12 or the table lookups throw, and day is not checked. dayOfMonths holds
     * the first day of the next sign in each month: before it the sign is zodiacSigns[month - 1],
     * and from it on zodiacSigns[month].
     */
    public static String getZodiacSignByDate(int month, int day) {
        String[] zodiacSigns = {"Capricorn", "Aquarius", "Pisces", "Aries", "Taurus", "Gemini",
                "Cancer", "Leo", "Virgo", "Libra", "Scorpio", "Sagittarius", "Capricorn"};
        int[] dayOfMonths = {20, 19, 21, 20, 21, 21, 23, 23, 23, 23, 22, 22};
        int index = 0;
        if (day < dayOfMonths[month - 1])
            index = month - 1;
        else
            index = month;
        // The thirteenth entry covers December from the 22nd. For example, (12, 25) gives index
        // 12, Capricorn, and (3, 21) gives index 3, Aries.
        return zodiacSigns[index];
    }

    /**
     * Matches case-sensitively against signs. For example, "Leo" is index 7, giving "07/23-08/22".
     */
    public static String getDateRange(String sign) {
        String[] signs = new String[]{"Capricorn", "Aquarius", "Pisces", "Aries", "Taurus", "Gemini", "Cancer", "Leo", "Virgo", "Libra", "Scorpio", "Sagittarius"};

        String[] dates = new String[]{"12/22-01/19", "01/20-02/18", "02/19-03/20", "03/21-04/19", "04/20-05/20", "05/21-06/20", "06/21-07/22", "07/23-08/22", "08/23-09/22", "09/23-10/22", "10/23-11/21", "11/22-12/21"};

        int i = 0;
        while (i < 12 && !signs[i].equals(sign)) {
            i++;
        }

        // An unknown or null sign leaves i at 12, so this throws ArrayIndexOutOfBoundsException.
        return dates[i];
    }

    /**
     * Uses the same scan as getDateRange, so "Aries" gives "baiyang" and an unknown sign throws at
     * the final lookup.
     */
    public static String getPinyinName(String sign) {
        String[] signs = new String[]{"Capricorn", "Aquarius", "Pisces", "Aries", "Taurus", "Gemini", "Cancer", "Leo", "Virgo", "Libra", "Scorpio", "Sagittarius"};

        String[] names = new String[]{"mojie", "shuiping", "shuangyu", "baiyang", "jinniu", "shuangzi", "juxie", "shizi", "chunv", "tiancheng", "tianxie", "sheshou"};

        int i = 0;
        while (i < 12 && !signs[i].equals(sign)) {
            i++;
        }

        return names[i];
    }

    /**
     * Needs HoroscopeApp.instance and its application already set. Matching is case-sensitive, and
     * an unknown sign yields an empty string.
     */
    public static String getLocalizedName(String sign) {
        String localizedName = "";
        if ("Capricorn".equals(sign)) {
            localizedName = HoroscopeApp.instance.application
                    .getString(R.string.capricorn);
        } else if ("Aquarius".equals(sign)) {
            localizedName = HoroscopeApp.instance.application
                    .getString(R.string.aquarius);
        } else if ("Pisces".equals(sign)) {
            localizedName = HoroscopeApp.instance.application
                    .getString(R.string.pisces);
        } else if ("Aries".equals(sign)) {
            localizedName = HoroscopeApp.instance.application
                    .getString(R.string.aries);
        } else if ("Taurus".equals(sign)) {
            localizedName = HoroscopeApp.instance.application
                    .getString(R.string.taurus);
        } else if ("Gemini".equals(sign)) {
            localizedName = HoroscopeApp.instance.application
                    .getString(R.string.gemini);
        } else if ("Cancer".equals(sign)) {
            localizedName = HoroscopeApp.instance.application
                    .getString(R.string.cancer);
        } else if ("Leo".equals(sign)) {
            localizedName = HoroscopeApp.instance.application
                    .getString(R.string.leo);
        } else if ("Virgo".equals(sign)) {
            localizedName = HoroscopeApp.instance.application
                    .getString(R.string.virgo);
        } else if ("Libra".equals(sign)) {
            localizedName = HoroscopeApp.instance.application
                    .getString(R.string.libra);
        } else if ("Scorpio".equals(sign)) {
            localizedName = HoroscopeApp.instance.application
                    .getString(R.string.scorpio);
        } else if ("Sagittarius".equals(sign)) {
            localizedName = HoroscopeApp.instance.application
                    .getString(R.string.sagittarius);
        }
        return localizedName;
    }

    /**
     * Matching ignores case and returns "" for null or unknown input. The letters a to l run in
     * zodiacNames order, so "leo" gives "e".
     */
    public static String getSignCode(String sign) {
        String code = "";
        if ("Capricorn".equalsIgnoreCase(sign)) {
            code = "j";
        } else if ("Aquarius".equalsIgnoreCase(sign)) {
            code = "k";
        } else if ("Pisces".equalsIgnoreCase(sign)) {
            code = "l";
        } else if ("Aries".equalsIgnoreCase(sign)) {
            code = "a";
        } else if ("Taurus".equalsIgnoreCase(sign)) {
            code = "b";
        } else if ("Gemini".equalsIgnoreCase(sign)) {
            code = "c";
        } else if ("Cancer".equalsIgnoreCase(sign)) {
            code = "d";
        } else if ("Leo".equalsIgnoreCase(sign)) {
            code = "e";
        } else if ("Virgo".equalsIgnoreCase(sign)) {
            code = "f";
        } else if ("Libra".equalsIgnoreCase(sign)) {
            code = "g";
        } else if ("Scorpio".equalsIgnoreCase(sign)) {
            code = "h";
        } else if ("Sagittarius".equalsIgnoreCase(sign)) {
            code = "i";
        }
        return code;
    }

    // Hash map capacity that holds the expected size at a 0.75 load factor.
    public static final int mapCapacity(int expectedSize) {
        // Negative sizes skip every branch and are returned unchanged.
        if (expectedSize >= 0) {
            // Sizes 0 to 2 just get one added, so 2 becomes 3.
            if (expectedSize < 3) {
                expectedSize++;
            } else if (expectedSize < 1073741824) {
                // For example, 12 becomes (int) (16 + 1) = 17.
                expectedSize = (int) (expectedSize / 0.75F + 1.0F);
            } else {
                // Sizes of 2^30 and up are capped at Integer.MAX_VALUE.
                expectedSize = Integer.MAX_VALUE;
            }
        }
        return expectedSize;
    }

    /**
     * Returns an immutable set from Collections.singleton, so adding to it throws
     * UnsupportedOperationException.
     */
    public static final Set singletonSet(Object element) {
        return Collections.singleton(element);
    }
}
