// Stand-in for Fragmentation's ISupportFragment: what a delegate offers to the fragment navigator
// (its SupportFragmentDelegate, the launch modes and the callbacks the navigator gives it).
package me.yokeyword.fragmentation;

import android.os.Bundle;

public interface ISupportFragment {
    /** Launch modes of start(to, launchMode). */
    int STANDARD = 0;
    int SINGLETOP = 1;
    int SINGLETASK = 2;

    /** Result codes handed to onFragmentResult. */
    int RESULT_CANCELED = 0;
    int RESULT_OK = -1;

    SupportFragmentDelegate getSupportDelegate();

    /** Called on the fragment that used startForResult, when the started one is popped. */
    void onFragmentResult(int requestCode, int resultCode, Bundle data);

    /** Back press reaches the top visible fragment first; true consumes it. */
    boolean onBackPressedSupport();

    /** Called once, the first time the fragment becomes visible. */
    void onLazyInitView(Bundle savedInstanceState);

    void onSupportVisible();

    void onSupportInvisible();
}
