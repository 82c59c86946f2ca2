// Stand-in for Fabric (not served here): io.fabric.sdk.android.Fabric; with() keeps the kits it was given and starts nothing.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Fabric {
    private static volatile Fabric singleton;

    private final Context context;
    private final List<Kit<?>> kits;

    private Fabric(Context context, List<Kit<?>> kits) {
        this.context = context;
        this.kits = Collections.unmodifiableList(kits);
    }

    public static Fabric with(Context context, Kit<?>... kits) {
        if (singleton == null) {
            synchronized (Fabric.class) {
                if (singleton == null) {
                    Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                    singleton = new Fabric(app, new ArrayList<Kit<?>>(Arrays.<Kit<?>>asList(kits)));
                }
            }
        }
        return singleton;
    }

    public static boolean isInitialized() {
        return singleton != null;
    }

    public Context getContext() {
        return context;
    }

    public List<Kit<?>> getKits() {
        return kits;
    }
}
