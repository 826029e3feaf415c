/*
 * Dagger module that supplies a singleton PaymentModule and sends the payment calls through the
 * BaseModule request helper. getToken and checkStatus are single GET requests keyed by nextId.
 * getTokenReserve takes two steps: it first fetches an access token from the TOKEN path, then
 * sends the reserve-token GET with that token in a header. A failure in the first step goes
 * straight to the caller's listener.
 */
package com.belbedor.app.modules;

import com.belbedor.app.enums.Enum_Api;
import com.belbedor.app.enums.Enum_ApiResultStatus;
import com.belbedor.app.enums.Enum_RequestType;
import com.belbedor.app.models.PaymentInfo;
import com.belbedor.app.webservice.base.ApiHeader;
import com.belbedor.app.webservice.base.ApiResult;
import com.belbedor.app.webservice.base.ApiResultListener;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@dagger.Module
public class PaymentModule extends BaseModule<PaymentInfo> {

    @Provides
    @Singleton
    PaymentModule getPaymentModuleContext() {
        return new PaymentModule();
    }

    @Inject
    public void getToken(String nextId, ApiResultListener result){
        createApiRequest(Enum_RequestType.GET, Enum_Api.GET_TOKEN, result, null, nextId);
    }

    @Inject
    public void getTokenReserve(String reserveId, ApiResultListener result){
        // The reserve request needs the token, so it is sent from inside the token listener; if
        // the token call fails, GET_TOKEN_RESERVE is never sent.
        getAccessToken(new ApiResultListener() {
            @Override
            public void onSuccess(ApiResult resultToken) {
                List<ApiHeader> headers = new ArrayList<>();
                // A new header list is built on each success, so no header carries over between
                // calls; X-Dopal-Token holds the value from resultToken.getToken().
                headers.add(new ApiHeader("X-Dopal-Token", resultToken.getToken()));

                // Uses the longer createApiRequest form: reserveId in the slot where the other
                // calls pass nextId, then null, then the header list.
                createApiRequest(Enum_RequestType.GET, Enum_Api.GET_TOKEN_RESERVE, result,
                        null, reserveId, null, headers);
            }

            @Override
            public void onFailure(Enum_ApiResultStatus failure, String message) {
                result.onFailure(failure, message);
            }
        });
    }

    @Inject
    public void checkStatus(String nextId, ApiResultListener result){
        createApiRequest(Enum_RequestType.GET, Enum_Api.CHECK_STATUS, result, null, nextId);
    }

    private void getAccessToken(ApiResultListener result) {
        // Short form with no id or headers; getTokenReserve is its only caller.
        createApiRequest(Enum_RequestType.GET, Enum_Api.TOKEN, result);
    }
}
