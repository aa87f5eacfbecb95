package com.prisazo.callinginformation.Actitivty;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;

import com.prisazo.callinginformation.fakecall.calldetails.R;

import d.a.c.CacheDispatcher;
import d.a.c.NetworkDispatcher;
import d.a.c.Request;
import d.a.c.RequestQueue;
import d.a.c.u.BasicNetwork;
import d.a.c.u.DiskBasedCache;
import d.a.c.u.HurlStack;
import app.splash.AppPackageRequest;
import app.splash.SplashErrorHandler;
import app.splash.SplashInitTask;
import app.splash.SplashResponseListener;

import java.io.File;

/**
 * Splash screen. When online it posts an app-package request through a hand-started request queue.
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


        // stop any running dispatchers before starting new ones
        if (requestQueue.mCacheDispatcher != null) {
            requestQueue.mCacheDispatcher.mQuit = true;
            requestQueue.mCacheDispatcher.interrupt();
        }

       for (NetworkDispatcher mDispatcher:requestQueue.mDispatchers){
            if (mDispatcher != null) {
                mDispatcher.mQuit = true;
                mDispatcher.interrupt();
            }
        }

        // Starts one cache thread plus one network thread per slot of mDispatchers. The array
        // length therefore caps how many network requests run at once.
        requestQueue.mCacheDispatcher = new CacheDispatcher(requestQueue.mCacheQueue, requestQueue.mNetworkQueue, requestQueue.mCache, requestQueue.mDelivery);
        requestQueue.mCacheDispatcher.start();

       for (int i = 0; i < requestQueue.mDispatchers.length; i++) {
            NetworkDispatcher mDispatcher = new NetworkDispatcher(requestQueue.mNetworkQueue, requestQueue.mNetwork, requestQueue.mCache, requestQueue.mDelivery);
            requestQueue.mDispatchers[i] = mDispatcher;

            mDispatcher.start();
        }



        // Kept in a field so the queue stays reachable after onCreate returns.
        this.requestQueue = requestQueue;


        if (isNetworkAvailable()) {

            if (isNetworkAvailable()) {


                // method 1 is POST
                Request appPackageRequest = new AppPackageRequest(this, 1, "http://ads.example/getAds.php", new SplashResponseListener(this), new SplashErrorHandler(this));
                RequestQueue requestQueue2 = requestQueue;
                appPackageRequest.mRequestQueue = requestQueue2;

                // The dispatcher threads also touch mCurrentRequests, so the add happens under its
                // lock.
                synchronized (requestQueue2.mCurrentRequests) {
                    requestQueue2.mCurrentRequests.add(appPackageRequest);
                }

                // Volley orders requests of equal priority by this sequence number, giving
                // first-in, first-out order.
                appPackageRequest.mSequence = requestQueue2.mSequenceGenerator.incrementAndGet();

                appPackageRequest.addMarker("add-to-queue");


                // Uncached requests go straight to the network threads. Cached ones pass through
                // the cache thread first. Either branch returns, so on this path no delayed task
                // is scheduled and the response or error handler decides what follows.
                if (!appPackageRequest.mShouldCache) {
                    requestQueue2.mNetworkQueue.add(appPackageRequest);
                    return;
                } else {
                    requestQueue2.mCacheQueue.add(appPackageRequest);
                    return;
                }
            }

        }else {
            // 3000 ms, so SplashInitTask runs about 3 seconds after onCreate when no network is
            // found.
            new Handler().postDelayed(new SplashInitTask(this), 3000);
        }

    }
    public boolean isNetworkAvailable()
    {
        // "connectivity" is the CONNECTIVITY_SERVICE name. A null active network means no
        // connection, and connecting also counts as available.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService("connectivity")).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }
}
