package app.animals;

import com.dorridex.faceart.R;

import java.util.Arrays;

/**
 * The 45 animals of the morph screen: name, picture and landmark outline, by list position.
 */
public final class AnimalAssets {
    /**
     * One generic face outline, in the 75-point numbering of FaceShape on the 640x800 canvas. No
     * outlines of the animal pictures exist, so every animal uses this one: it is the fallback
     * landmark set of FacePointActivity scaled to 640x800 and renumbered as FaceShape(FaceInfo)
     * does, in whole pixels. The animal pictures are drawn with their face on it.
     */
    private static final String FACE_TEMPLATE =
            "149,390,151,448,159,502,176,565,215,616,269,651,320,659,375,650,433,612,472,554,488,500,497,451,"
            + "500,395,478,320,392,245,312,228,235,239,166,314,260,344,221,340,187,362,223,360,257,362,295,365,"
            + "356,370,392,350,432,349,464,372,429,368,395,369,276,394,260,381,245,376,229,380,215,390,229,400,"
            + "244,402,260,400,244,388,403,394,372,399,388,388,405,381,420,386,435,398,420,405,404,410,389,406,"
            + "349,449,299,446,377,489,361,504,323,510,284,501,269,486,260,558,284,544,307,539,321,541,337,540,"
            + "359,546,381,564,348,559,321,556,295,556,295,556,320,560,347,559,364,576,344,581,320,581,297,579,"
            + "277,571,226,478,417,485";

    public static final String[] animalNames = {
            "cat", "dog", "lion", "tiger", "leopard", "cheetah", "wolf", "fox",
            "bear", "panda", "koala", "monkey", "gorilla", "chimpanzee", "rabbit", "hamster",
            "squirrel", "mouse", "raccoon", "owl", "eagle", "parrot", "penguin", "duck",
            "chicken", "horse", "donkey", "cow", "sheep", "goat", "pig", "deer",
            "camel", "giraffe", "zebra", "elephant", "hippo", "rhino", "kangaroo", "sloth",
            "otter", "seal", "frog", "lizard", "crocodile"
    };

    /**
     * The picture of each animal, stretched to 640x800 by ImageMorph.
     */
    public static final int[] icons = {
            R.drawable.animal_cat, R.drawable.animal_dog, R.drawable.animal_lion, R.drawable.animal_tiger,
            R.drawable.animal_leopard, R.drawable.animal_cheetah, R.drawable.animal_wolf, R.drawable.animal_fox,
            R.drawable.animal_bear, R.drawable.animal_panda, R.drawable.animal_koala, R.drawable.animal_monkey,
            R.drawable.animal_gorilla, R.drawable.animal_chimpanzee, R.drawable.animal_rabbit, R.drawable.animal_hamster,
            R.drawable.animal_squirrel, R.drawable.animal_mouse, R.drawable.animal_raccoon, R.drawable.animal_owl,
            R.drawable.animal_eagle, R.drawable.animal_parrot, R.drawable.animal_penguin, R.drawable.animal_duck,
            R.drawable.animal_chicken, R.drawable.animal_horse, R.drawable.animal_donkey, R.drawable.animal_cow,
            R.drawable.animal_sheep, R.drawable.animal_goat, R.drawable.animal_pig, R.drawable.animal_deer,
            R.drawable.animal_camel, R.drawable.animal_giraffe, R.drawable.animal_zebra, R.drawable.animal_elephant,
            R.drawable.animal_hippo, R.drawable.animal_rhino, R.drawable.animal_kangaroo, R.drawable.animal_sloth,
            R.drawable.animal_otter, R.drawable.animal_seal, R.drawable.animal_frog, R.drawable.animal_lizard,
            R.drawable.animal_crocodile
    };

    /**
     * The list shows the same pictures the morph uses.
     */
    public static final int[] filterIcons = icons;

    public static final String[] outlines = new String[45];

    static {
        Arrays.fill(outlines, FACE_TEMPLATE);
    }
}
