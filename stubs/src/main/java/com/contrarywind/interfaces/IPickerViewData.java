// Stand-in for Android-PickerView (com.bigkoo.pickerview / com.contrarywind), written for this app (not the vendor's code).
package com.contrarywind.interfaces;

/** An item that supplies its own wheel text (otherwise toString() is shown). */
public interface IPickerViewData {
    String getPickerViewText();
}
