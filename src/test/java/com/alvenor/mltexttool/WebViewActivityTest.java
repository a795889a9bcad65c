/*
 * Starts the web screen with a title and a local asset url in its intent. It checks that the title
 * bar shows the title and that the page loads. It also checks that a loading dialog stays up until
 * the page finishes, that links load inside the same WebView, and that the back control finishes
 * the screen.
 */
package com.alvenor.mltexttool;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alvenor.mltexttool.Activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebViewActivityTest extends AppTest {

    @Test
    public void showsTheTitleLoadsThePageAndKeepsLinksInside() {
        String url = "file:///android_asset/private.html";
        Intent intent = new Intent(context(), WebViewActivity.class).putExtra("title", "《隐私政策》").putExtra("url", url);
        // buildActivity with this intent runs the lifecycle through setup, so the title and url
        // extras are read as in a real start.
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("《隐私政策》", text(titleBar(activity, 1)));
        WebView webView = activity.findViewById(R.id.webView);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());

        WebViewClient client = shadowOf(webView).getWebViewClient();
        // Returning true means the client handled the link itself, and the last loaded url shows
        // it loaded the link in this WebView.
        assertTrue(client.shouldOverrideUrlLoading(webView, "file:///android_asset/server.html"));
        assertEquals("file:///android_asset/server.html", shadowOf(webView).getLastLoadedUrl());
        // Finishing the page hides the loading dialog.
        client.onPageFinished(webView, url);
        assertFalse(loading.isShowing());
        click(titleBar(activity, 0));
        assertTrue(activity.isFinishing());
    }
}
