// Stand-in for the SearchView fork's ICallBack (scut.carson_ho.searchview), written from the app's callers.
package scut.carson_ho.searchview;

/** Called with the text when a search is started. */
public interface ICallBack {
    void SearchAciton(String string);
}
