/*
 * Requests a captcha for this device, keyed by a device id built from the context.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.data.entity.Captcha;
import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest;
import com.lannoren.appmakerstorenative.utils.AndroidIdDeviceParameter;

public class CaptchaRequest extends BaseRetrofitRequest<Captcha> {
    private Context context;

    public CaptchaRequest(Context context) {
        this.context = context;
    }

    @Override
    public Captcha loadDataFromNetwork() throws Exception {
        // The id is generated on each load rather than at construction, so the context must still
        // be usable when the request runs.
        String deviceUuid = AndroidIdDeviceParameter.generateAndroidId(this.context);
        return getService().getCaptcha(deviceUuid);
    }

}
