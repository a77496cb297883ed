/*
 * Runs the main screen of the addon browser. The screen has a horizontal row of tags, a list of
 * addons fetched with Retrofit and shown by RVAdapter between native ad rows, a navigation drawer,
 * share and search buttons, and a banner. onCreate wires views and listeners through Run, whose
 * last step sends the first list request. It then builds the tag row, shows the progress bar, may
 * ask for a rating and loads the banner. A tag comes back through onClickItem, which sets sort or
 * filter and repeats Run, so every tap sends a new request. The chosen addon passes to the next
 * screen through the static selectedAddon.
 */
package com.example.addonsforminecraft;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity implements ItemOnclick {
    String filter="";
    String adhip="ad" ;
    /**
     * RVAdapter sets this to the tapped addon just before the interstitial and DetailActivity; the
     * intent itself carries only an empty bundle.
     */
    public static Addon selectedAddon;
    public static AdsApi selecAdsApi;
    private String TemplateView_id;
    private AdView adView;
    private com.facebook.ads.AdView adViewfb;
    private com.facebook.ads.AdView adView2;
    private NavigationView navigationView;
    private Toolbar toolbar;
    private DrawerLayout drawerLayout;
    private Button search,shareapp;
    private TextView textView;
    private List<AdsApi>adsApiList;
    RVAdapter adapter;
    MenuAdapter menuAdapter;
    private List<Addon>addonList;
    private RecyclerView rv_Listview;
    private ListAdapter listAdapter;
    private List<Listapp> listappList;
    private ProgressBar loading;
    private String interstitial_full_screen;
    /** The latest list request; an answer to an older one is dropped. */
    private Call<List<Addon>> request;

    /**
     * An empty sort and filter go to the request as they are. onClickItem overwrites them before
     * each reload.
     */
    String sort="";
    /**
     * Nothing in this class changes it, so each request asks for page 1.
     */
    int page= 1;
    /**
     * limit addons with their ad rows must fit listSize: 100 addons take 120 rows. RVAdapter looks
     * up viewTypes[row] for every row, so a longer list throws.
     */
    int limit= 100;
    int listSize = 120;
    /**
     * These must equal RVAdapter's own ITEM and NATIVE_AD codes, because the adapter compares the
     * values it reads from viewTypes with its constants.
     */
    int ITEM = 0;
    int NATIVE_AD = 1;

    /**
     * Sized once from listSize (120) when the activity is built. Changing listSize later does not
     * resize it.
     */
    final int[] viewTypes = new int[listSize];

    /**
     * Holds the 1 that the rating dialog buttons write; Rateingapp reads the stored flag into a
     * local of the same name instead.
     */
    private int y;
    String selectedTag;
    ArrayList <item_menu> arrayList;

    RecyclerView recyclerView;



    /**
     * Run finds the drawer, toolbar and navigation views before its own later steps use them, and
     * it ends by sending the first request. The Retrofit callback that hides the progress bar runs
     * on the main thread only after onCreate returns, and by then Loading has found and shown the
     * bar.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Run();
        Taplistitem();
        Loading();
        Rateingapp();
        FbbannerAds();

    }



    /**
     * The default back handling runs first, then Ads_Activity is started without a transition
     * animation.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(MainActivity.this, Ads_Activity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }
    /**
     * Shows the rating dialog at every launch while the stored flag y in the rating preferences is
     * 0. Either dialog button writes 1, so once a button has been pressed the dialog is reachable
     * only from the drawer menu.
     */
    private void Rateingapp() {
        SharedPreferences prefs = getSharedPreferences("rating",MODE_PRIVATE);
        int y = prefs.getInt("y",0);
        if(y==0){
            ratingApp();
        }
    }

    /**
     * Only shows the bar; LoadNew's callbacks hide it on any response or failure.
     */
    private void Loading() {
        //Xử lý hiệu ứng cho loading
        loading = findViewById(R.id.progress_bar_bottom);

        loading.setVisibility(View.VISIBLE);
    }

    void getUIDs() {

        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                AdvertisingIdClient.Info idInfo = null;
                try {
                    idInfo = AdvertisingIdClient.getAdvertisingIdInfo(MainActivity.this);
                    String advertId = null;
                    if (idInfo != null) {
                        advertId = idInfo.getId();
                    }
                    Log.e("UIDMY", advertId);


                } catch (Exception e) {

                }
            }
        });

    }

    /**
     * Every view lookup and listener here is redone on each call, since onClickItem calls this
     * again for each tag tap. Draerlayout must stay first, because ActionToolBar and MenuOnClick
     * use the fields it fills. InitRecyclerViewAds must stay last, because it starts the request.
     */
    public void Run(){
        Draerlayout();
        ActionToolBar();
        ActionToolBar();
        ActionMenu();
        Shareapp();
        Searchmanin();
        MenuOnClick();
        InitRecyclerViewAds();
    }
    /**
     * Loads the first Audience Network banner into banner_fbads. Only a load error moves on to
     * FbbannerAds2 and from there to the AdMob banner, so the placements are tried one after
     * another, not at once.
     */
    private void FbbannerAds() {
        adViewfb = new com.facebook.ads.AdView(this,getString(R.string.banner_id_test_facebook), AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_fbads);

        // Add the ad view to your activity layout
        adContainer.addView(adViewfb);

        AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

                // Fall back to the second banner placement
                FbbannerAds2();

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

        // Request an ad
        adViewfb.loadAd(adViewfb.buildLoadAdConfig().withAdListener(adListener).build());

    }

    /**
     * Second link of the banner chain: adds another banner view to the same container after the
     * first, and on its error hands over to AdsBanneradmob.
     */
    private void FbbannerAds2() {
        adView2 = new com.facebook.ads.AdView(this,getString(R.string.banner_id_test_facebook_2), AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_fbads);

        // Add the ad view to your activity layout
        adContainer.addView(adView2);

        AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

                // Fall back to the AdMob banner
                AdsBanneradmob();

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

        // Request an ad
        adView2.loadAd(adView2.buildLoadAdConfig().withAdListener(adListener).build());

    }


    /**
     * adView2 stays null unless the first banner failed, hence the checks; both views are
     * destroyed before super.onDestroy().
     */
    @Override
    protected void onDestroy() {
        if (adViewfb != null) {
            adViewfb.destroy();
        }
        if (adView2 != null) {
            adView2.destroy();
        }
        super.onDestroy();
    }

    /**
     * Takes a tag string and reloads the list for it. Example: "top rated" sends sort
     * "-stat.rate.avg" with an empty filter; a following "car" keeps that sort and sets filter
     * "car".
     */
    @Override
    public void onClickItem(String tag) {

        // addonList is null only after a response without a body. Otherwise the list is emptied,
        // and because the current adapter holds this same list object, its row count becomes zero.
        if (addonList != null) {
            cleardata();
        }
        selectedTag=tag;

        // Only these three tags change sort; the leading minus is sent to the API unchanged. Every
        // other tag becomes the filter and keeps the sort left by the previous selection.
        switch (tag) {
            case "latest":
                sort = "-updatedAt";
                filter = "";
                break;
            case "top rated":
                sort = "-stat.rate.avg";
                filter = "";

                break;
            case "most downloaded":
                sort = "-stat.download.count";
                filter = "";
                break;
            default:
                filter = tag;
                break;
        }


        // Run redoes the whole setup, and its last step sends the request with the new sort and
        // filter; the tag row and the banner are not rebuilt.
        Run();

    }

    /**
     * Last link of the banner chain, using the AdMob view already in the layout; the request is
     * made right after initialize, without waiting for its empty completion callback.
     */
    private void AdsBanneradmob() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }

    private void cleardata() {
        addonList.clear();

    }

    /**
     * Builds the horizontal tag row. The list order is the on-screen order, and the strings are
     * the exact tags onClickItem compares, so only "latest", "top rated" and "most downloaded"
     * change the sort. This activity is handed to ListAdapter as its ItemOnclick.
     */
    private void Taplistitem() {
        rv_Listview=findViewById(R.id.rv_Listview1);
        listappList=new ArrayList<>();
        listappList.add(new Listapp("skin mod"));
        listappList.add(new Listapp("skin"));
        listappList.add(new Listapp("top rated"));
        listappList.add(new Listapp("most downloaded"));
        listappList.add(new Listapp("mcworld"));
        listappList.add(new Listapp("mcpack"));
        listappList.add(new Listapp("3d"));
        listappList.add(new Listapp("addon"));
        listappList.add(new Listapp("house"));
        listappList.add(new Listapp("latest"));
        listappList.add(new Listapp("city"));
        listappList.add(new Listapp("lucky block"));
        listappList.add(new Listapp("car"));
        listappList.add(new Listapp("horror"));
        listappList.add(new Listapp("furniture"));
        listappList.add(new Listapp("mansion"));


        rv_Listview.setHasFixedSize(true);
        listAdapter = new ListAdapter(listappList, this);
        // HORIZONTAL with reverseLayout false lays the tags out left to right in list order.
        LinearLayoutManager linearLayoutManager= new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        rv_Listview.setLayoutManager(linearLayoutManager);
        rv_Listview.setAdapter(listAdapter);

    }
    /**
     * Closes the drawer before acting on the chosen item; ids outside the four cases do nothing.
     * Returning false tells NavigationView not to mark the item as selected.
     */
    private void MenuOnClick() {
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                int menuIDs= item.getItemId();
                drawerLayout.closeDrawer(Gravity.START);
                switch (menuIDs){
                    case R.id.nav_menu_contact:
                        Contact();
                        break;
                    case R.id.nav_menu_policy:
                        setPrivacyPolicy();
                        break;
                    case R.id.nav_menu_about:
                        setAboutAppDialog();
                        break;
                    case R.id.nav_menu_rateing:
                        ratingApp();
                        break;
                }
                return false;
            }
        });

    }
    /**
     * Positions 0, 6, 12 … 114 become ad rows, 20 of 120. RVAdapter shows the addons in the rows
     * between them.
     */
    private void InitRecyclerViewAds() {

        // every sixth position shows a native ad
        for (int i = 0; i < listSize; i++) {
            // Example: i = 6 gives 6 % 6 == 0, an ad row; i = 7 gives 1, an addon row.
            if (i >= 0 && i % 6 == 0)
                viewTypes[i] = NATIVE_AD;
            else
                viewTypes[i] = ITEM;
        }

        // Each new adapter reads viewTypes, so the array is filled before the request goes out.
        LoadNew();
    }

    /**
     * Sends one list request with the current filter, page, limit and sort, and keeps it in
     * request so that older answers can be told apart. The layout manager is set up again on every
     * call.
     */
    private void LoadNew() {

        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);
        recyclerView.setHasFixedSize(true);
        request= ApiClient.getClient().create(Apiinterface.class).getItemview(filter,page,limit,sort);
        // An empty list replaces the old one, so addonList is non-null until the response arrives.
        // A failed call leaves it empty, keeps the previous adapter and shows a message.
        addonList= new ArrayList<>();
        request.enqueue(new Callback<List<Addon>>() {
            @Override
            public void onResponse(Call<List<Addon>> call, Response<List<Addon>> response) {
                if (call != request) return;
                loading.setVisibility(View.GONE);
                // Retrofit also passes HTTP error statuses to onResponse, with a null body, so
                // those responses take the else branch.
                addonList=response.body();
                if (addonList != null) {
                    // A non-null body gets a new adapter at once, sharing the viewTypes array.
                    adapter= new RVAdapter(addonList,viewTypes);
                    recyclerView.setAdapter(adapter);
                }else {
                    // The runnable reads the addonList field when it fires 5000 ms later, so it
                    // uses whatever list is there by then; while the field is still null, the new
                    // adapter shows no rows.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            adapter= new RVAdapter(addonList,viewTypes);
                            recyclerView.setAdapter(adapter);

                        }
                    }, 5000);
                }




            }

            @Override
            public void onFailure(Call<List<Addon>> call, Throwable t) {
                loading.setVisibility(View.GONE);
                Toast.makeText(MainActivity.this, "Could not load the addons.", Toast.LENGTH_SHORT).show();
            }

        });


    }

    /**
     * The dialog is not cancelable, so only OK or NOT NOW closes it. Each button stores y = 1 with
     * commit(), which writes synchronously. OK then opens the app's store page through
     * ACTION_VIEW.
     */
    private void ratingApp() {
        final AlertDialog.Builder builder =new AlertDialog.Builder(this);
        builder.setTitle("Rate this app");
        View view= LayoutInflater.from(this).inflate(R.layout.ratingapp,null);
        builder.setView(view);
        builder.setCancelable(false);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                y=1;
                SharedPreferences prefs = getSharedPreferences("rating",MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("y",y);
                editor.commit();
                dialog.cancel();
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.skinmcpe.minecraft.master.skin.prp"));
                startActivity(intent);
            }
        });
        builder.setNegativeButton("NOT NOW", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                y=1;
                SharedPreferences prefs = getSharedPreferences("rating",MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("y",y);
                editor.commit();

            }
        });
        builder.show();

    }

    /**
     * The dialog has no buttons and is cancelable by default; its inner button opens the
     * uri_privacy_policy string through ACTION_VIEW.
     */
    private void setAboutAppDialog() {
        final AlertDialog.Builder builder =new AlertDialog.Builder(this);
        View view= LayoutInflater.from(this).inflate(R.layout.layout_about_app,null);
        builder.setView(view);
        Button btn_about= view.findViewById(R.id.btn_about);
        btn_about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.uri_privacy_policy)));
                startActivity(intent);
            }
        });
        builder.show();
    }

    /**
     * Shows the policy page in an embedded WebView; setCancelable(false) leaves AGREE as the only
     * way to close it.
     */
    private void setPrivacyPolicy() {
        final AlertDialog.Builder builder =new AlertDialog.Builder(this);
        View view= LayoutInflater.from(this).inflate(R.layout.layout_privacy_policy,null);
        builder.setView(view);
        builder.setCancelable(false);
        builder.setTitle("MCPE AddonsPrivacy Policy");
        builder.setIcon(R.mipmap.policy);

        WebView webView = view.findViewById(R.id.webView);
        webView.loadUrl(getString(R.string.PrivacyPolicy));
        builder.setPositiveButton("AGREE", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Builds a mail intent with a CC address, a subject built from app_name and a placeholder
     * body. ActivityNotFoundException is turned into a toast instead of a crash.
     */
    private void Contact() {
        Intent sendEmail = new Intent(android.content.Intent.ACTION_SENDTO);
        sendEmail.setData(Uri.parse("mailto:")); // only email apps should handle this

        sendEmail.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {""});
        sendEmail.putExtra(android.content.Intent.EXTRA_CC, new String[] {"contact@mail.example"});
        sendEmail.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " : Your subject");
        sendEmail.putExtra(Intent.EXTRA_TEXT, "Email message goes here");
        try {
            startActivity(Intent.createChooser(sendEmail, "Sample Studio : Send Email"));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "There is no email client installed.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The search screen opens only when the interstitial's close callback fires, so the intent is
     * built beforehand and started there.
     */
    private void Searchmanin() {
        search=findViewById(R.id.Search_main);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(view.getContext(), Activity_Search.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                AdsHelp.getInstance().showInterstitialAd(new AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        startActivity(intent);
                    }
                });
            }
        });
    }

    private void ActionMenu() {
        arrayList= new ArrayList<>();
        menuAdapter= new MenuAdapter(this,R.layout.content_main,arrayList);

    }

    /**
     * Needs toolbar and drawerLayout from Draerlayout. The title is cleared, and the up button
     * shows a menu icon that opens the drawer from the start edge.
     */
    private void ActionToolBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.ic_baseline_menu_24);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.openDrawer(Gravity.START);
            }
        });

    }
    /**
     * Finds the views that the other setup steps use, which is why Run calls it first.
     */
    private void Draerlayout(){
        drawerLayout=findViewById(R.id.drawerlayout);
        toolbar=findViewById(R.id.toolbar);
        navigationView = findViewById(R.id.navigation);
        textView = findViewById(R.id.tv_navigation);
    }

    /**
     * The interstitial's close callback is empty, so the chooser opens after 2000 ms whether or
     * not the ad has been closed.
     */
    private void Shareapp() {
        shareapp=findViewById(R.id.share_main);
        shareapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AdsHelp.getInstance().showInterstitialAd(new AdCloseListener() {
                    @Override
                    public void onAdClosed() {

                    }
                });

                // Open the share chooser after a short delay
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Sharea();
                    }
                }, 2000);


            }
        });

    }

    /**
     * Shares the urls_app text as plain text through a chooser.
     */
    private void Sharea() {
        Intent iten= new Intent(android.content.Intent.ACTION_SEND);
        iten.setType("text/plain");
        String content = getString(R.string.urls_app);
        iten.putExtra(Intent.EXTRA_TEXT,content);
        startActivity(Intent.createChooser(iten,"Share App"));


    }


}
