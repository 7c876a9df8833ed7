package com.valterel.kahunas.supportingFiles.network;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valterel.kahunas.supportingFiles.DataManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Request headers and the callback every ApiClient call reports to. The callback is a Java
 * interface so that Kotlin callers may take the response as nullable or not.
 */
public class ApiHelper {

    public interface ApiRequestCallback {
        /** A successful answer; by default hands its data object to onSuccess. */
        default void onResponse(ApiResponse response) {
            // A null answer or a data value that is not an object (a list or a plain value)
            // reaches onSuccess as null.
            JsonElement data = response == null ? null : response.getData();
            // Calls whose data is a list get null here, so they must override onResponse to read
            // it.
            onSuccess(data != null && data.isJsonObject() ? data.getAsJsonObject() : null);
        }

        /** A failed call: the HTTP code (null without an answer), the server's message and its answer. */
        default void onFailure(Integer code, String message, ApiResponse response) {
            // Falls back to the message-only form, so a caller that wants just the text overrides
            // that one.
            onFailure(message);
        }

        default void onSuccess(JsonObject response) {
        }

        default void onFailure(String error) {
        }
    }

    /** The headers that authorise a request to the API (the stored user's token and the server key). */
    public Map<String, String> getHeaders(String url) {
        Map<String, String> headers = new HashMap<>();
        // The token is read on every call, so a new login takes effect on the next request.
        headers.put("Authorization", "Bearer " + DataManager.Companion.getAuthKey());
        // An empty server key is left out rather than sent as an empty header.
        if (!ApiClient.INSTANCE.getServerKey().isEmpty()) {
            headers.put("Server-Key", ApiClient.INSTANCE.getServerKey());
        }
        return headers;
    }

    /** An image address that Glide loads with the API's headers; null for no address. */
    public GlideUrl getUrlWithHeaders(String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        LazyHeaders.Builder builder = new LazyHeaders.Builder();
        for (Map.Entry<String, String> header : getHeaders(url).entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        return new GlideUrl(url, builder.build());
    }

    /** The first object with every member of the second put over it. */
    public JsonObject concatJSONS(JsonObject first, JsonObject second) {
        // A deep copy, so the caller's first object is never changed. Members of second are added
        // as they are, and on a duplicate key second's value wins.
        JsonObject merged = first == null ? new JsonObject() : first.deepCopy();
        if (second != null) {
            for (Map.Entry<String, JsonElement> entry : second.entrySet()) {
                merged.add(entry.getKey(), entry.getValue());
            }
        }
        return merged;
    }
}
