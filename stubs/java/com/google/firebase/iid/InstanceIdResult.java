// Stand-in for Firebase (not served here): com.google.firebase.iid.InstanceIdResult, an instance id with its token.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getId();

    String getToken();
}
