/*
 * Fills the activity's content view with a Home fragment, added only on a fresh start, because a
 * restored state brings the earlier fragment back by itself.
 */
package com.jalsavex.codedreamer.muslim;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new Home()).commit();
        }
    }
}
