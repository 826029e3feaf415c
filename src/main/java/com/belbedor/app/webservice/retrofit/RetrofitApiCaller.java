/*
 * Turns a generic request description into a Retrofit call and passes the parsed reply to an
 * ApiResultListener. createApiRequest merges the token header with the caller's headers and drops
 * null-valued parameters. It builds an absolute URL from the base URL, the endpoint and an
 * optional id, picks the ApiInterface method by verb and by whether a body exists, and enqueues
 * it. The reply is classified by ApiResult's type, or by its success flag when type is absent.
 * Error bodies are parsed the same way, so server messages still reach onFailure.
 */
package com.belbedor.app.webservice.retrofit;

import com.belbedor.app.enums.Enum_Api;
import com.belbedor.app.enums.Enum_ApiResultStatus;
import com.belbedor.app.enums.Enum_RequestType;
import com.belbedor.app.webservice.base.ApiBase;
import com.belbedor.app.webservice.base.ApiCallerBase;
import com.belbedor.app.webservice.base.ApiHeader;
import com.belbedor.app.webservice.base.ApiParameter;
import com.belbedor.app.webservice.base.ApiResult;
import com.belbedor.app.webservice.base.ApiResultListener;
import com.belbedor.app.webservice.base.IApiCaller;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RetrofitApiCaller extends ApiCallerBase implements IApiCaller {

    /**
     * Retrofit implementation built once in the constructor and reused for every request this
     * instance makes.
     */
    ApiInterface apiInterface;

    public RetrofitApiCaller(){
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
    }

    @Override
    public void createApiRequest(
            Enum_RequestType requestType,
            Enum_Api apiName,
            List<ApiHeader> listHeader,
            List<ApiParameter> listParameter,
            String nextId,
            Object object,
            ApiResultListener apiResultListener) {

        // Build headers map with the web service token
        HashMap<String, String> listApiHeaders = new HashMap<>();
        // Put first so that a caller header named WEB_TOKEN replaces it, because HashMap.put
        // overwrites an existing key.
        listApiHeaders.put("WEB_TOKEN", ApiBase.WEBSERVICE_TOKEN);

        // Add custom headers
        for (int i = 0; i < listHeader.size(); i++) {
            // listHeader is read without a null check, so callers must pass an empty list when
            // they have no headers. When two headers share a name, the last one wins.
            listApiHeaders.put(listHeader.get(i).getName(), listHeader.get(i).getValue());
        }

        // Build query parameters map
        HashMap<String, String> listQueryParameters = new HashMap<>();
        if (listParameter != null) {
            for (int i = 0; i < listParameter.size(); i++) {
                ApiParameter apiParameter = listParameter.get(i);
                // Null-valued parameters are left out instead of being sent empty. Other values go
                // through toString, so an Integer 5 is sent as "5".
                if (apiParameter.getValue() != null) {
                    listQueryParameters.put(apiParameter.getName(), apiParameter.getValue().toString());
                }
            }
        }

        // Build full URL with base URL + endpoint
        String fullUrl = ApiBase.WEBSERVICE_URL + apiName;
        
        // Add path parameter (for DELETE, PUT, GET with ID)
        if (nextId != null && !nextId.isEmpty()) {
            // Example: an endpoint string "zones" with nextId "12" gives WEBSERVICE_URL +
            // "zones/12". A null or empty nextId leaves the URL unchanged.
            fullUrl = fullUrl + "/" + nextId;
        }

        // Stays null only when requestType matches none of the four verbs below, including when it
        // is null.
        Call<ApiResult> getData = null;
        
        // Make API call based on request type
        if (requestType == Enum_RequestType.GET) {
            getData = apiInterface.get(fullUrl, listQueryParameters, listApiHeaders);
        } else if (requestType == Enum_RequestType.POST) {
            if (object == null)
                getData = apiInterface.post(fullUrl, listQueryParameters, listApiHeaders);
            else
                getData = apiInterface.post(fullUrl, listQueryParameters, listApiHeaders, object);
        } else if (requestType == Enum_RequestType.PUT) {
            if (object == null)
                getData = apiInterface.put(fullUrl, listQueryParameters, listApiHeaders);
            else
                getData = apiInterface.put(fullUrl, listQueryParameters, listApiHeaders, object);
        } else if (requestType == Enum_RequestType.DELETE) {
            // For DELETE, a non-null object goes out as the id query parameter rather than as a
            // request body.
            if (object == null)
                getData = apiInterface.delete(fullUrl, listQueryParameters, listApiHeaders);
            else
                getData = apiInterface.delete(fullUrl, listQueryParameters, listApiHeaders, object);
        }

        if (getData != null) {
            // enqueue sends the request asynchronously, so the listener is called from Retrofit's
            // callback and not during createApiRequest.
            getData.enqueue(new Callback<ApiResult>() {
                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                    // Retrofit supplies a body only for successful HTTP codes; otherwise it is
                    // null and the error body is tried next.
                    ApiResult apiResult = response.body();
                    // If body is null but error body exists (e.g., 4xx), try to read ApiResult from errorBody
                    if (apiResult == null && response.errorBody() != null) {
                        try {
                            // string() consumes the error stream, so it is read only once here. If
                            // the JSON is malformed, the exception is swallowed and apiResult
                            // stays null.
                            String errStr = response.errorBody().string();
                            apiResult = ApiResult.jsonToObject(errStr);
                        } catch (Exception ex) {
                            // ignore; will be handled below
                        }
                    }

                    if (apiResultListener != null) {
                        if (apiResult == null) {
                            // Example: a 500 reply whose body cannot be parsed gives "HTTP 500 "
                            // followed by the reason phrase.
                            String fallbackMsg = "HTTP " + response.code() + " " + response.message();
                            apiResultListener.onFailure(Enum_ApiResultStatus.ERROR, fallbackMsg);
                        } else if (apiResult.getType() != null && apiResult.getType().equals(Enum_ApiResultStatus.SUCCESS.toString())) {
                            apiResultListener.onSuccess(apiResult);
                        } else if (apiResult.getType() == null) {
                            // No type in the response: decide by the success flag
                            if (Boolean.TRUE.equals(apiResult.getSuccess())) {
                                // Example: {"success":true} with no type gives onSuccess, while
                                // success false or missing gives onFailure with the server's
                                // message.
                                apiResultListener.onSuccess(apiResult);
                            } else {
                                apiResultListener.onFailure(Enum_ApiResultStatus.ERROR, apiResult.getMessage(), apiResult);
                            }
                        } else if (apiResult.getType().equals(Enum_ApiResultStatus.ERROR.toString())) {
                            apiResultListener.onFailure(Enum_ApiResultStatus.ERROR, apiResult.getMessage(), apiResult);
                        } else {
                            apiResultListener.onFailure(Enum_ApiResultStatus.ERROR, apiResult.getMessage(), apiResult);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ApiResult> call, Throwable t) {
                    if (apiResultListener != null) {
                        // Network or conversion errors have no ApiResult, so the two-argument
                        // onFailure is used, and the throwable's message may be null.
                        apiResultListener.onFailure(Enum_ApiResultStatus.ERROR, t.getMessage());
                    }
                }
            });
        } else {
            // Unhandled request type: nothing is sent, and failure is reported with a null
            // message.
            apiResultListener.onFailure(Enum_ApiResultStatus.ERROR, null);
        }
    }
}
