// Stand-in for the SearchView fork's bCallBack (scut.carson_ho.searchview), written from the app's callers.
package scut.carson_ho.searchview;

/** Called when the back button of the search bar is pressed. */
public interface bCallBack {
    void BackAciton();
}
