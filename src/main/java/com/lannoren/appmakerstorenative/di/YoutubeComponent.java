/*
 * Exposes the YouTube credential built by YoutubeModule; because of the @Singleton scope, each
 * component instance always returns the same credential.
 */
package com.lannoren.appmakerstorenative.di;

import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = YoutubeModule.class)
public interface YoutubeComponent {
    GoogleAccountCredential getYoutubeCredentials();
}
