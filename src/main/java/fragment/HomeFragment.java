/*
 * Home screen fragment with four buttons. Three of them swap the activity's frame_container to
 * ThemeFragment, TypeFragment or WordloveFragment through markChecked, which also moves the
 * navigation drawer's checked item, sets the activity title and clears Common.isHomeFragment. The
 * fourth opens GameActivity only when isOnline reports a network, and otherwise shows a notice
 * dialog.
 */
package fragment;

import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import helper.Common;

import galrovel.app.toeic600.GameActivity;
import galrovel.app.toeic600.MainActivity;
import galrovel.app.toeic600.R;

public class HomeFragment extends Fragment implements View.OnClickListener{
    Button btnchude,btndaluu,btntype,btngame;
    /**
     * Holds only the font loaded first; the other three buttons get their own Typeface loaded from
     * assets each time the view is created.
     */
    Typeface font1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        btnchude=rootView.findViewById(R.id.btchude);
        btndaluu=rootView.findViewById(R.id.btdaluu);
        btngame=rootView.findViewById(R.id.btngame);
        btntype=rootView.findViewById(R.id.bttype);
        btnchude.setOnClickListener(this);
        btndaluu.setOnClickListener(this);
        btngame.setOnClickListener(this);
        btntype.setOnClickListener(this);
        // Each createFromAsset reads the font file from the app's assets; btndaluu uses a
        // different file from the other three.
        font1 = Typeface.createFromAsset(getActivity().getAssets(), "fonts/UVNQC.TTF");
        btnchude.setTypeface(font1);
        btntype.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/UVNQC.TTF"));
        btngame.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/UVNQC.TTF"));
        btndaluu.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/UVNQC2.TTF"));
        return rootView;
    }

    @Override
    public void onClick(View view) {
        // Ids map to markChecked codes: btchude to 1, bttype to 2, btdaluu to 3; the game button
        // is handled here instead.
        switch (view.getId())
        {
            case R.id.btchude:
                markChecked(1);
                break;
            case R.id.bttype:
                markChecked(2);
                break;
            case R.id.btdaluu:
                markChecked(3);
                break;
            case R.id.btngame:
                if(isOnline()) {
                    startActivity(new Intent(getActivity(),GameActivity.class));
                }
                else{
                    // Offline: a title-less dialog with the diglog_thongbao layout tells the user
                    // a connection is needed, and its OK button only dismisses it.
                    final Dialog dialog=new Dialog(getActivity());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.diglog_thongbao);
                    TextView tvthongbao=dialog.findViewById(R.id.tvthongbao);
                    tvthongbao.setText("Chức năng này cần có sự hỗ trợ của Server\nVui lòng kết nối Internet!");
                    Button btnOk=dialog.findViewById(R.id.btnOk);
                    btnOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Replaces whatever fragment fills frame_container with the one chosen by i and syncs the
     * drawer and title. Each case checks drawer position i+1 but reads title index i, e.g. i=2
     * opens TypeFragment, checks drawer row 3 and uses nav_drawer_items[2]. Any other i does
     * nothing.
     */
    private void markChecked(int i)
    {
        Fragment fragment = null;
        switch (i) {
            case 1:
                fragment = new ThemeFragment();
                FragmentManager manager = getFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.frame_container, fragment);
                transaction.commit();
                // Reaches the drawer through MainActivity's static mDrawerList, which must already
                // be set when the button is clicked.
                MainActivity.mDrawerList.setItemChecked(2, true);
                MainActivity.mDrawerList.setSelection(2);
                getActivity().setTitle(getResources().getStringArray(R.array.nav_drawer_items)[1]);
                // Cleared after the swap so later reads of Common.isHomeFragment see that home is
                // no longer shown.
                Common.isHomeFragment = false;
                break;
            case 2:
                fragment = new TypeFragment();
                FragmentManager manager2 = getFragmentManager();
                FragmentTransaction transaction2 = manager2.beginTransaction();
                transaction2.replace(R.id.frame_container, fragment);
                transaction2.commit();
                MainActivity.mDrawerList.setItemChecked(3, true);
                MainActivity.mDrawerList.setSelection(3);
                getActivity().setTitle(getResources().getStringArray(R.array.nav_drawer_items)[2]);
                Common.isHomeFragment = false;
                break;
            case 3:
                fragment = new WordloveFragment();
                FragmentManager manager1 = getFragmentManager();
                FragmentTransaction transaction1 = manager1.beginTransaction();
                transaction1.replace(R.id.frame_container, fragment);
                transaction1.commit();
                MainActivity.mDrawerList.setItemChecked(4, true);
                MainActivity.mDrawerList.setSelection(4);
                getActivity().setTitle(getResources().getStringArray(R.array.nav_drawer_items)[3]);
                Common.isHomeFragment = false;
                break;
            default:
                break;
        }
    }
    /**
     * True when an active network exists and is connected or about to be; getActiveNetworkInfo
     * returns null with no network, which counts as offline.
     */
    public boolean isOnline()
    {
        ConnectivityManager connMgr = (ConnectivityManager)
                getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnectedOrConnecting());
    }
}
