/*
 * Builds the Google account credential for YouTube uploads, asking OAuth2 for the upload scope
 * only.
 */
package com.lannoren.appmakerstorenative.di;

import android.content.Context;

import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.util.ExponentialBackOff;

import dagger.Provides;

import java.util.Collections;

import javax.inject.Singleton;

@dagger.Module
public class YoutubeModule {
    private static final String YOUTUBE_UPLOAD_SCOPE = "https://www.googleapis.com/auth/youtube.upload";

    private Context mContext;

    public YoutubeModule(Context context) {
        // Keeping the application context, not the one passed in, stops the singleton credential
        // from holding an Activity alive.
        mContext = context.getApplicationContext();
    }

    @Provides
    @Singleton
    public GoogleAccountCredential provideGoogleAccountCredential() {
        // ExponentialBackOff spaces out retries of a failed token request with growing waits.
        return GoogleAccountCredential.usingOAuth2(mContext, Collections.singletonList(YOUTUBE_UPLOAD_SCOPE))
                .setBackOff(new ExponentialBackOff());
    }
}
