// Stand-in for the horoscope servers' astrology: works out a sign's ratings, lucky values and
// texts for a day from the sign's element, quality and ruler and from the day itself, so every
// reply depends on the sign and date asked for.
package server;

import java.time.LocalDate;

public final class Stars {
    public static final String[] SIGNS = {"Aries", "Taurus", "Gemini", "Cancer", "Leo", "Virgo", "Libra",
            "Scorpio", "Sagittarius", "Capricorn", "Aquarius", "Pisces"};
    static final String[] ELEMENTS = {"fire", "earth", "air", "water"};
    static final String[] QUALITIES = {"cardinal", "fixed", "mutable"};
    static final String[] RULERS = {"Mars", "Venus", "Mercury", "the Moon", "the Sun", "Mercury", "Venus",
            "Pluto", "Jupiter", "Saturn", "Uranus", "Neptune"};
    static final String[] COLORS = {"Red", "Orange", "Gold", "Green", "Teal", "Blue", "Indigo", "Violet",
            "Pink", "Silver", "Brown", "White"};
    static final String[] COLOR_CODES = {"#D32F2F", "#F57C00", "#FBC02D", "#388E3C", "#00897B", "#1976D2",
            "#3949AB", "#7B1FA2", "#D81B60", "#9E9E9E", "#6D4C41", "#FAFAFA"};
    static final String[] DIRECTIONS = {"North", "North-East", "East", "South-East", "South", "South-West",
            "West", "North-West"};
    static final String[] MOODS = {"a quiet", "a steady", "a lively", "a bold", "a bright"};

    public final int sign;
    public final LocalDate day;

    public Stars(String sign, LocalDate day) {
        this.sign = index(sign);
        this.day = day;
    }

    /** Index of a sign by its English name in any case, or -1. */
    public static int index(String name) {
        for (int i = 0; i < SIGNS.length; i++) {
            if (SIGNS[i].equalsIgnoreCase(name)) {
                return i;
            }
        }
        return -1;
    }

    public String name() {
        return SIGNS[sign];
    }

    public String element() {
        return ELEMENTS[sign % 4];
    }

    /** 1 to 5 for an aspect of life on this day: the moon's phase against the sign's own position. */
    public int rate(String aspect) {
        int moon = (int) (day.toEpochDay() % 30);
        int seed = Math.abs((name() + aspect).hashCode() % 7) + sign * 5 + moon;
        return 1 + Math.abs(seed) % 5;
    }

    public int overall() {
        return Math.round((rate("personal") + rate("love") + rate("health") + rate("career")) / 4f);
    }

    public int luckyNumber() {
        return 1 + (int) ((day.getDayOfYear() * 7L + sign * 3L) % 99);
    }

    public int luckyColor() {
        return (day.getDayOfMonth() + sign) % COLORS.length;
    }

    public String luckyColorName() {
        return COLORS[luckyColor()];
    }

    public String luckyColorCode() {
        return COLOR_CODES[luckyColor()];
    }

    public String luckyDirection() {
        return DIRECTIONS[(sign + day.getDayOfWeek().getValue()) % DIRECTIONS.length];
    }

    /** The best partner of the day: a sign of the same element, moving on with the day. */
    public String match() {
        int step = 4 * (1 + day.getDayOfMonth() % 2);
        return SIGNS[(sign + step) % 12];
    }

    /** A text on one aspect over a span of time (day, week, month or year); a day's text agrees with its rating. */
    public String text(String aspect, String span) {
        int rate = !span.equals("day") ? rate(aspect + span) : aspect.equals("life") ? overall() : rate(aspect);
        return name() + ", " + QUALITIES[sign % 3] + " " + element() + " sign ruled by " + RULERS[sign]
                + ", meets " + MOODS[rate - 1] + " " + span + " for " + aspect + ". "
                + (rate >= 4 ? "Trust your instincts and act on what you started."
                : rate >= 3 ? "Keep a steady pace and listen before you decide."
                : "Rest, plan and leave big steps for a better moment.")
                + " (" + day + ")";
    }
}
