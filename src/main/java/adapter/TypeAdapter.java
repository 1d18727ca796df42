/*
 * Shows each word type as a title only; the subtitle is the empty string, so the second line of
 * every row stays blank.
 */
package adapter;

import android.content.Context;

import helper.Common;

import java.util.Arrays;

/**
 * The word types of Common.arrType, in its order.
 */
public class TypeAdapter extends RowAdapter<String> {
    public TypeAdapter(Context context) {
        super(context, Arrays.asList(Common.arrType));
    }

    @Override
    String title(String type) {
        return type;
    }

    @Override
    String subtitle(String type) {
        return "";
    }
}
