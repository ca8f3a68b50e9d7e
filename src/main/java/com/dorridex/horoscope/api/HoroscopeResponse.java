/*
 * Plain data holder for a horoscope reply. All fields are public, so callers can read them
 * directly or through the getters and setters. Data holds two lists of Content sections, for today
 * and tomorrow, together with single texts for the week, month and year and for the lucky values.
 * Nothing in these classes validates or transforms a value; each accessor just returns or stores
 * its field.
 */
package com.dorridex.horoscope.api;

import java.util.List;

/**
 * Reply of the "data" call: a status, which counts as success when it contains "ok", and the
 * horoscope of one sign.
 */
public class HoroscopeResponse {
    /**
     * Null until set; nothing in this class checks its value.
     */
    public String status;
    /**
     * Null until set, so callers should check it before reading the nested fields.
     */
    public Data data;

    public String getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    /**
     * Today's and tomorrow's sections with their ratings, the week, month and year texts, and the
     * lucky values of the day.
     */
    public static class Data {
        /**
         * Either list may be null or empty; each element is one titled section with its own
         * rating.
         */
        public List<Content> today;
        public List<Content> tomorrow;
        /**
         * A primitive, so a rating that is never set reads as 0 rather than null, unlike the
         * String fields.
         */
        public int today_rate;
        /**
         * week has a setter but no getter here, so it can only be read through the public field.
         */
        public String week;
        public String month;
        public String year;
        public String luckyColor;
        public String luckyColorCode;
        /**
         * luckyNumber is kept as a String like the other lucky values, so no numeric parsing
         * happens in this class.
         */
        public String luckyNumber;
        public String match;
        public String luckyPosition;

        /**
         * Returns the list itself, not a copy, so a caller's changes to it show in this object.
         */
        public List<Content> getToday() {
            return today;
        }

        public void setToday(List<Content> today) {
            this.today = today;
        }

        /**
         * tomorrow has a getter but no setter; it is written only through the public field.
         */
        public List<Content> getTomorrow() {
            return tomorrow;
        }

        public int getToday_rate() {
            return today_rate;
        }

        public void setToday_rate(int today_rate) {
            this.today_rate = today_rate;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getLuckyColor() {
            return luckyColor;
        }

        public void setLuckyColor(String luckyColor) {
            this.luckyColor = luckyColor;
        }

        public String getLuckyColorCode() {
            return luckyColorCode;
        }

        public void setLuckyColorCode(String luckyColorCode) {
            this.luckyColorCode = luckyColorCode;
        }

        public String getLuckyNumber() {
            return luckyNumber;
        }

        public void setLuckyNumber(String luckyNumber) {
            this.luckyNumber = luckyNumber;
        }

        public String getMatch() {
            return match;
        }

        public void setMatch(String match) {
            this.match = match;
        }

        public String getLuckyPosition() {
            return luckyPosition;
        }

        public void setLuckyPosition(String luckyPosition) {
            this.luckyPosition = luckyPosition;
        }
    }

    /**
     * One section, such as "Love" or "Career", with its text and a rating from 1 to 5.
     */
    public static class Content {
        public String title;
        public String content;
        /**
         * A rating that is never set reads as 0, below the 1 to 5 range of the section ratings.
         */
        public int rate;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getRate() {
            return rate;
        }

        public void setRate(int rate) {
            this.rate = rate;
        }
    }
}
