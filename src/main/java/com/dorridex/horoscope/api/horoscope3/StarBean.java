package com.dorridex.horoscope.api.horoscope3;

import annotation.b_2;

/**
 * Result of one horoscope query. fetchHoroscope treats it as failed unless showapiResCode is 0.
 * showapiResError is never read there.
 */
public class StarBean {
    @b_2("showapi_res_error")
    public String showapiResError;
    @b_2("showapi_res_code")
    public int showapiResCode;
    @b_2("showapi_res_body")
    public ResponseData responseData;

    /**
     * Body of the reply. On success fetchHoroscope keeps it in lastResponse. retCode is not
     * checked there, only the outer showapiResCode.
     */
    public static class ResponseData {

        @b_2("ret_code")
        public int retCode;
        @b_2("remark")
        public String remark;
        /**
         * dayData and tomorrowData share the SingleData shape. Week, month and year each have
         * their own class.
         */
        @b_2("tomorrow")
        public SingleData tomorrowData;
        @b_2("week")
        public WeekData weekData;
        @b_2("month")
        public MonthData monthData;
        @b_2("year")
        public YearData yearData;

        public String star;
        @b_2("day")
        public SingleData dayData;

        /**
         * These are inner, not static, classes. Every SingleData, WeekData, MonthData and YearData
         * holds a reference to an enclosing ResponseData and can only be created from one.
         */
        public class SingleData {

            /**
             * Ratings are ints here and in WeekData and MonthData. YearData carries its indexes as
             * Strings, so the two cannot be compared without parsing.
             */
            @b_2("love_star")
            public int loveStar;
            @b_2("grxz")
            public String guiRenXingZuo;
            @b_2("work_star")
            public int workStar;
            @b_2("summary_star")
            public int summaryStar;
            @b_2("day_notice")
            public String dayNotice;
            @b_2("time")
            public String time;
            @b_2("lucky_time")
            public String luckyTime;
            @b_2("lucky_direction")
            public String luckyDirection;
            @b_2("lucky_color")
            public String luckyColor;
            @b_2("general_txt")
            public String generalTxt;
            @b_2("lucky_num")
            public String luckyNumber;
            @b_2("work_txt")
            public String workTxt;
            @b_2("love_txt")
            public String loveTxt;
            @b_2("money_txt ")
            public String moneyTxt2;
            @b_2("money_star")
            public int moneyStar;
            @b_2("money_txt")
            public String moneyTxt;
        }

        public class WeekData {

            @b_2("love_txt")
            public String loveTxt;
            @b_2("lucky_day")
            public String luckyDay;
            @b_2("week_notice")
            public String weekNotice;
            @b_2("grxz")
            public String guiRenXingZuo;
            @b_2("money_txt")
            public String moneyTxt;
            @b_2("summary_star")
            public int summaryStar;
            @b_2("time")
            public String time;
            @b_2("lucky_color")
            public String luckyColor;
            @b_2("lucky_num")
            public String luckyNumber;
            @b_2("general_txt")
            public String generalTxt;
            @b_2("xrxz")
            public String xiaoRenXingZuo;
            @b_2("lucky_direction")
            public String luckyDirection;
            @b_2("work_txt")
            public String workTxt;
            @b_2("health_txt")
            public String healthTxt;
            @b_2("love_star")
            public int loveStar;
            @b_2("work_star")
            public int workStar;
            @b_2("money_star")
            public int moneyStar;
        }

        public class MonthData {

            @b_2("love_txt")
            public String loveTxt;
            @b_2("lucky_direction")
            public String luckyDirection;
            @b_2("work_txt")
            public String workTxt;
            @b_2("money_star")
            public int moneyStar;
            @b_2("xrxz")
            public String xiaoRenXingZuo;
            @b_2("time")
            public String time;
            @b_2("yfxz")
            public String yuanFenXingZuo;
            @b_2("month_weakness")
            public String monthWeakness;
            @b_2("money_txt")
            public String moneyTxt;
            @b_2("grxz")
            public String guiRenXingZuo;
            @b_2("summary_star")
            public int summaryStar;
            @b_2("love_star")
            public int loveStar;
            @b_2("month_advantage")
            public String monthAdvantage;
            @b_2("general_txt")
            public String generalTxt;
            @b_2("work_star")
            public int workStar;
        }

        public class YearData {
            @b_2("oneword")
            public String oneWord;
            @b_2("work_txt")
            public String workTxt;
            @b_2("love_index")
            public String loveIndex;
            @b_2("love_txt")
            public String loveTxt;
            @b_2("time")
            public String time;
            @b_2("work_index")
            public String workIndex;
            @b_2("general_index")
            public String generalIndex;
            @b_2("health_txt")
            public String healthTxt;
            @b_2("general_txt")
            public String generalTxt;
            @b_2("money_index")
            public String moneyIndex;
            @b_2("money_txt")
            public String moneyTxt;
        }
    }

}
