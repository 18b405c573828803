/*
 * Retrofit service for downloads and generic HTTP calls, where every method takes the full target
 * URL through @Url instead of a relative path. HEAD probes and fetchStatus return Response<Void>
 * so only the status and headers matter, while the request helpers send a requestId header plus
 * any extra headers from a map.
 */
package com.t3.network.server;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HEAD;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadApi {

    @GET
    @Streaming
    @NotNull
    Flowable<Response<ResponseBody>> downloadRange(@Header("Range") @NotNull String range, @Url @NotNull String url);

    /**
     * HEAD with a Range header: under HTTP, a server that honours ranges answers 206 Partial
     * Content, and one that ignores them answers 200.
     */
    @HEAD
    @NotNull
    Observable<Response<Void>> checkRange(@Header("Range") @NotNull String range, @Url @NotNull String url);

    /**
     * Under HTTP, the server answers 304 Not Modified when the resource has not changed since the
     * given date.
     */
    @HEAD
    @NotNull
    Observable<Response<Void>> checkModified(@Header("If-Modified-Since") @NotNull String ifModifiedSince, @Url @NotNull String url);

    @HEAD
    @NotNull
    Observable<Response<Void>> checkUrl(@Url @NotNull String url);

    /**
     * Header map entries are added alongside the fixed requestId header.
     */
    @GET
    @NotNull
    Observable<ResponseBody> getResource(@Url @NotNull String url, @Header("requestId") @NotNull String requestId, @HeaderMap @NotNull Map<String, Object> header);

    /**
     * Each params entry becomes a form field in a URL-encoded body; putForm does the same with
     * PUT.
     */
    @FormUrlEncoded
    @POST
    @NotNull
    Observable<ResponseBody> postForm(@Url @NotNull String url, @FieldMap @NotNull Map<String, Object> params, @Header("requestId") @NotNull String requestId, @HeaderMap @NotNull Map<String, Object> header);

    @FormUrlEncoded
    @PUT
    @NotNull
    Observable<ResponseBody> putForm(@Url @NotNull String url, @FieldMap @NotNull Map<String, Object> params, @Header("requestId") @NotNull String requestId, @HeaderMap @NotNull Map<String, Object> header);

    /**
     * The params object is turned into the body by whichever registered converter factory accepts
     * its type; putJson does the same with PUT.
     */
    @POST
    @NotNull
    Observable<ResponseBody> postJson(@Url @NotNull String url, @Body @NotNull Object params, @Header("requestId") @NotNull String requestId, @HeaderMap @NotNull Map<String, Object> header);

    @PUT
    @NotNull
    Observable<ResponseBody> putJson(@Url @NotNull String url, @Body @NotNull Object params, @Header("requestId") @NotNull String requestId, @HeaderMap @NotNull Map<String, Object> header);

    @DELETE
    @NotNull
    Observable<ResponseBody> deleteResource(@Url @NotNull String url, @Header("requestId") @NotNull String requestId, @HeaderMap @NotNull Map<String, Object> header);

    /**
     * Each params entry is appended to the URL as a query parameter; deleteWithQuery does the same
     * with DELETE.
     */
    @GET
    @NotNull
    Observable<ResponseBody> getWithQuery(@Url @NotNull String url, @QueryMap @NotNull Map<String, Object> params, @Header("requestId") @NotNull String requestId, @HeaderMap @NotNull Map<String, Object> header);

    @DELETE
    @NotNull
    Observable<ResponseBody> deleteWithQuery(@Url @NotNull String url, @QueryMap @NotNull Map<String, Object> params, @Header("requestId") @NotNull String requestId, @HeaderMap @NotNull Map<String, Object> header);

    @Multipart
    @POST
    @NotNull
    Observable<ResponseBody> uploadMultipart(@Url @NotNull String url, @Header("requestId") @NotNull String requestId, @HeaderMap @NotNull Map<String, Object> header, @PartMap @NotNull Map<String, RequestBody> params, @Part @NotNull MultipartBody.Part file);

    /**
     * GET whose body is discarded through the Void type, leaving only the status and headers.
     */
    @GET
    @NotNull
    Observable<Response<Void>> fetchStatus(@Url @NotNull String url);
}
