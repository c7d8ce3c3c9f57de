// Stand-in for the picker library's IPickerViewData (com.bigkoo.pickerview.model), written from the app's callers.
package com.bigkoo.pickerview.model;

/** An option item that gives the text the picker shows for it. */
public interface IPickerViewData {
    String getPickerViewText();
}
