package com.pdfviewer;

import android.content.Context;

/**
 * Stand-in for the PDF viewer library's set-up: it keeps the viewer's name and the install's
 * encrypted id. It renders nothing; PDFs open in whatever viewer the device has.
 */
public class a_2 {
    private static String viewerName;
    private static String uuidEncrypt;

    public static void a(Context context, String name) {
        viewerName = name;
    }

    public static void b(Context context, String uuid) {
        uuidEncrypt = uuid;
    }
}
