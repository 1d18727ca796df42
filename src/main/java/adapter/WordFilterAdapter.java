package adapter;

import android.content.Context;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A word list that the search box filters: it keeps the words that start with the typed text,
 * ignoring case, and shows them all when the text is empty.
 */
abstract class WordFilterAdapter<T> extends RowAdapter<T> implements Filterable {
    /**
     * Every filter runs on this full list, not on the one shown, so a shorter prefix brings words
     * back.
     */
    private final List<T> allItems;

    WordFilterAdapter(Context context, List<T> items) {
        super(context, items);
        allItems = items;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence text) {
                // Both sides are lower-cased with Locale.ROOT, so "CO" matches "compare" in any
                // device language. A null or empty text keeps every word.
                String prefix = text == null ? "" : text.toString().toLowerCase(Locale.ROOT);
                List<T> shown = new ArrayList<>();
                for (T item : allItems) {
                    if (title(item).toLowerCase(Locale.ROOT).startsWith(prefix)) {
                        shown.add(item);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = shown;
                results.count = shown.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence text, FilterResults results) {
                // This runs on the main thread after filtering. Replacing items and then notifying
                // makes the list show the filtered words.
                items = (List<T>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
