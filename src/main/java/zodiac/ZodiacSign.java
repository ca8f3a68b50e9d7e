package zodiac;

import java.io.Serializable;

/**
 * A sign of the chooser grids: its English name (e.g. "Aries"), date range and icon. It travels
 * as an intent extra, so it is Serializable.
 */
public class ZodiacSign implements Serializable {
    public final String name;
    public final String dateRange;
    public final int iconRes;
    /**
     * The English name again, as ZodiacUtil's lookups take it.
     */
    public final String sign;

    public ZodiacSign(String name, String dateRange, int iconRes) {
        this.name = name;
        this.dateRange = dateRange;
        this.iconRes = iconRes;
        this.sign = name;
    }
}
