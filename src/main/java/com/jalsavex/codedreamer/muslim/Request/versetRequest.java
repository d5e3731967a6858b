/*
 * Fetches one verse with a Volley GET on the given queue and passes it to a callback. getVerset
 * only builds and enqueues the request and returns at once. Volley later calls either the success
 * listener, which turns the JSON fields surat, ayah and verse into a verset, or the error
 * listener. Parse failures and network errors both reach onError as a string, so callers handle a
 * single failure path.
 */
package com.jalsavex.codedreamer.muslim.Request;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.jalsavex.codedreamer.muslim.Models.recitator.verset;

import org.json.JSONException;
import org.json.JSONObject;

public class versetRequest {

    /**
     * The verse server's address, this machine by default: the stand-in in stubs/ answers here.
     */
    public static String URL = "http://127.0.0.1:8080/verset";

    private RequestQueue queue;

    public versetRequest(RequestQueue queue) {
        this.queue = queue;
    }

    public interface versetInteface {
        void onSuccess(verset verset);

        void onError(String error);
    }

    public void getVerset(final versetInteface callback) {
        // The (JSONObject) null argument means the GET carries no request body.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, URL, (JSONObject) null,
                new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // A missing key, or a value that can't be read as the wanted type, throws
                    // JSONException, which goes to onError instead of escaping the listener.
                    callback.onSuccess(new verset(response.getInt("surat"), response.getString("ayah"), response.getString("verse")));
                } catch (JSONException e) {
                    callback.onError(e.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onError(String.valueOf(error));
            }
        });
        queue.add(request);
    }
}
