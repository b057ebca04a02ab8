package volley.helpers;

import android.util.Log;

import app.AppContext;

import callbacks.ApiCallback;
import callbacks.CommentCallback;
import callbacks.JsonArrayCallback;
import callbacks.ResponseListener;

import g6.e_2;
import g6.k_2;
import g6.p_2;
import g6.u_2;
import g6.v_2;

import h6.m_2;
import h6.n_2;
import h6.r;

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
        m_2 jsObjRequest = new m_2(0,
                url, null, new p_2.b_2<JSONArray>() {
            @Override
            public void a(JSONArray arr) {
                apiCallback.onSuccess(arr);
            }
        }, new p_2.a_2() {
            @Override
            public void a(u_2 error) {
                // Logs with the url, then hands the same error object to onError.
                v_2.c("Volley", url + " Error:  " + error.getMessage());
                Log.e("Volley", url + " Error:  " + error.getMessage());

                //Response Error
                apiCallback.onError(error);
            }
        }) {
            @Override
            public Map<String, String> m() {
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
    public static void requestJsonObjectWithTimeout(String url, final String userAuthToken, int requestMethod, int timeOutMillis, final ApiCallback apiCallback) {
        n_2 jsObjRequest = new n_2(requestMethod,
                url, null, new p_2.b_2<JSONObject>() {
            @Override
            public void a(JSONObject jsonObject) {
                apiCallback.onSuccess(jsonObject);
            }
        }, new p_2.a_2() {
            @Override
            public void a(u_2 error) {
                v_2.c("Volley", url + " Error: " + error.getMessage());
                Log.e("Volley", url + " Error: " + error.getMessage());

                //Response Error
                apiCallback.onError(error);
            }
        }) {
            @Override
            public Map<String, String> m() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + userAuthToken);
                headers.put("appVersion", String.valueOf(110));
                return headers;
            }

        };

        // The caller's timeOutMillis is passed here together with 0 and 1.0.
        jsObjRequest.M(new e_2(timeOutMillis, 0, 1.0F));

        // Adding request to request queue
        AppContext.getInstance().addToRequestQueue(jsObjRequest, "json_obj _req");
    }

    public static void requestJsonObject(String url, final String userAuthToken, int requestMethod, final ApiCallback apiCallback) {
        // Fixed 2500 ms timeout, the same value sendStringRequest uses.
        requestJsonObjectWithTimeout(url, userAuthToken, requestMethod, 2500, apiCallback);
    }

    /**
     * Sends a json object request with the given body and passes the response headers to the callback
     */
    public static void sendJsonObject(String url, final String userAuthToken, int requestMethod, final JSONObject params, final ApiCallback apiCallback) {
        n_2 jsObjRequest = new n_2(requestMethod,
                url, params, new p_2.b_2<JSONObject>() {
            @Override
            public void a(JSONObject jsonObject) {
                apiCallback.onSuccess(jsonObject);
            }
        }, new p_2.a_2() {
            @Override
            public void a(u_2 error) {
                v_2.c("Volley", url + "Error: " + error.getMessage());
                Log.e("Volley", url + "Error: " + error.getMessage());
                //Response Error
                apiCallback.onError(error);
            }
        }) {
            @Override
            public Map<String, String> m() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + userAuthToken);
                headers.put("appVersion", String.valueOf(110));
                return headers;
            }

            // onHeaders is called before super.F runs, with the response's own header map.
            @Override
            protected p_2<JSONObject> F(k_2 response) {
                // Passes the response headers to the callback
                Map<String, String> responseHeaders = response.c;
                apiCallback.onHeaders(responseHeaders);
                return super.F(response);
            }

        };

        // Adding request to request queue
        AppContext.getInstance().addToRequestQueue(jsObjRequest, "json_obj _req");
    }

    /**
     * Method to send multipart data with a file to the server
     */
    public static void uploadFile(String url, final HashMap<String, String> headers, final HashMap<String, String> params, final File file, final String resultKey, final String contentType, final String key, final ResponseListener callback) {
        // headers and params are the caller's own maps, returned unchanged by m() and o(), so
        // later changes to them are seen whenever they are read.
        FileUploadRequest request = new FileUploadRequest(url, headers, file,
                new p_2.b_2<k_2>() {
                    @Override
                    public void a(k_2 response) {
                        // new String(byte[]) decodes with the platform default charset.
                        String result = new String(response.b);
                        callback.onSuccess(result);
                    }
                }, new p_2.a_2() {
            @Override
            public void a(u_2 error) {
                error.printStackTrace();
                callback.onError(error);
            }
        }) {
            @Override
            public Map<String, String> m() {
                return headers;
            }

            @Override
            protected Map<String, String> o() {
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
        request.M(new e_2(0, 1, 1.0F));

        // Queued through addRequest with no tag, unlike the other methods.
        AppContext.getInstance().addRequest(request);
    }


    /**
     * Sends a string request and accepts only a valid json response
     */
    public static void sendValidatedStringRequest(final String url, int requestMethod, final HashMap<String, String> headers, final HashMap<String, String> params, final ResponseListener callback) {
        // Same as sendStringRequest with checkValidResponse set to true.
        sendStringRequest(url, requestMethod, headers, params, callback, true);
    }

    /**
     * Sends a string request; with checkValidResponse set, a response that is not valid json is reported as an error
     */
    public static void sendStringRequest(final String url, int requestMethod, final HashMap<String, String> headers, final HashMap<String, String> params, final ResponseListener callback, final boolean checkValidResponse) {
        r jsObjRequest = new r(requestMethod,
                url, new p_2.b_2<String>() {
            @Override
            public void a(String response) {
                // With checkValidResponse false, any body goes to onSuccess. Otherwise a body that
                // is not JSON goes only to onError, as a new u_2.
                if (!checkValidResponse || StringUtils.isValidJson(response)) {
                    callback.onSuccess(response);
                } else {

                    callback.onError(new u_2("Invalid Json"));
                }
            }
        }, new p_2.a_2() {
            @Override
            public void a(u_2 error) {
                v_2.c("Volley", url + " Error: " + error.getMessage());
                Log.e("Volley", url + " Error: " + error.getMessage());

                //Response Error
                callback.onError(error);
            }
        }) {
            @Override
            public Map<String, String> m() {
                // Only the caller's map is used; no Authorization or appVersion header is added
                // here.
                return headers;
            }

            @Override
            public Map<String, String> o() {
                return params;
            }
        };


        // Fixed 2500 ms timeout, whatever the caller passes.
        jsObjRequest.M(new e_2(
                2500,
                0,
                1.0F));

        // Adding request to request queue
        AppContext.getInstance().addToRequestQueue(jsObjRequest, "string _req");
    }


    /**
     * Sends a string request, accepts only a valid json response and passes the response headers to the callback
     */
    public static void sendStringRequestWithHeaders(final String url, int requestMethod, final HashMap<String, String> headers, final HashMap<String, String> params, final CommentCallback callback) {
        r jsObjRequest = new r(requestMethod,
                url, new p_2.b_2<String>() {
            @Override
            public void a(String response) {
                // Always validated: a body that is not JSON reaches onError only.
                if (!StringUtils.isValidJson(response)) {
                    callback.onError(new u_2("Invalid JSON"));
                } else {

                    callback.onSuccess(response);
                }
            }
        }, new p_2.a_2() {
            @Override
            public void a(u_2 error) {
                // Unlike the other methods, this log line omits the url.
                v_2.c("Volley", "Error: " + error.getMessage());
                Log.e("Volley", "Error: " + error.getMessage());
                //Response Error
                callback.onError(error);
            }
        }) {
            @Override
            public Map<String, String> m() {
                return headers;
            }

            @Override
            public Map<String, String> o() {
                return params;
            }

            @Override
            protected p_2<String> F(k_2 response) {
                // Passes the response headers to the callback
                Map<String, String> responseHeaders = response.c;
                // onHeaders is called before super.F runs, with the response's own header map.
                callback.onHeaders(responseHeaders);
                return super.F(response);
            }

        };

        // No timeout value is set here, unlike sendStringRequest.
        AppContext.getInstance().addToRequestQueue(jsObjRequest, "string _req");

    }

    /**
     * Getting Http request through volley string request method
     */
    public static void getString(final String url, int timeOutMillis, final ResponseListener callback) {
        // This request has no header override of its own.
        r socialRequest = new r(0,
                url, new p_2.b_2<String>() {
            @Override
            public void a(String response) {
                callback.onSuccess(response);
            }
        }, new p_2.a_2() {
            @Override
            public void a(u_2 error) {
                v_2.c("Volley", url + " Error: " + error.getMessage());
                Log.e("Volley", url + " Error: " + error.getMessage());

                //Response Error
                callback.onError(error);
            }
        });

        socialRequest.M(new e_2(timeOutMillis, 0, 1.0F));

        // Adding request to request queue
        AppContext.getInstance().addToRequestQueue(socialRequest, "head _req");
    }


    /**
     * Sends a json object request whose body is the given string
     */
    public static void sendStringBody(String url, final String userAuthToken, int requestMethod, final String params, final ApiCallback apiCallback) {
        // The body argument is null; the bytes sent come from i() below.
        n_2 jsObjRequest = new n_2(requestMethod,
                url, null, new p_2.b_2<JSONObject>() {
            @Override
            public void a(JSONObject jsonObject) {
                apiCallback.onSuccess(jsonObject);
            }
        }, new p_2.a_2() {
            @Override
            public void a(u_2 error) {
                v_2.c("Volley", url + " Error: " + error.getMessage());
                Log.e("Volley", url + " Error: " + error.getMessage());

                //Response Error
                apiCallback.onError(error);
            }
        }) {
            @Override
            public Map<String, String> m() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + userAuthToken);
                headers.put("appVersion", String.valueOf(110));
                return headers;
            }

            @Override
            public byte[] i() {
                try {
                    // Every Java platform supports UTF-8, so the catch branch is not expected to
                    // run. A null params throws NullPointerException here.
                    return params.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    uee.printStackTrace();
                    v_2.f("Unsupported Encoding while trying to get the bytes of %s using %s", params, "utf-8");
                    return null;
                }
            }
        };

        // Adding request to request queue
        AppContext.getInstance().addToRequestQueue(jsObjRequest, "json_obj _req");
    }

}
