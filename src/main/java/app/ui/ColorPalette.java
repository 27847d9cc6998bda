/*
 * Sets the static primaryColor and secondaryColor from a random pair in a fixed list of eight.
 * Pairs are drawn without repeats, and the pool is refilled only once every pair has been used.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public abstract class ColorPalette {
    public static final String[][] PALETTES;
    public static final ArrayList unusedPalettes;
    public static final Random random;
    public static String primaryColor;
    public static String secondaryColor;

    static {
        // Each entry is a two-element array: index 0 becomes primaryColor and index 1 becomes
        // secondaryColor.
        PALETTES = new String[][]{
        new String[]{"#9C27B0", "#7B1FA2"},
        new String[]{"#2196F3", "#1976D2"},
        new String[]{"#00BCD4", "#0097A7"},
        new String[]{"#4CAF50", "#388E3C"},
        new String[]{"#acb033", "#8c920b"},
        new String[]{"#ed8a2b", "#c96d1c"},
        new String[]{"#cb4287", "#aa266a"},
        new String[]{"#caa900", "#a88b00"}
        };
        unusedPalettes = new ArrayList<List<String>>();
        random = new Random();
    }

    public static void pickRandomPalette() {
        ArrayList<List<String>> palette = unusedPalettes;
        // The pool is refilled only when empty, so the first call always fills it and each of the
        // 8 pairs is picked exactly once per cycle of 8 calls.
        if (palette.isEmpty()) {
            String[][] palettes = PALETTES;
            for (String[] palette1 : palettes) {
                palette.add(Arrays.asList(palette1));
            }
        }
        int index = random.nextInt(palette.size());
        List<String> theme = palette.get(index);

        primaryColor = theme.get(0);
        secondaryColor = theme.get(1);

        // The pair is removed by index after it is read, so it cannot be drawn again until the
        // next refill.
        palette.remove(index);
    }

}
