package styles;

import com.dorridex.faceart.R;

import java.util.ArrayList;
import java.util.Arrays;

import items.StyleItem;

/**
 * The hairstyles of the hairstyle screen: 179 men's and 285 women's picture ids, in the order of
 * the screen's sections. No hairstyle pictures come with the code, so each section repeats one
 * picture of its kind. The style lists are filled by the screen on first use; the extra styles,
 * shown before the numbered ones, are none.
 */
public final class HairData {
    public static final ArrayList<StyleItem> manStyles = new ArrayList<>();
    public static final ArrayList<StyleItem> womanStyles = new ArrayList<>();
    public static final ArrayList<StyleItem> manExtraStyles = new ArrayList<>();
    public static final ArrayList<StyleItem> womanExtraStyles = new ArrayList<>();

    public static final int[] manStyleIds = new int[179];
    public static final int[] womanStyleIds = new int[285];

    static {
        // Section starts as in HairstyleShowActivity.manStart; the last section also takes the
        // four ids past it.
        fillSections(manStyleIds, new int[]{0, 29, 57, 75, 101, 144, 160, 179}, new int[]{
                R.drawable.hair_man_short, R.drawable.hair_man_side, R.drawable.hair_man_medium,
                R.drawable.hair_man_perm, R.drawable.hair_man_fringe, R.drawable.hair_man_star,
                R.drawable.hair_man_hiphop});
        // Section starts as in HairstyleShowActivity.womanStart.
        fillSections(womanStyleIds, new int[]{0, 29, 80, 132, 170, 215, 245, 268, 285}, new int[]{
                R.drawable.hair_woman_hot, R.drawable.hair_woman_short, R.drawable.hair_woman_medium,
                R.drawable.hair_woman_long, R.drawable.hair_woman_updo, R.drawable.hair_woman_classic,
                R.drawable.hair_woman_star, R.drawable.hair_woman_bride});
    }

    private static void fillSections(int[] ids, int[] starts, int[] pictures) {
        for (int k = 0; k < pictures.length; k++) {
            Arrays.fill(ids, starts[k], starts[k + 1], pictures[k]);
        }
    }
}
