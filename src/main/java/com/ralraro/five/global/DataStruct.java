/*
 * Parallel arrays: SoundPoolPlayer loads soundId[i] under key sound_Play_Key[i], so both must keep
 * the same length and order.
 */
package com.ralraro.five.global;

import com.ralraro.five.activity.R;

public final class DataStruct {

    public static final int []soundId={R.raw.effexit,
    R.raw.efflose,
    R.raw.effmenuclick,
    R.raw.effpen,
    R.raw.effwin,
    R.raw.effdown
    };
    
    public static final String[] sound_Play_Key={
    "effexit",
    "efflose",
    "effmenuclick",
    "effpen",
    "effwin",
    "effdown"
    };
}
