// Stand-in for Fabric (not served here): io.fabric.sdk.android.Kit, a module handed to Fabric.with.
package io.fabric.sdk.android;

public abstract class Kit<Result> {
    public abstract String getIdentifier();

    public abstract String getVersion();
}
