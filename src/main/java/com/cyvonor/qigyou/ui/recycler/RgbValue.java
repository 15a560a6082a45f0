package com.cyvonor.qigyou.ui.recycler;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class RgbValue {

    // AutoValue builds its constructor in the order the properties are declared below
    public static RgbValue create (int blue, int green, int red) {
        return new AutoValue_RgbValue(blue, green, red);
    }

    /**
     * Declared blue first, so create takes blue, green, red, the reverse of RGB order.
     */
    public abstract int blue ();
    public abstract int green ();
    public abstract int red ();

}
