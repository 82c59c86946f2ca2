/*
 * Links or unlinks a social login provider for the current end user, chosen by a flag fixed at
 * construction.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import com.lannoren.appmakerstorenative.data.entity.login.SocialModel;
import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest;

public class EndUserAuthLinkRequest extends BaseRetrofitRequest<SocialModel>{
    private SocialModel socialModel;
    private boolean toLink;

    public EndUserAuthLinkRequest(SocialModel socialModel, boolean toLink) {
        this.socialModel = socialModel;
        this.toLink = toLink;
    }

    @Override
    public SocialModel loadDataFromNetwork() throws Exception {
        if(toLink) {
            return getService().linkEndUserAuthentication(socialModel.provider, socialModel);
        } else {
            // Unlinking sends only the provider name; the rest of the model is not sent.
            return getService().unlinkEndUserAuthentication(socialModel.provider);
        }
    }

}
