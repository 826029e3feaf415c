/*
 * Issues two GET requests through BaseModule.createApiRequest, one to
 * CODE_FOR_NATIONAL_CODE_AND_MOBILE and one to SEND_FINAL. Each carries nextId and reports to the
 * caller's listener, and no token header is added.
 */
package com.belbedor.app.modules;

import com.belbedor.app.enums.Enum_Api;
import com.belbedor.app.enums.Enum_RequestType;
import com.belbedor.app.models.SendCode;
import com.belbedor.app.webservice.base.ApiResultListener;

import dagger.Provides;

import javax.inject.Inject;
import javax.inject.Singleton;

@dagger.Module
public class SendCodeModule extends BaseModule<SendCode> {
    @Provides
    @Singleton
    SendCodeModule getSendCodeModuleContext() {
        return new SendCodeModule();
    }

    @Inject
    public void sendCodeForMobileAndNationalCode(String nextId,
                                          ApiResultListener result) {
        createApiRequest(Enum_RequestType.GET, Enum_Api.CODE_FOR_NATIONAL_CODE_AND_MOBILE, result, null, nextId);
    }

    @Inject
    public void sendFinal(String nextId,
                                          ApiResultListener result) {
        createApiRequest(Enum_RequestType.GET, Enum_Api.SEND_FINAL, result, null, nextId);
    }

}
