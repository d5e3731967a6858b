/*
 * Prints what Home shows in textView10 and textView12 after up to ten seconds, for a manual run
 * against the server currently named by versetRequest.URL. Nothing is asserted.
 */
package com.jalsavex.codedreamer.muslim;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's start here: MainActivity under Robolectric, asking the verse server at versetRequest.URL. */
@RunWith(RobolectricTestRunner.class)
public class ShowHome {

    @Test
    public void show() throws Exception {
        Home home = MainActivityTest.openHome();
        MainActivityTest.waitForVerse(home, 10000);
        System.out.println(MainActivityTest.text(home, R.id.textView10) + "\n" + MainActivityTest.text(home, R.id.textView12));
    }
}
