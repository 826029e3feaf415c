/*
 * Sends reservation requests to a remote API and reports each outcome through a listener. Zones
 * are fetched directly with a Retrofit client. Every other call first requests an access token
 * through getAccessToken. Only inside that token callback does it build an X-Dopal-Token header
 * plus a parameter list or body map, then hand them to BaseModule.createApiRequest. A token
 * failure goes unchanged to the caller's listener, so no second request is sent. Several calls
 * also log a curl command string built by the private builders, which escape values for JSON and
 * for single-quoted shell text.
 */
package com.belbedor.app.modules;

import android.util.Log;

import com.belbedor.app.enums.Enum_Api;
import com.belbedor.app.enums.Enum_ApiResultStatus;
import com.belbedor.app.enums.Enum_RequestType;
import com.belbedor.app.models.BoxInfo;
import com.belbedor.app.models.Zone;
import com.belbedor.app.webservice.base.ApiHeader;
import com.belbedor.app.webservice.base.ApiParameter;
import com.belbedor.app.webservice.base.ApiResult;
import com.belbedor.app.webservice.base.ApiResultListener;
import com.belbedor.app.webservice.base.ZoneResultListener;
import com.belbedor.app.webservice.retrofit.ApiClient;
import com.belbedor.app.webservice.retrofit.ApiInterface;

import dagger.Provides;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@dagger.Module
public class ReservationModule extends BaseModule<BoxInfo> {

    @Provides
    @Singleton
    ReservationModule getReservationModuleContext() {
        return new ReservationModule();
    }

    @SuppressWarnings("ConstantConditions")
    @Inject
    public void getZones(final ZoneResultListener result) {
        // A new ApiInterface proxy is created on every call. Results arrive asynchronously through
        // enqueue, so this method returns before the listener is called.
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<List<Zone>> call = apiInterface.getZones();
        call.enqueue(new Callback<List<Zone>>() {
            @Override
            public void onResponse(Call<List<Zone>> call, Response<List<Zone>> response) {
                // A completed HTTP exchange with no parsed body is reported as ERROR with a fixed
                // message rather than passing null to onSuccess. Retrofit leaves body null for
                // non-2xx responses.
                if (response.body() == null)
                    result.onFailure(Enum_ApiResultStatus.ERROR, "API NULL RESULT");
                else
                    result.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<List<Zone>> call, Throwable t) {
                // Network and conversion errors land here; the throwable's message may be null and
                // is forwarded as is.
                result.onFailure(Enum_ApiResultStatus.ERROR, t.getMessage());
            }
        });
    }

    @Inject
    public void getDayAvailability(final String zoneId, final String gdate, final ApiResultListener result) {
        // The data request is sent only after the token request succeeds, because its header needs
        // the returned token.
        this.getAccessToken(new ApiResultListener() {
            @Override
            public void onSuccess(ApiResult resultToken) {
                List<ApiHeader> headers = new ArrayList<>();
                headers.add(new ApiHeader("X-Dopal-Token", resultToken.getToken()));

                List<ApiParameter> params = new ArrayList<>();
                // Both values go into the parameter list as strings, with no body map, unlike the
                // POST calls below.
                params.add(new ApiParameter("zoneId", zoneId));
                params.add(new ApiParameter("gdate", gdate));

                BaseModule.createApiRequest(Enum_RequestType.GET, Enum_Api.DAY_AVAILABILITY, result, params, null, null, headers);
            }

            @Override
            public void onFailure(Enum_ApiResultStatus status, String message) {
                result.onFailure(status, message);
            }
        });
    }

    @Inject
    public void getReserveAvailability(final String zoneId, final String startTime, final String rentTime, final ApiResultListener result) {
        this.getAccessToken(new ApiResultListener() {
            @Override
            public void onSuccess(ApiResult resultToken) {
                List<ApiHeader> headers = new ArrayList<>();
                headers.add(new ApiHeader("X-Dopal-Token", resultToken.getToken()));

                Map<String, Object> body = new HashMap<>();
                // Integer.parseInt throws NumberFormatException for a non-numeric or null zoneId
                // or rentTime. This happens inside the token callback, before any request is sent
                // and without calling result.
                body.put("zoneId", Integer.parseInt(zoneId));
                body.put("startTime", startTime);
                body.put("rentTime", Integer.parseInt(rentTime));
                // The logged command uses the raw strings, so zoneId "07" appears as 07 in the log
                // while the body carries the integer 7.
                String availabilityCurl = buildReserveAvailabilityCurl("<redacted>", zoneId, startTime, rentTime);
                Log.i("RESERVE_AVAILABILITY_CURL", availabilityCurl);
                // Same endpoint constant as getDayAvailability, but sent as POST with a body map
                // and no parameter list.
                BaseModule.createApiRequest(Enum_RequestType.POST, Enum_Api.DAY_AVAILABILITY, result, null, null, body, headers);
            }

            @Override
            public void onFailure(Enum_ApiResultStatus status, String message) {
                result.onFailure(status, message);
            }
        });
    }

