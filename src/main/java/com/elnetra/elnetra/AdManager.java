/*
 * Holds three interstitial ads in static fields, one per interstitial string resource, each built
 * and loaded by its create method and read back through its getter. The adapters call getAd1
 * inside click handlers, check isAdLoaded and then show it, so createAd1 must have run before the
 * first such tap. Each create method reads the boolean "pro" from the "prefs" preferences and
 * skips loading when it is true, which leaves an ad object that is created but never loaded. The
 * singleton from getInstance has no fields of its own; all shared state lives in the static
 * fields.
 */
package com.elnetra.elnetra;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class AdManager {
    /**
     * Created lazily by getInstance; it carries no state, so every static method behaves the same
     * whether or not it exists.
     */
    private static AdManager singleton;
    /**
     * Shared by every caller; null until createAd1 reaches its assignment, and replaced by a new
     * object on each later call.
     */
    static InterstitialAd ad1;
    static InterstitialAd ad2;
    static InterstitialAd ad3;

    public static AdManager getInstance(){
        if (singleton == null){
            singleton = new AdManager();
        }
        return singleton;
    }

    public static void createAd1(final Context ctx){
        try{
            // The placement ID comes from resources. Any exception from here on is swallowed by
            // the empty catch, so if this line throws, ad1 keeps its previous value, which is null
            // on a first call.
            ad1 = new InterstitialAd(ctx, ctx.getResources().getString(R.string.interstitial1));
            // Every callback is empty, so load errors, clicks and dismissals change nothing here;
            // callers see the state only through isAdLoaded.
            InterstitialAdListener listener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                }

                @Override
                public void onAdLoaded(Ad ad) {
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            };
            SharedPreferences prefs = ctx.getSharedPreferences(
                    "prefs", Context.MODE_PRIVATE);
            // Defaults to false, so the ad loads unless "pro" was stored as true. The ad object is
            // assigned either way, so getAd1 is non-null even when loading is skipped.
            boolean skip = prefs.getBoolean("pro", false);
            if (!skip){
                ad1.loadAd(ad1.buildLoadAdConfig().withAdListener(listener).build());
            }
        }catch (Exception e){

        }
    }
    public static InterstitialAd getAd1() {
        // Returns null until createAd1 has assigned ad1; the adapters dereference this result
        // directly.
        return ad1;
    }

    /**
     * Same steps as createAd1, for the interstitial2 placement and the ad2 field.
     */
    public static void createAd2(final Context ctx){
        try{
            ad2 = new InterstitialAd(ctx, ctx.getResources().getString(R.string.interstitial2));
            InterstitialAdListener listener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                }

                @Override
                public void onAdLoaded(Ad ad) {
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            };
            SharedPreferences prefs = ctx.getSharedPreferences(
                    "prefs", Context.MODE_PRIVATE);
            boolean skip = prefs.getBoolean("pro", false);
            if (!skip){
                ad2.loadAd(ad2.buildLoadAdConfig().withAdListener(listener).build());
            }

        }catch (Exception e){

        }
    }
    public static InterstitialAd getAd2() {
        return ad2;
    }

    /**
     * Same steps as createAd1, for the interstitial3 placement and the ad3 field.
     */
    public static void createAd3(final Context ctx){
        try{
            ad3 = new InterstitialAd(ctx, ctx.getResources().getString(R.string.interstitial3));
            InterstitialAdListener listener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                }

                @Override
                public void onAdLoaded(Ad ad) {
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            };
            SharedPreferences prefs = ctx.getSharedPreferences(
                    "prefs", Context.MODE_PRIVATE);
            boolean skip = prefs.getBoolean("pro", false);
            if (!skip){
                ad3.loadAd(ad3.buildLoadAdConfig().withAdListener(listener).build());
            }

        }catch (Exception e){

        }
    }
    public static InterstitialAd getAd3() {
        return ad3;
    }
}
