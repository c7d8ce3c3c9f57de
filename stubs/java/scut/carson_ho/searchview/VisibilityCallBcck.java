// Stand-in for the SearchView fork's VisibilityCallBcck (scut.carson_ho.searchview), written from the app's callers.
package scut.carson_ho.searchview;

/** Told whether the search view's hot-word list is showing (true) or hidden (false). */
public interface VisibilityCallBcck {
    void Visibility(boolean is);
}
