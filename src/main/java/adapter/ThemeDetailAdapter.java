/*
 * Lists words with their meaning below; through WordFilterAdapter the search text narrows them to
 * words starting with it, ignoring case.
 */
package adapter;

import android.content.Context;

import data.Word;

import java.util.List;

public class ThemeDetailAdapter extends WordFilterAdapter<Word> {
    public ThemeDetailAdapter(Context context, List<Word> words) {
        super(context, words);
    }

    @Override
    String title(Word word) {
        return word.getWord();
    }

    @Override
    String subtitle(Word word) {
        return word.getMean();
    }
}
