/*
 * Gives the API modules one entry point for requests. The shorter overloads fill in missing
 * arguments, and all of them end in a new Retrofit-based caller, which gets the request type, API
 * name, headers, parameters, next id, body object and listener. castObject turns a reply object
 * into a model class.
 */
package com.belbedor.app.modules;

import com.belbedor.app.enums.Enum_Api;
import com.belbedor.app.enums.Enum_RequestType;
import com.belbedor.app.enums.Enum_WebServiceType;
import com.belbedor.app.webservice.base.ApiHeader;
import com.belbedor.app.webservice.base.ApiParameter;
import com.belbedor.app.webservice.base.ApiResultListener;
import com.belbedor.app.webservice.base.IApiCaller;
import com.belbedor.app.webservice.retrofit.RetrofitApiCaller;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the API modules: every request goes to the caller of the one web service type.
 */
public class BaseModule<T> {

    public static void createApiRequest(Enum_RequestType requestType, Enum_Api apiName, ApiResultListener result) {
        createApiRequest(requestType, apiName, result, null, null);
    }

    /**
     * Passes no body and an empty header list; the shortest overload above also passes null
     * parameters and a null next id.
     */
    public static void createApiRequest(Enum_RequestType requestType, Enum_Api apiName, ApiResultListener result,
                                        List<ApiParameter> listParameter, String nextId) {
        createApiRequest(requestType, apiName, result, listParameter, nextId, null, new ArrayList<>());
    }

    public static void createApiRequest(Enum_RequestType requestType, Enum_Api apiName, ApiResultListener result,
                                        List<ApiParameter> listParameter, String nextId, Object object,
                                        List<ApiHeader> listHeader) {
        getApiCaller(Enum_WebServiceType.RETROFIT)
                .createApiRequest(requestType, apiName, listHeader, listParameter, nextId, object, result);
    }

    /**
     * Copies the fields of object into a new instance of type by a JSON round trip, matching by
     * field name.
     */
    public static <E> E castObject(Object object, Class<E> type) {
        // Fields with no same-named counterpart keep their defaults, so a mismatch gives nulls
        // rather than an error.
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(object), type);
    }

    private static IApiCaller getApiCaller(Enum_WebServiceType webServiceType) {
        // Both branches send every type to a new RetrofitApiCaller, created for each request.
        switch (webServiceType) {
            case RETROFIT:
            default:
                return new RetrofitApiCaller();
        }
    }
}
