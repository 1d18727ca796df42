/*
 * Reminder settings screen: the user picks an hour from a spinner and types a minute value, then
 * turns a reminder on or off. All state lives in static fields of Common (h, m, reMind), so the
 * screen rebuilds its view from them each time it is created, and the on and off buttons swap
 * visibility so only one shows at a time. While a reminder is on, the hour and minute inputs are
 * disabled.
 */
package fragment;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import helper.Common;

import galrovel.app.toeic600.MainActivity;
import galrovel.app.toeic600.R;

public class SettingFragment extends Fragment implements View.OnClickListener{
    Button btnback, btnon,btnoff;
    Spinner spHour;
    EditText edmunis;
    String[] arr_hour;
    ArrayAdapter adapter = null;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_setting, null);
        spHour=rootView.findViewById(R.id.spHour);
        edmunis=rootView.findViewById(R.id.edMinus);
        btnon=rootView.findViewById(R.id.btnon);
        btnoff=rootView.findViewById(R.id.btnoff);
        btnback=rootView.findViewById(R.id.btnback);
        btnback.setOnClickListener(this);
        btnoff.setOnClickListener(this);
        btnon.setOnClickListener(this);
        arr_hour=getResources().getStringArray(R.array.arr_hour);
        // The closed spinner uses spinner_item, while the dropdown uses a single-choice list row.
        adapter=new ArrayAdapter(getActivity(),R.layout.spinner_item,arr_hour );
        adapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        spHour.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // arr_hour lists the hours 0 to 23 in order, so the saved hour is its own position.
        spHour.setSelection(Common.h);
        spHour.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Fires on first layout too, with the saved hour selected above, so Common.h keeps
                // it until the user chooses another.
                Common.h=Integer.parseInt(arr_hour[i]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Reminder on: show only the off button and the saved minute, and lock both inputs so the
        // shown time matches what is stored.
        if (Common.reMind==true){
            btnoff.setVisibility(View.VISIBLE);
            btnon.setVisibility(View.INVISIBLE);
            edmunis.setText(""+Common.m);
            edmunis.setEnabled(false);
            spHour.setEnabled(false);
        }else{
            btnoff.setVisibility(View.INVISIBLE);
            btnon.setVisibility(View.VISIBLE);
            edmunis.setEnabled(true);
            spHour.setEnabled(true);
        }
        return rootView;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Returns to HomeFragment, checks drawer row 1 with title index 0, and sets
            // Common.isHomeFragment back to true, the reverse of HomeFragment.markChecked.
            case R.id.btnback:
                Fragment fragment = new HomeFragment();
                FragmentManager manager = getFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.frame_container, fragment);
                transaction.commit();
                MainActivity.mDrawerList.setItemChecked(1,true);
                MainActivity.mDrawerList.setSelection(1);
                getActivity().setTitle(getResources().getStringArray(R.array.nav_drawer_items)[0]);
                Common.isHomeFragment=true;
                break;
            // Turning off clears the minute field and unlocks the inputs but leaves Common.h and
            // Common.m as they were; only reMind changes.
            case R.id.btnoff:

                edmunis.setEnabled(true);
                edmunis.setText("");
                spHour.setEnabled(true);
                btnoff.setVisibility(View.INVISIBLE);
                btnon.setVisibility(View.VISIBLE);
                Common.reMind = false;
                Toast.makeText(getActivity(),getResources().getString(R.string.offremind), Toast.LENGTH_SHORT).show();
                break;
            case R.id.btnon:
                try {
                    // Parsing first means an empty or non-numeric field throws before any state
                    // changes, so the catch below shows the enternumber message and the reminder
                    // stays off.
                    Common.m = Integer.parseInt(edmunis.getText().toString());
                    edmunis.setEnabled(false);
                    spHour.setEnabled(false);
                    btnoff.setVisibility(View.VISIBLE);
                    btnon.setVisibility(View.INVISIBLE);
                    Common.reMind = true;
                    // Worked example: with Common.h 7 and Common.m 30 the toast reads onremind1,
                    // then 7h-30phút, then onremind2.
                    Toast.makeText(getActivity(), getResources().getString(R.string.onremind1) + Common.h + "h-" + Common.m + "phút "+getResources().getString(R.string.onremind2), Toast.LENGTH_SHORT).show();
                }catch (Exception exx){
                    Toast.makeText(getActivity(),getResources().getString(R.string.enternumber), Toast.LENGTH_SHORT).show();
                }
                break;


        }
    }
}
