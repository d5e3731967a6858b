/*
 * Page that shows only the text "CARD n" for pager position n. The position travels in the
 * argument bundle rather than a field, because the fragment manager rebuilds fragments with the
 * empty constructor and only arguments survive that. A fragment made with plain new has no
 * arguments, so onCreateView would fail on it.
 */
package com.jalsavex.codedreamer.muslim;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class SuperAwesomeCardFragment extends Fragment {

    private static final String ARG_POSITION = "position";

    public static SuperAwesomeCardFragment newInstance(int position) {
        SuperAwesomeCardFragment fragment = new SuperAwesomeCardFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        TextView card = new TextView(inflater.getContext());
        // Example: newInstance(3) yields a card reading "CARD 3".
        card.setText("CARD " + getArguments().getInt(ARG_POSITION));
        return card;
    }
}
