/*
 * Shows the words of one topic in a searchable list and, on a tap, switches to a detail panel that
 * fills in the word's fields and speaks it with a TextToSpeech engine. onCreate loads wordList for
 * the topic, wires the list, search box, add button and image buttons, and starts ad loading. The
 * item click sets Common.tmpPos and tmpidw, which MyEvent's back, next, like and speak buttons
 * then read. Long press deletes a word and the add dialog inserts one; each reloads wordList and
 * installs a new adapter. Favourite state is read from Word_Love and toggled by the like button,
 * and speech speed is changed by rebuilding the engine.
 */
package galrovel.app.toeic600;

import adapter.ThemeDetailAdapter;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.provider.Settings.Secure;
import android.speech.tts.TextToSpeech;
import android.speech.tts.TextToSpeech.OnInitListener;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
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
import com.startapp.sdk.ads.banner.Mrec;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import data.Topic;
import data.Word;
import data.Word_Love;

import helper.Common;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The class itself is the click listener for the two speed radio buttons, registered in findView;
 * the image buttons use MyEvent instead.
 */
public class ThemeDetailActivity extends Activity implements OnClickListener {

	private AdView adView;
	private InterstitialAd mInterstitialAd;

	private Banner bn;
	private Banner bn5;
	private Mrec mr;