    @Inject
    public void preReserve(final String zoneId, final String startTime, final String rentTime, final boolean isKiosk, final ApiResultListener result) {
        this.getAccessToken(new ApiResultListener() {
            @Override
            public void onSuccess(ApiResult resultToken) {
                List<ApiHeader> headers = new ArrayList<>();
                headers.add(new ApiHeader("X-Dopal-Token", resultToken.getToken()));

                Map<String, Object> body = new HashMap<>();
                body.put("zoneId", Integer.parseInt(zoneId));
                body.put("startTime", startTime);
                body.put("rentTime", Integer.parseInt(rentTime));
                // Held in a local so the body and the logged JSON carry one value.
                int companyId = getCompanyId(isKiosk);
                body.put("companyid", companyId);

                // For zoneId "5", startTime "10:30", rentTime "2" and a kiosk, the data part reads
                // {"zoneId":5,"startTime":"10:30","rentTime":2,"companyid":3}. Only startTime is
                // JSON-escaped.
                String curlCommand = buildReservationCurl(
                        Enum_Api.PRE_RESERVE,
                        "<redacted>",
                        "{\"zoneId\":" + zoneId + ",\"startTime\":\"" + escapeJson(startTime) + "\",\"rentTime\":" + rentTime + ",\"companyid\":" + companyId + "}"
                );
                Log.e("PRE_RESERVE_CURL", curlCommand);

                BaseModule.createApiRequest(Enum_RequestType.POST, Enum_Api.PRE_RESERVE, result, null, null, body, headers);
            }

            @Override
            public void onFailure(Enum_ApiResultStatus status, String message) {
                result.onFailure(status, message);
            }
        });
    }


    @Inject
    public void cancelPreReserve(final Integer reserveId, final ApiResultListener result) {
        this.getAccessToken(new ApiResultListener() {
            @Override
            public void onSuccess(ApiResult resultToken) {
                List<ApiHeader> headers = new ArrayList<>();
                headers.add(new ApiHeader("X-Dopal-Token", resultToken.getToken()));

                Map<String, Object> body = new HashMap<>();
                // reserveId is boxed; a null value is put into the map as is.
                body.put("reserveId", reserveId);

                BaseModule.createApiRequest(Enum_RequestType.POST, Enum_Api.CANCEL_PRE_RESERVE, result, null, null, body, headers);
            }

            @Override
            public void onFailure(Enum_ApiResultStatus status, String message) {
                result.onFailure(status, message);
            }
        });
    }

    @Inject
    public void sendReserveOtp(final Integer reserveId, final String nationalCode, final String mobile, final ApiResultListener result) {
        this.getAccessToken(new ApiResultListener() {
            @Override
            public void onSuccess(ApiResult resultToken) {
                List<ApiHeader> headers = new ArrayList<>();
                headers.add(new ApiHeader("X-Dopal-Token", resultToken.getToken()));

                Map<String, Object> body = new HashMap<>();
                body.put("reserveId", reserveId);
                body.put("nationalCode", nationalCode);
                body.put("mobile", mobile);

                // In the logged text nationalCode and mobile are placeholders; only body carries
                // the real values.
                String curlCommand = buildReservationCurl(
                        Enum_Api.SEND_RESERVE_OTP,
                        "<redacted>",
                        "{\"reserveId\":" + String.valueOf(reserveId) + ",\"nationalCode\":\"<redacted>\",\"mobile\":\"<redacted>\"}"
                );
                Log.e("SEND_RESERVE_OTP_CURL", curlCommand);

                BaseModule.createApiRequest(Enum_RequestType.POST, Enum_Api.SEND_RESERVE_OTP, result, null, null, body, headers);
            }

            @Override
            public void onFailure(Enum_ApiResultStatus status, String message) {
                result.onFailure(status, message);
            }
        });
    }

    @Inject
    public void verifyReserveOtp(final Integer reserveId, final String otp, final ApiResultListener result) {
        this.getAccessToken(new ApiResultListener() {
            @Override
            public void onSuccess(ApiResult resultToken) {
                List<ApiHeader> headers = new ArrayList<>();
                headers.add(new ApiHeader("X-Dopal-Token", resultToken.getToken()));

                Map<String, Object> body = new HashMap<>();
                body.put("reserveId", reserveId);
                body.put("otp", otp);

                String curlCommand = buildReservationCurl(
                        Enum_Api.VERIFY_RESERVE_OTP,
                        "<redacted>",
                        "{\"reserveId\":" + String.valueOf(reserveId) + ",\"otp\":\"<redacted>\"}"
                );
                Log.e("VERIFY_RESERVE_OTP_CURL", curlCommand);

                BaseModule.createApiRequest(Enum_RequestType.POST, Enum_Api.VERIFY_RESERVE_OTP, result, null, null, body, headers);
            }

            @Override
            public void onFailure(Enum_ApiResultStatus status, String message) {
                result.onFailure(status, message);
            }
        });
    }

