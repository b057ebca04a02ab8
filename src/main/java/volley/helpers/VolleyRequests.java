package volley.helpers;

import android.util.Log;

import app.core.AppContext;

import callbacks.ApiCallback;
import callbacks.CommentCallback;
import callbacks.JsonArrayCallback;
import callbacks.ResponseListener;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.Request;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.StringUtils;

public class VolleyRequests {

    /**
     * Getting Http request but handle the response as json array
     */
    public static void getJsonArray(String url, final String userAuthToken, final JsonArrayCallback apiCallback) {
        // Authorization is built by string concatenation, so a null userAuthToken is sent as
        // "Bearer null"; appVersion is always 110.
        JsonArrayRequest jsObjRequest = new JsonArrayRequest(Request.Method.GET,
                url, null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray arr) {
                apiCallback.onSuccess(arr);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Logs with the url, then hands the same error object to onError.
                VolleyLog.e("Volley", url + " Error:  " + error.getMessage());
                Log.e("Volley", url + " Error:  " + error.getMessage());

                //Response Error
                apiCallback.onError(error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + userAuthToken);
                headers.put("appVersion", String.valueOf(110));
                return headers;
            }
        };

        // Adding request to request queue
        AppContext.getInstance().addToRequestQueue(jsObjRequest, "json_obj _req");
    }


    /**
     * Getting Http request but handle the response as json object
     */
    public static void getJsonObjectWithTimeout(String url, final String userAuthToken, int requestMethod, int timeOutMillis, final ApiCallback apiCallback) {
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(requestMethod,
                url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                apiCallback.onSuccess(jsonObject);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e("Volley", url + " Error: " + error.getMessage());
                Log.e("Volley", url + " Error: " + error.getMessage());

                //Response Error
                apiCallback.onError(error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + userAuthToken);
                headers.put("appVersion", String.valueOf(110));
                return headers;
            }

        };

        // The caller's timeOutMillis is passed here together with 0 and 1.0.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(timeOutMillis, 0, 1.0F));

        // Adding request to request queue
        AppContext.getInstance().addToRequestQueue(jsObjRequest, "json_obj _req");
    }

    public static void getJsonObject(String url, final String userAuthToken, int requestMethod, final ApiCallback apiCallback) {
        // Fixed 2500 ms timeout, the same value getString uses.
        getJsonObjectWithTimeout(url, userAuthToken, requestMethod, 2500, apiCallback);
    }

    /**
     * Sends a json object request with the given body and passes the response headers to the callback
     */
    public static void postJsonObject(String url, final String userAuthToken, int requestMethod, final JSONObject params, final ApiCallback apiCallback) {
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(requestMethod,
                url, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                apiCallback.onSuccess(jsonObject);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e("Volley", url + "Error: " + error.getMessage());
                Log.e("Volley", url + "Error: " + error.getMessage());
                //Response Error
                apiCallback.onError(error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + userAuthToken);
                headers.put("appVersion", String.valueOf(110));
                return headers;
            }

            // onHeaders is called before super.parseNetworkResponse runs, with the response's own header map.
            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                // Passes the response headers to the callback
                Map<String, String> responseHeaders = response.headers;
                apiCallback.onHeaders(responseHeaders);
                return super.parseNetworkResponse(response);
            }

        };

        // Adding request to request queue
        AppContext.getInstance().addToRequestQueue(jsObjRequest, "json_obj _req");
    }

    /**
     * Method to send multipart data with a file to the server
     */
    public static void uploadFile(String url, final HashMap<String, String> headers, final HashMap<String, String> params, final File file, final String resultKey, final String contentType, final String key, final ResponseListener callback) {
        // headers and params are the caller's own maps, returned unchanged by getHeaders() and getParams(), so
        // later changes to them are seen whenever they are read.
        FileUploadRequest request = new FileUploadRequest(url, headers, file,
                new Response.Listener<NetworkResponse>() {
                    @Override
                    public void onResponse(NetworkResponse response) {
                        // new String(byte[]) decodes with the platform default charset.
                        String result = new String(response.data);
                        callback.onSuccess(result);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                callback.onError(error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return headers;
            }

            @Override
            protected Map<String, String> getParams() {
                return params;
            }

            @Override
            protected Map<String, FileUploadRequest.FilePart> getFileParts() {
                // A new map is built on each call, holding one part stored under key.
                Map<String, FileUploadRequest.FilePart> fileuploads = new HashMap<String, FileUploadRequest.FilePart>();
                FileUploadRequest.FilePart mfile = new FileUploadRequest.FilePart(resultKey, file, contentType);
                fileuploads.put(key, mfile);
                return fileuploads;
            }
        };

        // Unlike the other requests, this one passes 0 and 1 as the first two values.
        request.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0F));

        // Queued through addRequest with no tag, unlike the other methods.
        AppContext.getInstance().addRequest(request);
    }


    /**
     * Sends a string request and accepts only a valid json response
     */
    public static void getValidatedString(final String url, int requestMethod, final HashMap<String, String> headers, final HashMap<String, String> params, final ResponseListener callback) {
        // Same as getString with checkValidResponse set to true.
        getString(url, requestMethod, headers, params, callback, true);
    }

    /**
     * Sends a string request with the caller's headers; any body is passed on
     */
    public static void getStringWithHeaders(final String url, int requestMethod, final HashMap<String, String> headers, final HashMap<String, String> params, final ResponseListener callback) {
        getString(url, requestMethod, headers, params, callback, false);
    }

    /**
     * Sends a string request; with checkValidResponse set, a response that is not valid json is reported as an error
     */
    public static void getString(final String url, int requestMethod, final HashMap<String, String> headers, final HashMap<String, String> params, final ResponseListener callback, final boolean checkValidResponse) {
        StringRequest jsObjRequest = new StringRequest(requestMethod,
                url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // With checkValidResponse false, any body goes to onSuccess. Otherwise a body that
                // is not JSON goes only to onError, as a new VolleyError.
                if (!checkValidResponse || StringUtils.isValidJson(response)) {
                    callback.onSuccess(response);
                } else {

                    callback.onError(new VolleyError("Invalid Json"));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e("Volley", url + " Error: " + error.getMessage());
                Log.e("Volley", url + " Error: " + error.getMessage());

                //Response Error
                callback.onError(error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                // Only the caller's map is used; no Authorization or appVersion header is added
                // here.
                return headers;
            }

            @Override
            public Map<String, String> getParams() {
                return params;
            }
        };


        // Fixed 2500 ms timeout, whatever the caller passes.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(
                2500,
                0,
                1.0F));

        // Adding request to request queue
        AppContext.getInstance().addToRequestQueue(jsObjRequest, "string _req");
    }


    /**
     * Sends a string request, accepts only a valid json response and passes the response headers to the callback
     */
    public static void postWithCommentCallback(final String url, int requestMethod, final HashMap<String, String> headers, final HashMap<String, String> params, final CommentCallback callback) {
        StringRequest jsObjRequest = new StringRequest(requestMethod,
                url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Always validated: a body that is not JSON reaches onError only.
                if (!StringUtils.isValidJson(response)) {
                    callback.onError(new VolleyError("Invalid JSON"));
                } else {

                    callback.onSuccess(response);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Unlike the other methods, this log line omits the url.
                VolleyLog.e("Volley", "Error: " + error.getMessage());
                Log.e("Volley", "Error: " + error.getMessage());
                //Response Error
                callback.onError(error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return headers;
            }

            @Override
            public Map<String, String> getParams() {
                return params;
            }

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                // Passes the response headers to the callback
                Map<String, String> responseHeaders = response.headers;
                // onHeaders is called before super.parseNetworkResponse runs, with the response's own header map.
                callback.onHeaders(responseHeaders);
                return super.parseNetworkResponse(response);
            }

        };

        // No timeout value is set here, unlike getString.
        AppContext.getInstance().addToRequestQueue(jsObjRequest, "string _req");

    }

    /**
     * Getting Http request through volley string request method
     */
    public static void getStringHead(final String url, int timeOutMillis, final ResponseListener callback) {
        // This request has no header override of its own.
        StringRequest socialRequest = new StringRequest(Request.Method.GET,
                url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                callback.onSuccess(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e("Volley", url + " Error: " + error.getMessage());
                Log.e("Volley", url + " Error: " + error.getMessage());

                //Response Error
                callback.onError(error);
            }
        });

        socialRequest.setRetryPolicy(new DefaultRetryPolicy(timeOutMillis, 0, 1.0F));

        // Adding request to request queue
        AppContext.getInstance().addToRequestQueue(socialRequest, "head _req");
    }


    /**
     * Sends a json object request whose body is the given string
     */
    public static void postJsonObjectBody(String url, final String userAuthToken, int requestMethod, final String params, final ApiCallback apiCallback) {
        // The body argument is null; the bytes sent come from getBody() below.
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(requestMethod,
                url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                apiCallback.onSuccess(jsonObject);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e("Volley", url + " Error: " + error.getMessage());
                Log.e("Volley", url + " Error: " + error.getMessage());

                //Response Error
                apiCallback.onError(error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + userAuthToken);
                headers.put("appVersion", String.valueOf(110));
                return headers;
            }

            @Override
            public byte[] getBody() {
                try {
                    // Every Java platform supports UTF-8, so the catch branch is not expected to
                    // run. A null params throws NullPointerException here.
                    return params.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    uee.printStackTrace();
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", params, "utf-8");
                    return null;
                }
            }
        };

        // Adding request to request queue
        AppContext.getInstance().addToRequestQueue(jsObjRequest, "json_obj _req");
    }

}
