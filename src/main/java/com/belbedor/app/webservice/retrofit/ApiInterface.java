/*
 * Retrofit service whose implementation Retrofit generates from these annotations. The upload and
 * zones endpoints resolve against the client's base URL. Every other method takes a complete URL
 * through @Url, plus query and header maps, and parses the JSON reply into ApiResult. Each verb is
 * declared in two forms, with and without a trailing argument, so RetrofitApiCaller picks the form
 * by whether it has an object to send.
 */
package com.belbedor.app.webservice.retrofit;

import com.belbedor.app.models.Zone;
import com.belbedor.app.webservice.base.ApiResult;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiInterface {
    // Upload image (multipart part)
    @Multipart
    @POST("upload")
    Call<ApiResult> uploadImage(@Part MultipartBody.Part image);

    // GET zones
    @GET("wp/v2/zones")
    Call<List<Zone>> getZones();

    // Generic requests with String URL and Map queries/headers
    @GET
    Call<ApiResult> get(
            @Url String url,
            @QueryMap Map<String, String> queryParams,
            @HeaderMap Map<String, String> headers);


    /**
     * Sends no body; the query map's entries are appended to the given URL as parameters.
     */
    @POST
    Call<ApiResult> post(
            @Url String url,
            @QueryMap Map<String, String> queryParams,
            @HeaderMap Map<String, String> headers);

    /**
     * The body object is serialized by whatever converter the Retrofit client was built with.
     */
    @POST
    Call<ApiResult> post(
            @Url String url,
            @QueryMap Map<String, String> queryParams,
            @HeaderMap Map<String, String> headers,
            @Body Object input);

    @PUT
    Call<ApiResult> put(
            @Url String url,
            @QueryMap Map<String, String> queryParams,
            @HeaderMap Map<String, String> headers);

    @PUT
    Call<ApiResult> put(
            @Url String url,
            @QueryMap Map<String, String> queryParams,
            @HeaderMap Map<String, String> headers,
            @Body Object input);

    /**
     * Plain DELETE; the second overload sends the extra object as an id query parameter, not as a
     * body.
     */
    @DELETE
    Call<ApiResult> delete(
            @Url String url,
            @QueryMap Map<String, String> queryParams,
            @HeaderMap Map<String, String> headers);

    // DELETE with String URL and an "id" query parameter
    @DELETE
    Call<ApiResult> delete(
            @Url String url,
            @QueryMap Map<String, String> queryParams,
            @HeaderMap Map<String, String> headers,
            @Query("id") Object idPlaceholder);
}
