// Stand-in for Firebase (not served here): com.google.firebase.iid.FirebaseInstanceId; the id and token are made up once (random UUIDs) and kept for the process.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final Object LOCK = new Object();
    private static FirebaseInstanceId instance;

    private final String id;
    private final String token;

    /**
     * Both values are random and last only for this process. Firebase keeps the id across restarts
     * and gets the token from its servers.
     */
    private FirebaseInstanceId() {
        id = UUID.randomUUID().toString().replace("-", "").substring(0, 22);
        token = id + ":" + UUID.randomUUID();
    }

    public static FirebaseInstanceId getInstance() {
        synchronized (LOCK) {
            if (instance == null) {
                instance = new FirebaseInstanceId();
            }
            return instance;
        }
    }

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public Task<InstanceIdResult> getInstanceId() {
        return Tasks.<InstanceIdResult>forResult(new InstanceIdResult() {
            @Override
            public String getId() {
                return id;
            }

            @Override
            public String getToken() {
                return token;
            }
        });
    }
}
