/*
 * Decides which config names get encrypted storage and decryption: a name qualifies if it contains
 * any keyword in blockedKeywords, ignoring case, as "VPN_rules" does.
 */
package config.update;

import java.util.ArrayList;

public final class KeywordFilter {
    public static ArrayList<String> blockedKeywords = new ArrayList<>();

    static {
        blockedKeywords.add("vpn");
    }

    public static boolean containsBlockedKeyword(String fileName) {
        for (String keyword : blockedKeywords) {
            if (fileName.toLowerCase().contains(keyword.toLowerCase())) {
                return true;
            }
        }
        return false;
    }
}
