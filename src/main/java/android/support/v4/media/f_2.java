package android.support.v4.media;

import com.mbridge.msdk.foundation.same.report.n_2;

// Effect type mapping and string helpers

public final class f_2 {

    public static n_2 c(String key) {
        return new n_2.a_2(key).a();
    }

    public static StringBuilder d(String prefix, String suffix) {
        return new StringBuilder().append(prefix).append(suffix);
    }

    public static void e(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }

    // Unknown types map to 1
    public static int typeId(String type) {
        // The literal comes first in each equals call, so a null type is safe and falls through to
        // 1. Any type that is unknown or null maps to 1, the same id as "beauty", so typeName(typeId(x)) gives
        // "beauty" rather than x. Keep this table in step with typeName.
        if (("beauty").equals(type))
            return 1;
        if (("shape").equals(type))
            return 2;
        if (("compete").equals(type))
            return 3;
        if (("skin").equals(type))
            return 4;
        if (("aging").equals(type))
            return 5;
        if (("cartoon").equals(type))
            return 6;
        if (("animal").equals(type))
            return 7;
        if (("gender_switching").equals(type))
            return 8;
        if (("hairstyle_changer").equals(type))
            return 9;
        if (("pencil_sketch").equals(type))
            return 10;
        if (("cute").equals(type))
            return 11;
        if (("3d_toon").equals(type))
            return 12;
        return 1;
    }

    /**
     * The reverse of typeId for ids 1 to 12; any other id throws a NullPointerException.
     */
    public static String typeName(int id) {
        switch (id) {
            case 1:
                return "beauty";
            case 2:
                return "shape";
            case 3:
                return "compete";
            case 4:
                return "skin";
            case 5:
                return "aging";
            case 6:
                return "cartoon";
            case 7:
                return "animal";
            case 8:
                return "gender_switching";
            case 9:
                return "hairstyle_changer";
            case 10:
                return "pencil_sketch";
            case 11:
                return "cute";
            case 12:
                return "3d_toon";
        }
        throw null;
    }

    /**
     * Codes other than 1 and 2 return the four-letter string "null".
     */
    public static String f(int result) {
        switch (result) {
            case 1:
                return "OK";
            case 2:
                return "BAD_CONFIG";
            default:
                return "null";
        }
    }
}
