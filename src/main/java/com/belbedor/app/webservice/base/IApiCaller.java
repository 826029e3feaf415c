/*
 * Contract for sending one web request, given by verb, endpoint, headers, query parameters,
 * optional id suffix and body, with the outcome reported to a listener.
 */
package com.belbedor.app.webservice.base;

import com.belbedor.app.enums.Enum_Api;
import com.belbedor.app.enums.Enum_RequestType;

import java.util.List;

public interface IApiCaller {
    void createApiRequest(
            Enum_RequestType requestType,
            Enum_Api apiName,
            List<ApiHeader> listHeader,
            List<ApiParameter> listParameter,
            String nextId,
            Object object,
            ApiResultListener apiResultListener);
}
