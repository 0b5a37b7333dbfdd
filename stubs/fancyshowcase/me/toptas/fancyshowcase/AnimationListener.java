// Stand-in for FancyShowCaseView (not served here): only what the app calls.
package me.toptas.fancyshowcase;

public interface AnimationListener {
    void onEnterAnimationEnd();

    void onExitAnimationEnd();
}
