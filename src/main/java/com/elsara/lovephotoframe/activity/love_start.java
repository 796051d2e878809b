/*
 * Runs the app's start screen. It starts the Audience Network SDK and at once begins loading a
 * full-screen ad. Only when a network is active does it also load a native ad into the screen and
 * a 50-dp banner. The start button opens love_MainActivity and shows the full-screen ad if it has
 * finished loading, and other buttons open the developer's store page, rate the app and share a
 * store link. Back opens a confirm dialog instead of leaving, and onDestroy releases each ad
 * object that was created.
 */
package com.elsara.lovephotoframe.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.elsara.lovephotoframe.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdExtendedListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

public class love_start extends AppCompatActivity {
    /**
     * nativeAd and bannerAdView are created only if isOnline() was true in onCreate. Otherwise
     * they stay null, which onDestroy checks before destroying them.
     */
    private NativeAd nativeAd;
    private NativeAdLayout nativeAdLayout;
    private LinearLayout adView;
    private AdView bannerAdView;
    /**
     * Created and loaded in every onCreate, online or not. Nothing loads it again after it has
     * been shown.
     */
    private InterstitialAd interstitialAd;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.love_activity_start);

        // The SDK is initialised before any ad object below is created or loaded.
        AudienceNetworkAds.initialize(this);

        loadInterstitialAd();

        // Skips the native and banner requests when no network is active or connecting. The
        // interstitial above is requested either way.
        if (isOnline()) {
            loadNativeAd();

            bannerAdView = new AdView(this, getString(R.string.banner), AdSize.BANNER_HEIGHT_50);

            LinearLayout adContainer = findViewById(R.id.banner_container);
            // The banner is attached to banner_container first and then loaded, so it fills that
            // container when the ad arrives.
            adContainer.addView(bannerAdView);
            bannerAdView.loadAd();
        }

        findViewById(R.id.start).setOnClickListener(new LoadAd1());

        findViewById(R.id.more).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                love_start.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio&hl=en")));
            }
        });
        // Returning false leaves the long press unconsumed, so after the toast the normal click
        // also fires on release and the store page opens as well.
        findViewById(R.id.more).setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                love_start.this.longclick();
                return false;
            }
        });
        findViewById(R.id.rate).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String appPackageName = love_start.this.getApplicationContext().getPackageName();
                // Tries the store app's market: scheme first. If no app handles it, the catch
                // opens the web store page for the same package.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
                // NO_HISTORY keeps the store screen out of the back stack, and NEW_DOCUMENT
                // together with MULTIPLE_TASK opens it in a separate task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    love_start.this.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    love_start.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + love_start.this.getApplicationContext().getPackageName())));
                }
            }
        });
        findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                // Shares plain text made of a short message and the web store link, built from
                // this app's package name, through a chooser.
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Download Love photo frame Application  "+" \nInstall This Application\n\nhttp://play.google.com/store/apps/details?id=" + love_start.this.getApplicationContext().getPackageName());
                love_start.this.startActivity(Intent.createChooser(shareIntent, "choose one"));
            }
        });
    }

    /**
     * The listener is registered before loadAd, so the callbacks below see the result of this
     * request. The ad is drawn only from onAdLoaded.
     */
    private void loadNativeAd() {
        nativeAd = new NativeAd(this, getString(R.string.fbnative));
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e("FBAudienceNetwork", "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.e("FBAudienceNetwork", "Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                if (nativeAd == null || nativeAd != ad) {
                    // Ignore ads other than the current one
                    return;
                }
                // Inflate Native Ad into Container
                inflateAd(nativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                Log.d("FBAudienceNetwork", "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.d("FBAudienceNetwork", "Native ad impression logged!");
            }

            private void inflateAd(NativeAd nativeAd) {

                // Clears any views registered by an earlier bind before this ad is bound again.
                nativeAd.unregisterView();

                // Add the Ad view into the ad container.
                nativeAdLayout = findViewById(R.id.native_ad_container);
                LayoutInflater inflater = LayoutInflater.from(love_start.this);
                // Inflate the Ad view.
                adView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, nativeAdLayout, false);
                nativeAdLayout.addView(adView);

                // Add the AdOptionsView
                LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
                AdOptionsView adOptionsView = new AdOptionsView(love_start.this, nativeAd, nativeAdLayout);
                // Clearing the container first leaves a single options view in it, and index 0
                // puts that view first.
                adChoicesContainer.removeAllViews();
                adChoicesContainer.addView(adOptionsView, 0);

                // Create native UI using the ad metadata.
                AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
                TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
                Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

                // Set the Text.
                nativeAdTitle.setText(nativeAd.getAdvertiserName());
                nativeAdBody.setText(nativeAd.getAdBodyText());
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                // INVISIBLE rather than GONE keeps the button's space, so the layout does not
                // shift when the ad has no call to action.
                nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

                // Specify the clickable areas.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);
                nativeAd.registerViewForInteraction(
                        adView,
                        nativeAdMedia,
                        nativeAdIcon,
                        clickableViews);
            }
        });
        nativeAd.loadAd();
    }

    class LoadAd1 implements View.OnClickListener {
        LoadAd1() {
        }

        public void onClick(View view) {
            // Opens the main screen first and then shows the interstitial if it has loaded, so the
            // ad is launched after the new activity. If it has not loaded, navigation goes on
            // without an ad.
            love_start.this.startActivity(new Intent(love_start.this, love_MainActivity.class));
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            }
        }
    }


    private void loadInterstitialAd() {
        // Instantiate an InterstitialAd object.
        interstitialAd = new InterstitialAd(this, getString(R.string.fbfull));

        // Only onError does anything, and it only logs. No callback reloads or shows the ad;
        // showing happens in LoadAd1.
        InterstitialAdExtendedListener listener = new InterstitialAdExtendedListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e("FBAudienceNetwork", "full ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }

            @Override
            public void onInterstitialActivityDestroyed() {
                // Interstitial activity destroy callback
            }

            @Override
            public void onRewardedAdCompleted() {

            }

            @Override
            public void onRewardedAdServerSucceeded() {

            }

            @Override
            public void onRewardedAdServerFailed() {

            }
        };
        interstitialAd.setAdListener(listener);

        interstitialAd.loadAd();


    }
    private void longclick() {
        Toast.makeText(this,"more app",Toast.LENGTH_LONG).show();
    }

    /**
     * Never calls super, so back does not close this screen. The screen is left through the
     * dialog's No button.
     */
    public void onBackPressed() {
        showBackDailog();
    }

    private void showBackDailog() {
        // A fresh dialog is built on each back press. It has no title, full width, centred
        // placement and a transparent window background, so the layout's own shape shows.
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.love_back_dilog);
        // The back key closes only the dialog and leaves this screen open.
        dialog.setCancelable(true);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        // When the SDK reports this process as its ads process, the dialog stays showing with no
        // listeners on its Yes and No buttons.
        if (AudienceNetworkAds.isInAdsProcess(this)) {
            return;
        }

        dialog.findViewById(R.id.tvYes).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Yes opens the developer's store page and closes the dialog, while this screen
                // stays open.
                love_start.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio&hl=en")));
                dialog.cancel();
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tvNo).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.cancel();
                dialog.dismiss();
                // Finishing after the dialog is closed is the path by which back leaves this
                // screen.
                love_start.this.finish();
            }
        });
    }
    /**
     * getActiveNetworkInfo returns null when no network is active, and a network that is still
     * connecting counts as online.
     */
    private boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    @Override
    protected void onDestroy()
    {
        // Each ad object is destroyed only if it was created, and the superclass is called last.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
    }
}
