/*
 * Builds a black media frame from a native ad: it inflates the media layout, shows the ad's main
 * image when there is one, and sends clicks on the frame to the ad. Construction needs an image or
 * a video URI. destroy() detaches the click handler and children, and getAspectRatio() reads the
 * loaded image's size.
 */
package com.applovin.impl.sdk.nativeAd;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.applovin.impl.sdk.o_2;
import com.applovin.impl.sdk.x_2;
import com.dorridex.faceart.R;

@SuppressLint("ViewConstructor")
public class AppLovinMediaView extends FrameLayout
{
    public final o_2 sdk;
    public final x_2 logger;
    public final ImageView imageView;

    public AppLovinMediaView(final AppLovinNativeAdImpl nativeAd, final o_2 sdk, final Context context)
    {
        super( context );

        setBackgroundColor( Color.BLACK );

        this.sdk = sdk;
        this.logger = sdk.M();

        LayoutInflater.from( context ).inflate( R.layout.applovin_native_ad_media_view, this, true );

        Uri imageUrl = nativeAd.getMainImageUri();
        final com.applovin.impl.c.a_2 vastAd = nativeAd.getVastAd();
        Uri videoUrl = vastAd != null ? vastAd.h() : null;

        // A video URI is only read from the ad's VAST data when that data exists, so an ad with
        // neither resource is rejected here before any view work is done.
        if ( imageUrl == null && videoUrl == null )
        {
            throw new IllegalStateException( "AppLovin native ad missing image AND video resources" );
        }

        // Loading the image from a URI may read from disk on the main thread
        final StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();

        // A click anywhere in the frame reaches the ad, not only a click on the image.
        this.setOnClickListener( nativeAd );

        imageView = (ImageView) findViewById( R.id.image_view );

        // Set the image
        if ( imageUrl != null )
        {
            imageView.setImageURI( imageUrl );
        }

        // Restoring the saved policy limits the relaxed disk-read rule to the image load above.
        StrictMode.setThreadPolicy( oldPolicy );
    }

    public void destroy()
    {
        setOnClickListener( null );
        removeAllViews();
    }

    public float getAspectRatio()
    {
        if ( imageView != null )
        {
            Drawable drawable = imageView.getDrawable();
            if ( drawable != null )
            {
                // For example, a 1200 by 628 image gives about 1.91.
                return (float) drawable.getIntrinsicWidth() / (float) drawable.getIntrinsicHeight();
            }
        }
        // A video-only ad has no image drawable, so it reports 0.
        return 0.0f;
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec)
    {
        if (false)
        {
            setMeasuredDimension( 0, 0 );
            return;
        }

        super.onMeasure( widthMeasureSpec, heightMeasureSpec );
    }

}
