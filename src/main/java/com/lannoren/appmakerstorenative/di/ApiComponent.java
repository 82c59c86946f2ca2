/*
 * Exposes the network clients built by ApiModule as one instance each per component: two
 * LannorenApi bindings, told apart by their @Named qualifiers, plus SubsApi.
 */
package com.lannoren.appmakerstorenative.di;

import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.api.SubsApi;

import dagger.Component;

import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
@Component(modules = ApiModule.class)
public interface ApiComponent {
    @Named(ApiModule.HTTP)
    LannorenApi getApi();

    @Named(ApiModule.HTTPS)
    LannorenApi getSecureApi();

    SubsApi getSubsApi();
}
