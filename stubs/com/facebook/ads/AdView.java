// Stand-in for the Facebook Audience Network SDK, which cannot be had here. No ad server is reached.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * A banner: each load is answered on the main looper, after the call returns, as the network does.
 * Whether it fills is settled when it is asked for. Until one fills it takes no room; a filled one
 * is a plain 320x50 dp block.
 */
public class AdView extends View implements Ad {
    private AdListener listener;
    private boolean filled;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Releases the banner: an answer still on its way reaches no listener. */
    public void destroy() {
        listener = null;
    }

    public void loadAd() {
        final boolean fills = AdSettings.fill;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                filled = fills;
                requestLayout();
                if (listener == null) {
                    return;
                }
                if (fills) {
                    listener.onAdLoaded(AdView.this);
                } else {
                    listener.onError(AdView.this, new AdError());
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(filled ? (int) (320 * density) : 0, filled ? (int) (50 * density) : 0);
    }
}
