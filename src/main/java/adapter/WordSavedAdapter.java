/*
 * Lists saved words, each with its meaning below; it has no filter, so the list shows every item
 * it was given.
 */
package adapter;

import android.content.Context;

import data.Word_Love;

import java.util.List;

public class WordSavedAdapter extends RowAdapter<Word_Love> {
    public WordSavedAdapter(Context context, List<Word_Love> words) {
        super(context, words);
    }

    @Override
    String title(Word_Love word) {
        return word.getWord();
    }

    @Override
    String subtitle(Word_Love word) {
        return word.getMean();
    }
}
