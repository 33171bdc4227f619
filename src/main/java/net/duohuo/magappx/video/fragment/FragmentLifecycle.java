/*
 * Callbacks that pass activity pause, resume, destroy, back press and fragment pause/resume on to
 * an implementer.
 */
package net.duohuo.magappx.video.fragment;

public interface FragmentLifecycle {

    void onActivityPause();

    void onActivityResume();

    void onActivityDestroy();

    void onBackPressed();

    void onFragmentResume();

    void onFragmentPause();

}
