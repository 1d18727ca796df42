/*
 * Shows the user's saved words in two modes: a list, and a one-word detail card with back and next
 * arrows, spoken pronunciation and deletion. Word_Love.getAll() supplies the words. The static
 * word_loveList and Common.tmpItempos hold the current word, and the list click handler, the arrow
 * buttons and the delete dialogs all read and move that index. The widgets are static fields so
 * the two static nested dialog classes can refresh the card or the list after a delete. Changing
 * speech speed shuts down the TextToSpeech engine and builds a new one with the new rate.
 */
package fragment;

import adapter.WordSavedAdapter;

import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.banner.Mrec;
import com.startapp.sdk.adsbase.StartAppSDK;

import data.Word_Love;

import helper.Common;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import galrovel.app.toeic600.R;
import galrovel.app.toeic600.ThemeDetailActivity;

/**
 * Implements View.OnClickListener so one onClick switch handles every button and radio button on
 * the card.
 */
public class WordloveFragment extends Fragment implements View.OnClickListener {
    /**
     * These views and the list are static so DialogDelFragment and DialogDelItemLVFragment can
     * reach them without a reference to the fragment; onCreateView sets them each time its layout
     * is inflated.
     */
    static ImageButton imgback, imgnext, imgSpeak, imgLike,
            imgbackTheme;
    static TextView tvWord, tvType, tvSpell, tvMean, tvEx;
    /**
     * The cached copy of the saved words. Every position index in this class points into it, so it
     * is reloaded from Word_Love.getAll() after each delete and when the list view is shown again.
     */
    static List<Word_Love> word_loveList = new ArrayList<>();
    static LinearLayout lnWord;
    static RadioButton rdFast1, rdSlow1;
    private AdView adView;
    String android_id;
    String deviceId;
    /**
     * The word id of the card on screen, set each time the card changes.
     */
    int idtmp;
    /**
     * The list row last long-pressed; DialogDelItemLVFragment reads it to know which word to
     * delete.
     */
    static int tmpitemLV;
    TextToSpeech txtToS;
    static ListView lvLove;
    static WordSavedAdapter adapter;
    private Banner bn, bn6;
    /**
     * Stays null until the interstitial load in onCreateView succeeds, and goes back to null if
     * loading fails; the next arrow checks for null before showing it.
     */
    private InterstitialAd mInterstitialAd;
    private Mrec mr;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The device's secure Android id is hashed with ThemeDetailActivity.md5, upper-cased and
        // logged as deviceId.
        android_id = Settings.Secure.getString(getActivity().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        deviceId = ThemeDetailActivity.md5(android_id).toUpperCase();
        Log.i("device id=", deviceId);
        // The starting card index comes from the launching intent's "pos" extra and is 0 when the
        // extra is absent.
        Common.tmpItempos = getActivity().getIntent().getIntExtra("pos", 0);

        // Records the user's consent with the StartApp SDK and the current time before any of its
        // banners are loaded.
        StartAppSDK.setUserConsent(getActivity(),
                "pas",
                System.currentTimeMillis(),
                true);
        //CCPA
        SharedPreferences sdkPrefs = StartAppSDK.getExtras(getActivity());
        // Writes the CCPA privacy string into the SDK's own preferences with apply(), which saves
        // asynchronously.
        sdkPrefs.edit().putString("IABUSPrivacy_String", "1YNN").apply();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needed so the fragment's onCreateOptionsMenu is called and mymenu is added to the
        // activity's menu.
        setHasOptionsMenu(true);
        View view = inflater.inflate(R.layout.fragment_wordlove, container, false);

        lvLove = view.findViewById(R.id.lvSave);
        imgbackTheme = view.findViewById(R.id.imgbackThemes);
        imgback = view.findViewById(R.id.imgbacks);
        imgnext = view.findViewById(R.id.imgnexts);
        imgLike = view.findViewById(R.id.imglikes);
        imgSpeak = view.findViewById(R.id.imgspeaks);
        lnWord = view.findViewById(R.id.lnWords);
        tvWord = view.findViewById(R.id.tvWordss);
        tvType = view.findViewById(R.id.tvTypes);
        tvSpell = view.findViewById(R.id.tvSpells);
        tvMean = view.findViewById(R.id.tvMeanss);
        tvEx = view.findViewById(R.id.tvExs);
        adView = view.findViewById(R.id.adView2);
        rdFast1 = view.findViewById(R.id.rdFast1);
        rdSlow1 = view.findViewById(R.id.rdSlow1);
        bn = view.findViewById(R.id.startAppBanner4);
        bn6 = view.findViewById(R.id.startAppBanner6);

        //listener
        imgbackTheme.setOnClickListener(this);
        imgnext.setOnClickListener(this);
        imgback.setOnClickListener(this);
        imgSpeak.setOnClickListener(this);
        imgLike.setOnClickListener(this);
        rdFast1.setOnClickListener(this);
        rdSlow1.setOnClickListener(this);

        // On this screen the like button is a delete button, and a click on it opens the delete
        // confirmation for the current card.
        imgLike.setBackgroundResource(R.mipmap.ic_delete);

        // When Common.notifi is 1 the screen opens on the detail card at Common.tmpItempos instead
        // of the list. The size check only guards an empty list, so the index must already be
        // within range.
        if (Common.notifi == 1) {
            lnWord.setVisibility(View.VISIBLE);
            lvLove.setVisibility(View.INVISIBLE);
            word_loveList = Word_Love.getAll();
            setHideOrShowView();
            if (word_loveList.size() != 0) {
                tvWord.setText(word_loveList.get(Common.tmpItempos).getWord());
                tvType.setText(word_loveList.get(Common.tmpItempos).getWordType());
                tvSpell.setText(word_loveList.get(Common.tmpItempos).getSpell());
                tvMean.setText(word_loveList.get(Common.tmpItempos).getMean());
                tvEx.setText(word_loveList.get(Common.tmpItempos).getEx());
            }
        }

        // The list is loaded again whichever mode was chosen, so the adapter below always gets
        // fresh data; an empty result only shows a toast.
        word_loveList = Word_Love.getAll();
        if (word_loveList.size() == 0) {
            Toast.makeText(getActivity(), getResources().getString(R.string.list_empt), Toast.LENGTH_SHORT).show();
        }

        adapter = new WordSavedAdapter(getActivity(), word_loveList);
        lvLove.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        MobileAds.initialize(getActivity(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loads one interstitial ahead of time. The callback stores it in mInterstitialAd, and the
        // next arrow shows it when the last word is reached.
        InterstitialAd.load(getActivity(), "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                mInterstitialAd = null;
            }
        });

        //doc tu
        txtToS = new TextToSpeech(getActivity().getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // Pitch, rate 0.8 and US English are set only when the engine reports a status
                // other than ERROR; otherwise it keeps its defaults.
                if (status != TextToSpeech.ERROR) {
                    txtToS.setPitch(1.0f);
                    txtToS.setSpeechRate(0.8f);
                    txtToS.setLanguage(Locale.US);
                }
            }
        });
        //xoa item Listview
        lvLove.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The position goes into the static tmpitemLV before the dialog is shown, because
                // the dialog reads it to build its message and to delete. Returning true consumes
                // the long press, so the ordinary item click does not also open the card.
                tmpitemLV = position;
                FragmentManager fragmentManager = getFragmentManager();
                DialogDelItemLVFragment dialogDel = new DialogDelItemLVFragment();
                dialogDel.show(fragmentManager, "Delete Item");
                return true;
            }
        });

        lvLove.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Switches from list mode to the card; both views stay in the layout and only
                // their visibility is swapped.
                lnWord.setVisibility(View.VISIBLE);
                lvLove.setVisibility(View.INVISIBLE);
                try {
                    // Speaks the tapped word at once. A NullPointerException here is logged and
                    // the card is still filled in.
                    txtToS.speak(word_loveList.get(position).getWord(), TextToSpeech.QUEUE_FLUSH, null);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                // Storing the tapped row in Common.tmpItempos gives the arrows, the speak button
                // and the delete dialog their starting point.
                Common.tmpItempos = position;
                idtmp = word_loveList.get(position).getWordId();
                tvWord.setText(word_loveList.get(position).getWord());
                tvType.setText(word_loveList.get(position).getWordType());
                tvSpell.setText(word_loveList.get(position).getSpell());
                tvMean.setText(word_loveList.get(position).getMean());
                tvEx.setText(word_loveList.get(position).getEx());
                setHideOrShowView();

                //QC
                bn6.loadAd();
                // Both StartApp banners and the AdMob banner are requested again each time a word
                // is opened from the list.
                bn.loadAd();
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        super.onAdFailedToLoad(adError);
                    }
                });
            }
        });
        return view;
    }

    /**
     * Shows the back and next arrows that fit Common.tmpItempos. With one saved word both are
     * hidden, at the last index only back shows, and at index 0 only next shows. For five words at
     * index 4, next is hidden and back stays visible.
     */
    private static void setHideOrShowView() {
        // This check reads the stored words again rather than the cached list, and because it
        // comes first, a single word at index 0 hides both arrows instead of showing next.
        if (Word_Love.getAll().size() == 1) {
            imgnext.setVisibility(View.INVISIBLE);
            imgback.setVisibility(View.INVISIBLE);
        } else if (Common.tmpItempos == word_loveList.size() - 1) {
            imgnext.setVisibility(View.INVISIBLE);
            imgback.setVisibility(View.VISIBLE);
        } else if (Common.tmpItempos == 0) {
            imgnext.setVisibility(View.VISIBLE);
            imgback.setVisibility(View.INVISIBLE);
        } else {
            imgnext.setVisibility(View.VISIBLE);
            imgback.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.mymenu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any speech in progress when the screen leaves the foreground; the engine itself is
        // kept.
        if (txtToS != null) {
            txtToS.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The radio buttons are reset to fast here to match the engine built below with rate 0.8.
        rdFast1.setChecked(true);
        rdSlow1.setChecked(false);
        // A fresh engine replaces the previous one, shut down here, each time the screen resumes
        // and the fast button is checked, so speed always starts at the normal rate after a pause.
        if (txtToS != null) {
            txtToS.shutdown();
        }
        txtToS = new TextToSpeech(getActivity(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    txtToS.setPitch(1.0f);
                    txtToS.setSpeechRate(0.8f);
                    txtToS.setLanguage(Locale.US);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // The engine is released before the AdMob banner is destroyed and before the superclass
        // finishes teardown.
        if (txtToS != null) {
            txtToS.shutdown();
        }
        adView.destroy();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each radio case sets both buttons by hand, so exactly one is checked after a click.
            case R.id.rdFast1:
                rdFast1.setChecked(true);
                rdSlow1.setChecked(false);
                // The rate is changed by shutting the engine down and building a whole new one;
                // txtToS is reassigned at once, and speech requested before onInit runs goes to
                // the new engine.
                txtToS.shutdown();
                txtToS = new TextToSpeech(getActivity(), new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        if (status != TextToSpeech.ERROR) {
                            txtToS.setPitch(1.0f);
                            txtToS.setSpeechRate(0.8f);
                            txtToS.setLanguage(Locale.US);
                        }
                    }
                });
                break;
            case R.id.rdSlow1:
                rdSlow1.setChecked(true);
                rdFast1.setChecked(false);
                txtToS.shutdown();
                txtToS = new TextToSpeech(getActivity(), new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        if (status != TextToSpeech.ERROR) {
                            txtToS.setPitch(1.0f);
                            // Rate 0.1 makes the slow setting much slower than the 0.8 used by the
                            // fast setting, onCreateView and onResume.
                            txtToS.setSpeechRate(0.1f);
                            txtToS.setLanguage(Locale.US);
                        }
                    }
                });
                break;
            // Returns to list mode and rebuilds the adapter from fresh data, so words deleted from
            // the card are no longer listed.
            case R.id.imgbackThemes:
                lvLove.setVisibility(View.VISIBLE);
                lnWord.setVisibility(View.INVISIBLE);
                word_loveList = Word_Love.getAll();
                adapter = new WordSavedAdapter(getActivity(), word_loveList);
                lvLove.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                break;
            case R.id.imgspeaks:
                try {
                    // Repeats the current card's word. QUEUE_FLUSH drops anything still being
                    // spoken.
                    txtToS.speak(word_loveList.get(Common.tmpItempos).getWord(), TextToSpeech.QUEUE_FLUSH, null);

                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.imgbacks:
                // Moves back one word before reading the list. setHideOrShowView hides this button
                // at index 0, which keeps normal navigation from going below zero.
                Common.tmpItempos--;
                try {
                    txtToS.speak(word_loveList.get(Common.tmpItempos).getWord(), TextToSpeech.QUEUE_FLUSH, null);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                // Only the speak call is inside the try, so the card text and arrows update even
                // when speaking fails.
                idtmp = word_loveList.get(Common.tmpItempos).getWordId();
                tvWord.setText(word_loveList.get(Common.tmpItempos).getWord());
                tvType.setText(word_loveList.get(Common.tmpItempos).getWordType());
                tvSpell.setText(word_loveList.get(Common.tmpItempos).getSpell());
                tvMean.setText(word_loveList.get(Common.tmpItempos).getMean());
                tvEx.setText(word_loveList.get(Common.tmpItempos).getEx());
                setHideOrShowView();
                break;
            case R.id.imgnexts:
                // Moves forward one word; the next button is hidden at the last index, so normal
                // taps stay within the list.
                Common.tmpItempos++;
                try {
                    txtToS.speak(word_loveList.get(Common.tmpItempos).getWord(), TextToSpeech.QUEUE_FLUSH, null);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                idtmp = word_loveList.get(Common.tmpItempos).getWordId();
                tvWord.setText(word_loveList.get(Common.tmpItempos).getWord());
                tvType.setText(word_loveList.get(Common.tmpItempos).getWordType());
                tvSpell.setText(word_loveList.get(Common.tmpItempos).getSpell());
                tvMean.setText(word_loveList.get(Common.tmpItempos).getMean());
                tvEx.setText(word_loveList.get(Common.tmpItempos).getEx());
                setHideOrShowView();
                // The interstitial appears when the user steps onto the last word. With five words
                // it shows on the step from index 3 to 4, and only if an ad has loaded.
                if (Common.tmpItempos == word_loveList.size() - 1) {
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(getActivity());
                    }
                }
                break;

            // This is the last case, so control leaves the switch after showing the dialog even
            // though there is no break.
            case R.id.imglikes:
                FragmentManager fragmentManager = getFragmentManager();
                DialogDelFragment dialogDel = new DialogDelFragment();
                dialogDel.show(fragmentManager, "Sample");
        }
    }

    //Dialog xoa tu o detail
    public static class DialogDelFragment extends DialogFragment {
        /**
         * Confirms and deletes the word on the detail card. After deleting, it moves the card to a
         * neighbouring word or hides the card when no words remain.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View mView = inflater.inflate(R.layout.dialog_fragment, container, false);
            //Khai báo
            getDialog().setTitle("Hỏi");
            TextView yesView = mView.findViewById(R.id.yes);
            TextView noView = mView.findViewById(R.id.no);
            TextView txtXoa = mView.findViewById(R.id.txtXoa);

            // The message names the word at Common.tmpItempos, the word on the card when the
            // dialog opened.
            txtXoa.setText("Bạn có chắc chắn muốn xóa:" + word_loveList.get(Common.tmpItempos).getWord() + " ?");

            yesView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // The stored word is deleted first, but the cached list still holds it until
                    // it is reloaded, so the toast below still finds its name at the old index.
                    Word_Love.delete(word_loveList.get(Common.tmpItempos));
                    dismiss();
                    Toast.makeText(getActivity(), "Đã xóa: " + word_loveList.get(Common.tmpItempos).getWord() + " ra khỏi danh sách", Toast.LENGTH_SHORT).show();
                    // The reload has to come before the branches below, which compare the index
                    // with the new size.
                    word_loveList = Word_Love.getAll();
                    setHideOrShowView();
                    // With no words left, both the card and the list are hidden, leaving only the
                    // toast.
                    if (Word_Love.getAll().size() == 0) {
                        Toast.makeText(getActivity(), getResources().getString(R.string.list_empt), Toast.LENGTH_SHORT).show();

                        lnWord.setVisibility(View.INVISIBLE);
                        lvLove.setVisibility(View.INVISIBLE);
                    } else if (Common.tmpItempos >= word_loveList.size()) {
                        imgnext.setVisibility(View.INVISIBLE);
                        tvWord.setText(word_loveList.get(Common.tmpItempos - 1).getWord());
                        tvType.setText(word_loveList.get(Common.tmpItempos - 1).getWordType());
                        tvSpell.setText(word_loveList.get(Common.tmpItempos - 1).getSpell());
                        tvMean.setText(word_loveList.get(Common.tmpItempos - 1).getMean());
                        tvEx.setText(word_loveList.get(Common.tmpItempos - 1).getEx());
                        // The decrement comes after the fields are filled, so the shared index
                        // matches the word on screen for the next arrow or speak tap.
                        Common.tmpItempos--;
                    } else {

                        // A middle or first word was deleted, so the same index now holds the word
                        // that followed it. Deleting index 1 of four words shows the word that was
                        // at index 2.
                        tvWord.setText(word_loveList.get(Common.tmpItempos).getWord());
                        tvType.setText(word_loveList.get(Common.tmpItempos).getWordType());
                        tvSpell.setText(word_loveList.get(Common.tmpItempos).getSpell());
                        tvMean.setText(word_loveList.get(Common.tmpItempos).getMean());
                        tvEx.setText(word_loveList.get(Common.tmpItempos).getEx());
                    }
                }
            });
            noView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    dismiss();
                }
            });
            return mView;
        }
    }

    //Dialog xoa tu o listview
    public static class DialogDelItemLVFragment extends DialogFragment {
        /**
         * Confirms and deletes the long-pressed list row, using tmpitemLV instead of the card
         * index.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View mView = inflater.inflate(R.layout.dialog_fragment, container, false);
            //Khai báo
            getDialog().setTitle("Hỏi");
            TextView yesView = mView.findViewById(R.id.yes);
            TextView noView = mView.findViewById(R.id.no);
            TextView txtXoa = mView.findViewById(R.id.txtXoa);

            txtXoa.setText("Bạn có chắc chắn muốn xóa:" + word_loveList.get(tmpitemLV).getWord() + " ?");

            yesView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Dismissing first is harmless here: the handler keeps running and still
                    // reaches the list through the static fields.
                    dismiss();
                    Word_Love.delete(word_loveList.get(tmpitemLV));
                    // The cached list has not been reloaded yet, so it still holds the deleted
                    // word at tmpitemLV and the toast can name it.
                    Toast.makeText(getActivity(), "Đã xóa:" + word_loveList.get(tmpitemLV).getWord() + " ra khỏi danh sách.", Toast.LENGTH_SHORT).show();
                    // The new adapter is built on the fresh list, so the deleted row disappears
                    // and other rows take its position.
                    word_loveList = Word_Love.getAll();
                    adapter = new WordSavedAdapter(getActivity(), word_loveList);
                    lvLove.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
            });
            noView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    dismiss();
                }
            });
            return mView;
        }
    }
}
