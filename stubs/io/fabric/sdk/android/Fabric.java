/*
 * A plain stand-in for Fabric, which is not rebuilt here: it builds an instance holding its kits
 * and logs the one that with() starts.
 */
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

public class Fabric {
    private final Context context;
    private final Kit[] kits;

    private Fabric(Context context, Kit[] kits) {
        this.context = context;
        this.kits = kits;
    }

    /**
     * Only logs here, while the real Fabric.with also initializes the kits.
     */
    public static Fabric with(Fabric fabric) {
        Log.i("Fabric", "with " + fabric.context + " kits " + Arrays.toString(fabric.kits));
        return fabric;
    }

    public static class Builder {
        private final Context context;
        private Kit[] kits = new Kit[0];

        public Builder(Context context) {
            this.context = context;
        }

        public Builder kits(Kit... kits) {
            this.kits = kits;
            return this;
        }

        public Fabric build() {
            return new Fabric(context, kits);
        }
    }
}
