/*
 * Looks up one constellation's fortune text in the bundled fortune_report.json asset. Each call
 * reads the asset text again, passes it to c_2.b together with the FortuneReport class, and casts
 * the result to FortuneReport. Translator then picks the list: report for simplified Chinese and
 * report_tw for Chinese outside the mainland. The first entry whose constellation matches exactly
 * has its five sections joined into one indented block. Any other language, or no match, yields an
 * empty string.
 */
package com.dorridex.horoscope.utils;

import androidx.concurrent.futures.c_2;

import com.dorridex.horoscope.trans.Translator;

import java.util.List;

import app.ads2.HoroscopeApp;

import app.media.AppUtils;

public class FortuneReportUtils {

    public static String get(String constellation) {
        // There is no caching, so every call repeats the asset read and the parse.
        FortuneReport fortuneReport = (FortuneReport) c_2.b(AppUtils.readAssetText(HoroscopeApp.instance.application, "fortune_report.json"), FortuneReport
                .class);
        // If this language check matches but no entry does, the method falls through to the second
        // check rather than returning.
        if (Translator.instance.isSimplifiedChinese()) {
            for (Data data : fortuneReport.getReport()) {
                // String.equals is case-sensitive, so the argument must match the stored name
                // exactly.
                if (data.getConstellation().equals(constellation)) {
                    // Five sections, each prefixed with three tabs and separated by newlines, with
                    // no trailing newline. For example, sections G, L, C, M and H give
                    // "\t\t\tG\n\t\t\tL\n\t\t\tC\n\t\t\tM\n\t\t\tH". A null section appears as the
                    // text "null".
                    return "\t\t\t" +
                            data.getGeneral() +
                            "\n" +
                            "\t\t\t" +
                            data.getLove() +
                            "\n" +
                            "\t\t\t" +
                            data.getCareer() +
                            "\n" +
                            "\t\t\t" +
                            data.getMoney() +
                            "\n" +
                            "\t\t\t" +
                            data.getHealth();
                }
            }
        }
        // Same lookup and formatting as above, but over the report_tw list.
        if (Translator.instance.isChineseOutsideMainland()) {
            for (Data data : fortuneReport.getReport_tw()) {
                if (data.getConstellation().equals(constellation)) {
                    return "\t\t\t" +
                            data.getGeneral() +
                            "\n" +
                            "\t\t\t" +
                            data.getLove() +
                            "\n" +
                            "\t\t\t" +
                            data.getCareer() +
                            "\n" +
                            "\t\t\t" +
                            data.getMoney() +
                            "\n" +
                            "\t\t\t" +
                            data.getHealth();
                }
            }
        }
        // Returned for languages matched by neither check, or when no entry has the given
        // constellation.
        return "";
    }


    /**
     * One constellation's report: its name plus the general, love, career, money and health texts
     * that get() joins in that order. It is an inner (non-static) class, so instances belong to an
     * enclosing FortuneReportUtils.
     */
    public class Data {
        private String constellation;
        private String general;
        private String love;
        private String career;
        private String money;
        private String health;

        public String getConstellation() {
            return constellation;
        }

        public void setConstellation(String constellation) {
            this.constellation = constellation;
        }

        public String getGeneral() {
            return general;
        }

        public void setGeneral(String general) {
            this.general = general;
        }

        public String getLove() {
            return love;
        }

        public void setLove(String love) {
            this.love = love;
        }

        public String getCareer() {
            return career;
        }

        public void setCareer(String career) {
            this.career = career;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getHealth() {
            return health;
        }

        public void setHealth(String health) {
            this.health = health;
        }
    }

    /**
     * Root of the parsed asset. get() reads report for simplified Chinese and report_tw for
     * Chinese outside the mainland.
     */
    public class FortuneReport {
        private List<Data> report;
        private List<Data> report_tw;

        public List<Data> getReport() {
            return report;
        }

        public void setReport(List<Data> report) {
            this.report = report;
        }

        public List<Data> getReport_tw() {
            return report_tw;
        }

        public void setReport_tw(List<Data> report_tw) {
            this.report_tw = report_tw;
        }
    }
}
