/*
 * Gson mapping for the horoscope service's reply envelope: an error text, a result code, and a
 * body holding the requested star and its forecast sections. The day and tomorrow sections share
 * SingleData, while the week, month and year sections each have their own shape. Any key missing
 * from the JSON leaves its field at Java's default: null for strings and objects, 0 for ints. As a
 * result, a star rating of 0 cannot be told apart from an absent one.
 */
package com.dorridex.horoscope.api.horoscope3;

import com.google.gson.annotations.SerializedName;

public class StarBean {
    /**
     * Only informational here, since HoroscopeClient decides success from the code alone.
     */
    @SerializedName("showapi_res_error")
    public String showapiResError;
    /**
     * HoroscopeClient treats any value other than 0 as a failed call, even when the HTTP status
     * was successful.
     */
    @SerializedName("showapi_res_code")
    public int showapiResCode;
    /**
     * On success this object is what HoroscopeClient keeps in lastResponse.
     */
    @SerializedName("showapi_res_body")
    public ResponseData responseData;

    public static class ResponseData {

        /**
         * HoroscopeClient does not check this code. A reply whose envelope code is 0 reaches
         * onSuccess whatever retCode holds.
         */
        @SerializedName("ret_code")
        public int retCode;
        @SerializedName("remark")
        public String remark;
        @SerializedName("tomorrow")
        public SingleData tomorrowData;
        @SerializedName("week")
        public WeekData weekData;
        @SerializedName("month")
        public MonthData monthData;
        @SerializedName("year")
        public YearData yearData;

        /**
         * Unannotated, so Gson binds it to the JSON key "star" by its field name.
         */
        public String star;
        @SerializedName("day")
        public SingleData dayData;

        /**
         * Shape shared by the day and tomorrow sections. The *_star values are ints, while the
         * lucky number is kept as text.
         */
        public class SingleData {

            @SerializedName("love_star")
            public int loveStar;
            @SerializedName("grxz")
            public String guiRenXingZuo;
            @SerializedName("work_star")
            public int workStar;
            @SerializedName("summary_star")
            public int summaryStar;
            @SerializedName("day_notice")
            public String dayNotice;
            @SerializedName("time")
            public String time;
            @SerializedName("lucky_time")
            public String luckyTime;
            @SerializedName("lucky_direction")
            public String luckyDirection;
            @SerializedName("lucky_color")
            public String luckyColor;
            @SerializedName("general_txt")
            public String generalTxt;
            @SerializedName("lucky_num")
            public String luckyNumber;
            @SerializedName("work_txt")
            public String workTxt;
            @SerializedName("love_txt")
            public String loveTxt;
            /**
             * Bound to the key spelled with a trailing space, so it is filled only when the reply
             * carries that exact key. The plain "money_txt" key fills moneyTxt below.
             */
            @SerializedName("money_txt ")
            public String moneyTxt2;
            @SerializedName("money_star")
            public int moneyStar;
            @SerializedName("money_txt")
            public String moneyTxt;
        }

        /**
         * Weekly section. Unlike SingleData, it adds lucky_day, week_notice, health_txt and xrxz
         * and has no lucky_time.
         */
        public class WeekData {

            @SerializedName("love_txt")
            public String loveTxt;
            @SerializedName("lucky_day")
            public String luckyDay;
            @SerializedName("week_notice")
            public String weekNotice;
            @SerializedName("grxz")
            public String guiRenXingZuo;
            @SerializedName("money_txt")
            public String moneyTxt;
            @SerializedName("summary_star")
            public int summaryStar;
            @SerializedName("time")
            public String time;
            @SerializedName("lucky_color")
            public String luckyColor;
            @SerializedName("lucky_num")
            public String luckyNumber;
            @SerializedName("general_txt")
            public String generalTxt;
            @SerializedName("xrxz")
            public String xiaoRenXingZuo;
            @SerializedName("lucky_direction")
            public String luckyDirection;
            @SerializedName("work_txt")
            public String workTxt;
            @SerializedName("health_txt")
            public String healthTxt;
            @SerializedName("love_star")
            public int loveStar;
            @SerializedName("work_star")
            public int workStar;
            @SerializedName("money_star")
            public int moneyStar;
        }

        /**
         * Monthly section, carrying month_advantage and month_weakness in addition to the int star
         * ratings and the text fields.
         */
        public class MonthData {

            @SerializedName("love_txt")
            public String loveTxt;
            @SerializedName("lucky_direction")
            public String luckyDirection;
            @SerializedName("work_txt")
            public String workTxt;
            @SerializedName("money_star")
            public int moneyStar;
            @SerializedName("xrxz")
            public String xiaoRenXingZuo;
            @SerializedName("time")
            public String time;
            @SerializedName("yfxz")
            public String yuanFenXingZuo;
            @SerializedName("month_weakness")
            public String monthWeakness;
            @SerializedName("money_txt")
            public String moneyTxt;
            @SerializedName("grxz")
            public String guiRenXingZuo;
            @SerializedName("summary_star")
            public int summaryStar;
            @SerializedName("love_star")
            public int loveStar;
            @SerializedName("month_advantage")
            public String monthAdvantage;
            @SerializedName("general_txt")
            public String generalTxt;
            @SerializedName("work_star")
            public int workStar;
        }

        /**
         * Yearly section. Its *_index values are Strings rather than the int ratings used
         * elsewhere, so any numeric use needs parsing by the caller.
         */
        public class YearData {
            @SerializedName("oneword")
            public String oneWord;
            @SerializedName("work_txt")
            public String workTxt;
            @SerializedName("love_index")
            public String loveIndex;
            @SerializedName("love_txt")
            public String loveTxt;
            @SerializedName("time")
            public String time;
            @SerializedName("work_index")
            public String workIndex;
            @SerializedName("general_index")
            public String generalIndex;
            @SerializedName("health_txt")
            public String healthTxt;
            @SerializedName("general_txt")
            public String generalTxt;
            @SerializedName("money_index")
            public String moneyIndex;
            @SerializedName("money_txt")
            public String moneyTxt;
        }
    }

}
