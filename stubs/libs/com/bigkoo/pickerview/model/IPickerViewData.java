package com.bigkoo.pickerview.model;

/**
 * Stand-in for the picker library's item text interface (com.bigkoo.pickerview 3.x API, not served
 * by any registry here): an item that implements it shows getPickerViewText() in the picker, any
 * other item shows its toString().
 */
public interface IPickerViewData {
    String getPickerViewText();
}
