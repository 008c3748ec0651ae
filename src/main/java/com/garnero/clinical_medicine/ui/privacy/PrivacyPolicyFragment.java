/*
 * Shows the privacy policy page in an embedded WebView when a Wi-Fi or mobile connection is up,
 * and otherwise hides the WebView and shows a fallback layout. The WebView client keeps followed
 * links inside the same view and hides the progress bar once a page finishes loading. Long presses
 * are swallowed.
 */
package com.garnero.clinical_medicine.ui.privacy;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.garnero.clinical_medicine.R;

public class PrivacyPolicyFragment extends Fragment {

    /**
     * Loaded only from the connected branch of onCreateView.
     */
    public String policyUrl = "https://sites.google.com/view/sample-app-policy";

    public WebView webView;

    public ProgressBar progressBar;

    public RelativeLayout relativeLayout;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_privacy_policy, container, false);

        progressBar = rootView.findViewById(R.id.progress_privacy);

        webView = rootView.findViewById(R.id.webview_privacy);

        relativeLayout = rootView.findViewById(R.id.relativeLayout);



        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Runs for every finished page, including ones reached by following links; nothing
                // here makes the bar visible again.
                progressBar.setVisibility(View.INVISIBLE);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps navigation inside this WebView
                // instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });


        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(true);

        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the WebView's default long-press
                // handling, such as text selection, does not start.
                return true;
            }
        });

        webView.setLongClickable(false);


        // If the connectivity service is unavailable, both NetworkInfo values stay null and the
        // offline branch runs.
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = cm != null? cm
                .getNetworkInfo(ConnectivityManager.TYPE_WIFI) : null;
        NetworkInfo mobile = cm!=null?cm
                .getNetworkInfo(ConnectivityManager.TYPE_MOBILE): null;

        // Either transport being connected is enough; for example, with Wi-Fi off and mobile
        // connected the page still loads.
        if (((wifi != null && wifi.isConnected()) || (mobile != null && mobile
                .isConnected()))) {
            // internet connection

            webView.loadUrl(policyUrl);

            webView.setVisibility(View.VISIBLE);
            relativeLayout.setVisibility(View.GONE);



        }else {
            webView.setVisibility(View.GONE);
            relativeLayout.setVisibility(View.VISIBLE);


        }


        return rootView;
    }


}
