/*
 * Dagger module that supplies a singleton BoxModule and sends the box-keys GET request through the
 * BaseModule request helper.
 */
package com.belbedor.app.modules;

import com.belbedor.app.enums.Enum_Api;
import com.belbedor.app.enums.Enum_RequestType;
import com.belbedor.app.models.BoxInfo;
import com.belbedor.app.webservice.base.ApiResultListener;

import dagger.Provides;

import javax.inject.Inject;
import javax.inject.Singleton;

@dagger.Module
public class BoxModule extends BaseModule<BoxInfo> {

    @Provides
    @Singleton
    BoxModule getBoxModuleContext() {
        return new BoxModule();
    }

    @Inject
    public void send(String nextId, ApiResultListener result) {
        // Sends GET on GET_BOX_KEYS with nextId as the last argument and result as the listener.
        createApiRequest(Enum_RequestType.GET, Enum_Api.GET_BOX_KEYS, result, null, nextId);
    }
}
