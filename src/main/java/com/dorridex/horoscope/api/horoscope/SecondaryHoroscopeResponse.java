/*
 * Groups six forecast parts (analysis, month, today, tomorrow, week, year) into one object with
 * direct getters and setters. It owns no logic, and each part may be absent.
 */
package com.dorridex.horoscope.api.horoscope;

public class SecondaryHoroscopeResponse {
    /**
     * Each part stays null until set; nothing here creates defaults, so callers reading a part
     * must handle null.
     */
    private Analysis analysis;
    private MonthPrediction month;
    private DailyPrediction today;
    private DailyPrediction tomorrow;
    private WeekPrediction week;
    private YearPrediction year;

    public SecondaryHoroscopeResponse() {
    }

    public Analysis getAnalysis() {
        return this.analysis;
    }

    public MonthPrediction getMonth() {
        return this.month;
    }

    public DailyPrediction getToday() {
        return this.today;
    }

    public DailyPrediction getTomorrow() {
        return this.tomorrow;
    }

    public WeekPrediction getWeek() {
        return this.week;
    }

    public YearPrediction getYear() {
        return this.year;
    }

    public void setAnalysis(Analysis analysis) {
        this.analysis = analysis;
    }

    public void setMonth(MonthPrediction month) {
        this.month = month;
    }

    public void setToday(DailyPrediction today) {
        this.today = today;
    }

    public void setTomorrow(DailyPrediction tomorrow) {
        this.tomorrow = tomorrow;
    }

    public void setWeek(WeekPrediction week) {
        this.week = week;
    }

    public void setYear(YearPrediction year) {
        this.year = year;
    }
}
