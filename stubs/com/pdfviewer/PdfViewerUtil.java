package com.pdfviewer;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.widget.Toast;

/**
 * Stand-in for the PDF viewer library's screens. It keeps no bookmarks of its own, and downloads
 * are the device's download list.
 */
public class PdfViewerUtil {
    public static void openBookmarks(Activity activity) {
        Toast.makeText(activity, "No bookmarks", Toast.LENGTH_SHORT).show();
    }

    public static void openDownloads(Activity activity) {
        activity.startActivity(new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS));
    }
}
