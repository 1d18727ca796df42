/*
 * List screen that reuses the topic list layout and its lvtheme ListView, filled by a TypeAdapter
 * built from the activity alone. Tapping a row opens TypeDetailActivity with the row position as
 * the id extra and plays the same slide animation as the topic list.
 */
package fragment;

import adapter.TypeAdapter;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import galrovel.app.toeic600.R;
import galrovel.app.toeic600.TypeDetailActivity;

public class TypeFragment extends Fragment{
    ListView lvType;
    TypeAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_theme, container, false);
        lvType = view.findViewById(R.id.lvtheme);
        adapter = new TypeAdapter(getActivity());
        lvType.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        lvType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getActivity(), TypeDetailActivity.class);
                // The raw position is the only key passed, so row order in TypeAdapter decides
                // which entry opens.
                intent.putExtra("id", i);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }
        });
        return view;
    }
}