	/**
	 * Static, so it outlives the activity. It holds the topic's words in database order, is
	 * reassigned on every reload, and is indexed by Common.tmpPos and tmpitemLV.
	 */
	private static List<Word> wordList = new ArrayList<>();
	/**
	 * Filled only by the add dialog, which reads its last element to derive the next word id.
	 */
	private static List<Word> listAll = new ArrayList<>();
	/**
	 * Mirrors whether the word tmpidw is in Word_Love; set by IsLove and flipped by the like
	 * button.
	 */
	boolean isLove;
	TextToSpeech txtToS;
	int idTopic;
	/**
	 * Id of the word shown in the detail panel; the like and speak buttons look the word up by it.
	 */
	int tmpidw;
	private Word w;
	/**
	 * Position in wordList of the long-pressed word, read later by the delete dialog's yes
	 * handler.
	 */
	private static int tmpitemLV;
	/**
	 * Counts next presses and is reset to 0 when next reaches the last word.
	 */
	private static int demtu;
	ThemeDetailAdapter adapter;
	LinearLayout lnWord;
	Button btnAdd;
	ImageButton imgback, imgbackT, imgnext, imgSpeak, imgLike;
	TextView tvWords, tvTypes, tvExs, tvMeans, tvSpells, tvExM;
	EditText edSearch;
	RadioButton rdFast, rdSlow;
	ListView lvWordd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_theme_detail);
		findView();
		// A missing extra gives 0, so topic ids start at 1: extra 0 maps to topic 1, extra 4 to
		// topic 5.
		int id = getIntent().getIntExtra("id", 0);
		idTopic = id + 1;

		// Must run before the adapter is built, since the adapter is given this list.
		wordList = Word.findByTopicId(idTopic);
		// Initialisation is asynchronous, so speaking only works after onInit succeeds. onResume
		// always follows onCreate and replaces this engine with a new one right away.
		txtToS = new TextToSpeech(this, new OnInitListener() {

			@Override
			public void onInit(int status) {
				if (status != TextToSpeech.ERROR) {
					txtToS.setPitch(1);
					txtToS.setSpeechRate(0.8f);
					txtToS.setLanguage(Locale.US);
				}
			}
		});

		android_id = Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		// The hash is only logged here; android_id and deviceId are not read again in this class.
		deviceId = md5(android_id).toUpperCase();

		Log.i("device id=", deviceId);
		// The StartApp consent and extras are set before any banner is loaded in loadBanner.
		StartAppSDK.setUserConsent(this, "pas", System.currentTimeMillis(), true);
		StartAppSDK.getExtras(this).edit().putString("IABUSPrivacy_String", "1YNN").apply();
		// Reads idTopic, so it must follow the assignment above.
		customActionBar();
		adapter = new ThemeDetailAdapter(this, wordList);
		lvWordd.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		// The completion callback is empty; ad requests below do not wait for it.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});
		AdRequest adRequest = new AdRequest.Builder().build();
		// The callback stores the loaded ad, or null on failure. The next button shows the ad only
		// when it is non-null, so a failed load just skips it.
		InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest,
				new InterstitialAdLoadCallback() {
					@Override
					public void onAdLoaded(InterstitialAd interstitialAd) {
						mInterstitialAd = interstitialAd;
					}

					@Override
					public void onAdFailedToLoad(LoadAdError loadAdError) {
						mInterstitialAd = null;
					}
				});

		lvWordd.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The item comes from the adapter, which may be filtered by the search box. Its
				// position there can differ from its position in wordList.
				w = (Word) parent.getItemAtPosition(position);
				try {
					txtToS.speak(w.getWord(), TextToSpeech.QUEUE_FLUSH, null);
				} catch (NullPointerException e) {
					e.printStackTrace();
				}
				// Switches from the list view to the detail panel; imgbackT switches back.
				lnWord.setVisibility(View.VISIBLE);
				lvWordd.setVisibility(View.INVISIBLE);
				edSearch.setVisibility(View.INVISIBLE);

				try {
					// Common.tmpPos holds the word's position in wordList, which the back and next
					// buttons index; a search filter only changes the position in the shown list.
					Common.tmpPos = positionOf(w.getWordId());
					tmpidw = w.getWordId();

					tvWords.setText(w.getWord());
					tvTypes.setText(w.getWordType());
					tvSpells.setText(w.getSpell());
					tvMeans.setText(w.getMean());
					tvExs.setText(w.getEx());

					// The example meaning is filled in only when a network is active or
					// connecting. Otherwise it is cleared and a dialog prompts to turn on Internet.
					if (isOnline()) {
						tvExM.setText(w.getExMean());
					} else {
						tvExM.setText("");
						DialogCheckInternet();
					}

					// IsLove sets the like icon, then setHideOrShowView uses the Common.tmpPos
					// just set. Banners are requested again on every opened word.
					IsLove(tmpidw);
					setHideOrShowView();
					loadBanner();

				} catch (Exception e) {
					throw new Error("Unable to create database");
				}

			}

		});
		// Filtering goes through the adapter's Filter, fed with the whole search text on every
		// change.
		lvWordd.setTextFilterEnabled(true);
		edSearch.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				adapter.getFilter().filter(s);
				adapter.notifyDataSetChanged();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				// Removes the search box's compound drawables as soon as typing starts.
				edSearch.setCompoundDrawables(null, null, null, null);
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		lvWordd.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
				// wordList is reloaded before indexing, so that tmpitemLV refers to the current
				// database order of this topic; the pressed word is found there by its id.
				wordList = Word.findByTopicId(idTopic);
				tmpitemLV = positionOf(((Word) adapterView.getItemAtPosition(position)).getWordId());
				final Dialog dl = new Dialog(ThemeDetailActivity.this);
				dl.setContentView(R.layout.dialog_fragment);
				dl.setTitle("Hỏi");
				TextView yes = dl.findViewById(R.id.yes);
				TextView no = dl.findViewById(R.id.no);
				TextView txtXoa = dl.findViewById(R.id.txtXoa);
				// The prompt names the word at tmpitemLV in the freshly reloaded list.
				txtXoa.setText("Bạn có chắc chắn muốn xóa:" + wordList.get(tmpitemLV).getWord() + " ?");
				yes.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						dl.dismiss();
						// The toast below still reads the old wordList, so it names the deleted
						// word. The list is reloaded only afterwards.
						Word.delete(wordList.get(tmpitemLV));
						Toast.makeText(ThemeDetailActivity.this,
								"Đã xóa:" + wordList.get(tmpitemLV).getWord() + " ra khỏi danh sách.", Toast.LENGTH_SHORT).show();
						wordList = Word.findByTopicId(idTopic);
						// A new adapter replaces the old one, which also drops any active search
						// filter.
						adapter = new ThemeDetailAdapter(ThemeDetailActivity.this, wordList);
						lvWordd.setAdapter(adapter);
						adapter.notifyDataSetChanged();
					}
				});
				no.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dl.dismiss();
					}
				});
				dl.show();
				// Returning true consumes the long press, so the item click handler does not also
				// run.
				return true;
			}
		});

		btnAdd.setOnClickListener(new OnClickListener() {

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
	 * Requests both StartApp banners and the AdMob banner. The listener is attached after loadAd,
	 * and its failure callback only calls super.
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
			};
		});
	}

	/**
	 * Shows a dialog for adding a word to this topic. Both the word and meaning fields must be
	 * non-empty; otherwise the warning txtKiemtra is shown and nothing is saved.
	 */
	private void Dialog_themtu() {
		final Dialog dialogthem = new Dialog(ThemeDetailActivity.this);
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
				if (edTu.getText().length() != 0 && edNghia.getText().length() != 0) {

					listAll = Word.getAll();
					// new id follows the last word in the table
					Word a = new Word(listAll.get(listAll.size() - 1).getWordId() + 1, "" + edTu.getText(), " ", " ",
							"" + edNghia.getText(), " ", " ", idTopic);
					Word.inSert(a);
					Toast.makeText(ThemeDetailActivity.this, "Đã thêm thành công vào cuối danh sách.", Toast.LENGTH_LONG)
							.show();
					dialogthem.dismiss();
					// Reloading from the database puts the new word at the end of this topic's
					// list, as the toast says.
					wordList = Word.findByTopicId(idTopic);
					adapter = new ThemeDetailAdapter(ThemeDetailActivity.this, wordList);
					lvWordd.setAdapter(adapter);
					adapter.notifyDataSetChanged();
				} else {
					txtKiemtra.setVisibility(View.VISIBLE);
				}

			}
		});
		dialogthem.show();

	}

	/**
	 * True only when an active network exists and is connected or connecting; no active network
	 * gives false.
	 */
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		}
		return false;
	}

	/**
	 * Checks connectivity again, so the alert only appears while offline; its OK button just
	 * dismisses it.
	 */
	private void DialogCheckInternet() {
		if (!isOnline()) {
			AlertDialog.Builder builderr = new AlertDialog.Builder(this);
			builderr.setMessage("Hãy bật Internet để xem được nghĩa của ví dụ.");
			builderr.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			AlertDialog alert = builderr.create();
			alert.show();

		}
	}

	String android_id;
	String deviceId;

	/**
	 * Returns the lowercase hex MD5 of input's bytes in the platform default charset, two hex
	 * digits a byte.
	 */
	public static String md5(String input) {
		try {
			// Create MessageDigest object for MD5
			MessageDigest digest = MessageDigest.getInstance("MD5");
			// Update input string in message digest
			digest.update(input.getBytes());
			byte[] bytes = digest.digest();
			// Converts message digest value in base 16 (hex), each byte zero-padded to two digits
			StringBuffer hex = new StringBuffer();
			for (int i = 0; i < bytes.length; i++) {
				// The mask turns the signed byte into 0 to 255 so %02x yields exactly two digits.
				// For example, byte -1 gives ff, and the 16-byte digest gives 32 characters.
				hex.append(String.format("%02x", bytes[i] & 0xff));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			// The caller upper-cases this result, so it must not be null.
			return "";
		}
	}

	@Override
	public void onBackPressed() {
		// The StartApp hook runs before the activity finishes.
		StartAppAd.onBackPressed(this);
		super.onBackPressed();
	}

	@Override
	protected void onPause() {
		// Stops any speech in progress on pause; the engine itself is released in onDestroy or
		// replaced in onResume.
		if (txtToS != null) {
			txtToS.stop();
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		if (txtToS != null) {
			txtToS.shutdown();
		}
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Resets the radio buttons to fast, because the engine built below always uses rate 0.8.
		rdFast.setChecked(true);
		rdSlow.setChecked(false);
		// A new engine is created on every resume, after the previous one is shut down. The fast
		// button is checked again, matching the 0.8 rate set here.
		if (txtToS != null) {
			txtToS.shutdown();
		}
		txtToS = new TextToSpeech(ThemeDetailActivity.this, new OnInitListener() {

			@Override
			public void onInit(int status) {
				if (status != TextToSpeech.ERROR) {
					txtToS.setPitch(1);
					txtToS.setSpeechRate(0.8f);
					txtToS.setLanguage(Locale.US);
				}

			}
		});
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rdFast:
			rdFast.setChecked(true);
			rdSlow.setChecked(false);
			// Speech rate is fixed when the engine starts, so switching speed shuts the engine down
			// and builds a new one: 0.8 for fast and 0.1 for slow.
			txtToS.shutdown();
			txtToS = new TextToSpeech(this, new OnInitListener() {

				@Override
				public void onInit(int status) {
					if (status != TextToSpeech.ERROR) {
						txtToS.setPitch(1);
						txtToS.setSpeechRate(0.8f);
						txtToS.setLanguage(Locale.US);
					}
				}
			});
			break;
		case R.id.rdSlow:
			rdSlow.setChecked(true);
			rdFast.setChecked(false);
			// Same rebuild as the fast case, but with rate 0.1.
			txtToS.shutdown();
			txtToS = new TextToSpeech(this, new OnInitListener() {

				@Override
				public void onInit(int status) {
					if (status != TextToSpeech.ERROR) {
						txtToS.setPitch(1);
						txtToS.setSpeechRate(0.1f);
						txtToS.setLanguage(Locale.US);
					}
				}
			});
			break;
		default:
			break;
		}

	}

	/**
	 * Scans every Word_Love row. A match sets isLove true with the like icon and returns; each
	 * non-match sets false with the unlike icon. With an empty favourites list the loop body never
	 * runs, so isLove and the icon keep their previous values.
	 */
	private void IsLove(int i) {
		try {
			for (Word_Love wl : Word_Love.getAll()) {
				if (i == wl.getWordId()) {
					isLove = true;
					imgLike.setBackgroundResource(R.mipmap.like);
					return;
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
	 * Must run after setContentView, since it looks up views from that layout. It also registers
	 * this activity as the radio buttons' click listener.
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
		tvExM = findViewById(R.id.tvExM);
		btnAdd = findViewById(R.id.btnAdd);

		adView = findViewById(R.id.adView);
		bn = findViewById(R.id.startAppBanner1);
		bn5 = findViewById(R.id.startAppBanner5);

		rdFast.setOnClickListener(this);
		rdSlow.setOnClickListener(this);
	}

	/**
	 * The position in wordList of the word with this id.
	 */
	private int positionOf(int wordId) {
		int i = 0;
		while (wordList.get(i).getWordId() != wordId) {
			i++;
		}
		return i;
	}

	/**
	 * Equals 1 + 12 × (i − 1) by recursion. For example, topic 3 gives 1 + 12 + 12 = 25.
	 */
	private int idWordStartOfTopic(int i) {
		return (i == 1) ? 1 : (idWordStartOfTopic(i - 1) + 12);
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		// The up arrow calls super.onBackPressed directly, so the StartApp hook in this class's
		// onBackPressed is skipped. Every item returns true.
		if (item.getItemId() == android.R.id.home) {
			super.onBackPressed();
		}
		return true;
	}

	/**
	 * Builds a centred custom action-bar view that shows the topic number from
	 * Topic.findTById(idTopic), plus an up arrow and a fixed background colour.
	 */
	private void customActionBar() {
		ActionBar actionbar = getActionBar();
		View view = getLayoutInflater().inflate(R.layout.custom_actionbar, null);
		ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
				ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER);
		TextView act = view.findViewById(R.id.txt_actionbar);
		act.setText(Topic.findTById(idTopic).getTopicNum());
		actionbar.setCustomView(view, params);
		actionbar.setDisplayShowCustomEnabled(true);
		actionbar.setDisplayShowTitleEnabled(false);

		actionbar.setDisplayHomeAsUpEnabled(true); // show back button
		actionbar.setHomeButtonEnabled(true);
		actionbar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#808000")));
	}

	/**
	 * A separate instance is attached to each image button, and the button is told apart by
	 * reference comparison against the fields.
	 */
	private class MyEvent implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// Returns from the detail panel to the list and search box.
			if (v == imgbackT) {
				lvWordd.setVisibility(View.VISIBLE);
				lnWord.setVisibility(View.INVISIBLE);
				edSearch.setVisibility(View.VISIBLE);
			} else if (v == imgback) {
				// There is no bound check here. The back button is hidden at position 0 by
				// setHideOrShowView, which keeps the index from going below 0.
				Common.tmpPos--;

				tmpidw = wordList.get(Common.tmpPos).getWordId();
				try {
					// Each field is fetched with its own Word.findById call on the same id.
					txtToS.speak(Word.findById(tmpidw).getWord(), TextToSpeech.QUEUE_FLUSH, null);
				} catch (NullPointerException e) {
					e.printStackTrace();
				}
				setHideOrShowView();
				IsLove(tmpidw);
				tvWords.setText(Word.findById(tmpidw).getWord());
				tvTypes.setText(Word.findById(tmpidw).getWordType());
				tvSpells.setText(Word.findById(tmpidw).getSpell());
				tvMeans.setText(Word.findById(tmpidw).getMean());
				tvExs.setText(Word.findById(tmpidw).getEx());

				if (isOnline()) {
					tvExM.setText(Word.findById(tmpidw).getExMean());
				} else {
					tvExM.setText("");
				}
			} else if (v == imgnext) {
				// The next button is hidden at the last position, which keeps this increment
				// within the list.
				Common.tmpPos++;
				tmpidw = wordList.get(Common.tmpPos).getWordId();
				try {
					txtToS.speak(Word.findById(tmpidw).getWord(), TextToSpeech.QUEUE_FLUSH, null);
				} catch (NullPointerException e) {
					e.printStackTrace();
				}
				setHideOrShowView();
				IsLove(tmpidw);
				tvWords.setText(Word.findById(tmpidw).getWord());
				tvTypes.setText(Word.findById(tmpidw).getWordType());
				tvSpells.setText(Word.findById(tmpidw).getSpell());
				tvMeans.setText(Word.findById(tmpidw).getMean());
				tvExs.setText(Word.findById(tmpidw).getEx());

				if (isOnline()) {
					tvExM.setText(Word.findById(tmpidw).getExMean());
				} else {
					tvExM.setText("");
				}
				demtu++;
				// The interstitial shows when next lands on the last word. For example, with 12
				// words it shows when moving from position 10 to 11.
				if (Common.tmpPos == wordList.size() - 1) {
					demtu = 0;
					if (mInterstitialAd != null) {
						mInterstitialAd.show(ThemeDetailActivity.this);
					} else {
						Log.d("TAG", "The interstitial ad wasn't ready yet.");
					}
				}
			} else if (v == imgLike) {
				if (isLove == false) {
					imgLike.setBackgroundResource(R.mipmap.like);
					isLove = true;
					// The favourite copy takes its fields from the stored word but gets an empty
					// example meaning.
					String word = Word.findById(tmpidw).getWord();
					String type = Word.findById(tmpidw).getWordType();
					String spell = Word.findById(tmpidw).getSpell();
					String means = Word.findById(tmpidw).getMean();
					String exs = Word.findById(tmpidw).getEx();
					int topic = Word.findById(tmpidw).getTopicId();

					Word w = new Word(tmpidw, word, type, spell, means, exs, "", topic);
					Word_Love.inSert(w);
					Toast.makeText(ThemeDetailActivity.this, "Đã thêm: " + w.getWord() + " vào danh sách yêu thích.",
							Toast.LENGTH_SHORT).show();
				} else {
					imgLike.setBackgroundResource(R.mipmap.unlike);
					isLove = false;
					// The favourite row is found by the same id as the word, since the added copy
					// reuses tmpidw.
					Word_Love wl = Word_Love.findById(tmpidw);
					Word_Love.delete(wl);
					Toast.makeText(ThemeDetailActivity.this, "Đã xóa: " + wl.getWord() + " ra khỏi danh sách yêu thích.",
							Toast.LENGTH_SHORT).show();
				}
			} else if (v == imgSpeak) {
				try {
					txtToS.speak(Word.findById(tmpidw).getWord(), TextToSpeech.QUEUE_FLUSH, null);
				} catch (NullPointerException e) {
					e.printStackTrace();
				}
			}
		}
	}

	private void setHideOrShowView() {
		// The last-position check runs first; a single-word list (tmpPos 0 and size 1) hides both
		// buttons.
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
}
