package com.prisazo.callinginformation.Actitivty;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;

import com.prisazo.callinginformation.fakecall.calldetails.R;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import app.splash.AppPackageRequest;
import app.splash.SplashErrorHandler;
import app.splash.SplashInitTask;
import app.splash.SplashResponseListener;

import java.io.File;

/**
 * Splash screen. When online it posts an app-package request through a started request queue.
 * When offline it runs SplashInitTask after a fixed delay.
 */
public class SplshActivity extends Activity {


    public RequestQueue requestQueue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splsh_activity);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);

         BasicNetwork network = new BasicNetwork(new HurlStack());


        // The disk cache lives in a "volley" folder inside the app cache directory.
        File cacheDir = new File(getCacheDir(), "volley");
        DiskBasedCache cache = new DiskBasedCache(cacheDir);
        RequestQueue requestQueue = new RequestQueue(cache, network);


        // Stops any running dispatchers, then starts one cache thread plus the network threads,
        // whose number caps how many network requests run at once.
        requestQueue.start();



        // Kept in a field so the queue stays reachable after onCreate returns.
        this.requestQueue = requestQueue;


        if (isNetworkAvailable()) {
            Request<String> appPackageRequest = new AppPackageRequest(this, Request.Method.POST, "http://ads.example/getAds.php", new SplashResponseListener(this), new SplashErrorHandler(this));
            // Volley gives the request its first-in, first-out sequence number and routes it
            // through the cache or network threads. On this path no delayed task is scheduled
            // and the response or error handler decides what follows.
            requestQueue.add(appPackageRequest);
        }else {
            // 3000 ms, so SplashInitTask runs about 3 seconds after onCreate when no network is
            // found.
            new Handler().postDelayed(new SplashInitTask(this), 3000);
        }

    }
    public boolean isNetworkAvailable()
    {
        // A null active network means no connection, and connecting also counts as available.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }
}
