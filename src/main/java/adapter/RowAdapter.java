/*
 * Binds a list of items to item_row views for a ListView: each subclass turns an item into a title
 * and a subtitle, and getView fills the two text views from them. The items field is read on every
 * call, so a subclass that replaces it, as the filter adapter does, changes what the list shows
 * after notifyDataSetChanged.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import galrovel.app.toeic600.R;

/**
 * A list shown in the item_row layout: a title and a line under it for each item.
 */
abstract class RowAdapter<T> extends BaseAdapter {
    Context context;
    List<T> items;

    RowAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    abstract String title(T item);

    abstract String subtitle(T item);

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position in the current items, so after a filter the same item can get
        // another id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // A recycled row is reused as it is, since both texts are set below; attachToRoot
            // false leaves adding the row to the ListView.
            view = LayoutInflater.from(context).inflate(R.layout.item_row, viewGroup, false);
        }
        ((TextView) view.findViewById(R.id.tvTitle)).setText(title(getItem(i)));
        ((TextView) view.findViewById(R.id.tvSubtitle)).setText(subtitle(getItem(i)));
        return view;
    }
}
