/*
 * Lists WordType rows with word and meaning, narrowed by the search text through WordFilterAdapter
 * in the same way as ThemeDetailAdapter.
 */
package adapter;

import android.content.Context;

import data.WordType;

import java.util.List;

public class TypeDetailAdapter extends WordFilterAdapter<WordType> {
    public TypeDetailAdapter(Context context, List<WordType> words) {
        super(context, words);
    }

    @Override
    String title(WordType word) {
        return word.getWord();
    }

    @Override
    String subtitle(WordType word) {
        return word.getMean();
    }
}
