package com.helper;

import com.helper.callback.Response;

/**
 * Stand-in for the maker's helper library entry point. It keeps the app's helper, which the
 * library's download screens would call to open a downloaded PDF; none of them is part of this
 * build.
 */
public class a_2 {
    private static final a_2 instance = new a_2();
    private Response.Helper helper;

    public static a_2 a() {
        return instance;
    }

    public void a(Response.Helper helper) {
        this.helper = helper;
    }
}
