// Stand-in for Android-PickerView: an item that names itself in the picker.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
