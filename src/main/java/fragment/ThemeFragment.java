/*
 * Topic list screen. On creation it reads the last opened list position from shared preferences
 * into Common.idHos1, then loads every Topic on a background thread while a progress dialog shows,
 * fills the ListView and scrolls it to that saved position. Tapping a row saves its position back
 * to the same preferences and opens ThemeDetailActivity with the position as the id extra.
 */
package fragment;

import adapter.ThemeAdapter;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import data.Topic;

import helper.Common;

import java.util.ArrayList;
import java.util.List;

import galrovel.app.toeic600.R;
import galrovel.app.toeic600.ThemeDetailActivity;

public class ThemeFragment extends Fragment{
    ListView lvTheme;
    private List<Topic> listTheme = new ArrayList<>();
    ThemeAdapter adapter;
    ProgressDialog dialog;
    /**
     * Position of the row last tapped, written to preferences by savingStatus.
     */
    private int idTopic;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_theme, container, false);
        lvTheme = view.findViewById(R.id.lvtheme);
        getStatus();
        loadData();
        lvTheme.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The row position, not a TopicId, is what gets saved and passed on, so it only
                // matches a topic while getAll keeps its Id order.
                idTopic = i;
                savingStatus();
                Intent intent = new Intent(getActivity(), ThemeDetailActivity.class);
                intent.putExtra("id", i);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }
        });
        return view;
    }

    private void loadData() {
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                dialog = new ProgressDialog(getActivity());
                dialog.setMessage(getResources().getString(R.string.load_data));
                dialog.show();
            }

            @Override
            protected Void doInBackground(Void... voids) {
                // Runs off the main thread; only the list is assigned here, and the views are
                // touched in onPostExecute.
                listTheme = Topic.getAll();
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (dialog.isShowing())
                    dialog.dismiss();
                adapter = new ThemeAdapter(getActivity(), listTheme);
                lvTheme.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                // Scrolls to the position getStatus read before this task started; 0 when nothing
                // has been saved.
                lvTheme.setSelection(Common.idHos1);
            }

        }.execute();
    }

    public void savingStatus() {
        SharedPreferences mysavedata = getActivity().getSharedPreferences("my_data1",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mysavedata.edit();
        editor.putInt("idHos1", idTopic);
        // commit writes synchronously, so the position is stored before the detail screen starts.
        editor.commit();
    }

    public void getStatus() {
        SharedPreferences mysavedata = getActivity().getSharedPreferences("my_data1",
                Context.MODE_PRIVATE);
        Common.idHos1 = mysavedata.getInt("idHos1", 0);
    }
}
