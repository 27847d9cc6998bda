/*
 * Checks that pickRandomPalette deals out every pair once per cycle before repeating.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class ColorPaletteTest {
    @Test
    public void oneCycleShowsEachPairOnce() {
        // Emptying unusedPalettes makes the next pick start a fresh cycle.
        ColorPalette.unusedPalettes.clear();
        Set<String> shown = new HashSet<>();
        for (int i = 0; i < ColorPalette.PALETTES.length; i++) {
            ColorPalette.pickRandomPalette();
            shown.add(ColorPalette.primaryColor + ColorPalette.secondaryColor);
        }
        assertEquals(ColorPalette.PALETTES.length, shown.size());
        for (String[] pair : ColorPalette.PALETTES) {
            assertTrue(shown.contains(pair[0] + pair[1]));
        }
        // One more pick starts the next cycle, leaving every pair but the one just taken unused.
        ColorPalette.pickRandomPalette();
        assertEquals(ColorPalette.PALETTES.length - 1, ColorPalette.unusedPalettes.size());
    }
}
