/*
 * Binds addons to a RecyclerView that mixes addon rows with native ad rows, taking each row's kind
 * from the viewTypes array MainActivity passes in. onBindViewHolder maps a row to its addon, fills
 * the card, and on a tap stores the addon in MainActivity.selectedAddon, then opens DetailActivity
 * after an interstitial. Ad rows request a fresh native ad on every bind. They fall back from one
 * Audience Network placement to a second, then to an AdMob template. getItemCount stops at the row
 * of the last addon.
 */
package com.example.addonsforminecraft;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.List;

/**
 * Two row types chosen by viewTypes. A row indexes viewTypes; addonList is indexed without the ad
 * rows, so every addon shows once, in order.
 */
public class RVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemViewType returns viewTypes values unchanged, so these must match the codes
     * MainActivity writes.
     */
    private static final int ITEM = 0;
    private static final int NATIVE_AD = 1;

    private List<Addon> addonList;
    /**
     * Holds the last AdMob template found during any bind; each fallback overwrites it.
     */
    private TemplateView template;
    // view type per position: ITEM = 0, NATIVE_AD = 1
    int[] viewTypes;

    /**
     * Keeps both references as given: addonList may be null, and viewTypes needs a slot for every
     * row that getItemCount reports.
     */
    public RVAdapter(List<Addon> addonList,int[] viewTypes ) {
        this.addonList = addonList;
        this.viewTypes=viewTypes;
    }

    /**
     * Looks up the card's text, image and clickable layout once per inflated listitem view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tittle,version,type;
        private TextView dowload,rate;
        private ImageView image;
        private LinearLayout linearLayout;
        public ViewHolder(View itemView) {
            super(itemView);
            tittle=itemView.findViewById(R.id.tvname1);
            version=itemView.findViewById(R.id.tv_version);
            type=itemView.findViewById(R.id.tv_type);
            image=itemView.findViewById(R.id.img);
            dowload=itemView.findViewById(R.id.dowload);
            rate=itemView.findViewById(R.id.rate);
            linearLayout= itemView.findViewById(R.id.itemId);
        }
    }
    /**
     * Plain holder for ad_template_small; the ad views inside it are looked up at bind time.
     */
    public class NativeExpressAdViewHolder extends RecyclerView.ViewHolder {
        NativeExpressAdViewHolder(View view) {
            super(view);
        }
    }


    /**
     * Indexed by the raw row number, the same index getItemCount counts with.
     */
    @Override
    public int getItemViewType(int position) {
        return viewTypes[position];
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem, parent, false);
            return new ViewHolder(view);
        } else if (viewType == NATIVE_AD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_template_small, parent, false);
            return new NativeExpressAdViewHolder(view);
        }
       return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int row) {
        // The addon of a row: the row less the ad rows before it.
        int ads = 0;
        for (int i = 0; i < row; i++) if (viewTypes[i] == NATIVE_AD) ads++;
        // Row 7: ad rows 0 and 6 come before it, so ads = 2 and position = 5; row 1 gives position
        // 0.
        int position = row - ads;
        if (holder.getItemViewType() == ITEM) {
            ViewHolder viewHolder = (ViewHolder) holder;

            // Every addon fills its row, so a recycled row keeps nothing of the last one; the type
            // label is downloads.get(0)'s title, empty when the addon has no downloads.
            if (addonList.size() > 0 ){
                viewHolder.tittle.setText(addonList.get(position).getTitle());
                // %.1f uses the default locale, so 4.26 shows as 4.3, or with a comma as the
                // separator in some locales.
                viewHolder.rate.setText(String.format("%.1f",addonList.get(position).getRate()));
                viewHolder.dowload.setText(String.valueOf(addonList.get(position).getDowload()));
                viewHolder.type.setText(addonList.get(position).getType());
                // Each addon needs a non-null mcversion and at least one image, since Glide loads
                // the first image's url into the card.
                viewHolder.version.setText("#App version: "+addonList.get(position).mcversion.tested);
                Glide.with(viewHolder.image.getContext()).load(addonList.get(position).images.get(0).url).into(viewHolder.image);

                // A new listener on each bind captures this bind's position, so a recycled card
                // opens the addon it now shows.
                viewHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The addon reaches DetailActivity through this static field.
                        MainActivity.selectedAddon=addonList.get(position);
                        byBuundle(holder.itemView.getContext());
                    }
                });

            }

        } else if (holder.getItemViewType() == NATIVE_AD) {


            // A new NativeAd is requested every time the row is bound, including when an ad row
            // scrolls back into view.
            NativeAd nativeAd = new NativeAd(holder.itemView.getContext(), holder.itemView.getContext().getString(R.string.native_id_test_facebook));


            NativeAdListener nativeAdListener = new NativeAdListener() {
                // The first placement failed: try the second Audience Network placement, and if
                // that fails too, an AdMob native ad.
                @Override
                public void onError(Ad ad, AdError adError) {


                    // Fall back to the second Facebook placement
                    NativeAd nativeAd2= new NativeAd(holder.itemView.getContext(),holder.itemView.getContext().getString(R.string.native_id_test_facebook_2));
                    NativeAdListener nativeAdListener2= new NativeAdListener() {
                        @Override
                        public void onError(Ad ad, AdError adError) {
                            // Fall back to an AdMob native ad
                            AdLoader adLoader = new AdLoader.Builder(holder.itemView.getContext(), holder.itemView.getContext().getString(R.string.native_id_test))
                                    .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                                        @Override
                                        public void onUnifiedNativeAdLoaded(
                                                UnifiedNativeAd unifiedNativeAd) {


                                            // Show the ad.


                                            NativeTemplateStyle styles= new NativeTemplateStyle.Builder().build();

                                            // If this row's layout has no my_template view, the
                                            // AdMob ad is not shown.
                                            template = holder.itemView.findViewById(R.id.my_template);
                                            if (template != null) {
                                                template.setStyles(styles);
                                                template.setNativeAd(unifiedNativeAd);

                                            }
                                        }
                                    })
                                    .build();

                            adLoader.loadAd(new AdRequest.Builder().build());
                        }
                        @Override
                        public void onAdLoaded(Ad ad) {
                            View adView = NativeAdView.render(holder.itemView.getContext(), nativeAd2);
                            LinearLayout nativeAdContainer = holder.itemView.findViewById(R.id.native_facebook1);
                            // removeAllViews keeps a rebound row from stacking a second rendered
                            // ad; the rendered view gets a fixed height of 800 pixels.
                            nativeAdContainer.removeAllViews();
                            nativeAdContainer.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 800));

                        }
                        @Override
                        public void onAdClicked(Ad ad) {
                        }
                        @Override
                        public void onLoggingImpression(Ad ad) {
                        }
                        @Override
                        public void onMediaDownloaded(Ad ad) {
                        }
                    };

                    nativeAd2.loadAd(
                            nativeAd2.buildLoadAdConfig()
                                    .withAdListener(nativeAdListener2)
                                    .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
                                    .build());

                }
                @Override
                public void onAdLoaded(Ad ad) {

                    // Same rendering as the second placement's onAdLoaded, with nativeAd in place
                    // of nativeAd2.
                    View adView = NativeAdView.render(holder.itemView.getContext(), nativeAd);
                    LinearLayout nativeAdContainer = holder.itemView.findViewById(R.id.native_facebook1);
                    nativeAdContainer.removeAllViews();
                    nativeAdContainer.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 800));

                }
                @Override
                public void onAdClicked(Ad ad) {

                }
                @Override
                public void onLoggingImpression(Ad ad) {

                }
                @Override
                public void onMediaDownloaded(Ad ad) {
                }
            };

            // The chain starts here; only onError moves on to the next source.
            nativeAd.loadAd(
                    nativeAd.buildLoadAdConfig()
                            .withAdListener(nativeAdListener)
                            .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
                            .build());

        }


    }

    /**
     * Builds the DetailActivity intent with an empty bundle and starts it from the given context
     * only when the interstitial reports it has closed.
     */
    public void byBuundle(Context context){
        Bundle bundle=new Bundle();


        final Intent intent= new Intent(context, DetailActivity.class);

        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("bundle",bundle);
        AdsHelp.getInstance().showInterstitialAd(new AdCloseListener() {
            @Override
            public void onAdClosed() {
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty. LoadNew relies on this when the response has no body.
        // Else the rows run up to the last addon, with the ad rows between.
        int rows = 0;
        // Example: 3 addons give rows 0 (ad), 1, 2 and 3, so 4 is returned, and the ad that would
        // follow is not counted. 0 addons give 0 rows, with no lone ad row. 100 addons end at row
        // 119 and return 120.
        for (int items = 0; addonList != null && items < addonList.size(); rows++) if (viewTypes[rows] == ITEM) items++;
        return rows;
    }

}
