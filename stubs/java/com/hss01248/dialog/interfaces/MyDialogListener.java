// Stand-in for the dialog library's MyDialogListener (com.hss01248.dialog), written from the app's callers.
package com.hss01248.dialog.interfaces;

/**
 * Button callbacks of a StyledDialog. onFirst/onSecond/onThird follow the button order given to
 * ConfigBean.setBtnText. An input dialog also hands the field texts to onGetInput before onFirst.
 */
public abstract class MyDialogListener {

    public abstract void onFirst();

    public abstract void onSecond();

    public void onThird() {
    }

    public void onGetInput(CharSequence input1, CharSequence input2) {
    }
}
