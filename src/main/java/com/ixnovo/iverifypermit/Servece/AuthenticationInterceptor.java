/*
 * Stamps each request going through OkHttp with an Authorization header built from a token kept in
 * the app's private shared preferences.
 */
package com.ixnovo.iverifypermit.Servece;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthenticationInterceptor  implements Interceptor {

    public static final String MY_PREFS_NAME = "CCTTraffc";
    public static final String coo = ".AspNetCore.Identity.Application=<SESSION_COOKIE>; path=/; samesite=lax; httponly";
    Context context;

    public AuthenticationInterceptor(Context context) {
        this.context = context;
    }

    // Adds the stored bearer token to every outgoing request
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();


        SharedPreferences prefs = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        // The token is read on every call, not cached, so a token saved after the client is built
        // applies from the next request on. If none is saved, the header holds only the bearer
        // prefix.
        String Token = prefs.getString("token", "");

        // header() replaces any Authorization value the request already had instead of adding a
        // second one.
        Request.Builder builder = originalRequest.newBuilder().header("Authorization",

                "bearer "+Token );

        Request newRequest = builder.build();
        return chain.proceed(newRequest);
    }
}