    @Inject
    public void reserveCompleted(final Integer reserveId, final Integer totalPrice, final String trackingCode, final boolean isKiosk, final ApiResultListener result) {
        this.getAccessToken(new ApiResultListener() {
            @Override
            public void onSuccess(ApiResult resultToken) {
                List<ApiHeader> headers = new ArrayList<>();
                headers.add(new ApiHeader("X-Dopal-Token", resultToken.getToken()));

                Map<String, Object> body = new HashMap<>();
                body.put("reserveId", reserveId);
                body.put("companyid", getCompanyId(isKiosk));
                body.put("totalPrice", totalPrice);
                // payType and isforeign are the same in every completion request. Only reserveId,
                // totalPrice, trackingcode and the kiosk-based companyid vary.
                body.put("payType", 1);
                body.put("isforeign", 0);
                body.put("trackingcode", trackingCode);

                // The logged JSON is read back from this same map, so it matches the body fields
                // sent below.
                String curlCommand = buildReserveCompletedCurl("<redacted>", body);
                Log.i("RESERVE_COMPLETED_CURL", curlCommand);

                BaseModule.createApiRequest(Enum_RequestType.POST, Enum_Api.RESERVE_COMPLETED, result, null, null, body, headers);
            }

            @Override
            public void onFailure(Enum_ApiResultStatus status, String message) {
                result.onFailure(status, message);
            }
        });
    }

    /**
     * The endpoint enum is concatenated through its toString, so the path segment is whatever
     * Enum_Api prints. The token and the whole JSON text are shell-escaped, so a single quote
     * inside them cannot end the quoted argument early.
     */
    private String buildReservationCurl(Enum_Api api, String dopalToken, String jsonBody) {
        return "curl --location 'https://api.example/wp-json/" + api + "'"
                + " --header 'X-Dopal-Token: " + escapeForSingleQuotedShell(dopalToken) + "'"
                + " --header 'Content-Type: application/json'"
                + " --data '" + escapeForSingleQuotedShell(jsonBody) + "'";
    }

    /**
     * Maps the kiosk flag to the value sent as companyid: true gives 3, false gives 4.
     */
    private int getCompanyId(boolean isKiosk) {
        return isKiosk ? 3 : 4;
    }

    /**
     * Uses the short -X/-H/-d curl form. The JSON part comes from buildReserveCompletedJson, so
     * only its JSON escaping applies to that argument.
     */
    private String buildReserveCompletedCurl(String dopalToken, Map<String, Object> body) {
        return "curl -X POST 'https://api.example/wp-json/" + Enum_Api.RESERVE_COMPLETED + "'"
                + " -H 'Content-Type: application/json'"
                + " -H 'WEB_TOKEN: " + escapeForSingleQuotedShell("") + "'"
                + " -H 'X-Dopal-Token: " + escapeForSingleQuotedShell(dopalToken) + "'"
                + " -d '" + buildReserveCompletedJson(body) + "'";
    }

    /**
     * zoneId and rentTime go in unquoted, as JSON numbers, and only startTime is JSON-escaped.
     */
    private String buildReserveAvailabilityCurl(String dopalToken, String zoneId, String startTime, String rentTime) {
        return "curl --location 'https://api.example/wp-json/" + Enum_Api.DAY_AVAILABILITY + "'"
                + " --header 'X-Dopal-Token: " + escapeForSingleQuotedShell(dopalToken) + "'"
                + " --header 'Content-Type: application/json'"
                + " --data '{\"zoneId\":" + zoneId
                + ",\"startTime\":\"" + escapeJson(startTime) + "\""
                + ",\"rentTime\":" + rentTime + "}'";
    }

    /**
     * Fields print through string concatenation, so a null reserveId or totalPrice appears as the
     * bare word null. A null trackingcode becomes the quoted text "null" via String.valueOf.
     */
    private String buildReserveCompletedJson(Map<String, Object> body) {
        return "{\"reserveId\":" + body.get("reserveId")
                + ",\"companyid\":" + body.get("companyid")
                + ",\"totalPrice\":" + body.get("totalPrice")
                + ",\"payType\":" + body.get("payType")
                + ",\"isforeign\":" + body.get("isforeign")
                + ",\"trackingcode\":\"" + escapeJson(String.valueOf(body.get("trackingcode"))) + "\"}";
    }

    /**
     * Backslashes are doubled before quotes are escaped. In the other order, the backslash added
     * before each quote would itself be doubled. Example: a"b\c becomes a\"b\\c. Null yields an
     * empty string.
     */
    private String escapeJson(String value) {
        if (value == null)
            return "";
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /**
     * Each ' becomes '"'"': close the single-quoted run, emit a double-quoted quote, then reopen.
     * Example: it's becomes it'"'"'s, which the shell reads back as it's. Null yields an empty
     * string.
     */
    private String escapeForSingleQuotedShell(String value) {
        if (value == null)
            return "";
        return value.replace("'", "'\"'\"'");
    }

    /**
     * Uses the three-argument createApiRequest from BaseModule; the ApiResult handed to the
     * listener supplies getToken() for the callers' headers.
     */
    private void getAccessToken(ApiResultListener result) {
        createApiRequest(Enum_RequestType.GET, Enum_Api.TOKEN, result);
    }
}
