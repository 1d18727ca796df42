/*
 * Shows the words of one word type as a searchable list and as a single-word card, speaks words
 * through TextToSpeech, and loads banner and interstitial ads. onCreate turns the intent extra
 * into idType, loads wordList for it, restores the last position through getStatus, and wires list
 * clicks, long-press deletion, the add dialog and the card's back, next and speak buttons. The
 * card position lives in the static Common.tmpPos. The list click, back/next and getStatus all
 * write it, and savingStatus stores it per type on pause, back and destroy. wordList and listAll
 * are static, so every instance of this screen shares them, and each reload replaces wordList and
 * the adapter together.
 */
package galrovel.app.toeic600;

import adapter.TypeDetailAdapter;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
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
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import data.WordType;
import data.Word_Love;

import helper.Common;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TypeDetailActivity extends Activity implements View.OnClickListener {
    private static int demtu;
    /**
     * Uppercase hex MD5 of android_id, set in onCreate and written to the log.
     */
    String deviceId;
    String android_id;
    LinearLayout lnWord;
    ListView lvWordd;
    ImageButton imgbackT, imgback, imgnext, imgSpeak, imgLike;
    EditText edSearch;
    TextView tvWords, tvTypes, tvSpells, tvMeans, tvExs;
    TextToSpeech txtToS;
    /**
     * One-based type id. It is the suffix of the SharedPreferences key and, minus one, the index
     * into Common.idHos2 and Common.arrType.
     */
    int idType;
    TypeDetailAdapter adapter;
    /**
     * Set by IsLove for the word on the card and chooses the like or unlike icon.
     */
    boolean isLove;
    /**
     * The rows of the current type in stored order. Common.tmpPos and tmpitemLV are positions in
     * this list, not in the adapter's filtered view.
     */
    private static List<WordType> wordList = new ArrayList<WordType>();
    private static List<WordType> listAll = new ArrayList<WordType>();
    /**
     * Id of the word on the card; imgSpeak speaks whatever it holds, which is 0 until a card has
     * been opened.
     */
    int tmpidw;
    RadioButton rdFast, rdSlow;
    private Button btnAdd;
    private static int tmpitemLV;
    /**
     * Stays null until the load callback in onCreate delivers an ad; the next button checks it
     * before showing.
     */
    private InterstitialAd mInterstitialAd;
    private AdView adView;
    private Banner bn, bn5;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_detail);
        // Views must be bound first, because customActionBar, the adapter setup and every listener
        // below use these fields.
        this.findView();
        // The intent extra is zero-based and the type id is one-based, so extra 0 gives type 1;
        // every Common array lookup below subtracts the 1 again.
        idType = getIntent().getIntExtra("id", 0) + 1;
        wordList = WordType.findByTypeId(idType);
        // The engine starts asynchronously. Pitch, rate and US English are applied in onInit only
        // when status is not ERROR; 0.8 is slightly slower than the normal rate of 1.0.
        txtToS = new TextToSpeech(this, new TextToSpeech.OnInitListener() {


            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    txtToS.setPitch(1.0f);
                    txtToS.setSpeechRate(0.8f);
                    txtToS.setLanguage(Locale.US);

                }
            }
        });
        // Records consent with the StartApp SDK, stamped with the current time, before any
        // StartApp banner is loaded in loadBanner.
        StartAppSDK.setUserConsent (this,
                "pas",
                System.currentTimeMillis(),
                true);

        StartAppSDK.getExtras(this).edit().putString("IABUSPrivacy_String", "1YNN").apply();
        // One request object is built here and passed to the interstitial load below.
        AdRequest adRequest = new AdRequest.Builder().build();
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Load an ad.
        InterstitialAd.load(this,"ca-app-pub-0000000000000000/0000000000", adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // The mInterstitialAd reference will be null until
                // an ad is loaded.
                mInterstitialAd = interstitialAd;

            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Handle the error
                mInterstitialAd = null;
            }
        });
        this.android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // md5 returns an empty string if MD5 is unavailable, so deviceId can be empty.
        this.deviceId = md5(this.android_id).toUpperCase();
        Log.i("device id=", deviceId);
        this.customActionBar();
        // Restore the saved position before saving it again, so savingStatus writes back the
        // restored value rather than a position left over from another type.
        getStatus();
        savingStatus();
        // The adapter is built after getStatus, so the setSelection below scrolls to the restored
        // position.
        adapter = new TypeDetailAdapter(this, wordList);
        lvWordd.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Scroll the list to the word last viewed in this type.
        lvWordd.setSelection(Common.idHos2[idType - 1]);
        lvWordd.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item comes from the adapter, which may be showing a filtered subset, so its
                // position here can differ from its index in wordList.
                WordType tmp = (WordType) parent.getItemAtPosition(position);
                try {
                    // A NullPointerException while speaking is only logged, and the card still
                    // opens.
                    txtToS.speak(tmp.getWord(), TextToSpeech.QUEUE_FLUSH, null);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                // Record the word's index in wordList, not in the possibly filtered list, so
                // back/next and savingStatus continue from this word.
                Common.tmpPos = positionOf(tmp.getWordId());
                // The card replaces the list and the search box; the imgbackT branch of MyEvent
                // reverses these three visibility changes.
                lnWord.setVisibility(View.VISIBLE);
                lvWordd.setVisibility(View.INVISIBLE);
                edSearch.setVisibility(View.INVISIBLE);
                try {
                    tmpidw = tmp.getWordId();
                    tvWords.setText(tmp.getWord());
                    // Only the word and meaning are filled on this screen. The other card fields
                    // are blanked so no earlier text stays visible.
                    tvTypes.setText("");
                    tvSpells.setText("");
                    tvMeans.setText(tmp.getMean());
                    tvExs.setText("");
                    IsLove(tmpidw);
                    // Needs Common.tmpPos, which was set above, to decide which arrows to show.
                    setHideOrShowView();
                    // Banners are requested again each time a card opens.
                    loadBanner();
                } catch (Exception e) {
                    // Any exception while filling the card becomes an Error, which nothing here
                    // catches.
                    throw new Error("Unable to create database");
                }
            }
        });
        // The filtering itself is done by the adapter's filter in onTextChanged below.
        lvWordd.setTextFilterEnabled(true);
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Removes any drawables around the search field before each change.
                edSearch.setCompoundDrawables(null, null, null, null);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filter.filter runs asynchronously and publishes its result through the adapter,
                // so the list can update after this call returns.
                adapter.getFilter().filter(s);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        lvWordd.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Reload from storage so the index used in the dialog refers to the current stored
                // rows for this type.
                wordList = WordType.findByTypeId(idType);
                // Kept in a static field because the yes-button handler reads it later, after this
                // method has returned. The pressed word is found by its id, since a search filter
                // may have moved it in the shown list.
                tmpitemLV = positionOf(((WordType) parent.getItemAtPosition(position)).getWordId());
                final Dialog dl = new Dialog(TypeDetailActivity.this);
                dl.setContentView(R.layout.dialog_fragment);
                dl.setTitle("Hỏi");
                TextView yesButton = dl.findViewById(R.id.yes);
                TextView noButton = dl.findViewById(R.id.no);
                TextView txtXoa = dl.findViewById(R.id.txtXoa);
                // The name is read from the freshly reloaded wordList at the index of the pressed
                // word.
                txtXoa.setText("Bạn có chắc chắn muốn xóa:" + wordList.get(tmpitemLV).getWord() + " ?");

                yesButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dl.dismiss();
                        WordType.delete(wordList.get(tmpitemLV));
                        // The toast reads wordList before it is reloaded on the next line, so it
                        // can still show the name of the deleted word.
                        Toast.makeText(TypeDetailActivity.this, "Đã xóa:" + wordList.get(tmpitemLV).getWord() + " ra khỏi danh sách.", Toast.LENGTH_SHORT).show();
                        wordList = WordType.findByTypeId(idType);
                        // A new adapter over the reloaded list replaces the old one instead of
                        // changing the old adapter's data.
                        adapter = new TypeDetailAdapter(TypeDetailActivity.this, wordList);
                        lvWordd.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                });
                noButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dl.dismiss();
                    }
                });
                dl.show();
                // Returning true consumes the long press, so the item click listener does not also
                // open the card.
                return true;
            }
        });
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_themtu();
            }
        });
        imgbackT.setOnClickListener(new MyEvent());
        imgSpeak.setOnClickListener(new MyEvent());
        imgLike.setOnClickListener(new MyEvent());
        imgback.setOnClickListener(new MyEvent());
        imgnext.setOnClickListener(new MyEvent());

    }

    /**
     * Loads both StartApp banners and the AdMob banner. The failure callback only calls the
     * superclass, so a failed banner changes nothing on screen.
     */
    private void loadBanner() {
        bn5.loadAd();
        bn.loadAd();
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
            }
        });

    }

    /**
     * Opens a dialog for adding a word to the current type; the dialog stays open until both
     * fields are filled and the word is stored.
     */
    private void Dialog_themtu() {
        final Dialog dialogthem = new Dialog(this);
        dialogthem.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogthem.setCancelable(true);
        dialogthem.setContentView(R.layout.dialog_themtu);

        final TextView txtKiemtra = dialogthem.findViewById(R.id.txtKiemtra);

        final EditText edTu = dialogthem.findViewById(R.id.txtTu);
        final EditText edNghia = dialogthem.findViewById(R.id.txtNghia);


        Button button = dialogthem.findViewById(R.id.btnThem);
        edTu.requestFocus();
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the word and its meaning are required. If either is empty, the warning view
                // is shown and nothing is stored.
                if (edTu.getText().length() == 0 || edNghia.getText().length() == 0) {
                    txtKiemtra.setVisibility(View.VISIBLE);

                } else {
                    listAll = WordType.getAll();
                    // The new id is one more than the id of the last row of getAll, so a last id
                    // of 250 gives 251. getAll must return at least one row, and its last row must
                    // hold the largest id for the new id to be unused.
                    int id = listAll.get(listAll.size() - 1).getWordId() + 1;
                    // Appending to "" turns the Editable into a String.
                    String word = edTu.getText() + "";
                    String nghia = edNghia.getText() + "";
                    // The new word is stored under the current type, so it appears at the end of
                    // this type's list once it is reloaded below.
                    WordType.inSert(new WordType(id, word, nghia, idType));
                    Toast.makeText(TypeDetailActivity.this, "Đã thêm thành công vào cuối danh sách.", Toast.LENGTH_LONG).show();
                    dialogthem.dismiss();
                    // Reloaded so that the new word, stored at the end of this type, appears in
                    // the list.
                    wordList = WordType.findByTypeId(idType);
                    adapter = new TypeDetailAdapter(TypeDetailActivity.this, wordList);
                    lvWordd.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
            }
        });


        dialogthem.show();
    }

    /**
     * Returns the MD5 digest of s as 32 lowercase hex digits, or an empty string if the MD5
     * algorithm is unavailable. The bytes come from the platform default charset.
     */
    public static String md5(final String s) {
        final String MD5 = "MD5";
        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest
                    .getInstance(MD5);
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
                // Each byte is masked to 0–255 so negative bytes do not produce sign-extended hex
                // such as ffffff…, and padded to two digits.
                hexString.append(String.format("%02x", 0xFF & messageDigest[i]));
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void onBackPressed() {
        // StartApp's back handler runs before the superclass finishes the activity, and
        // savingStatus then runs within the same call.
        StartAppAd.onBackPressed(this);
        super.onBackPressed();
        savingStatus();
    }

    @Override
    protected void onPause() {
        // Stops any speech in progress so it does not go on after the screen leaves the
        // foreground.
        if (txtToS != null) {
            txtToS.stop();
        }
        super.onPause();
        savingStatus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The radio buttons go back to "fast" on every resume, whatever rate was chosen before.
        rdFast.setChecked(true);
        rdSlow.setChecked(false);
        // A new engine is created on every resume, after the previous one is shut down, and the
        // fast rate is restored to match the radio buttons, which are reset to "fast" just above.
        if (txtToS != null) {
            txtToS.shutdown();
        }
        txtToS = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    txtToS.setPitch(1.0f);
                    txtToS.setSpeechRate(0.8f);
                    txtToS.setLanguage(Locale.US);

                }
            }
        });
        // Restores this type's saved position into Common.tmpPos, since another screen may have
        // changed it while this one was paused.
        getStatus();
    }

    @Override
    protected void onDestroy() {
        // Releases the speech engine before the activity is destroyed; the position is still saved
        // after the superclass call.
        if (txtToS != null) {
            txtToS.shutdown();
        }
        super.onDestroy();
        savingStatus();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Serves only the two speed radio buttons, which findView registers with this activity; the
     * other buttons use MyEvent.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rdFast:
                rdFast.setChecked(true);
                rdSlow.setChecked(false);
                // Changing the rate means shutting the engine down and building a new one whose
                // onInit applies the new settings.
                txtToS.shutdown();
                txtToS = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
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
            case R.id.rdSlow:
                rdSlow.setChecked(true);
                rdFast.setChecked(false);
                txtToS.shutdown();
                txtToS = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        if (status != TextToSpeech.ERROR) {
                            txtToS.setPitch(1.0f);
                            // 0.1 is a tenth of the normal rate, against 0.8 for fast; the pitch
                            // and language are the same in both cases.
                            txtToS.setSpeechRate(0.1f);
                            txtToS.setLanguage(Locale.US);

                        }
                    }
                });
                break;
        }

    }

    /**
     * Binds every view field. The radios get the activity as listener, and onCreate attaches the
     * remaining listeners once this has run.
     */
    private void findView() {
        lvWordd = findViewById(R.id.lvWordd);

        lnWord = findViewById(R.id.lnWord);

        imgbackT = findViewById(R.id.imgbackTheme);
        imgback = findViewById(R.id.imgback);
        imgnext = findViewById(R.id.imgnext);
        imgSpeak = findViewById(R.id.imgspeak);
        imgLike = findViewById(R.id.imglike);
        tvWords = findViewById(R.id.tvWordds);
        tvTypes = findViewById(R.id.tvType);
        tvSpells = findViewById(R.id.tvSpell);
        tvMeans = findViewById(R.id.tvMeands);
        tvExs = findViewById(R.id.tvEx);
        rdFast = findViewById(R.id.rdFast);
        rdSlow = findViewById(R.id.rdSlow);
        edSearch = findViewById(R.id.search);
        btnAdd = findViewById(R.id.btnAdd);
        adView = findViewById(R.id.adView);
        bn5 = findViewById(R.id.startAppBanner5);
        bn = findViewById(R.id.startAppBanner1);
        rdFast.setOnClickListener(this);
        rdSlow.setOnClickListener(this);
    }

    private void setHideOrShowView() {
        // The last-item test comes first; a one-word list (index 0 equal to size - 1) hides both
        // "next" and "back".
        if (Common.tmpPos == wordList.size() - 1) {
            imgnext.setVisibility(View.INVISIBLE);
            imgback.setVisibility(Common.tmpPos == 0 ? View.INVISIBLE : View.VISIBLE);
        } else if (Common.tmpPos == 0) {
            imgnext.setVisibility(View.VISIBLE);
            imgback.setVisibility(View.INVISIBLE);
        } else {
            imgnext.setVisibility(View.VISIBLE);
            imgback.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The position in wordList of the word with this id.
     */
    private int positionOf(int wordId) {
        // Linear scan from the start. The id must be present in wordList, or the scan runs past
        // the end and get throws.
        int i = 0;
        while (wordList.get(i).getWordId() != wordId) {
            i++;
        }
        return i;
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        // The home button enabled in customActionBar calls the superclass directly, so the
        // StartApp hook and savingStatus in onBackPressed are skipped; onPause still saves the
        // position.
        switch (item.getItemId()) {
            case android.R.id.home:
                super.onBackPressed();
                break;
        }

        // Every menu item is reported as handled, including ones the switch ignores.
        return true;
    }

    private void customActionBar() {
        /*Set CustomActionBar; */
        ActionBar actionBar = getActionBar();
        View view = getLayoutInflater().inflate(R.layout.custom_actionbar, null);

        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.MATCH_PARENT,
                Gravity.CENTER);

		/* Find ID cho TextView TieuDe */
        TextView tvTieuDe = view.findViewById(R.id.txt_actionbar);

		/* Set Title hiển thị trên ActionBar */
        tvTieuDe.setText(Common.arrType[idType - 1]);

		/* Set Layout ActionBar; */
        actionBar.setCustomView(view, layoutParams);

		/* Bật chế độ hiển thị customView lên ActionBar; */
        actionBar.setDisplayShowCustomEnabled(true);

		/* Tắt chế độ hiển thị Title; */
        actionBar.setDisplayShowTitleEnabled(false);

		/* Bật chế độ button HomeAsUp */
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);

		/* set Background cho ActionBar */
        actionBar.setBackgroundDrawable(new ColorDrawable(Color
                .parseColor("#808000")));
    }

    /**
     * Scans all favourite entries and stops at the first whose word id matches, leaving isLove
     * true and the like icon set. With no entries the loop never runs, so isLove and the icon keep
     * their earlier values.
     */
    private void IsLove(int _id) {
		/* Đặt isLove và icon like/unlike theo danh sách từ yêu thích; */
        try {
            List<Word_Love> all = Word_Love.getAll();
            for (Word_Love word_love : all) {
                if (_id == word_love.getWordId()) {
                    isLove = true;
                    imgLike.setBackgroundResource(R.mipmap.like);
                    break;
                } else {
                    isLove = false;
                    imgLike.setBackgroundResource(R.mipmap.unlike);
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * One listener class serves five buttons by comparing the clicked view with each field. A
     * separate instance is made per button, but none holds any state.
     */
    private class MyEvent implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            if (v == imgbackT) {

                // Saving and then reading back makes the idHos2 slot equal the card's position, so
                // the list scrolls to the word that was just shown.
                savingStatus();
                lvWordd.setVisibility(View.VISIBLE);
                lnWord.setVisibility(View.INVISIBLE);
                edSearch.setVisibility(View.VISIBLE);
                getStatus();
                lvWordd.setSelection(Common.idHos2[idType - 1]);

            } else if (v == imgback) {
                // "back" is hidden at position 0 by setHideOrShowView, which keeps this decrement
                // at zero or above through the interface.
                Common.tmpPos--;
                // The id is taken from wordList, and the word and meaning are fetched again by id
                // for display and speech.
                tmpidw = wordList.get(Common.tmpPos).getWordId();
                try {
                    txtToS.speak(WordType.findById(tmpidw).getWord(), TextToSpeech.QUEUE_FLUSH, null);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                tvWords.setText(WordType.findById(tmpidw).getWord());
                tvMeans.setText(WordType.findById(tmpidw).getMean());
                IsLove(tmpidw);
                setHideOrShowView();


            } else if (v == imgnext) {
                // "next" is hidden on the last word, which keeps this increment within wordList
                // through the interface.
                Common.tmpPos++;
                tmpidw = wordList.get(Common.tmpPos).getWordId();
                try {
                    txtToS.speak(WordType.findById(tmpidw).getWord(), TextToSpeech.QUEUE_FLUSH, null);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                tvWords.setText(WordType.findById(tmpidw).getWord());
                tvMeans.setText(WordType.findById(tmpidw).getMean());
                IsLove(tmpidw);
                setHideOrShowView();
                demtu++;
                // The interstitial is shown only on reaching the final word of the type, and only
                // if the load callback has already delivered an ad.
                if (Common.tmpPos == wordList.size() - 1) {
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(TypeDetailActivity.this);
                    } else {
                        Log.d("TAG", "The interstitial ad wasn't ready yet.");
                    }

                }

            } else if (v == imgLike) {

                // The like button here only shows a toast; isLove and the favourites are not
                // changed.
                Toast.makeText(TypeDetailActivity.this, "Chức năng này chỉ hỗ trợ phần từ vựng theo chủ đề!", Toast.LENGTH_SHORT).show();
            } else if (v == imgSpeak) {
                try {
                    // Speaks the word whose id is in tmpidw, which the list click, back and next
                    // keep in step with the card.
                    txtToS.speak(WordType.findById(tmpidw).getWord(), TextToSpeech.QUEUE_FLUSH, null);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Stores Common.tmpPos under this type's key. commit writes synchronously, so the value is on
     * disk before onPause or onDestroy returns.
     */
    public void savingStatus() {
        SharedPreferences pre = getSharedPreferences("my_data2", MODE_PRIVATE);
        SharedPreferences.Editor editor = pre.edit();
        editor.putInt("idHos2" + idType, Common.tmpPos);
        editor.commit();
    }

    public void getStatus() {
        // Must run after idType is set, since the key and the array index both come from it.
        SharedPreferences info = getSharedPreferences("my_data2", MODE_PRIVATE);
        // The saved position is keyed per type, so key "idHos2" + 3 holds type 3's position, and
        // it is mirrored into slot idType - 1 of Common.idHos2. With no saved value it falls back
        // to 0, the first word.
        Common.idHos2[idType - 1] = info.getInt("idHos2" + idType, 0);
        // Common.tmpPos is shared static state, so this overwrites whatever position another
        // screen left there with this type's saved one.
        Common.tmpPos = Common.idHos2[idType - 1];

    }
}
