package vibration;

import android.os.VibrationEffect;

public final class VibrationPatterns {
    /** The one-shot 60 ms buzz of a wrong answer. */
    public static VibrationEffect errorEffect() {
        return VibrationEffect.createOneShot(60, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}
